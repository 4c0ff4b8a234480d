/*
 * Renders one DiscussNowBean as a single-row RecyclerView list. The row is inflated from
 * all_user_item, and its holder passes the same bean to a head view and a foot view. All other
 * rendering and click handling happens inside those two views.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.DiscussNowBean;
import com.cynezo.app.advance.ui.AllUserFootView;
import com.cynezo.app.advance.ui.AllUserHeadView;

/**
 * Description:全体用户界面的adapter
 */
public class AllUserAdapter extends RecyclerView.Adapter  {


    Context context;
    DiscussNowBean bean;
    public AllUserAdapter(Context context, DiscussNowBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * Every call inflates the same layout, whatever viewType is.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.all_user_item,parent,false);
        AllUserHeadHolderView holdview = new AllUserHeadHolderView(view);
        return holdview;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  AllUserHeadHolderView){
            ((AllUserHeadHolderView)holder).setDataList();
        }

    }

    @Override
    public int getItemCount() {
        // Exactly one row, so the bean is rendered once, at position 0.
        return 1;
    }


    public final class  AllUserHeadHolderView extends RecyclerView.ViewHolder{

        @Bind(R.id.advance_header)
        AllUserHeadView advanceHeader;
        @Bind(R.id.advance_bottom)
        AllUserFootView advanceBottom;
        public AllUserHeadHolderView(View itemView) {
            super(itemView);
            // Fills advanceHeader and advanceBottom; setDataList relies on this having run.
            ButterKnife.bind(this,itemView);
        }

        public void  setDataList(){
            // Reads the adapter's bean field at bind time, so both views get whatever bean that
            // field holds when the row is bound.
            advanceHeader.setLayoutData(bean);
            advanceBottom.setLayoutData(bean);
        }
    }
}
