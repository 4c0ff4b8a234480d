/*
 * Shows a course detail screen as a two-row RecyclerView: row 0 is a course header and row 1 is a
 * ratings and reviews section. Data comes from one ShopDetailBean, given to the constructor or
 * replaced through setBeanData, and each bind reads it again. The header row builds a horizontal
 * EXKetangShopHorizontalAdapter over the bean's video list, so both adapters work on the same
 * VideoInfoBean objects. Clicks on details, catalog and the PPT area go to the supplied listener
 * with the bound bean. Nearly every field is read from the first entry of getCourse_info(), so
 * that list must hold at least one element.
 */
package com.cynezo.app.newui.adapter;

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
import com.cynezo.app.classroom.adapter.KetangPaseDetialAdapter;
import com.cynezo.app.classroom.adapter.KetangShopIntroBottonAdapter;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.newui.activity.EXKetangpastActivity;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.UIHelper;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * 类描述：商店详情适配器类
 */
public class EXKetangPaseDetialAdapter extends RecyclerView.Adapter{

    /**
     * Context used for inflating both rows and handed to the inner adapters and UIHelper.
     */
    private Context context;
    /**
     * Value fixed at construction and forwarded to the header holder; it is not the row index
     * RecyclerView passes to the bind methods.
     */
    private int position;
    /**
     * Receives the header row's click callbacks; the review row also stores it but never calls it.
     */
    private final KetangPaseDetialAdapter.OnItemClickListener listener;
    private ShopDetailBean shopDetailBean;
    /**
     * Passed down to the video strip adapter, which calls its playVideo when a video is tapped.
     */
    private EXKetangpastActivity activity;

    /***
     * 设置数据
     * @param shopDetailBean
     ***/
    public void setBeanData(ShopDetailBean shopDetailBean) {
        // Replacing the bean and notifying rebinds both rows, which builds new inner adapters from
        // the new data.
        this.shopDetailBean = shopDetailBean;
        this.notifyDataSetChanged();
    }

    public EXKetangPaseDetialAdapter(Context context, int position, KetangPaseDetialAdapter.OnItemClickListener listener, ShopDetailBean shopDetailBean, EXKetangpastActivity activity){
        this.context=context;
        this.position = position;
        this.listener = listener;
        this.shopDetailBean = shopDetailBean;
        this.activity = activity;
    }

    /**
     * The ordinals, 0 and 1, serve as the two view type ids.
     */
    private enum ITEM_TYPE {
        ITEM1, ITEM2
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the header layout; getItemCount caps the list at 2, so position 1
        // is the only review row.
        if (position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        RecyclerView.ViewHolder holder = null;

        // getItemViewType only ever returns these two ordinals, so one branch always runs and the
        // returned holder is not null in practice.
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_shopintro_top_ketang, parent, false);
            holder = new DiscussViewHolder(view,  listener,context,activity,position);
        } else if(viewType == ITEM_TYPE.ITEM2.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_shopintro_bottom_ketang, parent, false);
            holder = new ReplysViewHolder(view, listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so it is not put in the recycled pool for reuse at
        // another position.
        holder.setIsRecyclable(false);
        if (getItemViewType(position) == ITEM_TYPE.ITEM1.ordinal()) {
            ((DiscussViewHolder) holder).setdisView(shopDetailBean,position);
        } else {
            ((ReplysViewHolder) holder).setView(context, shopDetailBean, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows whatever the bean holds: the header and the review section.
        return 2;
    }


    /***
     * 评价适配器
     **/
    private static class ReplysViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Stored from setView, which receives position - 1, so for the single review row it is 0;
         * nothing else reads it.
         */
        private int position;
        private Context context;
        private KetangPaseDetialAdapter.OnItemClickListener listener;
        //      评论列表
        RecyclerView listView;
        //      评论适配器
        KetangShopIntroBottonAdapter discussAdapter;
        //      评论星级
        SimpleRatingBar ratingBar;
        //      评论人数
        TextView countTv;
        TextView title;
        //        评价平均分
        TextView point_tv;
        //        三个评价结果
        TextView percentage1, percentage2, percentage3;
        //        评价进度条
        ProgressBar customProgressBar1, customProgressBar2, customProgressBar3;
        //       三个评价布局
        LinearLayout three_ll;
        /**
         * Kept from the last setView call; it stays null until the first bind.
         */
        private ShopDetailBean shopDetailBean;

        public ReplysViewHolder(View itemView, KetangPaseDetialAdapter.OnItemClickListener listener) {
            super(itemView);
            listView = itemView.findViewById(R.id.discuss_listview);
            ratingBar = itemView.findViewById(R.id.discuss_itemr);
            countTv = itemView.findViewById(R.id.discuss_count);
            point_tv = itemView.findViewById(R.id.point_tv);
            customProgressBar1 = itemView.findViewById(R.id.customProgressBar1);
            customProgressBar2 = itemView.findViewById(R.id.customProgressBar2);
            customProgressBar3 = itemView.findViewById(R.id.customProgressBar3);
            percentage1 = itemView.findViewById(R.id.percentage1);
            percentage2 = itemView.findViewById(R.id.percentage2);
            percentage3 = itemView.findViewById(R.id.percentage3);
            three_ll = itemView.findViewById(R.id.three_ll);
            title=itemView.findViewById(R.id.title);
            this.listener = listener;
        }

        /***
         * 设置数据
         ***/
        public void setView(Context context, ShopDetailBean shopDetailBean, int position) {

            this.position = position;
            this.context = context;
            this.shopDetailBean = shopDetailBean;
            // A null bean leaves the views as inflated; any non-null bean needs a non-empty course
            // info list.
            if (shopDetailBean != null) {

                LinearLayoutManager manager = new LinearLayoutManager(context);
                listView.setLayoutManager(manager);
                // With nested scrolling off, the inner review list moves with the outer list
                // instead of scrolling on its own.
                listView.setNestedScrollingEnabled(false);
                // A new adapter is created on every bind, given the whole bean, its comment list
                // and the first course's name.
                discussAdapter = new KetangShopIntroBottonAdapter(context, shopDetailBean, shopDetailBean.getComment(),shopDetailBean.getCourse_info().get(0).getCourse_name());
                listView.setAdapter(discussAdapter);
                // The average goes through String.valueOf and Float.parseFloat, so a value that
                // does not read as a number throws NumberFormatException here.
                ratingBar.setRating(Float.parseFloat(String.valueOf(shopDetailBean.getCourse_info().get(0).getComment_avg())));
                discussAdapter.notifyDataSetChanged();
                // The count is compared as text: only the exact string "0" hides the score and
                // breakdown, and any other value, even "00", shows "<count>个评价".
                if (!shopDetailBean.getCourse_info().get(0).getComment_num().equals("0")) {
                    countTv.setText(shopDetailBean.getCourse_info().get(0).getComment_num() + "个评价");
                    point_tv.setVisibility(View.VISIBLE);
                    three_ll.setVisibility(View.VISIBLE);
                } else {
                    point_tv.setVisibility(View.GONE);
                    three_ll.setVisibility(View.GONE);
                    countTv.setText("暂无评价");
                }
                // Written whether or not point_tv is visible, so the text is current if it is
                // shown later.
                point_tv.setText("" + shopDetailBean.getCourse_info().get(0).getComment_avg());
                // The good, middle and bad values are scaled by 100 and truncated, so 0.456 gives
                // progress 45 and the label "45%".
                customProgressBar1.setProgress((int) (shopDetailBean.getCourse_info().get(0).getGood() * 100.0));
                customProgressBar2.setProgress((int) (shopDetailBean.getCourse_info().get(0).getMiddle() * 100.0));
                customProgressBar3.setProgress((int) (shopDetailBean.getCourse_info().get(0).getBad() * 100.0));
                percentage1.setText((int) (shopDetailBean.getCourse_info().get(0).getGood() * 100.0) + "%");
                percentage2.setText((int) (shopDetailBean.getCourse_info().get(0).getMiddle() * 100.0) + "%");
                percentage3.setText((int) (shopDetailBean.getCourse_info().get(0).getBad() * 100.0) + "%");

            }
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

            }
        }
    }

    /***
     * 课程适配器
     **/
    private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Used for the inner layout manager, the video adapter, Glide and the UIHelper navigation
         * calls.
         */
        Context context;
        private EXKetangShopHorizontalAdapter mAdapter;

        //        课程视频
        RecyclerView recycler;
        //        布局
      LinearLayout catalog,ll_ppt;
        //        个人图片
        private CircleImageView CircleImageView;
        //        title
        TextView Title,name,zy,course_size;
        /**
         * Set on each setdisView call; the avatar listener and onClick read it, so before the
         * first bind it is null.
         */
        private ShopDetailBean shopDetailBean;
        KetangPaseDetialAdapter.OnItemClickListener listener;
        private int position;
        TextView details;

        private final TextView tv_down_ppt;
        private final ImageView iv_down_ppt;
        EXKetangpastActivity activity;

        /**
         * Views are found once here, and details, catalog and ll_ppt share this holder's onClick.
         */
        public DiscussViewHolder(View itemView, KetangPaseDetialAdapter.OnItemClickListener listener, Context context, EXKetangpastActivity activity, int position) {
            super(itemView);
            this.context=context;
            this.position = position;
            this.activity = activity;

            CircleImageView = itemView.findViewById(R.id.cv);
            catalog =  itemView.findViewById(R.id.catalog);
            ll_ppt=itemView.findViewById(R.id.ll_ppt);
            recycler = itemView.findViewById(R.id.recycler);
            Title=itemView.findViewById(R.id.title);
            iv_down_ppt=itemView.findViewById(R.id.iv_down_ppt);
            details=itemView.findViewById(R.id.details);
            tv_down_ppt=itemView.findViewById(R.id.tv_down_ppt);
            name=itemView.findViewById(R.id.name);
            zy=itemView.findViewById(R.id.zy);
            course_size=itemView.findViewById(R.id.course_size);
            details.setOnClickListener(this);
            catalog.setOnClickListener(this);
            ll_ppt.setOnClickListener(this);
            this.listener = listener;

            CircleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards taps that arrive before any bean has been bound.
                    if (shopDetailBean == null) {
                        return;
                    }
                    // groupid 为 "2" 时打开普通用户页，否则打开专家详情
                    if(shopDetailBean.getCourse_info().get(0).getGroupid().equals("2")){
                        // The user id is parsed with Long.parseLong, so a non-numeric id throws
                        // NumberFormatException on tap.
                        UIHelper.showCommont(context, Long.parseLong(shopDetailBean.getCourse_info().get(0).getUserid()));
                    }else {
                        UIHelper.showExpertDetail(context, Long.parseLong(shopDetailBean.getCourse_info().get(0).getUserid()));
                    }
                }
            });
        }

        /***
         * 设置数据
         ***/
        public void setdisView(ShopDetailBean shopDetailBean, int position) {
            // The bean is stored before the null check, so a null bean also clears what the click
            // handlers see.
            this.shopDetailBean = shopDetailBean;
            if (shopDetailBean != null) {

                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler.setLayoutManager(manager);//水平显示
                // This is the bean's own list reference, so selection flags the strip sets on its
                // items are visible in the bean on later binds.
                List<VideoInfoBean> list = shopDetailBean.getVideo_info();
                mAdapter = new EXKetangShopHorizontalAdapter(context, list,activity);
                // Scrolls once for every selected item, 160 scaled by dip2px times its index,
                // minus 75 pixels; if dip2px returns 320, a selected item at i = 2 scrolls 320 * 2
                // - 75 = 565 pixels.
                for (int i=0;i<list.size();i++){
                    if (list.get(i).isSelected()){
                        recycler.smoothScrollBy(DensityUtil.dip2px(context,160)*i-75,0);
                    }
                }
                recycler.setAdapter(mAdapter);
                Title.setText(shopDetailBean.getCourse_info().get(0).getCourse_name());
                name.setText(shopDetailBean.getCourse_info().get(0).getNickname());
                zy.setText(shopDetailBean.getCourse_info().get(0).getGs()+shopDetailBean.getCourse_info().get(0).getZy());
                // Lesson count is the size of the video list, for example "共12节" for 12 videos.
                course_size.setText("共"+list.size()+"节");
                String course_ppt=shopDetailBean.getCourse_info().get(0).getCourse_ppt();

                // Null or empty PPT text hides the download area with INVISIBLE, so it keeps its
                // space in the layout.
                if (TextUtils.isEmpty(course_ppt)){
                    ll_ppt.setVisibility(View.INVISIBLE);
                } else{
                    ll_ppt.setVisibility(View.VISIBLE);
                    File dw = Environment.getExternalStorageDirectory();
                    // The download check looks for <external
                    // storage>/com.cynezo/download/<course name>.<extension>.
                    String path = dw + "/com.cynezo/download";
                    // Takes the text after the last dot as the extension, so "slides.pptx" gives
                    // "pptx"; with no dot, lastIndexOf returns -1 and the whole string is used.
                    String substring = course_ppt.substring(course_ppt.lastIndexOf(".") + 1);
                    File files = new File(path + "/" + shopDetailBean.getCourse_info().get(0).getCourse_name() + "." + substring);
                    // An existing local file switches icon and label to the view state; otherwise
                    // the download state is shown.
                    if (files.exists()) {
                        iv_down_ppt.setImageResource(R.drawable.download_on);
                        tv_down_ppt.setText("查看PPT");

                    }else{
                        iv_down_ppt.setImageResource(R.drawable.download_off);
                        tv_down_ppt.setText("下载PPT");
                    }
                }
                // The avatar is loaded on each bind from the first course's avatar URL.
                Glide.with(context).load(shopDetailBean.getCourse_info().get(0).getAvatar()).into(CircleImageView);
            }

        }
        @Override
        public void onClick(View v) {
            // Each case passes the bean stored by the last setdisView call, which can be null if
            // the view is tapped before any bind.
            switch (v.getId()) {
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

    public interface OnItemClickListener {
        void ondetailsclick(ShopDetailBean shopDetailBean);
        void onClickPPt(ShopDetailBean shopDetailBean);
        void onunitclick(ShopDetailBean shopDetailBean);

    }
}
