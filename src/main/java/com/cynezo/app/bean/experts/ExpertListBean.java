/*
 * Header model for the expert adapter: a tag id, its name, a thumbnail and an invite flag. The
 * experts under it are held as child models by the section-grid base class. copy builds one from a
 * Gson-parsed ExpertParentBean and passes that bean's users list on as the child models.
 */
package com.cynezo.app.bean.experts;

import java.io.Serializable;

/**
 * 专家分类列表对象：专家类型列表
 */

public class ExpertListBean extends SectionGridRVModelParent<ExpertChildBean> implements Serializable{
    private String id;
    private String tag_name;
    private String android_thumb;
    private String is_invite;

    public String getIs_invite () {
        return is_invite ;
    }

    public void setIs_invite (String is_invite) {
        this.is_invite = is_invite ;
    }

    public String getAndroid_thumb() {
        return android_thumb;
    }

    public void setAndroid_thumb(String android_thumb) {
        this.android_thumb = android_thumb;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    @Override
    public void renderData() {

    }

    /**
     * Prints only id and tag_name; the child models, thumbnail and invite flag are left out.
     */
    @Override
    public String toString() {
        return "ExpertListBean{" +
                "id='" + id + '\'' +
                ", tag_name='" + tag_name + '\'' +
                '}';
    }

    /**
     * Copies id, tag_name, users and is_invite but not android_thumb, so getAndroid_thumb on the
     * result stays null.
     */
    public static ExpertListBean copy(ExpertParentBean expertParentBean) {
        ExpertListBean expertListBean = new ExpertListBean();
        expertListBean.setId(expertParentBean.getId());
        expertListBean.setTag_name(expertParentBean.getTag_name());
        expertListBean.setChildModels(expertParentBean.getUsers());
        expertListBean.setIs_invite(expertParentBean.getIs_invite());
        return expertListBean;
    }
}
