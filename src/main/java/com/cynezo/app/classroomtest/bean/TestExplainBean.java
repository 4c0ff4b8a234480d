/*
 * Serializable holder with getters and setters. It holds top-level is_pass and study_time ints, a
 * content list of strings, and the EvaluationBean header. EvaluationUserBean entries hold only a
 * result_id, and ListBean adds nothing to CollectCourseNetBean.KcListBean. The whole tree is
 * written when this object is serialized, so every nested type must be serializable.
 */
package com.cynezo.app.classroomtest.bean;

import com.cynezo.app.newnet.bean.CollectCourseNetBean;
import java.io.Serializable;
import java.util.List;

/**
 * The description page of an evaluation: its header (evaluation), the user's past results and the question list.
 */
public class TestExplainBean implements Serializable {
    private EvaluationBean evaluation;
    private List<EvaluationUserBean> evaluation_user;
    private List<ListBean> list;
    /**
     * Null when never filled; an empty list and a missing list are different states to callers.
     */
    private List<String> content;
    /**
     * is_pass is an int at this level but a String in CepingResultBean.ShowBean, so the two can't
     * be compared without converting one.
     */
    private int is_pass;
    private int study_time;

    public EvaluationBean getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(EvaluationBean evaluation) {
        this.evaluation = evaluation;
    }

    public List<EvaluationUserBean> getEvaluation_user() {
        return evaluation_user;
    }

    public void setEvaluation_user(List<EvaluationUserBean> evaluation_user) {
        this.evaluation_user = evaluation_user;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public int getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(int is_pass) {
        this.is_pass = is_pass;
    }

    public int getStudy_time() {
        return study_time;
    }

    public void setStudy_time(int study_time) {
        this.study_time = study_time;
    }

    /**
     * Header of the evaluation; every value but is_end is a string, including count, pass,
     * all_pass, pass_fen and the times, so callers parse them before doing arithmetic.
     */
    public static class EvaluationBean implements Serializable {
        private String title;
        private String count;
        private String all_pass;
        private String pass;
        private String end_time;
        private String add_time;
        private String pass_time;
        private String pass_fen;
        /**
         * is_end reads 0 when never set, the same as an explicit 0.
         */
        private int is_end;
        private String id;
        private String open;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAll_pass() {
            return all_pass;
        }

        public void setAll_pass(String all_pass) {
            this.all_pass = all_pass;
        }

        public String getPass() {
            return pass;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getPass_time() {
            return pass_time;
        }

        public void setPass_time(String pass_time) {
            this.pass_time = pass_time;
        }

        public String getPass_fen() {
            return pass_fen;
        }

        public void setPass_fen(String pass_fen) {
            this.pass_fen = pass_fen;
        }

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }
    }

    /**
     * Holds only a result_id, the same single field that JioaJuan carries.
     */
    public static class EvaluationUserBean implements Serializable {
        private String result_id;

        public String getResult_id() {
            return result_id;
        }

        public void setResult_id(String result_id) {
            this.result_id = result_id;
        }
    }

    /**
     * ListBean doesn't declare Serializable itself, so it is serializable only if
     * CollectCourseNetBean.KcListBean is; otherwise serializing a TestExplainBean with list
     * entries throws at run time.
     */
    public static class ListBean extends CollectCourseNetBean.KcListBean {
    }
}
