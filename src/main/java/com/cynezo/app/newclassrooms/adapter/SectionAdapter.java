/*
 * Lists offices in a ListView, one row per SectionBean, and shows a check mark on the row whose
 * office equals the id passed at construction. Rows reuse convertView when one is given, but both
 * child views are looked up again on each call.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.SectionBean;

import java.util.List;

public class SectionAdapter extends BaseAdapter {

    private List<SectionBean> bean;
    private Context context;
    private String id;

    public SectionAdapter(List<SectionBean> bean, Context context,String id) {
        this.bean = bean;
        this.context = context;
        this.id = id;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so an empty list shows no rows.
        return bean.size();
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
        if (convertView == null){
            convertView= View.inflate(context, R.layout.item_section, null);
        }

        ImageView check = (ImageView) convertView.findViewById(R.id.check);

        TextView item_text = (TextView) convertView.findViewById(R.id.item_text);
        item_text.setText(bean.get(position).getOffice());
        String office = bean.get(position).getOffice();
        // Exact string equality, so id must be non-null. Each row is set to VISIBLE or GONE
        // explicitly, so a reused row never keeps another row's check mark.
        if (id.equals(office)){
            check.setVisibility(View.VISIBLE);
        }else {
            check.setVisibility(View.GONE);
        }
        return convertView;
    }
}
