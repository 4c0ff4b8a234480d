/*
 * Holds the parsed recommendation page: carousel items, school info, content data and special
 * entries, plus two string flags about topic selection. Each getter returns the stored list or
 * object reference, so a caller's changes show up in this bean. integral_complete_recommend and
 * select_sf are public, so they can be set without their setters.
 */
package com.cynezo.app.bean;

import com.cynezo.app.myschool.bean.address.SchoolBean;

import java.util.List;

public class RecommendBean {
    /**
     * The codes are Strings, from "0" to "15" plus "99" and "21". Compare them with equals rather
     * than ==, and compare them as text: "10" and "010" are different codes.
     */
    public static final String ITEM_TOP_ONE = "99";
    public static final String ITEM_BOTTOM = "21";
    public static final String RECOMMEND_ZERO = "0";
    public static final String RECOMMEND_ONE = "1";
    public static final String RECOMMEND_TOW = "2";
    public static final String RECOMMEND_THREE = "3";
    public static final String RECOMMEND_FOUR = "4";
    public static final String RECOMMEND_FIVE = "5";
    public static final String RECOMMEND_SIX = "6";
    public static final String RECOMMEND_SEVEN = "7";
    public static final String RECOMMEND_EIGHT = "8";
    public static final String RECOMMEND_NINE = "9";
    public static final String RECOMMEND_TEN = "10";
    public static final String RECOMMEND_ELEVEN = "11";
    public static final String RECOMMEND_TWELVE = "12";
    public static final String RECOMMEND_THIRTEEN = "13";
    public static final String RECOMMEND_FOURTEEN = "14";
    public static final String RECOMMEND_FIVETEEN = "15";
    //是否完成完善选择专题
    public String integral_complete_recommend;
    /**
     * The three lists and school_info stay null until their setters run. A page without carousel
     * or content data therefore gives null, not an empty list.
     */
    private List<RecommendCarouselBean> recommend_carousel;
    private SchoolBean school_info;
    private List<ContentDataBean> content_data;
    private List<CioSpecialBean> cio_special;
    //是否选择专题
    public String select_sf;

    public List<RecommendCarouselBean> getRecommend_carousel() {
        return recommend_carousel;
    }

    public String getSelect_sf () {
        return select_sf ;
    }

    public void setSelect_sf (String select_sf) {
        this.select_sf = select_sf ;
    }

    public String getIntegral_complete_recommend() {
        return integral_complete_recommend;
    }

    public void setIntegral_complete_recommend(String integral_complete_recommend) {
        this.integral_complete_recommend = integral_complete_recommend;
    }

    public void setRecommend_carousel(List<RecommendCarouselBean> recommend_carousel) {
        this.recommend_carousel = recommend_carousel;
    }

    public SchoolBean getSchool_info() {
        return school_info;
    }

    public void setSchool_info(SchoolBean school_info) {
        this.school_info = school_info;
    }

    public List<ContentDataBean> getContent_data() {
        return content_data;
    }

    public void setContent_data(List<ContentDataBean> content_data) {
        this.content_data = content_data;
    }

    public List<CioSpecialBean> getCio_special() {
        return cio_special;
    }

    public void setCio_special(List<CioSpecialBean> cio_special) {
        this.cio_special = cio_special;
    }
}
