/*
 * Adds remark, job and office fields to the inherited chat user. It also ties the inherited
 * username and cached initial letter to this class's own setters, so both follow userid and
 * nickname.
 */
package com.cynezo.app.other.bean;

import com.cynezo.app.util.PinyinUtil;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 联系人（好友、企业/班级成员）。也是本地联系人表（greendao ContactsBeanDao）的实体，主键为 userid。
 * 列表按昵称拼音的首字母分组（getInitialLetter，非字母为 "#"），getPinyin 为昵称的大写拼音。
 */
public class ContactsBean extends EaseUser {
    private String userid;
    private String remark;
    private String myjob;
    private String office;

    public String getUserid() {
        return userid;
    }

    /**
     * 聊天账号即用户 id，所以 username 随之设置。
     */
    public void setUserid(String userid) {
        this.userid = userid;
        // username is inherited from EaseUser. Because it always takes the same value as userid
        // here, setUserid(null) clears both.
        this.username = userid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMyjob() {
        return myjob;
    }

    public void setMyjob(String myjob) {
        this.myjob = myjob;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    @Override
    public void setNickname(String nick) {
        super.setNickname(nick);
        // 首字母随昵称重新计算
        initialLetter = null;
    }

    public String getPinyin() {
        String nickname = getNickname();
        // Upper-cases the nickname before conversion, so "tom" is passed on as "TOM". A null
        // nickname returns null without calling PinyinUtil.
        return nickname == null ? null : PinyinUtil.getPinyin(nickname.toUpperCase());
    }
}
