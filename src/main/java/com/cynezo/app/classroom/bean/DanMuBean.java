/*
 * Holds an int end flag and a list of scroll items, each with an id, a userid, a nickname and a
 * content string, all with plain getters and setters.
 */
package com.cynezo.app.classroom.bean;

import java.util.List;

/**
 * Unlike the beans in com.cynezo.app.bean, this class does not implement Serializable, so it
 * cannot be passed to CacheManager.saveObject or written with ObjectOutputStream.
 */
public class DanMuBean {
    /**
     * An int that defaults to 0. Which values mean "ended" is left to the code that reads it.
     */
    private int live_is_end;
    private List<SrollListBean> sroll_list;

    public int getLive_is_end() {
        return live_is_end;
    }

    public void setLive_is_end(int live_is_end) {
        this.live_is_end = live_is_end;
    }

    public List<SrollListBean> getSroll_list() {
        return sroll_list;
    }

    public void setSroll_list(List<SrollListBean> sroll_list) {
        this.sroll_list = sroll_list;
    }

    /**
     * userid and nickname are separate strings, and nothing ties one to the other.
     */
    public static class SrollListBean {
        private String id;
        private String userid;
        private String nickname;
        private String content;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
