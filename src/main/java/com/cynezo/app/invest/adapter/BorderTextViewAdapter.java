/*
 * Shows a list of strings as bordered text items, one string per item, each shown by the single
 * TextView of the inner ViewHolder.
 */
package com.cynezo.app.invest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;

import java.util.List;

public class BorderTextViewAdapter extends BaseRecycleAdapter<String> {


    public BorderTextViewAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
        // The holder is marked non-recyclable, so the RecyclerView keeps each bound holder instead
        // of reusing it for another item.
        holder.setIsRecyclable(false);
        // Only holders made by createHolder receive the text; any other holder is left as it is.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.border_text_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_border)
        TextView tvBorder;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before setData, because tvBorder stays null until then.
            ButterKnife.bind(this, itemView);
        }

        public void setData(String info) {
            tvBorder.setText(info);
        }
    }

}
