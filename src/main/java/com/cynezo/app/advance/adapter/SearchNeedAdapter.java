/*
 * Lists search results of type SearchSuppliersBena as need cards. Each card shows a title and
 * content with the search keywords highlighted, a type label, a formatted input time, an optional
 * picture grid and an optional certified badge. The adapter keeps the list, the keywords and the
 * listeners, gives the listeners to each new VHWork, and on each bind hands the holder its item,
 * position and the current keywords. Tapping the card or any grid picture reports the bound bean
 * to OnItemClickListener. setKeywords changes only what later binds highlight, and rows already on
 * screen keep their old highlight until they are bound again.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.SearchSuppliersBena;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class SearchNeedAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SearchSuppliersBena> list;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;
    String keywords;

    /**
     * The raw list is stored by reference as a list of SearchSuppliersBena with no check, so an
     * element of another type fails only when its row is bound.
     */
    public SearchNeedAdapter(Context context, List list, OnItemClickListener listener,
                             OnItemLongClickListener mLongClickListener, String keywords) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.keywords = keywords;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_need_view, parent, false);
        return new VHWork(view, listener, mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns VHWork, so this check passes for every holder this
        // adapter creates.
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position, keywords);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read it.
        return list != null ? list.size() : 0;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Static, so it gets the context through setView instead of from the adapter.
     */
    public static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.gv_iv)
        GridView gv_iv;
        @Bind(R.id.cell_logo)
        TextView cellLogo;
        @Bind(R.id.cell_time)
        TextView cellTime;
        @Bind(R.id.ll_need)
        LinearLayout llNeed;
        @Bind(R.id.cell_logo_auth)
        TextView cell_logo_auth;
        /**
         * These hold the row bound last. onClick reports bean, so a tap always refers to the item
         * most recently bound into this holder.
         */
        int position;
        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;
        SearchSuppliersBena bean;

        public VHWork(View view,
                      OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            // Attached once here, not on each bind. It reads bean at click time, so a recycled
            // holder reports its current item, and a tap before the first bind passes a null bean.
            llNeed.setOnClickListener(this);

        }

        public void setView(Context context, final SearchSuppliersBena bean, final int position, String keywords) {
            this.bean = bean;
            this.position = position;
            // Title and content both go through highlight with the same keywords. The type label
            // is shown as given and the time is formatted by convertTimeMdHm.
            tvTitle.setText(StringUtils.highlight(context, keywords, bean.getTitle()));
            cellLogo.setText(bean.getTyperstr());
            cellTime.setText(StringUtils.convertTimeMdHm(bean.getInputtime()));
            tvContent.setText(StringUtils.highlight(context, keywords, bean.getContent()));
            List<String> urls = bean.getPicturearr();
            // A null or empty picture list hides the grid. Otherwise a new SearchPictureAdapter
            // over the URLs is built on every bind, so three URLs give a visible grid backed by a
            // fresh adapter over those three.
            if (urls != null && urls.size() > 0) {
                gv_iv.setVisibility(View.VISIBLE);
                SearchPictureAdapter adapter = new SearchPictureAdapter(urls, context);
                gv_iv.setAdapter(adapter);
            }else{
                gv_iv.setVisibility(View.GONE);
            }
            // This listener ignores which picture was tapped and reports the whole bean, the same
            // as a card tap. It is set even when the grid is hidden.
            gv_iv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
            String iscmy = bean.getIs_cmy();
            // Is_cmy "1" shows the badge with the 認证需求 text, and any other value hides it. A null
            // value throws here.
            if(iscmy.equals("1")){
                cell_logo_auth.setVisibility(View.VISIBLE);
                cell_logo_auth.setText("认证需求");
            }else{
                cell_logo_auth.setVisibility(View.GONE);

            }

        }

        @Override
        public void onClick(View view) {
            // llNeed is the only view registered with this listener, so the ll_need case is the
            // only one that can fire.
            switch (view.getId()) {
                case R.id.ll_need:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {

            }
            return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SearchSuppliersBena bean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
