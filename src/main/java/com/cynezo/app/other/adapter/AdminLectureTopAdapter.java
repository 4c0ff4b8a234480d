/*
 * Lists lectures that have already begun, one row each, inside the header of AdminLectureAdapter.
 * Each row's holder gets its views through ButterKnife and stores the list and position on bind.
 * Tapping close asks for confirmation, shows a progress dialog and calls the server to close the
 * lecture, then reloads AdminLectureActivity on success, so the context must be that activity.
 * Tapping the row converts the lecture to a ClassRoomLectureBean, saves contact entries through
 * UserDao and opens the chat room.
 */
package com.cynezo.app.other.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatRoomActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.other.AdminLectureActivity;
import com.cynezo.app.other.bean.AdminLectureBean;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class AdminLectureTopAdapter extends RecyclerView.Adapter {
    private LayoutInflater layoutInflater;
    private Context context;
    List<AdminLectureBean.BeginLectureBean> bean = new ArrayList<>();
    /**
     * Shared by all rows; the inner holder uses it when a row is opened.
     */
    private UserDao userDao;

    public AdminLectureTopAdapter(Context context, List<AdminLectureBean.BeginLectureBean> bean) {
        this.context = context;
        // UserDao is built from the same context that is used for inflation and dialogs.
        userDao = new UserDao(context);
        layoutInflater = LayoutInflater.from(context);
        this.bean = bean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = layoutInflater.inflate(R.layout.admin_lecture_top_item, parent, false);
        return new HolderBeginSlider(contentView, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HolderBeginSlider beginSlider = (HolderBeginSlider) holder;
        beginSlider.bindBeginSlider(position, bean);
    }


    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return bean != null ? bean.size() : 0;
    }


    /**
     * Not static, so onClick can reach the adapter's userDao.
     */
    public class HolderBeginSlider extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.iv_item_cr_hb_chair_head)
        ImageView ivItemCrHbChairHead;
        @Bind(R.id.tv_item_cr_hb_chair_name)
        TextView tvItemCrHbChairName;
        @Bind(R.id.tv_item_cr_hb_chair_job)
        TextView tvItemCrHbChairJob;
        @Bind(R.id.tv_item_cr_hb_chair_tip_time)
        TextView tvItemCrHbChairTipTime;
        @Bind(R.id.close)
        LinearLayout close;
        @Bind(R.id.liner_item)
        LinearLayout linerItem;
        Context context;
        List<AdminLectureBean.BeginLectureBean> bean = new ArrayList<AdminLectureBean.BeginLectureBean>();
        /**
         * Holds the lecture bound to this row for the display calls in bindBeginSlider.
         */
        AdminLectureBean.BeginLectureBean Fingerpost;
        private int position;

        public HolderBeginSlider(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // Fills the @Bind fields, which must happen before bindBeginSlider touches them.
            ButterKnife.bind(this, itemView);
        }

        public void bindBeginSlider(int position, List<AdminLectureBean.BeginLectureBean> bean) {
            this.position = position;
            this.bean = bean;
            // Setting the listeners on every bind replaces the previous ones with this holder.
            close.setOnClickListener(this);
            linerItem.setOnClickListener(this);
            Fingerpost = bean.get(position);
            title.setText(getTitle(Fingerpost.getGroupid(), Fingerpost.getTitle(), Fingerpost.getType()));
            ImageLoaderUtil.SetImaForNetCril(Fingerpost.getAvatar(), ivItemCrHbChairHead);
            tvItemCrHbChairName.setText(Fingerpost.getNickname());
            // Company and position are joined with no separator.
            tvItemCrHbChairJob.setText(Fingerpost.getGs() + Fingerpost.getZy());
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close:
                    DialogHelp.getConfirmDialog(context, "确认关闭微讲座", "", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The progress dialog stays up until onFinish, which runs after both
                            // success and failure.
                            final ProgressDialog pd = ProgressDialog.show(context, "", "正在关闭...");
                            // The lecture id is parsed as an int, so a non-numeric id throws
                            // before any request is sent.
                            CyneZoApi.closeExpertSpeech(Integer.parseInt(bean.get(position).getId()), new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    ErrorBeanUtil.getErrorMessage(responseString);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    pd.dismiss();
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    // Then casts context to AdminLectureActivity and reloads with
                                    // getData("", true), so the adapter must be used inside that
                                    // activity.
                                    ToastUtils.showToast(context, "已关闭讲座");
                                    ((AdminLectureActivity) context).getData("", true);

                                }
                            });
                            // The confirm dialog closes at once while the request continues under
                            // the progress dialog.
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                    break;
                case R.id.liner_item:
                    AdminLectureBean.BeginLectureBean b = new AdminLectureBean.BeginLectureBean();
                    b = bean.get(position);
                    Gson gson = new Gson();
                    // Converts by serialising to JSON and parsing back, so only fields whose JSON
                    // names match ClassRoomLectureBean carry over.
                    ClassRoomLectureBean clb = gson.fromJson(gson.toJson(b), ClassRoomLectureBean.class);
                    // Stores the lecturer's id, nickname and avatar for the chat room to show, and
                    // adds a fixed host_avatar entry as well.
                    userDao.saveOrUpdateContact(clb.getLectureId(), clb.getNickname(), clb.getAvatarHeadImage());
                    userDao.saveOrUpdateContact("host_avatar", "host_avatar",
                            "http://avatar-cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                    // Opens the chat room with the converted bean; execution then falls into
                    // default, which only breaks.
                    ClassRoomChatRoomActivity.goInto(context, clb);
                default:
                    break;
            }
        }

        /**
         * Applies the same tagging as in AdminLectureAdapter: type "1" wins, then group "4", then
         * group "9", else the last tag. The tag is colored from index 0 to its length.
         */
        private SpannableStringBuilder getTitle(String groupId, String title, String type) {
            if("1".equals(type)){
                String matTit = "[会员微讲座]"+title;
                int selStart = matTit.indexOf("[会员微讲座]");
                int selEnd = String.valueOf("[会员微讲座]").length()+selStart;
                SpannableStringBuilder style=new SpannableStringBuilder(matTit);
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_hui)),
                        selStart,
                        selEnd,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                return style;
            }else {
                // groupId must be non-null once type is not "1".
                if (groupId.equals("4")) {
                    String matTit = "[CIO微讲座]"+title;
                    int selStart = matTit.indexOf("[CIO微讲座]");
                    int selEnd = String.valueOf("[CIO微讲座]").length()+selStart;
                    SpannableStringBuilder style=new SpannableStringBuilder(matTit);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_hui)),
                            selStart,
                            selEnd,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    return style;
                } else if(groupId.equals("9")){
                    String matTit = "[专家微讲座]"+title;
                    int selStart = matTit.indexOf("[专家微讲座]");
                    int selEnd = String.valueOf("[专家微讲座]").length()+selStart;
                    SpannableStringBuilder style=new SpannableStringBuilder(matTit);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_hui)),
                            selStart,
                            selEnd,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    return style;
                }else{
                    String matTit = "[教师微讲座]"+title;
                    int selStart = matTit.indexOf("[教师微讲座]");
                    int selEnd = String.valueOf("[教师微讲座]").length()+selStart;
                    SpannableStringBuilder style=new SpannableStringBuilder(matTit);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_hui)),
                            selStart,
                            selEnd,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    return style;
            }}


        }
    }
}
