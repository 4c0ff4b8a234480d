/*
 * Fills a BaseQuickAdapter list of ClassifyBean entries, showing each entry's name, description
 * and logo image in the exhi_classify2_item layout. For every row, convert wraps the row's
 * itemView in a fresh ViewHolder, which binds its fields and then sets the data.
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
import com.cynezo.app.newui.bean.ClassifyBean;
import com.cynezo.app.util.ImageLoaderUtil;

public class ExhiClassify2Adapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {
    public ExhiClassify2Adapter() {
        super(R.layout.exhi_classify2_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        // A new holder is built on every convert call, so the views are bound again each time a
        // row is shown.
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        viewHolder.setData(item);
    }

    class ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_enter)
        ImageView ivEnter;
        @Bind(R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setData(ClassifyBean bean) {
            tvTitle.setText(bean.getName());
            tvDesc.setText(bean.getDescription());
            ImageLoaderUtil.SetImaForNetCrilThree(bean.getLogo(), ivLogo);
        }
    }
}
