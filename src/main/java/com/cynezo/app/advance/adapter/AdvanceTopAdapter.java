/*
 * Lists DisscussGrustBean items in a load-more RecyclerView adapter whose base class holds the
 * items and supplies them through getItem. Each row shows an avatar, a nickname and a role label.
 * Tapping the row opens one of two profile screens, chosen by the item's group id. The isDiscuss
 * flag is fixed at construction and selects between two row layouts, and both must contain the
 * four bound ids.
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
import com.cynezo.app.advance.bean.DisscussGrustBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;

public class AdvanceTopAdapter extends BaseLoadMoreRecyclerAdapter<DisscussGrustBean,AdvanceTopAdapter.AdvanceTopHolder> {

    Context context;
    boolean isDiscuss;
    public AdvanceTopAdapter(Context context, boolean isDiscuss) {
        this.context = context;
        this.isDiscuss = isDiscuss;
    }

    /**
     * This constructor leaves isDiscuss false, so rows use advante_top_item.
     */
    public AdvanceTopAdapter(Context context) {
        this.context = context;
    }
    @Override
    public AdvanceTopHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = null;
        // viewType is not consulted; the layout depends only on the construction-time flag.
        if(isDiscuss){
            view = layoutInflater.inflate(R.layout.advante_top_item_discuss,parent,false);
        }else{
            view = layoutInflater.inflate(R.layout.advante_top_item,parent,false);
        }
        AdvanceTopHolder advanceTopHolder = new AdvanceTopHolder(view);
        return advanceTopHolder;
    }

    @Override
    public void onBindItemViewHolder(AdvanceTopHolder holder, int position) {
        // Each bind pushes the item at this position into the holder, replacing whatever a
        // recycled holder showed before.
        holder.setData(getItem(position));

    }


    public class  AdvanceTopHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_advance_ava)
        ImageView ivAdvanceAva;
        @Bind(R.id.tv_advance_name)
        TextView tvAdvanceName;
        @Bind(R.id.ll_advance)
        LinearLayout llAdvance;
        @Bind(R.id.tv_grust)
        TextView tv_grust;
        public AdvanceTopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        public void setData(final DisscussGrustBean item) {
            ImageLoaderUtil.SetImaForNetCril(item.getAvatar(),ivAdvanceAva);
            tvAdvanceName.setText(item.getNickname());
            // Identity "1" labels the row 嘉宾 (guest); any other identity falls through to 主持人
            // (host). The identity must not be null, since equals is called on it.
            if(item.getIdentity().equals("1")){
                tv_grust.setText("嘉宾");
            }else {
                tv_grust.setText("主持人");
            }
            // A new listener capturing this item replaces the previous one on every bind, so a
            // recycled row opens the profile of the item it currently shows.
            llAdvance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Group id "2" opens showCommont and any other value opens showExpertDetail.
                    // The user id string is parsed with Long.parseLong on each click, so a
                    // non-numeric id throws NumberFormatException then.
                    if(item.getGroupid().equals("2")){
                        UIHelper.showCommont(context, Long.parseLong(item.getUserid()));
                    }else {
                        UIHelper.showExpertDetail(context, Long.parseLong(item.getUserid()));
                    }
                }
            });
        }
    }
}
