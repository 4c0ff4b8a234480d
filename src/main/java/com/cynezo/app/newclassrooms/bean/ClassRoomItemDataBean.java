package com.cynezo.app.newclassrooms.bean;

import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassRoomItemDataBean implements Serializable {

    /**
     * Read from the "id" key. This field alone decides equals and hashCode.
     */
    @SerializedName(value = "id")
    private String exportHotId;
    @SerializedName(value = "ask_id")
    private String askId;
    @SerializedName(value = "ask_desc")
    private String askDesc;
    /**
     * askTime is a long, while answerTime below stays a raw string; the two are not
     * interchangeable.
     */
    @SerializedName(value = "ask_time")
    private long askTime;
    @SerializedName(value = "avatar")
    private String avatarHeadImage;
    @SerializedName(value = "ask_points")
    private int askPoints;
    @SerializedName(value = "answer_id")
    private String answerId;
    @SerializedName(value = "answer_url")
    private String answerUrl;
    @SerializedName(value = "answer_len")
    private int answerLen;
    @SerializedName(value = "answer_status")
    private int answerStatus;
    @SerializedName(value = "answer_time")
    private String answerTime;
    @SerializedName(value = "list_order")
    private String listOrder;
    @SerializedName(value = "listen_num")
    private int listenerNum;
    @SerializedName(value = "is_buy")
    private boolean isBuy;
    @SerializedName(value = "collect_count")
    private int collectCount;
    @SerializedName(value = "is_collect")
    private boolean isCollect;

    /**
     * Local playback state, left out of equals, hashCode and toString. Toggling it never changes a
     * bean's identity in sets or list lookups.
     */
    private boolean playing;        //音频是否正在播放

    @SerializedName(value = "ask_info")
    private List<ClassRoomUserBean> askBeanList;
    @SerializedName(value = "answer_info")
    private List<ClassRoomUserBean> ansUserBeanList;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getExportHotId() {
        return exportHotId;
    }

    public void setExportHotId(String exportHotId) {
        this.exportHotId = exportHotId;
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

    public long getAskTime() {
        return askTime;
    }

    public void setAskTime(long askTime) {
        this.askTime = askTime;
    }

    public String getAvatarHeadImage() {
        return avatarHeadImage;
    }

    public void setAvatarHeadImage(String avatarHeadImage) {
        this.avatarHeadImage = avatarHeadImage;
    }

    public int getAskPoints() {
        return askPoints;
    }

    public void setAskPoints(int askPoints) {
        this.askPoints = askPoints;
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

    public int getAnswerLen() {
        return answerLen;
    }

    public void setAnswerLen(int answerLen) {
        this.answerLen = answerLen;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public String getListOrder() {
        return listOrder;
    }

    public void setListOrder(String listOrder) {
        this.listOrder = listOrder;
    }

    public int getListenerNum() {
        return listenerNum;
    }

    public void setListenerNum(int listenerNum) {
        this.listenerNum = listenerNum;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public List<ClassRoomUserBean> getAskBeanList() {
        return askBeanList;
    }

    public void setAskBeanList(List<ClassRoomUserBean> askBeanList) {
        this.askBeanList = askBeanList;
    }

    public List<ClassRoomUserBean> getAnsUserBeanList() {
        return ansUserBeanList;
    }

    public void setAnsUserBeanList(List<ClassRoomUserBean> ansUserBeanList) {
        this.ansUserBeanList = ansUserBeanList;
    }

    /**
     * Two beans are equal when their ids match, whatever the other fields hold. A refreshed copy
     * of an entry therefore finds or replaces the old one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this==obj)
            return true;
        if (!(obj instanceof ClassRoomItemDataBean)) {
            return false;
        }
        ClassRoomItemDataBean bean = (ClassRoomItemDataBean) obj;
        // Requires a non-null id on this bean. The other bean's id may be null, and then the two
        // compare unequal.
        return this.getExportHotId().equals(bean.getExportHotId());
    }

    @Override
    public int hashCode() {
        // Matches equals: hashing only the id keeps equal beans in the same bucket. It also needs
        // a non-null id.
        return this.getExportHotId().hashCode();
    }

    /**
     * Lists every field except playing.
     */
    @Override
    public String toString() {
        return "ClassRoomItemDataBean{" +
                "exportHotId='" + exportHotId + '\'' +
                ", askId='" + askId + '\'' +
                ", askDesc='" + askDesc + '\'' +
                ", askTime=" + askTime +
                ", avatarHeadImage='" + avatarHeadImage + '\'' +
                ", askPoints=" + askPoints +
                ", answerId='" + answerId + '\'' +
                ", answerUrl='" + answerUrl + '\'' +
                ", answerLen=" + answerLen +
                ", answerStatus=" + answerStatus +
                ", answerTime='" + answerTime + '\'' +
                ", listOrder='" + listOrder + '\'' +
                ", listenerNum=" + listenerNum +
                ", isBuy=" + isBuy +
                ", collectCount=" + collectCount +
                ", isCollect=" + isCollect +
                ", askBeanList=" + askBeanList +
                ", ansUserBeanList=" + ansUserBeanList +
                '}';
    }
}
