/*
 * Serializable holder for a single course and also, through chapter, for nested entries of the
 * same shape. Every field except the three rating shares is a string taken as sent, including
 * prices, counts and the is_ flags, so callers compare or parse them as text. There is no logic:
 * each getter or setter reads or writes exactly one field. A response fills only the fields it
 * carries, and the rest stay null, or 0.0 for the doubles.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A course (or a topic of courses): its texts, teacher, assistant, prices and what I did with it
 * (is_buy, is_collect, is_comment ...). good, middle and bad are the shares of the ratings.
 */
public class CourseInfoBean implements Serializable {
    /**
     * id and course_id are distinct fields, and neither is derived from the other.
     */
    private String id;
    private String course_id;
    /**
     * PayActivity shows course_name and course_thumb, and it sends course_name with the Alipay
     * order.
     */
    private String course_name;
    private String course_desc;
    private String course_thumb;
    private String course_ppt;
    private String course_ass;
    private String course_count;
    /**
     * title, image, introduce, introduction and content form a second set of texts next to the
     * course_ fields. Both sets are kept, and nothing here chooses between them.
     */
    private String title;
    private String image;
    private String introduce;
    private String introduction;
    private String content;
    /**
     * type, goods_type and top_type are kinds as text, and callers compare them by string
     * equality.
     */
    private String type;
    private String goods_type;
    private String groupid;
    private String catid;
    private String top_type;
    /**
     * userid, nickname and avatar describe one person, with gs and zy held beside them.
     */
    private String userid;
    private String nickname;
    private String avatar;
    private String gs;
    private String zy;
    /**
     * The ass_ fields form a second person record in the same shape, with a letter field added.
     */
    private String ass_nickname;
    private String ass_avatar;
    private String ass_letter;
    /**
     * The raw price text. PayActivity puts ¥ in front of it and passes it unchanged to the Alipay
     * order, so "99" shows as ¥99. Nothing here parses it.
     */
    private String price;
    /**
     * point, total_price, pay_price, pay, pay_type, count_pay and h5_url_pay are further payment
     * values as strings. None of them is computed from another.
     */
    private String point;
    private String total_price;
    private String pay_price;
    private String pay;
    private String pay_type;
    private String count_pay;
    private String h5_url_pay;
    private String share_url;
    /**
     * is_buy and the other is_ flags are strings, not booleans, so test them by text comparison
     * and allow for null when a response omits them.
     */
    private String is_buy;
    private String is_have;
    private String is_have_course;
    /**
     * is_collect and is_collection are two separate fields, and setting one leaves the other
     * unchanged.
     */
    private String is_collect;
    private String is_collection;
    /**
     * is_comment and is_comment_course_count are stored independently, and no count is kept in
     * step with the flag.
     */
    private String is_comment;
    private String is_comment_course_count;
    private String is_test;
    /**
     * These counts and averages are text. Parse them before doing arithmetic, and expect null when
     * a response leaves them out.
     */
    private String comment_num;
    private String comment_avg;
    private String listen_num;
    private String teacher_count;
    private String hour_count;
    /**
     * study_time, future, future_time and add_time are time values kept as the server formats
     * them.
     */
    private String study_time;
    private String future;
    private String future_time;
    private String add_time;
    /**
     * data_name and data_len are a name and a length, both stored as text.
     */
    private String data_name;
    private String data_len;
    /**
     * The activity fields hold text only, and nothing here acts on them.
     */
    private String activity_desc;
    private String activity;
    private String small_image;
    /**
     * good, middle and bad are the only numeric fields. As primitives they read 0.0 when the
     * response omits them, which cannot be told apart from a real share of zero.
     */
    private double good;
    private double middle;
    private double bad;
    /**
     * Nested entries of this same type, and each one may hold its own chapter list. The field is
     * null when no chapters are sent.
     */
    private List<CourseInfoBean> chapter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    public String getCourse_thumb() {
        return course_thumb;
    }

    public void setCourse_thumb(String course_thumb) {
        this.course_thumb = course_thumb;
    }

    public String getCourse_ppt() {
        return course_ppt;
    }

    public void setCourse_ppt(String course_ppt) {
        this.course_ppt = course_ppt;
    }

    public String getCourse_ass() {
        return course_ass;
    }

    public void setCourse_ass(String course_ass) {
        this.course_ass = course_ass;
    }

    public String getCourse_count() {
        return course_count;
    }

    public void setCourse_count(String course_count) {
        this.course_count = course_count;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTop_type() {
        return top_type;
    }

    public void setTop_type(String top_type) {
        this.top_type = top_type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public String getAss_nickname() {
        return ass_nickname;
    }

    public void setAss_nickname(String ass_nickname) {
        this.ass_nickname = ass_nickname;
    }

    public String getAss_avatar() {
        return ass_avatar;
    }

    public void setAss_avatar(String ass_avatar) {
        this.ass_avatar = ass_avatar;
    }

    public String getAss_letter() {
        return ass_letter;
    }

    public void setAss_letter(String ass_letter) {
        this.ass_letter = ass_letter;
    }

    /**
     * Returns the raw text, which may be null, and any formatting is done by the caller.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getCount_pay() {
        return count_pay;
    }

    public void setCount_pay(String count_pay) {
        this.count_pay = count_pay;
    }

    public String getH5_url_pay() {
        return h5_url_pay;
    }

    public void setH5_url_pay(String h5_url_pay) {
        this.h5_url_pay = h5_url_pay;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Null when the response omits the flag, so a constant-first equals avoids a
     * NullPointerException.
     */
    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getIs_have() {
        return is_have;
    }

    public void setIs_have(String is_have) {
        this.is_have = is_have;
    }

    public String getIs_have_course() {
        return is_have_course;
    }

    public void setIs_have_course(String is_have_course) {
        this.is_have_course = is_have_course;
    }

    /**
     * Reads only is_collect, so is_collection has to be checked on its own where it matters.
     */
    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getIs_comment_course_count() {
        return is_comment_course_count;
    }

    public void setIs_comment_course_count(String is_comment_course_count) {
        this.is_comment_course_count = is_comment_course_count;
    }

    public String getIs_test() {
        return is_test;
    }

    public void setIs_test(String is_test) {
        this.is_test = is_test;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getComment_avg() {
        return comment_avg;
    }

    public void setComment_avg(String comment_avg) {
        this.comment_avg = comment_avg;
    }

    public String getListen_num() {
        return listen_num;
    }

    public void setListen_num(String listen_num) {
        this.listen_num = listen_num;
    }

    public String getTeacher_count() {
        return teacher_count;
    }

    public void setTeacher_count(String teacher_count) {
        this.teacher_count = teacher_count;
    }

    public String getHour_count() {
        return hour_count;
    }

    public void setHour_count(String hour_count) {
        this.hour_count = hour_count;
    }

    public String getStudy_time() {
        return study_time;
    }

    public void setStudy_time(String study_time) {
        this.study_time = study_time;
    }

    public String getFuture() {
        return future;
    }

    public void setFuture(String future) {
        this.future = future;
    }

    public String getFuture_time() {
        return future_time;
    }

    public void setFuture_time(String future_time) {
        this.future_time = future_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getData_name() {
        return data_name;
    }

    public void setData_name(String data_name) {
        this.data_name = data_name;
    }

    public String getData_len() {
        return data_len;
    }

    public void setData_len(String data_len) {
        this.data_len = data_len;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getSmall_image() {
        return small_image;
    }

    public void setSmall_image(String small_image) {
        this.small_image = small_image;
    }

    /**
     * Returns the share as stored. The three shares are not normalized here, so their sum is
     * whatever the server sent.
     */
    public double getGood() {
        return good;
    }

    public void setGood(double good) {
        this.good = good;
    }

    public double getMiddle() {
        return middle;
    }

    public void setMiddle(double middle) {
        this.middle = middle;
    }

    public double getBad() {
        return bad;
    }

    public void setBad(double bad) {
        this.bad = bad;
    }

    /**
     * Returns the held list itself, so changes made through it show in this bean.
     */
    public List<CourseInfoBean> getChapter() {
        return chapter;
    }

    /**
     * Keeps the given list by reference and makes no copy.
     */
    public void setChapter(List<CourseInfoBean> chapter) {
        this.chapter = chapter;
    }
}
