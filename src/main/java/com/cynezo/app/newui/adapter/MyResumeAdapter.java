/*
 * Lists ProductsBean items. Each row shows a logo, the company name, the recruit name as its
 * title, and the formatted add time followed by 投递. ex_id is fixed when the adapter is built, and
 * a tap passes it with the item's company id to ExhibitionDetailActivity.goInto.
 * onBindDefaultViewHolder hands each bean to setData, and getLayoutId and createHolder supply the
 * row layout and the holder.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.need.bean.ProductsBean;
import com.cynezo.app.newui.activity.ExhibitionDetailActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class MyResumeAdapter extends BaseRecycleAdapter<ProductsBean> {
    /**
     * The same value is used for every row and is passed on unchanged on each tap.
     */
    String ex_id;

    public MyResumeAdapter(List<ProductsBean> datas, Context context, String ex_id) {
        super(datas, context);
        this.ex_id = ex_id;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ProductsBean data, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(data);
        }
    }

    /**
     * Package-private; the binder in the same package still writes its fields directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        /**
         * View初始化
         *
         * @param view
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * 数据设置
         *
         * @param bean
         */
        public void setData(final ProductsBean bean) {
            ImageLoaderUtil.SetImaForNetCrilThree(bean.getLogo(), ivLogo);
            // The add time goes through convertTimeNoYEAR, and then two spaces and 投递 are
            // appended.
            tvTime.setText(StringUtils.convertTimeNoYEAR(bean.getAdd_time()) + "  投递");
            tvTitle.setText(bean.getRecruit_name());
            tvName.setText(bean.getCompany_name());
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is marked with is_td "1" before the detail screen opens. setData
                    // never reads is_td, so this does not change how the row looks.
                    bean.setIs_td("1");
                    ExhibitionDetailActivity.goInto(context, ex_id, bean.getCompany_id());
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_resume_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }
}
