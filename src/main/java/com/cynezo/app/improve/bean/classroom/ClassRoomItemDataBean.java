/*
 * Gson model for one question-and-answer item. It holds asker details, answer fields (url, length,
 * status, time), purchase and collect flags, counts, and the lists of asking and answering users.
 * Identity rests on the "id" value alone: equals and hashCode both read exportHotId, so lists and
 * sets treat two entries with the same id as one whatever their other fields. The playing flag is
 * a plain boolean set through setPlaying and is ignored by equals, hashCode and toString.
 */
package com.cynezo.app.improve.bean.classroom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassRoomItemDataBean implements Serializable {
@SerializedName("contract_id")
private String contract_id;	//合同id

private String collect_id;	//收藏id

@SerializedName("org_id")
private String org_id;	//专家和CIO id


public String getContract_id() {
	return contract_id;
}

public void setContract_id(String contract_id) {
	this.contract_id = contract_id;
}

public String getCollect_id() {
	return collect_id;
}

public void setCollect_id(String collect_id) {
	this.collect_id = collect_id;
}

public String getOrg_id() {
	return org_id;
}

public void setOrg_id(String org_id) {
	this.org_id = org_id;
}

/**
 * Not part of toString, equals or hashCode, so flipping it leaves an item's identity unchanged,
 * even while the item sits in a HashSet.
 */
private boolean playing;
public boolean isPlaying() {
	return playing;
}

public void setPlaying(boolean playing) {
	this.playing = playing;
}
    
    
    /**
     * Sole input to equals and hashCode. It must be non-null before an item is compared or hashed,
     * since both call methods on it directly.
     */
    @SerializedName("id")
    private String exportHotId;
    @SerializedName("ask_id")
    private String askId;
    
    @SerializedName("ask_desc")
    private String askDesc;
    
    /**
     * Parsed as a number while answer_time stays a string; a non-numeric string value here makes
     * Gson fail the whole parse.
     */
    @SerializedName("ask_time")
    private long askTime;
    
    @SerializedName("avatar")
    private String avatarHeadImage;
    
    @SerializedName("ask_points")
    private int askPoints;
    
    @SerializedName("answer_id")
    private String answerId;
    
    
    @SerializedName("answer_url")
    private String answerUrl;
    
    /**
     * Kept as a string, so a value such as "60" has to be parsed by the caller before any
     * arithmetic.
     */
    @SerializedName("answer_len")
    private String answerLen;
    
    @SerializedName("answer_status")
    private int answerStatus;
    
    @SerializedName("answer_time")
    private String answerTime;
    
    @SerializedName("answer_ava")
    private String answerAva;
    
    @SerializedName("list_order")
    private String listOrder;
    
    @SerializedName("listen_num")
    private int listenerNum;
    
    /**
     * Gson binds by field name, so the isBuy and setBuy accessor names do not affect parsing; the
     * JSON key must still be "is_buy".
     */
    @SerializedName("is_buy")
    private boolean isBuy;
    
    /**
     * Named classX because class is a reserved word in Java; the annotation maps it to the "class"
     * key. It has no getter or setter and does not appear in toString.
     */
    @SerializedName("class")
    private String classX;
    
    @SerializedName("collect_count")
    private int collectCount;
    
    
    
    @SerializedName("is_collect")
    private boolean isCollect;
    
    
    /**
     * Both user lists are JSON arrays of ClassRoomUserBean; a missing key leaves the list null
     * rather than empty.
     */
    @SerializedName("ask_info")
    private List<ClassRoomUserBean> askBeanList;
    
    @SerializedName("answer_info")
    private List<ClassRoomUserBean> ansUserBeanList;
    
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
    
    public String getAnswerLen() {
        return answerLen;
    }
    
    public void setAnswerLen(String answerLen) {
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
    
    public String getAnswerAva() {
        return answerAva;
    }
    
    public void setAnswerAva(String answerAva) {
        this.answerAva = answerAva;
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
    
    public void setAskBeanList(
            List<ClassRoomUserBean> askBeanList) {
        this.askBeanList = askBeanList;
    }
    
    public List<ClassRoomUserBean> getAnsUserBeanList() {
        return ansUserBeanList;
    }
    
    public void setAnsUserBeanList(
            List<ClassRoomUserBean> ansUserBeanList) {
        this.ansUserBeanList = ansUserBeanList;
    }
    
    /**
     * A reference to the same object returns true at once. Any object that is not a
     * ClassRoomItemDataBean, including null, is unequal because instanceof is false for null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ClassRoomItemDataBean)) {
            return false;
        } else {
            ClassRoomItemDataBean userBean = (ClassRoomItemDataBean) obj;
            // Compares ids only: two items whose ids are both "7" are equal even if askDesc,
            // answerUrl or the flags differ.
            return getExportHotId().equals(userBean.getExportHotId());
        }
    }
    
    /**
     * Consistent with equals because both read the same id. The hash changes if setExportHotId is
     * called, so an item's id should not change while it is a HashSet member or a HashMap key.
     */
    @Override
    public int hashCode() {
        return getExportHotId().hashCode();
    }
    
    /**
     * Leaves out contract_id, collect_id, org_id, answerAva, classX and playing.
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
