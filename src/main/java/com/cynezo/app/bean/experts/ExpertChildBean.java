/*
 * Holds one expert as parsed by Gson, with each SerializedName key matching its field. It is used
 * as a child row under a category header in the sectioned grid. Only is_invite has a setter, so
 * Gson's reflection fills the other fields and nothing here changes them afterwards.
 */
package com.cynezo.app.bean.experts;

import com.google.gson.annotations.SerializedName;

/**
 * 专家子列表项：专家信息
 */

public class ExpertChildBean extends SectionGridRVModelChild {
	@SerializedName("userid")
    private String userid;
	@SerializedName("groupid")
    private String groupid;
	@SerializedName("price")
    private String price;
	@SerializedName("nickname")
    private String nickname;
	@SerializedName("username")
    private String username;
	@SerializedName("avatar")
    private String avatar;
	@SerializedName("gs")
    private String gs;
	@SerializedName("zy")
    private String zy;
    @SerializedName("is_invite") // 是否被邀请过
    private String is_invite;

    public String getIs_invite () {
        return is_invite ;
    }

    public void setIs_invite (String is_invite) {
        this.is_invite = is_invite ;
    }

    /**
     * Gives Gson a no-argument constructor, which it uses to build the object before filling the
     * fields.
     */
    public ExpertChildBean() {

	}

	/**
	 * Left empty because ExpertListAdapter.onBindChildHolder puts the avatar, name and company
	 * text on screen itself.
	 */
	@Override
	void renderData() {
	}

    public String getUserid() {
        return userid;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getPrice() {
        return price;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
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
