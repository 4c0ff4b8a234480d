/*
 * Backs a list of selectable entries, each row showing a title and a check image whose look
 * follows the entry's isSelect flag. getView reuses a recycled row when one is given and otherwise
 * inflates pop_select_item. It then looks up both child views and sets them from the SelectBean at
 * that position.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newservice.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

public class PopSelectAdapter extends BaseAdapter {

    List<SelectBean> mList = new ArrayList<>();
    Context context;

    /**
     * Keeps the caller's list itself, so a change to a bean's select flag there shows once the
     * list is redrawn.
     */
    public PopSelectAdapter(List<SelectBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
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
        // The bean is read before any view work, so a position outside mList throws before a row
        // is inflated.
        SelectBean bean = mList.get(position);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (convertView == null) {
            convertView = layoutInflater.inflate(getLayoutId(), parent, false);
        }

      TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        ImageView ivSure = (ImageView) convertView.findViewById(R.id.iv_sure);

        tvTitle.setText(bean.getTitle());
        // Unselected rows use INVISIBLE, not GONE, so the image still keeps its space in the row.
        if (bean.isSelect()) {
            ivSure.setVisibility(View.VISIBLE);
            ivSure.setImageResource(R.drawable.chair_choose);
        } else {
            ivSure.setVisibility(View.INVISIBLE);
            ivSure.setImageResource(R.drawable.sure_gary);
        }
        return convertView;
    }

    private int getLayoutId() {
        return R.layout.pop_select_item;
    }
}
