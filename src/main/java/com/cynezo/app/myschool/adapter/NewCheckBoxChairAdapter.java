/*
 * Shows a display-only list of classes, each row a label beside a checkbox that reflects that
 * class's check flag. getView inflates a new checkbox_item on each call and sets the class name
 * and checked state from the ClassDataBean at that position. setClass_data swaps in a new list and
 * asks the list to redraw.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.chair.CheckBoxBean;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class NewCheckBoxChairAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<CheckBoxBean.ClassDataBean> class_data = new ArrayList<>();
    private CheckBoxBean date = new CheckBoxBean();
    ArrayList<String> checkbox = new ArrayList<>();

    public NewCheckBoxChairAdapter(Context context, List<CheckBoxBean.ClassDataBean> class_data, ArrayList<String> checkbox) {
        this.context = context;
        this.checkbox = checkbox;
        this.class_data = class_data;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The list is replaced, not merged; notifyDataSetChanged makes the ListView call getView again
     * for the visible rows.
     */
    public void setClass_data(List<CheckBoxBean.ClassDataBean> class_data) {
        this.class_data = class_data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list from the constructor or from setClass_data makes this throw.
        return class_data.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so no state from an earlier row carries over.
        convertView = layoutInflater.inflate(R.layout.checkbox_item, null);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.switches_cb1);
        TextView tv = (TextView) convertView.findViewById(R.id.check_text);

        tv.setText(class_data.get(position).getClass_name());
        // the checkbox only displays the state; touches on it are swallowed
        checkBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Because touches on the box are consumed, its state changes only when the bean's flag
        // changes and the rows are redrawn, for example through setClass_data.
        checkBox.setChecked(class_data.get(position).isCheck());

        return convertView;
    }

}
