/*
 * Holds one company name with its member list, for the classmates address list. MemberBean extends
 * ClassmateDataBean without adding fields. The list may be null and is kept by reference.
 */
package com.cynezo.app.bean;

import com.cynezo.app.myschool.bean.membe.ClassmateDataBean;
import java.io.Serializable;
import java.util.List;

/**
 * A school with its members, for the classmates address list.
 */
public class NewNewAdressListBean implements Serializable {
    private String cmy_name;
    private List<MemberBean> member;

    public String getCmy_name() {
        return cmy_name;
    }

    public void setCmy_name(String cmy_name) {
        this.cmy_name = cmy_name;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public void setMember(List<MemberBean> member) {
        this.member = member;
    }

    /**
     * Adds nothing to ClassmateDataBean; it exists only as the element type of member.
     */
    public static class MemberBean extends ClassmateDataBean {
    }
}
