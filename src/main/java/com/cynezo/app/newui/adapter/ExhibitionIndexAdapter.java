/*
 * Adapter for a two-column sticky-header list of exhibition company groups. Rows of view type 2
 * show a header title, and rows of view type 1 host a horizontal list of that group's companies.
 * The last row also shows a four-column grid of partner logos. The partner list, play URL and
 * exhibition id are held here and only read when a row binds, so values set after binding reach
 * only rows bound later. On attach, the RecyclerView and each holder are handed to FullSpanUtil
 * with the value 2, the same number used for header rows.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newui.base.RecyclerViewAdapter;
import com.cynezo.app.newui.base.RecyclerViewHolder;
import com.cynezo.app.newui.base.StickyHeadEntity;
import com.cynezo.app.newui.bean.CompanyBean;
import com.cynezo.app.newui.bean.ExhibitionCompanyBean;
import com.cynezo.app.widget.stickhead.FullSpanUtil;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionIndexAdapter extends RecyclerViewAdapter<ExhibitionCompanyBean,StickyHeadEntity<ExhibitionCompanyBean>> {
    private String TAG = getClass().getSimpleName();
    /**
     * Starts as an empty list, so rows bound before setPartner get an empty partner grid.
     */
    List<CompanyBean> partner = new ArrayList<>();
    /**
     * Passed unchanged to each ExhibitionItemAdapter that setListData creates.
     */
    Object playUrl;
    String ex_id;
    public ExhibitionIndexAdapter(List<StickyHeadEntity<ExhibitionCompanyBean>> datas,String ex_id) {
        super(datas);
        this.ex_id = ex_id;
    }

    public List<CompanyBean> getPartner() {
        return partner;
    }

    /**
     * Only the reference is swapped; rows already bound keep the adapter built on the old list
     * until they are bound again.
     */
    public void setPartner(List<CompanyBean> partner) {
        this.partner = partner;
    }

    public Object getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(Object playUrl) {
        this.playUrl = playUrl;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
    super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
    }
    @Override
    public void bindData(RecyclerViewHolder holder, int viewType, int position, ExhibitionCompanyBean item) {
        // Branches on the holder's own view type, which getItemLayoutId maps to a layout: 1 is a
        // company row, 2 is a header row.
        switch (holder.getItemViewType()){
            case 1:


                LinearLayout llPartner = (LinearLayout)holder.getView(R.id.ll_partner );
                RecyclerView  recyclerview_partner1 = (RecyclerView)holder.getView(R.id.recyclerview_partner);
                // the partner logos are only shown under the last item
                if(position == getData().size()-1){
                    recyclerview_partner1.setVisibility(View.VISIBLE);
                    llPartner.setVisibility(View.VISIBLE);
                }else{
                    // Set on every bind because holders are recycled; a holder that last showed
                    // the final row would otherwise keep the partner views visible.
                    recyclerview_partner1.setVisibility(View.GONE);
                    llPartner.setVisibility(View.GONE);
                }
                Context context  = holder.itemView.getContext();
                RecyclerView  recyclerview = (RecyclerView)holder.getView(R.id.recyclerview);
                 // A new layout manager and PartnerLogoAdapter are built on every bind, even when
                 // the grid is hidden.
                 recyclerview_partner1.setLayoutManager(new GridLayoutManager(context,4));
                PartnerLogoAdapter madapter2 = new PartnerLogoAdapter(partner,context);
                recyclerview_partner1.setAdapter(madapter2);
                // A new ButterKnife holder is made on each bind; setListData works on the
                // RecyclerView passed in, not on the holder's bound field.
                ViewHolder viewHolder = new ViewHolder(holder.itemView);
                viewHolder.setListData(context,recyclerview,item);


                break;
            case 2:
                // Header rows take their text from the entry's sticky head name.
                String title = item.getStickyHeadName();
                holder.setText(R.id.tv_stick_title,title);
                break;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType){
            case 1:
                return R.layout.item_stock_data;
            case 2:
                return R.layout.item_stock_sticky_head;
        }
        // Any view type other than 1 or 2 gets layout id 0.
        return 0;
    }

    /**
     * Non-static inner class so setListData can read the outer adapter's playUrl and ex_id.
     */
    class ViewHolder {
        @Bind(R.id.recyclerview)
        RecyclerView recyclerview;
        ViewHolder(View view) {
            ButterKnife.bind( this, view);
        }

        private void setListData(Context context, RecyclerView recyclerView,ExhibitionCompanyBean companyBean) {
            LinearLayoutManager layoutManager= new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // Each company row gets its own adapter over that group's company list, carrying the
            // exhibition id for the detail screen.
            ExhibitionItemAdapter madapter = new ExhibitionItemAdapter(companyBean.getCompany(),context,playUrl,ex_id);
            recyclerView.setAdapter(madapter);

        }
    }
}
