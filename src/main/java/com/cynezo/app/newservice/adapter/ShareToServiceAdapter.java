/*
 * Lists companies to share to, with a fixed header row at position 0 and one row per
 * ShareCompanyBean after it. getItemViewType marks position 0 as type 0 and every other position
 * as type 1, and onCreateViewHolder inflates the matching layout. onBindViewHolder maps adapter
 * position p to list index p - 1. Each row shows a logo, a name and a checkbox mirroring the
 * bean's checked flag. Tapping the info area passes the checkbox and bean to the
 * OnItemClickListener, which is left to change any checked state.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareToServiceAdapter extends RecyclerView.Adapter {
    Context context;
    List<ShareCompanyBean> mList = new ArrayList<>();
    OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, so changes made by the caller show after the adapter is
     * notified.
     */
    public ShareToServiceAdapter(Context context, List<ShareCompanyBean> mList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the row's checkbox, not the tapped info area, along with that row's bean.
         */
        void onItemClick(CheckBox view, ShareCompanyBean bean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {//头部
            View view = inflater.inflate(R.layout.share_to_service_item_header, parent, false);
            ViewHolderHead holder = new ViewHolderHead(view);
            return holder;
        } else {//item
            View view = inflater.inflate(R.layout.share_to_service_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view, onItemClickListener);
            return viewHolder;
        }
    }

    public class ViewHolderHead extends RecyclerView.ViewHolder {
        /**
         * The header layout has no bound fields, so it is shown exactly as inflated.
         */
        ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Rows start after the header, so position 1 shows mList.get(0) and position 3 shows
            // mList.get(2). The size check skips binding when the list is empty.
            if (mList.size() > 0) {
                ((ViewHolder) holder).setData(mList.get(position - 1));
            }
        }
    }

    @Override
    public int getItemCount() { //列表项加上一个头部
        // An empty list still gives a count of 1, so the header is always shown.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) { //第一项是头部，其余为普通item
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_user_infos)
        LinearLayout llUserInfos;
        @Bind(R.id.share_sure)
        CheckBox shareSure;
        @Bind(R.id.share_icon)
        ImageView shareIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        OnItemClickListener onItemClickListener;

        ViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view);
            this.onItemClickListener = onItemClickListener;
            ButterKnife.bind(this, view);
        }

        public void setData(final ShareCompanyBean shareCompanyBean) {
            ImageLoaderUtil.SetImaForNetCril(shareCompanyBean.getCmy_logo(), shareIcon);
            tvName.setText(shareCompanyBean.getCmy_name());//公司名称
            // The checkbox is set both ways because a recycled holder would otherwise keep the
            // previous row's checked state.
            if (shareCompanyBean.isChecked()) {
                shareSure.setChecked(true);
            } else {
                shareSure.setChecked(false);
            }
            // A new listener is set on every bind and captures this row's bean, so a recycled row
            // never reports the bean it showed before.
            llUserInfos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(shareSure, shareCompanyBean);
                    }
                }
            });
        }
    }
}
