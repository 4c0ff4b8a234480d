/*
 * Holds a help page's top image and its questions in groups. Each question pairs its text with a
 * page address.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 常见问题页：顶部图片与分组的问题列表
 */
public class OtherQuesBean implements Serializable {
    private String thumb;
    /**
     * A list of groups, each itself a list, so rules.get(1).get(0) is the first question of the
     * second group. Any group may be empty, and the outer list may be null.
     */
    private List<List<RulesBean>> rules;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<List<RulesBean>> getRules() {
        return rules;
    }

    public void setRules(List<List<RulesBean>> rules) {
        this.rules = rules;
    }

    /**
     * 一个问题及其说明页地址
     */
    public static class RulesBean implements Serializable {
        private String question;
        private String url;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
