/*
 * Serializable data for the organisation square. org_list holds OrgListBean entries, which
 * SchAdapter binds. dynamic_data holds DynamicDataBean posts, each carrying author, text, media,
 * share fields and two nested lists. Every getter and setter only reads or writes its field, and
 * every scalar field is a String.
 */
package com.cynezo.app.origanzition.bean;

import java.io.Serializable;
import java.util.List;

public class SquarListBean implements Serializable {
    /**
     * SchAdapter.setOrg_list takes this element type and turns a null list into an empty one.
     */
    private List<OrgListBean> org_list;
    /**
     * Null until set; nothing here turns a missing list into an empty one.
     */
    private List<DynamicDataBean> dynamic_data;

    public List<OrgListBean> getOrg_list() {
        return org_list;
    }

    public void setOrg_list(List<OrgListBean> org_list) {
        this.org_list = org_list;
    }

    public List<DynamicDataBean> getDynamic_data() {
        return dynamic_data;
    }

    public void setDynamic_data(List<DynamicDataBean> dynamic_data) {
        this.dynamic_data = dynamic_data;
    }

    /**
     * SchAdapter shows title and image and opens the organisation by org_id on click.
     */
    public static class OrgListBean implements Serializable {
        private String org_id;
        private String title;
        private String image;

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * One post. Which optional groups (data_url, file_url, share_*, answer_*) are filled is not
     * decided in this class, so any field may be null.
     */
    public static class DynamicDataBean implements Serializable {
        private String id;
        /**
         * The post type is free text; no constants or checks are defined here.
         */
        private String type;
        private String org_id;
        private String org_title;
        private String userid;
        private String nickname;
        private String avatar;
        private String title;
        /**
         * The time is kept as text, unparsed.
         */
        private String add_time;
        /**
         * Apart from the two nested lists, this is the only multi-valued field.
         */
        private List<String> data_url;
        /**
         * A single file address, separate from the data_url list.
         */
        private String file_url;
        /**
         * The three share fields form one group; each is set on its own and may be null.
         */
        private String share_id;
        private String share_title;
        private String share_image;
        /**
         * The answer fields are both strings, so answer_len must be parsed before any numeric use.
         */
        private String answer_avatar;
        private String answer_len;
        /**
         * A string flag, not a boolean.
         */
        private String is_fabulous;
        /**
         * Each entry holds only a userid and a nickname.
         */
        private List<FabulousListBean> fabulous_list;
        /**
         * Entries use the key org_comment_id, the same key OrgCommentPopActivity reads from its
         * post response.
         */
        private List<CommentListBean> comment_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_title() {
            return org_title;
        }

        public void setOrg_title(String org_title) {
            this.org_title = org_title;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public List<String> getData_url() {
            return data_url;
        }

        public void setData_url(List<String> data_url) {
            this.data_url = data_url;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getShare_id() {
            return share_id;
        }

        public void setShare_id(String share_id) {
            this.share_id = share_id;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getAnswer_avatar() {
            return answer_avatar;
        }

        public void setAnswer_avatar(String answer_avatar) {
            this.answer_avatar = answer_avatar;
        }

        public String getAnswer_len() {
            return answer_len;
        }

        public void setAnswer_len(String answer_len) {
            this.answer_len = answer_len;
        }

        public String getIs_fabulous() {
            return is_fabulous;
        }

        public void setIs_fabulous(String is_fabulous) {
            this.is_fabulous = is_fabulous;
        }

        public List<FabulousListBean> getFabulous_list() {
            return fabulous_list;
        }

        public void setFabulous_list(List<FabulousListBean> fabulous_list) {
            this.fabulous_list = fabulous_list;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * Two strings per entry, userid and nickname.
         */
        public static class FabulousListBean implements Serializable {
            private String userid;
            private String nickname;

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
        }

        /**
         * One comment in a post. Every field is a string, and the commenter and the replied-to
         * user each have their own id field.
         */
        public static class CommentListBean implements Serializable {
            private String org_comment_id;
            private String type;
            private String content;
            private String comment_userid;
            /**
             * OrgCommentPopActivity sends a "reply_userid" parameter only when type is "3".
             */
            private String reply_userid;
            private String nickname;
            /**
             * A second nickname field kept next to nickname; nothing here links either one to a
             * specific user id.
             */
            private String nickname_two;

            public String getOrg_comment_id() {
                return org_comment_id;
            }

            public void setOrg_comment_id(String org_comment_id) {
                this.org_comment_id = org_comment_id;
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

            public String getComment_userid() {
                return comment_userid;
            }

            public void setComment_userid(String comment_userid) {
                this.comment_userid = comment_userid;
            }

            public String getReply_userid() {
                return reply_userid;
            }

            public void setReply_userid(String reply_userid) {
                this.reply_userid = reply_userid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getNickname_two() {
                return nickname_two;
            }

            public void setNickname_two(String nickname_two) {
                this.nickname_two = nickname_two;
            }
        }
    }
}
