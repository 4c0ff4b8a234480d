/*
 * Gson model for an expert-side response. It combines two answer lists, the adviser list and
 * nested recommendations with the same six popular, solved and lecture lists as ClassRoomCioBean,
 * here under keys without a suffix. Answers come in two element types: SolveQuesBean for
 * "solved_answer" and ClassRoomItemDataBean for "resolved_answer". Recommendations are a list of
 * lists of the nested RecommendBean, so that JSON value must be an array of arrays. Every field is
 * set only by Gson or a setter, and an absent key leaves its field null.
 */
package com.cynezo.app.improve.bean.classroom;

import com.cynezo.app.newclassrooms.bean.SolveQuesBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassRoomExpertBean implements Serializable {
    
/**
 * The element type differs from the "resolved_answer" list below even though both hold answers, so
 * the two cannot be merged into one list without converting entries.
 */
@SerializedName("solved_answer")
private List<SolveQuesBean> solvedAnswerList;
    public List<SolveQuesBean> getSolvedAnswerList() {
        return solvedAnswerList;
    }
    
    public void setSolvedAnswerList(List<SolveQuesBean> solvedAnswerList) {
        this.solvedAnswerList = solvedAnswerList;
    }
    
    /**
     * 解决问答 专家
     */
    @SerializedName("resolved_answer")
    private List<ClassRoomItemDataBean> expertResolvedAnswerList;
    
    
    /**
     * Entries compare equal by their "id" value alone, through ClassRoomItemDataBean.equals, so a
     * list lookup by contains or indexOf matches on id.
     */
    public List<ClassRoomItemDataBean> getExpertResolvedAnswerList() {
        return expertResolvedAnswerList;
    }
    
    public void setExpertResolvedAnswerList(
            List<ClassRoomItemDataBean> expertResolvedAnswerList) {
        this.expertResolvedAnswerList = expertResolvedAnswerList;
    }
    
    /*推荐人*/
    @SerializedName("adviser")
    private List<AdviseBean> adviser;
    
    public List<AdviseBean> getAdviser() {
        return adviser;
    }
    
    public void setAdviser(List<AdviseBean> adviser) {
        this.adviser = adviser;
    }
    
    /*专家偶像*/
    @SerializedName("recommend")
    private List<List<RecommendBean>> recommend;
    
    /**
     * Both levels keep the JSON array order: "recommend":[[{..},{..}],[{..}]] yields an outer list
     * of size 2 whose inner lists have sizes 2 and 1.
     */
    public List<List<RecommendBean>> getRecommend() {
        return recommend;
    }
    
    public void setRecommend(List<List<RecommendBean>> recommend) {
        this.recommend = recommend;
    }
    
    
    public static class RecommendBean implements Serializable{
        private String avatar;
        
        private String groupid;
        
        private String userid;
        
        public String getUserid() {
            return userid;
        }
        
        public void setUserid(String userid) {
            this.userid = userid;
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
     * These six lists match those of ClassRoomCioBean and ClassRoomTeacherBean but use unsuffixed
     * keys, for example "past_lecture" instead of "past_lecture_cio", so JSON shaped for those
     * classes leaves these fields null.
     */
    @SerializedName("hot_experts")
    private List<ClassRoomUserBean> hotExpertList;
    
    @SerializedName("hot_ques_experts")
    private List<ClassRoomItemDataBean> hotExpertQuesList;
    
    @SerializedName("solve_ques_experts")
    private List<ClassRoomItemDataBean> expertHadWorkQuesList;
    
    @SerializedName("past_lecture")
    private List<ClassRoomLectureBean> pastLectureList;
    
    @SerializedName("soon_lecture")
    private List<ClassRoomLectureBean> soonLectureList;
    
    @SerializedName("begin_lecture")
    private List<ClassRoomLectureBean> beginLectureList;
    
    
    public List<ClassRoomUserBean> getHotExpertList() {
        return hotExpertList;
    }
    
    public void setHotExpertList(
            List<ClassRoomUserBean> hotExpertList) {
        this.hotExpertList = hotExpertList;
    }
    
    public List<ClassRoomItemDataBean> getHotExpertQuesList() {
        return hotExpertQuesList;
    }
    
    public void setHotExpertQuesList(
            List<ClassRoomItemDataBean> hotExpertQuesList) {
        this.hotExpertQuesList = hotExpertQuesList;
    }
    
    public List<ClassRoomItemDataBean> getExpertHadWorkQuesList() {
        return expertHadWorkQuesList;
    }
    
    public void setExpertHadWorkQuesList(
            List<ClassRoomItemDataBean> expertHadWorkQuesList) {
        this.expertHadWorkQuesList = expertHadWorkQuesList;
    }
    
    public List<ClassRoomLectureBean> getPastLectureList() {
        return pastLectureList;
    }
    
    public void setPastLectureList(
            List<ClassRoomLectureBean> pastLectureList) {
        this.pastLectureList = pastLectureList;
    }
    
    public List<ClassRoomLectureBean> getSoonLectureList() {
        return soonLectureList;
    }
    
    public void setSoonLectureList(
            List<ClassRoomLectureBean> soonLectureList) {
        this.soonLectureList = soonLectureList;
    }
    
    public List<ClassRoomLectureBean> getBeginLectureList() {
        return beginLectureList;
    }
    
    public void setBeginLectureList(
            List<ClassRoomLectureBean> beginLectureList) {
        this.beginLectureList = beginLectureList;
    }
    
    /**
     * Only the six shared lists appear; solvedAnswerList, expertResolvedAnswerList, adviser and
     * recommend are left out of the string.
     */
    @Override
    public String toString() {
        return "ClassRoomExpertBean{" +
                "hotExpertList=" + hotExpertList +
                ", hotExpertQuesList=" + hotExpertQuesList +
                ", expertHadWorkQuesList=" + expertHadWorkQuesList +
                ", pastLectureList=" + pastLectureList +
                ", soonLectureList=" + soonLectureList +
                ", beginLectureList=" + beginLectureList +
                '}';
    }
}
