/*
 * Gson model for one expert category as received. Each of id, tag_name, android_thumb, users and
 * is_invite is mapped by SerializedName. The experts are kept in this class's own users field,
 * which ExpertListBean.copy passes on as child models for the adapter.
 */
package com.cynezo.app.bean.experts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 专家分类列表对象：专家类型列表
 */

public class ExpertParentBean extends SectionGridRVModelParent<ExpertChildBean> implements
        Serializable {
	@SerializedName("id")
    private String id;
	@SerializedName("tag_name")
    private String tag_name;
	@SerializedName("android_thumb")
    private String android_thumb;
	/**
	 * Stays null when the response has no users key, and copy passes it on unchanged.
	 */
	@SerializedName("users")
    private List<ExpertChildBean> users;
	@SerializedName("is_invite")  // 是否被邀请过
    private String is_invite;

    public String getIs_invite () {
        return is_invite ;
    }

    public void setIs_invite (String is_invite) {
        this.is_invite = is_invite ;
    }

    public ExpertParentBean() {

	}

	public String getAndroid_thumb() {
        return android_thumb;
    }

    public void setAndroid_thumb(String android_thumb) {
        this.android_thumb = android_thumb;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setUsers(List<ExpertChildBean> users) {
        this.users = users;
    }

    public String getId() {
        return id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public List<ExpertChildBean> getUsers() {
        return users;
    }

    /**
     * Left empty because the adapter renders ExpertListBean objects, not this class.
     */
    @Override
    public void renderData() {

    }
}
