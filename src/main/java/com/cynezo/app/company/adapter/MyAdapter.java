/*
 * Shows one string per row. Each row is a TextView built in code at full width with 16dp padding
 * on every side, and binding sets the string at that row's position. The list is stored as given,
 * so changes the caller makes to it show once the adapter is notified.
 */
package com.cynezo.app.company.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 每行一段文字的 RecyclerView 适配器
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private final ArrayList<String> datas;

    public MyAdapter(ArrayList<String> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TextView textView = new TextView(viewGroup.getContext());
        // Converts 16dp to pixels using the screen density. A density of 2.0 gives 32px, and 1.5
        // gives 24px; the cast drops any fraction.
        int padding = (int) (16 * viewGroup.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // The row is created in code with no parent to inflate against, so
        // RecyclerView.LayoutParams are set here to fill the width and wrap the text height.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.mTextView.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the row's TextView so that binding can set the text without looking the view up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mTextView;

        public ViewHolder(TextView view) {
            super(view);
            mTextView = view;
        }
    }
}
