package com.cynezo.app.newclassrooms.bean;

/**
 * Favourite counts per category, one string each as received. A category never set stays null, so
 * null-check and parse before showing or summing.
 */
public class ColleectionBean {
    private String course_count;  //课程收藏数量
    private String ask_count; //微问答收藏数量
    private String demand_count;  //项目贷收藏数量
    private String discuss_count; //访谈大厅收藏数量
    private String news_count;  //政策速递收藏数量
    private String dis_count; //专属访谈收藏数量
    private String act_count;  //活动收藏数量
    /**
     * live_count and lecture_collection are held as strings like the fields above.
     */
    private String live_count;
    private String lecture_collection;

    public String getLecture_collection() {
        return lecture_collection;
    }

    public void setLecture_collection(String lecture_collection) {
        this.lecture_collection = lecture_collection;
    }

    public String getCourse_count() {
        return course_count;
    }

    public void setCourse_count(String course_count) {
        this.course_count = course_count;
    }

    public String getAsk_count() {
        return ask_count;
    }

    public void setAsk_count(String ask_count) {
        this.ask_count = ask_count;
    }

    public String getDemand_count() {
        return demand_count;
    }

    public void setDemand_count(String demand_count) {
        this.demand_count = demand_count;
    }

    public String getDiscuss_count() {
        return discuss_count;
    }

    public void setDiscuss_count(String discuss_count) {
        this.discuss_count = discuss_count;
    }

    public String getNews_count() {
        return news_count;
    }

    public void setNews_count(String news_count) {
        this.news_count = news_count;
    }

    public String getDis_count() {
        return dis_count;
    }

    public void setDis_count(String dis_count) {
        this.dis_count = dis_count;
    }

    public String getAct_count() {
        return act_count;
    }

    public void setAct_count(String act_count) {
        this.act_count = act_count;
    }

    public String getLive_count() {
        return live_count;
    }

    public void setLive_count(String live_count) {
        this.live_count = live_count;
    }
}
