/*
 * Has the same fields and class-key mapping as ReplyDiscussBean, under another name.
 */
package com.cynezo.app.improve.bean.classroom;

public class ClassRoomMyDisBean extends ClassRoomDiscussBean.ReplyDiscussBean {
}
