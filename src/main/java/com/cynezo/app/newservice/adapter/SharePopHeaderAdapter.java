/*
 * Shows a row of company logos on top of BaseRecycleAdapter. It supplies the base adapter with the
 * header_pop_item layout id, a factory for its ViewHolder and a per-item bind step. The bind step
 * loads the item's cmy_logo into the row image through ImageLoaderUtil.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class SharePopHeaderAdapter extends BaseRecycleAdapter<ShareCompanyBean> {
    /**
     * The raw List is passed through untyped; its elements are later handed to
     * onBindDefaultViewHolder as ShareCompanyBean items.
     */
    public SharePopHeaderAdapter(List datas, Context context) {
        super(datas, context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_item)
        ImageView imageItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(ShareCompanyBean shareCompanyBean) {
            ImageLoaderUtil.SetImaForNetCril(shareCompanyBean.getCmy_logo(),imageItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ShareCompanyBean item, int position) {
        // Only holders of this ViewHolder class get their logo filled; any other holder is left
        // unchanged.
        if(holder instanceof ViewHolder){
            ((ViewHolder)holder).setData(item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.header_pop_item;
    }


}
