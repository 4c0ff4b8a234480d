/*
 * Shows a RecyclerView of partner company logos on top of BaseRecycleAdapter. The adapter supplies
 * the row layout and holder. For each bound CompanyBean, only its logo is loaded into the row's
 * image view through ImageLoaderUtil.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newui.bean.CompanyBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class PartnerLogoAdapter extends BaseRecycleAdapter<CompanyBean> {
    public PartnerLogoAdapter(List<CompanyBean> list, Context context) {
        super(list, context);
    }

    /**
     * 提示：从BaseRecycleAdapter中获取context： this.context
     * 提示：从BaseRecycleAdapter中获取显示的数据集合 this.list
     */

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CompanyBean item, int position) {
        // Holders of any other type are left as they are.
        if (holder instanceof ViewHolder)
            ((ViewHolder) holder).setData(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.partner_company_logo_item;
    }


     /**
      * Static, since binding needs nothing from the adapter; the item is not stored, so the holder
      * keeps no data between binds.
      */
     static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(CompanyBean item) {
            ImageLoaderUtil.SetImaForNetCrilThree(item.getLogo(), ivLogo);
        }
    }


}
