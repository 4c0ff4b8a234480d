/*
 * Holds the live page data in four lists plus an unread count string. Three of the lists use empty
 * subclasses of LectureRoomBean, which add no fields and only give each list its own element type.
 * The fourth list uses LiveJcBean, which declares its own fields, including a ppt list.
 */
package com.cynezo.app.newclassrooms.bean;

import com.cynezo.app.bean.LectureRoomBean;
import com.cynezo.app.other.bean.ACPpt;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The live page: lives running now, past lives, selected lives, previews and the unread message count.
 */
public class LiveBean implements Serializable {
    private List<LiveIngBean> live_ing;
    private List<PastLiveBean> past_live;
    private List<LiveJcBean> live_jc;
    private List<LivePreviewBean> live_preview;
    /**
     * message_number is text, so a caller needing a count must parse it and handle null or
     * non-numeric values.
     */
    private String message_number;

    public List<LiveIngBean> getLive_ing() {
        return live_ing;
    }

    public void setLive_ing(List<LiveIngBean> live_ing) {
        this.live_ing = live_ing;
    }

    public List<PastLiveBean> getPast_live() {
        return past_live;
    }

    public void setPast_live(List<PastLiveBean> past_live) {
        this.past_live = past_live;
    }

    public List<LiveJcBean> getLive_jc() {
        return live_jc;
    }

    public void setLive_jc(List<LiveJcBean> live_jc) {
        this.live_jc = live_jc;
    }

    public List<LivePreviewBean> getLive_preview() {
        return live_preview;
    }

    public void setLive_preview(List<LivePreviewBean> live_preview) {
        this.live_preview = live_preview;
    }

    public String getMessage_number() {
        return message_number;
    }

    public void setMessage_number(String message_number) {
        this.message_number = message_number;
    }

    /**
     * This subclass is empty, so a field added to LectureRoomBean appears in live_ing, past_live
     * and live_preview alike.
     */
    public static class LiveIngBean extends LectureRoomBean {
    }

    public static class PastLiveBean extends LectureRoomBean {
    }

    /**
     * Unlike the other three element types, this one does not extend LectureRoomBean, so a change
     * there does not reach it.
     */
    public static class LiveJcBean implements Serializable {
        private String is_collect;
        private String inputtime;
        /**
         * collect_num, listen_num and inputtime are text, so counting or sorting by them needs
         * parsing, with null and non-numeric values handled by the caller.
         */
        private String collect_num;
        private String live_id;
        private String thumb;
        private String title;
        private String typeid;
        private String listen_num;
        private String live_status;
        private String reg_link;
        private String description;
        /**
         * ppt is declared as ArrayList rather than List, so setPpt accepts only an ArrayList, and
         * a list built as another List type must be copied into one first.
         */
        private ArrayList<ACPpt> ppt;

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public String getLive_id() {
            return live_id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getListen_num() {
            return listen_num;
        }

        public void setListen_num(String listen_num) {
            this.listen_num = listen_num;
        }

        public String getLive_status() {
            return live_status;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public String getReg_link() {
            return reg_link;
        }

        public void setReg_link(String reg_link) {
            this.reg_link = reg_link;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public ArrayList<ACPpt> getPpt() {
            return ppt;
        }

        public void setPpt(ArrayList<ACPpt> ppt) {
            this.ppt = ppt;
        }
    }

    /**
     * This is also an empty LectureRoomBean subclass, so preview entries can be told apart from
     * the others by type, e.g. with instanceof.
     */
    public static class LivePreviewBean extends LectureRoomBean {
    }
}
