/*
 * Shows a list of DisPastBean.DiscussGurstBean entries, each with an avatar, a nickname and a role
 * label, and opens a user page when a row is tapped. The isDiscuss flag picks one of two row
 * layouts when holders are created, and both layouts must hold the four IDs bound into
 * AdvanceTopHolder. Items come from the BaseLoadMoreRecyclerAdapter parent through getItem. Each
 * bind hands one item to AdvanceTopHolder.setData, which fills the views and sets the click
 * target.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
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
import com.cynezo.app.advance.bean.DisPastBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;

public class PastHeadAdapter extends BaseLoadMoreRecyclerAdapter<DisPastBean.DiscussGurstBean, PastHeadAdapter.AdvanceTopHolder> {
    Context context;
    boolean isDiscuss;

    /**
     * Leaves isDiscuss false, so rows use advante_top_item.
     */
    public PastHeadAdapter(Context context) {
        this.context = context;

    }

    public PastHeadAdapter(Context context, boolean isDiscuss) {
        this.context = context;
        this.isDiscuss = isDiscuss;
    }

    @Override
    public PastHeadAdapter.AdvanceTopHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (isDiscuss) {
            view = inflater.inflate(R.layout.advante_top_item_discuss, parent, false);
        } else {
            view = inflater.inflate(R.layout.advante_top_item, parent, false);
        }

        return new AdvanceTopHolder(view);
    }

    @Override
    public void onBindItemViewHolder(PastHeadAdapter.AdvanceTopHolder holder, int position) {
        holder.setData(getItem(position));
    }

    /**
     * Not static, so the click listener can reach the adapter's context.
     */
    public class AdvanceTopHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_advance_ava)
        ImageView ivAdvanceAva;
        @Bind(R.id.tv_advance_name)
        TextView tvAdvanceName;
        @Bind(R.id.ll_advance)
        LinearLayout llAdvance;
        @Bind(R.id.tv_grust)
        TextView tv_grust;


        public AdvanceTopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void setData(final DisPastBean.DiscussGurstBean item){
            ImageLoaderUtil.SetImaForNetCril(item.getAvatar(),ivAdvanceAva);
            tvAdvanceName.setText(item.getNickname());
            // Identity "1" shows the 嘉宾 label, and any other value, including an empty string,
            // shows 主持人. A null identity throws here.
            if(item.getIdentity().equals("1")){
                tv_grust.setText("嘉宾");
            }else{
                tv_grust.setText("主持人");
            }
            // The listener is replaced on every bind, so a recycled holder opens the page of the
            // item it was bound to last.
            llAdvance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Groupid "2" opens showCommont and other values open showExpertDetail. Both
                    // take userid parsed as a long, so a non-numeric userid throws
                    // NumberFormatException when the row is tapped.
                    if(item.getGroupid().equals("2")){
                        UIHelper.showCommont(context,Long.parseLong(item.getUserid()));
                    }else{
                        UIHelper.showExpertDetail(context,Long.parseLong(item.getUserid()));
                    }
                }
            });
        }
    }

}
