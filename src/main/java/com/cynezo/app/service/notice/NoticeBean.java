/*
 * Plain serializable notice record. Everything is a String except info and user_info, ids
 * included, and the accessors only store and return values, so nothing is parsed, checked or
 * defaulted here.
 */
package com.cynezo.app.service.notice;

import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.other.bean.user_infoBean;
import java.io.Serializable;

/**
 * A notice of the notification centre (and of a pushed notification): its type, texts, the
 * user it comes from, the ids of what it is about and, for lecture notices, the lecture (info).
 */
public class NoticeBean implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * Kept separate from type below; the bean never relates the two.
     */
    private String notification_type;
    private String columns;
    private String type;
    private String url;
    /**
     * The creation time stays an unparsed string in whatever form it was set.
     */
    private String create_at;
    /**
     * These ids may each be null; the bean needs none of them to exist.
     */
    private String cmy_id;
    private String contract_id;
    private String course_id;
    private String article_id;
    private String target_userid;
    private String push_channel;
    /**
     * Java serialization of this bean fails with NotSerializableException if a non-null value here
     * is of a class that is not Serializable.
     */
    private ClassRoomLectureBean info;
    /**
     * Subject to the same serialization rule as info.
     */
    private user_infoBean user_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }

    public String getColumns() {
        return columns;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTarget_userid() {
        return target_userid;
    }

    public void setTarget_userid(String target_userid) {
        this.target_userid = target_userid;
    }

    public String getPush_channel() {
        return push_channel;
    }

    public void setPush_channel(String push_channel) {
        this.push_channel = push_channel;
    }

    /**
     * Returns the stored object itself, so changes made through it alter this notice.
     */
    public ClassRoomLectureBean getInfo() {
        return info;
    }

    public void setInfo(ClassRoomLectureBean info) {
        this.info = info;
    }

    public user_infoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(user_infoBean user_info) {
        this.user_info = user_info;
    }
}
