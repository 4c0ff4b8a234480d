/*
 * Serializable wrapper around a list of infos entries; each entry adds nothing to discuss_infoBean
 * beyond its own type name.
 */
package com.cynezo.app.advance.bean;

import com.cynezo.app.other.bean.discuss_infoBean;
import java.io.Serializable;
import java.util.List;

public class StartDiscussBean implements Serializable {
    private List<InfosBean> infos;

    public List<InfosBean> getInfos() {
        return infos;
    }

    public void setInfos(List<InfosBean> infos) {
        this.infos = infos;
    }

    public static class InfosBean extends discuss_infoBean {
    }
}
