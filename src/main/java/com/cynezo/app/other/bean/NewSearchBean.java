/*
 * Holds search results as three String counts, a String number and five lists of
 * NewSearchItemBean, with getters, setters and a toString that prints every field. Lists of
 * NewSearchItemBean are what UserTopicAdapter displays, capped at three rows.
 */
package com.cynezo.app.other.bean;

import java.util.List;

/**
 *  搜索结果
 */
public class NewSearchBean {
    /**
     * Counts are Strings stored apart from the lists, so they can differ from the list sizes and
     * need parsing for arithmetic.
     */
    private String member_count;
    private String lecture_count;
    private String answers_count;
    private String number;
    private List<NewSearchItemBean> member;
    private List<NewSearchItemBean> lecture;
    /**
     * discuss and proseminar have no matching count field, unlike member, lecture and answers.
     */
    private List<NewSearchItemBean> discuss;
    private List<NewSearchItemBean> answers;
    private List<NewSearchItemBean> proseminar;

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null field prints as null instead of failing.
        // Lists print through their own toString, which calls each element's toString. For
        // example, member_count "3" and member null give member_count='3', member=null.
        return "NewSearchBean{" +
                "member_count='" + member_count + '\'' +
                ", lecture_count='" + lecture_count + '\'' +
                ", answers_count='" + answers_count + '\'' +
                ", number='" + number + '\'' +
                ", member=" + member +
                ", lecture=" + lecture +
                ", discuss=" + discuss +
                ", answers=" + answers +
                ", proseminar=" + proseminar +
                '}';
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public String getLecture_count() {
        return lecture_count;
    }

    public void setLecture_count(String lecture_count) {
        this.lecture_count = lecture_count;
    }

    public String getAnswers_count() {
        return answers_count;
    }

    public void setAnswers_count(String answers_count) {
        this.answers_count = answers_count;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<NewSearchItemBean> getMember() {
        return member;
    }

    public void setMember(List<NewSearchItemBean> member) {
        this.member = member;
    }

    public List<NewSearchItemBean> getLecture() {
        return lecture;
    }

    public void setLecture(List<NewSearchItemBean> lecture) {
        this.lecture = lecture;
    }

    public List<NewSearchItemBean> getDiscuss() {
        return discuss;
    }

    public void setDiscuss(List<NewSearchItemBean> discuss) {
        this.discuss = discuss;
    }

    public List<NewSearchItemBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<NewSearchItemBean> answers) {
        this.answers = answers;
    }

    public List<NewSearchItemBean> getProseminar() {
        return proseminar;
    }

    public void setProseminar(List<NewSearchItemBean> proseminar) {
        this.proseminar = proseminar;
    }
}
