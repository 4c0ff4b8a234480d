/*
 * Holds a school object plus two lists of class data, one of MyClassDataBean and one of
 * OtherClassDataBean, exposed through plain getters and setters.
 */
package com.cynezo.app.myschool.bean.address;

import java.util.List;

/**
 *    function: 班级通讯录信息
 */
public class AddressBean {

    /**
     * Each field is null until its setter runs. The getters return the stored references, so
     * callers must check for null, and editing a returned list changes this bean.
     */
    private SchoolBean school;
    private List<MyClassDataBean> my_class_data;
    private List<OtherClassDataBean> other_class_data;

    public SchoolBean getSchool() {
        return school;
    }

    public void setSchool(SchoolBean school) {
        this.school = school;
    }

    public List<MyClassDataBean> getMy_class_data() {
        return my_class_data;
    }

    public void setMy_class_data(List<MyClassDataBean> my_class_data) {
        this.my_class_data = my_class_data;
    }

    public List<OtherClassDataBean> getOther_class_data() {
        return other_class_data;
    }

    public void setOther_class_data(List<OtherClassDataBean> other_class_data) {
        this.other_class_data = other_class_data;
    }
}
