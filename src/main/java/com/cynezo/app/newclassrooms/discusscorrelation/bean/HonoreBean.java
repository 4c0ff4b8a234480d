/*
 * Holds one user's id, group id, price, account name, nickname, avatar and the gs and zy strings,
 * each read by Gson from the JSON key named in its SerializedName annotation. It has getters but
 * no setters or constructor, so values arrive only through deserialization; being Serializable, it
 * can also travel in an Intent or Bundle.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HonoreBean implements Serializable {
    @SerializedName("userid")
    private String userid;//用户id
    @SerializedName("groupid")
    private String groupid;//圈子id
    @SerializedName("price")
    private String price;
    @SerializedName("username")//账号
    private String username;
    @SerializedName("nickname")//昵称
    private String nickname;
    @SerializedName("avatar")//头像
    private String avatar;

    @SerializedName("gs")
    private String gs;
    @SerializedName("zy")
    private String zy;

    public String getUserid() {
        return userid;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getPrice() {
        return price;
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

    public String getGs() {
        return gs;
    }

    public String getZy() {
        return zy;
    }
}
