/*
 * Feeds CollecBean items to a ListView through BaseAdapter, reusing the msg_item row layout to
 * show each title, description and input time. A recycled convertView is reused, and a new row is
 * inflated only when none is given. Each call looks up the text views again and fills them from
 * the item at that position.
 */
package com.cynezo.app.other.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.CollecBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class CollectAdapter extends BaseAdapter {
    List<CollecBean> list;
    private LinearLayout choose;
    private ImageView unfavorite, choose_off;

    public CollectAdapter(List<CollecBean> list) {
        this.list = list;
    }

    boolean flag = false;

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null and id 0 for every position, so callers cannot get the item or a distinct
        // id from the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.msg_item, null);
        }
        String title = list.get(position).getTitle();
        String describution = list.get(position).getDescribution();
        long inputtime = list.get(position).getInputtime();

        TextView titleItem = (TextView) convertView.findViewById(R.id.other_title);
        TextView describuItem = (TextView) convertView.findViewById(R.id.other_content);
        TextView timeItem = (TextView) convertView.findViewById(R.id.other_time);

        // These fields are overwritten on each call, so they always refer to the views of
        // whichever row was bound last.
        choose = (LinearLayout) convertView.findViewById(R.id.choose);
        unfavorite = (ImageView) convertView.findViewById(R.id.unfavorite);
        choose_off = (ImageView) convertView.findViewById(R.id.choose_off);

        titleItem.setText(title);
        describuItem.setText(describution);
        timeItem.setText(StringUtils.convertTime(inputtime));



        return convertView;
    }

}
