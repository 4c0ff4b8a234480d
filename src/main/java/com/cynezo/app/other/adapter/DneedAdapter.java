/*
 * Feeds a RecyclerView of demand posts with one fixed header row on top. Position 0 has view type
 * 0 and gets the header holder, whose recruit image and all-needs area call an
 * OnHeadViewClickListener. Every later position has type 1 and shows list entry position - 1 in a
 * VHWork row. Row clicks pass the row's DemandItem to an OnItemClickListener, and tapping a row's
 * avatar opens a user page chosen by the item's group id. The item count is the list size plus
 * one, so a null list still shows the header.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.DemandItem;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.List;

public class DneedAdapter extends RecyclerView.Adapter {


    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;
    private Context context;
    private List<DemandItem> list;
    /**
     * Only the five-argument constructor sets this. With the four-argument constructor it stays
     * null, and the header's clicks do nothing.
     */
    private OnHeadViewClickListener onHeadViewClickListener;

    public DneedAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }
    public DneedAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener,OnHeadViewClickListener onHeadViewClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.onHeadViewClickListener=onHeadViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only types 0 and 1 are handled, which are the only values getItemViewType returns.
        switch (viewType) {
            case 0:
                holder = new VHWorkHead(LayoutInflater.from(context).inflate(R.layout.all_need_layout, parent, false),onHeadViewClickListener);
                break;
            case 1:
                holder = new VHWork(LayoutInflater.from(context).inflate(R.layout.cell_demand, parent, false), listener, mLongClickListener);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                VHWorkHead vhWorkHead= (VHWorkHead) holder;
                vhWorkHead.setView();
                break;
            case 1:
                ((VHWork) holder).setView(context, list.get(position - 1), position);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * This holder is static, so it reaches outside state only through the context and listeners
     * passed to it. The long-click listener is stored at construction.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements android.view.View.OnClickListener, android.view.View.OnLongClickListener {
        int position;
        public TextView name, title, detail;
        private final TextView demand_zy;
        private final LinearLayout cell_select;
        private final TextView cell_time;
        private final LinearLayout ll_detail;
        public ImageView image1, image2, image3, imgHead;

        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;
        private final TextView cell_logo;
        private final ImageView iv_iscoll;
        DemandItem bean;
        private final LinearLayout ll_allimg;
        /**
         * Each holder builds its own display options: avatars are cached in memory and on disk and
         * drawn as circles.
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer())//设置成圆形
                .build();

        public VHWork(View cell, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {

            super(cell);
            imgHead = (ImageView) cell.findViewById(R.id.heand_image);
            image1 = (ImageView) cell.findViewById(R.id.demand_img1);
            image2 = (ImageView) cell.findViewById(R.id.demand_img2);
            image3 = (ImageView) cell.findViewById(R.id.demand_img3);
            name = (TextView) cell.findViewById(R.id.demand_name);
            title = (TextView) cell.findViewById(R.id.demand_title);
            detail = (TextView) cell.findViewById(R.id.demand_detail);
            ll_allimg = (LinearLayout) cell.findViewById(R.id.ll_allimg);
            cell_logo = (TextView) cell.findViewById(R.id.cell_logo);
            demand_zy = (TextView) cell.findViewById(R.id.demand_zy);
            cell_select = (LinearLayout) cell.findViewById(R.id.cell_select);
            cell_time = (TextView) cell.findViewById(R.id.cell_time);
            iv_iscoll = (ImageView) cell.findViewById(R.id.iv_iscoll);
            ll_detail = (LinearLayout) cell.findViewById(R.id.ll_detail);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
        }

        public void setView(final Context context, final DemandItem item, int position) {
            bean = item;
            this.position = position;
            name.setText(item.getNickname());
            title.setText(item.getTitle());
            detail.setText(item.getContent());
            // Any exception from the image loader is caught and ignored, so a failed avatar load
            // still leaves the rest of the row bound.
            try {
                ImageLoader.getInstance().displayImage(item.getAvatar(), imgHead, options);
            } catch (Exception e) {

            }

            // All three thumbnails are hidden first, so a recycled row does not keep pictures from
            // its earlier item. Then at most the first three pictures are loaded and shown. A list
            // of 5 shows 3, a list of 1 shows only image1, and an empty or null list hides the
            // whole picture strip.
            ImageView[] imgs = new ImageView[]{image1, image2, image3};
            image1.setVisibility(View.INVISIBLE);
            image2.setVisibility(View.INVISIBLE);
            image3.setVisibility(View.INVISIBLE);
            ll_allimg.setVisibility(View.VISIBLE);
            if (item.getPicturearr() != null) {
                for (int i = 0; i < item.getPicturearr().size() && i < imgs.length; i++) {
                    ImageLoaderUtil.SetImaForNet(item.getPicturearr().get(i), imgs[i]);
                    imgs[i].setVisibility(View.VISIBLE);
                }
                if (item.getPicturearr().size() == 0) {
                    ll_allimg.setVisibility(View.GONE);
                }
            } else {
                ll_allimg.setVisibility(View.GONE);
            }


            // The two parts are joined with no separator.
            demand_zy.setText(item.getGs() + item.getZy());
            cell_time.setText(StringUtils.convertTimeMdHm(item.getInputtime()));
            cell_logo.setText(item.getType_name());
            // A collect flag of "0" shows the off icon, and any other non-null value shows the on
            // icon. A null flag leaves the icon unchanged.
            if (item.getIs_collect() != null) {
                if (item.getIs_collect().equals("0")) {
                    iv_iscoll.setImageResource(R.drawable.collect_off);
                } else {
                    iv_iscoll.setImageResource(R.drawable.collect_on);
                }
            }

            name.setOnClickListener(this);
            title.setOnClickListener(this);
            // A new listener is attached on each bind, so it captures the current item. Group id
            // "2" opens the showCommont page and any other id opens the expert detail. Both parse
            // the user id as an int, which throws on non-numeric text.
            imgHead.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (item.getGroupid().equals("2")) {
                        UIHelper.showCommont(context, Integer.parseInt(item.getUserid()));
                    } else {
                        UIHelper.showExpertDetail(context, Integer.parseInt(item.getUserid()));
                    }

                }
            });
            detail.setOnClickListener(this);
            ll_detail.setOnClickListener(this);
        }

        @Override
        public void onClick(android.view.View v) {
            // Only the detail text, the title and the detail container reach the item listener.
            // The name view is registered in setView but has no case here.
            switch (v.getId()) {

                case R.id.demand_detail:
                case R.id.demand_title:
                case R.id.ll_detail:
                    if (listener != null)
                        listener.onItemClick(bean);
                    break;
            }
        }

        @Override
        public boolean onLongClick(android.view.View v) {
            return false;
        }
    }
    /**
     * Header holder. It carries no data, so setView only attaches the two click handlers.
     */
    private static class VHWorkHead extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
        private ImageView recruitImg;
        private RelativeLayout allNeedLayout;
        OnHeadViewClickListener listener;
        public VHWorkHead(android.view.View itemHead,OnHeadViewClickListener listener) {
            super(itemHead);
            recruitImg = (ImageView) itemHead.findViewById(R.id.recruit_img);
            allNeedLayout = (RelativeLayout) itemHead.findViewById(R.id.all_need_layout);
            this.listener = listener;
        }

        public void setView() {
            recruitImg.setOnClickListener(this);
            allNeedLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(android.view.View v) {
            switch (v.getId()) {
                case R.id.recruit_img:
                    if (listener != null) listener.onRecruit();
                    break;
                case R.id.all_need_layout:
                    if (listener != null) listener.onShowAllNeed();
                    break;
            }
        }
    }
    public interface OnItemClickListener {
        void onItemClick(DemandItem item);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Header callbacks: onRecruit fires for the recruit image and onShowAllNeed for the all-needs
     * area.
     */
    public interface OnHeadViewClickListener {
        void onRecruit();
        void onShowAllNeed();
    }
}
