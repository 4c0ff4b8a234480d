/*
 * Adapter over a list of NeedContentBean that inflates need_card_pager_item_rv for every position
 * and wraps it in a ViewHolder whose avatar, text and container fields ButterKnife fills from the
 * row.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.bean.NeedContentBean;

import java.util.List;

public class PagerRecycleAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Read on every getItemCount call, so edits to this same list show after the adapter is
     * notified; it must not be null.
     */
    List<NeedContentBean> list;

    public PagerRecycleAdapter(Context context, List<NeedContentBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because getLayoutId returns a single layout; attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private int getLayoutId() {
        return R.layout.need_card_pager_item_rv;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ava)
        ImageView ivAva;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_all)
        LinearLayout llAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData() {

        }
    }
}
