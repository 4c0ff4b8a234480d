/*
 * Supplies an AdapterView with a fixed set of create and upload actions. The constructor picks two
 * parallel arrays, titles and icons, from the type string, and getCount, getItem and getView read
 * both arrays by the same position.
 */
package com.cynezo.app.company.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;

public class ApplyListAdapter extends BaseAdapter {

    String type;
    String[] title;
    int[] icon;
    /**
     * Type "2" gets four entries and any other type gets five; the four-entry set is the
     * five-entry set without its first pair. Both arrays must stay the same length and order,
     * because getView indexes them together. A null type throws here, since equals is called on
     * it.
     */
    public ApplyListAdapter(String type) {
        this.type =type;
        // 类型2不含"创建访谈"
        if (type.equals("2")) {
            title = new String[]{"创建讲座", "上传文档", "公开讨论", "小组讨论"};
            icon = new int[]{R.drawable.counselor_create_lecture,
                    R.drawable.counselor_create_file,
                    R.drawable.counselor_create_interview,
                    R.drawable.counselor_create_group};
        } else {
            title = new String[]{"创建访谈", "创建讲座", "上传文档", "公开讨论", "小组讨论"};
            icon = new int[]{R.drawable.counselor_create_discuss,
                    R.drawable.counselor_create_lecture,
                    R.drawable.counselor_create_file,
                    R.drawable.counselor_create_interview,
                    R.drawable.counselor_create_group};
        }
    }
    @Override
    public int getCount() {
        // The count comes from title alone, so an icon array shorter than title would throw in
        // getView.
        return title.length;
    }

    @Override
    public Object getItem(int position) {
        return title[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; a new one is inflated only when none is offered, and
        // both label and image are then overwritten below.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.company_gv_item, null);
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.company_im);
        TextView tv = (TextView) convertView.findViewById(R.id.company_tv);
        iv.setImageResource(icon[position]);
        tv.setText(title[position]);
        return convertView;
    }

}
