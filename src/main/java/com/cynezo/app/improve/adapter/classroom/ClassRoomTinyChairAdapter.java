/*
 * Lists classroom lectures in a RecyclerView, with a header row above them. The base adapter is
 * built in header-and-footer mode and calls back into this class to create and bind the header,
 * which draws two lists handed in through setClassRoomHeadData. Each lecture row shows the avatar,
 * name, company and post, title and start time. Binding a row also writes the lecture's id, user
 * name and avatar into the local contact store.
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
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.widget.ClassRoomTinyChairHeadLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ClassRoomTinyChairAdapter extends BaseRecyclerAdapter<ClassRoomLectureBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    private LayoutInflater layoutInflater;
    private RequestManager reqManager;
    private UserDao userDao;

    /**
     * Header data is kept by reference and read only when the header is bound, so new lists appear
     * once the header is bound again.
     */
    private List<ClassRoomLectureBean> beginList;
    private List<ClassRoomLectureBean> soonList;

    public ClassRoomTinyChairAdapter(Context context) {
        super(context, BOTH_HEADER_FOOTER);
        // Registering itself lets the base adapter reach onCreateHeaderHolder and
        // onBindHeaderHolder for the header row.
        super.setOnLoadingHeaderCallBack(this);
        reqManager = Glide.with(context);
        layoutInflater = LayoutInflater.from(context);
        userDao = new UserDao(context);
    }


    public void setClassRoomHeadData(List<ClassRoomLectureBean> beginList, List<ClassRoomLectureBean> soonList){
        this.beginList = beginList;
        this.soonList = soonList;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ClassRoomHolderView(
                layoutInflater.inflate(R.layout.item_layout_cr_hb_chair, parent, false));
    }

    /**
     * Each bind fills the row and then saves or updates a contact keyed by the lecture id, so
     * every row shown also refreshes the local contact entry for that id.
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomLectureBean item, int position) {
        ((ClassRoomHolderView) holder).setHolderViewData(reqManager, item, mContext);

        if (item!=null){
            //头像、昵称入库
            userDao.saveOrUpdateContact(item.getLectureId(), item.getUserName(), item.getAvatarHeadImage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new ClassRoomHeadHolderView(
                layoutInflater.inflate(R.layout.item_cr_tiny_chair_head_layout, parent, false));
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        ClassRoomHeadHolderView headHolderView = (ClassRoomHeadHolderView) holder;
        // The header layout receives both lists as they are at bind time, which is null for each
        // if setClassRoomHeadData has not been called yet.
        headHolderView.chairHeadLayout.setLayoutData(beginList, soonList);
        headHolderView.chairHeadLayout.setVisibility(View.VISIBLE);
    }

    public final static class ClassRoomHolderView extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_item_cr_hb_chair_head)
        ImageView ivItemCrHbChairHead;

        @Bind(R.id.tv_item_cr_hb_chair_name)
        TextView tvItemCrHbChairName;

        @Bind(R.id.tv_item_cr_hb_chair_job)
        TextView tvItemCrHbChairJob;

        @Bind(R.id.tv_item_cr_hb_chair_content)
        TextView tvItemCrHbChairContent;

        @Bind(R.id.tv_item_cr_hb_chair_tip_time)
        TextView tvItemCrHbChairTime;

        public ClassRoomHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setHolderViewData(RequestManager reqManager, ClassRoomLectureBean item, Context mContext) {
            String avatarHeadImage = item.getAvatarHeadImage();
            // An empty or null avatar URL loads the bundled default face directly. Otherwise the
            // URL is loaded with that same face as placeholder and error image, and both cases are
            // cropped to a circle.
            if (TextUtils.isEmpty(avatarHeadImage)) {
                reqManager.load(R.drawable.widget_dface).bitmapTransform(new CropCircleTransformation(mContext)).into(ivItemCrHbChairHead);
            } else {
                reqManager.load(avatarHeadImage).bitmapTransform(new CropCircleTransformation(mContext)).placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface).into(ivItemCrHbChairHead);
            }

            tvItemCrHbChairName.setText(item.getNickname());

            // Company and post are joined with no separator between them, and a null post adds
            // nothing.
            tvItemCrHbChairJob.setText(item.getCompanyName()+ (item.getPostName() == null ? "" : item.getPostName()));

            tvItemCrHbChairContent.setText(item.getTitle());

            // The start time is taken as seconds and multiplied by 1000 for Date, so 1500000000
            // becomes 1500000000000 ms. It is then shown as month/day hour:minute in the device's
            // default time zone.
            Long beginTimeDate = new Long(item.getBeginTime()) * 1000;
            String time = new SimpleDateFormat("MM/dd HH:mm").format(new Date(Long.parseLong(String.valueOf(beginTimeDate))));
            tvItemCrHbChairTime.setText(time);
        }
    }

    public final static class ClassRoomHeadHolderView extends RecyclerView.ViewHolder {

        @Bind(R.id.cr_tiny_chair_head_layout)
        ClassRoomTinyChairHeadLayout chairHeadLayout;

        public ClassRoomHeadHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
