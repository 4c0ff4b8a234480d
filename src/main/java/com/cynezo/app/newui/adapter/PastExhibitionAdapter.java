/*
 * Binds each exhibition entry into a row inflated from past_exhibition_list_item. The base adapter
 * passes a row and its bean to convert, which wraps the row view in a ViewHolder, lets ButterKnife
 * fill its three views, then copies the bean's image, title and second title into them.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynezo.app.R;
import com.cynezo.app.newui.bean.ExhibitionIndexBean;
import com.cynezo.app.util.ImageLoaderUtil;

public class PastExhibitionAdapter extends BaseQuickAdapter<ExhibitionIndexBean, BaseViewHolder> {
    public PastExhibitionAdapter() {
        super(R.layout.past_exhibition_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionIndexBean item) {
        // A fresh holder and a fresh ButterKnife bind run on every convert call, recycled rows
        // included; nothing is cached on the row.
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.setData(item);
    }
    class ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        public void setData(ExhibitionIndexBean item) {
            ImageLoaderUtil.SetImaForNetCrilTen(item.getList_img(), ivLogo);
            tvTitle.setText(item.getTitle());
            tvDesc.setText(item.getEx_title());
        }
    }
}
