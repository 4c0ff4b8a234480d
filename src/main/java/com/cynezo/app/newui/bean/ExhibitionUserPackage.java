/*
 * One class serves two responses: list with num and max_id holds a page of users, and data holds a
 * single new reply. Whichever part is unset stays null, so check both before use.
 */
package com.cynezo.app.newui.bean;

import com.cynezo.app.invest.bean.UserBean;
import java.io.Serializable;
import java.util.List;

/**
 * 展会用户列表的一页（num 为总数，max_id 为下一页的起点）；回复接口在 data 里返回新回复
 */
public class ExhibitionUserPackage implements Serializable {
    /**
     * num is a String count; parse it before comparing it with the list size.
     */
    private String num;
    private String max_id;
    private List<UserBean> list;
    private UserBean data;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMax_id() {
        return max_id;
    }

    public void setMax_id(String max_id) {
        this.max_id = max_id;
    }

    public List<UserBean> getList() {
        return list;
    }

    public void setList(List<UserBean> list) {
        this.list = list;
    }

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
        this.data = data;
    }
}
