/*
 * Holds one home-page notice: its id, a type code, its text and a contract id, all as Strings.
 * Because the type codes are Strings, comparing against a code such as "2" needs equals, not ==.
 */
package com.cynezo.app.company.bean;

import java.io.Serializable;

/**
 * 顾问服务首页的通知。type："0"/"1" 通知，"2" 讲座邀请，"3" 提问，"4" 小组，"5" 讨论
 */
public class ServiceNotice implements Serializable {
    private String notice_id;
    private String type;
    private String content;
    private String contract_id;

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }
}
