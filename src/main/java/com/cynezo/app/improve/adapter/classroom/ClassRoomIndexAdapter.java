/*
 * Drives a list of classroom question-and-answer items, with a header on top and footer mode
 * requested. Header data arrives through setClassRoomHeadData and is read only when the header
 * binds. There it is split between the top layout (users) and the bottom layout (past, begin and
 * soon lecture lists). Each row shows the first asker and first answerer of its bean. It hands the
 * record layout the bean, the adapter's item list, the adapter itself and the constructor's
 * listener. The adapter remembers the header holder it created, so refreshViewHolderData can
 * update the bottom layout later.
 */
package com.cynezo.app.improve.adapter.classroom;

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
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomHeadBottomLayout;
import com.cynezo.app.widget.ClassRoomHeadTopLayout;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 课堂首页：Adapter
 */

public class ClassRoomIndexAdapter extends BaseRecyclerAdapter<ClassRoomItemDataBean> implements
        BaseRecyclerAdapter.OnLoadingHeaderCallBack{

    /**
     * Passed unchanged to both header layouts on each header bind.
     */
    private int classRoomType;
    private List<ClassRoomUserBean> userBeanList;
    private List<ClassRoomItemDataBean> itemDataBeanList;
    private List<ClassRoomLectureBean> pastList;
    private List<ClassRoomLectureBean> beginList;
    private List<ClassRoomLectureBean> soonList;
    private LayoutInflater layoutInflater;

    /**
     * Holds the last header holder created. It is null until the header is first created, which
     * refreshViewHolderData checks for.
     */
    private ClassRoomHeadHolderView headHolderView;
    /**
     * Supplied once in the constructor and handed to each row's record layout.
     */
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener;
    private RequestManager reqManager;

    /**
     * Only stores references and redraws nothing, so the lists appear the next time
     * onBindHeaderHolder runs.
     */
    public void setClassRoomHeadData(List<ClassRoomUserBean> userBeanList, List<ClassRoomItemDataBean> itemDataBeanList,
                                     List<ClassRoomLectureBean> pastList, List<ClassRoomLectureBean> beginList, List<ClassRoomLectureBean> soonList){
        this.userBeanList = userBeanList;
        this.itemDataBeanList = itemDataBeanList;
        this.pastList = pastList;
        this.beginList = beginList;
        this.soonList = soonList;
    }

    /**
     * Asks the bottom header layout to refresh its state without rebinding the header. It does
     * nothing if no header holder has been created yet.
     */
    public void refreshViewHolderData(){
        if(headHolderView != null && headHolderView.crHeadBottomLayout != null){
            headHolderView.crHeadBottomLayout.refreshDataState();
        }
    }

    public ClassRoomIndexAdapter(Context context, int classRoomType,
                                 ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener){
        // Requests header and footer mode from the base adapter. Registering this object as the
        // header callback is how the base adapter reaches onCreateHeaderHolder and
        // onBindHeaderHolder.
        super(context, BOTH_HEADER_FOOTER);
        super.setOnLoadingHeaderCallBack(this);
        reqManager = Glide.with(context);
        layoutInflater = LayoutInflater.from(context);
        this.classRoomType = classRoomType;
        this.listener = listener;
    }

    @Override
    protected ClassRoomHolderView onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The adapter is passed in so the holder can reach mItems and listener when it sets up the
        // record layout.
        return new ClassRoomHolderView(layoutInflater.inflate(R.layout.item_cr_hb_solve_question,
                parent, false), ClassRoomIndexAdapter.this);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomItemDataBean mData, int position) {
        ClassRoomHolderView holderView = (ClassRoomHolderView) holder;
        holderView.setHolderViewData(reqManager, mData, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // The new holder replaces any earlier one in headHolderView, so refreshes reach the most
        // recently created header.
        headHolderView = new ClassRoomHeadHolderView(layoutInflater.inflate(R.layout.item_cr_head_layout,
                parent, false));
        return headHolderView;
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        ClassRoomHeadHolderView holderView = (ClassRoomHeadHolderView) holder;
        // The lists are passed as stored, so they are null if setClassRoomHeadData has not been
        // called.
        holderView.crHeadTopLayout.setLayoutData(userBeanList, classRoomType);
        holderView.crHeadBottomLayout.setLayoutTopData(pastList, beginList, soonList, classRoomType);
    }

    public static final class ClassRoomHolderView extends RecyclerView.ViewHolder{
        //提问者头像
        @Bind(R.id.iv_item_cr_hb_sq_head)
        ImageView ivItemCrHbSqHead;
        //提问者用户名
        @Bind(R.id.tv_item_cr_hb_sq_name)
        TextView tvItemCrHbSqName;
        //提问者提问时间
        @Bind(R.id.tv_item_cr_hb_sq_time)
        TextView tvItemCrHbSqTime;
        //提问的问题
        @Bind(R.id.tv_item_cr_hb_sq_content)
        TextView tvItemCrHbSqContent;
        //回答者头像
        @Bind(R.id.iv_item_cr_hb_sqa_head)
        ImageView ivItemCrHbSqaHead;
        //回答者用户名
        @Bind(R.id.tv_item_cr_hb_sqa_name)
        TextView tvItemCrHbSqaName;
        //回答者公司职务
        @Bind(R.id.tv_item_cr_hb_sqa_gs)
        TextView tvItemCrHbSqaGs;
        //课堂录音回答内容
        @Bind(R.id.crl_item_cr_hb_sqa_record)
        ClassRoomRecordLayout crlItemCrHbSqaRecord;

        private ClassRoomIndexAdapter roomIndexAdapter;

        public ClassRoomHolderView(View view, ClassRoomIndexAdapter indexAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            roomIndexAdapter = indexAdapter;
        }

        public void setHolderViewData(RequestManager reqManager, ClassRoomItemDataBean mData, Context context) {
            // Only element 0 of the asker list is used, and an empty or null list leaves the asker
            // views untouched.
            List<ClassRoomUserBean> askBeanList = mData.getAskBeanList();
            List<ClassRoomUserBean> ansUserBeanList = mData.getAnsUserBeanList();
            if (askBeanList != null && !askBeanList.isEmpty()) {
                ClassRoomUserBean askBean = askBeanList.get(0);
                String wHeadImage = askBean.getAvatarHeadImage();
                // An empty avatar URL loads the default face, circle-cropped. A non-empty URL
                // loads with the same crop and shows the default face while loading or on error.
                if(TextUtils.isEmpty(wHeadImage)){
                    reqManager.load(R.drawable.widget_dface).bitmapTransform(new CropCircleTransformation(context))
                            .into(ivItemCrHbSqHead);
                }else{
                    reqManager.load(wHeadImage).bitmapTransform(new CropCircleTransformation(context))
                            .placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface)
                            .into(ivItemCrHbSqHead);
                }
                tvItemCrHbSqName.setText(askBean.getNickname());
                tvItemCrHbSqTime.setText(StringUtils.convertTimeMdHm(mData.getAskTime()));
                tvItemCrHbSqContent.setText(mData.getAskDesc());
            }

            // Only the first answerer is shown. If there is none, the answer views are cleared and
            // the record layout is hidden.
            if (ansUserBeanList != null && !ansUserBeanList.isEmpty()) {
                ClassRoomUserBean userBean = ansUserBeanList.get(0);
                String wHeadImage = userBean.getAvatarHeadImage();
                if(TextUtils.isEmpty(wHeadImage)){
                    reqManager.load(R.drawable.widget_dface).bitmapTransform(new CropCircleTransformation(context))
                            .into(ivItemCrHbSqaHead);
                }else{
                    reqManager.load(wHeadImage).bitmapTransform(new CropCircleTransformation(context))
                            .placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface)
                            .into(ivItemCrHbSqaHead);
                }
                tvItemCrHbSqaName.setText(userBean.getUserName());
                // The two texts are joined with no separator: cio name "Acme" and post "CTO"
                // display as "AcmeCTO".
                tvItemCrHbSqaGs.setText(userBean.getCioName() + userBean.getCioPost());
                // Visibility is restored here because the else branch hides this layout and
                // holders are reused between rows.
                crlItemCrHbSqaRecord.setVisibility(View.VISIBLE);
                // Along with the literal false, the record layout receives the bean, a reference
                // to the adapter's live item list, the adapter and its listener.
                crlItemCrHbSqaRecord.setLayoutData(mData, false, roomIndexAdapter.mItems,
                        roomIndexAdapter, roomIndexAdapter.listener);
            } else {
                // Glide.clear cancels any load still pending for this view, so an earlier row's
                // answerer image cannot land after the view has been reused and blanked.
                Glide.clear(ivItemCrHbSqaHead);
                ivItemCrHbSqaHead.setImageDrawable(null);
                tvItemCrHbSqaName.setText("");
                tvItemCrHbSqaGs.setText("");
                crlItemCrHbSqaRecord.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the two custom layouts that onBindHeaderHolder fills and refreshViewHolderData
     * refreshes.
     */
    public static final class ClassRoomHeadHolderView extends RecyclerView.ViewHolder{
        @Bind(R.id.cr_head_top_layout)
        ClassRoomHeadTopLayout crHeadTopLayout;
        @Bind(R.id.cr_head_bottom_layout)
        ClassRoomHeadBottomLayout crHeadBottomLayout;

        public ClassRoomHeadHolderView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
