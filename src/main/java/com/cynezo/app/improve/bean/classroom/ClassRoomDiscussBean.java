/*
 * Holds a classroom discussion answer as plain data for JSON binding: a text, a comment count, and
 * four lists whose element types are declared here or elsewhere in this package. Every type has
 * only getters and setters with no checks, so each field stays null (or false for playing) until
 * the parser or a caller sets it. Only classX is renamed by annotation; the other fields keep
 * their wire-style names, underscores included. All the types implement Serializable, which Java
 * serialization of the whole tree requires.
 */
package com.cynezo.app.improve.bean.classroom;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ClassRoomDiscussBean implements Serializable {
    private String text;
    /**
     * Kept as a String, so callers must parse it before doing arithmetic; a null or non-numeric
     * value passes through unchanged.
     */
    private String comment_num;
    /**
     * Holds the top-level ScoreBean of this package, which has user and replies, not the nested
     * ScoreBean of QuestionDetailDiscussBean.
     */
    private List<ScoreBean> comment;
    private List<DiscussBean> discuss;
    /**
     * Null rather than empty until set, as with the other lists, so callers should check for null
     * before iterating.
     */
    private List<ReplyDiscussBean> reply_discuss;
    private List<DiscussListBean> discuss_list;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public List<ScoreBean> getComment() {
        return comment;
    }

    public void setComment(List<ScoreBean> comment) {
        this.comment = comment;
    }

    public List<DiscussBean> getDiscuss() {
        return discuss;
    }

    public void setDiscuss(List<DiscussBean> discuss) {
        this.discuss = discuss;
    }

    public List<ReplyDiscussBean> getReply_discuss() {
        return reply_discuss;
    }

    public void setReply_discuss(List<ReplyDiscussBean> reply_discuss) {
        this.reply_discuss = reply_discuss;
    }

    public List<DiscussListBean> getDiscuss_list() {
        return discuss_list;
    }

    public void setDiscuss_list(List<DiscussListBean> discuss_list) {
        this.discuss_list = discuss_list;
    }

    /**
     * The smallest discussion entry, an id and a title; DiscussListBean reuses it unchanged.
     */
    public static class DiscussBean implements Serializable {
        private String id;
        private String titles;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitles() {
            return titles;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }
    }

    /**
     * Adds no fields, so an entry of discuss_list binds like an entry of discuss and can be passed
     * wherever a DiscussBean is expected.
     */
    public static class DiscussListBean extends DiscussBean {
    }

    /**
     * One reply, with user display fields, voice fields and the cmy_ fields. ClassRoomMyDisBean
     * and TopicDiscussListBean.ReplyBean extend it without additions, so a field added here
     * appears in all three.
     */
    public static class ReplyDiscussBean implements Serializable {
        private String id;
        private String discuss_id;
        private String userid;
        private String titles;
        private String avatar;
        private String nickname;
        private String gs;
        private String zy;
        /**
         * reply_date is held as the received string; no date parsing or formatting happens in this
         * type.
         */
        private String reply_date;
        private String thumb;
        @SerializedName("class")
        @JSONField(name = "class")
        private String classX;
        private String desc;
        /**
         * voice_len is a String like the other values; a caller that needs a number must parse it.
         */
        private String voice_len;
        private String voice_url;
        /**
         * The only non-String field: it is false until set and has the is-style getter isPlaying.
         */
        private boolean playing;
        private String cmy_id;
        private String cmy_name;
        private String cmy_logo;
        private String contract_id;
        private String type;
        private String project;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDiscuss_id() {
            return discuss_id;
        }

        public void setDiscuss_id(String discuss_id) {
            this.discuss_id = discuss_id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getTitles() {
            return titles;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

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

        public String getReply_date() {
            return reply_date;
        }

        public void setReply_date(String reply_date) {
            this.reply_date = reply_date;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getVoice_len() {
            return voice_len;
        }

        public void setVoice_len(String voice_len) {
            this.voice_len = voice_len;
        }

        public String getVoice_url() {
            return voice_url;
        }

        public void setVoice_url(String voice_url) {
            this.voice_url = voice_url;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public String getCmy_id() {
            return cmy_id;
        }

        public void setCmy_id(String cmy_id) {
            this.cmy_id = cmy_id;
        }

        public String getCmy_name() {
            return cmy_name;
        }

        public void setCmy_name(String cmy_name) {
            this.cmy_name = cmy_name;
        }

        public String getCmy_logo() {
            return cmy_logo;
        }

        public void setCmy_logo(String cmy_logo) {
            this.cmy_logo = cmy_logo;
        }

        public String getContract_id() {
            return contract_id;
        }

        public void setContract_id(String contract_id) {
            this.contract_id = contract_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }
    }
}
