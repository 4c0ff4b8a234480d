/*
 * Shows a list of ProductsBean items as tappable rows of an exhibition listing. A flag fixed at
 * construction decides, for every row, both the title text and the screen opened on tap: recruit
 * name and resume detail, or product name and product detail. createHolder wraps each row view in
 * the inner ViewHolder, and onBindDefaultViewHolder hands it the bean and position, which setData
 * uses to fill the title and attach the click handler.
 */
package com.cynezo.app.newui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.need.bean.ProductsBean;
import com.cynezo.app.newui.activity.ExhProductDetailActivity;
import com.cynezo.app.newui.activity.ResumeDetailActivity;

import java.util.List;

public class ExhibitionCompanyAdapter extends BaseRecycleAdapter<ProductsBean> {

    /**
     * Read at each bind and each tap, so all rows follow the same mode.
     */
    boolean isResumeExhibition;
    /**
     * Passed only to the resume detail screen; product mode ignores them.
     */
    String ex_id,company_id;

    public ExhibitionCompanyAdapter(List<ProductsBean> list, Context context, boolean isResumeExhibition,String ex_id,String company_id) {
        super(list, context);
        this.isResumeExhibition=isResumeExhibition;
        this.company_id=company_id;
        this.ex_id=ex_id;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final ProductsBean bean, final int position) {
        // Holders of any other type are left unfilled.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(bean, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.exhibition_company_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_contact)
        TextView tvContact;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final ProductsBean bean, final int position) {
            if(isResumeExhibition)
                tvTitle.setText(bean.getRecruit_name());
            else
                tvTitle.setText(bean.getProduct_name());
            // Setting a fresh listener on every bind means a recycled holder opens the bean and
            // position it currently shows, not the ones it showed before.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isResumeExhibition)
                        ResumeDetailActivity.goInto((Activity)context,position,bean,ex_id,company_id);
                    else
                        ExhProductDetailActivity.goInto(context,bean);

                }
            });
        }

    }

}
