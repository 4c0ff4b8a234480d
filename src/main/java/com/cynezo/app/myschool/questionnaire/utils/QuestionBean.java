/*
 * Holds a question's id, userid, content and all_desc, with a list of options that each carry an
 * id and option_desc. It is a slimmer shape than MultipleChoiceBean, which adds title, type,
 * required, supplement fields and per-option selection. Nothing here converts one type into the
 * other.
 */
package com.cynezo.app.myschool.questionnaire.utils;

import java.util.List;

public class QuestionBean {
    private String id;
    private String userid;
    private String content;
    private String all_desc;
    /**
     * Null until setOption is called; the stored list is the caller's own reference.
     */
    private List<OptionBean> option;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAll_desc() {
        return all_desc;
    }

    public void setAll_desc(String all_desc) {
        this.all_desc = all_desc;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public static class OptionBean {
        private String id;
        private String option_desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOption_desc() {
            return option_desc;
        }

        public void setOption_desc(String option_desc) {
            this.option_desc = option_desc;
        }
    }
}
