/*
 * A Serializable set of news comments. comment_num arrives as a String count separate from the
 * Comment list, so it need not equal the list's size.
 */
package com.cynezo.app.improve.bean;

import java.io.Serializable;
import java.util.List;

public class NewsCommentBean implements Serializable {
    private String comment_num;
    private List<Comment> comment;

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }
}
