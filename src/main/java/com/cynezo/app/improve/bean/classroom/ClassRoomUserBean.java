/*
 * Holds one classroom user as plain data. Each field carries the same JSON key twice, once for
 * Gson and once for fastjson, so both parsers map the short wire names onto the longer Java names,
 * such as avatar onto avatarHeadImage. Changing one annotation without the other makes the two
 * parsers disagree.
 */
package com.cynezo.app.improve.bean.classroom;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ClassRoomUserBean implements Serializable {
    @SerializedName("userid")
    @JSONField(name = "userid")
    private String userId;
    @SerializedName("username")
    @JSONField(name = "username")
    private String userName;
    @SerializedName("nickname")
    @JSONField(name = "nickname")
    private String nickname;
    @SerializedName("avatar")
    @JSONField(name = "avatar")
    private String avatarHeadImage;
    /**
     * groudId is bound to the key groupid; its getter and setter keep the groudId spelling.
     */
    @SerializedName("groupid")
    @JSONField(name = "groupid")
    private String groudId;
    /**
     * The keys gs and zy fill cioName and cioPost; the getters return exactly the strings
     * received.
     */
    @SerializedName("gs")
    @JSONField(name = "gs")
    private String cioName;
    @SerializedName("zy")
    @JSONField(name = "zy")
    private String cioPost;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarHeadImage() {
        return avatarHeadImage;
    }

    public void setAvatarHeadImage(String avatarHeadImage) {
        this.avatarHeadImage = avatarHeadImage;
    }

    public String getGroudId() {
        return groudId;
    }

    public void setGroudId(String groudId) {
        this.groudId = groudId;
    }

    public String getCioName() {
        return cioName;
    }

    public void setCioName(String cioName) {
        this.cioName = cioName;
    }

    public String getCioPost() {
        return cioPost;
    }

    public void setCioPost(String cioPost) {
        this.cioPost = cioPost;
    }
}
