/*
 * Shows a course detail screen as a two-row list. Row 0 is a header with the course title, author,
 * a horizontal lesson strip, the PPT download state and the author avatar. Row 1 is a review
 * summary with the average rating, the review count, good/middle/bad bars and a nested comment
 * list. Both rows bind from one ShopDetailBean, which setBeanData replaces before redrawing both
 * rows. Header clicks go to the OnItemClickListener, avatar clicks open a profile through
 * UIHelper, and lesson taps reach the activity through KetangShopHorizontalAdapter. Every bind
 * reads element 0 of getCourse_info, so a non-null bean needs at least one course entry.
 */
package com.cynezo.app.classroom.adapter;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.classroom.KetangpastActivity;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.UIHelper;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class KetangPaseDetialAdapter extends RecyclerView.Adapter {
    private Context context;
    private final OnItemClickListener listener;
    private ShopDetailBean shopDetailBean;
    /**
     * Handed unchanged to each header holder when it is created; onBindViewHolder's own position
     * parameter shadows this field.
     */
    private int position;
    private KetangpastActivity activity;


    public KetangPaseDetialAdapter(Context context, int position, OnItemClickListener listener, ShopDetailBean shopDetailBean, KetangpastActivity activity) {
        this.context = context;
        this.position = position;
        this.listener = listener;
        this.shopDetailBean = shopDetailBean;
        this.activity = activity;
    }


    /**
     * notifyDataSetChanged rebinds both rows, so the header and review sections both rebuild their
     * inner adapters from the new bean.
     */
    public void setBeanData(ShopDetailBean shopDetailBean) {
        this.shopDetailBean = shopDetailBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns the ITEM1 or ITEM2 ordinal, so one of the two branches
        // below always assigns the holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            View itemTop = LayoutInflater.from(context).inflate(R.layout.fragment_shopintro_top_ketang, parent, false);
            holder = new DiscussViewHolder(itemTop, listener, context, activity, position);
        } else if (viewType == ITEM_TYPE.ITEM2.ordinal()) {
            View discussView = LayoutInflater.from(context).inflate(R.layout.fragment_shopintro_bottom_ketang, parent, false);
            holder = new ReplysViewHolder(discussView, listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stops the RecyclerView from reusing these two holders at other positions; each bind
        // rebuilds its inner adapters from the bean anyway.
        holder.setIsRecyclable(false);
        // Row 0 gets the header. Any other row gets the review section with position - 1, so the
        // single review row sees index 0.
        if (getItemViewType(position) == ITEM_TYPE.ITEM1.ordinal()) {
            ((DiscussViewHolder) holder).setdisView(shopDetailBean, position);
        } else {
            ((ReplysViewHolder) holder).setView(context, shopDetailBean, position - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the index: position 0 is ITEM1 and everything else is ITEM2,
        // which with a count of 2 gives one header and one review row.
        if (position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        // Two rows are reported even while the bean is null; both setters skip their work on null,
        // so the inflated layouts stay unfilled.
        return 2;
    }

    /**
     * The ordinals serve as view type ids: ITEM1 is 0 (header row) and ITEM2 is 1 (review row).
     */
    private enum ITEM_TYPE {
        ITEM1,//讨论
        ITEM2
        //评论
    }

    private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView details;
        private CircleImageView CircleImageView;
        private final ImageView iv_down_ppt;
        private KetangShopHorizontalAdapter mAdapter;
        Context context;
        RecyclerView recycler;
        TextView Title, name, zy;
        TextView course_size;
        /**
         * Set on each setdisView call and read by the click handlers. Until the first bind it is
         * null, so the avatar click returns early and the other clicks pass null to the listener.
         */
        private ShopDetailBean shopDetailBean;
        LinearLayout catalog;
        OnItemClickListener listener;
        private int position;
        KetangpastActivity activity;
        private final TextView tv_down_ppt;
        private final LinearLayout ll_ppt;

        public DiscussViewHolder(@NonNull View itemView, OnItemClickListener listener, Context context, KetangpastActivity activity, int position) {
            super(itemView);
            this.context = context;
            this.position = position;
            this.activity = activity;
            CircleImageView = itemView.findViewById(R.id.cv);
            catalog = itemView.findViewById(R.id.catalog);
            ll_ppt = itemView.findViewById(R.id.ll_ppt);
            recycler = itemView.findViewById(R.id.recycler);
            Title = itemView.findViewById(R.id.title);
            iv_down_ppt = itemView.findViewById(R.id.iv_down_ppt);
            details = itemView.findViewById(R.id.details);
            tv_down_ppt = itemView.findViewById(R.id.tv_down_ppt);
            name = itemView.findViewById(R.id.name);
            zy = itemView.findViewById(R.id.zy);
            course_size = itemView.findViewById(R.id.course_size);
            details.setOnClickListener(this);
            catalog.setOnClickListener(this);
            ll_ppt.setOnClickListener(this);
            this.listener = listener;
            // A groupid of "2" opens showCommont and any other value opens showExpertDetail. Both
            // parse userid as a long, so non-numeric text throws NumberFormatException.
            CircleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shopDetailBean == null) {
                        return;
                    }
                    if (shopDetailBean.getCourse_info().get(0).getGroupid().equals("2")) {
                        //跳转kol
                        UIHelper.showCommont(context, Long.parseLong(shopDetailBean.getCourse_info().get(0).getUserid()));
                    } else {
                        //跳转专家
                        UIHelper.showExpertDetail(context, Long.parseLong(shopDetailBean.getCourse_info().get(0).getUserid()));
                    }
                }
            });

        }


        /**
         * Each call builds a fresh horizontal LinearLayoutManager and lesson adapter.
         * getVideo_info must not be null, since its size is read below.
         */
        public void setdisView(ShopDetailBean shopDetailBean, int position) {
            this.shopDetailBean = shopDetailBean;
            if (shopDetailBean != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler.setLayoutManager(linearLayoutManager);
                List<VideoInfoBean> video_info = shopDetailBean.getVideo_info();
                mAdapter = new KetangShopHorizontalAdapter(context, video_info, activity);
                // For each selected lesson at index i, this scrolls by 160 dp converted to pixels
                // times i, minus 75 px. For example, if dip2px gives 320 for 160 dp, i = 3 scrolls
                // 885 px.
                for (int i = 0; i < video_info.size(); i++) {
                    if (video_info.get(i).isSelected()) {
                        recycler.smoothScrollBy(DensityUtil.dip2px(context, 160) * i - 75, 0);
                    }
                }
                recycler.setAdapter(mAdapter);
                Title.setText(shopDetailBean.getCourse_info().get(0).getCourse_name());
                name.setText(shopDetailBean.getCourse_info().get(0).getNickname());
                // Company and specialty text are joined with no separator.
                zy.setText(shopDetailBean.getCourse_info().get(0).getGs() + shopDetailBean.getCourse_info().get(0).getZy());
                course_size.setText("共" + video_info.size() + "节");
                String course_ppt = shopDetailBean.getCourse_info().get(0).getCourse_ppt();
                if (TextUtils.isEmpty(course_ppt)) {
                    // INVISIBLE rather than GONE keeps the PPT button's space in the layout.
                    ll_ppt.setVisibility(View.INVISIBLE);
                } else {
                    ll_ppt.setVisibility(View.VISIBLE);
                    String localpath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                    // Takes the text after the last dot as the extension, so "slides.pptx" gives
                    // "pptx". With no dot, lastIndexOf returns -1 and the whole string is kept.
                    String downname = course_ppt.substring(course_ppt.lastIndexOf(".") + 1);
                    // The local copy is looked up by course name, not by the remote file name. For
                    // example: <external storage>/com.cynezo/download/<course_name>.pptx.
                    File file = new File(localpath + "/" + shopDetailBean.getCourse_info().get(0).getCourse_name() + "." + downname);
                    // Only the icon and label change here; what a click does in either state is
                    // left to listener.onClickPPt.
                    if (file.exists()) {
                        iv_down_ppt.setImageResource(R.drawable.download_on);
                        tv_down_ppt.setText("查看PPT");
                    } else {
                        iv_down_ppt.setImageResource(R.drawable.download_off);
                        tv_down_ppt.setText("下载PPT");
                    }

                }


                Glide.with(context).load(shopDetailBean.getCourse_info().get(0).getAvatar()).into(CircleImageView);
            }
        }


        /**
         * Each branch passes the bean stored by the latest setdisView to the listener.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.details:
                    listener.ondetailsclick(shopDetailBean);
                    break;
                case R.id.ll_ppt:
                    listener.onClickPPt(shopDetailBean);
                    break;
                case R.id.catalog:
                    listener.onunitclick(shopDetailBean);
                    break;
            }
        }
    }

    private static class ReplysViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RecyclerView listView;
        KetangShopIntroBottonAdapter discussAdapter;
        TextView countTv;
        TextView title;
        private Context context;
        private ShopDetailBean shopDetailBean;
        private int position;
        SimpleRatingBar ratingBar;
        ProgressBar customProgressBar1, customProgressBar2, customProgressBar3;
        TextView percentage1, percentage2, percentage3, point_tv;
        private OnItemClickListener listener;
        private LinearLayout three_ll;

        public ReplysViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            listView = itemView.findViewById(R.id.discuss_listview);
            ratingBar = itemView.findViewById(R.id.discuss_itemr);
            countTv = itemView.findViewById(R.id.discuss_count);
            point_tv = itemView.findViewById(R.id.point_tv);
            customProgressBar1 = (ProgressBar) itemView.findViewById(R.id.customProgressBar1);
            customProgressBar2 = (ProgressBar) itemView.findViewById(R.id.customProgressBar2);
            customProgressBar3 = (ProgressBar) itemView.findViewById(R.id.customProgressBar3);
            percentage1 = (TextView) itemView.findViewById(R.id.percentage1);
            percentage2 = (TextView) itemView.findViewById(R.id.percentage2);
            percentage3 = (TextView) itemView.findViewById(R.id.percentage3);
            three_ll = itemView.findViewById(R.id.three_ll);
            title = itemView.findViewById(R.id.title);
            this.listener = listener;
        }

        /**
         * position arrives as the adapter position minus one, which is 0 for the only review row.
         */
        public void setView(Context context, ShopDetailBean shopDetailBean, int position) {
            this.position = position;
            this.context = context;
            this.shopDetailBean = shopDetailBean;

            if (shopDetailBean != null) {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                listView.setLayoutManager(linearLayoutManager);
                // The comment list does not scroll on its own, so the outer list scrolls it as
                // part of the page.
                listView.setNestedScrollingEnabled(false);
                discussAdapter = new KetangShopIntroBottonAdapter(context, shopDetailBean, shopDetailBean.getComment(), shopDetailBean.getCourse_info().get(0).getCourse_name());
                listView.setAdapter(discussAdapter);
                // comment_avg goes through its string form before parseFloat, so text that is not
                // a number throws NumberFormatException.
                ratingBar.setRating(Float.parseFloat((String.valueOf(shopDetailBean.getCourse_info().get(0).getComment_avg()))));
                discussAdapter.notifyDataSetChanged();


                // comment_num is compared as text: only the exact string "0" hides the score and
                // the three-bar block and shows the no-reviews label.
                if (!shopDetailBean.getCourse_info().get(0).getComment_num().equals("0")) {
                    countTv.setText(shopDetailBean.getCourse_info().get(0).getComment_num() + "个评价");
                    point_tv.setVisibility(View.VISIBLE);
                    three_ll.setVisibility(View.VISIBLE);
                } else {
                    point_tv.setVisibility(View.GONE);
                    three_ll.setVisibility(View.GONE);
                    countTv.setText("暂无评价");
                }
                point_tv.setText(shopDetailBean.getCourse_info().get(0).getComment_avg() + "");
                //好评 中评 差评
                customProgressBar1.setProgress((int) (shopDetailBean.getCourse_info().get(0).getGood() * 100));
                // Each ratio is treated as a fraction and truncated toward zero, so a getMiddle of
                // 0.666 sets the bar to 66.
                customProgressBar2.setProgress((int) (shopDetailBean.getCourse_info().get(0).getMiddle() * 100));
                customProgressBar3.setProgress((int) (shopDetailBean.getCourse_info().get(0).getBad() * 100));
                // The labels repeat the same truncation, so bar and text always agree; 0.666 shows
                // "66%".
                percentage1.setText((int) (shopDetailBean.getCourse_info().get(0).getGood() * 100) + "%");
                percentage2.setText((int) (shopDetailBean.getCourse_info().get(0).getMiddle() * 100) + "%");
                percentage3.setText((int) (shopDetailBean.getCourse_info().get(0).getBad() * 100) + "%");
            }

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }
    }


    /**
     * Callbacks for the header row. Each one receives the bean held at click time, which is null
     * before the first bind.
     */
    public interface OnItemClickListener {
            void onClickPPt(ShopDetailBean shopDetailBean);
            void ondetailsclick(ShopDetailBean shopDetailBean);

        void onunitclick(ShopDetailBean shopDetailBean);
    }


}
