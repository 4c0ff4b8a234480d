/*
 * Lists strings in a ListView as numbered lines, each with a delete icon that reports its row
 * position through OnClickListener.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;

import java.util.List;

public class DisAdapter extends BaseAdapter {
    private final Context context;
    private List<String> dislist;
    OnClickListener listener;

    public DisAdapter(Context context, List<String> dislist, OnClickListener listener) {
        this.context = context;
        this.dislist = dislist;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dislist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a missing view is inflated. A reused view is refilled below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.itme_texts, null);
        }
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.delete_list);
        TextView tvContent = (TextView) convertView.findViewById(R.id.item_text);
        // Numbering is 1-based: position 0 with the text "abc" reads "1.abc".
        tvContent.setText((position + 1) +"." + dislist.get(position));
        // The handler is replaced on each bind, so a reused view reports its current position.
        // When no listener was given, the tap does nothing.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDeleteClick(position);
                }
            }
        });
        return convertView;
    }
    public interface OnClickListener {
        void onDeleteClick(int position);
    }
}
