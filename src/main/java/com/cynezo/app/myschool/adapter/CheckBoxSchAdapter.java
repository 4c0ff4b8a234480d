/*
 * Adapts a list of MsgRangeBean into rows with a name, a class name, an optional logo and a check
 * box that shows each bean's check flag. getView inflates a row only when no recycled one is
 * passed in, and caches its four views in a ViewHolder stored as the row's tag. The adapter keeps
 * the very list it was given, so check flags changed on those beans by other code appear once the
 * list is redrawn. getCheckbox then reads the same flags to collect the class_id of each checked
 * row.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.schservice.MsgRangeBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the classes an upload can be shared with, each with a check box that shows the bean's
 * check flag. The activity flips the flag on a row click.
 */
public class CheckBoxSchAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * The empty list set here is always overwritten by the constructor argument, which may be
     * null; getCount and getCheckbox both handle a null list.
     */
    private List<MsgRangeBean> mList = new ArrayList<>();

    public CheckBoxSchAdapter(Context context, List<MsgRangeBean> mList) {
        this.mList = mList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never asks getView or getItem for a
        // position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position; rows carry no stable id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its views looked up only once; later binds of a recycled row
        // reach the same views through the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.checkbox_item_sch_service, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.check = (CheckBox) convertView.findViewById(R.id.switches_cb1);
            viewHolder.text = (TextView) convertView.findViewById(R.id.check_text);
            viewHolder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            viewHolder.tv_company = (TextView) convertView.findViewById(R.id.tv_company);
            // The box only mirrors the bean; the row click changes it.
            viewHolder.check.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch event, so the box never toggles its own
                    // checked state.
                    return true;
                }
            });
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MsgRangeBean msgRangeBean = mList.get(position);
        viewHolder.text.setText(msgRangeBean.getCmy_name());
        viewHolder.tv_company.setText(msgRangeBean.getClass_name());
        // The checked state is set on every bind, because a recycled row still shows the previous
        // row's state.
        viewHolder.check.setChecked(msgRangeBean.isCheck());
        String cmy_logo = msgRangeBean.getCmy_logo();
        // A null or empty logo hides the image; visibility is set in both branches so a recycled
        // row that hid its logo shows it again for a row that has one.
        if (TextUtils.isEmpty(cmy_logo)) {
            viewHolder.iv_logo.setVisibility(View.GONE);
        } else {
            viewHolder.iv_logo.setVisibility(View.VISIBLE);
            ImageLoaderUtil.SetImaForNetCril(cmy_logo, viewHolder.iv_logo);
        }
        return convertView;
    }

    /**
     * The class_id of every checked class, or an empty list when none is loaded.
     */
    public ArrayList<String> getCheckbox() {
        ArrayList<String> idArray = new ArrayList<>();
        if (mList == null) {
            return idArray;
        }
        // Ids keep the list order: flags true, false, true give the ids of the first and third
        // beans, and no flags set give an empty list.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                idArray.add(mList.get(i).getClass_id());
            }
        }
        return idArray;
    }

    /**
     * Holds the row's views so getView does not have to find them again on each bind.
     */
    static class ViewHolder {
        ImageView iv_logo;
        TextView text, tv_company;
        CheckBox check;
    }
}
