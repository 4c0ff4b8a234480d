/*
 * Adapter for a horizontal row of companies, built by ExhibitionIndexAdapter for each company
 * group. Each item shows the company name and logo. Tapping the item opens
 * ExhibitionDetailActivity for that company within the exhibition ex_id. The context used for that
 * call comes from BaseRecycleAdapter.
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
import com.cynezo.app.newui.activity.ExhibitionDetailActivity;
import com.cynezo.app.newui.bean.CompanyBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class ExhibitionItemAdapter extends BaseRecycleAdapter<CompanyBean>{
    Object playUrl;
    String ex_id;
    public ExhibitionItemAdapter(List<CompanyBean> bytes, Context context,Object playUrl,String ex_id) {
        super(bytes, context);
        this.playUrl = playUrl;
        this.ex_id = ex_id;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CompanyBean item, int position) {
// Only this adapter's own ViewHolder is bound; any other holder the base class supplies is left
// untouched.
if(holder instanceof ViewHolder){
    ((ViewHolder) holder).setData(item);
}



    }

    @Override
    public int getLayoutId() {
        return R.layout.exhibition_item_layout;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_gointo)
        ImageView ivGointo;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind, so a recycled holder always gets the text, logo and click target
         * of its current company.
         */
        public void setData(final CompanyBean bean) {
            tvTitle.setText(bean.getName());

            ImageLoaderUtil.SetImaForNetCrilThree(bean.getLogo(),ivLogo);

            // The listener captures bean, so a recycled holder opens the company it was bound to
            // last.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExhibitionDetailActivity.goInto(context,ex_id,bean.getCompany_id());
                }
            });
        }
    }

}
