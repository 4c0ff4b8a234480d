/*
 * Holds a topic_list of TopicListBean entries, each pairing a type_id with a type_name string. The
 * list is null until set and is stored and returned as the same reference. Nothing here sorts the
 * entries or removes duplicates.
 */
package com.cynezo.app.myschool.newaty.bean;

import java.util.List;

public class Bean {
    private List<TopicListBean> topic_list;

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicListBean> topic_list) {
        this.topic_list = topic_list;
    }

    public static class TopicListBean {
        private String type_id;
        private String type_name;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
