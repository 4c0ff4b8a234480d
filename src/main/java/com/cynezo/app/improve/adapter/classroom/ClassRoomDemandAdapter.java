/*
 * Shows a whole classroom home page as one RecyclerView item and passes its taps to a callback
 * interface. onCreateViewHolder inflates the page and fills the top trailer pager. It also wires
 * each section header, channel entry and publish button to call OnItemClickListener, most of them
 * after logging an analytics event through ZhuGeUtil; scrolling the outer NestedScrollView to its
 * bottom asks for more data. onBindViewHolder then builds a layout manager and child adapter for
 * each section from the shared ClassRoomDemandBean. The last holder created is kept in a field, so
 * getWdRv and setBean only work after the holder has been created and bound.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.adapter.BasePagerAdapterTwo;
import com.cynezo.app.improve.adapter.classroom.adapter.ClassRoomHTAdapter;
import com.cynezo.app.improve.adapter.classroom.adapter.ClassRoomJSAdapter;
import com.cynezo.app.improve.adapter.classroom.adapter.ClassRoomJZAdapter;
import com.cynezo.app.improve.adapter.classroom.adapter.ClassRoomRecordLayout;
import com.cynezo.app.improve.adapter.classroom.adapter.ClassRoomWDAdapter;
import com.cynezo.app.improve.adapter.classroom.adapter.ClassRoomZTAdapter;
import com.cynezo.app.improve.adapter.classroom.adapter.NewClassRoomHTAdapter;
import com.cynezo.app.improve.adapter.classroom.adapter.NewClassRoomJZAdapter;
import com.cynezo.app.improve.adapter.classroom.viewpager.ClassRoomTopViewpager;
import com.cynezo.app.improve.bean.classroom.ClassRoomDemandBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.newactivity.adapter.BasePagerAdapter;
import com.cynezo.app.newactivity.ui.ActivityViewpager;
import com.cynezo.app.util.ZhuGeUtil;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassRoomDemandAdapter extends RecyclerView.Adapter<ClassRoomDemandAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private OnItemClickListener click;
    /**
     * Shared by binding and by the two pager factories. The factories read this field each time
     * they build a page, so a bean set through setBean reaches pages built afterwards.
     */
    ClassRoomDemandBean bean;
    /**
     * Assigned only in onBindViewHolder, so it stays null until the first bind with a non-null
     * bean.
     */
    private ClassRoomWDAdapter wDadapters;
    private ClassRoomJZAdapter jZadapters;
    private List<ClassRoomDemandBean.RecommendBean> recommend;
    private List<ClassRoomDemandBean.MicrolectureBean> microlecture;
    private List<ClassRoomItemDataBean> answer;
    private List<ClassRoomDemandBean.ClassroomTrailerBean> classroom_trailer;
    private List<ClassRoomDemandBean.DiscussCarouselBean> discuss_carousel;
    private List<ClassRoomDemandBean.HotBean> hot;
    /**
     * Holds the most recently created holder. Because getItemCount is fixed at 1, this is the
     * page's only holder once the list has laid out.
     */
    private ViewHolder viewHolder;
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener;

    /**
     * Reads through the stored holder, so calling this before onCreateViewHolder has run throws a
     * NullPointerException.
     */
    public XRecyclerView getWdRv() {
        return viewHolder.recycelWd;

    }


    /**
     * Does no view work. bean may be null, which leaves the page unbound, and click may be null
     * because every tap handler checks it before calling.
     */
    public ClassRoomDemandAdapter(Context context, ClassRoomDemandBean bean,ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener, OnItemClickListener click) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.bean = bean;
        this.listener = listener;
        this.click = click;
    }

    /**
     * Dereferences wDadapters, so it needs a prior bind with a non-null bean. Only the answer
     * list's adapter is told to refresh; this outer adapter is not notified, so the other sections
     * are not rebuilt here.
     */
    public void setBean(ClassRoomDemandBean bean) {
        this.bean = bean;
        wDadapters.notifyDataSetChanged();
    }
    /**
     * Returns the answer list of the current bean, or null while no bean is set.
     */
    public final List<ClassRoomItemDataBean> getItems(){
        return bean != null ? bean.getAnswer()  : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.class_room_item, parent, false);
        viewHolder = new ViewHolder(view);

        ClassRoomTopViewpager viewpager = view.findViewById(R.id.discuss_viewpager);
        // With no bean, the trailer pager keeps whatever visibility the layout declares.
        if (bean != null) {

            // The trailer list must be non-null here. An empty list hides the pager, and any other
            // size shows it.
            if (bean.getClassroom_trailer().size() != 0) {
                viewpager.setVisibility(View.VISIBLE);
                // Passes an array sized to the trailer count with every entry null. For example, 3
                // trailers give a String[3] of nulls, and the items themselves come from
                // setDataList.
                viewpager.setImageUrls(new String[bean.getClassroom_trailer().size()]);
                viewpager.setDataList(bean.getClassroom_trailer());
            } else {
                viewpager.setVisibility(View.GONE);
            }
        }


        // Views are looked up here rather than in the ViewHolder constructor, so a holder built
        // any other way has all of these fields null.
        viewHolder.sv = view.findViewById(R.id.sv);
        viewHolder.recycelJs = view.findViewById(R.id.recycel_js);
        viewHolder.recycelJz = view.findViewById(R.id.recycel_jz);
        viewHolder.recycelWd = view.findViewById(R.id.recycel_wd);
        viewHolder.recycelZT = view.findViewById(R.id.recycel_yt);
        viewHolder.recycelHT = view.findViewById(R.id.recycel_ht);


        viewHolder.itemJs = view.findViewById(R.id.item_js);
        viewHolder.linearJs = view.findViewById(R.id.linear_js);
        viewHolder.itemJz = view.findViewById(R.id.item_jz);
        viewHolder.itemJzs = view.findViewById(R.id.item_jzs);
        viewHolder.linearJz = view.findViewById(R.id.linear_jz);
        viewHolder.itemWd = view.findViewById(R.id.item_wd);
        viewHolder.itemWds = view.findViewById(R.id.item_wds);
        viewHolder.linearWd = view.findViewById(R.id.linear_wd);
        viewHolder.itemYt = view.findViewById(R.id.item_yt);
        viewHolder.linearYt = view.findViewById(R.id.linear_yt);
        viewHolder.itemHt = view.findViewById(R.id.item_ht);
        viewHolder.itemHts = view.findViewById(R.id.item_hts);
        viewHolder.linearHt = view.findViewById(R.id.linear_ht);
        viewHolder.send_huati = view.findViewById(R.id.send_huati);
        viewHolder.send_tiwen = view.findViewById(R.id.send_tiwen);
        viewHolder.avpjz = view.findViewById(R.id.avpjz);
        viewHolder.avpht = view.findViewById(R.id.avpht);

        // Title taps log the "view all" event with a content type and a source type of "标题"
        // (title), then open the matching section.
        viewHolder.itemJs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("内容类型", "讲师");
                map.put("来源类型", "标题");
                ZhuGeUtil.getmInstance().addEvent("分享首页查看全部", map);
                if(click!=null){
                    click.OnclickJs();
                }}
        });
        // The only path to OnclickTopJs: this tap logs a channel-entry event for the lecturer
        // channel.
        viewHolder.linearJs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhuGeUtil.getmInstance().addEvent("分享首页进频道", "频道类型", "讲师");
                if(click!=null){
                    click.OnclickTopJs();
                }
            }
        });
        viewHolder.itemJz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("内容类型", "讲座");
                map.put("来源类型", "标题");
                ZhuGeUtil.getmInstance().addEvent("分享首页查看全部", map);
                if(click!=null){
                    click.OnclickJz();
                }
            }
        });
        // Same callback as the lecture title, but the source type "下方" marks the tap as coming
        // from below the list.
        viewHolder.itemJzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("内容类型", "讲座");
                map.put("来源类型", "下方");
                ZhuGeUtil.getmInstance().addEvent("分享首页查看全部", map);
                if(click!=null){
                    click.OnclickJz();
                }
            }
        });
        // Logs the channel type "微讲座", yet routes to the same OnclickJz as both lecture "view all"
        // views.
        viewHolder.linearJz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhuGeUtil.getmInstance().addEvent("分享首页进频道", "频道类型", "微讲座");
                if(click!=null){
                    click.OnclickJz();
                }
            }
        });
        viewHolder.itemWd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, String> map = new HashMap<>();
                map.put("内容类型", "问答");
                map.put("来源类型", "标题");
                ZhuGeUtil.getmInstance().addEvent("分享首页查看全部", map);
                if(click!=null){
                    click.OnclickWd();
                }
            }
        });
        // Unlike the matching lecture and topic views, this lower "view all" view for answers logs
        // no event.
        viewHolder.itemWds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click!=null){
                    click.OnclickWd();
                }
            }
        });
        viewHolder.linearWd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhuGeUtil.getmInstance().addEvent("分享首页进频道", "频道类型", "问答");
                if(click!=null){
                    click.OnclickWd();
                }
            }
        });
        // Both Yt views go straight to OnclickYt without logging anything.
        viewHolder.itemYt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click!=null){
                    click.OnclickYt();
                }
            }
        });
        viewHolder.linearYt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click!=null){
                    click.OnclickYt();
                }
            }
        });
        viewHolder.itemHt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("内容类型", "话题");
                map.put("来源类型", "标题");
                ZhuGeUtil.getmInstance().addEvent("分享首页查看全部", map);
                if(click!=null){
                    click.OnclickHt();
                }
            }
        });
        viewHolder.itemHts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("内容类型", "话题");
                map.put("来源类型", "下方");
                ZhuGeUtil.getmInstance().addEvent("分享首页查看全部", map);
                if(click!=null){
                    click.OnclickHt();
                }
            }
        });
        viewHolder.linearHt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhuGeUtil.getmInstance().addEvent("分享首页进频道", "频道类型", "话题");
                if(click!=null){
                    click.OnclickHt();
                }
            }
        });
        // The publish buttons call sendHT and sendWT directly, with no analytics event.
        viewHolder.send_huati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click!=null){
                    click.sendHT();
                }
            }
        });
        viewHolder.send_tiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click!=null){
                    click.sendWT();
                }
            }
        });
        // The layout may lack the scroll view; in that case loadMore is never triggered from here.
        if (viewHolder.sv != null) {
            viewHolder.sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fires only when the scroll lands exactly at the bottom. For example, with
                    // 2000 px of content in an 800 px viewport, it fires at scrollY 1200, and
                    // again each time the view comes back there. It assumes the scroll view has a
                    // child at index 0.
                    if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                        if(click!=null){
                            click.loadMore();
                        }
                    }
                }
            });
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null bean binds nothing, so the section lists keep no layout manager or adapter.
        if (bean != null) {
                // Each bind creates fresh layout managers and adapters, replacing anything an
                // earlier bind set.
                LinearLayoutManager lm = new LinearLayoutManager(context);
            lm.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recycelJs.setLayoutManager(lm);
            //不和Nestedscrollview冲突
            holder.recycelJs.setNestedScrollingEnabled(false);
            ClassRoomJSAdapter adapters = new ClassRoomJSAdapter(context, bean.getRecommend());
            holder.recycelJs.setAdapter(adapters);
            // A horizontal grid with span count 3 lays items in three rows and grows by columns.
            // For example, 7 lectures fill three columns holding 3, 3 and 1.
            GridLayoutManager gm = new GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false);
            holder.recycelJz.setLayoutManager(gm);
            jZadapters = new ClassRoomJZAdapter(context, bean.getMicrolecture());
            holder.recycelJz.setAdapter(jZadapters);
           LinearLayoutManager lm1 = new LinearLayoutManager(context);
            lm1.setSmoothScrollbarEnabled(true);
            lm1.setAutoMeasureEnabled(true);
            holder.recycelWd.setHasFixedSize(true);
            // With nested scrolling off, the answer list grows inside the NestedScrollView, and
            // that view's bottom edge, not the list's, drives loadMore.
            holder.recycelWd.setNestedScrollingEnabled(false);
            holder.recycelWd.setLayoutManager(lm1);
            wDadapters = new ClassRoomWDAdapter(context, bean.getAnswer(), listener);
            holder.recycelWd.setAdapter(wDadapters);


            // Only the footer is used; refreshing comes from outside this list.
            holder.recycelWd.setPullRefreshEnabled(false);
            final View view = View.inflate(context, R.layout.xrefreshview_footer_netschool, null);
            final ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.xrefreshview_footer_progressbar);
            final TextView footer_hint_textview = (TextView) view.findViewById(R.id.xrefreshview_footer_hint_textview);
            final TextView footer_click_textview = (TextView) view.findViewById(R.id.xrefreshview_footer_click_textview);
            // All three callbacks hide the progress bar and the click text and show only the hint
            // line, so the footer state is carried by the text alone.
            holder.recycelWd.setFootView(view, new CustomFooterViewCallBack() {
                @Override
                public void onLoadingMore(View yourFooterView) {
                    progressbar.setVisibility(View.GONE);
                    footer_hint_textview.setVisibility(View.VISIBLE);
                    footer_click_textview.setVisibility(View.GONE);
                    footer_hint_textview.setText("正在加载...");
                }

                // Completion shows the same "正在加载..." (loading) text as the loading state rather
                // than clearing it.
                @Override
                public void onLoadMoreComplete(View yourFooterView) {
                    progressbar.setVisibility(View.GONE);
                    footer_hint_textview.setVisibility(View.VISIBLE);
                    footer_click_textview.setVisibility(View.GONE);
                    footer_hint_textview.setText("正在加载...");
                }

                // The noMore argument is not read; any call sets the "没有更多数据" (no more data) text.
                @Override
                public void onSetNoMore(View yourFooterView, boolean noMore) {
                    progressbar.setVisibility(View.GONE);
                    footer_hint_textview.setVisibility(View.VISIBLE);
                    footer_click_textview.setVisibility(View.GONE);
                    footer_hint_textview.setText("没有更多数据");
                }
            });

            // Reuses the lm variable for a new horizontal manager, because a manager can serve
            // only one RecyclerView.
            lm = new LinearLayoutManager(context);
            lm.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recycelZT.setLayoutManager(lm);

            ClassRoomZTAdapter ztAdapter = new ClassRoomZTAdapter(context, bean.getDiscuss_carousel());
            holder.recycelZT.setAdapter(ztAdapter);

            // A span count of 2 here gives two rows of hot topics, filled column by column.
            gm = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
            holder.recycelHT.setLayoutManager(gm);
            ClassRoomHTAdapter htAdapter = new ClassRoomHTAdapter(context, bean.getHot());
            holder.recycelHT.setAdapter(htAdapter);//微课堂
            // The factory ignores its list argument and reads the microlecture list of the
            // adapter's current bean, handing the page index to NewClassRoomJZAdapter.
            holder.avpjz.setAdapter(new BasePagerAdapter<ClassRoomDemandBean.MicrolectureBean>(context, bean.getMicrolecture()) {


                @Override
                protected RecyclerView.Adapter getListViewAdapter(Context context, List<ClassRoomDemandBean.MicrolectureBean> list, int positin) {
                    return new NewClassRoomJZAdapter(context, ClassRoomDemandAdapter.this.bean.getMicrolecture(), positin);
                }
            });//热门话题

            // Like the lecture pager, each page reads the hot list of the current bean and passes
            // the shared inflater and page index to NewClassRoomHTAdapter.
            holder.avpht.setAdapter(new BasePagerAdapterTwo<ClassRoomDemandBean.HotBean>(context, bean.getHot()) {
                @Override
                protected RecyclerView.Adapter getListViewAdapter(Context context, List<ClassRoomDemandBean.HotBean> list, int position) {
                    return new NewClassRoomHTAdapter(ClassRoomDemandAdapter.this.mInflater, context, ClassRoomDemandAdapter.this.bean.getHot(), position);
                }
            });
        }
//onBindViewHolder
    }


    @Override
    public int getItemCount() {
        // Always one row, even with a null bean, because the whole page is a single item.
        return 1;
    }

    /**
     * Every field is filled by onCreateViewHolder, not by this class's constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycelJs, recycelJz, recycelZT, recycelHT;//讲师
        XRecyclerView recycelWd;
        RelativeLayout itemJs, itemJz, itemWd, itemYt, itemHt, send_huati, send_tiwen;//标题的跳转和发布
        NestedScrollView sv;//讲师问答滑动到低部延展数据
        LinearLayout itemHts, linearHt, linearYt, linearJz, linearWd, linearJs, itemJzs, itemWds;
        TextView TextJs, TextJz, TextWd, TextZT, TextHT;
        ActivityViewpager avpht, avpjz;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Callbacks for the section taps. Every one is called only when the listener is non-null.
     */
    public interface OnItemClickListener {
        /**
         * Called by the lecturer title tap.
         */
        void OnclickJs();

        /**
         * Called only by the lecturer channel entry.
         */
        void OnclickTopJs();

        /**
         * Called by the lecture title, the lower "view all" view and the lecture channel entry.
         */
        void OnclickJz();

        /**
         * Called by the answer title, the lower answer view and the answer channel entry.
         */
        void OnclickWd();

        /**
         * Called by both the Yt title and the Yt channel entry.
         */
        void OnclickYt();

        /**
         * Called by the topic title, the lower topic view and the topic channel entry.
         */
        void OnclickHt();

        /**
         * Called by the send_huati button.
         */
        void sendHT();

        /**
         * Called by the send_tiwen button.
         */
        void sendWT();

        /**
         * Called when the outer scroll view reaches exactly its bottom edge.
         */
        void loadMore();
    }
}
