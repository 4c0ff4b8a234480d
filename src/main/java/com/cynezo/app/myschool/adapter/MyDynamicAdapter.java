/*
 * Shows a list of DynaListBean feed entries in a RecyclerView and opens a matching screen when a
 * row is tapped. The adapter only inflates rows and hands the list and position to
 * ReplyViewHolder.setView, which fills views through setType, decides the owner icon and wires two
 * click handlers. A row tap runs setOnclickType, chosen by the numeric data_type; types 1 and 10
 * ask for storage permission, then OpenPpt opens a saved copy or, after a GetNetype check, calls
 * DownFile. DownFile records a millisecond prefix in SpUtils under the file url, which OpenPpt
 * reads on later taps.
 */
package com.cynezo.app.myschool.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.cynezo.app.classroom.KetangpastActivity;
import com.cynezo.app.classroomtest.activity.ShiTiShuomingStudentActivity;
import com.cynezo.app.classroomtest.activity.TeacherShiTiShuomingActivity;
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
import com.cynezo.app.myschool.fragment.DynamicFragment;
import com.cynezo.app.myschool.questionnaire.student.AlreadyAnsweredActivity;
import com.cynezo.app.myschool.questionnaire.student.MultipleStudentActivity;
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
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The list is kept by reference, so changes the owner makes to it appear only after a notify call
 * on this adapter.
 */
public class MyDynamicAdapter extends RecyclerView.Adapter{
    private RequestManager reqManager;
    private Context context;
    /**
     * Receives taps on a row's icon area; it may be null, and the holder then ignores those taps.
     */
    private final OnItemClickListener listener;
    private List<DynaListBean> SpeBean;
    /**
     * Gets the whole list and the position of the tapped row, so the receiver can read that entry
     * itself.
     */
    public interface OnItemClickListener {
        public void onWindows(List<DynaListBean> Bean, int position);
    }
    /**
     * The context must be an Activity if rows of type 1 or 10 will be tapped, because the
     * permission request casts it.
     */
    public MyDynamicAdapter(Context context, List<DynaListBean> itemList,
                            OnItemClickListener listener) {
        this.context = context;
        reqManager = Glide.with(context);
        this.listener = listener;
        SpeBean = itemList;
    }
    /**
     * Every row uses the same layout whatever viewType is, and each new holder gets the shared
     * listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.dynamic_adapter_bottom, parent, false);
        return new ReplyViewHolder(v, listener);
    }
    /**
     * Hands the adapter's list and the position to the holder, which looks the entry up itself and
     * keeps the list for its icon callback.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ReplyViewHolder) viewHolder).setView(context, SpeBean, position);
    }
    @Override
    public int getItemCount() {
        // A null and an empty list both give zero rows, so the adapter can be built before data
        // arrives; three entries give 3.
        return SpeBean != null && SpeBean.size() > 0 ? SpeBean.size() : 0;
    }
    /**
     * One feed row. Taps on the icon area go to this holder's onClick, while the whole-row tap
     * uses a listener created anew in each setView.
     */
    public class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind(R.id.dynamic_ava)
        ImageView dynamicAva;
        @Bind(R.id.dynamic_name)
        TextView dynamicName;
        @Bind(R.id.dynamic_label)
        TextView dynamicLabel;
        @Bind(R.id.dynamic_zw)
        TextView dynamicZw;
        @Bind(R.id.dynamic_title)
        TextView dynamicTitle;
        @Bind(R.id.dynamic_content_ava)
        ImageView dynamicContentAva;
        @Bind(R.id.dynamic_content_text)
        TextView dynamicContentText;
        @Bind(R.id.dynamic_img_type)
        ImageView dynamicImgType;
        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.dynamic_text_type)
        TextView dynamicTextType;
        @Bind(R.id.dynamic_time)
        TextView dynamicTime;
        @Bind(R.id.dynamic_item)
        LinearLayout dynamicItem;
        @Bind(R.id.linear_icon)
        LinearLayout linearIcon;
        @Bind(R.id.voice)
        TextView Voice;
        @Bind(R.id.ll_dyna)
        LinearLayout llDyna;
        @Bind(R.id.record)
        SchAnswersRecordLayout record;
        /**
         * Taken from the constructor argument; onClick checks it for null before use.
         */
        OnItemClickListener listener;
        /**
         * Set on every setView, so it is the context of the most recent bind.
         */
        Context context;
        /**
         * Same list reference as the adapter's, refreshed on each bind and handed back to the
         * listener on an icon tap.
         */
        List<DynaListBean> SpeBean;
        /**
         * Replaced by each DownFile call and passed to the download service together with
         * handler1.
         */
        private ProgressDialog progressDialog;
        /**
         * Built without a Looper argument, so it uses the Looper of the thread that creates the
         * holder, the one running onCreateViewHolder; any message it receives is ignored.
         */
        @SuppressLint("HandlerLeak")
        private Handler handler1 = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {

            }
        };
        /**
         * Position from the last setView, passed back to the listener when the icon area is
         * tapped.
         */
        private int potsion;
        public ReplyViewHolder(View view, OnItemClickListener listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
        }
        public void setView(final Context context, List<DynaListBean> SpeBean, int position) {
            // A fresh UserDao each bind keeps the field ready for the type 8 tap, which uses it
            // without creating its own.
            userDao = new UserDao(context);
            this.SpeBean = SpeBean;
            this.context = context;
            this.potsion = position;
            // position must be inside the list, and the entry's user must be non-null because its
            // fields are read next.
            final DynaListBean bean = SpeBean.get(position);
            DynaListBean.UserBean user = bean.getUser();
            ImageLoaderUtil.SetImaForNetCril(user.getAvatar(), dynamicAva);
            dynamicName.setText(user.getNickname());
            // Position and identity labels are hidden when empty; both visibility branches are set
            // because holders are reused for other entries.
            if (StringUtils.isEmpty(user.getPosition())) {
                dynamicZw.setVisibility(View.GONE);
            } else {
                dynamicZw.setVisibility(View.VISIBLE);
                dynamicZw.setText(user.getPosition());
            }
            if (TextUtils.isEmpty(user.getIdentity())) {
                dynamicLabel.setVisibility(View.GONE);
            } else {
                dynamicLabel.setVisibility(View.VISIBLE);
                dynamicLabel.setText(user.getIdentity());
            }
            final String data_type = bean.getData_type();
            // data_type must be a decimal integer string, since parseInt throws on anything else,
            // null included; "14" gives 14 and picks case 14 in setType.
            final int type = Integer.parseInt(data_type);
            // setType runs before the ownership check below, so the check's choice for userIcon is
            // the one that stays, even where setType set it too.
            setType(type, bean, user);
            // userIcon ends visible only when the entry's userid equals the logged-in uid and the
            // type is 1, 2, 4, 5 or 7 to 14. Own type 7 shows it, own type 3, 6, 15 or 16 hides
            // it, and another user's type 7 hides it although setType showed it. getUserid must be
            // non-null.
            if (bean.getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                // This switch matches the raw string, so "07" parses to 7 above but falls to
                // default here and hides the icon.
                switch (bean.getData_type()){
                    case "1":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        userIcon.setVisibility(View.GONE);
                        break;
                    case "4":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "6":
                        //访谈
                        userIcon.setVisibility(View.GONE);
                        break;
                    case "7":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "8":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "9":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "10":
                        //ppt带大分享
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "11":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "12":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "13":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "14":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    case "15":
                        //课堂
                        userIcon.setVisibility(View.GONE);
                        break;
                    case "16":
                        //测评
                        userIcon.setVisibility(View.GONE);
                        break;
                    default:
                        userIcon.setVisibility(View.GONE);
                        break;
                }
            } else {
                userIcon.setVisibility(View.GONE);
            }
            // update_time is formatted by StringUtils into the row's time label.
            dynamicTime.setText(StringUtils.convertTimeMdHm(bean.getUpdate_time()));
            // A new listener replaces the old one on each bind and holds this bind's bean and
            // user, so a reused row opens the entry it now shows.
            dynamicItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is parsed again from the captured string, giving the same number
                    // setType received.
                    setOnclickType(Integer.parseInt(data_type), bean, user);
                }
            });
            // The holder itself is the icon listener across binds; it reads SpeBean and potsion
            // when tapped, so it follows the latest bind.
            linearIcon.setOnClickListener(this);
        }
        /**
         * Fills the row for one entry type. Each case sets its texts and icons and the visibility
         * of the optional parts (voice mark, answer record, content image, content text, content
         * block), since a reused holder still carries what the previous entry set. Types without a
         * case, such as 8 and 9, take the default branch.
         */
        private void setType(int type, final DynaListBean bean, DynaListBean.UserBean user) {
            switch (type) {
                case 1:
                    //共享文件
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText("在知识库中上传了共享文件");
                    String file_url = bean.getFile_url();
                    // The extension is the text after the last '.', for example "x/report.docx"
                    // gives "docx". With no dot, lastIndexOf is -1, so the whole url becomes the
                    // "extension". It is compared in lower case, so "DOCX" and "docx" get the same
                    // icon.
                    String fileType = file_url.substring(file_url.lastIndexOf(".") + 1, file_url.length()).toLowerCase(Locale.ROOT);
                    // file_type "2" takes one fixed image whatever the extension; otherwise the
                    // extension picks an icon, and only jpg, gif or png load the file url itself
                    // as the image.
                    if (bean.getFile_type().equals("2")) {
                        dynamicContentAva.setImageResource(R.drawable.class_schedule);
                    } else {
                        if (fileType.equals("docx") || fileType.equals("doc")) {
                            dynamicContentAva.setImageResource(R.drawable.atta_word);
                        } else if (fileType.equals("xlsx") || fileType.equals("xls")) {
                            dynamicContentAva.setImageResource(R.drawable.atta_excel);
                        } else if (fileType.equals("pdf")) {
                            dynamicContentAva.setImageResource(R.drawable.atta_pdf);
                        } else if (fileType.equals("pptx") || fileType.equals("ppt")) {
                            dynamicContentAva.setImageResource(R.drawable.atta_ppt);
                        } else if (fileType.equals("txt")) {
                            dynamicContentAva.setImageResource(R.drawable.atta_txt);
                        } else if (fileType.equals("mp4") || fileType.equals("wmv") || fileType.equals("3gp") || fileType.equals("avi") || fileType.equals("rmvb")) {
                            dynamicContentAva.setImageResource(R.drawable.atta_video);
                        } else if (fileType.equals("jpg") || fileType.equals("gif") || fileType.equals("png")) {
                            ImageLoaderUtil.SetImaForNetCrilTen(file_url, dynamicContentAva);
                        }else{
                            dynamicContentAva.setImageResource(R.drawable.atta_unknown);
                        }
                    }
                    dynamicContentText.setText(bean.getFile_name());
                    dynamicContentText.setVisibility(View.VISIBLE);
                    dynamicImgType.setImageResource(R.drawable.recommend_file);
                    // range_class, when non-empty, is appended after one space; empty or null
                    // leaves the plain label.
                    if (TextUtils.isEmpty(bean.getRange_class())) {
                        dynamicTextType.setText("知识库");
                    } else
                        dynamicTextType.setText("知识库 " + bean.getRange_class());
                    break;
                case 2:
                    //微讲座
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(bean.getRange_class())) {
                        dynamicTextType.setText("微讲座");
                    } else
                        dynamicTextType.setText("微讲座 " + bean.getRange_class());
                    Voice.setVisibility(View.GONE);
                    dynamicContentText.setVisibility(View.GONE);
                    llDyna.setVisibility(View.GONE);
                    dynamicImgType.setImageResource(R.drawable.recommend_lecture);
                    dynamicTitle.setText(bean.getData_name());
                    break;
                case 3:
                    //问答展示
                    userIcon.setVisibility(View.GONE);
                    Voice.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    // Only this type shows the answer record, which setRecordBean fills from the
                    // entry's answer fields.
                    record.setVisibility(View.VISIBLE);
                    dynamicContentText.setVisibility(View.GONE);
                    String data_name = bean.getData_name();
                    dynamicTitle.setText(data_name);
                    dynamicTextType.setText("问答");
                    dynamicImgType.setImageResource(R.drawable.recommend_question);
                    // The content image is the answerer's avatar rather than a type icon.
                    ImageLoaderUtil.SetImaForNet(bean.getAnswer_avatar(), dynamicContentAva);
                    setRecordBean(bean);
                    break;
                case 4:
                    //公开讨论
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
                case 5:
                    //公开讨论回复
                    if (bean.getReply_type().equals("2")) {
                        Voice.setVisibility(View.VISIBLE);
                    } else {
                        Voice.setVisibility(View.GONE);
                    }
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    dynamicTextType.setText("公开讨论");
                    dynamicImgType.setImageResource(R.drawable.recommend_discuss);
                    dynamicContentAva.setImageResource(R.drawable.dynamic_topic);
                    dynamicContentText.setText(bean.getReply_discuss());
                    dynamicContentText.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    //访谈
                    userIcon.setVisibility(View.GONE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.GONE);
                    dynamicTitle.setText(bean.getData_name());
                    dynamicTextType.setText("访谈");
                    dynamicImgType.setImageResource(R.drawable.recommend_news);
                    dynamicContentText.setVisibility(View.GONE);
                    break;
                case 7:
                    //分享咨询
                    dynamicContentText.setVisibility(View.VISIBLE);
                    userIcon.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    // Types 7, 11, 12, 15 and default load the entry's image url into the content
                    // image, while 13, 14 and 16 use fixed drawables.
                    ImageLoaderUtil.SetImaForNetStu(bean.getImage(), dynamicContentAva);
                    dynamicTextType.setText("App内分享");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_transmit);
                    break;
                case 10:
                    //原生的PPT分享
                    dynamicContentText.setVisibility(View.VISIBLE);
                    userIcon.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());

                    String pptFileUrl = bean.getFile_url();
                    // The extension is not lowercased here, but setFileType lowercases it, so
                    // "PPTX" still gets the ppt icon; with no dot the whole url is passed and
                    // usually gets the unknown icon.
                    String pptFileType = pptFileUrl.substring(pptFileUrl.lastIndexOf(".") + 1, pptFileUrl.length());
                    setFileType(pptFileType);

                    dynamicTextType.setText("App内分享");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_transmit);
                    break;
                case 11:
                    //新直播后台分享
                    dynamicContentText.setVisibility(View.VISIBLE);
                    userIcon.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    ImageLoaderUtil.SetImaForNetStu(bean.getImage(), dynamicContentAva);
                    dynamicTextType.setText("App内分享");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_transmit);
                    break;
                case 12:
                    //新直讨论组天app内分享
                    dynamicContentText.setVisibility(View.VISIBLE);
                    userIcon.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    ImageLoaderUtil.SetImaForNetStu(bean.getImage(), dynamicContentAva);
                    dynamicTextType.setText("App内分享");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_transmit);
                    break;
                case 13:
                    //企业号公开讨论分享
                    dynamicContentText.setVisibility(View.VISIBLE);
                    userIcon.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    dynamicContentAva.setImageResource(R.drawable.dynamic_topic);
                    dynamicTextType.setText("App内分享");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_transmit);
                    break;
                case 14:
                    //调查问卷
                    dynamicContentText.setVisibility(View.VISIBLE);
                    userIcon.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    dynamicContentAva.setImageResource(R.drawable.survey_pic);
                    dynamicTextType.setText("调查问卷");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_survey);
                    break;
                case 15:
                    //课堂
                    dynamicContentText.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    ImageLoaderUtil.SetImaForNetStu(bean.getImage(), dynamicContentAva);
                    dynamicTextType.setText("课堂");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_class);
                    break;
                case 16:
                    //测评
                    dynamicContentText.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    // Type 16 shows a fixed drawable through ImageLoaderUtil instead of a url.
                    ImageLoaderUtil.displayFromDrawableTen(R.drawable.test_pic, dynamicContentAva);
                    dynamicTextType.setText("测评");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_test);
                    break;
                default:
                    // Any type number without its own case is drawn like an in-app share, with the
                    // entry's image, data_name and title.
                    dynamicContentText.setVisibility(View.VISIBLE);
                    userIcon.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    ImageLoaderUtil.SetImaForNetStu(bean.getImage(), dynamicContentAva);
                    dynamicTextType.setText("App内分享");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_transmit);
                    break;
            }
        }

        /**
         * Copies the answer length and answer url into a fresh ClassRoomItemDataBean, which is all
         * the record view is given.
         */
        private void setRecordBean(final DynaListBean itemDataBean) {
            ClassRoomItemDataBean itemDataBean1 = new ClassRoomItemDataBean();
            String answer_avatar = itemDataBean.getAnswer_avatar();
            String answerId = itemDataBean.getAnswer_id();
            String answerLen = itemDataBean.getAnswer_len();
            String answerName = itemDataBean.getAnswer_nickname();
            String answerUrl = itemDataBean.getAnswer_url();
            itemDataBean1.setAnswerLen(answerLen);
            itemDataBean1.setAnswerUrl(answerUrl);
            record.setLayoutDataSch(itemDataBean1);
        }
        /**
         * Same extension table as type 1 without the image branch, also compared in lower case.
         * Every other extension, images included, gets the unknown icon.
         */
        public void setFileType (String fileType){
            // Locale.ROOT keeps the comparison independent of the device language.
            fileType = fileType.toLowerCase(Locale.ROOT);
            if (fileType.equals("docx") || fileType.equals("doc")) {
                dynamicContentAva.setImageResource(R.drawable.atta_word);
            } else if (fileType.equals("xlsx") || fileType.equals("xls")) {
                dynamicContentAva.setImageResource(R.drawable.atta_excel);
            } else if (fileType.equals("pdf")) {
                dynamicContentAva.setImageResource(R.drawable.atta_pdf);
            } else if (fileType.equals("pptx") || fileType.equals("ppt")) {
                dynamicContentAva.setImageResource(R.drawable.atta_ppt);
            } else if (fileType.equals("txt")) {
                dynamicContentAva.setImageResource(R.drawable.atta_txt);
            } else if (fileType.equals("mp4") || fileType.equals("wmv") || fileType.equals("3gp") || fileType.equals("avi") || fileType.equals("rmvb")) {
                dynamicContentAva.setImageResource(R.drawable.atta_video);
            } else {
                dynamicContentAva.setImageResource(R.drawable.atta_unknown);
            }
        }
        UserDao userDao;
        /**
         * Opens the screen for a tapped entry, chosen by type; a type with no case, such as 17,
         * does nothing. Most targets get data_id and contract_id from the entry. It relies on
         * setView having set context and userDao first.
         */
        private void setOnclickType(int type, final DynaListBean bean, DynaListBean.UserBean user) {
            switch (type) {
                case 1:
                    String shareId = bean.getFile_url();
                    // Same extension rule as setType: text after the last dot, lowercased, so
                    // "photo.PNG" opens the image viewer and "a.pdf" goes to the permission
                    // request.
                    String fileType = shareId.substring(shareId.lastIndexOf(".") + 1, shareId.length()).toLowerCase(Locale.ROOT);
                    if (fileType.equals("jpg") || fileType.equals("gif") || fileType.equals("png")) {
                        ArrayList<String> urlList = new ArrayList<>();
                        urlList.add(bean.getFile_url());
                        Bundle bundle = new Bundle();
                        // The viewer receives a list holding the single url, with these fixed
                        // extras.
                        bundle.putInt("selet", 1);
                        bundle.putInt("code", 0);
                        bundle.putStringArrayList("imageuri", urlList);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(context, ViewBigImageActivity.class);
                        context.startActivity(intent);
                    } else {
                        requestStorageThenOpen(bean);
                    }
                    break;
                case 2:
                    //微讲座
                    if (bean.getStatus() != null && bean.getStatus().equals("0")) {
                        //未结束
                        UserDao userDao = new UserDao(context);
                        // Stores the poster's nickname and avatar under lecture_id, plus a fixed
                        // host_avatar entry, in UserDao before the screen opens.
                        userDao.saveOrUpdateContact(bean.getLecture_id(), user.getNickname(), user.getAvatar());
                        userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://images.app.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                        // The entry is written to JSON with fastjson and read back with Gson as a
                        // ClassRoomLectureBean, which takes over fields whose JSON names match;
                        // id, lecture id, title and poster details are then set explicitly.
                        String beanJson = JSON.toJSONString(bean);
                        Type typeBean = new TypeToken<ClassRoomLectureBean>() {
                        }.getType();
                        ClassRoomLectureBean classRoomLectureBean = AppContext.createGson().fromJson(beanJson, typeBean);
                        classRoomLectureBean.setId(bean.getData_id());
                        classRoomLectureBean.setLectureId(bean.getUserid());
                        classRoomLectureBean.setTitle(bean.getData_name());
                        classRoomLectureBean.setAvatarHeadImage(bean.getUser().getAvatar());
                        classRoomLectureBean.setNickname(bean.getUser().getNickname());
                        ClassRoomCRCompanyActivity.goInto(context, classRoomLectureBean, bean.getLecture_id());
                    } else if (bean.getStatus() != null && bean.getStatus().equals("1")) {
                        //已结束
                        String beanJson = JSON.toJSONString(bean);
                        Type typeBean = new TypeToken<ClassRoomLectureBean>() {
                        }.getType();
                        ClassRoomLectureBean classRoomLectureBean = AppContext.createGson().fromJson(beanJson, typeBean);
                        classRoomLectureBean.setId(bean.getData_id());
                        CompanyChatBasePastActivity.goInto(context, classRoomLectureBean, bean.getContract_id());
                    }
                    break;
                case 3:
                    String itemName = bean.getAnswer_avatar();
                    String renguanId = bean.getAnswer_id();
                    String renguanTime = bean.getAnswer_len();
                    String scaleName = bean.getAnswer_nickname();
                    String scaleTime = bean.getAnswer_url();
                    // Builds the question detail: the poster becomes the single asker, the
                    // answerer the single answerer with job and company, and both users take the
                    // poster's group id; answer length, url, id and time come from the entry.
                    ClassRoomItemDataBean itemDataBean = new ClassRoomItemDataBean();
                    itemDataBean.setAnswerLen(renguanTime);
                    itemDataBean.setAnswerUrl(scaleTime);
                    itemDataBean.setExportHotId(renguanId);
                    itemDataBean.setAvatarHeadImage(user.getAvatar());
                    ClassRoomUserBean student = new ClassRoomUserBean();
                    student.setAvatarHeadImage(user.getAvatar());
                    student.setNickname(user.getNickname());
                    student.setGroudId(user.getGroupid());
                    List<ClassRoomUserBean> studentAsk = new ArrayList<ClassRoomUserBean>();
                    studentAsk.add(0, student);
                    ClassRoomUserBean ask = new ClassRoomUserBean();
                    ask.setAvatarHeadImage(bean.getAnswer_avatar());
                    ask.setNickname(bean.getAnswer_nickname());
                    ask.setCioPost(bean.getZy());
                    ask.setCioName(bean.getGs());
                    ask.setGroudId(bean.getUser().getGroupid());
                    List<ClassRoomUserBean> askUser = new ArrayList<ClassRoomUserBean>();
                    askUser.add(0, ask);
                    itemDataBean.setAskBeanList(studentAsk);
                    itemDataBean.setAnsUserBeanList(askUser);
                    itemDataBean.setAskDesc(bean.getData_name());
                    itemDataBean.setAskId(bean.getData_id());
                    itemDataBean.setAnswerTime(bean.getUpdate_time());
                    // data_id is the question id, and contract_id is passed alongside it.
                    FirmIssueActivity.getIn(context, bean.getContract_id(), bean.getData_id(), itemDataBean);
                    break;
                case 4:
                    //公开讨论
                    String data_id = bean.getData_id();
                    // Opens the discussion list for data_id with the poster's id, contract_id and
                    // three flags all true.
                    SchDiscussListActivity.getIn(context, data_id, bean.getUserid(), bean.getContract_id(), true, true, true);
                    break;
                case 5:
                    //公开讨论分享
                    Intent intent = new Intent(context, SchDiscussDetailActivity.class);
                    intent.putExtra("id", bean.getData_id());
                    intent.putExtra("isCompany", true);
                    intent.putExtra("userid", bean.getUserid());
                    intent.putExtra("questionId", bean.getDiscuss_id());
                    intent.putExtra("noShare", true);
                    intent.putExtra("contract_id", bean.getContract_id());
                    context.startActivity(intent);
                    break;
                case 6:
                   //访谈
                    InterViewActivity.getIn(context,bean.getData_id(), bean.getContract_id(), "1");
                    break;
                case 7:
                    Intent browserIntent = new Intent(context, NewsBrowserActivity.class);
                    browserIntent.putExtra("url", bean.getUrl());
                    browserIntent.putExtra("id", bean.getShare_id());
                    browserIntent.putExtra("description", bean.getDesc());
                    browserIntent.putExtra("is_like", "");
                    // is_collect must be non-null; only "1" passes true, so "0" and "2" both pass
                    // false, the opposite default to case 11.
                    if (bean.getIs_collect().equals("1")) {
                        browserIntent.putExtra("is_mark", true);
                    } else {
                        browserIntent.putExtra("is_mark", false);
                    }
                    browserIntent.putExtra("ppt", "");
                    browserIntent.putExtra("column", "1");
                    browserIntent.putExtra("comment_count", "");
                    browserIntent.putExtra("Thumb", "");
                    browserIntent.putExtra("title", bean.getTitle());
                    context.startActivity(browserIntent);
                    break;
                case 8:
                    // Uses the userDao field from setView; after the fixed host_avatar entry, the
                    // share's poster is stored only when avatar, nickname and share_id are all
                    // non-empty.
                    userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://cdn.app.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                    String avatar = bean.getAvatar();
                    String nickname = bean.getNickname();
                    String id1 = bean.getShare_id();
                    if (!TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(id1)) {
                        userDao.saveOrUpdateContact(id1, nickname, avatar);
                    }
                    ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
                    // The past chat screen gets share_id as id and the poster's userid as lecture
                    // id.
                    classRoomLectureBean.setId(bean.getShare_id());
                    classRoomLectureBean.setLectureId(bean.getUser().getUserid());
                    ClassRoomChatBasePastActivity.goInto(context, classRoomLectureBean);
                    break;
                case 9:
                    //问答详情
                    QuestionDetailActivity.getIn(context, bean.getShare_id());
                    break;
                case 10:
                    //原生PPT分享
                    requestStorageThenOpen(bean);
                    break;
                case 11:
                    //直播后台分享
                    String share_id = bean.getShare_id();
                    Intent liveIntent = new Intent(context, LiveHtmlActivity.class);
                    // The page address is a fixed prefix, the share_id and ".html?"; share_id "42"
                    // gives an address ending in "42.html?".
                    String webUrl2 = "http://www.app.example/live/" + share_id + ".html?";
                    liveIntent.putExtra("url", webUrl2);
                    liveIntent.putExtra("isFirst", "yes");
                    liveIntent.putExtra("id", share_id);
                    liveIntent.putExtra("reglink", "");
                    liveIntent.putExtra("Thumb", bean.getThumb());
                    liveIntent.putExtra("title", bean.getTitle());
                    liveIntent.putExtra("description", bean.getDesc());
                    // Only "0" passes false here, so any other value, "2" included, passes true;
                    // is_collect must be non-null.
                    if (bean.getIs_collect().equals("0")) {
                        liveIntent.putExtra("is_mark", false);
                    } else {
                        liveIntent.putExtra("is_mark", true);
                    }
                    // The ppt list travels as a Serializable extra, so the list object returned
                    // must be serializable at runtime.
                    liveIntent.putExtra("listppt", (Serializable) bean.getPpt());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not
                    // an Activity.
                    liveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(liveIntent);
                    break;
                case 12:
                    //新直讨论组天app内分享
                    String shareId2 = bean.getShare_id();
                    String groupId = bean.getGroupid();
                    Intent discussIntent = new Intent(context, NewDiscussPastActivity.class);
                    // Only share_id is passed, under discussId.
                    discussIntent.putExtra("discussId", shareId2);
                    context.startActivity(discussIntent);
                    break;
                case 13:
                    //企业号公开讨论分享
                    UtilsType.isStatus=false;
                    Intent topicIntent = new Intent(context, TopicDiscussListActivity.class);
                    topicIntent.putExtra("questionId", bean.getShare_id());
                    context.startActivity(topicIntent);
                    break;
                case 14:
                    //调查问卷
                    if (bean.getIs_answer().equals("0")) {
                        Intent surveyIntent = new Intent(context, MultipleStudentActivity.class);
                        surveyIntent.putExtra("id", bean.getData_id());
                        surveyIntent.putExtra("title", bean.getTitle());
                        context.startActivity(surveyIntent);
                    } else {
                        Intent answeredIntent = new Intent(context, AlreadyAnsweredActivity.class);
                        answeredIntent.putExtra("id", bean.getData_id());
                        answeredIntent.putExtra("title", bean.getTitle());
                        context.startActivity(answeredIntent);
                    }
                    break;
                case 15:
                    //课堂
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程名称", bean.getTitle());
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "学习入口", "动态");
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程状态", "往期");
                    Intent lessonIntent = new Intent(context, KetangpastActivity.class);
                    lessonIntent.putExtra("id", bean.getData_id());
                    context.startActivity(lessonIntent);
                    break;
                case 16:
                    //测评
                    if (DynamicFragment.instance != null) {
                        Intent testIntent = new Intent();
                        if (DynamicFragment.instance.isTeacherOrStudent().equals("1")) {
                            testIntent.putExtra("id", bean.getData_id());
                            testIntent.setClass(context, TeacherShiTiShuomingActivity.class);
                        } else {
                            testIntent.putExtra("id", bean.getData_id());
                            testIntent.setClass(context, ShiTiShuomingStudentActivity.class);
                        }
                        // The screen opens only when NetUtil reports a connection; otherwise a
                        // toast is shown instead.
                        if (NetUtil.checkNet(context)) {
                            context.startActivity(testIntent);
                        } else {
                            ToastUtils.showToast(context, "请检查网络连接");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        @Override
        public void onClick(View v) {
            // Only linear_icon is handled, the one view given this holder as its listener.
            switch (v.getId()) {
                case R.id.linear_icon:
                    if (listener != null) {
                        // Passes the list and the position stored at the last bind, not a position
                        // looked up at tap time.
                        listener.onWindows(SpeBean, potsion);
                    }
                    break;
            }
        }
        /**
         * Asks for both storage permissions, then opens the file through OpenPpt. Shared files
         * (type 1) and native PPT shares (type 10) use it.
         */
        private void requestStorageThenOpen(final DynaListBean bean) {
            // The cast needs the adapter's context to be an Activity; any other Context throws
            // ClassCastException here.
            RxPermissions rxPermissions = new RxPermissions((Activity) context);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(Boolean value) {
                            // RxPermissions emits true only when both permissions are granted; one
                            // refusal shows a toast and no file opens.
                            if (value) {
                                OpenPpt(bean, bean.getFile_url());
                            } else {
                                ToastUtils.showToastCenter("需要对应权限");
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
        }
        /**
         * Opens a local copy if one is recorded and on disk, otherwise downloads. SpUtils maps the
         * file url to a time prefix, with "0" meaning none. The saved name is the prefix plus
         * file_name, so prefix "12345" and "a.pptx" give "12345a.pptx" in the download folder.
         */
        private void OpenPpt(final DynaListBean bean,String fileUrl) {
            String file_name = bean.getFile_name();
            // Files live in a fixed folder under external storage; file points at the unprefixed
            // name and serves only to report a size.
            File mFile = Environment.getExternalStorageDirectory();
            String Url = mFile.getAbsolutePath() + "/com.cynezo/download";
            String url = bean.getFile_url();
            File file = new File(Url + "/" + file_name);//截取文件名称
            String changeUrl = SpUtils.getString(context, url, "0");
            // Opens the prefixed copy only when a prefix is recorded and that file exists; a
            // recorded prefix whose file is gone falls through to a new download.
            if(!changeUrl.equals("0") && new File(Url + "/" + changeUrl + file_name).exists()){
                FileDialogUtil.getInstance().openFiles(context, Url + "/" + SpUtils.getString(context, url , "0")+ file_name);
            }else {
                // GetNetype returns -1 for no usable network, 1 for Wi-Fi and 2 or 3 for mobile;
                // for -1 a dialog is shown whose two buttons do nothing.
                int netType = GetNetype(context);
                if (netType == -1) {
                    MyDialogUtil.getInstance().showDialog(context, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {

                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {

                        }
                    });
                } else if (netType == 2 || netType == 3) {
                    // On mobile data the download waits for the user to confirm; the cancel button
                    // does nothing.
                    MyDialogUtil.getInstance().showDialog(context, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {
                            // Reports the file name, url and the size of any unprefixed local
                            // copy, "0" when absent; the response is ignored and the download
                            // starts at once without waiting for it.
                            CyneZoApi.UpLoadFilesToServer(bean.getFile_name(),  fileUrl, file.exists()?file.length()+"":"0", new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int i, Header[] headers, String s) {}
                                @Override
                                public void onFailure(int i, Header[] headers,  String s, Throwable throwable) {}
                            });
                            DownFile(bean.getFile_name(), fileUrl);
                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {

                        }
                    });
                } else {
                    // Wi-Fi reaches this branch and downloads at once with the same report, as
                    // would any value other than -1, 2 or 3.
                    CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), fileUrl, file.exists()?file.length()+"":"0", new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {}
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {}
                    });
                    DownFile(bean.getFile_name(), fileUrl);
                }
            }
        }
        /**
         * Shows a progress dialog, saves the time prefix under the url and starts the download.
         * The prefix is saved before the download starts; a later tap opens the prefixed path
         * only once that file exists.
         */
        private void DownFile(String downDocId, String filePptUrl) {                      //下载文件
            DownPptService downFilePptForDistributionService = new DownPptService(context);
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);       //实现进度条
            progressDialog.setProgressNumberFormat(" ");                            //不显示进度条后面的“ ”
            progressDialog.setTitle("正在下载");
            progressDialog.setMessage("请稍候...");
            progressDialog.setProgress(0);
            progressDialog.setCanceledOnTouchOutside(true);                         //设置是否可以通过点击对话框外区域取消对话框
            progressDialog.show();                                                  //显示进度条对话框
            // One timestamp is both the prefix saved under the url and the start of the download's
            // name, which keeps them equal; downloading the same url again saves a new prefix for
            // a new file.
            long timeLong = System.currentTimeMillis();
            SpUtils.saveString(context, filePptUrl, timeLong + "");             //保存更改文件名
            // The download service receives the prefixed name, the url, handler1 and the progress
            // dialog.
            downFilePptForDistributionService.downLoadFileCompany(timeLong + downDocId, filePptUrl, handler1, progressDialog);
        }
        /**
         * Classifies the active network: -1 when there is none or it is neither mobile nor Wi-Fi
         * (an Ethernet link also gives -1), 1 for Wi-Fi, 3 for mobile whose extra info matches
         * "cmnet" ignoring case, and 2 for other mobile.
         */
        public int GetNetype(Context context) {
            int netType = -1;
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if(networkInfo==null){
                return netType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                // This toLowerCase uses the default locale, unlike the Locale.ROOT calls used for
                // file extensions.
                if(networkInfo.getExtraInfo() != null && networkInfo.getExtraInfo().toLowerCase().equals("cmnet")){
                    netType = 3;
                }
                else{
                    netType = 2;
                }
            }
            else if(nType == ConnectivityManager.TYPE_WIFI){
                netType = 1;
            }
            return netType;
        }
    }
}
