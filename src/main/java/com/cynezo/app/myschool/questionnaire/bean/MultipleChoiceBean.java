/*
 * Describes one question and its options: id, title, type, whether it is required, a supplement
 * type and prompt, content and all_desc text, and the option list. Each OptionBean repeats the
 * supplement_type and supplement_prompt pair, so a supplement can be set for a single option as
 * well as for the whole question. Every value, including required and selected, is a String, so
 * flags have to be compared as text.
 */
package com.cynezo.app.myschool.questionnaire.bean;

import java.util.List;

public class MultipleChoiceBean {
    private String id;
    private String title;
    private String type;
    /**
     * A String, not a boolean; the values it may hold are set by whoever fills the bean.
     */
    private String required;
    private String supplement_type;
    private String supplement_prompt;
    /**
     * content, all_desc and option_desc also appear in QuestionBean, which keeps only id and
     * option_desc for each option.
     */
    private String content;
    private String all_desc;
    /**
     * Null until setOption is called. setOption keeps the caller's list, so later edits to that
     * list show up here.
     */
    private List<OptionBean> option;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getSupplement_type() {
        return supplement_type;
    }

    public void setSupplement_type(String supplement_type) {
        this.supplement_type = supplement_type;
    }

    public String getSupplement_prompt() {
        return supplement_prompt;
    }

    public void setSupplement_prompt(String supplement_prompt) {
        this.supplement_prompt = supplement_prompt;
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

    /**
     * Static, so instances need no enclosing MultipleChoiceBean.
     */
    public static class OptionBean {
        private String id;
        private String title;
        /**
         * Per-option state held as text; this bean changes nothing by itself when an option is
         * chosen.
         */
        private String selected;
        private String option_desc;
        private String supplement_type;
        private String supplement_prompt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getOption_desc() {
            return option_desc;
        }

        public void setOption_desc(String option_desc) {
            this.option_desc = option_desc;
        }

        public String getSupplement_type() {
            return supplement_type;
        }

        public void setSupplement_type(String supplement_type) {
            this.supplement_type = supplement_type;
        }

        public String getSupplement_prompt() {
            return supplement_prompt;
        }

        public void setSupplement_prompt(String supplement_prompt) {
            this.supplement_prompt = supplement_prompt;
        }
    }
}
