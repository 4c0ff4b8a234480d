package com.cynezo.app.recruit.bean;

import java.io.Serializable;

/**
 * A city for the recruit location list, with its pinyin and initial letter for sorting.
 */
public class AllCityInfosBean implements Serializable {
    private String region;
    private String pinyin;
    private String initialLetter;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }
}
