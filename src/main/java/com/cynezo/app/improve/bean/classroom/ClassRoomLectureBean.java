/*
 * Holds one lecture record that Gson fills from the JSON keys named in @SerializedName, and offers
 * static builders that turn its resource list into chat-room EMMessage objects. Each builder reads
 * lectureContentList from the front and adds one received message per non-null item it visits; the
 * past-show builders also skip items whose type is empty. The sender is the literal "host_avatar",
 * the lecturer id or the item's own user id, chosen by the builder and the item's index. The
 * past-show builders map item types 1 to 4 to text, image, voice and file bodies and name local
 * files under getTempDirPath(). They hand voice downloads to FileDownUtil on a single-thread
 * executor that the call creates and shuts down before returning, while the current-show builders
 * create text-type messages only.
 */
package com.cynezo.app.improve.bean.classroom;

import android.text.TextUtils;

import com.cynezo.app.AppContext;
import com.cynezo.app.company.bean.ComLogoBean;
import com.cynezo.app.util.FileDownUtil;
import com.google.gson.annotations.SerializedName;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClassRoomLectureBean implements Serializable {
    @SerializedName("id")
    private String id;//讲座记录id
    /**
     * Filled from the key lecture_id, while lectureId below is filled from lecturer_id; the
     * message builders read lectureId and id, not this field.
     */
    @SerializedName("lecture_id")
    private String lecturePageId;
    /**
     * Used by the builders as the sender id of lecturer messages and as the prefix of local image
     * and file names, e.g. L7_3.png for item 3 of lecturer L7.
     */
    @SerializedName("lecturer_id")
    private String lectureId;//讲师id
    @SerializedName("title")
    private String title;//标题
    @SerializedName("username")
    private String userName;//作者
    @SerializedName("avatar")
    private String avatarHeadImage;//作者头像
    @SerializedName("lecture_avatar")
    private String lectureHeadImage;//讲座主题图
    @SerializedName("presente_avatar")
    private String hostHeadImage;//主办方头像
    @SerializedName("gs")
    private String companyName;//公司名
    @SerializedName("zy")
    private String postName;//职位名
    @SerializedName("thumb")
    private String thumbImage;//缩略图
    @SerializedName("description")
    private String description;//描述
    @SerializedName("begin_time")
    private String beginTime;//开始时间
    @SerializedName("point")
    private String point;//分享过期时间
    @SerializedName("position")
    private String position;
    /**
     * Stored as the raw string from is_buy, not as a boolean.
     */
    @SerializedName("is_buy")
    private String isListen;//是否购买了讲座(默认是未购买)
    @SerializedName("listen_num")
    private String listenNum;//讲座收听人数
    @SerializedName("status")
    private String status;//讲座状态
    private String userid;//用户id
    /**
     * Each element is an ImageArr holding one image id and URL from image_arr.
     */
    @SerializedName("image_arr")
    private List<ImageArr> imageArr;
    /**
     * Parsed from the key ziyuan, and every static builder below reads this list; an item's index
     * feeds local file names and, in some builders, the choice of sender.
     */
    @SerializedName("ziyuan")
    private List<ClassRoomResourceBean> lectureContentList;
    @SerializedName("contract_id")
    private String contract_id;//分享记录id
    private String max_id;
    @SerializedName("url")
    private String url;
    private String company_id;//分享人公司id
    @SerializedName("message")
    private String message;//提示文案
    /**
     * A primitive int, so it stays 0 when peo_number is missing from the JSON.
     */
    @SerializedName("peo_number")
    private int peoNumber;
    @SerializedName("project_id")
    private String project_id;//分享id
    /**
     * Unannotated like several fields below, so Gson reads it from the key isVipUser; it stays
     * false when that key is missing.
     */
    private boolean isVipUser;
    private String ex_id;//拓展id
    @SerializedName("discuss_id")
    private String discuss_id;//小组讨论ID
    @SerializedName("ppt")
    private String ppt;//分享PPT
    private String share_img;//分享图片url
    private String share_url;//分享文本URL
    @SerializedName("share_date")
    private String share_date;//分享发布时间
    private String introduce;//自己查询主页用户简介备注
    @SerializedName("company")
    private ArrayList<String> company;//自己查询主页用户公司简称备注
    @SerializedName("tz_url")
    private String tz_url;
    @SerializedName("discuss_type")
    private String discuss_type;//1:展示讨论2.推荐资料3.名人点评
    @SerializedName("collection")
    private String collection;//是否收藏过该内容(1:收藏过0.未收藏)
    @SerializedName("answer_count")
    private String answerCount;//评论和回复总数
    @SerializedName("is_rss")
    private String is_rss;//是否关注过
    @SerializedName("groupid")
    private String groupid;
    private List<ComLogoBean> logo;//公司logo集合
    @SerializedName("hx_id")
    private String hx_id;//环信ID
    /**
     * Named classX because class is a reserved word in Java and cannot be a field name; the
     * annotation maps it back to the JSON key class.
     */
    @SerializedName("class")
    private String classX;//(module:1123宿舍2故事墙3创客吧4头条)
    @SerializedName("nickname")
    private String nickname;//查询的用户昵称
    private String type;//招募详情(1:岗位2:项目(3:融资(招募详情（1.岗位2.项目，3.融资5沙龙详情)
    @SerializedName("cmy_id")
    private String cmy_id;//公司ID
    /**
     * Defaults to false; getPastShowInformInvest reads it directly to decide whether the item at
     * index 0 is sent as "host_avatar".
     */
    private boolean isProBp = false;
    private String is_org;//判断机构只能关注只能显示(0不显示关注1显示关注)
    public boolean isVipUser() {
        return isVipUser;
    }

    public String getType() {
        return type;
    }

    public void setVipUser(boolean vipUser) {
        isVipUser = vipUser;
    }

    public String getEx_id() {
        return ex_id;
    }

    public void setEx_id(String ex_id) {
        this.ex_id = ex_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getIs_org() {
        return is_org;
    }

    public void setIs_org(String is_org) {
        this.is_org = is_org;
    }

    public String getTz_url() {
        return tz_url;
    }

    public void setTz_url(String tz_url) {
        this.tz_url = tz_url;
    }

    public String getMax_id() {
        return max_id;
    }

    public void setMax_id(String max_id) {
        this.max_id = max_id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getIs_rss() {
        return is_rss;
    }

    public void setIs_rss(String is_rss) {
        this.is_rss = is_rss;
    }

    public String getDiscuss_type() {
        return discuss_type;
    }

    public void setDiscuss_type(String discuss_type) {
        this.discuss_type = discuss_type;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getPpt() {
        return ppt;
    }

    public void setPpt(String ppt) {
        this.ppt = ppt;
    }

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public List<ComLogoBean> getLogo() {
        return logo;
    }

    public void setLogo(List<ComLogoBean> logo) {
        this.logo = logo;
    }

    public ArrayList<String> getCompany() {
        return company;
    }

    public void setCompany(ArrayList<String> company) {
        this.company = company;
    }

    public String getDiscuss_id() {
        return discuss_id;
    }

    public void setDiscuss_id(String discuss_id) {
        this.discuss_id = discuss_id;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPeoNumber() {
        return peoNumber;
    }

    public void setPeoNumber(int peoNumber) {
        this.peoNumber = peoNumber;
    }

    public boolean isProBp() {
        return isProBp;
    }
    /**
     * Returns the same discuss_type field as getDiscuss_type, so the two getters always agree.
     */
    public String getDiscussType() {
        return discuss_type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public void setProBp(boolean proBp) {
        isProBp = proBp;
    }
    public List<ImageArr> getImageArr() {
        return imageArr;
    }

    public void setImageArr(List<ImageArr> imageArr) {
        this.imageArr = imageArr;
    }
    /**
     * Holds one entry of image_arr. As a non-static inner class, each instance keeps a reference
     * to its enclosing ClassRoomLectureBean, so Java serialization of an ImageArr also writes that
     * bean.
     */
    public class ImageArr implements Serializable {
        @SerializedName("img_id")
        private int imgId;
        @SerializedName("img_url")
        private String imgUrl;

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
    /**
     * Builds text messages for the first two resource items only, both sent from "host_avatar" to
     * chatRoomId. It returns an empty list when the bean is null or the list holds fewer than two
     * items, and it skips null items, so the result has zero, one or two messages.
     */
    public static List<EMMessage> getCurrentShowInform(ClassRoomLectureBean lectureBean,String chatRoomId) {
        List<EMMessage> messageList = new ArrayList<>();
        if (lectureBean != null) {
            List<ClassRoomResourceBean> resourceList = lectureBean.getLectureContentList();
            // The size test guards the fixed two-step loop below, since get(1) on a one-item list
            // would throw IndexOutOfBoundsException; as a result a one-item list yields no
            // messages at all.
            if (resourceList != null && resourceList.size() >= 2) {
                for (int i = 0; i < 2; i++) {
                    ClassRoomResourceBean resourceBean = resourceList.get(i);
                    if (resourceBean != null) {
                        // Creates the message with a received direction; the sender and target are
                        // then filled in by hand.
                        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                        message.setChatType(EMMessage.ChatType.ChatRoom);

                        // The sender is the fixed string "host_avatar", not an id taken from the
                        // bean.
                        message.setFrom("host_avatar");

                        message.setTo(chatRoomId);

                        EMTextMessageBody textBody = null;

                        // The item's getUrlContent() value becomes the text body unchanged,
                        // whatever the item's type.
                        textBody = new EMTextMessageBody(resourceBean.getUrlContent());
                        message.addBody(textBody);
                        messageList.add(message);
                    }
                }

            }
        }
        return messageList;
    }

    /**
     * Works like getCurrentShowInform but for the first resource item only: a list with at least
     * one item gives at most one text message from "host_avatar", and a null first item gives an
     * empty list.
     */
    public static List<EMMessage> getCurrentShowInformInvest(ClassRoomLectureBean lectureBean,String chatRoomId) {
        List<EMMessage> messageList = new ArrayList<>();
        if (lectureBean != null) {
            List<ClassRoomResourceBean> resourceList = lectureBean.getLectureContentList();
            // Any non-empty list passes this test, and only index 0 is visited, so the later items
            // never become messages.
            if (resourceList != null && resourceList.size() >= 1) {
                for (int i = 0; i < 1; i++) {
                    ClassRoomResourceBean resourceBean = resourceList.get(i);
                    if (resourceBean != null) {
                        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                        message.setChatType(EMMessage.ChatType.ChatRoom);

                        message.setFrom("host_avatar");

                        message.setTo(chatRoomId);

                        EMTextMessageBody textBody = null;

                        textBody = new EMTextMessageBody(resourceBean.getUrlContent());
                        message.addBody(textBody);
                        messageList.add(message);
                    }
                }

            }
        }
        return messageList;
    }
    /**
     * Creates one text-type message per non-null resource item, in list order, addressed to
     * chatRoomId; a null bean, a null list or an empty list gives an empty result.
     */
    public static List<EMMessage> getCurrentShowInformDiscuss(ClassRoomLectureBean lectureBean,String chatRoomId) {
        List<EMMessage> messageList = new ArrayList<>();
        if (lectureBean != null) {
            List<ClassRoomResourceBean> resourceList = lectureBean.getLectureContentList();
            if (resourceList != null && resourceList.size() >= 1) {
                // Visits every item, unlike the two builders above, which stop after one or two.
                for (int i = 0; i < resourceList.size(); i++) {
                    ClassRoomResourceBean resourceBean = resourceList.get(i);
                    if (resourceBean != null) {
                        resourceBean.getType();
                        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                        message.setChatType(EMMessage.ChatType.ChatRoom);

                        // Unlike the other current-show builders, every message here names the
                        // lecturer id from lecturer_id as its sender.
                        message.setFrom(lectureBean.getLectureId());

                        message.setTo(chatRoomId);

                        // the message is added without a body
                        resourceBean.getUrlContent();
                        messageList.add(message);
                    }
                }

            }
        }
        return messageList;
    }

    /**
     * Rebuilds a past lecture as a list of messages in list order, one per non-null item with a
     * non-empty type. Items 0 and 1 are sent from "host_avatar" and later items from the lecturer
     * id. Voice files not yet on disk are handed to FileDownUtil.fileDownTool on a background
     * thread, while the message already points at the local path.
     */
    public static List<EMMessage> getPastShowInform(ClassRoomLectureBean lectureBean,String chatRoomId) {
        List<EMMessage> messageList = new ArrayList<>();
        // One worker thread runs the queued voice tasks one after another in submission order. The
        // pool is made before the null check, so it exists even when nothing is queued.
        final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

        if (lectureBean != null) {
            List<ClassRoomResourceBean> resourceList = lectureBean.getLectureContentList();

            // A null or empty list skips the loop, so the method shuts down the idle executor and
            // returns an empty list.
            if (resourceList != null && resourceList.size() > 0) {
                for (int i = 0; i < resourceList.size(); i++) {

                    ClassRoomResourceBean resourceBean = resourceList.get(i);

                    if (resourceBean != null) {

                        String type = resourceBean.getType();

                        // Items with a null or empty type produce no message but still use up an
                        // index i, and that index shows up in later file names and in the sender
                        // choice.
                        if (!TextUtils.isEmpty(type)) {

                            EMMessage message = null;
                            EMMessageBody body = null;

                            // Integer.valueOf throws NumberFormatException for a non-numeric type,
                            // which propagates out of this method. Only the values 1 to 4 are
                            // handled, giving text, image, voice and file bodies respectively.
                            switch (Integer.valueOf(type)) {
                                case 1:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);

                                    EMTextMessageBody textBody = null;

                                    textBody = new EMTextMessageBody(resourceBean.getUrlContent());

                                    body = textBody;

                                    break;
                                case 2:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);

                                    // The local image path built next is the temp dir, a
                                    // separator, the lecturer id, "_", the item index and the
                                    // URL's ending from its last dot onward. With temp dir
                                    // /x/pastData, lecturer L7, index 3 and a URL ending pic.png,
                                    // the result is /x/pastData/L7_3.png; the URL needs a dot for
                                    // this substring.
                                    EMImageMessageBody img = null;

                                    //保持图片的命名规范
                                    String imgPath = getTempDirPath()
                                            + File.separator
                                            + lectureBean.getLectureId()
                                            + "_"
                                            + i
                                            + resourceBean.getUrlContent().substring(resourceBean.getUrlContent().lastIndexOf("."), resourceBean.getUrlContent().length());
                                    String imgId = lectureBean.getLectureId();

                                    final String imgNetPath = resourceBean.getUrlContent();

                                    if (!TextUtils.isEmpty(imgPath)) {

                                        img = new EMImageMessageBody(new File(imgPath));

                                    } else {

                                        img = new EMImageMessageBody(new File(resourceBean.getUrlContent()));

                                    }

                                    // The network URL is stored on the body next to the local
                                    // file, so the body carries both the local path and the remote
                                    // address.
                                    img.setRemoteUrl(resourceBean.getUrlContent());

                                    // Marks the image to be handled as the original rather than as
                                    // a compressed copy.
                                    img.setSendOriginalImage(true);

                                    body = img;

                                    break;
                                case 3:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);

                                    // The voice file prefix here is the record id from the key id,
                                    // not the lecturer id used for images and files, so voice
                                    // names look like R9_2.amr for record R9.
                                    String audioId = lectureBean.getId();
                                    final String audioPath = getTempDirPath()
                                            + File.separator
                                            + audioId
                                            + "_"
                                            + i
                                            + resourceBean.getUrlContent().substring(resourceBean.getUrlContent().lastIndexOf("."), resourceBean.getUrlContent().length());

                                    final String audioNetPath = resourceBean.getUrlContent();
                                    // The suffix is cut from the same last dot as in audioPath, so
                                    // voiceFile below comes out equal to audioPath; e.g. record
                                    // R9, index 2 and a URL ending clip.amr both give
                                    // /x/pastData/R9_2.amr.
                                    String suffix = audioNetPath.substring(
                                            audioNetPath.lastIndexOf("."),
                                            audioNetPath.length());

                                    if (TextUtils.isEmpty(suffix)) {

                                        suffix = ".0";

                                    }

                                    // voiceId is the name without a directory or extension, and it
                                    // is what FileDownUtil.fileDownTool receives as its first
                                    // argument.
                                    final String voiceId = audioId + "_" + i;

                                    //voiceFile为本地路径
                                    String voiceFile = getTempDirPath() + File.separator + voiceId + suffix;

                                    File tempFile = new File(voiceFile);

                                    // The task is queued only when no file exists at that path
                                    // yet, so building the same past lecture again does not queue
                                    // the same voice item a second time.
                                    if (!tempFile.exists()) {

                                        // The task runs on the executor's worker, not here, and
                                        // this method never waits for it. The voice body built
                                        // below can therefore name a file that does not exist yet
                                        // when the list is returned.
                                        singleThreadExecutor.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                FileDownUtil.fileDownTool(voiceId, audioNetPath);
                                            }
                                        });
                                    }
                                    // The duration passed to the voice body is contentLength
                                    // parsed as an integer, or 1 when the length is null or empty;
                                    // a non-integer string makes Integer.valueOf throw
                                    // NumberFormatException.
                                    int timeLength;

                                    String contentLength = resourceBean.getContentLength();

                                    if (!TextUtils.isEmpty(contentLength)) {

                                        timeLength = Integer.valueOf(contentLength);

                                    } else {

                                        timeLength = 1;

                                    }

                                    if (!TextUtils.isEmpty(audioPath)) {

                                        body = new EMVoiceMessageBody(new File(audioPath), timeLength);

                                    } else {

                                        body = new EMVoiceMessageBody(new File(resourceBean.getUrlContent()), timeLength);

                                    }

                                    break;
                                case 4:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.FILE);

                                    // File items are named with the lecturer id, "_" and the
                                    // index, with no directory or extension (e.g. L7_4), and that
                                    // name goes to FileDownUtil.fileDownTool together with the
                                    // URL.
                                    final String localPublicPath = lectureBean.getLectureId() + "_" + i;

                                    final String url = resourceBean.getUrlContent();

                                    // Called directly on the calling thread, not through the
                                    // executor, so this method waits for it to return. A non-empty
                                    // result is used as the local file path; otherwise the body
                                    // falls back to a File built from the URL string.
                                    String filePath = FileDownUtil.fileDownTool(localPublicPath, url);

                                    if (!TextUtils.isEmpty(filePath)) {

                                        EMNormalFileMessageBody fileBody = new EMNormalFileMessageBody(new File(filePath));

                                        body = fileBody;

                                    } else {

                                        EMNormalFileMessageBody fileBody = new EMNormalFileMessageBody(new File(resourceBean.getUrlContent()));

                                        body = fileBody;

                                    }

                                    break;

                            }

                            // These steps run after the switch, so the chat type, target and body
                            // are applied the same way whatever the item type.
                            message.setChatType(EMMessage.ChatType.ChatRoom);

                            // the first two items are sent as the host
                            if (i == 0 || i == 1) {
                                // With items at indexes 0, 1 and 2, the first two come from
                                // "host_avatar" and index 2 from the lecturer id; a skipped item
                                // at index 0 still leaves index 1 as a host message.
                                message.setFrom("host_avatar");
                            } else {

                                //推送过程中以后每一项内容都是以讲师身份发布的
                                message.setFrom(lectureBean.getLectureId());

                            }

                            // Every message built here targets the chatRoomId passed in.
                            message.setTo(chatRoomId);

                            message.addBody(body);

                            messageList.add(message);

                        }

                    }

                }

            }

        }

        // shutdown refuses new tasks but lets queued voice tasks finish on the worker. It does not
        // block, so the list is returned while those tasks may still be running.
        singleThreadExecutor.shutdown();

        return messageList;
    }


    /**
     * Performs the same item-to-message conversion as getPastShowInform, except that every message
     * is sent from the lecturer id. Voice files are named with the lecturer id as prefix, and a
     * download is queued for every voice item whether or not the file is already on disk.
     */
    public static List<EMMessage> getPastShowInformCompany(ClassRoomLectureBean lectureBean,String chatRoomId) {
        List<EMMessage> messageList = new ArrayList<>();
        final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

        if (lectureBean != null) {
            List<ClassRoomResourceBean> resourceList = lectureBean.getLectureContentList();

            if (resourceList != null && resourceList.size() > 0) {
                for (int i = 0; i < resourceList.size(); i++) {

                    ClassRoomResourceBean resourceBean = resourceList.get(i);

                    if (resourceBean != null) {

                        String type = resourceBean.getType();

                        if (!TextUtils.isEmpty(type)) {

                            EMMessage message = null;
                            EMMessageBody body = null;

                            switch (Integer.valueOf(type)) {
                                case 1:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);

                                    EMTextMessageBody textBody = null;

                                    textBody = new EMTextMessageBody(resourceBean.getUrlContent());

                                    body = textBody;

                                    break;
                                case 2:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);

                                    EMImageMessageBody img = null;

                                    //保持图片的命名规范
                                    String imgPath = getTempDirPath()
                                            + File.separator
                                            + lectureBean.getLectureId()
                                            + "_"
                                            + i
                                            + resourceBean.getUrlContent().substring(resourceBean.getUrlContent().lastIndexOf("."), resourceBean.getUrlContent().length());
                                    String imgId = lectureBean.getLectureId();

                                    final String imgNetPath = resourceBean.getUrlContent();

                                    if (!TextUtils.isEmpty(imgPath)) {

                                        img = new EMImageMessageBody(new File(imgPath));

                                    } else {

                                        img = new EMImageMessageBody(new File(resourceBean.getUrlContent()));

                                    }

                                    img.setRemoteUrl(resourceBean.getUrlContent());

                                    img.setSendOriginalImage(true);

                                    body = img;

                                    break;
                                case 3:
                                    // Voice names here use the lecturer id, e.g.
                                    // /x/pastData/L7_2.amr, which matches the name L7_2 passed to
                                    // FileDownUtil.fileDownTool below.
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);

                                    String audioPath = getTempDirPath()
                                            + File.separator
                                            + lectureBean.getLectureId()
                                            + "_"
                                            + i
                                            + resourceBean.getUrlContent().substring(resourceBean.getUrlContent().lastIndexOf("."), resourceBean.getUrlContent().length());

                                    String audioId = lectureBean.getLectureId();

                                    final String audioNetPath = resourceBean.getUrlContent();

                                    // A copy of the loop index is needed because the anonymous
                                    // Runnable may capture only final or effectively final locals,
                                    // and i changes on each iteration.
                                    final int index = i;

                                    // No existence check comes before this, so each call queues
                                    // one task per voice item.
                                    singleThreadExecutor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            FileDownUtil.fileDownTool(audioId + "_" + index, audioNetPath);
                                        }
                                    });

                                    // Same duration rule as in getPastShowInform: the parsed
                                    // integer, or 1 when the length is empty.
                                    int timeLength;

                                    String contentLength = resourceBean.getContentLength();

                                    if (!TextUtils.isEmpty(contentLength)) {

                                        timeLength = Integer.valueOf(contentLength);

                                    } else {

                                        timeLength = 1;

                                    }

                                    if (!TextUtils.isEmpty(audioPath)) {

                                        EMVoiceMessageBody audioBody = new EMVoiceMessageBody(new File(audioPath), timeLength);

                                        body = audioBody;

                                    } else {

                                        EMVoiceMessageBody audioBody = new EMVoiceMessageBody(new File(resourceBean.getUrlContent()), timeLength);

                                        body = audioBody;

                                    }

                                    break;
                                case 4:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.FILE);

                                    final String localPublicPath = lectureBean.getLectureId() + "_" + i;

                                    final String url = resourceBean.getUrlContent();

                                    String filePath = FileDownUtil.fileDownTool(localPublicPath, url);

                                    if (!TextUtils.isEmpty(filePath)) {

                                        EMNormalFileMessageBody fileBody = new EMNormalFileMessageBody(new File(filePath));

                                        body = fileBody;

                                    } else {

                                        EMNormalFileMessageBody fileBody = new EMNormalFileMessageBody(new File(resourceBean.getUrlContent()));

                                        body = fileBody;

                                    }

                                    break;

                            }

                            // There is no host branch here: indexes 0 and 1 are sent from the
                            // lecturer id like every other item.
                            message.setChatType(EMMessage.ChatType.ChatRoom);

                                //推送过程中以后每一项内容都是以讲师身份发布的
                                message.setFrom(lectureBean.getLectureId());

                            message.setTo(chatRoomId);

                            message.addBody(body);

                            messageList.add(message);

                        }

                    }

                }

            }

        }

        // Releases the worker once the queued voice tasks finish, without waiting for them.
        singleThreadExecutor.shutdown();

        return messageList;
    }

    /**
     * Converts discussion items to message bodies by type as getPastShowInformCompany does,
     * including voice naming and download queuing. Sender, target and time come from each item
     * instead: its user id, its nickname and its date.
     */
    public static List<EMMessage> getPastShowInformDiscuss(ClassRoomLectureBean lectureBean,String chatRoomId) {
        List<EMMessage> messageList = new ArrayList<>();
        final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

        if (lectureBean != null) {
            List<ClassRoomResourceBean> resourceList = lectureBean.getLectureContentList();

            if (resourceList != null && resourceList.size() > 0) {
                for (int i = 0; i < resourceList.size(); i++) {

                    ClassRoomResourceBean resourceBean = resourceList.get(i);

                    if (resourceBean != null) {

                        String type = resourceBean.getType();

                        if (!TextUtils.isEmpty(type)) {

                            EMMessage message = null;
                            EMMessageBody body = null;

                            switch (Integer.valueOf(type)) {
                                case 1:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);

                                    EMTextMessageBody textBody = null;

                                    textBody = new EMTextMessageBody(resourceBean.getUrlContent());

                                    body = textBody;

                                    break;
                                case 2:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);

                                    EMImageMessageBody img = null;

                                    //保持图片的命名规范
                                    String imgPath = getTempDirPath()
                                            + File.separator
                                            + lectureBean.getLectureId()
                                            + "_"
                                            + i
                                            + resourceBean.getUrlContent().substring(resourceBean.getUrlContent().lastIndexOf("."), resourceBean.getUrlContent().length());
                                    String imgId = lectureBean.getLectureId();

                                    final String imgNetPath = resourceBean.getUrlContent();

                                    if (!TextUtils.isEmpty(imgPath)) {

                                        img = new EMImageMessageBody(new File(imgPath));

                                    } else {

                                        img = new EMImageMessageBody(new File(resourceBean.getUrlContent()));

                                    }

                                    img.setRemoteUrl(resourceBean.getUrlContent());

                                    img.setSendOriginalImage(true);

                                    body = img;

                                    break;
                                case 3:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);

                                    String audioPath = getTempDirPath()
                                            + File.separator
                                            + lectureBean.getLectureId()
                                            + "_"
                                            + i
                                            + resourceBean.getUrlContent().substring(resourceBean.getUrlContent().lastIndexOf("."), resourceBean.getUrlContent().length());

                                    String audioId = lectureBean.getLectureId();

                                    final String audioNetPath = resourceBean.getUrlContent();

                                    final int index = i;

                                    singleThreadExecutor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            FileDownUtil.fileDownTool(audioId + "_" + index, audioNetPath);
                                        }
                                    });

                                    int timeLength;

                                    String contentLength = resourceBean.getContentLength();

                                    if (!TextUtils.isEmpty(contentLength)) {

                                        timeLength = Integer.valueOf(contentLength);

                                    } else {

                                        timeLength = 1;

                                    }

                                    if (!TextUtils.isEmpty(audioPath)) {

                                        EMVoiceMessageBody audioBody = new EMVoiceMessageBody(new File(audioPath), timeLength);

                                        body = audioBody;

                                    } else {

                                        EMVoiceMessageBody audioBody = new EMVoiceMessageBody(new File(resourceBean.getUrlContent()), timeLength);

                                        body = audioBody;

                                    }

                                    break;
                                case 4:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.FILE);

                                    final String localPublicPath = lectureBean.getLectureId() + "_" + i;

                                    final String url = resourceBean.getUrlContent();

                                    String filePath = FileDownUtil.fileDownTool(localPublicPath, url);

                                    if (!TextUtils.isEmpty(filePath)) {

                                        EMNormalFileMessageBody fileBody = new EMNormalFileMessageBody(new File(filePath));

                                        body = fileBody;

                                    } else {

                                        EMNormalFileMessageBody fileBody = new EMNormalFileMessageBody(new File(resourceBean.getUrlContent()));

                                        body = fileBody;

                                    }

                                    break;

                            }

                            message.setChatType(EMMessage.ChatType.ChatRoom);

                            // Each message carries the posting user's id from the item rather than
                            // any id from the lecture.
                            message.setFrom(resourceBean.getUserid());
                            // The target is the item's nickname string rather than a room id.
                            message.setTo(resourceBean.getNickname());

                            message.addBody(body);
                            // getDate() must hold a whole number that Long.parseLong accepts; a
                            // null or non-numeric date throws NumberFormatException and ends the
                            // loop. The parsed value becomes the message timestamp.
                            message.setMsgTime(Long.parseLong(resourceBean.getDate()));

                            messageList.add(message);

                        }

                    }

                }

            }

        }

        singleThreadExecutor.shutdown();

        return messageList;
    }
    /**
     * Converts items as getPastShowInformCompany does, with one difference in the sender rule,
     * which depends on isProBp.
     */
    public static List<EMMessage> getPastShowInformInvest(ClassRoomLectureBean lectureBean,String chatRoomId) {
        List<EMMessage> messageList = new ArrayList<>();
        //加入线程池
        final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

        if (lectureBean != null) {

            // Read once from the field before the loop, so the same sender rule applies to the
            // whole list.
            boolean isProBp = lectureBean.isProBp;

            List<ClassRoomResourceBean> resourceList = lectureBean.getLectureContentList();

            if (resourceList != null && resourceList.size() > 0) {
                for (int i = 0; i < resourceList.size(); i++) {

                    ClassRoomResourceBean resourceBean = resourceList.get(i);

                    if (resourceBean != null) {

                        String type = resourceBean.getType();

                        if (!TextUtils.isEmpty(type)) {

                            EMMessage message = null;
                            EMMessageBody body = null;

                            switch (Integer.valueOf(type)) {
                                case 1:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);

                                    EMTextMessageBody textBody = null;

                                    textBody = new EMTextMessageBody(resourceBean.getUrlContent());

                                    body = textBody;

                                    break;
                                case 2:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);

                                    EMImageMessageBody img = null;

                                    //保持图片的命名规范
                                    String imgPath = getTempDirPath()
                                            + File.separator
                                            + lectureBean.getLectureId()
                                            + "_"
                                            + i
                                            + resourceBean.getUrlContent().substring(resourceBean.getUrlContent().lastIndexOf("."), resourceBean.getUrlContent().length());

                                    String imgId = lectureBean.getLectureId();

                                    final String imgNetPath = resourceBean.getUrlContent();

                                    if (!TextUtils.isEmpty(imgPath)) {

                                        img = new EMImageMessageBody(new File(imgPath));

                                    } else {

                                        img = new EMImageMessageBody(new File(resourceBean.getUrlContent()));

                                    }

                                    img.setRemoteUrl(resourceBean.getUrlContent());

                                    img.setSendOriginalImage(true);

                                    body = img;

                                    break;
                                case 3:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);

                                    String audioPath = getTempDirPath()
                                            + File.separator
                                            + lectureBean.getLectureId()
                                            + "_"
                                            + i
                                            + resourceBean.getUrlContent().substring(resourceBean.getUrlContent().lastIndexOf("."), resourceBean.getUrlContent().length());

                                    String audioId = lectureBean.getLectureId();

                                    final String audioNetPath = resourceBean.getUrlContent();

                                    final int index = i;

                                    singleThreadExecutor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            FileDownUtil.fileDownTool(audioId + "_" + index, audioNetPath);
                                        }
                                    });

                                    int timeLength;

                                    String contentLength = resourceBean.getContentLength();

                                    if (!TextUtils.isEmpty(contentLength)) {

                                        timeLength = Integer.valueOf(contentLength);

                                    } else {

                                        timeLength = 1;

                                    }

                                    if (!TextUtils.isEmpty(audioPath)) {

                                        EMVoiceMessageBody audioBody = new EMVoiceMessageBody(new File(audioPath), timeLength);

                                        body = audioBody;

                                    } else {

                                        EMVoiceMessageBody audioBody = new EMVoiceMessageBody(new File(resourceBean.getUrlContent()), timeLength);

                                        body = audioBody;

                                    }

                                    break;
                                case 4:
                                    message = EMMessage.createReceiveMessage(EMMessage.Type.FILE);

                                    final String localPublicPath = lectureBean.getLectureId() + "_" + i;

                                    final String url = resourceBean.getUrlContent();

                                    String filePath = FileDownUtil.fileDownTool(localPublicPath, url);

                                    if (!TextUtils.isEmpty(filePath)) {

                                        EMNormalFileMessageBody fileBody = new EMNormalFileMessageBody(new File(filePath));

                                        body = fileBody;

                                    } else {

                                        EMNormalFileMessageBody fileBody = new EMNormalFileMessageBody(new File(resourceBean.getUrlContent()));

                                        body = fileBody;

                                    }

                                    break;

                            }

                            message.setChatType(EMMessage.ChatType.ChatRoom);

                            // With isProBp true and three items, index 0 comes from "host_avatar"
                            // and indexes 1 and 2 from the lecturer id. With isProBp false, all
                            // three come from the lecturer id.
                            if (isProBp){
                                if (i == 0) {
                                    message.setFrom("host_avatar");
                                } else {

                                    //推送过程中以后每一项内容都是以讲师身份发布的
                                    message.setFrom(lectureBean.getLectureId());

                                }
                            }else {
                                //推送过程中以后每一项内容都是以讲师身份发布的
                                message.setFrom(lectureBean.getLectureId());

                            }

                            message.setTo(chatRoomId);

                            message.addBody(body);

                            messageList.add(message);

                        }

                    }

                }

            }

        }

        singleThreadExecutor.shutdown();

        return messageList;
    }
    /**
     * Gives the app-specific external directory named pastData as an absolute path, or an empty
     * string when Android returns no directory, which getExternalFilesDir does when shared storage
     * is unavailable.
     */
    private static String getTempDirPath() {
        File file = AppContext.getInstance().getExternalFilesDir("pastData");
        if (file != null) {
            return file.getAbsolutePath();
        } else {
            // With "" the builders' paths start at the separator, e.g. /L7_3.png, a path directly
            // under the filesystem root.
            return "";
        }
    }

    /**
     * The record id from the key id; getPastShowInform uses it as the prefix of voice file names.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLecturePageId() {
        return lecturePageId;
    }

    public void setLecturePageId(String lecturePageId) {
        this.lecturePageId = lecturePageId;
    }

    /**
     * Returns the value of key lecturer_id, which the builders use as the sender id and as the
     * prefix of image, file and most voice names.
     */
    public String getLectureId() {
        return lectureId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarHeadImage() {
        return avatarHeadImage;
    }

    public void setAvatarHeadImage(String avatarHeadImage) {
        this.avatarHeadImage = avatarHeadImage;
    }

    public String getLectureHeadImage() {
        return lectureHeadImage;
    }

    public void setLectureHeadImage(String lectureHeadImage) {
        this.lectureHeadImage = lectureHeadImage;
    }

    public String getHostHeadImage() {
        return hostHeadImage;
    }

    public void setHostHeadImage(String hostHeadImage) {
        this.hostHeadImage = hostHeadImage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIsListen() {
        return isListen;
    }

    public void setIsListen(String isListen) {
        this.isListen = isListen;
    }

    public String getListenNum() {
        return listenNum;
    }

    public void setListenNum(String listenNum) {
        this.listenNum = listenNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This is the list every static builder reads, so changing its order changes the message
     * order, the local file names and which items are sent as "host_avatar".
     */
    public List<ClassRoomResourceBean> getLectureContentList() {
        return lectureContentList;
    }

    public void setLectureContentList(List<ClassRoomResourceBean> lectureContentList) {
        this.lectureContentList = lectureContentList;
    }

    public String getShare_date() {
        return share_date;
    }

    public void setShare_date(String share_date) {
        this.share_date = share_date;
    }

    /**
     * Prints a fixed subset of the fields; lectureContentList is printed through the list's own
     * toString, so its elements appear through their toString methods.
     */
    @Override
    public String toString() {
        return "ClassRoomLectureBean{" +
                "id='" + id + '\'' +
                ", lecturePageId='" + lecturePageId + '\'' +
                ", lectureId='" + lectureId + '\'' +
                ", title='" + title + '\'' +
                ", userName='" + userName + '\'' +
                ", avatarHeadImage='" + avatarHeadImage + '\'' +
                ", lectureHeadImage='" + lectureHeadImage + '\'' +
                ", hostHeadImage='" + hostHeadImage + '\'' +
                ", companyName='" + companyName + '\'' +
                ", postName='" + postName + '\'' +
                ", thumbImage='" + thumbImage + '\'' +
                ", description='" + description + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", point='" + point + '\'' +
                ", position='" + position + '\'' +
                ", isListen='" + isListen + '\'' +
                ", listenNum='" + listenNum + '\'' +
                ", status='" + status + '\'' +
                ", lectureContentList=" + lectureContentList +
                '}';
    }
}
