/*
 * Describes one resource record: its type, content URL, the avatar values under "presente_avatar"
 * and "lecture_avatar", ppt, length, and the posting user's avatar, nickname, id and date. Several
 * fields carry @JSONField next to @SerializedName; fields without it rely on fastjson's default
 * property naming from the getters. Accessors only store and return values, with no conversion.
 */
package com.cynezo.app.improve.bean.classroom;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One resource entry, read by Gson and by fastjson under the same keys. Every value, including
 * "len" and "date", is kept as the raw string from the JSON.
 */
public class ClassRoomResourceBean implements Serializable {
    
    
    @SerializedName("type")
    private String type;
    
    @SerializedName("url")
    @JSONField(name = "url")
    private String urlContent;
    
    @SerializedName("presente_avatar")
    @JSONField(name = "presente_avatar")
    private String headImage;
    
    @SerializedName("lecture_avatar")
    @JSONField(name = "lecture_avatar")
    private String lectureHeadImage;
    
    @SerializedName("ppt")
    private String Ppt;
    
    /**
     * A string, not a number: a value such as "125" has to be parsed by the caller before any
     * arithmetic or formatting.
     */
    @SerializedName("len")
    @JSONField(name = "len")
    private String contentLength;
    
    @SerializedName("avatar")
    @JSONField(name = "avatar")
    private String avatarImage;
    
    @SerializedName("nickname")
    private String nickname;
    
    @SerializedName("userid")
    private String userid;
      
    @SerializedName("date")
    private String date;
    
    public String getNickname() {
        return nickname;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public String getUserid() {
        return userid;
    }
    
    public void setUserid(String userid) {
        this.userid = userid;
    }
    
    public String getDate() {
        return date;
    }
    
    public void setDate(String date) {
        this.date = date;
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public String getUrlContent() {
        return urlContent;
    }
    
    public void setUrlContent(String urlContent) {
        this.urlContent = urlContent;
    }
    
    public String getHeadImage() {
        return headImage;
    }
    
    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
    
    public String getLectureHeadImage() {
        return lectureHeadImage;
    }
    
    public void setLectureHeadImage(String lectureHeadImage) {
        this.lectureHeadImage = lectureHeadImage;
    }
    
    public String getPpt() {
        return Ppt;
    }
    
    public void setPpt(String ppt) {
        Ppt = ppt;
    }
    
    public String getContentLength() {
        return contentLength;
    }
    
    public void setContentLength(String contentLength) {
        this.contentLength = contentLength;
    }
    
    public String getAvatarImage() {
        return avatarImage;
    }
    
    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }
    
    /**
     * Leaves out Ppt, nickname, userid and date.
     */
    @Override
    public String toString() {
        return "ClassRoomResourceBean{" +
                "type='" + type + '\'' +
                ", urlContent='" + urlContent + '\'' +
                ", headImage='" + headImage + '\'' +
                ", lectureHeadImage='" + lectureHeadImage + '\'' +
                ", contentLength='" + contentLength + '\'' +
                ", avatarImage='" + avatarImage + '\'' +
                '}';
    }
}
