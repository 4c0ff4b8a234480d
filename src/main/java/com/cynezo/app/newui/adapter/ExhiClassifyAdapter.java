/*
 * Shows ExhibitionCompanyBean entries in a BaseQuickAdapter list, each row displaying only the
 * type name in its tv_title text view.
 */
package com.cynezo.app.newui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynezo.app.R;
import com.cynezo.app.newui.bean.ExhibitionCompanyBean;

public class ExhiClassifyAdapter extends BaseQuickAdapter<ExhibitionCompanyBean, BaseViewHolder> {
    public ExhiClassifyAdapter() {
        super(R.layout.exhibition_classify_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionCompanyBean item) {
        // The title view is looked up again on every convert rather than kept in a holder.
        TextView tvTitle = (TextView) helper.itemView.findViewById(R.id.tv_title);
        tvTitle.setText(item.getType_name());
    }
}
