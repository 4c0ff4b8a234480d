/*
 * Supplies a fixed list of five action entries, each an icon with a caption, pairing title[i] with
 * icon[i] by index. getView inflates the item layout only when no recycled view is given, and then
 * always rewrites both the image and the caption for the position.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;

public class ServiceApplyListAdapter extends BaseAdapter {
    /**
     * title and icon must stay the same length, because getCount uses title.length and getView
     * indexes both arrays with the same position.
     */
    String[] title = {"创建访谈", "发起讲座", "上传文件", "发起话题", "创建小组"};
    int[] icon = {R.drawable.issue_interview, R.drawable.issue_chair, R.drawable.issue_file, R.drawable.issue_discuss, R.drawable.issue_group};
    String type;

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public Object getItem(int position) {
        return title[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            Context context = parent.getContext();
            convertView = View.inflate(context, R.layout.company_gv_item, null);
        }
        ImageView icon0 = (ImageView) convertView.findViewById(R.id.company_im);
        TextView title0 = (TextView) convertView.findViewById(R.id.company_tv);


        icon0.setImageResource(icon[position]);
        title0.setText(title[position]);
        return convertView;
    }

}
