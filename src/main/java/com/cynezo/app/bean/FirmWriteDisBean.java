/*
 * Holds one discussion answer: an average stored as a string, the answer entries, and the comments
 * on the answer. Each list is kept by reference and may be null.
 */
package com.cynezo.app.bean;

import com.cynezo.app.company.bean.ComdiscussLecBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * A company discussion answer with its rating and the comments on it.
 */
public class FirmWriteDisBean implements Serializable {
    /**
     * A String, so any arithmetic needs parsing first, and the parse fails on null or non-numeric
     * text.
     */
    private String average;
    private List<ClassRoomItemDataBean> answer_info;
    /**
     * Items are this file's AnswerCommentBean, not the parent type, so a list of
     * ComdiscussLecBean.AnswerCommentBean cannot be passed to the setter.
     */
    private List<AnswerCommentBean> answer_comment;

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public List<ClassRoomItemDataBean> getAnswer_info() {
        return answer_info;
    }

    public void setAnswer_info(List<ClassRoomItemDataBean> answer_info) {
        this.answer_info = answer_info;
    }

    public List<AnswerCommentBean> getAnswer_comment() {
        return answer_comment;
    }

    public void setAnswer_comment(List<AnswerCommentBean> answer_comment) {
        this.answer_comment = answer_comment;
    }

    /**
     * Adds nothing to ComdiscussLecBean.AnswerCommentBean; it exists only as the element type of
     * answer_comment.
     */
    public static class AnswerCommentBean extends ComdiscussLecBean.AnswerCommentBean {
    }
}
