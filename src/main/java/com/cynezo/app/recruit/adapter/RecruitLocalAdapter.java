/*
 * Shows a list of city entries in a ListView, one region name per row. An index label appears only
 * on the first row of each run of entries whose pinyin shares a first character. A digit initial
 * is shown as "#".
 */
package com.cynezo.app.recruit.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.recruit.bean.AllCityInfosBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 城市列表适配器
 */

public class RecruitLocalAdapter extends BaseAdapter {



    /**
     * The list must be non-null, since getCount calls size on it directly.
     */
    public RecruitLocalAdapter(List<AllCityInfosBean> allCityInfosBeen) {
        this.allCityInfosBeen = allCityInfosBeen;
    }

    List<AllCityInfosBean> allCityInfosBeen;

    @Override
    public int getCount() {
        return allCityInfosBeen.size();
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
        // Recycled rows keep their inflated layout, but the two TextViews are looked up again on
        // each call.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.recruit_local_item, null);
        }

        TextView tv_index = (TextView) convertView.findViewById(R.id.tv_index);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        AllCityInfosBean cityInfosBean = allCityInfosBeen.get(position);

        //判断上下条目的拼音首字母是否一致，如果一致，隐藏索引列表
        String currentPinyin = cityInfosBean.getPinyin();
        // Each pinyin must be non-empty, because charAt(0) throws on an empty string.
        String c = currentPinyin.charAt(0) + "";
        String indexCity = position == 0 ? c : allCityInfosBeen.get(position - 1).getPinyin().charAt(0) + "";
        // Row 0 always gets a tag. Later rows get null when their initial matches the row above;
        // for example, "beijing" after "baoding" shares "b" and hides the label.
        String tag = position == 0 ? c : (TextUtils.equals(indexCity, c)) ? null : c;
        if (tag != null) {
            tv_index.setVisibility(View.VISIBLE);
        } else {
            tv_index.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(tag)) {
            // The tag is a single character here, so the pattern matches only a digit, which is
            // shown as "#".
            if(Pattern.compile("[0-9]*").matcher(tag).matches()){
                tv_index.setText("#");
            }else {
                tv_index.setText(c);
            }
        } else {
            // Reached only when the tag is null and the label is hidden, so this text is not
            // visible.
            tv_index.setText(c);
        }

        tv_name.setText(cityInfosBean.getRegion());
        return convertView;
    }


}
