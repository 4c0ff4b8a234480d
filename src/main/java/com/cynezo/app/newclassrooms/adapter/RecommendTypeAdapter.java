/*
 * Fills each row from a RecommendInfosBean using item_recommend_type: the avatar through
 * ImageLoaderUtil.SetImaForNetCril, the nickname, and company and job joined on one line. Views
 * are looked up once per inflated row and kept in a ViewHolder stored as the row's tag, so
 * recycled rows skip findViewById. The list is the caller's own and a null one gives no rows.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.RecommendTeaBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

/**
 * Rows of one recommended lecturer list (experts, CIOs or teachers): avatar, name, company and job.
 */
public class RecommendTypeAdapter extends BaseAdapter {
    private Context context;
    private List<RecommendTeaBean.RecommendInfosBean> list;

    public RecommendTypeAdapter(Context context, List<RecommendTeaBean.RecommendInfosBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its views looked up and tagged; a recycled row gets them back from its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_type, parent, false);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.recommend_type_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.recommend_type_name);
            holder.gs = (TextView) convertView.findViewById(R.id.recommend_type_gs);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecommendTeaBean.RecommendInfosBean bean = list.get(position);
        // Called on every bind, recycled rows included, so each row requests its own avatar.
        ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), holder.avatar);
        holder.name.setText(bean.getNickname());
        // String concatenation shows a null gs or zy as the text "null", e.g. "null Manager".
        holder.gs.setText(bean.getGs() + " " + bean.getZy());
        return convertView;
    }

    /**
     * The gs field shows both company and job, joined in getView.
     */
    static class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView gs;
    }
}
