/*
 * Models a three-level tree: a list of topics, each topic with its own list of courses, and each
 * course with one nested user record. Every level implements Serializable, so the whole tree can
 * be written with Java object serialization as long as each list element is one of these nested
 * types. No serialVersionUID is declared, so Java derives one from the class shape; adding or
 * removing a field makes earlier serialized copies fail to read. Getters return the stored
 * references, so a caller that edits a returned list changes the bean.
 */
package com.cynezo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Course topics, each with its course list, for the "learn now" list.
 */
public class PromptluListBean implements Serializable {
    /**
     * Null until set; nothing here starts it as an empty list, so callers must check for null
     * before iterating.
     */
    private List<CourseInfoBean> course_info;

    public List<CourseInfoBean> getCourse_info() {
        return course_info;
    }

    public void setCourse_info(List<CourseInfoBean> course_info) {
        this.course_info = course_info;
    }

    /**
     * One topic: a name plus its courses. It is a static nested class, so it can be built without
     * an outer instance.
     */
    public static class CourseInfoBean implements Serializable {
        private String topic_name;
        private List<CourseListBean> course_list;

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        public void setCourse_list(List<CourseListBean> course_list) {
            this.course_list = course_list;
        }

        /**
         * A leaf course record of three strings and one nested user object, with no checks on any
         * value.
         */
        public static class CourseListBean implements Serializable {
            private String course_id;
            private String course_name;
            private String course_thumb;
            /**
             * Null unless set, so code reading the nickname must check this object first.
             */
            private UserInfoBean user_info;

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getCourse_thumb() {
                return course_thumb;
            }

            public void setCourse_thumb(String course_thumb) {
                this.course_thumb = course_thumb;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            /**
             * Holds a nickname and the two strings gs and zy. All three are stored as given.
             */
            public static class UserInfoBean implements Serializable {
                private String nickname;
                private String gs;
                private String zy;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getGs() {
                    return gs;
                }

                public void setGs(String gs) {
                    this.gs = gs;
                }

                public String getZy() {
                    return zy;
                }

                public void setZy(String zy) {
                    this.zy = zy;
                }
            }
        }
    }
}
