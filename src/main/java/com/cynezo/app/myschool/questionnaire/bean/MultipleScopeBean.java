/*
 * Wraps a range list whose RangeBean adds nothing to classroomtest's SelectClassBean.RangeBean. It
 * gives the same fields a type local to this package.
 */
package com.cynezo.app.myschool.questionnaire.bean;

import com.cynezo.app.classroomtest.bean.SelectClassBean;
import java.io.Serializable;
import java.util.List;

public class MultipleScopeBean {
    private List<RangeBean> range;

    public List<RangeBean> getRange() {
        return range;
    }

    public void setRange(List<RangeBean> range) {
        this.range = range;
    }

    public static class RangeBean extends SelectClassBean.RangeBean {
    }
}
