/*
 * Carries the data for a question detail view, all of it filled by Gson. It holds the question
 * itself and the already-solved questions, both as ClassRoomItemDataBean lists, plus a list of
 * score entries. The accessors only store and return references, and no list is created or copied
 * here.
 */
package com.cynezo.app.improve.bean.classroom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionDeatilAndIssuesBean implements Serializable {


    /**
     * If this key is absent from the JSON, the list is left null.
     */
    @SerializedName("get_detail_question")
    private List<ClassRoomItemDataBean> detailQuestionList;

    public List<QuestionDetailDiscussBean.ScoreBean> getScoreBeanList() {
        return scoreBeanList;
    }

    public void setScoreBeanList(List<QuestionDetailDiscussBean.ScoreBean> scoreBeanList) {
        this.scoreBeanList = scoreBeanList;
    }

    private List<QuestionDetailDiscussBean.ScoreBean> scoreBeanList;

    @SerializedName("have_solve_ques")
    private List<ClassRoomItemDataBean> detailIssuesQuestionList;



    public List<ClassRoomItemDataBean> getDetailQuestionList() {
        return detailQuestionList;
    }

    public void setDetailQuestionList(List<ClassRoomItemDataBean> detailQuestionList) {
        this.detailQuestionList = detailQuestionList;
    }

    public List<ClassRoomItemDataBean> getDetailIssuesQuestionList() {
        return detailIssuesQuestionList;
    }

    public void setDetailIssuesQuestionList(List<ClassRoomItemDataBean> detailIssuesQuestionList) {
        this.detailIssuesQuestionList = detailIssuesQuestionList;
    }

    /**
     * Only the two question lists are printed; scoreBeanList does not appear in the output.
     */
    @Override
    public String toString() {
        return "QuestionDeatilAndIssuesBean{" +
                "detailQuestionList=" + detailQuestionList +
                ", detailIssuesQuestionList=" + detailIssuesQuestionList +
                '}';
    }
}
