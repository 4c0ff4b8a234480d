/*
 * Pairs a list of Comment objects and a list of NewNeedDetailBean entries with a comment count
 * kept as a String, each with a getter and setter.
 */
package com.cynezo.app.other.bean;

import com.cynezo.app.improve.bean.Comment;

import java.util.List;

/**
 * des:
 * 需求详情评论
 */
public class NeedDetailBean {


    /**
     * Stored separately from the comment list, so it need not equal comment.size().
     */
    private String comment_num;

    private List<Comment> comment;
    private List<NewNeedDetailBean> demand;

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    public List<NewNeedDetailBean> getDemand() {
        return demand;
    }

    public void setDemand(List<NewNeedDetailBean> demand) {
        this.demand = demand;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }
}
