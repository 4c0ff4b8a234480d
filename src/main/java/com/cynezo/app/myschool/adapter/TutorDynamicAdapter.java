/*
 * Displays a person's activity feed in a RecyclerView. Adapter position 0 is a header with avatar,
 * name, title text and badge icons, built from constructor strings; every later position shows the
 * DynaListBean at index position − 1. Each row's numeric data_type picks both how the row is laid
 * out (setType) and what a tap on it opens (setOnclickType). Header taps and row icon taps go back
 * to the caller's OnItemClickListener. Tapping a document or knowledge-base row opens a copy from
 * the external download folder, or downloads it with a progress dialog depending on the connection
 * type.
 */
package com.cynezo.app.myschool.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.chatroom.CompanyChatBasePastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.myschool.SchDiscussDetailActivity;
import com.cynezo.app.myschool.SchDiscussListActivity;
import com.cynezo.app.myschool.bean.schservice.DynaListBean;
import com.cynezo.app.myschool.util.SchAnswersRecordLayout;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.newclassrooms.activity.FirmIssueActivity;
import com.cynezo.app.newclassrooms.activity.InterViewActivity;
import com.cynezo.app.newclassrooms.activity.NewDiscussPastActivity;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.ui.LiveHtmlActivity;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TutorDynamicAdapter extends RecyclerView.Adapter {


    private Context context;
    private RequestManager reqManager;
    private final OnItemClickListener listener;
    /**
     * The caller's list is stored by reference, not copied, so the caller must notify the adapter
     * after changing it.
     */
    private List<DynaListBean> SpeBean;
    /**
     * Header values passed to the constructor and handed unchanged to the position-0 holder on
     * each bind; groupid and ldentity select the badge icons there.
     */
    String Avatar, Name, Zw, groupid, ldentity;


    /**
     * Creates a Glide RequestManager from the given context, so the context must be one Glide
     * accepts at construction time.
     */
    public TutorDynamicAdapter(Context context, List<DynaListBean> SpeBean, OnItemClickListener listener, String Avatar, String Name, String Zw, String groupid, String ldentity) {
        this.context = context;
        this.reqManager = Glide.with(context);
        this.listener = listener;
        this.SpeBean = SpeBean;
        this.Avatar = Avatar;
        this.Name = Name;
        this.Zw = Zw;
        this.groupid = groupid;
        this.ldentity = ldentity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view type values are ITEM_TYPE ordinals: 0 inflates the header layout into a
        // DiscussViewHolder, and anything else inflates the row layout into a ReplyViewHolder.
        if (viewType == TutorDynamicAdapter.ITEM_TYPE.ITEM1.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.tutor_dynamic_top, parent, false);
            holder = new DiscussViewHolder(view, listener, context);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.tutor_dynamic_bottom, parent, false);
            holder = new ReplyViewHolder(view, listener);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. Every later position is a feed row, whatever the list
        // holds.
        if (position == 0) {
            return TutorDynamicAdapter.ITEM_TYPE.ITEM1.ordinal();
        } else {
            return TutorDynamicAdapter.ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Comparing with the literal 0 relies on ITEM1 having ordinal 0. Rows pass position − 1,
        // so adapter position 1 binds list index 0.
        if (getItemViewType(position) == 0) {
            ((DiscussViewHolder) holder).setView(SpeBean, position, Avatar, Name, Zw, groupid, ldentity);
        } else {
            ((ReplyViewHolder) holder).setView(context, SpeBean, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The header is counted even when the list is null or empty. For example, a list of 3
        // gives 4 positions: one header and rows for indexes 0 to 2.
        int size = 1;
        if (SpeBean != null && SpeBean.size() > 0) {
            size += SpeBean.size();
        }
        return size;
    }


    public void refreshDataList(int post) {

    }

    /**
     * Callbacks to the hosting screen. onItemClick gets the whole list and the row's list index
     * (already shifted by one), and onMySchoolClick is fired by the header's person area.
     */
    public interface OnItemClickListener {

        void onItemClick(List<DynaListBean> Bean, int post);

        void onMySchoolClick();
    }


    /**
     * Header holder. Static, so it keeps its own context and listener, which are passed in at
     * creation rather than taken from the adapter.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener listener;
        DynaListBean dynaListBean;
        LinearLayout linear;
        ImageView ava, ivExpert, ivCio, ivTeach;
        TextView name, zw;
        Context context;


        public DiscussViewHolder(View itemView, OnItemClickListener listener, Context context) {
            super(itemView);
            this.context = context;
            linear = (LinearLayout) itemView.findViewById(R.id.liner_person);
            ava = (ImageView) itemView.findViewById(R.id.single_ava);
            name = (TextView) itemView.findViewById(R.id.name);
            zw = (TextView) itemView.findViewById(R.id.zw);
            ivExpert = (ImageView) itemView.findViewById(R.id.iv_expert);
            ivCio = (ImageView) itemView.findViewById(R.id.iv_cio);
            ivTeach = (ImageView) itemView.findViewById(R.id.iv_teach);
            // Only the person area is routed through this holder's onClick. The avatar gets its
            // own listener in setView.
            linear.setOnClickListener(this);
            this.listener = listener;
        }

        /**
         * The position argument is not read here. The header content comes entirely from the
         * strings passed in.
         */
        public void setView(final List<DynaListBean> SpeBean, final int position, final String Avatar, String Name, String Zw, String groupId, String ld) {
            // The guard keeps an empty list from throwing on get(0). When the list is empty,
            // dynaListBean keeps whatever it held before.
            if (SpeBean.size() > 0) {
                dynaListBean = SpeBean.get(0);
            }
            ImageLoaderUtil.SetImaForNetCril(Avatar, ava);
            // A new listener is set on every bind and replaces the previous one. It opens
            // ViewBigImageActivity with a one-element "imageuri" list holding the header avatar
            // URL.
            ava.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("selet", 1);
                    bundle.putInt("code", 0);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(Avatar);
                    bundle.putStringArrayList("imageuri", list);
                    intent.setClass(context, ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            name.setText(Name);
            zw.setText(Zw);
            setIcon(groupId, ld);
        }

        @Override
        public void onClick(View v) {
            // Only the liner_person id is handled. A null listener makes the click do nothing.
            switch (v.getId()) {
                case R.id.liner_person:
                    if (listener != null) {
                        listener.onMySchoolClick();
                    }
                    break;


            }

        }


        /**
         * 根据 identity 与 groupid 显示对应的认证图标
         */
        private void setIcon(String groudId, String ld) {
            // A switch on a String throws NullPointerException when ld is null. When ld is "0",
            // groudId must also be non-null for equals. Example: ld "0" with groudId "9" shows
            // only the expert icon, while ld "0" with groudId "5" hides all three.
            String identity = ld;
            switch (identity) {
                case "0":
                    if (groudId.equals("4")) {
                        ivExpert.setVisibility(View.GONE);
                        ivCio.setVisibility(View.VISIBLE);
                        ivTeach.setVisibility(View.GONE);
                    } else if (groudId.equals("9")) {
                        ivExpert.setVisibility(View.VISIBLE);
                        ivCio.setVisibility(View.GONE);
                        ivTeach.setVisibility(View.GONE);
                    } else if (groudId.equals("10")) {
                        ivExpert.setVisibility(View.GONE);
                        ivCio.setVisibility(View.GONE);
                        ivTeach.setVisibility(View.VISIBLE);
                    } else {
                        ivExpert.setVisibility(View.GONE);
                        ivCio.setVisibility(View.GONE);
                        ivTeach.setVisibility(View.GONE);
                    }
                    break;
                // Identity "1" shows the expert and CIO icons whatever the group id is. Identity
                // "2" shows expert and teacher.
                case "1":  //认证
                    ivExpert.setVisibility(View.VISIBLE);
                    ivCio.setVisibility(View.VISIBLE);
                    ivTeach.setVisibility(View.GONE);
                    break;
                case "2":
                    ivExpert.setVisibility(View.VISIBLE);
                    ivCio.setVisibility(View.GONE);
                    ivTeach.setVisibility(View.VISIBLE);
                    break;
                // Any other identity, including an empty string, hides all three badge icons.
                default://其他
                    ivExpert.setVisibility(View.GONE);
                    ivCio.setVisibility(View.GONE);
                    ivTeach.setVisibility(View.GONE);
                    break;

            }

        }
    }

    public class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.dynamic_title)
        TextView dynamicTitle;
        @Bind(R.id.dynamic_content_ava)
        ImageView dynamicContentAva;
        @Bind(R.id.dynamic_content_text)
        TextView dynamicContentText;
        @Bind(R.id.dynamic_img_type)
        ImageView dynamicImgType;
        @Bind(R.id.dynamic_text_type)
        TextView dynamicTextType;
        @Bind(R.id.voice)
        TextView Voice;
        @Bind(R.id.dynamic_time)
        TextView dynamicTime;
        @Bind(R.id.dynamic_item)
        LinearLayout dynamicItem;
        @Bind(R.id.linear_icon)
        LinearLayout linearIcon;
        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.ll_dyna)
        LinearLayout llDyna;
        @Bind(R.id.record)
        SchAnswersRecordLayout record;

        OnItemClickListener listener;
        List<DynaListBean> SpeBean;
        /**
         * This is the list index (adapter position − 1), and it is what onItemClick receives.
         */
        int postion;
        Context context;
        private ProgressDialog progressDialog;
        /**
         * Recreated on each setView. The chat branch (type 8) of setOnclickType uses this field,
         * so setView must run before a tap.
         */
        UserDao userDao;


        public ReplyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            // Must run before setView, because setType writes to the bound views.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Stores the list, index and context on the holder, because the later click handlers read
         * them from these fields.
         */
        public void setView(Context context, List<DynaListBean> SpeBean, int postion) {
            userDao = new UserDao(context);
            this.SpeBean = SpeBean;
            this.postion = postion;
            this.context = context;
            final DynaListBean bean = SpeBean.get(postion);

            final DynaListBean.UserBean userBean = bean.getUser();
            final String data_type = bean.getData_type();
            // data_type must be a decimal integer string. null or other text makes parseInt throw
            // NumberFormatException during binding.
            setType(Integer.parseInt(data_type), bean, userBean);

            // The user icon is hidden on every bind, but its parent linearIcon still receives
            // clicks.
            userIcon.setVisibility(View.GONE);
            dynamicTime.setText(StringUtils.convertTimeMdHm(bean.getUpdate_time()));

            // The listener captures this bind's bean, and parses data_type again when tapped. A
            // recycled holder gets a new listener on its next bind.
            dynamicItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    setOnclickType(Integer.parseInt(data_type), bean, userBean);
                }
            });
            // linearIcon goes through onClick, which reports this row's list index to the
            // adapter's listener.
            linearIcon.setOnClickListener(this);

        }

        /**
         * Each branch sets the visibility of the same five views (Voice, record,
         * dynamicContentAva, llDyna, dynamicContentText), so a recycled row does not keep the
         * previous type's visibility. Types 7, 8, 9, 11 and 12 have no case and use the default
         * layout.
         */
        private void setType(int data_type, DynaListBean bean, DynaListBean.UserBean userBean) {
            switch (data_type) {
                //微讲座
                case 2:
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(bean.getRange_class())) {
                        dynamicTextType.setText("微讲座");

                    } else {
                        dynamicTextType.setText("微讲座 " + bean.getRange_class());
                    }

                    Voice.setVisibility(View.GONE);
                    dynamicContentText.setVisibility(View.GONE);
                    llDyna.setVisibility(View.GONE);
                    dynamicImgType.setImageResource(R.drawable.recommend_lecture);
                    dynamicTitle.setText(bean.getData_name());

                    break;
                //讨论
                case 5:
                    String replyType = bean.getReply_type();
                    // reply_type must be non-null here. Only "2" shows the voice marker.
                    if (replyType.equals("2")) {
                        Voice.setVisibility(View.VISIBLE);

                    } else {
                        Voice.setVisibility(View.GONE);
                    }
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    dynamicTextType.setText("公开讨论");
                    dynamicImgType.setImageResource(R.drawable.recommend_topic);
                    dynamicContentAva.setImageResource(R.drawable.dynamic_topic);
                    dynamicContentText.setText(bean.getReply_discuss());
                    dynamicContentText.setVisibility(View.VISIBLE);

                    break;
                //访谈
                case 6:
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.GONE);
                    dynamicTitle.setText(bean.getData_name());
                    dynamicTextType.setText("访谈");
                    dynamicImgType.setImageResource(R.drawable.recommend_news);
                    dynamicContentText.setVisibility(View.GONE);
                    break;
                //快问快答
                case 3:
                    Voice.setVisibility(View.GONE);

                    // Type 3 is the only branch that shows the answer record layout.
                    record.setVisibility(View.VISIBLE);

                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);

                    dynamicContentText.setVisibility(View.GONE);

                    dynamicTitle.setText(bean.getData_name());
                    dynamicTextType.setText("问答");
                    dynamicImgType.setImageResource(R.drawable.recommend_question);

                    //加载页面
                    ImageLoaderUtil.SetImaForNet(bean.getAnswer_avatar(), dynamicContentAva);
                    // The answer avatar is loaded into the content image before the answer fields
                    // are read.
                    setRecordBean(bean);
                    break;
                //专题
                case 4:
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    dynamicTextType.setText("公开讨论");
                    dynamicImgType.setImageResource(R.drawable.recommend_topic);
                    dynamicContentAva.setImageResource(R.drawable.dynamic_topic);
                    dynamicContentText.setText(bean.getDiscuss_title());
                    dynamicContentText.setVisibility(View.VISIBLE);
                    break;
                //文档
                case 10:
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    String file_url = bean.getFile_url();
                    // Takes the text after the last dot as the extension. For example,
                    // "a/b/report.final.PDF" gives "PDF", which setFileType matches as pdf. A URL
                    // with no dot gives lastIndexOf −1, so the whole URL is passed on. file_url
                    // must be non-null.
                    String substring = file_url.substring(file_url.lastIndexOf(".") + 1, file_url.length());
                    setFileType(substring);
                    dynamicTextType.setText("App内分享");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicContentText.setVisibility(View.VISIBLE);
                    dynamicImgType.setImageResource(R.drawable.recommend_transmit);
                    break;
                //知识库
                case 1:
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    llDyna.setVisibility(View.VISIBLE);
                    // The title is fixed text for knowledge-base rows, not the item's data_name.
                    dynamicTitle.setText("在知识库中上传了共享文件");
                    String file_url2 = bean.getFile_url();
                    String substring2 = file_url2.substring(file_url2.lastIndexOf(".") + 1, file_url2.length());
                    setFileType(substring2);
                    dynamicContentText.setText(bean.getFile_name());
                    dynamicContentText.setVisibility(View.VISIBLE);
                    dynamicImgType.setImageResource(R.drawable.recommend_file);
                    // Appends range_class after the label only when it is non-empty, for example
                    // "知识库 " followed by the class name.
                    if (TextUtils.isEmpty(bean.getRange_class())) {
                        dynamicTextType.setText("知识库");
                    } else {
                        dynamicTextType.setText("知识库 " + bean.getRange_class());
                    }
                    break;
                //app分享
                case 13:
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());

                    dynamicContentAva.setImageResource(R.drawable.dynamic_topic);
                    dynamicTextType.setText("App内分享");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicContentText.setVisibility(View.VISIBLE);
                    dynamicImgType.setImageResource(R.drawable.recommend_transmit);

                    break;
                //其他
                default:
                    // Unlisted types show the item's image from getImage() with the share label
                    // and the item title.
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);

                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    ImageLoaderUtil.SetImaForNetStu(bean.getImage(), dynamicContentAva);
                    dynamicTextType.setText("App内分享");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicContentText.setVisibility(View.VISIBLE);
                    dynamicImgType.setImageResource(R.drawable.recommend_transmit);
                    break;

            }

        }


        /**
         * Chooses the screen to open from data_type. Type 12 and types 7, 8, 9 and 11 are handled
         * here even though setType gives them the default layout. Any type without a case, such as
         * 0 or 14, does nothing when tapped.
         */
        private void setOnclickType(int datatype, DynaListBean bean, DynaListBean.UserBean userBean) {
            switch (datatype) {
                //微讲座
                case 2:
                    // Status "0" enters the live company classroom, and status "1" opens the past
                    // chat record. Any other status, or null, does nothing.
                    if (bean.getStatus() != null && bean.getStatus().equals("0")) {
                        UserDao userDao = new UserDao(context);
                        // Stores the lecturer's nickname and avatar under the lecture id, and a
                        // fixed host avatar, in UserDao before the chat screen opens.
                        userDao.saveOrUpdateContact(bean.getLecture_id(), userBean.getNickname(), userBean.getAvatar());
                        userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://img.media-host.example/default_host_avatar");
                        // Converts the feed bean with fastjson and reads it back with Gson, so
                        // fields whose JSON names match carry over into ClassRoomLectureBean. The
                        // setters below then overwrite id, lecturer id, title, avatar and
                        // nickname.
                        String ClassBean = JSON.toJSONString(bean);
                        Type type = new TypeToken<ClassRoomLectureBean>() {
                        }.getType();
                        ClassRoomLectureBean lectureBean = AppContext.createGson().fromJson(ClassBean, type);
                        lectureBean.setId(bean.getData_id());
                        lectureBean.setLectureId(bean.getUserid());
                        lectureBean.setTitle(bean.getData_name());
                        lectureBean.setAvatarHeadImage(bean.getUser().getAvatar());
                        lectureBean.setNickname(bean.getUser().getNickname());
                        ClassRoomCRCompanyActivity.goInto(context, lectureBean, bean.getLecture_id());
                    } else if (bean.getStatus() != null && bean.getStatus().equals("1")) {
                        String ClassBean = JSON.toJSONString(bean);
                        Type type = new TypeToken<ClassRoomLectureBean>() {
                        }.getType();
                        ClassRoomLectureBean lectureBean = AppContext.createGson().fromJson(ClassBean, type);
                        lectureBean.setId(bean.getData_id());
                        CompanyChatBasePastActivity.goInto(context, lectureBean, bean.getContract_id());
                    }
                    break;
                //讨论
                case 5:

                    // Opens the discussion detail in company mode with sharing turned off.
                    // data_id, discuss_id and contract_id are passed under separate keys.
                    Intent intent = new Intent(context, SchDiscussDetailActivity.class);
                    intent.putExtra("id", bean.getData_id());
                    intent.putExtra("isCompany", true);
                    intent.putExtra("userid", bean.getUserid());
                    intent.putExtra("questionId", bean.getDiscuss_id());
                    intent.putExtra("noShare", true);
                    intent.putExtra("contract_id", bean.getContract_id());
                    context.startActivity(intent);

                    break;
                //访谈
                case 6:
                    //公司详情页面
                    InterViewActivity.getIn(
                            context,
                            bean.getData_id(), bean.getContract_id(),
                            "1");

                    break;
                //快问快答
                case 3:
                    //公司详情页面
                    ClassRoomItemDataBean dataBean = new ClassRoomItemDataBean();
                    bean.getAnswer_avatar();
                    String answer_id = bean.getAnswer_id();
                    String answer_len = bean.getAnswer_len();
                    bean.getAnswer_nickname();
                    //有回复的地址
                    String answer_url = bean.getAnswer_url();
                    dataBean.setAnswerLen(answer_len);
                    dataBean.setAnswerUrl(answer_url);
                    dataBean.setExportHotId(answer_id);
                    dataBean.setAvatarHeadImage(userBean.getAvatar());
                    ClassRoomUserBean user1 = new ClassRoomUserBean();
                    user1.setAvatarHeadImage(userBean.getAvatar());
                    user1.setNickname(userBean.getNickname());
                    String groupid = userBean.getGroupid();
                    user1.setGroudId(groupid);
                    List<ClassRoomUserBean> lists = new ArrayList<>();
                    lists.add(0, user1);
                    ClassRoomUserBean user = new ClassRoomUserBean();
                    user.setAvatarHeadImage(bean.getAnswer_avatar());
                    user.setNickname(bean.getAnswer_nickname());
                    user.setCioPost(bean.getZy());
                    user.setCioName(bean.getGs());
                    // The answerer's group id is taken from the item's user, the same source as
                    // the asker's group id above.
                    user.setGroudId(bean.getUser().getGroupid());
                    List<ClassRoomUserBean> lists1 = new ArrayList<>();
                    lists1.add(0, user);
                    dataBean.setAskBeanList(lists);
                    dataBean.setAnsUserBeanList(lists1);


                    dataBean.setAskDesc(bean.getData_name());
                    dataBean.setAskId(bean.getData_id());
                    dataBean.setAnswerTime(bean.getUpdate_time());

                    // FirmIssueActivity receives the contract id, the question id and the
                    // assembled data bean.
                    FirmIssueActivity.getIn(context, bean.getContract_id(), bean.getData_id(), dataBean);

                    break;
                //专题
                case 4:
                    // The three true flags are passed positionally to
                    // SchDiscussListActivity.getIn, together with the topic id, user id and
                    // contract id.
                    SchDiscussListActivity.getIn(context, bean.getData_id(), bean.getUserid(), bean.getContract_id(), true, true, true);
                    break;
                //活动
                case 12:

                    String shareid = bean.getShare_id();
                    bean.getGroupid();
                    // Type 12 opens the past discussion screen, keyed by share_id rather than
                    // data_id.
                    Intent discussIntent = new Intent(context,NewDiscussPastActivity.class);
                    discussIntent.putExtra("discussId",shareid);
                    context.startActivity(discussIntent);
                    break;
                //文档
                case 10:
                    // Documents and knowledge-base files (type 1) share the same open-or-download
                    // path, using the item's file_url.
                    OpenPpt(bean, bean.getFile_url());
                    break;
                //知识库
                case 1:
                    OpenPpt(bean, bean.getFile_url());
                    break;
                //app分享
                case 13:
                    // Clears the shared static UtilsType.isStatus flag before the topic list
                    // opens. Every share row tap resets it to false.
                    UtilsType.isStatus = false;
                    Intent topicIntent = new Intent(context, TopicDiscussListActivity.class);
                    topicIntent.putExtra("questionId", bean.getShare_id());
                    context.startActivity(topicIntent);
                    break;
                case 7:
                    Intent i = new Intent(context, NewsBrowserActivity.class);
                    i.putExtra("url", bean.getUrl());
                    i.putExtra("id", bean.getShare_id());
                    i.putExtra("description", bean.getDesc());
                    i.putExtra("is_like", "");
                    // is_collect must be non-null. Only "1" marks the news as bookmarked.
                    if (bean.getIs_collect().equals("1")) {
                        i.putExtra("is_mark", true);
                    } else {
                        i.putExtra("is_mark", false);
                    }
                    i.putExtra("ppt", "");
                    i.putExtra("column", "1");
                    i.putExtra("comment_count", "");
                    i.putExtra("Thumb", "");
                    i.putExtra("title", bean.getTitle());
                    context.startActivity(i);
                    break;
                //聊天
                case 8:
                    // The host avatar entry is written first. The sharer's contact is saved only
                    // when avatar, nickname and share_id are all non-empty.
                    userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://img.media-host.example/default_host_avatar");
                    String avatarHeadImage = bean.getAvatar();
                    String nickname = bean.getNickname();
                    String userId = bean.getShare_id();
                    if (!TextUtils.isEmpty(avatarHeadImage)
                            && !TextUtils.isEmpty(nickname)
                            && !TextUtils.isEmpty(userId)
                            ) {
                        userDao.saveOrUpdateContact(userId, nickname, avatarHeadImage);
                    }

                    // The chat screen gets a minimal lecture bean: data_id as id and share_id as
                    // page id.
                    ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
                    classRoomLectureBean.setId(bean.getData_id());
                    classRoomLectureBean.setLecturePageId(bean.getShare_id());
                    ClassRoomChatBasePastActivity.goInto(context, classRoomLectureBean);
                    break;
                //问题
                case 9:
                    QuestionDetailActivity.getIn(context, bean.getShare_id());
                    break;
                //直播
                case 11:
                    Intent live = new Intent(context, LiveHtmlActivity.class);
                    // The live page URL is built from share_id by putting it between a fixed
                    // prefix and ".html?".
                    live.putExtra("url", "http://www.live-portal.example/live/" + bean.getShare_id() + ".html?");
                    live.putExtra("isFirst", "yes");
                    live.putExtra("id", bean.getShare_id());
                    live.putExtra("reglink", "");
                    live.putExtra("Thumb", bean.getThumb());
                    live.putExtra("title", bean.getTitle());
                    live.putExtra("description", bean.getDesc());
                    // This test differs from type 7: here any is_collect value other than "0"
                    // counts as bookmarked. For example, "2" gives false for news and true for
                    // live.
                    if (bean.getIs_collect().equals("0")) {
                        live.putExtra("is_mark", false);
                    } else {
                        live.putExtra("is_mark", true);
                    }
                    live.putExtra("listppt", (Serializable) bean.getPpt());
                    // Type 11 is the only branch that adds FLAG_ACTIVITY_NEW_TASK to its intent.
                    live.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(live);

                    break;
            }


        }

        /**
         * Copies the item's answer length, URL and id into a new ClassRoomItemDataBean created
         * inside this method.
         */
        private void setRecordBean(DynaListBean bean) {
            ClassRoomItemDataBean dataBean = new ClassRoomItemDataBean();
            bean.getAnswer_avatar();
            String answer_id = bean.getAnswer_id();
            String answer_len = bean.getAnswer_len();
            bean.getAnswer_nickname();
            //有回复的地址
            String answer_url = bean.getAnswer_url();
            dataBean.setAnswerLen(answer_len);
            dataBean.setAnswerUrl(answer_url);
            dataBean.setExportHotId(answer_id);
        }

        /**
         * The pdf and video types match in any case, the others only in lower case, so "PDF" or
         * "wmv" get their icons while "DOC" falls to the unknown icon.
         */
        public void setFileType(String type) {
            // Receives the text after the last dot of the file URL, as cut out in setType.
            if (type.equals("docx") || type.equals("doc")) {
                dynamicContentAva.setImageResource(R.drawable.atta_word);
            } else if (type.equals("xlsx") || type.equals("xls")) {
                dynamicContentAva.setImageResource(R.drawable.atta_excel);
            } else if (type.equalsIgnoreCase("pdf")) {
                dynamicContentAva.setImageResource(R.drawable.atta_pdf);
            } else if (type.equals("pptx") || type.equals("ppt")) {
                dynamicContentAva.setImageResource(R.drawable.atta_ppt);
            } else if (type.equals("txt")) {
                dynamicContentAva.setImageResource(R.drawable.atta_txt);
            } else if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("WMV") || type.equalsIgnoreCase("3GP") || type.equalsIgnoreCase("AVI") || type.equalsIgnoreCase("rmvb")) {
                dynamicContentAva.setImageResource(R.drawable.atta_video);
            } else {
                dynamicContentAva.setImageResource(R.drawable.atta_unknown);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linear_icon:
                    if (listener != null) {
                        listener.onItemClick(SpeBean, postion);
                    }

                    break;
            }

        }


        /**
         * 公司 打开文件
         *
         * @param file_url
         */
        private void OpenPpt(DynaListBean bean, String file_url) {
            // The local path is the download folder plus the item's file name. A file already
            // there is opened instead of being downloaded again.
            String dir = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
            File pptfile1 = new File(dir + "/" + bean.getFile_name());
            // Returns without any dialog when the name resolves outside the download folder, for
            // example a name like "../x.pdf".
            if (!isInsideDir(new File(dir), pptfile1)) {
                return;
            }
            if (pptfile1.exists()) {
                FileDialogUtil.getInstance().openFiles(context, dir + "/" + bean.getFile_name());
            } else {
                // Any network that is neither mobile nor Wi-Fi also gives −1 (see GetNetype), so
                // it gets the no-network dialog too.
                int netType = GetNetype(context);
                if (netType == -1) {
                    //没有可用网络
                    MyDialogUtil.getInstance().showDialog(context, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {
                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {
                        }
                    });
                } else if (netType == 2 || netType == 3) {
                    //非wifi
                    MyDialogUtil.getInstance().showDialog(context, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {
                            // The file was found missing just before, so the size string is "0"
                            // unless the file appeared in the meantime. The response handlers
                            // ignore the result, and the download starts right after the request
                            // is queued.
                            CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), file_url, pptfile1.exists()?pptfile1.length() + "" : "0", new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                                }
                            });
                            DownFile(bean.getFile_name(), file_url);
                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {
                        }
                    });
                } else {
                    // Only Wi-Fi (code 1) reaches this branch, which sends the same request and
                    // downloads without asking.
                    CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), file_url, pptfile1.exists()?pptfile1.length() + "" : "0", new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        }
                    });
                    //wifi
                    DownFile(bean.getFile_name(), file_url);
                }
            }
        }

        /**
         * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
         * base gets a trailing separator so a sibling folder such as "download2" is not taken as
         * inside. An IOException counts as outside.
         */
        private boolean isInsideDir(File base, File file) {
            try {
                String basePath = base.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(basePath);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Each call creates a new dialog and stores it in progressDialog, replacing the previous
         * one. The dialog and handler1 are passed to DownPptService together with the name and
         * URL.
         */
        private void DownFile(String PptName, String PptUrl) {
            DownPptService downPptService = new DownPptService(context);
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // A blank number format hides the numeric "n/max" counter and leaves only the
            // horizontal bar.
            progressDialog.setProgressNumberFormat(" ");
            progressDialog.setTitle("正在下载");
            progressDialog.setMessage("请稍候...");
            progressDialog.setProgress(0);
            // Touching outside dismisses the dialog. Whether that stops the download is decided
            // inside DownPptService.
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.show();
            downPptService.downLoadFileCompany(PptName, PptUrl, handler1, progressDialog);
        }

        @SuppressLint("HandlerLeak")
        private Handler handler1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }

        };

        /**
         * Returns −1 for no active network or any type other than mobile or Wi-Fi, 1 for Wi-Fi, 3
         * for mobile whose extra info equals "cmnet" ignoring case, and 2 for any other mobile
         * connection.
         */
        public int GetNetype(Context context) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            int netType = -1;
            if (activeNetInfo == null) {
                return netType;
            }
            int nType = activeNetInfo.getType();
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = activeNetInfo.getExtraInfo();
                // A null extra info counts as plain mobile (2).
                if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                    netType = 3;
                } else {
                    netType = 2;
                }
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            }
            return netType;
        }
    }

    /**
     * The ordinals are the view type values, and onBindViewHolder tests against the literal 0, so
     * ITEM1 must stay first.
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }

}
