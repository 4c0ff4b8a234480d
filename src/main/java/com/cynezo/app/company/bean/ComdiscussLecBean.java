/*
 * Carries a lecture comment page. The comment count and average score arrive as Strings, so they
 * must be parsed before any arithmetic. The comments themselves form a list of AnswerCommentBean.
 */
package com.cynezo.app.company.bean;

import com.cynezo.app.improve.bean.classroom.QuestionDetailDiscussBean;
import java.io.Serializable;
import java.util.List;

/**
 * 企业讲座评论页：评论数、平均分与评论列表
 */
public class ComdiscussLecBean implements Serializable {
    private String count;
    private String average;
    /**
     * Each entry takes all its fields from QuestionDetailDiscussBean.ScoreBean, so these comments
     * have the same shape as those scores.
     */
    private List<AnswerCommentBean> answer_comment;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public List<AnswerCommentBean> getAnswer_comment() {
        return answer_comment;
    }

    public void setAnswer_comment(List<AnswerCommentBean> answer_comment) {
        this.answer_comment = answer_comment;
    }

    /**
     * 单条评论
     */
    public static class AnswerCommentBean extends QuestionDetailDiscussBean.ScoreBean {
    }
}
