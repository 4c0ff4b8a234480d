/*
 * Shows a column of category rows with one highlighted row. The base adapter inflates the layout
 * named by getLayoutId, builds holders through createHolder and hands each item with its index to
 * onBindDefaultViewHolder, which forwards them to the holder's setData. currentPosition is the
 * selection state that all holders read: the row whose index matches it gets a selected title and
 * a blue strip, and every other row gets white. A tap on a row reports the item and its index to
 * the listener passed to the constructor; setCurrentPosition moves the highlight.
 */
package com.cynezo.app.origanzition.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.origanzition.bean.DiscoveryBean;

import java.util.List;

public class DiscoveryLeftAdapter extends BaseRecycleAdapter<DiscoveryBean> {

    OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected before any
     * tap.
     */
    int currentPosition=0;
    public DiscoveryLeftAdapter(List<DiscoveryBean> data, Context context, OnItemClickListener onItemClickListener) {
        super(data, context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder aa, DiscoveryBean list, int position) {
        // Holders of any other type are left untouched, so nothing is drawn for them.
        if (aa instanceof ViewHolder) {
            ViewHolder tepHolder = (ViewHolder) aa;
            tepHolder.setData(list,position);

        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.viee_bg)
        View vieeBg;
        @Bind(R.id.cl_item)
        ConstraintLayout clItem;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final DiscoveryBean bean,final int position){
            // Both branches set the title state and the strip colour. A recycled holder therefore
            // never keeps the highlight from the row it showed before.
            if(currentPosition==position){
                tvTitle.setSelected(true);
                vieeBg.setBackgroundColor(context.getResources().getColor(R.color.common_blue));
            }else{
                tvTitle.setSelected(false);
                vieeBg.setBackgroundColor(context.getResources().getColor(R.color.white));
            }


            tvTitle.setText(bean.getType_name());
            // The listener is replaced on every bind, so the item and index it reports are the
            // ones from this bind. A null listener turns the tap into a no-op.
            clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(bean,position);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.discovery_left_item;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index. A row shows the new highlight the next time setData runs for it.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public interface OnItemClickListener {
        void OnItemClick(DiscoveryBean bean,int position);
    }
}
