/*
 * Serializable data holder for a current discussion. It holds a collect flag, resource entries
 * typed as ClassRoomResourceBean, a single host, and lists of guests and listeners, all sharing
 * the participant fields of DisscussGrustBean.
 */
package com.cynezo.app.advance.bean;

import com.cynezo.app.improve.bean.classroom.ClassRoomResourceBean;
import java.io.Serializable;
import java.util.List;

public class DiscussNowBean implements Serializable {
    /**
     * This flag is held as a String, as in DisPastBean; nothing here parses it.
     */
    private String is_collect;
    private List<ClassRoomResourceBean> discuss_infos;
    /**
     * DisPastBean holds its hosts as a list, but here the host is a single object.
     */
    private DisscussGrustBean discuss_master;
    private List<DisscussGrustBean> discuss_gurst;
    private List<DiscussListenBean> discuss_listen;

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public List<ClassRoomResourceBean> getDiscuss_infos() {
        return discuss_infos;
    }

    public void setDiscuss_infos(List<ClassRoomResourceBean> discuss_infos) {
        this.discuss_infos = discuss_infos;
    }

    public DisscussGrustBean getDiscuss_master() {
        return discuss_master;
    }

    public void setDiscuss_master(DisscussGrustBean discuss_master) {
        this.discuss_master = discuss_master;
    }

    public List<DisscussGrustBean> getDiscuss_gurst() {
        return discuss_gurst;
    }

    public void setDiscuss_gurst(List<DisscussGrustBean> discuss_gurst) {
        this.discuss_gurst = discuss_gurst;
    }

    public List<DiscussListenBean> getDiscuss_listen() {
        return discuss_listen;
    }

    public void setDiscuss_listen(List<DiscussListenBean> discuss_listen) {
        this.discuss_listen = discuss_listen;
    }

    /**
     * Listener entries add no fields; the subclass only gives the listener list its own element
     * type.
     */
    public static class DiscussListenBean extends DisscussGrustBean {
    }
}
