package com.cynezo.app.newclassrooms.bean;

import com.cynezo.app.myschool.bean.membe.MySchoolMemberBean;

/**
 * A member's profile inside one class or enterprise. Flags are "0"/"1" text.
 */
public class ClassMemberDetailsBean extends MySchoolMemberBean {
}
