/*
 * Models an expert card that Gson reads from JSON: a user record under the key user, a list of
 * tags under tag and a list of answers under answer, each bound to a nested static class. All four
 * classes implement Serializable, so the whole card can be written with Java serialization as long
 * as the lists themselves are serializable. Accessors store and return references without copying
 * or checks, and any key missing from the JSON leaves its field null.
 */
package com.cynezo.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExpertCardBean implements Serializable {

    /**
     * The key tag fills a field named tagEntity; with no setter, the list is filled only through
     * deserialization, and getTagEntity returns null otherwise.
     */
    @SerializedName("tag")
    private List<TagEntity> tagEntity;

    @SerializedName("user")
    private UserEntity user;
    @SerializedName("answer")
    private List<AnswerEntity> answer;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity userEntity) {
        this.user = userEntity;
    }

    public List<TagEntity> getTagEntity() {
        return tagEntity;
    }

    public List<AnswerEntity> getAnswer() {
        return answer;
    }

    public void setAnswer(List<AnswerEntity> answer) {
        this.answer = answer;
    }

    /**
     * Has getters but no setters, so a TagEntity built by hand cannot have its fields filled; they
     * are set only through deserialization.
     */
    public static class TagEntity implements Serializable {
        @SerializedName("tagid")
        private String tagid; //标签ID

        @SerializedName("tag_name")
        private String tag_name;

        public String getTagid() {
            return tagid;
        }

        public String getTag_name() {
            return tag_name;
        }

        /**
         * Builds a debug string with both fields in single quotes, and a null field prints as the
         * text null; for example, a null tagid and a tag_name of A give TagEntity{tagid='null',
         * tag_name='A'}.
         */
        @Override
        public String toString() {
            return "TagEntity{" +
                    "tagid='" + tagid + '\'' +
                    ", tag_name='" + tag_name + '\'' +
                    '}';
        }
    }

    /**
     * Each answer carries both ask and answer fields; ask_points, ask_time and answer_len are
     * Strings, so callers must parse them if they need numbers.
     */
    public static class AnswerEntity implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("ask_id")
        private String askId;
        @SerializedName("ask_desc")
        private String askDesc;
        @SerializedName("ask_points")
        private String askPoints;
        @SerializedName("ask_time")
        private String askTime;
        @SerializedName("answer_id")
        private String answerId;
        @SerializedName("answer_url")
        private String answerUrl;
        @SerializedName("answer_len")
        private String answerLen;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAskId() {
            return askId;
        }

        public void setAskId(String askId) {
            this.askId = askId;
        }

        public String getAskDesc() {
            return askDesc;
        }

        public void setAskDesc(String askDesc) {
            this.askDesc = askDesc;
        }

        public String getAskPoints() {
            return askPoints;
        }

        public void setAskPoints(String askPoints) {
            this.askPoints = askPoints;
        }

        public String getAskTime() {
            return askTime;
        }

        public void setAskTime(String askTime) {
            this.askTime = askTime;
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public String getAnswerUrl() {
            return answerUrl;
        }

        public void setAnswerUrl(String answerUrl) {
            this.answerUrl = answerUrl;
        }

        public String getAnswerLen() {
            return answerLen;
        }

        public void setAnswerLen(String answerLen) {
            this.answerLen = answerLen;
        }
    }

  /**
   * Serializable so that the enclosing card, which holds one of these in user, can be serialized;
   * without it, writing a card with a non-null user would throw.
   */
  public static class UserEntity implements Serializable {

            @SerializedName("userid")
            private String userid;//用户ID

            @SerializedName("username")
            private String username;

            @SerializedName("nickname")
            private String nickname;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("gs")
            private String gs;
            @SerializedName("zy")
            private String zy;
            @SerializedName("groupid")
            private String groupid;
            @SerializedName("introduction")
            private String introduction;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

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

            public String getGroupid() {
                return groupid;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }
    }
}
