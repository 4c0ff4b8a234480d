/*
 * Holds an item's title and type together with a list of AnswerBean entries, each carrying its own
 * title, content and supplement strings. type is a String rather than an enum, so any value
 * supplied is kept as is. The answer list is null until set.
 */
package com.cynezo.app.myschool.questionnaire.bean;

import java.util.List;

public class AlreadyAnsweredBean {
    private String title;
    private String type;
    private List<AnswerBean> answer;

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

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.answer = answer;
    }

    /**
     * Static, so each element can be created without an enclosing AlreadyAnsweredBean.
     */
    public static class AnswerBean {
        private String title;
        private String content;
        private String supplement;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSupplement() {
            return supplement;
        }

        public void setSupplement(String supplement) {
            this.supplement = supplement;
        }
    }
}
