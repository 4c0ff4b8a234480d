/*
 * Feeds a list view of class entries and draws each as a title row whose selected state mirrors
 * the bean's isSelected flag. The list given to the constructor or to setmList is used by
 * reference, and setmList triggers a redraw. getView reuses a recycled row when one is passed in
 * and inflates a new one otherwise.
 */
package com.cynezo.app.classroomtest.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.classroomtest.bean.TongjiBean;

import java.util.ArrayList;
import java.util.List;

public class CepingNavListAdapter extends BaseAdapter {
    List<TongjiBean.ClassListBean> mList = new ArrayList<>();
    Context context;

    public CepingNavListAdapter(Context context, List<TongjiBean.ClassListBean> list) {
        this.context = context;
        this.mList = list;
    }

    public void setmList(List<TongjiBean.ClassListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Requires mList to be non-null; the size is logged on every call.
        Log.d("CepingNavListAdapter","mList.size():"+mList.size());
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
        TongjiBean.ClassListBean bean = mList.get(position);
        Log.d("CepingNavListAdapter","position:"+position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.nav_list_item, parent, false);
        }
        LinearLayout llItem = convertView.findViewById(R.id.ll_item);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        tvTitle.setText(bean.getClass_name());
        // Both branches set the state explicitly, so a recycled row that was selected for another
        // entry is reset rather than left selected.
        if (bean.isSelected()) {
            llItem.setSelected(true);
        } else {
            llItem.setSelected(false);
        }
        return convertView;
    }

    class Holder {
        public Holder(View convertView) {
        }
    }
}
