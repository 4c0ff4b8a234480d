/*
 * Renders a course detail screen as a RecyclerView of exactly three rows, all drawn from one
 * shared ShopDetailBean: a header row, a middle row and a reviews row. getItemViewType picks the
 * middle row's layout from the bean: a vertical recommended-course list when the bean has no
 * topic, a horizontal topic list when it has one. onBindViewHolder hands the same bean to
 * whichever holder matches the position, and each holder sends taps to the OnItemClickListener
 * supplied by the host. setBeanData only swaps the bean reference, so rows show new data only
 * after the adapter is notified elsewhere.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.JZVideoPlayer.JZVideoPlayer;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.newui.adapter.NetSchoolAdapter;
import com.cynezo.app.newui.adapter.NetSchoolRecommendAdapter;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.StringUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.io.File;
import java.util.List;

public class ShopIntroAdapter extends RecyclerView.Adapter{
    private  final OnItemClickListener listener;
    private Context context;
    private ShopDetailBean shopDetailBean;
    /**
     * Forwarded only to the header holder, which stores it but does not read it when drawing.
     */
    private int position;
    private VideoDetailActivity activity;
    public boolean fist = true;
    /**
     * Static, so every construction overwrites the value seen by all instances of this adapter;
     * the topic row passes it on to TopicRvAdapter.
     */
    private static String topicId;

    public ShopIntroAdapter(Context context, ShopDetailBean shopDetailBean, OnItemClickListener listener, VideoDetailActivity activity, int position, String topicId) {
        this.context = context;
        this.listener = listener;
        this.shopDetailBean = shopDetailBean;
        this.activity = activity;
        this.position = position;
        this.topicId = topicId;
    }

    public void setBeanData(ShopDetailBean shopDetailBean) {
        this.shopDetailBean = shopDetailBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        if(viewType==ITEM_TYPE.ITEM1.ordinal()){
            view = LayoutInflater.from(context).inflate(R.layout.fragment_shopintro_top, parent, false);
            holder =new ShopIntroAdapter.DiscussViewHolder(view,listener,context,activity,position);
        }else if (viewType==ITEM_TYPE.ITEM2.ordinal()){
            view = LayoutInflater.from(context).inflate(R.layout.fragment_shopintro_content, parent, false);
            holder =new ShopIntroAdapter.ReplyViewHolder(view,listener);
        }else if (viewType==ITEM_TYPE.ITEM3.ordinal()){
            view = LayoutInflater.from(context).inflate(R.layout.fragment_shopintro_bottom, parent, false);
            holder =new ShopIntroAdapter.ReplysViewHolder(view,listener);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_shopintro_content_hor, parent, false);
            holder = new HorTopicViewHolder(view, listener);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return ITEM_TYPE.ITEM1.ordinal();
        }else if (position==1){
            if(shopDetailBean.getTopic()==null){
                return ITEM_TYPE.ITEM2.ordinal();
            }else{
                return ITEM_TYPE.ITEM4.ordinal();            }
        }else{
            return ITEM_TYPE.ITEM3.ordinal();
        }
    }

    public void refreshDataList(int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder listViewholder, int position) {
        // Holders are never reused across positions, so each bind writes into a holder created for
        // that exact row type and no stale nested adapter carries over.
        listViewholder.setIsRecyclable(false);
        // The other rows get position minus one, so the middle row receives 0 and the reviews row
        // 1. Those holders store the value but draw nothing from it.
        if(getItemViewType(position)==(ITEM_TYPE.ITEM1.ordinal())){
            ((DiscussViewHolder)listViewholder).setdisView(shopDetailBean,position);
        }else if(getItemViewType(position)==(ITEM_TYPE.ITEM2.ordinal())){
            ((ReplyViewHolder)listViewholder).setView(context,shopDetailBean,position-1);
        }else if(getItemViewType(position)==(ITEM_TYPE.ITEM3.ordinal())){
            ((ReplysViewHolder)listViewholder).setView(context,shopDetailBean,position-1);
        }else{
            ((HorTopicViewHolder) listViewholder).setView(context, shopDetailBean, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three whatever the bean contains. ITEM2 and ITEM4 compete for the single middle
        // slot.
        return 3;
    }

    /**
     * Only ordinal() values are used as view-type ints, on both the create side and the bind side,
     * so reordering the constants stays consistent but changes the ints.
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2,
        ITEM3,
        ITEM4
    }


    /**
     * Supplied by the hosting screen. Every holder checks it for null before calling, so a null
     * listener just makes taps do nothing.
     */
    public interface OnItemClickListener  {
        void onNameClick();
        void onWriteClick();
        void onDetailsClick(View view);
        void onConClick();
        void onCatalogClick();
        void onShareClick();
        void onMarkClick();
        void onMembeClick();
        void onRvScrool();

        void onZhuanTiClick();

        void onTopClick();

    }

    /**
     * Header row: a horizontal video strip, course title, author, counts, collect and share icons,
     * PPT download state and type-name tags.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        VideoDetailActivity activity;
        private int position;
        RelativeLayout relativeName;
        ImageView Img,shareShop,toolMark;
        LinearLayout catalog;
        Context context;
        RecyclerView recycler;
        TextView Title,dis_num;
        TextView details, name, zy, look_num, course_size;
        private final ImageView iv_down_ppt;
        private final TextView tv_down_ppt;
        private ShopHorizontalAdapter mAdapter;
        private ShopDetailBean shopDetailBean;
        private View view;
        private final LinearLayout ll_ppt;
        OnItemClickListener listener;
        private RecyclerView typeNameRv;

        public DiscussViewHolder(View itemView, OnItemClickListener listener, Context context, VideoDetailActivity activity, int position) {
            super(itemView);
            this.view=itemView;
            this.context=context;
            this.position=position;
            this.activity=activity;
            relativeName = itemView.findViewById(R.id.relative_name);
            catalog = itemView.findViewById(R.id.catalog);
            ll_ppt = itemView.findViewById(R.id.ll_ppt);
            recycler = itemView.findViewById(R.id.recycler);
            Title = itemView.findViewById(R.id.title);
            iv_down_ppt = itemView.findViewById(R.id.iv_down_ppt);
            details = itemView.findViewById(R.id.details);
            tv_down_ppt = itemView.findViewById(R.id.tv_down_ppt);
            Img = itemView.findViewById(R.id.img_1);
            toolMark = itemView.findViewById(R.id.tool_mark);
            shareShop = itemView.findViewById(R.id.share_shop);
            name = itemView.findViewById(R.id.name);
            zy = itemView.findViewById(R.id.zy);
            dis_num = itemView.findViewById(R.id.dis_num);
            look_num = itemView.findViewById(R.id.look_num);
            course_size = itemView.findViewById(R.id.course_size);
            typeNameRv = itemView.findViewById(R.id.type_name_rv);

            details.setOnClickListener(this);
            dis_num.setOnClickListener(this);
            Img.setOnClickListener(this);
            toolMark.setOnClickListener(this);
            shareShop.setOnClickListener(this);
            relativeName.setOnClickListener(this);
            catalog.setOnClickListener(this);
            ll_ppt.setOnClickListener(this);

            this.listener=listener;
        }

        /**
         * Does nothing when the bean is null, leaving the inflated defaults. Otherwise it reads
         * element 0 of getCourse_info() many times, so an empty course list throws.
         */
        public void setdisView(ShopDetailBean shopDetailBean,int position) {
            this.shopDetailBean=shopDetailBean;
            if(shopDetailBean!=null){
                LinearLayoutManager linearLayout=new LinearLayoutManager(context);
                linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler.setLayoutManager(linearLayout);
                List<VideoInfoBean> video_info = shopDetailBean.getVideo_info();
                mAdapter = new ShopHorizontalAdapter(context,video_info,activity);
                // For each selected video at index i, pp is i times dip2px(context, 160), and the
                // list is scrolled by pp minus 75 pixels. For example, i = 3 with dip2px returning
                // 320 gives 960, so the scroll is 885 px. The scroll is relative and is requested
                // before setAdapter, and a second selected item would add a second scroll.
                int pp;
                // scroll so that the selected video is in view
                for(int i=0;i<video_info.size();i++){
                    if(video_info.get(i).isSelected()){
                        pp=i*DensityUtil.dip2px(context,80.0f*2);
                        recycler.smoothScrollBy((pp-75),0);
                    }
                }
                recycler.setAdapter(mAdapter);
                // Collect state: "0" shows the outline icon and any other value shows the filled
                // icon.
                if(shopDetailBean.getCourse_info().get(0).getIs_collect().equals("0")){
                    toolMark.setImageResource(R.drawable.icon_collect_discuss);
                }else{
                    toolMark.setImageResource(R.drawable.icon_collect_discuss_fill);
                }
                Title.setText(shopDetailBean.getCourse_info().get(0).getCourse_name());
                name.setText(shopDetailBean.getCourse_info().get(0).getNickname());
                String gs = shopDetailBean.getCourse_info().get(0).getGs();
                String zyName = shopDetailBean.getCourse_info().get(0).getZy();
                // Joins gs and zy with no separator between them.
                zy.setText(gs+zyName);
                dis_num.setText(shopDetailBean.getCourse_info().get(0).getComment_num());
                look_num.setText(StringUtils.calnum(shopDetailBean.getCourse_info().get(0).getListen_num()));
                // The lesson count is the size of the video list, shown as "共N节".
                course_size.setText("共"+video_info.size()+"节");
                String courseppt = shopDetailBean.getCourse_info().get(0).getCourse_ppt();
                // Download state of the course PPT, skipped when the PPT string is empty. The
                // extension is whatever follows the last dot, so "slides.pptx" gives "pptx". With
                // no dot, lastIndexOf returns -1 and the whole string becomes the extension. The
                // expected file is "<course name>.<ext>" under the external storage download
                // folder. If it exists, the icon and text turn grey; otherwise they turn blue.
                if (!TextUtils.isEmpty(courseppt)) {
                    String path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                    int i = courseppt.lastIndexOf(".");
                    String substring = courseppt.substring(i + 1);
                    File file = new File(path + "/" + shopDetailBean.getCourse_info().get(0).getCourse_name() + "." + substring);
                    if (file.exists()) {
                        iv_down_ppt.setImageResource(R.drawable.download_gary);
                        tv_down_ppt.setTextColor(Color.parseColor("#8c8c8c"));
                    } else {
                        iv_down_ppt.setImageResource(R.drawable.download_blue);
                        tv_down_ppt.setTextColor(Color.parseColor("#0096ff"));
                    }
                }
                // Type-name tags show in a horizontal list only when the list is non-null and
                // non-empty; otherwise the row is removed with GONE. A fresh adapter is attached
                // and then given its data.
                if (shopDetailBean.getType_name() != null && shopDetailBean.getType_name().size() > 0) {
                    typeNameRv.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,LinearLayout.HORIZONTAL,false);
                    typeNameRv.setLayoutManager(linearLayoutManager);
                    TypeNameHorAdapter typeNameHorAdapter=new TypeNameHorAdapter();
                    typeNameRv.setAdapter(typeNameHorAdapter);
                    typeNameHorAdapter.setType_name(shopDetailBean.getType_name());
                } else {
                    typeNameRv.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Both the image and the comment count open comments through onConClick. The details text
         * passes the whole item view. The PPT row calls onShareClick, the same callback as the
         * share icon.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tool_mark:
                    if (listener != null) {
                        listener.onMarkClick();
                    }
                    break;
                case R.id.share_shop:
                    if (listener != null) {
                        listener.onShareClick();
                    }
                    break;
                case R.id.relative_name:
                    if (listener != null) {
                        listener.onNameClick();
                    }
                    break;
                case R.id.img_1:
                    if (listener != null) {
                        listener.onConClick();
                    }
                    break;
                case R.id.dis_num:
                    if (listener != null) {
                        listener.onConClick();
                    }
                    break;
                case R.id.details:
                    if (listener != null) {
                        listener.onDetailsClick(view);
                    }
                    break;
                case R.id.catalog:
                    if (listener != null) {
                        listener.onCatalogClick();
                    }
                    break;
                case R.id.ll_ppt:
                    if (listener != null) {
                        listener.onShareClick();
                    }
                    break;
            }
        }

    }

    /**
     * Middle row used when the bean has no topic. It shows recommended courses and reacts to their
     * taps through the course-click callbacks.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, NetSchoolAdapter.OnCourseClickListener, NetSchoolRecommendAdapter.OnCourseClickListener {
        RecyclerView recycler;
        private int position;
        private OnItemClickListener listener;
        private Context context;
        private ShopDetailBean shopDetailBean;
        private RelativeLayout liveLinear;
        public ReplyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            recycler =   itemView.findViewById(R.id.recycler);
            this.listener=listener;
            liveLinear = itemView.findViewById(R.id.live_linear);
            liveLinear.setOnClickListener(this);
        }

        /**
         * The layout manager refuses vertical scrolling, so the nested list does not scroll on its
         * own inside the outer one. An adapter is attached only when the bean and its rec_course
         * are both non-null; otherwise the list stays without an adapter.
         */
        public void setView(final Context context, ShopDetailBean shopDetailBean, int position) {
            this.position=position;
            this.context=context;
            this.shopDetailBean=shopDetailBean;
            LinearLayoutManager linearLayout=new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recycler.setLayoutManager(linearLayout);
            if(shopDetailBean!=null){
                if(shopDetailBean.getRec_course()!=null){
                    NetSchoolRecommendAdapter netSchool = new NetSchoolRecommendAdapter(shopDetailBean.getRec_course(),context,this);
                recycler.setAdapter(netSchool);

                }
            }

        }

        /**
         * Only live_linear is registered in the constructor, and its case does nothing.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rllog:
                    if (listener != null) {
                        listener.onZhuanTiClick();
                    }
                    break;
                case R.id.live_linear:
                    break;
            }
        }

        /**
         * Opens a new detail screen for the tapped course, with its id as the "id" extra, releases
         * all video players, then finishes the current screen. The cast requires the context to be
         * a VideoDetailActivity, or it throws ClassCastException.
         */
        @Override
        public void OnItemClick(NeedContentBean course, int position) {
            Intent intent = new Intent(context, VideoDetailActivity.class);
            intent.putExtra("id", course.getCourse_id());
            context.startActivity(intent);
            JZVideoPlayer.releaseAllVideos();
            ((VideoDetailActivity) context).finish();
        }

        @Override
        public void OnNoteClick(NeedContentBean course, int position) {

        }

        @Override
        public void OnAudioClick(NeedContentBean course, int position) {

        }
    }

    /**
     * Middle row used when the bean has a topic. It shows the topic's chapters horizontally with
     * their count, and routes the header tap to onZhuanTiClick.
     */
    private class HorTopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerView topiccourse_rv;
        private TextView size_tv;
        private OnItemClickListener listener;
        private TextView  tv_state;
        private RelativeLayout rllog;

        public HorTopicViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener=listener;
            rllog=itemView.findViewById(R.id.rllog);
            size_tv=itemView.findViewById(R.id.size_tv);
            tv_state = itemView.findViewById(R.id.tv_state);
            topiccourse_rv = itemView.findViewById(R.id.topiccourse_rv);
            rllog.setOnClickListener(this);
        }

        /**
         * Bound only when getTopic() is non-null, as getItemViewType decides, so the size call
         * here is reached with a list. The position argument is not used. The chapter count shows
         * as "共N章", and tv_state is shown only when topic_is_have equals "0".
         */
        public void setView(final Context context, ShopDetailBean shopDetailBean, int position) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
            topiccourse_rv.setLayoutManager(layoutManager);
            TopicRvAdapter topicRvAdapter= new TopicRvAdapter(context, shopDetailBean.getTopic(),topicId,shopDetailBean);
            topiccourse_rv.setAdapter(topicRvAdapter);
            size_tv.setText("共"+shopDetailBean.getTopic().size()+"章");
            if(shopDetailBean.getTopic_is_have().equals("0")){
                tv_state.setVisibility(View.VISIBLE);
            }else{
                tv_state.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rllog:
                    if (listener != null) {
                        listener.onZhuanTiClick();
                    }
                    break;
            }
        }
    }

    /**
     * Reviews row: the average rating, the review count, the review list and a write-review
     * button.
     */
    private static class ReplysViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ShopIntroBottonAdapter discussAdapter;
        RecyclerView listView;
        TextView countTv;
        Button writeBtn;
        private OnItemClickListener listener;
        private int position;
        private Context context;
        private ShopDetailBean shopDetailBean;
        SimpleRatingBar ratingBar;

        public ReplysViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            listView =   itemView.findViewById(R.id.discuss_listview);
            ratingBar =   itemView.findViewById(R.id.discuss_itemr);
            countTv =   itemView.findViewById(R.id.discuss_count);
            writeBtn = itemView.findViewById(R.id.discuss_write);
            writeBtn.setOnClickListener(this);
            this.listener=listener;
        }


        /**
         * Nested scrolling is turned off so the review list moves with the outer list instead of
         * scrolling separately. The list gets the comments plus the course name taken from element
         * 0 of getCourse_info().
         */
        public void setView(final Context context, ShopDetailBean shopDetailBean, int position) {
            this.position=position;
            this.context=context;
            this.shopDetailBean=shopDetailBean;
            if(shopDetailBean!=null){

                    LinearLayoutManager linearLayout = new LinearLayoutManager(context);
                    listView.setLayoutManager(linearLayout);
                    listView.setNestedScrollingEnabled(false);
                    discussAdapter = new ShopIntroBottonAdapter(context, shopDetailBean.getComment(),shopDetailBean.getCourse_info().get(0).getCourse_name());
                    listView.setAdapter(discussAdapter);

                // The average passes through String.valueOf before parseFloat, so it works whether
                // the getter returns a number or a string. A value that is not numeric throws
                // NumberFormatException.
                ratingBar.setRating(Float.parseFloat(String.valueOf(shopDetailBean.getCourse_info().get(0).getComment_avg())));
                discussAdapter.notifyDataSetChanged();
                    // A count of "0" shows "暂无评价". Any other value shows as "<count>个评价".
                    if(!shopDetailBean.getCourse_info().get(0).getComment_num().equals("0")){
                        countTv.setText(shopDetailBean.getCourse_info().get(0).getComment_num()+"个评价");
                    }else{
                        countTv.setText("暂无评价");
                    }
                    // The write button appears only when is_comment is "0"; any other value hides
                    // it.
                    if(shopDetailBean.getCourse_info().get(0).getIs_comment().equals("0")){
                        writeBtn.setVisibility(View.VISIBLE);
                    }else{
                        writeBtn.setVisibility(View.GONE);
                    }


            }

        }

        @Override
        public void onClick(View v) {
            // Only the write button is registered, and it forwards to onWriteClick.
            switch (v.getId()) {
                case R.id.discuss_write:
                    if (listener != null) {
                        listener.onWriteClick();
                    }
                    break;
            }
        }
    }
}
