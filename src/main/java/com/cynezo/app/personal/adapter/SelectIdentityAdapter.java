/*
 * Shows a list of ZyTagBean identity tags in a RecyclerView, one select_identity_item row per
 * bean, styled as selected or not from the bean's own flag. Rows are inflated in
 * onCreateViewHolder and filled by ViewHolder.setData from onBindViewHolder, and a tap on a row
 * passes its position and bean to the OnSelectdListener given to the constructor. The adapter
 * never changes the selection flag itself, so a row's look changes only after its bean is updated
 * and the row is bound again.
 */
package com.cynezo.app.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.ZyTagBean;

import java.util.ArrayList;
import java.util.List;

public class SelectIdentityAdapter extends RecyclerView.Adapter {
    List<ZyTagBean> mList = new ArrayList<>();
    Context context;


    public SelectIdentityAdapter( Context context, List<ZyTagBean> list,OnSelectdListener onSelectdListener) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so it must be non-null and later changes to
        // it show up once the adapter is notified.
        this.mList = list;
        this.onSelectdListener = onSelectdListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(mList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    private int getLayoutId() {
        return R.layout.select_identity_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.iv_sure)
        ImageView ivSure;
        @Bind(R.id.ll_item)
        RelativeLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final ZyTagBean bean, final int position) {
            tvType.setText(bean.getIdentity());
            // Both branches set text colour, icon visibility and background, so a recycled row
            // never keeps the look of the bean it showed before; GONE also frees the icon's space.
            if (bean.isSelectd()){
                tvType.setTextColor(Color.parseColor("#0096ff"));
                ivSure.setVisibility(View.VISIBLE);
                llItem.setBackgroundResource(R.drawable.f7f9fc_bg_50);
            }else {
                tvType.setTextColor(Color.parseColor("#333333"));
                ivSure.setVisibility(View.GONE);
                llItem.setBackgroundResource(R.drawable.fa_bg_50);
            }

            // A new click listener replaces the one from the row's previous use on each bind, and
            // it reports the position captured at bind time.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectdListener!=null){
                        onSelectdListener.OnSelectItemListener(position,bean);
                    }
                }
            });

        }
    }








    /**
     * May be null, in which case row clicks do nothing.
     */
    OnSelectdListener onSelectdListener;

    public interface OnSelectdListener {
        void OnSelectItemListener(int position, ZyTagBean bean);
    }
}
