/*
 * Holds profile strings, a password string, an access token with its timestamp, and a rememberMe
 * flag in one Serializable object. Nothing here validates or links fields; for example, setting a
 * new access_token leaves token_timestamp untouched. No serialVersionUID is declared, so adding or
 * removing a field changes the derived one and makes earlier serialized copies unreadable.
 */
package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * The logged-in user as kept by the app (AppContext.saveUserInfo / getLoginUser).
 */
public class User implements Serializable {
    /**
     * id is an int and defaults to 0 when never set, while userid is a separate String. The two
     * are independent, and neither setter updates the other.
     */
    private int id;
    private String userid;
    private String username;
    private String nickname;
    private String avatar;
    private String groupid;
    private String gs;
    private String zy;
    private String introduction;
    private String phone;
    /**
     * pwd is an ordinary, non-transient field, so it is written out with every other field
     * whenever this object is serialized.
     */
    private String pwd;
    /**
     * access_token and token_timestamp are set separately, so code that refreshes the token must
     * update both to keep them matched.
     */
    private String access_token;
    private String token_timestamp;
    /**
     * show_teacher and is_cmy are Strings, not booleans, so callers compare their text rather than
     * test a flag, and must allow for null.
     */
    private String show_teacher;
    private String is_cmy;
    /**
     * The only boolean field; it defaults to false.
     */
    private boolean rememberMe;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_timestamp() {
        return token_timestamp;
    }

    public void setToken_timestamp(String token_timestamp) {
        this.token_timestamp = token_timestamp;
    }

    public String getShow_teacher() {
        return show_teacher;
    }

    public void setShow_teacher(String show_teacher) {
        this.show_teacher = show_teacher;
    }

    public String getIs_cmy() {
        return is_cmy;
    }

    public void setIs_cmy(String is_cmy) {
        this.is_cmy = is_cmy;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }
}
