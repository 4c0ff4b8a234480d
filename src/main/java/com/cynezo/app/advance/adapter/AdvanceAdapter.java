/*
 * Shows one DisAdvanceBean as a RecyclerView list with a single row. That row is inflated from
 * advante_item, and its holder binds a header view and a bottom view. Binding hands the same bean
 * to both views. A back click on the header view is passed on to the listener given to the
 * constructor, unless that listener is null.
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
import com.cynezo.app.advance.bean.DisAdvanceBean;
import com.cynezo.app.advance.ui.AdvanceBottoms;
import com.cynezo.app.advance.ui.AdvanceHeadView;

public class AdvanceAdapter extends RecyclerView.Adapter  {

    Context context;
    DisAdvanceBean body;
    OnHeaderViewBackClickListener onHeaderViewBackClickListener;

    /**
     * The listener may be null; the header's back-click callback then does nothing.
     */
    public AdvanceAdapter(Context context, DisAdvanceBean body, OnHeaderViewBackClickListener onHeaderViewBackClickListener) {
        this.context = context;
        this.body = body;
        this.onHeaderViewBackClickListener = onHeaderViewBackClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.advante_item,parent,false);
            AdvanceHeadHolderView advanceHeadHolderView = new AdvanceHeadHolderView(view);
        return   advanceHeadHolderView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this check always passes here.
        if(holder instanceof  AdvanceHeadHolderView){
            ((AdvanceHeadHolderView)holder).setDataList();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, so position is always 0 and the whole bean is rendered by that single
        // holder.
        return 1;
    }


    public final class AdvanceHeadHolderView extends RecyclerView.ViewHolder{

        @Bind(R.id.advance_bottom)
        AdvanceBottoms advanceBottomView;
        @Bind(R.id.advance_header)
        AdvanceHeadView advanceHeadView;
        public AdvanceHeadHolderView(View itemView) {
            super(itemView);
            // Must run before the listener is set, because advanceHeadView is null until
            // ButterKnife fills it.
            ButterKnife.bind(this,itemView);
            advanceHeadView.setOnAdvanceHeadBackClickLintener(new AdvanceHeadView.OnAdvanceHeadBackClickLintener() {
                @Override
                public void OnHeadBackClick() {
                    if(onHeaderViewBackClickListener!=null){
                        onHeaderViewBackClickListener.OnHeaderBackClick();
                    }

                }
            });
        }

        public void  setDataList(){
            // Reads the adapter's body field at bind time, so the views show whatever bean that
            // field holds when the row is bound.
            advanceHeadView.setLayoutData(body);
            advanceBottomView.setLayoutData(body,true);
        }


    }
    public interface  OnHeaderViewBackClickListener{
        void OnHeaderBackClick();
    }
}
