/*
 * Holds one question record as mapped by Gson. @SerializedName binds each JSON key to a field, and
 * fields without it, such as answer_type, nickname, gs and zy, bind by their own names. All scalar
 * values, counts and flags included, are kept as Strings, so callers must parse them themselves.
 * Asker and answerer details arrive as lists of the nested AskInfoBean and AnswerInfoBean, which
 * are also Serializable so they can be Java-serialized with the outer object. Fields are public
 * and also have getters and setters, so both routes read and write the same state.
 */
package com.cynezo.app.improve.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UnAnswerQuestion implements Serializable{

    @SerializedName("id")
    public String id;
    /**
     * The annotation keeps the JSON key ask_id while the field is named askId. Renaming the field
     * leaves the key unchanged, but editing the string breaks the mapping.
     */
    @SerializedName("ask_id")
    public String askId;
    @SerializedName("ask_desc")
    public String askDesc;
    @SerializedName("ask_points")
    public String askPoints;
    @SerializedName("ask_time")
    public String askTime;
    @SerializedName("answer_id")
    public String answerId;
    /**
     * Counts such as listen_num and collect_count stay Strings, so a missing key yields null
     * rather than 0.
     */
    @SerializedName("listen_num")
    public String listenNum;
    /**
     * is_collect is kept as a String flag, and nothing in this class interprets its values.
     */
    @SerializedName("is_collect")
    public String isCollect;
    @SerializedName("collect_count")
    public String collectCount;

    /**
     * Gson fills this list with AskInfoBean instances from a JSON array. A missing key leaves the
     * list null rather than empty.
     */
    @SerializedName("ask_info")
    public List<AskInfoBean> askInfo;
    @SerializedName("answer_info")
    public List<AnswerInfoBean> answerInfo;
    public String answer_type;

    @SerializedName("cmy_type")
    public String cmy_type;
    @SerializedName("contract_id")
    public String contract_id;

    @SerializedName("is_read")
    public String is_read;

    /**
     * Held as one String, not a list, and nothing here splits it.
     */
    @SerializedName("identity_list")
    public String identity_list;

    public String getCmy_type() {
        return cmy_type;
    }

    public void setCmy_type(String cmy_type) {
        this.cmy_type = cmy_type;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(String answer_type) {
        this.answer_type = answer_type;
    }

    public String getIdentity_list() {
        return identity_list;
    }

    public void setIdentity_list(String identity_list) {
        this.identity_list = identity_list;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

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

    public String getListenNum() {
        return listenNum;
    }

    public void setListenNum(String listenNum) {
        this.listenNum = listenNum;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * Returns the list itself, so changes made through it affect this object.
     */
    public List<AskInfoBean> getAskInfo() {
        return askInfo;
    }

    public void setAskInfo(List<AskInfoBean> askInfo) {
        this.askInfo = askInfo;
    }

    /**
     * One asker entry. nickname, gs and zy have no annotation and bind by field name, while the
     * rest name their keys explicitly. It keeps Object.toString, so it prints in the default
     * class-and-hash form.
     */
    public static class AskInfoBean implements Serializable{
        public String nickname;
        @SerializedName("userid")
        public String userid;
        @SerializedName("username")
        public String username;
        @SerializedName("avatar")
        public String avatar;
        public String gs;
        public String zy;

        @SerializedName("groupid")
        public String groupid;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }
    }

    public List<AnswerInfoBean> getAnswerInfo() {
        return answerInfo;
    }

    public void setAnswerInfo(List<AnswerInfoBean> answerInfo) {
        this.answerInfo = answerInfo;
    }

    public static class AnswerInfoBean implements Serializable{

        @SerializedName("gs")
        public String gs;
        @SerializedName("zy")
        public String zy;
        @SerializedName("groupid")
        public String groupid;

        @SerializedName("userid")
        public String userid;
        @SerializedName("username")
        public String username;
        @SerializedName("avatar")
        public String avatar;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }
    }

    /**
     * Lists only the core question fields and leaves out answer_type, cmy_type, contract_id,
     * is_read and identity_list. The lists print through List.toString. Because the nested beans
     * keep Object.toString, each entry shows as class name and hash, not its contents.
     */
    @Override
    public String toString() {
        return "UnAnswerQuestion{" +
                "id='" + id + '\'' +
                ", askId='" + askId + '\'' +
                ", askDesc='" + askDesc + '\'' +
                ", askPoints='" + askPoints + '\'' +
                ", askTime='" + askTime + '\'' +
                ", answerId='" + answerId + '\'' +
                ", listenNum='" + listenNum + '\'' +
                ", isCollect='" + isCollect + '\'' +
                ", collectCount='" + collectCount + '\'' +
                ", askInfo=" + askInfo +
                ", answerInfo=" + answerInfo +
                '}';
    }
}
