/*
 * Describes a user profile as Gson reads it from JSON: each annotated field names the JSON key
 * that fills it, so a Java field can be renamed while its annotation keeps the key. Tag data
 * arrives under two keys, "tags" and "tag", and each fills its own list of a nested type with the
 * same id and tag_name shape. Setters and getters only store and return references, and any key
 * absent from the JSON leaves its field null. Unlike ContentDataBean, this class is not
 * Serializable.
 */
package com.cynezo.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DomainEntity {
    @SerializedName("userid")
    private String userid;
    @SerializedName("username")
    private String username;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("telephone")
    private String telephone;
    @SerializedName("gs")
    private String gs;
    @SerializedName("zy")
    private String zy;
    @SerializedName("groupid")
    private String groupid;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("background")
    private String background;
    @SerializedName("point")
    private String point;
    /**
     * The JSON key news_num differs from the camel-case field name, so this annotation is what
     * links them; without it, Gson under its default naming policy would look for a key named
     * newsNum and leave the field null.
     */
    @SerializedName("news_num")
    private String newsNum;
    @SerializedName("collect_num")
    private String collectNum;
    @SerializedName("friend_num")
    private String friendNum;
    /**
     * Filled from the plural key tags, while the field below is filled from the singular key tag;
     * either may be present, absent or null on its own.
     */
    @SerializedName("tags")
    private List<TagsEntity> tags;
    @SerializedName("tag")
    private List<TagEntity> tag;
    /**
     * Has no annotation, so under Gson's default naming policy it matches a JSON key spelled
     * exactly is_invite.
     */
    private String is_invite;

    public String getIs_invite() {
        return is_invite;
    }

    public void setIs_invite(String is_invite) {
        this.is_invite = is_invite;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setNewsNum(String newsNum) {
        this.newsNum = newsNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public void setFriendNum(String friendNum) {
        this.friendNum = friendNum;
    }

    public void setTag(List<TagEntity> tag) {
        this.tag = tag;
    }

    public void setTags(List<TagsEntity> tags) {
        this.tags = tags;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getGs() {
        return gs;
    }

    public String getZy() {
        return zy;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getBackground() {
        return background;
    }

    public String getPoint() {
        return point;
    }

    public String getNewsNum() {
        return newsNum;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public String getFriendNum() {
        return friendNum;
    }

    public List<TagEntity> getTag() {
        return tag;
    }

    public List<TagsEntity> getTags() {
        return tags;
    }

    /**
     * Holds one entry of the tags list; its id and tag_name keys match those of TagEntity below,
     * but the two are separate types, and one cannot be put in a list declared for the other.
     */
    public static class TagsEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("tag_name")
        private String tagName;

        public void setId(String id) {
            this.id = id;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }
    }

    /**
     * Same fields and key mapping as TagsEntity, backing the singular tag list.
     */
    public static class TagEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("tag_name")
        private String tagName;

        public void setId(String id) {
            this.id = id;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
