/*
 * Fills each vip_notice_item row for a list of ActListBean through BaseQuickAdapter, which calls
 * convert once per bound item. Every row gets the same circle-cropped notice icon and the fixed
 * heading "会员通知", with the item's title as content.
 */
package com.cynezo.app.usersign.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynezo.app.R;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.usersign.bean.ActListBean;
import com.cynezo.app.util.StringUtils;

public class VipNoticeAdapter extends BaseQuickAdapter<ActListBean, BaseViewHolder> {

    public VipNoticeAdapter() {
        super(R.layout.vip_notice_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, ActListBean listBean) {

        Context context = holder.itemView.getContext();
        Glide.with(context).load(R.drawable.notice).transform(new GlideCircleTransform(context)).into((ImageView) holder.getView(R.id.iv_logo));

        holder.setText(R.id.tv_title , "会员通知");
        holder.setText(R.id.tv_content , listBean.getTitle());
        // add_time is passed as stored to StringUtils.convertTimeXX, which turns it into the shown
        // time text.
        holder.setText(R.id.tv_time , StringUtils.convertTimeXX(listBean.getAdd_time()));

    }


}
