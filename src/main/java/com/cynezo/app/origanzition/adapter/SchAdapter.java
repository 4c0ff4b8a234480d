/*
 * RecyclerView adapter for organisation entries. setOrg_list swaps the data, turning null into an
 * empty list, and refreshes everything. Each bound row shows the title and logo, and a click opens
 * MyOrgDNActivity with that row's org_id.
 */
package com.cynezo.app.origanzition.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.origanzition.activity.MyOrgDNActivity;
import com.cynezo.app.origanzition.bean.SquarListBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织广场顶部横排的我的组织，点击进入组织主页
 */
public class SchAdapter extends RecyclerView.Adapter<SchAdapter.Holder> {

    private List<SquarListBean.OrgListBean> org_list = new ArrayList<>();

    public void setOrg_list(List<SquarListBean.OrgListBean> org_list) {
        // The list is kept by reference, not copied; null becomes an empty list, so getItemCount
        // never sees null.
        this.org_list = org_list == null ? new ArrayList<SquarListBean.OrgListBean>() : org_list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sch_org, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The bean is final so the click listener captures this row's item. Setting the listener
        // on every bind makes a recycled view open the organisation now bound to it.
        final SquarListBean.OrgListBean bean = org_list.get(position);
        holder.title.setText(bean.getTitle());
        ImageLoaderUtil.SetImaForNetCril(bean.getImage(), holder.logo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the clicked view's context, so the adapter needs no Context of its own.
                MyOrgDNActivity.goInto(v.getContext(), bean.getOrg_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return org_list.size();
    }

    /**
     * Looks up the logo and title views once, when the holder is created.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView title;

        Holder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.iv_sch_org_logo);
            title = (TextView) itemView.findViewById(R.id.tv_sch_org_title);
        }
    }
}
