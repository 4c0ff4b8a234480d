/*
 * Plain Serializable holder of one evaluation, with getters and setters only; its field names keep
 * the snake_case spelling of the keys. It holds the author (user_info), the grade and time, and
 * three text parts, each with a length that is kept as text.
 */
package com.cynezo.app.invest.bean;

import java.io.Serializable;

/**
 * An evaluation of a project: the grade (rank), the three texts with their lengths, and
 * whether I paid to read it (is_pay 1). logo, title and info are the project's.
 */
public class EvaluateBean implements Serializable {
    /**
     * Identifier kept as a string, like every id in these beans.
     */
    private String assess_id;
    /**
     * Stored as given; nothing here parses it or checks its range.
     */
    private String rank;
    private String add_time;
    private String logo;
    private String title;
    private String info;
    private String content_a;
    /**
     * The lengths are strings too, so callers that need numbers must parse them and handle null or
     * non-digit text.
     */
    private String content_a_len;
    private String content_b;
    private String content_b_len;
    private String content_c;
    private String content_c_len;
    /**
     * The only primitive field: it defaults to 0 when never set, which differs from the value 1
     * described above.
     */
    private int is_pay;
    /**
     * Serializing this bean also serializes user_info, so UserBean must be Serializable or writing
     * the bean fails.
     */
    private UserBean user_info;

    public String getAssess_id() {
        return assess_id;
    }

    public void setAssess_id(String assess_id) {
        this.assess_id = assess_id;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getContent_a() {
        return content_a;
    }

    public void setContent_a(String content_a) {
        this.content_a = content_a;
    }

    public String getContent_a_len() {
        return content_a_len;
    }

    public void setContent_a_len(String content_a_len) {
        this.content_a_len = content_a_len;
    }

    public String getContent_b() {
        return content_b;
    }

    public void setContent_b(String content_b) {
        this.content_b = content_b;
    }

    public String getContent_b_len() {
        return content_b_len;
    }

    public void setContent_b_len(String content_b_len) {
        this.content_b_len = content_b_len;
    }

    public String getContent_c() {
        return content_c;
    }

    public void setContent_c(String content_c) {
        this.content_c = content_c;
    }

    public String getContent_c_len() {
        return content_c_len;
    }

    public void setContent_c_len(String content_c_len) {
        this.content_c_len = content_c_len;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public UserBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserBean user_info) {
        this.user_info = user_info;
    }
}
