/*
 * Single-layout list adapter over strings that highlights one row, the checked position. Each row
 * shows a prefix of its string. The checked row gets the checked background and a text colour
 * chosen by its position, and every other row gets the shared unchecked background and text
 * colour.
 */
package com.cynezo.app.improve.adapter.classroom.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;

import java.util.List;

public class SortAdapter extends RvAdapter<String> {

    /**
     * Starts at 0, so the first row stays highlighted until setCheckedPosition is called.
     */
    private int checkedPosition;

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // All rows are rebound because both the old and the new checked row change colour.
        this.notifyDataSetChanged();
    }

    public SortAdapter(Context context, List<String> data, RvListener listener) {
        super(context, data, listener);
    }

    @Override
    protected RvHolder getHolder(View view, int type) {
        return new SortHolder(view, type, listener);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_sort_list;
    }

    private class SortHolder extends RvHolder<String> {

        private TextView tvName;
        private View mView;

        SortHolder(View itemView, int viewType, RvListener mListener) {
            super(itemView, viewType, mListener);
            mView = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_sort);
        }

        @Override
        public void bindHolder(String string, final int position) {
            // The row at position 1 shows three leading characters and every other row shows two.
            // For example, "abcd" shows "abc" at position 1 and "ab" elsewhere. A shorter string
            // makes substring throw.
            if(position==1) {
                tvName.setText(string.substring(0,3));
            } else {
                tvName.setText(string.substring(0,2));
            }
            if (position == checkedPosition) {
                mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // The checked row's text colour depends on its position: positions 0 and 1 each
                // have their own colour, and every later position shares a third one.
                if(position==0){
                    tvName.setTextColor(Color.parseColor("#0096ff"));
                }else if(position==1){
                    tvName.setTextColor(Color.parseColor("#ec706b"));
                }else{
                    tvName.setTextColor(Color.parseColor("#1CAAA1"));
                }
            } else {
                mView.setBackgroundColor(Color.parseColor("#fafafa"));
                tvName.setTextColor(Color.parseColor("#666666"));
            }
        }
    }
}
