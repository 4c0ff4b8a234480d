/*
 * Serializable profile bean with two nested Serializable types: CvBean for one CV file and
 * JobClassBean for each wanted position, held as a list. Every accessor only stores or returns its
 * field, so an absent value stays null and nothing is parsed or checked here.
 */
package com.cynezo.app.recruit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's recruit profile: name, avatar, wanted positions and CV file.
 */
public class RecruitUserInfosBean implements Serializable {
    private String nickname;
    private String avatar;
    /**
     * Kept as a String as it stands; the bean never interprets its value.
     */
    private String is_apple;
    /**
     * Null until set, so readers must check it before asking for file fields.
     */
    private CvBean cv;
    /**
     * The same list object is stored and handed back, so edits made through either the getter or
     * the setter's argument are shared with this bean.
     */
    private List<JobClassBean> job_class;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIs_apple() {
        return is_apple;
    }

    public void setIs_apple(String is_apple) {
        this.is_apple = is_apple;
    }

    public CvBean getCv() {
        return cv;
    }

    public void setCv(CvBean cv) {
        this.cv = cv;
    }

    public List<JobClassBean> getJob_class() {
        return job_class;
    }

    public void setJob_class(List<JobClassBean> job_class) {
        this.job_class = job_class;
    }

    /**
     * One CV file; its size and date stay plain strings, unparsed and unformatted by this class.
     */
    public static class CvBean implements Serializable {
        private String file_name;
        private String file_url;
        private String file_size;
        private String file_date;

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public String getFile_date() {
            return file_date;
        }

        public void setFile_date(String file_date) {
            this.file_date = file_date;
        }
    }

    /**
     * One wanted position, with its id and job name both kept as strings.
     */
    public static class JobClassBean implements Serializable {
        private String id;
        private String job_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }
    }
}
