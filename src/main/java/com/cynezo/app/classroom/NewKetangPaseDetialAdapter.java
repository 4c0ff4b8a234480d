/*
 * Drives a two-row list for a past-class course detail screen. Row 0 is a header with the course
 * title, teacher, a horizontal lesson strip, the PPT download state and an optional topic strip.
 * Row 1 shows the rating summary and the comment list. Both rows read entry 0 of the
 * ShopDetailBean's course info, so that list must be non-empty whenever the bean is non-null.
 * Header clicks go to the OnItemClickListener supplied by the owner, and setBeanData swaps the
 * bean and rebinds both rows with freshly built nested adapters.
 */
package com.cynezo.app.classroom;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.classroom.adapter.KetangShopIntroBottonAdapter;
import com.cynezo.app.classroom.adapter.NewKetangShopHorizontalAdapter;
import com.cynezo.app.classroom.adapter.NewTopicRvAdapter;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.UIHelper;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * 新的课堂过去时课程详情页
 */
class NewKetangPaseDetialAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every constructor call overwrites it and the last adapter built decides the
     * value; the static DiscussViewHolder reads it directly when it creates the topic adapter.
     */
    private static String class_id;

    private Context context;
    private final OnItemClickListener listener;
    private ShopDetailBean shopDetailBean;
    /**
     * Passed through to the header holder; it is separate from the row position that
     * onBindViewHolder receives.
     */
    private int position;
    /**
     * The comment row reads vipType from it, and the lesson strip adapter also receives it.
     */
    private NewKetangpastActivity activity;


    public NewKetangPaseDetialAdapter(String class_id, Context context, int position, OnItemClickListener listener,
                                      ShopDetailBean shopDetailBean, NewKetangpastActivity activity) {
        this.context = context;
        this.position = position;
        this.listener = listener;
        this.shopDetailBean = shopDetailBean;
        this.activity = activity;
        // Writes the shared static field, not a per-instance one.
        this.class_id = class_id;
    }

    /**
     * The item count stays fixed at 2, so a null bean still produces two rows; each holder then
     * skips filling its views.
     */
    public void setBeanData(ShopDetailBean shopDetailBean) {
        this.shopDetailBean = shopDetailBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns the ITEM1 or ITEM2 ordinal, so one of the two branches
        // assigns the holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == NewKetangPaseDetialAdapter.ITEM_TYPE.ITEM1.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_shopintro_top_ketang_new, parent,
                    false);
            holder = new NewKetangPaseDetialAdapter.DiscussViewHolder(view, this.listener, context, this.activity,
                    this.position);
        } else if (viewType == NewKetangPaseDetialAdapter.ITEM_TYPE.ITEM2.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_shopintro_bottom_ketang, parent,
                    false);
            holder = new NewKetangPaseDetialAdapter.ReplysViewHolder(view, this.listener, this.activity);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Marking each holder non-recyclable keeps RecyclerView from putting it back in the shared
        // pool for reuse.
        holder.setIsRecyclable(false);
        if (getItemViewType(position) == NewKetangPaseDetialAdapter.ITEM_TYPE.ITEM1.ordinal()) {
            NewKetangPaseDetialAdapter.DiscussViewHolder viewHolder = (NewKetangPaseDetialAdapter.DiscussViewHolder)
                    holder;
            viewHolder.setdisView(shopDetailBean, position);
        } else {
            NewKetangPaseDetialAdapter.ReplysViewHolder replysViewHolder = (NewKetangPaseDetialAdapter.ReplysViewHolder) holder;
            // The comment row sits at adapter position 1, so it is given index 0.
            replysViewHolder.setView(context, shopDetailBean, position - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and every other position is the comment row; with a count of 2,
        // that means exactly positions 0 and 1.
        if (position == 0) {
            return NewKetangPaseDetialAdapter.ITEM_TYPE.ITEM1.ordinal();
        } else {
            return NewKetangPaseDetialAdapter.ITEM_TYPE.ITEM2.ordinal();
        }
    }


    @Override
    public int getItemCount() {
        // The count is fixed at one header plus one comment row, whatever the bean holds.
        return 2;
    }

    private enum ITEM_TYPE {
        ITEM1, ITEM2
    }

    /**
     * Header row. Being a static class, it cannot see the adapter's instance fields, so the
     * context, activity and listener are passed in; only the static class_id is read directly.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView details;
        TextView zy;
        TextView Title;
        TextView name;
        TextView course_size;
        LinearLayout catalog;
        Context context;
        RecyclerView recycler;
        NewKetangShopHorizontalAdapter mAdapter;
        OnItemClickListener listener;
        ShopDetailBean shopDetailBean;
        private LinearLayout ll_ppt;
        NewKetangpastActivity activity;
        private ImageView iv_down_ppt;
        private TextView tv_down_ppt;
        private CircleImageView CircleImageView;
        private LinearLayout ll2;
        private RecyclerView topiccourse_rv;
        private int position;
        private TextView tv1;
        private TextView size_tv;
        private RelativeLayout rllog;

        public DiscussViewHolder(View view, OnItemClickListener listener, Context context,
                                 NewKetangpastActivity activity, int position) {
            super(view);
            this.context = context;
            this.position = position;
            this.activity = activity;
            CircleImageView = (CircleImageView) view.findViewById(R.id.cv);
            catalog = (LinearLayout) view.findViewById(R.id.catalog);
            ll_ppt = (LinearLayout) view.findViewById(R.id.ll_ppt);
            recycler = (RecyclerView) view.findViewById(R.id.recycler);
            Title = (TextView) view.findViewById(R.id.title);
            iv_down_ppt = (ImageView) view.findViewById(R.id.iv_down_ppt);
            details = (TextView) view.findViewById(R.id.details);
            tv_down_ppt = (TextView) view.findViewById(R.id.tv_down_ppt);
            name = (TextView) view.findViewById(R.id.name);
            zy = (TextView) view.findViewById(R.id.zy);
            course_size = (TextView) view.findViewById(R.id.course_size);
            ll2 = (LinearLayout) view.findViewById(R.id.ll2);
            rllog = (RelativeLayout) view.findViewById(R.id.rllog);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            size_tv = (TextView) view.findViewById(R.id.size_tv);
            topiccourse_rv = (RecyclerView) view.findViewById(R.id.topiccourse_rv);
            details.setOnClickListener(this);
            catalog.setOnClickListener(this);
            ll_ppt.setOnClickListener(this);
            this.listener = listener;
            CircleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is null until setdisView has run with a non-null bean, so an early
                    // tap does nothing.
                    if (shopDetailBean == null) {
                        return;
                    }
                    // A groupid of "2" opens showCommont and any other value opens the expert
                    // detail. The userid must parse as a long, or parseLong throws
                    // NumberFormatException.
                    if (shopDetailBean.getCourse_info().get(0).getGroupid().equals("2")) {
                        UIHelper.showCommont(context,
                                Long.parseLong(shopDetailBean.getCourse_info().get(0).getUserid()));
                    } else {
                        UIHelper.showExpertDetail(context,
                                Long.parseLong(shopDetailBean.getCourse_info().get(0).getUserid()));
                    }
                }
            });
        }

        @SuppressLint("SetTextI18n")
        public void setdisView(final ShopDetailBean shopDetailBean, final int position) {
            // Stored before the null check, so the click handlers always see the latest bean, even
            // a null one.
            this.shopDetailBean = shopDetailBean;
            if (shopDetailBean != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler.setLayoutManager(linearLayoutManager);
                // video_info must be non-null here, because its size is read below.
                final List<VideoInfoBean> videoInfoBeans = shopDetailBean.getVideo_info();
                mAdapter = new NewKetangShopHorizontalAdapter(context, videoInfoBeans, activity);
                // Each selected lesson requests a relative scroll of dip2px(context, 160) * i - 75
                // pixels, and several selected lessons add their scrolls together. If dip2px
                // returns 320, a selection at i = 3 scrolls 960 - 75 = 885 px. The scroll is
                // requested before the adapter is attached.
                for (int i = 0; i < videoInfoBeans.size(); i++) {
                    if (videoInfoBeans.get(i).isSelected() == true) {
                        recycler.smoothScrollBy(DensityUtil.dip2px(context, 80 * 2) * i - 75, 0);
                    }
                }
                recycler.setAdapter(mAdapter);
                // Every header text is taken from course_info entry 0.
                Title.setText(shopDetailBean.getCourse_info().get(0).getCourse_name());
                name.setText(shopDetailBean.getCourse_info().get(0).getNickname());
                // The gs and zy values are joined with no separator.
                zy.setText(shopDetailBean.getCourse_info().get(0).getGs()
                        + shopDetailBean.getCourse_info().get(0).getZy());
                // The lesson count is the number of video entries, shown as "共N节".
                course_size.setText("共" + videoInfoBeans.size() + "节");

                String course_ppt = shopDetailBean.getCourse_info().get(0).getCourse_ppt();

                // An empty or null PPT path hides the button with INVISIBLE, which keeps its space
                // in the layout, unlike GONE.
                if (TextUtils.isEmpty(course_ppt)) {
                    ll_ppt.setVisibility(View.INVISIBLE);
                } else {
                    ll_ppt.setVisibility(View.VISIBLE);

                    // The local copy is looked for at <external
                    // storage>/com.cynezo/download/<course name>.<extension>.
                    String path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                    // The extension is the text after the last dot, so "a/b.pptx" gives "pptx".
                    // With no dot, lastIndexOf returns -1 and substring(0) returns the whole path.
                    int ppt_index = course_ppt.lastIndexOf(".");
                    String lastName = course_ppt.substring(ppt_index + 1);

                    File ppt_file = new File(path + "/" + shopDetailBean.getCourse_info().get(0)
                            .getCourse_name() + "." + lastName);
                    // If the file exists, the icon switches to the "on" drawable and the label to
                    // "查看PPT"; otherwise the download icon and "下载PPT" are shown.
                    if (ppt_file.exists()) {
                        iv_down_ppt.setImageResource(R.drawable.download_on);
                        tv_down_ppt.setText("查看PPT");
                    } else {
                        iv_down_ppt.setImageResource(R.drawable.download_off);
                        tv_down_ppt.setText("下载PPT");
                    }
                }

                // Glide loads the teacher avatar URL into the round image view.
                Glide.with(context).load(shopDetailBean.getCourse_info().get(0).getAvatar()).into(CircleImageView);

                // The topic strip appears only when topic info exists and its course list is
                // non-null and non-empty; the chapter count is shown as "共N章".
                if (shopDetailBean.getTopic_info() != null && shopDetailBean.getTopic_info().getCourse_list() != null
                        && shopDetailBean.getTopic_info().getCourse_list().size() != 0) {
                    ll2.setVisibility(View.VISIBLE);
                    tv1.setText(shopDetailBean.getTopic_info().getTopic_name());
                    size_tv.setText("共" + shopDetailBean.getTopic_info().getCourse_list().size() + "章");
                    topiccourse_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                            false));
                    // The topic adapter is built from the static class_id, which holds the value
                    // set by the most recently constructed adapter.
                    NewTopicRvAdapter topicAdapter = new NewTopicRvAdapter(class_id, context, shopDetailBean
                            .getTopic_info().getCourse_list(), shopDetailBean.getTopic_info().getTopic_id(),
                            shopDetailBean);
                    topiccourse_rv.setAdapter(topicAdapter);
                    // The listener is replaced on each bind and reports the bean captured at that
                    // bind.
                    rllog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onZhuanTiClick(shopDetailBean);
                        }
                    });
                } else {
                    // GONE removes the topic block's space entirely when there is no topic.
                    ll2.setVisibility(View.GONE);
                }

            }
        }

        @Override

        public void onClick(final View view) {
            // Each branch passes the stored bean to the listener, and that bean may be null if the
            // row was bound with null.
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

    /**
     * Comment row. It shows the average score, the good/middle/bad distribution and the comment
     * list, and takes everything from the bean given to setView.
     */
    private static class ReplysViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener listener;
        private TextView countTv, point_tv, title, percentage1, percentage2, percentage3;
        private RecyclerView listView;
        KetangShopIntroBottonAdapter discussAdapter;
        private Context context;
        private ShopDetailBean shopDetailBean;
        SimpleRatingBar ratingBar;
        private RelativeLayout rlHeader;
        private ProgressBar customProgressBar1, customProgressBar2, customProgressBar3;
        private int position;
        private LinearLayout three_ll;
        NewKetangpastActivity activity;

        public ReplysViewHolder(View view, OnItemClickListener listener, NewKetangpastActivity activity) {
            super(view);
            listView = (RecyclerView) view.findViewById(R.id.discuss_listview);
            rlHeader = (RelativeLayout) view.findViewById(R.id.rl_header);
            ratingBar = (SimpleRatingBar) view.findViewById(R.id.discuss_itemr);
            countTv = (TextView) view.findViewById(R.id.discuss_count);
            point_tv = (TextView) view.findViewById(R.id.point_tv);
            customProgressBar1 = (ProgressBar) view.findViewById(R.id.customProgressBar1);
            customProgressBar2 = (ProgressBar) view.findViewById(R.id.customProgressBar2);
            customProgressBar3 = (ProgressBar) view.findViewById(R.id.customProgressBar3);
            percentage1 = (TextView) view.findViewById(R.id.percentage1);
            percentage2 = (TextView) view.findViewById(R.id.percentage2);
            percentage3 = (TextView) view.findViewById(R.id.percentage3);
            three_ll = (LinearLayout) view.findViewById(R.id.three_ll);
            title = (TextView) view.findViewById(R.id.title);
            this.listener = listener;
            this.activity = activity;
        }

        public void setView(final Context context, final ShopDetailBean shopDetailBean, int position) {
            this.position = position;
            this.context = context;
            this.shopDetailBean = shopDetailBean;
            // With a null bean, the views keep whatever state they were inflated with.
            if (shopDetailBean != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                listView.setLayoutManager(linearLayoutManager);
                // Nested scrolling is turned off so the comment list does not handle its own
                // nested scroll inside the outer list.
                listView.setNestedScrollingEnabled(false);

                discussAdapter = new KetangShopIntroBottonAdapter(context, shopDetailBean, shopDetailBean
                        .getComment(), shopDetailBean.getCourse_info().get(0).getCourse_name());
                listView.setAdapter(discussAdapter);
                // The average is turned into text and parsed back as a float, so its string form
                // must be numeric; for example, 4.5 becomes a rating of 4.5f.
                ratingBar.setRating(Float.parseFloat(String.valueOf(shopDetailBean.getCourse_info().get(0)
                        .getComment_avg())));
                discussAdapter.notifyDataSetChanged();
                // Score details are shown only when the activity's vipType is -1. Any other value
                // hides the score, the distribution bars and the header, and blanks the count.
                if (activity.vipType == -1) {
                    // comment_num is compared as the string "0". Any other value shows "N个评价" and
                    // reveals the score and bars; "0" hides them and shows "暂无评价".
                    if (!shopDetailBean.getCourse_info().get(0).getComment_num().equals("0")) {
                        countTv.setText(shopDetailBean.getCourse_info().get(0).getComment_num() + "个评价");
                        point_tv.setVisibility(View.VISIBLE);
                        three_ll.setVisibility(View.VISIBLE);
                    } else {
                        point_tv.setVisibility(View.GONE);
                        three_ll.setVisibility(View.GONE);
                        countTv.setText("暂无评价");
                    }
                    // The score, bars and percentages below are filled even when the "0" branch
                    // has hidden them.
                    point_tv.setText("" + shopDetailBean.getCourse_info().get(0).getComment_avg());

                    // good, middle and bad are fractions scaled by 100 and truncated by the int
                    // cast; 0.678 gives 67. Because of truncation, 0.335, 0.335 and 0.33 show 33 +
                    // 33 + 33 = 99.
                    customProgressBar1.setProgress((int) (shopDetailBean.getCourse_info().get(0).getGood() * 100));
                    customProgressBar2.setProgress(
                            (int) (shopDetailBean.getCourse_info().get(0).getMiddle() * 100));
                    customProgressBar3.setProgress(
                            (int) (shopDetailBean.getCourse_info().get(0).getBad() * 100));
                    percentage1.
                            setText((int) (shopDetailBean.getCourse_info().get(0).getGood() * 100)+"%");
                    percentage2.setText((int) (shopDetailBean.getCourse_info().get(0).getMiddle() * 100)+"%");
                    percentage3.setText((int) (shopDetailBean.getCourse_info().get(0).getBad() * 100)+"%");
                } else {
                    point_tv.setVisibility(View.GONE);
                    three_ll.setVisibility(View.GONE);
                    rlHeader.setVisibility(View.GONE);
                    countTv.setText("");
                }
            }
        }

        @Override
        public void onClick(final View view) {
            view.getId();
        }
    }

    /**
     * Header callbacks, each given the bean the header holder held when it was tapped.
     */
    public interface OnItemClickListener {
        void onClickPPt(ShopDetailBean shopDetailBean);

        void ondetailsclick(ShopDetailBean shopDetailBean);

        void onZhuanTiClick(ShopDetailBean shopDetailBean);

        void onunitclick(ShopDetailBean shopDetailBean);
    }
}
