/*
 * Holds one contract page: a header object and four lists, for lectures, members, advisers and
 * notices, each element type a nested static class. All values are strings or lists held without
 * checks, so every field is null until set. AdviserListBean is also the base of CounselorBean,
 * which adds nothing, so changing its fields changes both.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A contract or campus page: header, lectures, members and advisers.
 */
public class MyContractBean implements Serializable {
    /**
     * header_infos is a single object, not a list, so a missing header shows up as null rather
     * than as an empty list.
     */
    private HeaderInfosBean header_infos;
    private List<LectureInfosBean> lecture_infos;
    private List<MemberInfosBean> member_infos;
    private List<AdviserListBean> adviser_list;
    private List<NoticeBean> notice;

    public HeaderInfosBean getHeader_infos() {
        return header_infos;
    }

    public void setHeader_infos(HeaderInfosBean header_infos) {
        this.header_infos = header_infos;
    }

    public List<LectureInfosBean> getLecture_infos() {
        return lecture_infos;
    }

    public void setLecture_infos(List<LectureInfosBean> lecture_infos) {
        this.lecture_infos = lecture_infos;
    }

    public List<MemberInfosBean> getMember_infos() {
        return member_infos;
    }

    public void setMember_infos(List<MemberInfosBean> member_infos) {
        this.member_infos = member_infos;
    }

    public List<AdviserListBean> getAdviser_list() {
        return adviser_list;
    }

    public void setAdviser_list(List<AdviserListBean> adviser_list) {
        this.adviser_list = adviser_list;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public static class HeaderInfosBean implements Serializable {
        private String userid;
        /**
         * staff_avatar holds plain strings rather than objects, so each element is one avatar
         * value with no user id attached, and the list may be null or empty.
         */
        private List<String> staff_avatar;
        /**
         * cmy_background, contract_name, cmy_name and contract_desc are separate strings; nothing
         * here ties them together or checks that they are set.
         */
        private String cmy_background;
        private String contract_name;
        private String cmy_name;
        private String contract_desc;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public List<String> getStaff_avatar() {
            return staff_avatar;
        }

        public void setStaff_avatar(List<String> staff_avatar) {
            this.staff_avatar = staff_avatar;
        }

        public String getCmy_background() {
            return cmy_background;
        }

        public void setCmy_background(String cmy_background) {
            this.cmy_background = cmy_background;
        }

        public String getContract_name() {
            return contract_name;
        }

        public void setContract_name(String contract_name) {
            this.contract_name = contract_name;
        }

        public String getCmy_name() {
            return cmy_name;
        }

        public void setCmy_name(String cmy_name) {
            this.cmy_name = cmy_name;
        }

        public String getContract_desc() {
            return contract_desc;
        }

        public void setContract_desc(String contract_desc) {
            this.contract_desc = contract_desc;
        }
    }

    /**
     * A lecture entry carries avatar, nickname, gs and zy strings next to its title and
     * begin_time, each copy held per entry.
     */
    public static class LectureInfosBean implements Serializable {
        private String avatar;
        private String title;
        private String nickname;
        private String gs;
        private String zy;
        /**
         * begin_time is text whose format this class does not fix, so a display must parse it and
         * handle null.
         */
        private String begin_time;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }
    }

    /**
     * A member is reduced to avatar, groupid and userid; groupid is text, so comparing it needs
     * equals, not ==.
     */
    public static class MemberInfosBean implements Serializable {
        private String avatar;
        private String groupid;
        private String userid;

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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

    /**
     * No serialVersionUID is declared here or in the other classes, so Java computes one from the
     * class structure, and adding, removing or renaming a field makes earlier serialized copies
     * fail to restore with InvalidClassException.
     */
    public static class AdviserListBean implements Serializable {
        private String id;
        private String userid;
        private String ldentity;
        private String groupid;
        private String avatar;
        private String nickname;
        private String gs;
        /**
         * gs and zy share names with the LectureInfosBean fields but are separate copies, so
         * setting one does not change the other.
         */
        private String zy;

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

        public String getLdentity() {
            return ldentity;
        }

        public void setLdentity(String ldentity) {
            this.ldentity = ldentity;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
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
    }

    /**
     * A notice entry whose notice_id, type and content are all strings, so a type check must use
     * equals on text.
     */
    public static class NoticeBean implements Serializable {
        private String notice_id;
        private String type;
        private String content;

        public String getNotice_id() {
            return notice_id;
        }

        public void setNotice_id(String notice_id) {
            this.notice_id = notice_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
