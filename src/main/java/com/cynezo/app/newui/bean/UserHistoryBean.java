/*
 * Holds one browsing-history record with its content details and a UI-only selected flag. Records
 * are ordered and deduplicated by comparing their ids as text, so a sorted set keeps at most one
 * record per id.
 */
package com.cynezo.app.newui.bean;

import java.io.Serializable;

/**
 * 一条浏览记录。type 为内容类型，data_id 为内容 id，info 为内容详情；selected 只在编辑列表时用。
 * 按记录 id 排序和去重（编辑时选中的记录放在 TreeSet 里）
 */
public class UserHistoryBean implements Serializable, Comparable<UserHistoryBean> {
    private String id;
    private String type;
    private String data_id;
    private String content;
    private String update_time;
    private UserHistoryInfoBean info;
    /**
     * selected plays no part in compareTo, so toggling it never moves a record inside a sorted
     * set.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public UserHistoryInfoBean getInfo() {
        return info;
    }

    public void setInfo(UserHistoryInfoBean info) {
        this.info = info;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(UserHistoryBean other) {
        // Compares ids as text, not numbers: "10" sorts before "9" because '1' < '9'.
        // String.valueOf turns a null id into "null", so a null id here doesn't throw, and two
        // records with null ids compare equal, which a TreeSet treats as one record.
        return String.valueOf(id).compareTo(String.valueOf(other.id));
    }
}
