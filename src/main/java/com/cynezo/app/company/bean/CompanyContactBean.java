/*
 * Represents one contact or company member as many string fields, and overrides EaseUser's
 * nickname and avatar accessors so they use the fields declared here. compareTo orders contacts by
 * the pinyin of their nicknames, which PinyinUtil computes on every comparison. Names whose pinyin
 * is only digits, only non-word characters or a single listed symbol are placed after ordinary
 * names. The stored pinyin field is set by the nickname constructor, setNickname and setPinyin,
 * but getPinyin ignores it and recomputes from the nickname. The class is Serializable, and
 * toString prints every field.
 */
package com.cynezo.app.company.bean;

import com.cynezo.app.util.PinyinUtil;
import com.hyphenate.easeui.domain.EaseUser;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyContactBean extends EaseUser implements Comparable<CompanyContactBean>, Serializable {

    /**
     * Set to the runtime class's simple name and printed by toString.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Every field here is a String, and no method in this class parses or validates any of them.
     */
    private String id, zw, gs, tel, email, introduction, is_admin, is_apply, is_hiden, add_time, cmy_id;

    private String userid, nickname, avatar, groupid, cmy_name, myjob, office, remark, is_invite;
    /**
     * Written by the nickname constructor, setNickname and setPinyin, but read only by toString,
     * since getPinyin recomputes its value.
     */
    private String pinyin;

    private String class_name;

    private String class_id;
    private String compnay, position, dym_count, user_count;
    private String image;
    private String title;
    private String is_friend;
    private String isset_org;
    private String province;
    private String city;
    private String description;


    /**
     * Prints the stored pinyin field, which can differ from what getPinyin returns when setPinyin
     * was given some other value.
     */
    @Override
    public String toString() {
        return "CompanyContactBean{" +
                "TAG='" + TAG + '\'' +
                ", id='" + id + '\'' +
                ", zw='" + zw + '\'' +
                ", gs='" + gs + '\'' +
                ", tel='" + tel + '\'' +
                ", email='" + email + '\'' +
                ", introduction='" + introduction + '\'' +
                ", is_admin='" + is_admin + '\'' +
                ", is_apply='" + is_apply + '\'' +
                ", is_hiden='" + is_hiden + '\'' +
                ", add_time='" + add_time + '\'' +
                ", userid='" + userid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", groupid='" + groupid + '\'' +
                ", cmy_name='" + cmy_name + '\'' +
                ", myjob='" + myjob + '\'' +
                ", office='" + office + '\'' +
                ", remark='" + remark + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", is_invite='" + is_invite + '\'' +
                ", class_name='" + class_name + '\'' +
                ", cmy_id='" + cmy_id + '\'' +
                ", class_id='" + class_id + '\'' +
                ", compnay='" + compnay + '\'' +
                ", position='" + position + '\'' +
                ", dym_count='" + dym_count + '\'' +
                ", user_count='" + user_count + '\'' +
                ", image='" + image + '\'' +
                ", title='" + title + '\'' +
                ", is_friend='" + is_friend + '\'' +
                ", isset_org='" + isset_org + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", description='" + description + '\'' +
                ", check=" + check +
                '}';
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIsset_org() {
        return isset_org;
    }

    public void setIsset_org(String isset_org) {
        this.isset_org = isset_org;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDym_count() {
        return dym_count;
    }

    public void setDym_count(String dym_count) {
        this.dym_count = dym_count;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    /**
     * The only boolean data field. It starts false and changes only through setCheck.
     */
    private boolean check = false;

    public CompanyContactBean() {
    }

    /**
     * Sets only the nickname and its pinyin, so every other field starts null.
     */
    public CompanyContactBean(String nickName) {
        this.nickname = nickName;
        this.pinyin = PinyinUtil.getPinyin(nickName);
    }

    public String getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZw() {
        return zw;
    }

    public void setZw(String zw) {
        this.zw = zw;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIs_hiden() {
        return is_hiden;
    }

    public void setIs_hiden(String is_hiden) {
        this.is_hiden = is_hiden;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCompnay() {
        return compnay;
    }

    public void setCompnay(String compnay) {
        this.compnay = compnay;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getIs_invite() {
        return is_invite;
    }

    public void setIs_invite(String is_invite) {
        this.is_invite = is_invite;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    /**
     * Recomputes from the current nickname on every call, so the value passed to setPinyin is
     * never returned here.
     */
    public String getPinyin() {
        return PinyinUtil.getPinyin(getNickname());
    }

    /**
     * The stored value is not used by getPinyin or compareTo.
     */
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Returns the field declared in this class, and setNickname writes that same field.
     */
    @Override
    public String getNickname() {
        return nickname;
    }

    /**
     * Updates the pinyin together with the nickname so that the stored pinyin field follows the
     * name.
     */
    @Override
    public void setNickname(String nickname) {
        this.pinyin = PinyinUtil.getPinyin(nickname);
        this.nickname = nickname;
    }

    /**
     * Like the nickname, the avatar reads and writes this class's own field.
     */
    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getCmy_name() {
        return cmy_name;
    }

    public void setCmy_name(String cmy_name) {
        this.cmy_name = cmy_name;
    }

    public String getMyjob() {
        return myjob;
    }

    public void setMyjob(String myjob) {
        this.myjob = myjob;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Converts both nicknames to pinyin and compiles three patterns on every call. A side counts
     * as symbolic when its pinyin matches one of them as a whole. When both sides are symbolic or
     * both are ordinary, they are compared ignoring case, and otherwise the symbolic side sorts
     * last.
     */
    @Override
    public int compareTo(CompanyContactBean another) {

        String left = PinyinUtil.getPinyin(this.nickname);
        String right = PinyinUtil.getPinyin(another.getNickname());

        // The class has no quantifier, so matches() succeeds only when the whole string is exactly
        // one of these ASCII or full-width symbols. By contrast, [0-9]* also matches an empty
        // string, and \W+ matches any string with no a-z, A-Z, 0-9 or underscore, so pinyin made
        // only of non-ASCII characters is also counted as symbolic.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";//一些特殊字符
        Pattern p = Pattern.compile(regEx);
        String symbolReg = "[0-9]*";
        Pattern p2 = Pattern.compile(symbolReg);
        Pattern p3 = Pattern.compile("\\W+");

        Matcher m1 = p3.matcher(left);
        Matcher m2 = p3.matcher(right);
        Matcher m3 = p2.matcher(left);
        Matcher m4 = p2.matcher(right);
        Matcher m5 = p.matcher(left);
        Matcher m6 = p.matcher(right);

        //左边全为数字、非单词字符或特殊字符
        if (m3.matches() || m1.matches() || m5.matches()) {
            // For example, left "123" against right "zhang" returns 10, so "123" sorts after
            // "zhang", while "123" against "#" is decided by compareToIgnoreCase.
            return (m4.matches() || m2.matches() || m6.matches()) ? left.compareToIgnoreCase(right) : 10;
        }
        //右边全为数字、非单词字符或特殊字符
        if (m4.matches() || m2.matches() || m6.matches()) {
            // Reached only when the left side is an ordinary name, so a returned -11 puts it
            // before the symbolic right side.
            return -11;
        }

        // Both sides are ordinary names, so "li" against "Wang" is negative and "li" comes first
        // regardless of letter case.
        return left.compareToIgnoreCase(right);
    }
}
