/*
 * Shows one page of app tiles, at most eight, for a grid. Each tile gets a name, an icon chosen
 * from the app id, and a live badge only for app id "8". The constructor copies the page's slice
 * out of the full app list, starting at page number times eight. onBindViewHolder fills a recycled
 * Holder whose views ButterKnife bound in its constructor. A tap on a tile passes that tile's app
 * id to the ClickItemListener.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.DynameBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块
 */
class AppRvAdapter extends RecyclerView.Adapter<AppRvAdapter.Holder> {
    private LayoutInflater mInflater;

    /**
     * Holds only this page's entries: those from the page start to the end of the caller's list,
     * not just eight of them.
     */
    private List<DynameBean.AppInfo> appInfos = new ArrayList<>();
    /**
     * Zero hides the live badge on the app "8" tile; any other value shows it.
     */
    private int isLive;
    private Context context;
    ClickItemListener clickItemListener;
    /**
     * Worked example: page 1 with 12 apps sets position to 8 and copies indexes 8 to 11, which is
     * four tiles. A start at or past the list size copies nothing, and the page is then empty.
     */
    public AppRvAdapter(LayoutInflater mInflater, ClickItemListener clickItemListener, Context context, List<DynameBean.AppInfo> appInfos, int isLive,int position) {
        this.mInflater = mInflater;
        this.context = context;
        this.isLive = isLive;
        this.clickItemListener = clickItemListener;
        this.position=position*8;
        if (appInfos.size() > 0) {
            for (int i = this.position; i < appInfos.size(); i++) {
                this.appInfos.add(appInfos.get(i));
            }
        }
    }
    /**
     * This is the start index of the page (page number times eight), not the page number passed
     * in.
     */
    int position;
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = mInflater.inflate(R.layout.item_app, viewGroup, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tv.setText(appInfos.get(position).getName());
        // App ids "1" to "10" each select a drawable. An id outside these runs no branch, so the
        // recycled holder keeps the icon and badge state from its previous bind.
        if (appInfos.get(position).getApp_id().equals("1")) {
            holder.iv.setBackgroundResource(R.drawable.st_lecture);
            holder.imageLive.setVisibility(View.GONE);
        } else if (appInfos.get(position).getApp_id().equals("2")) {
            holder.iv.setBackgroundResource(R.drawable.st_file);
            holder.imageLive.setVisibility(View.GONE);
        } else if (appInfos.get(position).getApp_id().equals("3")) {
            holder.iv.setBackgroundResource(R.drawable.st_question);
            holder.imageLive.setVisibility(View.GONE);
        } else if (appInfos.get(position).getApp_id().equals("4")) {
            holder.iv.setBackgroundResource(R.drawable.st_topic);
            holder.imageLive.setVisibility(View.GONE);
        } else if (appInfos.get(position).getApp_id().equals("5")) {
            holder.iv.setBackgroundResource(R.drawable.st_group);
            holder.imageLive.setVisibility(View.GONE);
        } else if (appInfos.get(position).getApp_id().equals("6")) {
            holder.iv.setBackgroundResource(R.drawable.st_time);
            holder.imageLive.setVisibility(View.GONE);
        } else if (appInfos.get(position).getApp_id().equals("7")) {
            holder.iv.setBackgroundResource(R.drawable.st_test);
            holder.imageLive.setVisibility(View.GONE);
        } else if (appInfos.get(position).getApp_id().equals("8")) {    //直播教室状态是在线不在线
            holder.iv.setBackgroundResource(R.drawable.st_class);
            // Only this branch can show the badge; every other known id sets it to GONE, which a
            // recycled holder needs.
            if (isLive == 0) {
                holder.imageLive.setVisibility(View.GONE);
            } else {
                holder.imageLive.setVisibility(View.VISIBLE);
            }
        } else if (appInfos.get(position).getApp_id().equals("9")) {
            holder.iv.setBackgroundResource(R.drawable.st_survey);
            holder.imageLive.setVisibility(View.GONE);
        } else if (appInfos.get(position).getApp_id().equals("10")) {
            holder.iv.setBackgroundResource(R.drawable.st_report);
            holder.imageLive.setVisibility(View.GONE);
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reports the app id at the position captured when the row was bound.
                clickItemListener.click(appInfos.get(position).getApp_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the page at eight tiles. Page 0 of 12 apps holds 12 entries but shows 8, and page 1
        // shows the remaining 4.
        return appInfos.size() < 8 ? appInfos.size() : 8;
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, using the matching
     * view binder.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.image_live)
        ImageView imageLive;
        @Bind(R.id.tv)
        TextView tv;
        @Bind(R.id.item)
        RelativeLayout item;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the app id string of the tapped tile.
     */
    public interface ClickItemListener {
        void click(String appId);
    }
}
