package com.cynezo.app.classroom.bean;

import com.cynezo.app.bean.PromptluListBean;
import com.cynezo.app.classroomtest.bean.TongjiBean;
import java.util.List;

public class NewClassIndexBean {
    private String class_id;
    private String class_name;
    private String study_time;
    private int bx_course_num;
    private int bx_course_studyed_num;
    private int xx_course_num;
    private int xx_course_studyed_num;
    private List<TopicListBean> topic_list;
    private List<CourseInfoBean> course_info;
    private LiveInfoBean live_info;
    private List<TongjiBean.ClassListBean> class_list;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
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

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicListBean> topic_list) {
        this.topic_list = topic_list;
    }

    public List<CourseInfoBean> getCourse_info() {
        return course_info;
    }

    public void setCourse_info(List<CourseInfoBean> course_info) {
        this.course_info = course_info;
    }

    public LiveInfoBean getLive_info() {
        return live_info;
    }

    public void setLive_info(LiveInfoBean live_info) {
        this.live_info = live_info;
    }

    public List<TongjiBean.ClassListBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<TongjiBean.ClassListBean> class_list) {
        this.class_list = class_list;
    }

    public static class LiveInfoBean {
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

    public static class TopicListBean {
        private String type_id;
        private String type_name;
        private String topic_name;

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

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }
    }

    public static class CourseInfoBean {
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

        public static class CourseListBean {
            private String course_id;
            private String course_name;
            private String course_thumb;
            private String type;
            private String userid;
            private String len;
            private double jd;
            private String data_url;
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

            public String getData_url() {
                return data_url;
            }

            public void setData_url(String data_url) {
                this.data_url = data_url;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            public static class UserInfoBean extends PromptluListBean.CourseInfoBean.CourseListBean.UserInfoBean {
            }
        }
    }
}
