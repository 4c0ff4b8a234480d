/*
 * Lists the advisers inside one ServiceInfoBean using the same item_window rows as WinAdapter,
 * each showing nickname, monthly price, gs text and circular avatar, with the delete icon hidden.
 * The adviser list is read from serviceInfo on every call, so changes to it appear once the list
 * is refreshed.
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
import com.cynezo.app.newclassrooms.newcounselor.bean.ServiceInfoBeans;
import com.cynezo.app.other.GlideCircleTransform;

public class WindowAdapter extends BaseAdapter {
    private Context context;
    private ServiceInfoBeans.ServiceInfoBean serviceInfo;
    public WindowAdapter(Context context, ServiceInfoBeans.ServiceInfoBean serviceInfo) {
        this.context = context;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public int getCount() {
        // serviceInfo and its adviser list must not be null; an empty list gives zero rows.
        return serviceInfo.getService_adviser().size()>0?serviceInfo.getService_adviser().size():0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_window, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView money = (TextView) convertView.findViewById(R.id.money);
        TextView gs = (TextView) convertView.findViewById(R.id.gs);
        ImageView delete = (ImageView) convertView.findViewById(R.id.delete);
        // Hidden on every call, so no row in this list offers a delete control.
        delete.setVisibility(View.GONE);
        ImageView typeImg = (ImageView) convertView.findViewById(R.id.type_img);
        name.setText(serviceInfo.getService_adviser().get(position).getNickname());
        money.setText("￥" + serviceInfo.getService_adviser().get(position).getPrice() + "/月");
        gs.setText(serviceInfo.getService_adviser().get(position).getGs());
        // The avatar is cropped to a circle with the same transform that WinAdapter uses.
        Glide.with(context)
                .load(serviceInfo.getService_adviser().get(position).getAvatar())
                .transform(new GlideCircleTransform(context))
                .into(typeImg);

        return convertView;
    }

}
