/*
 * Shows a list of ClassRoomLectureBean items as RecyclerView rows. The base adapter is given the
 * row layout through getLayoutId and a holder factory through createHolder.
 * onBindDefaultViewHolder hands each bean to the holder's setData, which fills the title, visitor
 * count, name and job texts, loads the avatar image and makes the row open
 * ClassRoomChatBasePastActivity for that lecture. The holder is an inner class, so it reads the
 * adapter's context when it handles a click.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.service.util.GlideLoaderUtil;

import java.util.List;

public class CollectionLectureAdapter extends BaseRecycleAdapter<ClassRoomLectureBean> {
    /**
     * The list and context go to the base class, and the row click handler later uses that
     * context.
     */
    public CollectionLectureAdapter(List<ClassRoomLectureBean> datas, Context mCon) {
        super(datas, mCon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.collection_lecture;
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        // Each holder binds its views in its constructor, so rows are ready for setData as soon as
        // they are created.
        return new CollectionLectureAdapter.ViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final ClassRoomLectureBean classRoomLectureBean, int position) {
        // Holders of any other type are left untouched rather than cast.
        if (holder instanceof CollectionLectureAdapter.ViewHolder) {
            ((ViewHolder) holder).setData(classRoomLectureBean);
        }
    }

    /**
     * Non-static so that the click handler in setData can reach the adapter's context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.horizontal_view)
        LinearLayout horizontalView;
        @Bind(R.id.iv_item_cr_hb_chair_head)
        ImageView ivItemCrHbChairHead;
        @Bind(R.id.tv_item_cr_hb_chair_content)
        TextView tvItemCrHbChairContent;
        @Bind(R.id.tv_item_cr_hb_chair_name)
        TextView tvItemCrHbChairName;
        @Bind(R.id.tv_item_cr_hb_chair_job)
        TextView tvItemCrHbChairJob;
        @Bind(R.id.num_people)
        TextView numPeople;
        @Bind(R.id.tv_item_cr_hb_chair_tip_time)
        TextView tvItemCrHbChairTipTime;
        @Bind(R.id.tv_item_cr_hb_chair_tip_begin)
        TextView tvItemCrHbChairTipBegin;
        @Bind(R.id.tv_item_cr_hb_chair_tip_soon)
        TextView tvItemCrHbChairTipSoon;
        @Bind(R.id.tv_item_cr_hb_chair_ll)
        LinearLayout tvItemCrHbChairLl;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields through the matching ViewBinder; setData relies on this
            // having run.
            ButterKnife.bind(this, view);
        }

        public void setData(final ClassRoomLectureBean classRoomLectureBean) {
            tvItemCrHbChairContent.setText(classRoomLectureBean.getTitle());
            // The count is followed by a fixed suffix, so a count of 12 shows as "12人次".
            numPeople.setText(classRoomLectureBean.getPeoNumber() + "人次");
            GlideLoaderUtil.getmInstance().displayImage(classRoomLectureBean.getAvatarHeadImage(), ivItemCrHbChairHead);
            tvItemCrHbChairName.setText(classRoomLectureBean.getNickname());
            // A null post name becomes an empty string, and the company name is appended with no
            // separator: post "A" with company "B" shows "AB".
            tvItemCrHbChairJob.setText((classRoomLectureBean.getPostName() == null ? "" : classRoomLectureBean.getPostName()) + classRoomLectureBean.getCompanyName());

            // A new listener replaces the old one on every bind, so a recycled row opens the bean
            // it currently shows; that bean is captured as final.
            tvItemCrHbChairLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClassRoomChatBasePastActivity.goInto(context, classRoomLectureBean);
                }
            });
        }

    }
}
