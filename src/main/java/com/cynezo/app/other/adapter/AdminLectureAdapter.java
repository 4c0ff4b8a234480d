/*
 * Shows an admin lecture list as one RecyclerView. Row 0 is a header holding a nested list of
 * lectures that have already begun, and every later row is one upcoming lecture, so row n maps to
 * soon_lecture index n-1. An upcoming row opens the lecture detail screen when tapped, or asks the
 * server to create the lecture after a confirm dialog. On success the hosting AdminLectureActivity
 * reloads its data, so the context passed in must be that activity.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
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

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.adapter.classroom.bean.AllLectureBean;
import com.cynezo.app.other.AdminLectureActivity;
import com.cynezo.app.other.bean.AdminLectureBean;
import com.cynezo.app.ui.CioForeshowDetailActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 所有直播课的Adapter
 */
public class AdminLectureAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Replaced in the constructor; the header holder and the bind step both read their lecture
     * lists from it.
     */
    AdminLectureBean bean = new AdminLectureBean();
    /**
     * Captured once in the constructor and used only for the item count, while onBindViewHolder
     * reads the list from bean again.
     */
    private List<AdminLectureBean.SoonLectureBean> soon_lecture = new ArrayList<>();

    /**
     * The ordinals 0 and 1 serve as the view type ids.
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }

    public void refreshDataList(int a) {

    }

    /**
     * 内容数据构造
     */
    public AdminLectureAdapter(Context context, AdminLectureBean bean) {
        this.context = context;
        this.bean = bean;
        this.soon_lecture = bean.getSoon_lecture();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 gets the header layout, whose holder owns a nested RecyclerView; any other type
        // gets an upcoming-lecture row.
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.admin_lecture_top, parent, false);
            holder = new DiscussViewHolder(view, context, bean);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.admin_lecture_bottom_item, parent, false);
            holder = new ReplyViewHolder(view, bean);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; with three upcoming lectures, rows 1 to 3 are all type
        // 1.
        if (position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // 0 is ITEM1's ordinal, so this matches the header branch in onCreateViewHolder.
        if (itemViewType == 0) {
            DiscussViewHolder discussViewHolder = (DiscussViewHolder) holder;
            discussViewHolder.setdisView(position);
        } else {
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            // Subtracts one for the header: row 1 shows soon_lecture[0] and row 3 shows
            // soon_lecture[2].
            replyViewHolder.setView(context, bean.getSoon_lecture(), position - 1);
        }
    }

    /**
     * 顶部一项加上即将开始的讲座
     */
    @Override
    public int getItemCount() {
        // Three upcoming lectures give four rows. A null list gives 0, so the header with begun
        // lectures is not shown either.
        return soon_lecture != null ? soon_lecture.size() + 1 : 0;
    }

    /**
     * The holder keeps the bean so that each bind can rebuild the nested list of begun lectures.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder {
        AdminLectureBean bean;
        private List<AllLectureBean.SeminarBean> seminar;
        Context context;
        RecyclerView recycler;
        private AdminLectureTopAdapter mAdapter;
        public DiscussViewHolder(View view, Context context, AdminLectureBean bean) {
            super(view);
            this.context = context;
            this.bean = bean;
            recycler = (RecyclerView) view.findViewById(R.id.recycler);
        }

        /**
         * Each bind installs a new layout manager and a new AdminLectureTopAdapter over the begun
         * lectures; position is not used.
         */
        public void setdisView(int position) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            recycler.setLayoutManager(mLayoutManager);
            mAdapter = new AdminLectureTopAdapter(context, bean.getBegin_lecture());
            recycler.setAdapter(mAdapter);
        }
    }


    /**
     * 课程内数据构造
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout linerItem;
        private TextView liveTitle;
        private ImageView liveImg;
        private TextView liveName;
        private TextView liveJob;
        private TextView liveTime;
        private LinearLayout start;
        private Context context;
        /**
         * Set by setView on each bind, so the click handlers registered once in the constructor
         * act on the row currently shown.
         */
        private List<AdminLectureBean.SoonLectureBean> soon_lecture = new ArrayList<>();
        private int position;

        public ReplyViewHolder(View view, AdminLectureBean bean) {
            super(view);
            linerItem =  (LinearLayout) view.findViewById(R.id.liner_item);
            start = (LinearLayout) view.findViewById(R.id.start);
            liveTitle = (TextView) view.findViewById(R.id.title);
            liveImg = (ImageView) view.findViewById(R.id.iv_item_cr_hb_chair_head);
            liveName = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_name);
            liveJob = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_job);
            liveTime = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_tip_time);
            // Listeners are attached only once, here; the row data they use comes from the fields
            // that setView refreshes.
            linerItem.setOnClickListener(this);
            start.setOnClickListener(this);
        }

        /**
         * 设置课程内相关布局的方法
         */
        public void setView(Context context, List<AdminLectureBean.SoonLectureBean> soon_lecture, int position) {
            this.position = position;
            this.context = context;
            this.soon_lecture = soon_lecture;
            AdminLectureBean.SoonLectureBean bean = soon_lecture.get(position);
            String type = bean.getType();
            liveTitle.setText(getTitle(bean.getGroupid(), bean.getTitle(), type));
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), liveImg);
            liveName.setText(bean.getNickname());
            // Company and position text are joined with no separator.
            liveJob.setText(bean.getGs() + bean.getZy());
            // begin_time is in seconds, and multiplying by 1000 gives the milliseconds Date
            // expects, e.g. 90 becomes 90000. This throws if the string is not a number.
            Long time = new Long(bean.getBegin_time()) * 1000;
            // Formatted as month/day hour:minute in the device's default time zone.
            String date = new SimpleDateFormat("MM/dd HH:mm").format(new Date(Long.parseLong(String.valueOf(time))));
            liveTime.setText("预告：" + date);
        }

        /**
         * 讲座
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.start:
                    // Creation runs only after the user confirms; cancel just closes the dialog.
                    DialogHelp.getConfirmDialog(context, "确认开启微讲座", "", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getData(soon_lecture, position);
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
                    // Opens the detail screen with the row's lecture id and foreshow type.
                    AdminLectureBean.SoonLectureBean bean = soon_lecture.get(position);
                    CioForeshowDetailActivity.getIn(context, bean.getId(), bean.getForeshow_type());
                    break;

            }
        }

        /**
         * 开启讲座创建讲座
         */
        private void getData(List<AdminLectureBean.SoonLectureBean> soon_lecture, int position) {
            // The server reply goes to ErrorBeanUtil on both outcomes; only success triggers a
            // reload.
            TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // After the success message, casts context to AdminLectureActivity and calls
                    // getData("", true) to reload, so this holder must live inside that activity.
                    ErrorBeanUtil.getSucceedMessage(responseString);
                    ((AdminLectureActivity)context).getData("",true);
                }
            };
            // Sends the title, lecturer id and ppt of the lecture at the stored index.
            CyneZoApi.createLecture(
                    soon_lecture.get(position).getTitle(),
                    soon_lecture.get(position).getLecturer_id(),
                    soon_lecture.get(position).getPpt(),
                    handler);
        }


        /**
         * 应对不同讲座类型标题之前的标注方法
         */
        private SpannableStringBuilder getTitle(String groupId, String title, String type) {
            // Prefixes the title with a bracketed tag and colors the tag common_hui. Type "1"
            // takes precedence over the group id; otherwise groups "4" and "9" get their own tags
            // and every other group gets the last one. The tag sits at index 0, so the span runs
            // from 0 to the tag length, e.g. 0 to 7 for this tag.
            if("1".equals(type)){
                String matTit = "[会员微讲座]"+title;
                int selStart = matTit.indexOf("[会员微讲座]");
                int selEnd = String.valueOf("[会员微讲座]").length()+selStart;
                SpannableStringBuilder style=new SpannableStringBuilder(matTit);
                // SPAN_EXCLUSIVE_INCLUSIVE extends the color to text inserted right after the tag,
                // but not to text inserted before it.
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_hui)),
                        selStart,
                        selEnd,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                return style;
            }else {
                // groupId must be non-null here, because this branch runs whenever type is not
                // "1".
                if (groupId.equals("4")) {
                    String matTit = "[CIO微讲座]"+title;
                    int selStart = matTit.indexOf("[CIO微讲座]");
                    // "[CIO微讲座]" is 8 characters, so this span runs from 0 to 8.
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
                }
            }
        }
    }


}
