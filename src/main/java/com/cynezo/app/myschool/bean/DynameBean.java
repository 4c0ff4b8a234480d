/*
 * Groups one response's parts: an int have_live, a UserInfo, a list of DynaListBean, and two lists
 * of app entries. AppInfo and ButtonInfo share one shape through inheritance, so code that handles
 * a ButtonInfo also accepts any AppInfo. Apart from the getters and setters there is no logic, and
 * nothing here checks the lists for null.
 */
package com.cynezo.app.myschool.bean;

import com.cynezo.app.myschool.bean.schservice.DynaListBean;
import java.io.Serializable;
import java.util.List;

public class DynameBean {
    /**
     * Kept as an int, unlike the status-like fields of UserInfo, which are all strings.
     */
    private int have_live;
    private UserInfo user_info;
    private List<DynaListBean> dynamics;
    private List<AppInfo> app_info;
    private List<ButtonInfo> button_info;

    public int getHave_live() {
        return have_live;
    }

    public void setHave_live(int have_live) {
        this.have_live = have_live;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public List<DynaListBean> getDynamics() {
        return dynamics;
    }

    public void setDynamics(List<DynaListBean> dynamics) {
        this.dynamics = dynamics;
    }

    public List<AppInfo> getApp_info() {
        return app_info;
    }

    public void setApp_info(List<AppInfo> app_info) {
        this.app_info = app_info;
    }

    public List<ButtonInfo> getButton_info() {
        return button_info;
    }

    public void setButton_info(List<ButtonInfo> button_info) {
        this.button_info = button_info;
    }

    /**
     * Carries avatar, identity, is_apply and state as strings; the flag-like is_apply and state
     * are compared as text by any code that reads them.
     */
    public static class UserInfo {
        private String avatar;
        private String identity;
        private String is_apply;
        private String state;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(String is_apply) {
            this.is_apply = is_apply;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    /**
     * Declares nothing of its own, so it inherits app_id, name and Serializable from ButtonInfo.
     */
    public static class AppInfo extends ButtonInfo {
    }

    /**
     * Java serialization can write this class and its subclass AppInfo, but not UserInfo or the
     * outer bean, which do not implement Serializable.
     */
    public static class ButtonInfo implements Serializable {
        private String app_id;
        private String name;

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
