/*
 * Pairs a url with a num; both are strings, so num must be parsed before any arithmetic.
 */
package com.cynezo.app.myschool.questionnaire.bean;

public class UrlBean {
    private String url;
    private String num;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
