/*
 * Holds one result made up of a count of unanswered items and a list of classroom answer entries.
 */
package com.cynezo.app.huanxin.bean;

import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;

import java.util.List;

public class QuesBean {
    /**
     * The value is stored as given and not checked against the size of the answer list.
     */
    private int noanswer_count;
    private List<ClassRoomItemDataBean> answer;

    public int getNoanswer_count() {
        return noanswer_count;
    }

    public void setNoanswer_count(int noanswer_count) {
        this.noanswer_count = noanswer_count;
    }

    public List<ClassRoomItemDataBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<ClassRoomItemDataBean> answer) {
        this.answer = answer;
    }


}
