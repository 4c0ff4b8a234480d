package com.cynezo.app.newservice.bean;

import com.cynezo.app.myschool.bean.chair.GroupBean;

/**
 * The group chat the server made for a service.
 */
public class CreateGroupBean extends GroupBean {
}
