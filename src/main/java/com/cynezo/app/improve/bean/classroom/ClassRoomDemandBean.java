/*
 * A Serializable answer for the classroom screen: a start flag, a consult_count and six lists
 * (answer, classroom_trailer, discuss_carousel, hot, microlecture and recommend). Five of the six
 * element types are static nested classes declared here. HotBean and MicrolectureBean only rename
 * MyDiscussQuesBean and AllLectureAddBean, so their fields come from those parents. Each list is
 * reached through its own getter and setter, with no checking, trimming or defaulting, so a list
 * that is never set stays null.
 */
package com.cynezo.app.improve.bean.classroom;

import com.cynezo.app.improve.adapter.classroom.bean.AllLectureAddBean;
import com.cynezo.app.newclassrooms.bean.MyDiscussQuesBean;
import java.io.Serializable;
import java.util.List;

public class ClassRoomDemandBean implements Serializable {
    /**
     * proseminar_is_start is a String rather than a boolean, so callers must compare its text, and
     * it reads null when never set.
     */
    private String proseminar_is_start;
    /**
     * consult_count is a primitive int that reads 0 when never set, so an unset count cannot be
     * told apart from a real zero.
     */
    private int consult_count;
    private List<ClassRoomItemDataBean> answer;
    /**
     * answer uses ClassRoomItemDataBean from this package. classroom_trailer, discuss_carousel and
     * recommend use the nested types below, and hot and microlecture take their fields from
     * classes in other packages.
     */
    private List<ClassroomTrailerBean> classroom_trailer;
    private List<DiscussCarouselBean> discuss_carousel;
    private List<HotBean> hot;
    private List<MicrolectureBean> microlecture;
    private List<RecommendBean> recommend;

    public String getProseminar_is_start() {
        return proseminar_is_start;
    }

    public void setProseminar_is_start(String proseminar_is_start) {
        this.proseminar_is_start = proseminar_is_start;
    }

    public int getConsult_count() {
        return consult_count;
    }

    public void setConsult_count(int consult_count) {
        this.consult_count = consult_count;
    }

    public List<ClassRoomItemDataBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<ClassRoomItemDataBean> answer) {
        this.answer = answer;
    }

    public List<ClassroomTrailerBean> getClassroom_trailer() {
        return classroom_trailer;
    }

    public void setClassroom_trailer(List<ClassroomTrailerBean> classroom_trailer) {
        this.classroom_trailer = classroom_trailer;
    }

    public List<DiscussCarouselBean> getDiscuss_carousel() {
        return discuss_carousel;
    }

    public void setDiscuss_carousel(List<DiscussCarouselBean> discuss_carousel) {
        this.discuss_carousel = discuss_carousel;
    }

    public List<HotBean> getHot() {
        return hot;
    }

    public void setHot(List<HotBean> hot) {
        this.hot = hot;
    }

    public List<MicrolectureBean> getMicrolecture() {
        return microlecture;
    }

    public void setMicrolecture(List<MicrolectureBean> microlecture) {
        this.microlecture = microlecture;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * ClassroomTrailerBean holds one item in several parallel forms: title and dis_title; image,
     * thumb and dis_img; and begin_time, begin_date and preview_date. None of these is derived
     * from another here, so each must be set on its own.
     */
    public static class ClassroomTrailerBean implements Serializable {
        private String id;
        /**
         * type is an int that reads 0 when unset, while foreshow_type is a String that reads null.
         * The two are separate fields and are not kept consistent here.
         */
        private int type;
        private String foreshow_type;
        private String title;
        private String dis_title;
        private String content;
        private String introduce;
        private String image;
        private String thumb;
        private String url;
        private String catid;
        /**
         * userid, nickname, avatar, gs and zy describe a person using Strings, as RecommendBean
         * does for its userid, nickname, gs and zy.
         */
        private String userid;
        private String nickname;
        private String avatar;
        private String gs;
        private String zy;
        /**
         * begin_time and begin_date are both kept as text and nothing converts between them here,
         * so a caller that needs one from the other must parse it itself.
         */
        private String begin_time;
        private String begin_date;
        private String preview_date;
        /**
         * group_id and room_name are plain strings stored next to stream_url and rtmp_url. Those
         * two URLs are independent fields with no link between them.
         */
        private String group_id;
        private String room_name;
        private String stream_url;
        private String rtmp_url;
        /**
         * is_guest is a String flag, so it is null when unset and must be compared as text.
         */
        private String is_guest;
        private String dis_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getForeshow_type() {
            return foreshow_type;
        }

        public void setForeshow_type(String foreshow_type) {
            this.foreshow_type = foreshow_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDis_title() {
            return dis_title;
        }

        public void setDis_title(String dis_title) {
            this.dis_title = dis_title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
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

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getBegin_date() {
            return begin_date;
        }

        public void setBegin_date(String begin_date) {
            this.begin_date = begin_date;
        }

        public String getPreview_date() {
            return preview_date;
        }

        public void setPreview_date(String preview_date) {
            this.preview_date = preview_date;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getStream_url() {
            return stream_url;
        }

        public void setStream_url(String stream_url) {
            this.stream_url = stream_url;
        }

        public String getRtmp_url() {
            return rtmp_url;
        }

        public void setRtmp_url(String rtmp_url) {
            this.rtmp_url = rtmp_url;
        }

        public String getIs_guest() {
            return is_guest;
        }

        public void setIs_guest(String is_guest) {
            this.is_guest = is_guest;
        }

        public String getDis_img() {
            return dis_img;
        }

        public void setDis_img(String dis_img) {
            this.dis_img = dis_img;
        }
    }

    /**
     * DiscussCarouselBean keeps only an id and a dis_img, two names that ClassroomTrailerBean also
     * has.
     */
    public static class DiscussCarouselBean implements Serializable {
        private String id;
        private String dis_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDis_img() {
            return dis_img;
        }

        public void setDis_img(String dis_img) {
            this.dis_img = dis_img;
        }
    }

    /**
     * HotBean adds nothing to MyDiscussQuesBean, so the hot list's items carry exactly the
     * parent's members.
     */
    public static class HotBean extends MyDiscussQuesBean {
    }

    /**
     * MicrolectureBean likewise adds nothing to AllLectureAddBean.
     */
    public static class MicrolectureBean extends AllLectureAddBean {
    }

    /**
     * RecommendBean is a small person record whose fields are all Strings, including userid and
     * groupid, plus recommend_img for its image. A missing field stays null, and nothing here
     * falls back from nickname to another name.
     */
    public static class RecommendBean implements Serializable {
        private String userid;
        private String nickname;
        private String groupid;
        private String gs;
        private String zy;
        private String recommend_img;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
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

        public String getRecommend_img() {
            return recommend_img;
        }

        public void setRecommend_img(String recommend_img) {
            this.recommend_img = recommend_img;
        }
    }
}
