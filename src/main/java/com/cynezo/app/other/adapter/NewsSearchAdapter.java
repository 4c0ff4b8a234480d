/*
 * Shows search results in one list whose first row is a header block of activity results and whose
 * later rows are each one info item. Row 0 is bound by ReplyViewHolder, which puts the activity
 * list into a nested RecyclerView run by NewSearAdapter. Row n (n ≥ 1) is bound by VHWork to info
 * element n - 1. Both holders share the search text, used when highlighting, and one
 * OnItemClickListener that receives info taps and the "view all" tap.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.bean.ZixunSearchBean;
import com.cynezo.app.newclassrooms.adapter.NewSearAdapter;
import com.cynezo.app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsSearchAdapter extends RecyclerView.Adapter{

    private static final String TAG = "NewsSearchAdapter";

    /**
     * These empty lists are replaced by the constructor's arguments, so either field may end up
     * null if a caller passes null.
     */
    private List<ZixunSearchBean.ActivityBean> activity = new ArrayList<>();
    private List<ZixunSearchBean.InfoBean> info = new ArrayList<>();
    private final OnItemClickListener listener;

    /**
     * The enum ordinals serve as the view-type ints: ITEM1 (0) is the header and ITEM2 (1) is an
     * info row.
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }


    private Context context;
    private String text;

    public NewsSearchAdapter(Context context, List<ZixunSearchBean.InfoBean> infolist,List<ZixunSearchBean.ActivityBean> activitylist, OnItemClickListener listener, String text) {
        this.context = context;
        this.info = infolist;
        this.activity= activitylist;
        this.listener = listener;
        this.text = text;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewParent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.newsearch_top, viewParent, false);
            holder = new ReplyViewHolder(emptyView, listener,context);
        } else {
            View paperView = LayoutInflater.from(context).inflate(R.layout.cell_news_search, viewParent, false);
            holder = new VHWork(paperView, listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header takes row 0, so info rows are shifted by one: position 1 binds info.get(0)
        // and position 5 binds info.get(4).
        if (getItemViewType(position) == ITEM_TYPE.ITEM1.ordinal()) {
            ((ReplyViewHolder) viewHolder).setView(context,activity, text);
        } else {
            ((VHWork) viewHolder).setView(context, info, position - 1, text);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header. Every other position is an info row.
        if (position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header. For example, 5 info items give 6 rows and an empty list
        // gives 1 row. A null info list gives 0 rows, so the header disappears too.
        return info != null ? info.size() + 1 : 0;
    }

    /**
     * Holds one info row. The title and date both forward a tap to the listener with the whole
     * list and this row's index.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final TextView title;
        private final TextView date;
        List<ZixunSearchBean.InfoBean> info;
        private int position;
        private String text;
        OnItemClickListener listener;

        public VHWork(View itemView, OnItemClickListener listener) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.news_title);
            date = (TextView) itemView.findViewById(R.id.news_date);
            title.setOnClickListener(this);
            date.setOnClickListener(this);
            this.listener = listener;

        }

        /**
         * The position is already an index into infolist because the adapter subtracted the header
         * row. The text must be non-null, since it is upper-cased below.
         */
        public void setView(Context context, List<ZixunSearchBean.InfoBean> infolist, int position, String text) {
            this.info = infolist;
            this.position = position;
            List<ZixunSearchBean.InfoBean> infos =infolist;
            String titles = infos.get(position).getTitle();
            // The search text is upper-cased before StringUtils.highlight receives it with the
            // title, and that method's result is what the title view shows.
            title.setText(StringUtils.highlight(context,text.toUpperCase(),titles));

            // input time is in seconds
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
            // This multiplies seconds by 1000 to get the milliseconds that Date expects. For
            // example, 86400 becomes 86,400,000 ms, which is one day after the epoch and shows as
            // "01/02" in UTC. The formatter uses the device's default time zone.
            Long dates =new Long(infos.get(position).getInputtime())*1000L;
            String data = simpleDateFormat.format(new Date(dates));
            date.setText(data);


        }


        @Override
        public void onClick(View v) {
            // Both ids fall through to the same action, so a tap on either view reports the same
            // row.
            switch (v.getId()){
                case R.id.news_title:
                case R.id.news_date:
                    if (listener!=null){
                        listener.onItemClick(info,position);

                    }
                    break;
            }


        }
    }

    /**
     * Holds the header row. It shows the activity results in a nested vertical list and reports
     * "view all" taps to the shared listener.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,AdapterView.OnItemClickListener{
        private LinearLayout titleActivity;
        private LinearLayout wenzhang;
        private RecyclerView listviewtop;
        private LinearLayout hint;
        private LinearLayout viewAll;
        private NewSearAdapter adapter;
        private OnItemClickListener listener;
        private List<ZixunSearchBean.ActivityBean> activity;
        private Context context;
        private String text;


        public ReplyViewHolder(View itemView, OnItemClickListener listener, Context context) {
            super(itemView);
            this.context = context;
            titleActivity = (LinearLayout) itemView.findViewById(R.id.title_activity);
            wenzhang = (LinearLayout) itemView.findViewById(R.id.wenzhang);
            listviewtop = (RecyclerView) itemView.findViewById(R.id.listviewtop);
            listviewtop.setLayoutManager(new LinearLayoutManager(context));
            hint = (LinearLayout) itemView.findViewById(R.id.hint);
            viewAll = (LinearLayout) itemView.findViewById(R.id.view_all);
            viewAll.setOnClickListener(this);
            this.listener = listener;
        }


        /**
         * The header sections appear only when the activity list is non-empty. "View all" appears
         * only for more than 3 entries, so 3 entries hide it and 4 show it. Each bind builds a new
         * NewSearAdapter.
         */
        public void setView(Context context, List<ZixunSearchBean.ActivityBean> activitys, String text) {

            this.activity = activitys;
            this.context = context;
            this.text = text;
            if(activitys!=null &&activitys.size()>0){
                if(activitys.size()>3){
                    viewAll.setVisibility(View.VISIBLE);
                }else {
                    viewAll.setVisibility(View.GONE);
                }
                listviewtop.setVisibility(View.VISIBLE);
                titleActivity.setVisibility(View.VISIBLE);
                hint.setVisibility(View.VISIBLE);
                wenzhang.setVisibility(View.VISIBLE);
                adapter = new NewSearAdapter(context, activitys,false,text);
                listviewtop.setAdapter(adapter);}
            else {
                listviewtop.setVisibility(View.GONE);
                titleActivity.setVisibility(View.GONE);
                hint.setVisibility(View.GONE);
                viewAll.setVisibility(View.GONE);
                wenzhang.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.view_all:
                    if(listener!=null){
                        // "View all" carries no data, so the listener has to know the full
                        // activity list by itself.
                        listener.onAllClick();
                    }
                    break;
            }

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }


    }

    /**
     * Receives the info list together with an index into it, rather than the single item, plus a
     * separate callback for "view all".
     */
    public interface OnItemClickListener {
        void onItemClick(List<ZixunSearchBean.InfoBean> info, int position);
        void onAllClick();
    }
}
