/*
 * Supplies HonoreBean entries to a list widget as item_window rows, each showing a nickname,
 * monthly price, gs text and circular avatar, plus a delete icon. Tapping the icon reports the row
 * position to OnItemClickListener; removing the entry and refreshing the list are left to the
 * caller.
 */
package com.cynezo.app.newclassrooms.newcounselor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.other.GlideCircleTransform;

import java.util.List;

public class WinAdapter extends BaseAdapter {
    private Context context;
    private OnItemClickListener listener;
    private List<HonoreBean> servicesInfo;

    public WinAdapter(Context context, List<HonoreBean> servicesInfo,
                      OnItemClickListener listener) {
        this.context = context;
        this.servicesInfo = servicesInfo;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Equivalent to size(); servicesInfo must not be null.
        return servicesInfo.size()>0?servicesInfo.size():0;
    }

    @Override
    public Object getItem(int arg0) {
        // getItem and getItemId carry no data, so callers must resolve a position against their
        // own list.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is no recycled view; otherwise the recycled view
            // is reused and only its contents are reset below.
            convertView = View.inflate(context, R.layout.item_window, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView money = (TextView) convertView.findViewById(R.id.money);
        TextView gs = (TextView) convertView.findViewById(R.id.gs);
        ImageView delete = (ImageView) convertView.findViewById(R.id.delete);
        ImageView typeImg = (ImageView) convertView.findViewById(R.id.type_img);
        name.setText(servicesInfo.get(position).getNickname());
        // A price of 200 renders as ￥200/月.
        money.setText("￥" + servicesInfo.get(position).getPrice() + "/月");
        gs.setText(servicesInfo.get(position).getGs());
        Glide.with(context)
                .load(servicesInfo.get(position).getAvatar())
                .transform(new GlideCircleTransform(context))
                .into(typeImg);
        // A new listener is set on each call so a recycled row reports its current position;
        // listener may be null.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(position);
            }
        });
        return convertView;
    }
    //自定义的点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
