/*
 * Holds the classroom index data as plain getters and setters with no validation or derived
 * values. It carries a study time, two pairs of course counts (bx and xx), a list of per-course
 * entries and one live entry. Each course entry nests its user details and a history record. Unset
 * object fields stay null and unset int or double fields stay 0; getters return the stored
 * references directly.
 */
package com.cynezo.app.classroom.bean;

import java.util.List;

public class ClassIndexBean {
    /**
     * Kept as a String; nothing here parses or formats it.
     */
    private String study_time;
    /**
     * Total course count for the bx group; paired with bx_course_studyed_num below, and nothing
     * here keeps the studied count at or below the total.
     */
    private int bx_course_num;
    private int bx_course_studyed_num;
    /**
     * Same total-and-studied pairing as the bx fields, for the xx group.
     */
    private int xx_course_num;
    private int xx_course_studyed_num;
    /**
     * getCourse_info returns this same list, so changes made through it are visible to every
     * holder of the bean.
     */
    private List<CourseInfoBean> course_info;
    /**
     * Null until set.
     */
    private LiveInfoBean live_info;

    public LiveInfoBean getLive_info() {
        return live_info;
    }

    public void setLive_info(LiveInfoBean live_info) {
        this.live_info = live_info;
    }

    public String getStudy_time() {
        return study_time;
    }

    public void setStudy_time(String study_time) {
        this.study_time = study_time;
    }

    public int getBx_course_num() {
        return bx_course_num;
    }

    public void setBx_course_num(int bx_course_num) {
        this.bx_course_num = bx_course_num;
    }

    public int getBx_course_studyed_num() {
        return bx_course_studyed_num;
    }

    public void setBx_course_studyed_num(int bx_course_studyed_num) {
        this.bx_course_studyed_num = bx_course_studyed_num;
    }

    public int getXx_course_num() {
        return xx_course_num;
    }

    public void setXx_course_num(int xx_course_num) {
        this.xx_course_num = xx_course_num;
    }

    public int getXx_course_studyed_num() {
        return xx_course_studyed_num;
    }

    public void setXx_course_studyed_num(int xx_course_studyed_num) {
        this.xx_course_studyed_num = xx_course_studyed_num;
    }

    public List<CourseInfoBean> getCourse_info() {
        return course_info;
    }

    public void setCourse_info(List<CourseInfoBean> course_info) {
        this.course_info = course_info;
    }

    /**
     * Pairs a course id with an rtmp_url string; both stay null if unset.
     */
    public static class LiveInfoBean{
        private String course_id;
        private String rtmp_url;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getRtmp_url() {
            return rtmp_url;
        }

        public void setRtmp_url(String rtmp_url) {
            this.rtmp_url = rtmp_url;
        }
    }

    /**
     * One course entry: id, name, thumbnail, type, owner id and user details, plus len, jd,
     * data_url and a history record.
     */
    public static class CourseInfoBean {
        private String course_id;
        private String course_name;
        private String course_thumb;
        private String type;
        private String userid;
        private UserInfoBean user_info;
        /**
         * len is a String here, while jd is a double that defaults to 0.0 when unset.
         */
        private String len;
        private double jd;
        /**
         * Separate from HistoryBean's own data_url; the two are stored and returned independently.
         */
        private String data_url;
        private HistoryBean history;


        public HistoryBean getHistory() {
            return history;
        }

        public void setHistory(HistoryBean history) {
            this.history = history;
        }

        public String getData_url() {
            return data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        /**
         * All four fields, including position and len, are Strings, so any numeric use needs
         * parsing by the caller.
         */
        public static class HistoryBean{
            private String data_id;
            private String position;
            private String len;
            private String data_url;

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getLen() {
                return len;
            }

            public void setLen(String len) {
                this.len = len;
            }

            public String getData_url() {
                return data_url;
            }

            public void setData_url(String data_url) {
                this.data_url = data_url;
            }
        }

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getLen() {
            return len;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public double getJd() {
            return jd;
        }

        public void setJd(double jd) {
            this.jd = jd;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Nested under each course through user_info; the three fields are plain Strings with no
         * checks.
         */
        public static class UserInfoBean {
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
