package com.cynezo.app.newclassrooms.bean;

/**
 * A special interview entry. Every field except listents_count is a string, including flags and
 * dates, and none are parsed here.
 */
public class SpecialDisscussBean {

    private String id;
    /**
     * group_id and groupid below are separate fields with separate accessors; do not merge them.
     */
    private String group_id;
    private String room_name;//连接房间号
    private String dis_title;
    private String dis_disc;//描述
    /**
     * A string, so text comparison misorders ids ("9" sorts after "10"). Parse it to a number
     * before finding the newest.
     */
    private String max_id;//最新评论id
    private String userid;
    private String nickname;//访谈人
    private String avatar;//头像
    private String groupid;
    private String dis_img;
    private String status;
    private String begin_date;
    private String preview_date;
    private String collect_count;//收藏人数
    /**
     * is_collect, is_oppointment and is_guest are strings, so checks must compare text, not
     * booleans.
     */
    private String is_collect;//是否收藏
    private String is_oppointment;//是否预约
    private String is_guest;//是否是访谈嘉宾
    /**
     * stream_url and rtmp_url are stored independently; setting one does not fill the other.
     */
    private String stream_url;//流地址
    /**
     * The only int field. Unlike the string fields, it reads 0, not null, when never set.
     */
    private int listents_count;//收听人数
    private String rtmp_url;

    public String getRtmp_url() {
        return rtmp_url;
    }

    public void setRtmp_url(String rtmp_url) {
        this.rtmp_url = rtmp_url;
    }

    public String getIs_guest() {
        return is_guest;
    }

    public void setIs_guest(String is_guest) {
        this.is_guest = is_guest;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getStream_url() {
        return stream_url;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public String getDis_title() {
        return dis_title;
    }

    public void setDis_title(String dis_title) {
        this.dis_title = dis_title;
    }

    public String getDis_disc() {
        return dis_disc;
    }

    public void setDis_disc(String dis_disc) {
        this.dis_disc = dis_disc;
    }

    public String getMax_id() {
        return max_id;
    }

    public void setMax_id(String max_id) {
        this.max_id = max_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getDis_img() {
        return dis_img;
    }

    public void setDis_img(String dis_img) {
        this.dis_img = dis_img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getPreview_date() {
        return preview_date;
    }

    public void setPreview_date(String preview_date) {
        this.preview_date = preview_date;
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

    public String getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(String collect_count) {
        this.collect_count = collect_count;
    }

    public String getIs_oppointment() {
        return is_oppointment;
    }

    public void setIs_oppointment(String is_oppointment) {
        this.is_oppointment = is_oppointment;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public int getListents_count() {
        return listents_count;
    }

    public void setListents_count(int listents_count) {
        this.listents_count = listents_count;
    }
}
