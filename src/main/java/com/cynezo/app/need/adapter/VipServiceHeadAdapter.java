/*
 * Shows a RecyclerView list of head VIP service rows for display only. ViewHolder.setData sets
 * each item's image, title, content, gold badge and lock shading, and no click handling is
 * attached. BaseRecycleAdapter supplies the list and context, while this class provides the layout
 * id, holder factory and bind hook.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.usersign.bean.VipServiceBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

/**
 * 企业vip服务列表
 */

public class VipServiceHeadAdapter extends BaseRecycleAdapter<VipServiceBean.XxArrBean> {


    public VipServiceHeadAdapter(List<VipServiceBean.XxArrBean> list, Context context) {
        super(list, context);
    }

    /**
     * Holders of other types are skipped.
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, VipServiceBean.XxArrBean entity, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.setData(entity);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vip_service_head_item_layout;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.iv_golden)
        ImageView ivGolden;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(VipServiceBean.XxArrBean entity) {
            ImageLoaderUtil.SetImaForNet(entity.getImages(), ivLogo);
            tvTitle.setText(entity.getTitle());
            tvContent.setText(entity.getContent());
            // Setting visibility in both branches keeps a recycled holder from showing a previous
            // item's badge.
            if ("1".equals(entity.getPrize())) {//是否为黄金级
                ivGolden.setVisibility(View.VISIBLE);
            }else {
                ivGolden.setVisibility(View.GONE);
            }
            // Unlike the content rows, the lock flag here only greys the text; the layout has no
            // lock icon or arrow to toggle. Any value other than "1", null included, gets dark
            // text.
            if ("1".equals(entity.getIs_hs())) {//是否黑锁
                tvTitle.setTextColor(Color.parseColor("#999999"));
                tvContent.setTextColor(Color.parseColor("#999999"));
            }else {

                tvTitle.setTextColor(Color.parseColor("#333333"));
                tvContent.setTextColor(Color.parseColor("#333333"));
            }
        }
    }


}
