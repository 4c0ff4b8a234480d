/*
 * A Serializable profile of a person, used as the author and as the reply target in Comment and
 * Comment_Reply. It holds names, images, gs and zy, introduction and identity strings, friend and
 * point counts, several flags, a TubiaoBean and three tag collections. It has only getters and
 * setters, so any rule about which name to show or how to read a flag is left to the caller.
 */
package com.cynezo.app.improve.bean;

import com.cynezo.app.advance.bean.TubiaoBean;
import java.io.Serializable;
import java.util.List;

public class Expert implements Serializable {
    /**
     * userid is an int here, while Comment and Comment_Reply store their ids as long.
     */
    private int userid;
    private String username;
    private String nickname;
    private String avatar;
    private String background;
    /**
     * groupid is a String, so group checks compare text. For example, "2".equals(groupid) gives
     * false rather than failing when groupid is null.
     */
    private String groupid;
    private String gs;
    private String zy;
    private String introduction;
    private String identity_list;
    private String ldentity;
    /**
     * friend_num is text while point is an int, so a count such as "12" must be parsed before any
     * arithmetic.
     */
    private String friend_num;
    /**
     * is_friend is an int flag that reads 0 when never set. is_companymember and is_adviser are
     * Strings that read null instead.
     */
    private int is_friend;
    private int point;
    private String is_companymember;
    private String is_adviser;
    private TubiaoBean member_user;
    /**
     * tag and tags both hold items with tag_id and tag_name, because Tags extends Tag without
     * adding anything. tag_id is a String there but tag_id_list holds Integers, so matching them
     * needs a conversion, for example "7" against 7.
     */
    private List<Tag> tag;
    private List<Tags> tags;
    private List<Integer> tag_id_list;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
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

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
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

    public String getIdentity_list() {
        return identity_list;
    }

    public void setIdentity_list(String identity_list) {
        this.identity_list = identity_list;
    }

    public String getLdentity() {
        return ldentity;
    }

    public void setLdentity(String ldentity) {
        this.ldentity = ldentity;
    }

    public String getFriend_num() {
        return friend_num;
    }

    public void setFriend_num(String friend_num) {
        this.friend_num = friend_num;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getIs_companymember() {
        return is_companymember;
    }

    public void setIs_companymember(String is_companymember) {
        this.is_companymember = is_companymember;
    }

    public String getIs_adviser() {
        return is_adviser;
    }

    public void setIs_adviser(String is_adviser) {
        this.is_adviser = is_adviser;
    }

    public TubiaoBean getMember_user() {
        return member_user;
    }

    public void setMember_user(TubiaoBean member_user) {
        this.member_user = member_user;
    }

    public List<Tag> getTag() {
        return tag;
    }

    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public List<Integer> getTag_id_list() {
        return tag_id_list;
    }

    public void setTag_id_list(List<Integer> tag_id_list) {
        this.tag_id_list = tag_id_list;
    }
}
