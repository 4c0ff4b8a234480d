/*
 * Holds a Q&A comment page: a comment count and the comments, each a DiscussListBean with its
 * replies. comment_num is a String set on its own, not derived from the list, so it can differ
 * from the list size.
 */
package com.cynezo.app.newui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问答评论页
 */
public class NewQuestionDisBean implements Serializable {
    private String comment_num;
    private List<DiscussListBean> comment;

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public List<DiscussListBean> getComment() {
        return comment;
    }

    public void setComment(List<DiscussListBean> comment) {
        this.comment = comment;
    }
}
