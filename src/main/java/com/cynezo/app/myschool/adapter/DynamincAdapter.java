/*
 * Fills a RecyclerView with one header row followed by one row per activity item, and sends taps
 * to screens or to an OnItemClickListener. Adapter position 0 goes to DiscussViewHolder; position
 * n shows list index n-1 in ReplyViewHolder. The header reads its settings from the outer
 * adapter's fields, and its app grid pages call back into click. Each feed row picks its layout in
 * setType and its tap target in setOnclickType, both keyed on the item's numeric data_type. File
 * items pass through a storage permission request, a local cache keyed by file URL and, on a miss,
 * a download.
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
import android.support.v4.view.ViewPager;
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
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.chatroom.CompanyChatBasePastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.myschool.AllShareActivity;
import com.cynezo.app.myschool.SchDiscussDetailActivity;
import com.cynezo.app.myschool.SchDiscussListActivity;
import com.cynezo.app.myschool.bean.DynameBean;
import com.cynezo.app.myschool.bean.schservice.DynaListBean;
import com.cynezo.app.myschool.fragment.TutorDynamicActivity;
import com.cynezo.app.myschool.membe.MySchoolMemberDetails;
import com.cynezo.app.myschool.questionnaire.student.AlreadyAnsweredActivity;
import com.cynezo.app.myschool.questionnaire.student.MultipleStudentActivity;
import com.cynezo.app.myschool.util.SchAnswersRecordLayout;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.newactivity.ui.ActivityViewpager;
import com.cynezo.app.newclassrooms.activity.ClassMemberDetails;
import com.cynezo.app.newclassrooms.activity.FirmIssueActivity;
import com.cynezo.app.newclassrooms.activity.InterViewActivity;
import com.cynezo.app.newclassrooms.activity.NewDiscussPastActivity;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.ui.LiveHtmlActivity;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.MyDialogUtil;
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
 * Holds the feed list and the header settings. Position 0 is always the header, so the list is
 * offset by one throughout. As AppRvAdapter.ClickItemListener it receives the header grid's taps
 * through click.
 */
public class DynamincAdapter extends RecyclerView.Adapter implements AppRvAdapter.ClickItemListener {
    private Context context;
    private RequestManager reqManager;
    private OnItemClickListener listener;
    /**
     * Feed items shown below the header. The same list object is passed to the listener and
     * returned by getDataBeanList. It may be null, in which case only the header is shown.
     */
    private List<DynaListBean> SpeBean;
    /**
     * Read by the header when it is created: a value above 0 makes qh_ll visible, otherwise qh_ll
     * is INVISIBLE.
     */
    private int size;

    /**
     * Stores the header values and calls notifyDataSetChanged. DiscussViewHolder copies className,
     * schoolNmae, schoollogo and size into its views in its constructor, so they take effect when
     * a header holder is created.
     */
    public void setSize(int size, String className, String schoolNmae, String schoollogo) {
        this.size = size;
        this.className = className;
        this.schoolNmae = schoolNmae;
        this.schoollogo = schoollogo;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list reference, so changes made through it appear after the next
     * notify call.
     */
    public List<DynaListBean> getDataBeanList() {
        return this.SpeBean;
    }

    private String className, schoolNmae, schoollogo;
    /**
     * Passed as the cmyid extra to the member detail screens opened from a row's avatar.
     */
    String cmyid;
    int isLive;

    /**
     * isLive is handed to each AppRvAdapter page when the header is built or bound again.
     */
    public void setIsLive(int isLive) {
        this.isLive = isLive;
        notifyDataSetChanged();
    }

    /**
     * Apps for the header grid. It must be non-null when a header is created, because its size
     * sets view heights, dot visibility and the pages.
     */
    List<DynameBean.AppInfo> app_info;
    /**
     * Background image URL. The header loads it only when the header is created and only if it is
     * non-empty; the setter does not notify.
     */
    private String cmy_background;

    public String getCmy_background() {
        return cmy_background;
    }

    public void setCmy_background(String cmy_background) {
        this.cmy_background = cmy_background;
    }

    /**
     * Keeps the caller's list and app_info references, not copies. The context inflates layouts
     * and, for opening files, must be an Activity.
     */
    public DynamincAdapter(Context mContext,
                           List<DynaListBean> list, List<DynameBean.AppInfo> app_info, OnItemClickListener listener, String cmyid) {
        context = mContext;
        reqManager = Glide.with(mContext);
        this.listener = listener;
        this.SpeBean = list;
        this.cmyid = cmyid;
        this.app_info = app_info;
    }

    public DynamincAdapter() {
    }

    /**
     * The ordinals are the view types: ITEM1 is 0 for the header and ITEM2 is 1 for feed rows.
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2,
    }

    /**
     * Type 0 inflates the header layout. Every other type inflates a feed row, whose constructor
     * binds its views through ButterKnife.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {//第一个头布局
            View view = LayoutInflater.from(context).inflate(R.layout.dynamic_adapter_top_new, parent, false);
            return new DiscussViewHolder(view, listener, context);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.dynamic_adapter_bottom, parent, false);
            return new ReplyViewHolder(view, listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, even when the list is empty.
        if (position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    /**
     * Feed rows get position - 1 as their list index: adapter position 3 binds SpeBean.get(2). The
     * header gets the whole list so it can keep the first item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            DiscussViewHolder discussViewHolder = (DiscussViewHolder) holder;
            discussViewHolder.setView(SpeBean, position);

        } else {
            ReplyViewHolder discussViewHolder = (ReplyViewHolder) holder;
            discussViewHolder.setView(context, SpeBean, position - 1);
        }

    }


    @Override
    public int getItemCount() {
        // One header plus one row per item: a null or empty list gives 1, and five items give 6.
        return SpeBean != null && SpeBean.size() > 0 ? 1 + SpeBean.size() : 1;
    }

    /**
     * Called with the string code of a tapped header grid entry. Codes "1" to "10" each map to one
     * listener method; any other code, or a null listener, does nothing. Code "6" passes the first
     * feed item, or null when the list is null or empty.
     */
    @Override
    public void click(String pos) {
        if (pos.equals("1")) {
            if (listener != null) {
                listener.onLectureClick();
            }
        } else if (pos.equals("2")) {
            if (listener != null) {
                listener.onFilesClick();
            }
        } else if (pos.equals("3")) {
            if (listener != null) {
                listener.onAnswerClick();
            }
        } else if (pos.equals("4")) {
            if (listener != null) {
                listener.onDiscussClick();
            }
        } else if (pos.equals("5")) {
            if (listener != null) {
                listener.onGroupClick();
            }
        } else if (pos.equals("6")) {
            if (listener != null) {
                listener.onInterviewClick(SpeBean != null && SpeBean.size() > 0 ? SpeBean.get(0) : null);
            }
        } else if (pos.equals("7")) {
            if (listener != null) {
                listener.onCepingClick();
            }
        } else if (pos.equals("8")) {
            if (listener != null) {
                listener.onKeTangClick();
            }
        } else if (pos.equals("9")) {
            if (listener != null) {
                listener.onSurveyClick();
            }
        } else if (pos.equals("10")) {
            if (listener != null) {
                listener.onReportClick();
            }
        }
    }

    public void refreshDataList(int pos) {
    }

    /**
     * Callbacks from the header and the feed rows to the host screen.
     */
    public interface OnItemClickListener {

        /**
         * Receives the whole feed list and the row's list index, which is already shifted by one
         * from the adapter position.
         */
        void onItemClick(List<DynaListBean> SpeBean, int position);

        void onLectureClick();

        void onFilesClick();

        void onAnswerClick();

        void onDiscussClick();

        void onGroupClick();

        /**
         * Receives the first feed item, or null when there is none.
         */
        void onInterviewClick(DynaListBean dynaListBean);

        void onCepingClick();

        void onKeTangClick();

        void onSurveyClick();

        void onReportClick();

        void onQh();

        void onMySchoolClick();


        void onAvaClick();

        /**
         * Called when a type 16 row is tapped, with that row's item.
         */
        void onItemTest(DynaListBean bean);

    }

    //最新分享
    public class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The fields below are filled by ButterKnife.bind in the constructor and refer to views
         * inside this row.
         */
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
        @Bind(R.id.look_all)
        TextView lookAll;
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
        /**
         * Created again in each setView with the bind context. The type 2 status "1" tap and the
         * type 8 tap save contacts through it.
         */
        UserDao userDao;

        /**
         * Index into SpeBean for this row, not the adapter position; onClick uses it.
         */
        int postion;
        Context context;
        List<DynaListBean> SpeBean;
        OnItemClickListener listener;
        private ProgressDialog progressDialog;

        /**
         * ButterKnife.bind must run here, before setView touches any bound field.
         */
        public ReplyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills one feed row from dataBeanList.get(pos). Holders are recycled, so each view that
         * some types hide gets a visibility again for every item. setType lays out the
         * type-specific part, the ownership check below then decides userIcon, and the click
         * listeners are attached last.
         */
        public void setView(Context mContext, List<DynaListBean> dataBeanList, int pos) {
            userDao = new UserDao(mContext);
            SpeBean = dataBeanList;
            this.postion = pos;
            this.context = mContext;
            // bean and user are final so the click handlers created here capture this row's item.
            // bean.getUser() must be non-null, since its fields are read straight away.
            final DynaListBean bean = dataBeanList.get(pos);
            final DynaListBean.UserBean user = bean.getUser();
            ImageLoaderUtil.SetImaForNetCril(user.getAvatar(), dynamicAva);
            dynamicName.setText(user.getNickname());
            // An empty position hides dynamicZw. The identity check uses TextUtils.isEmpty, which
            // treats null as empty.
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
            // data_type must hold a decimal integer string such as "5", because Integer.parseInt
            // is applied here and again on each tap.
            final String data_type = bean.getData_type();
            setType(Integer.parseInt(data_type), bean, user);
            dynamicAva.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items whose user identity equals the fixed label checked here open
                    // TutorDynamicActivity with the user's details; all others open a member
                    // detail screen.
                    if ("第二导师".equals(user.getIdentity())) {
                        Intent intent = new Intent(context, TutorDynamicActivity.class);
                        intent.putExtra("userid", user.getUserid());
                        intent.putExtra("ava", user.getAvatar());
                        intent.putExtra("name", user.getNickname());
                        intent.putExtra("zw", user.getPosition());
                        intent.putExtra("groupid", user.getGroupid());
                        intent.putExtra("ldentity", user.getLdentity());
                        context.startActivity(intent);
                    } else {
                        // Which member screen opens depends on whether the two cmyid values read
                        // through Utils are equal: ClassMemberDetails with type "cio" when they
                        // match, MySchoolMemberDetails otherwise.
                        if (Utils.getNewtCmyid(context).equals(Utils.getCmyid(context))) {
                            Intent intent = new Intent(context, ClassMemberDetails.class);
                            intent.putExtra("type", "cio");
                            intent.putExtra("userid", bean.getUserid());
                            intent.putExtra("cmyid", cmyid);
                            intent.putExtra("classid", bean.getClass_id());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MySchoolMemberDetails.class);
                            intent.putExtra("userid", bean.getUserid());
                            intent.putExtra("cmyid", cmyid);
                            intent.putExtra("classid", bean.getClass_id());
                            context.startActivity(intent);
                        }
                    }


                }
            });

            /**
             * 全部显示和收起
             */
            dynamicTitle.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after layout, when getLineCount is known. Exactly 4 lines show lookAll;
                    // any other count, such as 3, hides it.
                    int lineCount = dynamicTitle.getLineCount();
                    if (lineCount==4){
                        lookAll.setVisibility(View.VISIBLE);
                    }else{
                        lookAll.setVisibility(View.GONE);
                    }
                }
            });
            // Only the current user's own items can show userIcon; the stored "user.uid" property
            // is compared with the item's userid. This runs after setType and overrides the
            // userIcon visibility it set: an own type 14 item ends GONE although setType made it
            // VISIBLE, and any item by another user ends GONE.
            if (bean.getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                // Types 3, 6, 14, 15, 16 and any unlisted type hide the icon; 1, 2, 4, 5 and 7 to
                // 13 show it.
                switch (bean.getData_type()) {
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
                        userIcon.setVisibility(View.GONE);
                        break;
                    case "15":
                        userIcon.setVisibility(View.GONE);
                        break;
                    case "16":
                        userIcon.setVisibility(View.GONE);
                        break;
                    case "10":
                        userIcon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        userIcon.setVisibility(View.GONE);
                        break;
                }
            } else {
                userIcon.setVisibility(View.GONE);
            }
            dynamicTime.setText(StringUtils.convertTimeMdHm(bean.getUpdate_time()));
            // data_type is parsed again on each tap to choose the screen in setOnclickType.
            dynamicItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnclickType(Integer.parseInt(data_type), bean, user);
                }
            });
            // Both views go to this holder's onClick, which uses the postion and SpeBean set
            // above.
            linearIcon.setOnClickListener(this);
            lookAll.setOnClickListener(this);
        }

        /**
         * Lays out the type-specific part of a row for data_type code. Each case sets visibility
         * for the views it uses, because a recycled row may still carry another type's state.
         * Codes 8, 9, 11, 12 and any unknown code take the default layout, which matches case 7.
         */
        private void setType(int code, DynaListBean bean, DynaListBean.UserBean user) {
            switch (code) {
                case 1://分享文件
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText("在知识库中上传了共享文件");
                    // The suffix is everything after the last dot: "docs/Plan.V2.PDF" gives "pdf".
                    // With no dot, lastIndexOf returns -1, so the whole URL becomes the suffix and
                    // the unknown icon is shown. file_url must be non-null.
                    String file_url1 = bean.getFile_url();
                    String houzhui = file_url1.substring(file_url1.lastIndexOf(".") + 1, file_url1.length()).toLowerCase(Locale.ROOT);
                    // File_type "2" wins over the suffix. The suffix is compared in lower case, so
                    // "PDF" and "pdf" get the same icon.
                    if (bean.getFile_type().equals("2")) {
                        dynamicContentAva.setImageResource(R.drawable.class_schedule);
                    } else if (houzhui.equals("docx") || houzhui.equals("doc")) {
                        dynamicContentAva.setImageResource(R.drawable.atta_word);
                    } else if (houzhui.equals("xlsx") || houzhui.equals("xls")) {
                        dynamicContentAva.setImageResource(R.drawable.atta_excel);
                    } else if (houzhui.equals("pdf")) {
                        dynamicContentAva.setImageResource(R.drawable.atta_pdf);
                    } else if (houzhui.equals("pptx") || houzhui.equals("ppt")) {
                        dynamicContentAva.setImageResource(R.drawable.atta_ppt);
                    } else if (houzhui.equals("txt")) {
                        dynamicContentAva.setImageResource(R.drawable.atta_txt);
                    } else if (houzhui.equals("mp4") || houzhui.equals("wmv") || houzhui.equals("3gp") || houzhui.equals("avi") || houzhui.equals("rmvb")) {
                        dynamicContentAva.setImageResource(R.drawable.atta_video);
                    } else if (houzhui.equals("jpg") || houzhui.equals("gif") || houzhui.equals("png")) {
                        // Only image suffixes load the file itself as the preview; other types get
                        // a fixed icon.
                        ImageLoaderUtil.SetImaForNetCrilTen(file_url1, dynamicContentAva);
                    } else {
                        dynamicContentAva.setImageResource(R.drawable.atta_unknown);
                    }
                    dynamicContentText.setText(bean.getFile_name());
                    dynamicContentText.setVisibility(View.VISIBLE);
                    dynamicImgType.setImageResource(R.drawable.recommend_file);
                    // When range_class is non-empty, it follows the type label after one space.
                    if (TextUtils.isEmpty(bean.getRange_class())) {
                        dynamicTextType.setText("知识库");
                    } else {
                        dynamicTextType.setText("知识库 " + bean.getRange_class());
                    }
                    break;
                // Lecture rows hide llDyna and show only the title. dynamicContentAva is made
                // visible but gets no new image here.
                case 2://微讲座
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
                // Question rows show the answer's recording layout, filled by setRecordBean, and
                // load the answerer's avatar into dynamicContentAva.
                case 3://问答
                    userIcon.setVisibility(View.GONE);
                    Voice.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    record.setVisibility(View.VISIBLE);
                    dynamicContentText.setVisibility(View.GONE);
                    dynamicTitle.setText(bean.getData_name());
                    dynamicTextType.setText("问答");
                    dynamicImgType.setImageResource(R.drawable.recommend_question);
                    ImageLoaderUtil.SetImaForNet(bean.getAnswer_avatar(), dynamicContentAva);
                    setRecordBean(bean);
                    break;
                case 4://讨论区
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
                case 5://数据回复
                    // reply_type "2" shows the Voice marker with data_name as the title. Other
                    // reply types hide it and use a fixed placeholder title when data_name is
                    // empty. getReply_type must be non-null.
                    if (bean.getReply_type().equals("2")) {
                        Voice.setVisibility(View.VISIBLE);
                        dynamicTitle.setText(bean.getData_name());
                    } else {
                        Voice.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(bean.getData_name())) {
                            dynamicTitle.setText(bean.getData_name());
                        } else {
                            dynamicTitle.setText("[图片]");
                        }
                    }
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTextType.setText("公开讨论");
                    dynamicImgType.setImageResource(R.drawable.recommend_discuss);
                    dynamicContentAva.setImageResource(R.drawable.dynamic_topic);
                    dynamicContentText.setText(bean.getReply_discuss());
                    dynamicContentText.setVisibility(View.VISIBLE);
                    break;
                // Interview rows hide both userIcon and llDyna, leaving only the title and the
                // type label.
                case 6://访谈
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
                case 7://APP分享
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
                // Uploaded attachments take their icon from setFileType, which, unlike case 1, has
                // no image preview and no file_type check.
                case 10://我上传公开讨论附件
                    dynamicContentText.setVisibility(View.VISIBLE);
                    userIcon.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    String file_url = bean.getFile_url();
                    // The suffix is taken as in case 1; setFileType lowers its case.
                    String houzhuis = file_url.substring(file_url.lastIndexOf(".") + 1, file_url.length());
                    setFileType(houzhuis);
                    dynamicTextType.setText("App内分享");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_transmit);
                    break;
                case 13://话题讨论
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
                case 14://问卷调查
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
                case 15://课堂
                    dynamicContentText.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    // Class rows load bean.getImage(); test rows in case 16 show a fixed drawable
                    // instead.
                    ImageLoaderUtil.SetImaForNetCrilTen(bean.getImage(), dynamicContentAva);
                    dynamicTextType.setText("课堂");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_class);
                    break;
                case 16://测评
                    dynamicContentText.setVisibility(View.VISIBLE);
                    Voice.setVisibility(View.GONE);
                    record.setVisibility(View.GONE);
                    dynamicContentAva.setVisibility(View.VISIBLE);
                    llDyna.setVisibility(View.VISIBLE);
                    dynamicTitle.setText(bean.getData_name());
                    ImageLoaderUtil.displayFromDrawableTen(R.drawable.test_pic, dynamicContentAva);
                    dynamicTextType.setText("测评");
                    dynamicContentText.setText(bean.getTitle());
                    dynamicImgType.setImageResource(R.drawable.recommend_test);
                    break;
                default:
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
         * Opens the screen for a tapped row by data_type code; codes outside the cases do nothing.
         * Several cases copy item fields into the other bean types that the called screens take.
         */
        private void setOnclickType(int code, DynaListBean bean, DynaListBean.UserBean user) {
            switch (code) {
                case 1://分享文件
                    String file_url1 = bean.getFile_url();
                    String houzhui = file_url1.substring(file_url1.lastIndexOf(".") + 1, file_url1.length()).toLowerCase(Locale.ROOT);
                    // Image files open in ViewBigImageActivity as a one-element list. Every other
                    // suffix goes through the storage permission and cache path.
                    if (houzhui.equals("jpg") || houzhui.equals("gif") || houzhui.equals("png")) {
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(bean.getFile_url());
                        Bundle bundle = new Bundle();
                        bundle.putInt("selet", 1);
                        bundle.putInt("code", 0);
                        bundle.putStringArrayList("imageuri", list);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(context, ViewBigImageActivity.class);
                        context.startActivity(intent);
                    } else {
                        requestStorageThenOpen(bean);
                    }
                    break;
                case 2://微讲座
                    // Only status "0" and "1" open anything; a null or any other status leaves the
                    // tap without effect.
                    if (bean.getStatus() != null) {
                        if (bean.getStatus().equals("0")) {
                            // This local UserDao shadows the field. It records the item's
                            // lecture_id with the poster's name and avatar, plus a fixed
                            // host_avatar entry, before the chat room opens.
                            UserDao userDao = new UserDao(context);
                            userDao.saveOrUpdateContact(bean.getLecture_id(), user.getNickname(), user.getAvatar());
                            userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://images.sample-media.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                            Type type = new TypeToken<ClassRoomLectureBean>() {
                            }.getType();
                            // Copies the item into a ClassRoomLectureBean by writing it as JSON
                            // with fastjson and reading it back with Gson, so fields with the same
                            // names carry over. The setters after it then overwrite id, lectureId,
                            // title, avatar and nickname with item fields.
                            String s = JSON.toJSONString(bean);
                            ClassRoomLectureBean bean1 = AppContext.createGson().fromJson(s, type);
                            bean1.setId(bean.getData_id());
                            bean1.setLectureId(bean.getUserid());
                            bean1.setTitle(bean.getData_name());
                            bean1.setAvatarHeadImage(bean.getUser().getAvatar());
                            bean1.setNickname(bean.getUser().getNickname());
                            // The chat room is opened with lecture_id as its key.
                            ClassRoomCRCompanyActivity.goInto(context, bean1, bean.getLecture_id());
                        } else if (bean.getStatus().equals("1")) {
                            Type type = new TypeToken<ClassRoomLectureBean>() {
                            }.getType();
                            String s = JSON.toJSONString(bean);
                            // Uses the userDao field created in setView to record the poster, then
                            // opens the past chat screen with contract_id.
                            userDao.saveOrUpdateContact(bean.getUserid(), bean.getUser().getNickname(), bean.getUser().getAvatar());
                            ClassRoomLectureBean bean1 = AppContext.createGson().fromJson(s, type);
                            bean1.setId(bean.getData_id());
                            CompanyChatBasePastActivity.goInto(context, bean1, bean.getContract_id());
                        }
                    }
                    break;
                case 3://问答详情 问更多
                    // Rebuilds the question for FirmIssueActivity. The asker comes from the row's
                    // user; the answerer comes from the answer_* fields, with zy and gs set as
                    // cioPost and cioName.
                    ClassRoomItemDataBean itemDataBean = new ClassRoomItemDataBean();
                    String ans_headImage = bean.getAnswer_avatar();
                    String ans_id = bean.getAnswer_id();
                    String voiceTime = bean.getAnswer_len();
                    String nickname = bean.getAnswer_nickname();
                    String voiceUrl = bean.getAnswer_url();
                    itemDataBean.setAnswerLen(voiceTime);
                    itemDataBean.setAnswerUrl(voiceUrl);
                    itemDataBean.setExportHotId(ans_id);
                    // The item's avatar here is the poster's, not the answerer's.
                    itemDataBean.setAvatarHeadImage(user.getAvatar());
                    // 设置个人头像信息
                    ClassRoomUserBean askUserBean = new ClassRoomUserBean();
                    askUserBean.setAvatarHeadImage(user.getAvatar());
                    askUserBean.setNickname(user.getNickname());
                    askUserBean.setGroudId(user.getGroupid());
                    List<ClassRoomUserBean> askBeanList = new ArrayList<>();
                    // Each of the two lists holds a single entry at index 0.
                    askBeanList.add(0, askUserBean);
                    // 设置回答信息
                    ClassRoomUserBean ansUserBean = new ClassRoomUserBean();
                    ansUserBean.setAvatarHeadImage(bean.getAnswer_avatar());
                    ansUserBean.setNickname(bean.getAnswer_nickname());
                    ansUserBean.setCioPost(bean.getZy());
                    ansUserBean.setCioName(bean.getGs());
                    // The answerer's group id is taken from the posting user, not from an answer
                    // field.
                    ansUserBean.setGroudId(bean.getUser().getGroupid());
                    List<ClassRoomUserBean> ansBeanList = new ArrayList<>();
                    ansBeanList.add(0, ansUserBean);
                    itemDataBean.setAskBeanList(askBeanList);
                    itemDataBean.setAnsUserBeanList(ansBeanList);
                    itemDataBean.setAskDesc(bean.getData_name());//问题描述
                    itemDataBean.setAskId(bean.getData_id());
                    itemDataBean.setAnswerTime(bean.getUpdate_time());//回答时间
                    FirmIssueActivity.getIn(context, bean.getContract_id(), bean.getData_id(), itemDataBean);
                    break;
                case 4://公开讨论
                    SchDiscussListActivity.getIn(context, bean.getData_id(), bean.getUserid(),bean.getContract_id(), true, true, true);
                    break;
                case 5://数据回复
                    // Reply rows open the detail of the discussion being replied to: id is data_id
                    // and questionId is discuss_id.
                    Intent discussDetailIntent = new Intent(context, SchDiscussDetailActivity.class);
                    discussDetailIntent.putExtra("id", bean.getData_id());//联系人的id
                    discussDetailIntent.putExtra("isCompany", true);//是否是公司群
                    discussDetailIntent.putExtra("userid", bean.getUserid());
                    discussDetailIntent.putExtra("questionId", bean.getDiscuss_id());
                    discussDetailIntent.putExtra("noShare", true);
                    discussDetailIntent.putExtra("contract_id", bean.getContract_id());
                    context.startActivity(discussDetailIntent);
                    break;
                case 6://访谈
                    InterViewActivity.getIn(context, bean.getData_id(), bean.getContract_id(), "1");
                    break;
                case 7:
                    Intent intent = new Intent(context, NewsBrowserActivity.class);
                    intent.putExtra("url", bean.getUrl());// 链接
                    intent.putExtra("id", bean.getShare_id());
                    intent.putExtra("description", bean.getDesc());
                    intent.putExtra("is_like", "");
                    // is_collect "1" marks the page as collected; any other value, such as "2",
                    // gives false. Case 11 tests the other way round, so there "2" gives true.
                    // getIs_collect must be non-null in both cases.
                    if (bean.getIs_collect().equals("1")) {
                        intent.putExtra("is_mark", true);
                    } else {
                        intent.putExtra("is_mark", false);
                    }
                    intent.putExtra("ppt", "");
                    intent.putExtra("column", "1");
                    intent.putExtra("comment_count", "");
                    intent.putExtra("Thumb", "");
                    intent.putExtra("title", bean.getTitle());
                    context.startActivity(intent);
                    break;
                case 8://课堂
                    // Saves the fixed host_avatar entry and the poster as contacts, then opens the
                    // past class chat. Only id (share_id) and lectureId (the poster's userid) are
                    // set on the lecture bean.
                    userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://images.sample-media.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                    String host_url = bean.getUser().getAvatar();// 头像
                    String host_name = bean.getUser().getNickname();// 昵称
                    String host_id = bean.getUser().getUserid();
                    userDao.saveOrUpdateContact(host_id, host_name, host_url);
                    ClassRoomLectureBean data = new ClassRoomLectureBean();
                    data.setId(bean.getShare_id());
                    data.setLectureId(bean.getUser().getUserid());
                    ClassRoomChatBasePastActivity.goInto(context, data);
                    break;
                case 9:
                    QuestionDetailActivity.getIn(context, bean.getShare_id());
                    break;
                case 10://我上传公开讨论附件
                    requestStorageThenOpen(bean);
                    break;
                case 11://课堂预览
                    Intent liveIntent = new Intent(context, LiveHtmlActivity.class);
                    // share_id is placed into the fixed live page address just before ".html?".
                    liveIntent.putExtra("url", "http://www.sample-media.example/live/" + bean.getShare_id() + ".html?");// 链接
                    liveIntent.putExtra("isFirst", "yes");
                    liveIntent.putExtra("id", bean.getShare_id());
                    liveIntent.putExtra("reglink", "");
                    liveIntent.putExtra("Thumb", bean.getThumb());
                    liveIntent.putExtra("title", bean.getTitle());
                    liveIntent.putExtra("description", bean.getDesc());
                    if (bean.getIs_collect().equals("0")) {
                        liveIntent.putExtra("is_mark", false);
                    } else {
                        liveIntent.putExtra("is_mark", true);
                    }
                    // The ppt list travels as a Serializable extra, so its runtime list type must
                    // be serializable.
                    liveIntent.putExtra("listppt", (Serializable) bean.getPpt());
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an
                    // Activity.
                    liveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(liveIntent);
                    break;
                case 12://讨论区详情
                    String discussId = bean.getShare_id();
                    String groupId = bean.getGroupid();
                    Intent discussIntent = new Intent(context, NewDiscussPastActivity.class);
                    discussIntent.putExtra("discussId", discussId);
                    context.startActivity(discussIntent);
                    break;
                case 13://话题讨论详情
                    // Clears the shared static flag UtilsType.isStatus before the topic list
                    // opens.
                    UtilsType.isStatus = false;
                    Intent topicIntent = new Intent(context, TopicDiscussListActivity.class);
                    topicIntent.putExtra("questionId", bean.getShare_id());
                    context.startActivity(topicIntent);
                    break;
                case 14://问卷调查
                    // is_answer "0" opens the survey to fill in; any other value opens the
                    // already-answered view. Both get data_id and title. getIs_answer must be
                    // non-null.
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
                case 15://课堂
                    // Three events are recorded under the same action name, one per property,
                    // before the lesson opens.
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程名称", bean.getTitle());
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "学习入口", "动态");
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程状态", "往期");
                    Intent lessonIntent = new Intent(context, KetangpastActivity.class);
                    lessonIntent.putExtra("id", bean.getData_id());
                    context.startActivity(lessonIntent);
                    break;
                case 16://测评
                    // The listener must be set for rows of this type, because it is called
                    // directly here.
                    listener.onItemTest(bean);
                    break;
                default:
                    break;
            }
        }

        /**
         * Passes only the answer's length, URL and id to the record layout, with the outer adapter
         * as the second argument.
         */
        private void setRecordBean(DynaListBean bean) {
            ClassRoomItemDataBean itemDataBean = new ClassRoomItemDataBean();
            String ans_headImage = bean.getAnswer_avatar();
            String ans_id = bean.getAnswer_id();
            String voiceTime = bean.getAnswer_len();
            String nickname = bean.getAnswer_nickname();
            String voiceUrl = bean.getAnswer_url();
            itemDataBean.setAnswerLen(voiceTime);
            itemDataBean.setAnswerUrl(voiceUrl);
            itemDataBean.setExportHotId(ans_id);
            record.setLayoutDataSch(itemDataBean, DynamincAdapter.this);
        }

        /**
         * Maps a suffix to an icon after lowering its case, so "XLS" and "xls" both give
         * atta_excel. Image suffixes fall through to the unknown icon here.
         */
        public void setFileType(String houzhuis) {
            houzhuis = houzhuis.toLowerCase(Locale.ROOT);
            if (houzhuis.equals("docx") || houzhuis.equals("doc")) {
                dynamicContentAva.setImageResource(R.drawable.atta_word);
            } else if (houzhuis.equals("xlsx") || houzhuis.equals("xls")) {
                dynamicContentAva.setImageResource(R.drawable.atta_excel);
            } else if (houzhuis.equals("pdf")) {
                dynamicContentAva.setImageResource(R.drawable.atta_pdf);
            } else if (houzhuis.equals("pptx") || houzhuis.equals("ppt")) {
                dynamicContentAva.setImageResource(R.drawable.atta_ppt);
            } else if (houzhuis.equals("txt")) {
                dynamicContentAva.setImageResource(R.drawable.atta_txt);
            } else if (houzhuis.equals("mp4") || houzhuis.equals("wmv") || houzhuis.equals("3gp") || houzhuis.equals("avi") || houzhuis.equals("rmvb")) {
                dynamicContentAva.setImageResource(R.drawable.atta_video);
            } else {
                dynamicContentAva.setImageResource(R.drawable.atta_unknown);
            }
        }

        /**
         * look_all opens AllShareActivity with the row's full data_name. linear_icon hands the
         * list and this row's index to onItemClick.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.look_all:
                    Intent intent = new Intent(context, AllShareActivity.class);
                    intent.putExtra("text", SpeBean.get(postion).getData_name());
                    context.startActivity(intent);
                    break;
                case R.id.linear_icon:
                    if (listener != null) {
                        listener.onItemClick(SpeBean, postion);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Asks for both storage permissions, then opens the file through OpenPpt, which works
         * under external storage. Shared files (type 1) and uploaded attachments (type 10) use it.
         */
        private void requestStorageThenOpen(final DynaListBean bean) {
            // context must be an Activity for this cast. Both permissions are requested together,
            // and RxPermissions emits a single true only when all of them are granted.
            RxPermissions rxPermissions = new RxPermissions((Activity) context);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                OpenPpt(bean, bean.getFile_url());
                            } else {
                                // A denial shows a toast and opens nothing.
                                ToastUtils.showToastCenter("需要对应权限");
                            }
                        }

                        // Errors from the permission request are ignored, so no file opens.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * Opens the file from local storage when an earlier download was recorded, otherwise
         * starts a download. SpUtils maps the file URL to the timestamp prefix saved by DownFile,
         * and the local file is named prefix plus base name. With prefix "12345" and file_name
         * "docs/plan.pdf", the path is the download folder plus "/12345plan.pdf". The default "0"
         * means nothing was recorded.
         */
        private void OpenPpt(DynaListBean bean, String fileUrl) {
            String path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
            String localName = localFileName(bean.getFile_name());
            // This unprefixed path is used only to report a size to UpLoadFilesToServer: its
            // length when it exists, else "0".
            File file = new File(path + "/" + localName);
            String filename = SpUtils.getString(context, bean.getFile_url(), "0");
            // A recorded prefix and an existing file are both needed. If the file was deleted, the
            // code falls through and downloads it again.
            if (!filename.equals("0") && new File(path + "/" + filename + localName).exists()) {
                FileDialogUtil.getInstance();
                // The prefix is read again from SpUtils to build the same path checked above.
                FileDialogUtil.openFiles(context, path + "/" + SpUtils.getString(context, bean.getFile_url(), "0") + localName);
            } else {
                // Mode -1 (no network, or a connection type GetNetype does not handle) shows a
                // dialog whose buttons do nothing.
                int mode = GetNetype(context);
                if(mode==-1){
                    MyDialogUtil.getInstance().showDialog(context, "下载文件", "没有可用的网络",  new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {

                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {

                        }
                    });
                }
                // 移动网络下先确认再下载
                else if (mode == 2 || mode == 3) {
                    // Modes 2 and 3 are mobile data: the download starts only after the user
                    // confirms, and cancelling does nothing.
                    MyDialogUtil.getInstance().showDialog(context, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {
                            // The server call and the download start together. DownFile does not
                            // wait for this request, whose handlers are empty.
                            CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), fileUrl, file.exists() ? file.length() + "" : "0", new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                                }
                            });
                            // The name passed on is the base file name; DownFile adds the prefix.
                            DownFile(localName, fileUrl);
                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {

                        }
                    });
                } else {
                    // Mode 1, Wi-Fi, starts the same two calls without asking.
                    CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), fileUrl, file.exists() ? file.length() + "" : "0", new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        }
                    });
                    DownFile(localName, fileUrl);
                }
            }
        }

        /**
         * Keeps only the last path segment: "a/b/c.pdf" gives "c.pdf", and null stays null.
         */
        private String localFileName(String name) {
            return name == null ? null : new File(name).getName();
        }

        /**
         * Passed to DownPptService with the dialog; any messages it receives are ignored.
         */
        @SuppressLint("HandlerLeak")
        private Handler handler1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {

            }
        };

        /**
         * 文件下载
         */
        private void DownFile(String title, String fileUrl) {
            // Builds a horizontal progress dialog, shows it, and passes it with handler1 to the
            // service that downloads the file under a new prefix.
            DownPptService service = new DownPptService(context);
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // A single space as the number format hides the numeric progress count.
            progressDialog.setProgressNumberFormat(" ");
            progressDialog.setTitle("正在下载");
            progressDialog.setMessage("请稍候...");
            progressDialog.setProgress(0);
            // Touching outside the dialog cancels it.
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.show();
            // The current time in milliseconds becomes the file name prefix, so each download of
            // the same name gets its own file.
            long appId = System.currentTimeMillis();
            // The key is saved before the download finishes. From this point OpenPpt opens the
            // local path directly once that file exists.
            SpUtils.saveString(context, fileUrl, appId + "");
            // The saved file name is appId + title, the same prefix plus base name that OpenPpt
            // looks for.
            service.downLoadFileCompany(appId + title, fileUrl, handler1, progressDialog);
        }

        /**
         * Returns -1 for no active network, 1 for Wi-Fi, 3 for mobile whose extra info is "cmnet"
         * in any letter case, and 2 for other mobile. Any other connection type, such as Ethernet,
         * also returns -1.
         */
        public int GetNetype(Context context) {
            int netType = -1;
            // 获取系统的连接服务管理器，这个管理器可以管理网络连接
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取当前网络状态信息
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null) {
            } else {
                int nType = info.getType();
                if (nType == ConnectivityManager.TYPE_MOBILE) {
                    // toLowerCase makes "CMNET" and "cmnet" match alike; a null extra info counts
                    // as other mobile, giving 2.
                    if (info.getExtraInfo() != null && info.getExtraInfo().toLowerCase().equals("cmnet")) {
                        netType = 3;
                    } else {
                        netType = 2;
                    }
                } else if (nType == ConnectivityManager.TYPE_WIFI) {
                    netType = 1;
                }
            }
            return netType;
        }
    }

    /**
     * Header row showing school name, class name and logo, an app grid in a ViewPager with two
     * page dots, and shortcuts. The constructor reads the outer adapter's fields once; setView
     * only stores the first item and refreshes the pager.
     */
    private class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout dotLayout;
        View v_dot1, v_dot2;
        LinearLayout linear;
        TextView school_tv;
        TextView class_tv;
        ImageView logo_iv;
        LinearLayout qh_ll;
        Context context;
        OnItemClickListener listener;
        DynaListBean dynaListBean;

        public DiscussViewHolder(View itemView, OnItemClickListener listener, Context context) {
            super(itemView);
            this.context = context;
            v_dot1 = itemView.findViewById(R.id.v_dot1);
            v_dot2 = itemView.findViewById(R.id.v_dot2);
            linear = itemView.findViewById(R.id.linear);
            school_tv = itemView.findViewById(R.id.school_tv);
            class_tv = itemView.findViewById(R.id.class_tv);
            logo_iv = itemView.findViewById(R.id.logo_iv);
            qh_ll = itemView.findViewById(R.id.qh_ll);
            dotLayout = itemView.findViewById(R.id.dotLayout);
            ivSchoolBg = (ImageView) itemView.findViewById(R.id.iv_school_bg);
            rl_viewpager = itemView.findViewById(R.id.rl_viewpager);
            school_tv.setText(schoolNmae);
            class_tv.setText(className);
            GlideLoaderUtil.getmInstance().displayImageRoundRadius(schoollogo, logo_iv, 4);
            // INVISIBLE rather than GONE keeps qh_ll's space in the layout when size is 0.
            if (size > 0) {
                qh_ll.setVisibility(View.VISIBLE);
            } else {
                qh_ll.setVisibility(View.INVISIBLE);
            }
            // Tapping linear records an event and calls onMySchoolClick, the same as the linear
            // case in onClick.
            linear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ZhuGeUtil.getmInstance().addEvent("申请我的学校服务");
                    if (listener != null) {
                        listener.onMySchoolClick();
                    }
                }
            });
            // linear is shown only when Utils.getCmyid returns "73"; for any other value it is
            // GONE.
            if (Utils.getCmyid(context).equals("73")) {
                linear.setVisibility(View.VISIBLE);
            } else {
                linear.setVisibility(View.GONE);
            }

            // Heights depend only on whether app_info has more than 4 entries: 6 apps give a 172dp
            // pager and a 212dp background, 3 apps give 86dp and 126dp. The background stays 40dp
            // taller than the pager either way. Nothing is resized when context is not an
            // Activity.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.getWindowManager();
                ViewGroup.LayoutParams rl_viewpagerLayoutParams = rl_viewpager.getLayoutParams();
                rl_viewpagerLayoutParams.height = DensityUtil.dip2px(context, app_info.size() > 4 ? 172 : 86);
                rl_viewpager.setLayoutParams(rl_viewpagerLayoutParams);
                ViewGroup.LayoutParams layoutParams = ivSchoolBg.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(context, app_info.size() > 4 ? 212 : 126);
                ivSchoolBg.setLayoutParams(layoutParams);
                // The background is loaded only when non-empty, and only here when the holder is
                // created.
                if (!TextUtils.isEmpty(cmy_background)) {
                    GlideLoaderUtil.getmInstance().displayImage(cmy_background, ivSchoolBg);
                }
            }

            activityViewpager = (ActivityViewpager) itemView.findViewById(R.id.avp);
            // Each page is an AppRvAdapter over the full app_info with its page position and the
            // current isLive. The outer adapter is its click listener, so grid taps arrive in
            // click.
            activityViewpager.setAdapter(new BasePagerAdapterTen<DynameBean.AppInfo>(context, app_info) {
                @Override
                protected RecyclerView.Adapter getListViewAdapter(Context context, List<DynameBean.AppInfo> datas, int position) {
                    return new AppRvAdapter(LayoutInflater.from(context), DynamincAdapter.this, context, app_info, isLive, position);
                }

                @Override
                public int getItemPosition(Object object) {
                    // Pages are built again on each change, so they take the current isLive.
                    return POSITION_NONE;
                }
            });
            // The dots show only for more than 8 apps: 9 apps show them, 8 do not.
            if (app_info.size() > 8) {
                dotLayout.setVisibility(View.VISIBLE);
            } else {
                dotLayout.setVisibility(View.GONE);
            }
            activityViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // There are only two dots. Page 0 widens v_dot1 to 20dp and every later page
                    // widens v_dot2; the other dot shrinks to 4dp.
                    if (position == 0) {
                        v_dot1.setBackgroundResource(R.drawable.shapes_oval_dot_orages_new);
                        v_dot2.setBackgroundResource(R.drawable.shapes_oval_dot_darks_new);
                        changeViewSizeHeightWithView(v_dot1, dip2px(context, 20));
                        changeViewSizeHeightWithView(v_dot2, dip2px(context, 4));
                    } else {
                        v_dot2.setBackgroundResource(R.drawable.shapes_oval_dot_orages_new);
                        v_dot1.setBackgroundResource(R.drawable.shapes_oval_dot_darks_new);
                        changeViewSizeHeightWithView(v_dot1, dip2px(context, 4));
                        changeViewSizeHeightWithView(v_dot2, dip2px(context, 20));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            qh_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onQh();
                    }
                }
            });

        }

        /**
         * Sets the view's width, not its height, to newWidth pixels, dropping any fraction.
         */
        public void changeViewSizeHeightWithView(View checkView, float newWidth) {
            ViewGroup.LayoutParams layoutParams = checkView.getLayoutParams();
            layoutParams.width = (int) (newWidth);
            checkView.setLayoutParams(layoutParams);
        }

        /**
         * Converts dp to pixels, rounding to the nearest whole pixel by adding 0.5 before
         * truncating: at density 2.625, 4dp is 10.5 and becomes 11.
         */
        public int dip2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }


        /**
         * Both are assigned in the constructor and resized there.
         */
        private final ImageView ivSchoolBg;
        private final View rl_viewpager;
        ActivityViewpager activityViewpager;

        /**
         * Keeps the first item for the interview shortcut when the list is non-empty; an empty
         * list leaves any earlier item in place.
         */
        public void setView(List<DynaListBean> dataBeanList, int pos) {
            if (dataBeanList.size() > 0) {
                dynaListBean = dataBeanList.get(0);
            }
            // A rebind (after setIsLive, for example) builds the app grid pages again.
            activityViewpager.getAdapter().notifyDataSetChanged();
        }

        /**
         * Maps shortcut view ids to listener calls, each first recording an event with its channel
         * name. The ids ending in 2 reach the same callbacks as their counterparts. The interview
         * shortcuts pass dynaListBean, which stays null until setView sees a non-empty list.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lecture_count:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "微讲座");
                    //微讲座
                    if (listener != null) {
                        listener.onLectureClick();
                    }
                    break;
                case R.id.discuss_count:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "公开讨论");
                    //公开讨论
                    if (listener != null) {
                        listener.onDiscussClick();
                    }
                    break;
                case R.id.linear:
                    ZhuGeUtil.getmInstance().addEvent("申请我的学校服务");
                    //申请我的学校服务
                    if (listener != null) {
                        listener.onMySchoolClick();
                    }
                    break;
                case R.id.ketang_count:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "课堂");
                    //课堂
                    if (listener != null) {
                        listener.onKeTangClick();
                    }
                    break;
                case R.id.ceping_count:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "测评");
                    //测评
                    if (listener != null) {
                        listener.onCepingClick();
                    }
                    break;
                case R.id.interview_count:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "访谈");
                    //访谈
                    if (listener != null) {
                        listener.onInterviewClick(dynaListBean);
                    }
                    break;
                case R.id.survey:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "问卷调查");
                    //问卷调查
                    if (listener != null) {
                        listener.onSurveyClick();
                    }
                    break;
                case R.id.report:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "签到");
                    //签到
                    if (listener != null) {
                        listener.onReportClick();
                    }
                    break;
                case R.id.files_count:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "文件");
                    //文件
                    if (listener != null) {
                        listener.onFilesClick();
                    }
                    break;
                case R.id.answers_count:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "问答");
                    //问答
                    if (listener != null) {
                        listener.onAnswerClick();
                    }
                    break;
                case R.id.group_count:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "小组讨论");
                    //小组讨论
                    if (listener != null) {
                        listener.onGroupClick();
                    }
                    break;
                case R.id.lecture_count2:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "微讲座");
                    //微讲座
                    if (listener != null) {
                        listener.onLectureClick();
                    }
                    break;
                case R.id.files_count2:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "文件");
                    //文件
                    if (listener != null) {
                        listener.onFilesClick();
                    }
                    break;
                case R.id.answers_count2:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "问答");
                    //问答
                    if (listener != null) {
                        listener.onAnswerClick();
                    }
                    break;
                case R.id.interview_count2:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "访谈");
                    //访谈
                    if (listener != null) {
                        listener.onInterviewClick(dynaListBean);
                    }
                    break;
                case R.id.group_count2:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "小组讨论");
                    //小组讨论
                    if (listener != null) {
                        listener.onGroupClick();
                    }
                    break;
                case R.id.discuss_count2:
                    ZhuGeUtil.getmInstance().addEvent("查看我的学校首页", "频道类型", "公开讨论");
                    //公开讨论
                    if (listener != null) {
                        listener.onDiscussClick();
                    }
                    break;
                default:
                    break;
            }

        }
    }
}
