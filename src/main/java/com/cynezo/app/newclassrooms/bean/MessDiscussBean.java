package com.cynezo.app.newclassrooms.bean;

/**
 * One interview message row. Every field is a string, including flags such as is_read and
 * is_adviser, so compare them as text.
 */
public class MessDiscussBean {

    /**
     * id and discuss_id are two distinct fields; neither is derived from the other.
     */
    private String id;
    private String discuss_id;
    private String titles;//标题
    private String invite_date;//访谈日期
    private String invite_userid;//访谈嘉宾用户id
    private String nickname;//访谈人
    private String avatar;//头像
    private String groupid;//用户组
    private String gs;//公司
    private String zy;//职位
    private String cmy_id;//企业id
    private String identity;
    private String contract_id;

    private String cmy_type;//公司类型

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    /**
     * Declared after its accessors; field position has no effect on access.
     */
    private String is_read;//是否查看

    public String getCmy_type() {
        return cmy_type;
    }

    public void setCmy_type(String cmy_type) {
        this.cmy_type = cmy_type;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiscuss_id() {
        return discuss_id;
    }

    public void setDiscuss_id(String discuss_id) {
        this.discuss_id = discuss_id;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getInvite_date() {
        return invite_date;
    }

    public void setInvite_date(String invite_date) {
        this.invite_date = invite_date;
    }

    public String getInvite_userid() {
        return invite_userid;
    }

    public void setInvite_userid(String invite_userid) {
        this.invite_userid = invite_userid;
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

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * project and is_adviser also sit after other accessors, and their placement changes nothing.
     */
    private String project;
    private String is_adviser;

    public String getIs_adviser() {
        return is_adviser;
    }

    public void setIs_adviser(String is_adviser) {
        this.is_adviser = is_adviser;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }
}
