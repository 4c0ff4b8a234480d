/*
 * Holds one reply in a discussion: the author's avatar, nickname, company and job, the reply text
 * and date, an optional voice clip url with its length, and ids tying it to a discussion,
 * contract, group and company. Every field except playing is a String, so numeric values such as
 * url_len or the ids must be parsed by whoever reads them. playing is a plain boolean. It starts
 * false and changes only through setPlaying.
 */
package com.cynezo.app.bean;

public class ReplyInfoBean {
    /**
     * No constructor sets this flag, so Java's default makes each new reply start as not playing.
     */
    private boolean playing ;
    /** 头像 **/
    private String avatar ;
    /**
     * A String like the other ids, and null until setCmy_id is called.
     */
    private String cmy_id ;
    /** 评论内容    */
    private String content ;
    /** 雇佣合同ID  */
    private String contract_id ;
    /** 讨论ID      */
    private String discuss_id ;
    /**
     * Null until setGroupid is called; no other code shown reads it.
     */
    private String groupid ;
    /** ID      */
    private String id ;
    /** 公司      */
    private String gs ;
    /** 昵称      */
    private String nickname ;
    /** 评论时间    */
    private String reply_date ;
    /** 语音信息    */
    private String url ;
    /** 语音时长    */
    private String url_len ;
    /** 用户ID     */
    private String userid ;
    /** 类型  */
    private String type ;
    /** 职业      */
    private String zy ;

    /**
     * Reports only the flag as last set; nothing here ties it to any playback.
     */
    public boolean isPlaying () {
        return playing ;
    }

    public void setPlaying (boolean playing) {
        this.playing = playing ;
    }

    public String getNickname () {
        return nickname ;
    }

    public void setNickname (String nickname) {
        this.nickname = nickname ;
    }

    public String getId () {
        return id ;
    }

    public void setId (String id) {
        this.id = id ;
    }

    public String getUserid () {
        return userid ;
    }

    public void setUserid (String userid) {
        this.userid = userid ;
    }

    public String getDiscuss_id () {
        return discuss_id ;
    }

    public void setDiscuss_id (String discuss_id) {
        this.discuss_id = discuss_id ;
    }

    public String getContent () {
        return content ;
    }

    public void setContent (String content) {
        this.content = content ;
    }

    public String getReply_date () {
        return reply_date ;
    }

    public void setReply_date (String reply_date) {
        this.reply_date = reply_date ;
    }

    public String getUrl () {
        return url ;
    }

    public void setUrl (String url) {
        this.url = url ;
    }

    /**
     * Returns the clip length as the stored text, or null if it was never set, so the caller must
     * handle both before converting it to a number.
     */
    public String getUrl_len () {
        return url_len ;
    }

    public void setUrl_len (String url_len) {
        this.url_len = url_len ;
    }

    public String getType () {
        return type ;
    }

    public void setType (String type) {
        this.type = type ;
    }

    public String getCmy_id () {
        return cmy_id ;
    }

    public void setCmy_id (String cmy_id) {
        this.cmy_id = cmy_id ;
    }

    public String getContract_id () {
        return contract_id ;
    }

    public void setContract_id (String contract_id) {
        this.contract_id = contract_id ;
    }

    public String getAvatar () {
        return avatar ;
    }

    public void setAvatar (String avatar) {
        this.avatar = avatar ;
    }

    public String getGroupid () {
        return groupid ;
    }

    public void setGroupid (String groupid) {
        this.groupid = groupid ;
    }

    public String getGs () {
        return gs ;
    }

    public void setGs (String gs) {
        this.gs = gs ;
    }

    public String getZy () {
        return zy ;
    }

    public void setZy (String zy) {
        this.zy = zy ;
    }
}
