/*
 * Lists SearchSuppliersBena search results as supplier cards with a thumbnail, a title highlighted
 * for the search keywords and an optional description. The adapter holds the list, the keywords
 * and the listeners, and gives each VHWork the listeners when it is created. Each bind passes the
 * item, position and keywords to setView. A tap on the card reports the bound bean to
 * OnItemClickListener. The keywords are set once in the constructor, since no method here changes
 * them.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.SearchSuppliersBena;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class SearchSuppliersAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SearchSuppliersBena> list;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;
    String keywords;


    public SearchSuppliersAdapter(Context context, List list, OnItemClickListener listener,
                                  OnItemLongClickListener mLongClickListener, String keywords) {
        this.context = context;
        // The list is kept by reference, and a null list shows no rows. Elements must be
        // SearchSuppliersBena, because the raw List is read as that type when a row binds.
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.keywords = keywords;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_suppliers_view, parent, false);
        return new VHWork(view, listener, mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position, keywords);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Static, so the context arrives through setView.
     */
    public static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_need)
        LinearLayout llNeed;
        @Bind(R.id.tv_content)
        TextView tvContent;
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
            // Attached once. The listener reads bean when tapped, so a reused holder reports the
            // item bound last, and a tap before any bind passes null.
            llNeed.setOnClickListener(this);

        }

        public void setView(Context context, final SearchSuppliersBena bean, final int position, String keywords) {
            // Only the title is highlighted, and the description is shown as plain text.
            ImageLoaderUtil.SetImaForNet(bean.getThumb(),ivLogo);
            tvName.setText(StringUtils.highlight(context,keywords,bean.getTitle()));
            // TextUtils.isEmpty treats null and "" alike, so either one hides the description.
            // VISIBLE is set again in the else branch because a recycled holder may have hidden
            // the view for an earlier item.
            if(TextUtils.isEmpty(bean.getDescription())){
                tvContent.setVisibility(View.GONE);
            }else{
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(bean.getDescription());
            }
            // bean is stored after the views are filled, so if an earlier step throws, a tap still
            // reports the holder's previous item.
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // llNeed is the only view registered here, so ll_need is the only case reached.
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
