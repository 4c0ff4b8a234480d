/*
 * Feeds a vertical RecyclerView with one header row followed by one row per entry of liveJc.
 * DiscussViewHolder binds the header. It shows a rotating banner of current live sessions, a
 * single upcoming-preview panel, or a total-count panel, and under that it rebuilds a horizontal
 * list of past sessions. ReplyViewHolder binds each later row: a tap opens LiveHtmlActivity with
 * that entry's details, and taps on the collect control and the header's see-all controls are
 * handed back through OnItemClickListener. The list setters replace the backing lists, and all of
 * them except setLiveIng refresh the whole list. message_number is static, so every adapter
 * instance shares it, and the static header holder reads it directly.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.bean.LiveBean;
import com.cynezo.app.newclassrooms.viewpager.Viewpagers;
import com.cynezo.app.ui.LiveHtmlActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.LouTimeUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveAdapter extends RecyclerView.Adapter {
    /**
     * Static, so a value set through any adapter instance is seen by all of them; the header's
     * count label and the horizontal adapter both read it when the header is bound.
     */
    private static String message_number;
    private Context context;
    private final OnItemClickListener listener;
    private int typecolor;
    /**
     * These empty defaults are replaced by whatever the constructor receives, which may be null;
     * only a null liveJc is guarded, in getItemCount.
     */
    private List<LiveBean.LiveIngBean> liveIng = new ArrayList<>();
    private List<LiveBean.PastLiveBean> pastLive = new ArrayList<>();
    private List<LiveBean.LiveJcBean> liveJc = new ArrayList<>();
    private List<LiveBean.LivePreviewBean> prieview = new ArrayList<>();

    /**
     * Keeps the caller's list references rather than copies, so changes the caller makes to those
     * lists later show up on the next bind or refresh.
     */
    public LiveAdapter(Context context, List<LiveBean.LiveIngBean> liveIng, List<LiveBean.PastLiveBean> pastLive, List<LiveBean.LiveJcBean> liveJc, List<LiveBean.LivePreviewBean> prieview, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.liveIng = liveIng;
        this.pastLive = pastLive;
        this.liveJc = liveJc;
        this.prieview = prieview;
    }

    /**
     * Replaces the row data and redraws everything; the item count becomes the new size plus one
     * for the header.
     */
    public void setLiveJc(List<LiveBean.LiveJcBean> liveJc) {
        this.liveJc = liveJc;
        notifyDataSetChanged();
    }

    /**
     * The header holder passes this list to a new horizontal adapter on every bind, so the refresh
     * here rebuilds that strip too.
     */
    public void setPastLive(List<LiveBean.PastLiveBean> pastLive) {
        this.pastLive = pastLive;
        notifyDataSetChanged();
    }

    public void setPrieview(List<LiveBean.LivePreviewBean> prieview) {
        this.prieview = prieview;

        notifyDataSetChanged();

    }


    /**
     * Writes the shared static field through the instance and redraws, so the header's count label
     * and the horizontal adapter pick up the new value.
     */
    public void setMessage_number(String message_number) {
        this.message_number = message_number;
notifyDataSetChanged();
    }

    /**
     * Unlike the other setters it does not call notifyDataSetChanged, so the header keeps its
     * current banner until something else causes a rebind.
     */
    public void setLiveIng(List<LiveBean.LiveIngBean> liveIng) {
        this.liveIng = liveIng;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two ordinals below; getItemViewType only
        // ever returns those two.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_live_top, parent, false);
            holder = new DiscussViewHolder(view, listener, context);
        } else if (viewType == ITEM_TYPE.ITEM2.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_live_bottom, parent, false);
            holder = new ReplyViewHolder(view, listener);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and every other position is a liveJc row.
        if (position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast is safe because onCreateViewHolder builds the holder type that matches the same
        // getItemViewType result.
        if (getItemViewType(position) == ITEM_TYPE.ITEM1.ordinal()) {
            DiscussViewHolder discussViewHolder = (DiscussViewHolder) holder;
            // position is always 0 here, and the header uses it as the index into the preview
            // list.
            discussViewHolder.setdisView(liveIng, pastLive,prieview,position);
        } else {
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            // Subtracts one to skip the header. For example, adapter position 3 binds liveJc index
            // 2.
            replyViewHolder.setView(context, liveJc, position-1);
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so a liveJc of size 4 gives 5 rows. A null liveJc gives 0,
        // and then the header is not shown either.
        return (liveJc != null ? liveJc.size() + 1 : 0);
    }

    public void refreshDataList(int position) {

    }

    /**
     * 点击回调接口
     */
    public interface OnItemClickListener {
        /**
         * Fired only from the content_button case of the header's click handler.
         */
        void onConClick();

        /**
         * Fired only from the liner_item case of the header's click handler.
         */
        void onMembeClick();

        /**
         * Receives the whole row list plus an index that already has the header offset removed, so
         * the receiver can read liveJcBeans.get(position) directly.
         */
        void onCollectLinClick(List<LiveBean.LiveJcBean> liveJcBeans, int position);
        /**
         * Shared by the header's live_labtn and yugaolookall buttons and by the total-count label.
         */
        void onTopClick();
    }

    /**
     * Used through ordinal(): ITEM1 is 0 for the header and ITEM2 is 1 for a row.
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }

    private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RecyclerView recycler;
        Viewpagers viewpagers;
        RelativeLayout liveLabtn;
        RelativeLayout zzzbrl;
        OnItemClickListener listener;
        private LiveHorizontalAdapter mAdapter;
        private List<LiveBean.LiveIngBean> liveIng = new ArrayList<>();
        private List<LiveBean.PastLiveBean> pastLive = new ArrayList<>();
        TextView yugaotitle ,yugaoriqitv,tvallnumber;;
        LinearLayout bgll,yugaojijiangkaishi,live_labtn2;
        RelativeLayout yugaolookall;
        /**
         * Set to 0 when there are current live sessions and 1 when there are none, then passed to
         * the horizontal adapter through setType.
         */
        private int typecolor;

        Context context;


        /**
         * Only live_labtn gets this holder as its click listener here. yugaolookall gets it later
         * in setdisView, and only in the no-preview branch.
         */
        public DiscussViewHolder(View itemView, OnItemClickListener listener, Context context) {
            super(itemView);
            this.context = context;
            viewpagers = (Viewpagers) itemView.findViewById(R.id.live_viewpager);
            liveLabtn = (RelativeLayout) itemView.findViewById(R.id.live_labtn);
            recycler = (RecyclerView) itemView.findViewById(R.id.live_horizontal);
            zzzbrl = (RelativeLayout) itemView.findViewById(R.id.zzzbrl);
            liveLabtn.setOnClickListener(this);
            live_labtn2 = (LinearLayout) itemView.findViewById(R.id.live_labtn2);
            yugaotitle = (TextView) itemView.findViewById(R.id.yugaotitle);
            yugaoriqitv = (TextView) itemView.findViewById(R.id.yugaoriqitv);
            bgll = (LinearLayout) itemView.findViewById(R.id.bgll);
            yugaojijiangkaishi = (LinearLayout) itemView.findViewById(R.id.yugaojijiangkaishi);

            yugaolookall = (RelativeLayout) itemView.findViewById(R.id.yugaolookall);

            tvallnumber = (TextView) itemView.findViewById(R.id.tvallnumber);
            this.listener = listener;
        }

        /**
         * Picks one of three header layouts. With live sessions it shows the banner. With no live
         * sessions but at least one preview it shows the preview panel. With neither it shows the
         * total-count panel. Each branch sets the visibility of every panel it touches, so a
         * rebind that switches branches hides the panels the earlier layout showed.
         */
        public void setdisView(List<LiveBean.LiveIngBean> liveIng, List<LiveBean.PastLiveBean> pastLive, final List<LiveBean.LivePreviewBean> previewBeans, final int position) {
            this.liveIng = liveIng;
            this.pastLive = pastLive;
            if (liveIng == null || liveIng.size() == 0) {
                typecolor=1;
                // previewBeans must not be null here, because size() is called on it without a
                // check.
                if (previewBeans.size()>0) {
                    bgll.setBackgroundResource(R.drawable.lectureroom_bgp);
                    viewpagers.setVisibility(View.GONE);
                    zzzbrl.setVisibility(View.GONE);
                    liveLabtn.setVisibility(View.GONE);
                    live_labtn2.setVisibility(View.VISIBLE);
                    yugaojijiangkaishi.setVisibility(View.VISIBLE);
                    yugaolookall.setVisibility(View.GONE);
                    // position is 0 for the header, so this listener opens the first preview, the
                    // same one whose title and date are filled in just below.
                    yugaojijiangkaishi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZhuGeUtil.getmInstance().addEvent("查看大讲堂预告", "大讲堂标题", previewBeans.get(position).getTitle());
                            Intent intent = new Intent(context, LiveHtmlActivity.class);
                            intent.putExtra("url", previewBeans.get(position).getUrl());
                            intent.putExtra("isFirst", "yes");
                            intent.putExtra("islive", "0");
                            intent.putExtra("id", previewBeans.get(position).getLive_id());
                            intent.putExtra("reglink", previewBeans.get(position).getReg_link());
                            intent.putExtra("Thumb", previewBeans.get(position).getThumb());
                            intent.putExtra("title", previewBeans.get(position).getTitle());
                            // Any value other than the exact string "0" counts as collected; no
                            // trimming is done here.
                            if (previewBeans.get(position).getIs_collect().equals("0")) {
                                intent.putExtra("is_mark", false);
                            } else {
                                intent.putExtra("is_mark", true);
                            }
                            intent.putExtra("listppt", (Serializable) previewBeans.get(position).getPpt());
                            intent.putExtra("wherefrom", "大讲堂");
                            intent.putExtra("wherefromposition", "" + position);
                            // Lets startActivity work even when context is not an Activity, since
                            // the adapter only holds a plain Context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                    yugaotitle.setText(previewBeans.get(0).getTitle());
                    // inputtime is in seconds and is scaled to milliseconds. For example,
                    // "1500000000" becomes 1500000000000. A non-numeric string makes the Long
                    // constructor throw NumberFormatException.
                    Long gensutime = new Long(previewBeans.get(0).getInputtime()) * 1000;

                    // The text is built from LouTimeUtil results: one from the millisecond value,
                    // then a bracketed pair made from the raw seconds value and a second
                    // millisecond formatting.
                    yugaoriqitv.setText(LouTimeUtil.getTime1("" + gensutime) + " ("+LouTimeUtil.todyiszhouji(previewBeans.get(0).getInputtime())+" " + LouTimeUtil.getTime2("" + gensutime) + ")");
                } else {
                    bgll.setBackgroundResource(R.drawable.lectureroom_bgp);
                    viewpagers.setVisibility(View.GONE);
                    zzzbrl.setVisibility(View.GONE);
                    liveLabtn.setVisibility(View.GONE);
                    live_labtn2.setVisibility(View.VISIBLE);

                    yugaojijiangkaishi.setVisibility(View.GONE);
                    yugaolookall.setVisibility(View.VISIBLE);
                    // Routes taps on this panel to onClick below, which calls onTopClick.
                    yugaolookall.setOnClickListener(this);

                    // Reads the static message_number, so it shows whatever was last set on any
                    // adapter instance, or the text null if it was never set.
                    tvallnumber.setText("共" + message_number + "期");
                    tvallnumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onTopClick();
                            }
                        }
                    });
                }

            } else {
                typecolor=0;
                bgll.setBackgroundResource(R.drawable.dajiangtangbg);
                zzzbrl.setVisibility(View.VISIBLE);
                viewpagers.setVisibility(View.VISIBLE);
                live_labtn2.setVisibility(View.GONE);
                yugaojijiangkaishi.setVisibility(View.GONE);
                yugaolookall.setVisibility(View.GONE);
                // Called before new data and a fresh startPlay, so each bind restarts the banner
                // on the current list.
                viewpagers.destory();
                // Sized to the number of live sessions. Its entries are left null here, and the
                // session beans themselves go in through setDataList.
                String[] urls = new String[liveIng.size()];
                viewpagers.setImageUrls(urls);
                viewpagers.setDataList(liveIng);
                viewpagers.startPlay();
                liveLabtn.setVisibility(View.VISIBLE);

            }

            // A new horizontal layout manager and adapter are made on every header bind, so the
            // past-session strip always reflects the pastLive passed in.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler.setLayoutManager(linearLayoutManager);
            mAdapter = new LiveHorizontalAdapter(context, pastLive);
            mAdapter.setMessage_number(message_number);
            recycler.setAdapter(mAdapter);
            // Called after setAdapter, so the colour type reaches an adapter that is already
            // attached.
            mAdapter.setType(typecolor);





        }


        @Override
        public void onClick(View v) {
            // live_labtn and yugaolookall both lead to onTopClick. Each case checks the listener
            // for null before calling it.
            switch (v.getId()) {
                case R.id.live_labtn:
                    if (listener != null) {
                        listener.onTopClick();

                    }
                    break;
                case R.id.liner_item:
                    if (listener != null) {
                        listener.onMembeClick();
                    }
                    break;
                case R.id.yugaolookall:
                    if (listener != null) {
                        listener.onTopClick();
                    }
                    break;
                case R.id.content_button:
                    if (listener != null) {
                        listener.onConClick();
                    }
                    break;
            }
        }
    }


    /**
     * Holds the list and index from its latest setView call, so a click always acts on the entry
     * this recycled view currently shows.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener {
        private ImageView liveImg, imgCollect;
        private Context context;
        private List<LiveBean.LiveJcBean> liveJc;
        private OnItemClickListener listener;
        private TextView liveTitle, liveStatic, liveTime, liveCount, textCollect, liveCtitle;
        private RelativeLayout relativeCollect;
        private LinearLayout ivll,liveLinear;
        private int position;


        public ReplyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            liveLinear = (LinearLayout) itemView.findViewById(R.id.live_linear);
            liveImg = (ImageView) itemView.findViewById(R.id.live_img);
            liveTitle = (TextView) itemView.findViewById(R.id.live_title);
            liveStatic = (TextView) itemView.findViewById(R.id.live_static);
            liveTime = (TextView) itemView.findViewById(R.id.live_time);
            liveCount = (TextView) itemView.findViewById(R.id.live_count);
            textCollect = (TextView) itemView.findViewById(R.id.text_collect);
            liveCtitle = (TextView) itemView.findViewById(R.id.live_ctitle);
            imgCollect = (ImageView) itemView.findViewById(R.id.img_collect);
            relativeCollect = (RelativeLayout) itemView.findViewById(R.id.relative_collect);
            // Both click targets share one handler, which tells them apart by view id.
            liveLinear.setOnClickListener(this);
            relativeCollect.setOnClickListener(this);
            this.listener = listener;
            ivll = (LinearLayout) itemView.findViewById(R.id.ivll);
        }



        /**
         * Must run before any click, because context, liveJc and position are only assigned here.
         */
        public void setView(Context context, List<LiveBean.LiveJcBean> liveJc, int position) {
            this.position = position;
            this.context = context;
            this.liveJc = liveJc;

            ImageLoaderUtil.SetImaForNetCrilThreeTop2(liveJc.get(position).getThumb(), liveImg);
            liveTitle.setText(liveJc.get(position).getTitle());
            // Pattern prints a four-digit year, a space, then month/day in the device's default
            // time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy MM/dd");
            // inputtime is seconds since the epoch, scaled by 1000 because Date takes
            // milliseconds.
            Long gensutime = new Long(liveJc.get(position).getInputtime()) * 1000;


            String timed = format.format(new Date(gensutime));
            liveTime.setText(timed);
            liveCtitle.setText(liveJc.get(position).getTypeid());
            liveCount.setText(liveJc.get(position).getListen_num() + " ");
            // Status "0" and "1" hide the listener count and only "2" shows it. Any other value
            // leaves the label text and count visibility from this holder's previous binding.
            switch (liveJc.get(position).getLive_status()) {
                case "0":
                    liveStatic.setText("直播预告");
                    liveCount.setVisibility(View.GONE);
                    break;
                case "1":
                    liveStatic.setText("正在直播");
                    liveCount.setVisibility(View.GONE);
                    break;
                case "2":
                    liveStatic.setText("往期回顾");
                    liveCount.setVisibility(View.VISIBLE);
                    break;
            }

            // Trimmed before comparing, so " 0" also counts as not collected. The click handler
            // below compares without trimming.
            if (liveJc.get(position).getIs_collect().trim().equals("0")) {
                imgCollect.setImageResource(R.drawable.ico_collect_off);
            } else {//已收藏
                imgCollect.setImageResource(R.drawable.ico_collect_on);
            }
            // A count of "0" shows the collect label instead of a number.
            if (!liveJc.get(position).getCollect_num().trim().equals("0")) {
                textCollect.setText(liveJc.get(position).getCollect_num());
            } else {
                textCollect.setText("收藏");
            }


        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.live_linear:
                    // For any status other than "0", the live id is sent through CyneZoApi.Lives.
                    // Both response callbacks are empty, so the result has no effect on the screen
                    // that opens.
                    if (!liveJc.get(position).getLive_status().equals("0")) {
                        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                            }
                        };
                        CyneZoApi.Lives(liveJc.get(position).getLive_id(), textHttpResponseHandler);
                    }
                    Intent intent = new Intent(context, LiveHtmlActivity.class);

                    // Maps status to the islive extra: "0" stays "0", "2" becomes "2", and any
                    // other status becomes "1". Only status "2" also gets a url extra, built from
                    // the live id.
                    if (!liveJc.get(position).getLive_status().equals("2")) {
                        if (liveJc.get(position).getLive_status().equals("0")) {
                            intent.putExtra("islive", "0");
                        } else {
                            intent.putExtra("islive", "1");
                        }
                    } else {
                        intent.putExtra("islive", "2");
                        intent.putExtra("url", "http://www.live-portal.example/live/" + liveJc.get(position).getLive_id() + ".html?");
                    }
                    intent.putExtra("isFirst", "yes");
                    intent.putExtra("id", liveJc.get(position).getLive_id());
                    intent.putExtra("reglink", liveJc.get(position).getReg_link());
                    intent.putExtra("Thumb", liveJc.get(position).getThumb());
                    intent.putExtra("title", liveJc.get(position).getTitle());
                    intent.putExtra("description", liveJc.get(position).getDescription());
                    if (liveJc.get(position).getIs_collect().equals("0")) {
                        intent.putExtra("is_mark", false);
                    } else {
                        intent.putExtra("is_mark", true);
                    }
                    intent.putExtra("listppt", liveJc.get(position).getPpt());
                    // Needed because context is a plain Context, which may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("wherefrom", "list2");
                    intent.putExtra("wherefromposition", "" + position);
                    context.startActivity(intent);
                    // The event map holds the time and title, plus a type label only when the
                    // status is 0, 1 or 2. Other statuses are sent without that key.
                    Map<String, String> mapssss = new HashMap<String, String>();
                    mapssss.put("直播时间", StringUtils.convertTimeNoYEARStyleHas(liveJc.get(position).getInputtime()));
                    mapssss.put("直播标题", liveJc.get(position).getTitle());
                    switch (liveJc.get(position).getLive_status()) {
                        case "0":
                            mapssss.put("直播类型", "预告");
                            break;
                        case "1":
                            mapssss.put("直播类型", "直播");
                            break;
                        case "2":
                            mapssss.put("直播类型", "往期");
                            break;
                    }
                    ZhuGeUtil.getmInstance().addEvent("进入直播详情页", mapssss);
                    break;
                // The list and row index go to the listener, which handles the collect toggle.
                case R.id.relative_collect:
                    if (listener != null) {//点击收藏按钮
                        listener.onCollectLinClick(liveJc, position);
                    }
                    break;
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    }
}
