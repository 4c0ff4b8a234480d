/*
 * Serializable record of one question: its id, text, points and time as strings, plus a list of
 * asker details and a list of answerer details held in two static nested types. Both people come
 * as lists rather than single objects, so readers must handle a null or empty list and choose
 * which element to show. No field is validated or converted.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One question asked in a lecture, with who asked and who answered.
 */
public class SolveQuesBean implements Serializable {
    private String id;
    private String ask_desc;
    /**
     * The points are stored as a string, so parse them before comparing or adding, and guard
     * against null or non-numeric text.
     */
    private String ask_points;
    /**
     * The time is stored as given, with no parsing, so its format is whatever string the setter
     * received.
     */
    private String ask_time;
    /**
     * This is a list even though it describes who asked, so check for null and empty before
     * reading an element.
     */
    private List<AskInfoBean> ask_info;
    private List<AnswerInfoBean> answer_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAsk_desc() {
        return ask_desc;
    }

    public void setAsk_desc(String ask_desc) {
        this.ask_desc = ask_desc;
    }

    public String getAsk_points() {
        return ask_points;
    }

    public void setAsk_points(String ask_points) {
        this.ask_points = ask_points;
    }

    public String getAsk_time() {
        return ask_time;
    }

    public void setAsk_time(String ask_time) {
        this.ask_time = ask_time;
    }

    public List<AskInfoBean> getAsk_info() {
        return ask_info;
    }

    public void setAsk_info(List<AskInfoBean> ask_info) {
        this.ask_info = ask_info;
    }

    public List<AnswerInfoBean> getAnswer_info() {
        return answer_info;
    }

    public void setAnswer_info(List<AnswerInfoBean> answer_info) {
        this.answer_info = answer_info;
    }

    /**
     * Asker details: username, avatar and nickname, all strings.
     */
    public static class AskInfoBean implements Serializable {
        private String username;
        private String avatar;
        private String nickname;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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
    }

    /**
     * Answerer details: a nickname and two more string fields, none validated.
     */
    public static class AnswerInfoBean implements Serializable {
        private String gs;
        private String zy;
        private String nickname;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
