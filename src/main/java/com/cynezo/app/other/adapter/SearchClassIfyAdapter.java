/*
 * Renders DemandItem entries as cell_demand_new cards: author avatar and name, title, content, up
 * to three pictures, a combined gs/zy line, input time, type label and a collect icon. The adapter
 * builds a VHWork for each row, and setView fills it from the bean, registering the click
 * listeners again on each bind. Taps on the title, the content or the detail block go to the
 * OnItemClickListener with the bound bean. A tap on the avatar opens a user screen through
 * UIHelper, and the bean's groupid decides which screen.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class SearchClassIfyAdapter extends RecyclerView.Adapter {

    /**
     * Kept as passed to the constructor; getItemCount returns 0 when it is null.
     */
    private List<DemandItem> list;
    private final OnItemClickListener listener;
    private Context context;
    private final OnItemLongClickListener mLongClickListener;

    /*
  点击事件监听
   */
    public interface OnItemClickListener {
        void onItemClick(DemandItem item);
    }


    /*
    长按事件监听
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public SearchClassIfyAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.cell_demand_new, parent, false);
        return new VHWork(v, listener, mLongClickListener);
    }

    /**
     * The cast needs no check because onCreateViewHolder only ever returns VHWork.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VHWork) holder).setView(context, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        DemandItem bean;
        int position;
        public ImageView imgHead;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public TextView name;
        public TextView title;
        public TextView detail;
        private final LinearLayout ll_allimg;
        private final TextView cell_logo;
        private final TextView demand_zy;
        private final LinearLayout cell_select;
        private final TextView cell_time;
        /**
         * Each holder builds its own options: images are cached in memory and on disk and drawn
         * through CircleBitmapDisplayer, which shows the avatar as a circle.
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer())
                .build();

        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;
        private final ImageView iv_iscoll;
        private final LinearLayout ll_detail;


        public VHWork(View itemView, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(itemView);

            this.imgHead = (ImageView) itemView.findViewById(R.id.heand_image);
            this.image1 = (ImageView) itemView.findViewById(R.id.demand_img1);
            this.image2 = (ImageView) itemView.findViewById(R.id.demand_img2);
            this.image3 = (ImageView) itemView.findViewById(R.id.demand_img3);
            this.name = (TextView) itemView.findViewById(R.id.demand_name);
            this.title = (TextView) itemView.findViewById(R.id.demand_title);
            this.detail = (TextView) itemView.findViewById(R.id.demand_detail);
            this.ll_allimg = (LinearLayout) itemView.findViewById(R.id.ll_allimg);
            this.cell_logo = (TextView) itemView.findViewById(R.id.cell_logo);
            this.demand_zy = (TextView) itemView.findViewById(R.id.demand_zy);
            this.cell_select = (LinearLayout) itemView.findViewById(R.id.cell_select);
            this.cell_time = (TextView) itemView.findViewById(R.id.cell_time);
            iv_iscoll = (ImageView) itemView.findViewById(R.id.iv_iscoll);
            ll_detail = (LinearLayout) itemView.findViewById(R.id.ll_detail);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;



        }

        public void setView(final Context context, final DemandItem item, int position) {
            this.bean = item;
            this.position = position;

            name.setText(item.getNickname());
            title.setText(item.getTitle());
            detail.setText(item.getContent());
            ImageLoader.getInstance().displayImage(item.getAvatar(), imgHead, options);

            // The three slots are reset to INVISIBLE first, so a recycled card does not keep
            // pictures from its previous item. INVISIBLE keeps their space, unlike GONE.
            ImageView[] images = {image1, image2, image3};
            image1.setVisibility(View.INVISIBLE);
            image2.setVisibility(View.INVISIBLE);
            image3.setVisibility(View.INVISIBLE);
            ll_allimg.setVisibility(View.VISIBLE);
            // Pictures beyond three are skipped. With five URLs, indexes 0 to 2 are loaded and 3
            // and 4 are ignored. With one URL, only image1 shows, and the other two stay invisible
            // but keep their place. A null or empty picture list hides the whole picture row
            // instead.
            if (null != item.getPicturearr()) {
                for (int i = 0; i < item.getPicturearr().size(); i++) {
                    if (i < images.length) {
                        ImageLoaderUtil.SetImaForNet(item.getPicturearr().get(i), images[i]);
                        images[i].setVisibility(View.VISIBLE);
                    }
                }
                if (item.getPicturearr().size() == 0) {
                    ll_allimg.setVisibility(View.GONE);
                }
            }else{
                ll_allimg.setVisibility(View.GONE);
            }
            // The two values are joined with no separator between them.
            demand_zy.setText(item.getGs() + item.getZy());
            cell_time.setText(StringUtils.convertTimeMdHm(item.getInputtime()));
            cell_logo.setText(item.getType_name());
            // Only "0" gives the collect_off icon, and any other non-null value gives collect_on.
            // A null value leaves whatever icon the view already shows.
            if(null!=item.getIs_collect()) {
                if (item.getIs_collect().equals("0")) {
                    iv_iscoll.setImageResource(R.drawable.collect_off);
                } else {
                    iv_iscoll.setImageResource(R.drawable.collect_on);
                }
            }

            name.setOnClickListener(this);
            title.setOnClickListener(this);
            // The anonymous listener captures this item and context, so it is replaced on every
            // bind to match the row now shown. Groupid "2" opens showCommont, and any other value
            // opens showExpertDetail. userid must parse as an int, or the tap throws
            // NumberFormatException, and a null groupid throws NullPointerException.
            imgHead.setOnClickListener(new View.OnClickListener() {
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
        public void onClick(View v) {
            // ll_detail, demand_title and demand_detail all lead to the same callback with the
            // bound bean; nothing is sent when the listener is null.
            switch (v.getId()) {
                case R.id.ll_detail:
                case R.id.demand_title:
                case R.id.demand_detail:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false, so a long press is never consumed here.
            return false;
        }
    }
}
