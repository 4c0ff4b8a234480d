/*
 * Holds one coupon's fields as strings plus a selection flag, each with a getter and setter.
 * Unlike the other beans here, it does not implement Serializable.
 */
package com.cynezo.app.need.bean;

public class UseCouponBean {
    private String ticket_id;
    private String ticket_name;
    private String ticket_logo;
    private String overdue_time;
    private String insert_time;
    private String ticket_type;
    private String course_username;
    /**
     * Price, times and type are all strings. Sorting by overdue_time or adding up prices needs
     * parsing first, and any field that was never set stays null.
     */
    private String price;
    private String course_id;
    /**
     * Local selection state kept beside the coupon data. It starts false and changes only through
     * setSelected.
     */
    private boolean isSelected;

    /**
     * The accessors are named isSelected and setSelected, so JavaBeans-style introspection sees
     * this property as "selected" rather than "isSelected".
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getTicket_logo() {
        return ticket_logo;
    }

    public void setTicket_logo(String ticket_logo) {
        this.ticket_logo = ticket_logo;
    }

    public String getTicket_type() {
        return ticket_type;
    }

    public void setTicket_type(String ticket_type) {
        this.ticket_type = ticket_type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_username() {
        return course_username;
    }

    public void setCourse_username(String course_username) {
        this.course_username = course_username;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOverdue_time() {
        return overdue_time;
    }

    public void setOverdue_time(String overdue_time) {
        this.overdue_time = overdue_time;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

}
