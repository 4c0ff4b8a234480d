/*
 * Shows a list of NeedContentBean items as rows with a title, introduction text and network image.
 * onCreateViewHolder inflates one row layout, ButterKnife fills the holder's fields in its
 * constructor, and onBindViewHolder hands the bean at that position to setData, which fills the
 * views and sets where a row click leads.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.cynezo.app.R;
import com.cynezo.app.need.activity.MyCouponActivity;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class JxhdAdapter extends RecyclerView.Adapter {
    List<NeedContentBean> list;
    Context context;
    public JxhdAdapter(Context context, List<NeedContentBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_need_jxhd_item, parent, false);
        return new Jxhdholder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a Jxhdholder, so the check always passes; list.get
        // throws if position is outside the list.
        if(holder instanceof Jxhdholder)
        {
            ((Jxhdholder) holder).setData(list.get(position));
        }


    }
    @Override
    public int getItemCount() {
        // The list is read directly, so it must be non-null and its changes show only after the
        // adapter is notified.
        return list.size();
    }
    public class Jxhdholder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_des)
        TextView tvDes;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.ll_all)
        LinearLayout llAll;
        public Jxhdholder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
        public void setData(final NeedContentBean bean){
           tvTitle.setText(bean.getTitle());
            tvDes.setText(bean.getIntroduce());
            ImageLoaderUtil.SetImaForNet(bean.getImage(), ivLogo);
            // The listener is replaced on each bind so a recycled row opens the bean it now shows,
            // not an earlier one.
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isEmpty is true for a null or empty url; such rows open MyCouponActivity,
                    // and others open NeedWebActivity with the url and title as extras.
                    if (TextUtils.isEmpty(bean.getUrl())) {
                        Intent intent = new Intent(context, MyCouponActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, NeedWebActivity.class);
                        intent.putExtra("url", bean.getUrl());
                        intent.putExtra("title", bean.getTitle());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
