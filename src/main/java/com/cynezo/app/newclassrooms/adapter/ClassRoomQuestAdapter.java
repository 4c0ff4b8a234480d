/*
 * Adapts answered-question items to a RecyclerView that also has a header and a footer. Each row
 * holder shows the first asker and the first answerer of its item. For answered items it hands a
 * record layout the full item list, this adapter and the record listener. The header's bottom
 * layout gets the hot question list and the past, begun and soon lecture lists, which
 * setClassRoomHeadData only stores until the header is next bound. The last created header holder
 * is kept so refreshViewHolderData can refresh its state.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.newclassrooms.ui.ClassRoomQuesHeadBottomLayout;
import com.cynezo.app.newclassrooms.ui.ClassRoomQuesRecordLayout;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomHeadTopLayout;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ClassRoomQuestAdapter extends BaseRecyclerAdapter<ClassRoomItemDataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    private int classRoomType;
    private RequestManager reqManager;
    private LayoutInflater layoutInflater;
    /**
     * Most recently created header holder; null until onCreateHeaderHolder runs, and
     * refreshViewHolderData does nothing while it is null.
     */
    private ClassRoomHeadHolderView headHolderView;//head的holdView对象
    //Top数据
    private List<ClassRoomLectureBean> pastList;
    private List<ClassRoomLectureBean> soonList;
    private List<ClassRoomLectureBean> beginList;
    //Bottom数据
    private List<ClassRoomItemDataBean> itemDataBeanList;
    private List<ClassRoomUserBean> userBeanList;
    /**
     * Record listener from the constructor, passed on to each row's record layout and to the
     * header's bottom layout.
     */
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener;

    public ClassRoomQuestAdapter(Context context, int classRoomType, ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener) {
        // Requests both a header and a footer from the base adapter, and registers this as the
        // header callback so onCreateHeaderHolder and onBindHeaderHolder below are used.
        super(context, BOTH_HEADER_FOOTER);
        super.setOnLoadingHeaderCallBack(this);
        this.reqManager = Glide.with(context);
        this.layoutInflater = LayoutInflater.from(context);
        this.classRoomType = classRoomType;
        this.listener = listener;
    }

    /**
     * Argument order is users, hot question items, then past, begun and soon lectures; the lists
     * are stored by reference and read only in onBindHeaderHolder.
     */
    public void setClassRoomHeadData(List<ClassRoomUserBean> userBeanList, List<ClassRoomItemDataBean> itemDataBeanList, List<ClassRoomLectureBean> pastList, List<ClassRoomLectureBean> beginList, List<ClassRoomLectureBean> soonList) {
        this.userBeanList = userBeanList;
        this.itemDataBeanList = itemDataBeanList;
        this.pastList = pastList;
        this.beginList = beginList;
        this.soonList = soonList;
    }

    //刷新head的数据
    public void refreshViewHolderData() {
        if (headHolderView != null) {
            if (headHolderView.crHeadBottomLayout != null) {
                headHolderView.crHeadBottomLayout.refreshDataState();
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_cr_hb_solve_question_ques, parent, false);
        // The holder keeps this adapter so its record layout can reach mItems and the listener.
        return new ClassRoomHolderView(itemView, this);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomItemDataBean item, int position) {
        ClassRoomHolderView roomHolderView = (ClassRoomHolderView) holder;
        roomHolderView.setHolderViewData(reqManager, item, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        View headView = layoutInflater.inflate(R.layout.item_cr_head_layout_quesc, parent, false);
        // Replaces any earlier header holder, so refreshViewHolderData always targets the latest
        // one.
        headHolderView = new ClassRoomHeadHolderView(headView);
        return headHolderView;
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        ClassRoomHeadHolderView headView = (ClassRoomHeadHolderView) holder;
        // These lists are still null if setClassRoomHeadData has not run yet; they are passed on
        // as they are.
        headView.crHeadBottomLayout.setLayoutData(itemDataBeanList, listener, this);
        // classRoomType is forwarded unchanged along with the lecture lists.
        headView.crHeadBottomLayout.setLayoutTopData(pastList, beginList, soonList, classRoomType);
    }

    //Holder类
    public static final class ClassRoomHolderView extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_item_cr_hb_sq_head)
        ImageView ivItemCrHbSqHead;
        @Bind(R.id.tv_item_cr_hb_sq_name)
        TextView tvItemCrHbSqName;
        @Bind(R.id.tv_item_cr_hb_sq_time)
        TextView tvItemCrHbSqTime;
        @Bind(R.id.tv_item_cr_hb_sq_content)
        TextView tvItemCrHbSqContent;
        @Bind(R.id.iv_item_cr_hb_sqa_head)
        ImageView ivItemCrHbSqaHead;
        @Bind(R.id.tv_item_cr_hb_sqa_name)
        TextView tvItemCrHbSqaName;
        @Bind(R.id.tv_item_cr_hb_sqa_gs)
        TextView tvItemCrHbSqaGs;
        @Bind(R.id.crl_item_cr_hb_sqa_record)
        ClassRoomQuesRecordLayout crlItemCrHbSqaRecord;

        private ClassRoomQuestAdapter roomIndexAdapter;

        public ClassRoomHolderView(View itemView, ClassRoomQuestAdapter roomIndexAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.roomIndexAdapter = roomIndexAdapter;
        }

        /**
         * When the asker list is null or empty, that half's views are left as is. They keep
         * whatever this recycled holder showed before. With no answerer, the answerer half is reset.
         */
        public void setHolderViewData(RequestManager reqManager, ClassRoomItemDataBean itemDataBean, Context context) {
            List<ClassRoomUserBean> askBeanList = itemDataBean.getAskBeanList();
            List<ClassRoomUserBean> ansUserBeanList = itemDataBean.getAnsUserBeanList();
            if (askBeanList != null && !askBeanList.isEmpty()) {
                // Only the first asker is shown; an empty avatar URL loads the default face
                // directly, otherwise the same drawable serves as both placeholder and error
                // image.
                ClassRoomUserBean userBean = askBeanList.get(0);
                String avatarHeadImage = userBean.getAvatarHeadImage();
                if (TextUtils.isEmpty(avatarHeadImage)) {
                    reqManager.load(R.drawable.widget_dface).bitmapTransform(new CropCircleTransformation(context)).into(ivItemCrHbSqHead);
                } else {
                    reqManager.load(avatarHeadImage).bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface).into(ivItemCrHbSqHead);
                }
                tvItemCrHbSqName.setText(userBean.getNickname());
                // The time label under the asker shows the item's answer time, formatted by
                // StringUtils.convertTimeMdHm.
                tvItemCrHbSqTime.setText(StringUtils.convertTimeMdHm(itemDataBean.getAnswerTime()));
                tvItemCrHbSqContent.setText(itemDataBean.getAskDesc());
            }
            if (ansUserBeanList != null && !ansUserBeanList.isEmpty()) {
                // Only the first answerer is shown, named by getUserName rather than the
                // getNickname used for the asker.
                ClassRoomUserBean ansUserBean = ansUserBeanList.get(0);
                String ansAvatarHeadImage = ansUserBean.getAvatarHeadImage();
                if (TextUtils.isEmpty(ansAvatarHeadImage)) {
                    reqManager.load(R.drawable.widget_dface).bitmapTransform(new CropCircleTransformation(context)).into(ivItemCrHbSqaHead);
                } else {
                    reqManager.load(ansAvatarHeadImage).bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface).into(ivItemCrHbSqaHead);
                }
                tvItemCrHbSqaName.setText(ansUserBean.getUserName());
                // The two strings are joined with no separator between them.
                tvItemCrHbSqaGs.setText(ansUserBean.getCioName() + ansUserBean.getCioPost());
                // The record layout gets the adapter's whole item list and the listener, so its
                // playback events can be reported through the listener along with this adapter.
                crlItemCrHbSqaRecord.setLayoutData(itemDataBean, roomIndexAdapter.mItems, roomIndexAdapter, roomIndexAdapter.listener);
                crlItemCrHbSqaRecord.setVisibility(View.VISIBLE);
            } else {
                // With no answerer, every answerer view is reset, since a recycled holder may
                // still show an earlier row's answerer.
                reqManager.load(R.drawable.widget_dface).bitmapTransform(new CropCircleTransformation(context)).into(ivItemCrHbSqaHead);
                tvItemCrHbSqaName.setText("");
                tvItemCrHbSqaGs.setText("");
                crlItemCrHbSqaRecord.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header holder with top and bottom layouts bound by ButterKnife; only the bottom layout is
     * filled in this adapter.
     */
    public static final class ClassRoomHeadHolderView extends RecyclerView.ViewHolder {
        @Bind(R.id.cr_head_top_layout)
        ClassRoomHeadTopLayout crHeadTopLayout;
        @Bind(R.id.cr_head_bottom_layout)
        ClassRoomQuesHeadBottomLayout crHeadBottomLayout;

        public ClassRoomHeadHolderView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
