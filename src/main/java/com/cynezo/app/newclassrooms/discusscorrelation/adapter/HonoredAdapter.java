/*
 * Shows each guest in a list as a row with a round avatar, the nickname, a line joining the gs and
 * zy values, and a delete icon whose tap is passed back to the owner with the row position. The
 * adapter keeps the caller's list object and counts rows from it, so the owner must change that
 * list and refresh the adapter itself after a delete.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.adapter;

import android.content.Context;
import android.text.TextUtils;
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

//备选嘉宾适配器item

public class HonoredAdapter extends BaseAdapter {
    private Context context;
    private List<HonoreBean> hbean;
    ItemDeilete listener;


    /**
     * The listener may be null, and then delete taps do nothing.
     */
    public HonoredAdapter(Context context, List<HonoreBean> bean, ItemDeilete listener) {
        this.context = context;
        this.hbean = bean;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return hbean.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused: a view is inflated only when none is offered, and every child view is
        // looked up again on each call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_honored, null);
        }

        ImageView imgAva = (ImageView) convertView.findViewById(R.id.img_ava);
        ImageView deleteHon = (ImageView) convertView.findViewById(R.id.delete_hon);
        TextView txName = (TextView) convertView.findViewById(R.id.tx_name);
        TextView txZy = (TextView) convertView.findViewById(R.id.tx_zy);
        txName.setText(hbean.get(position).getNickname());
        // An empty or null avatar clears any pending load and the image, so a reused row does not
        // keep the previous guest's picture.
        if (!TextUtils.isEmpty(hbean.get(position).getAvatar())) {
            Glide.with(context).load(hbean.get(position).getAvatar()).transform(new GlideCircleTransform(context)).into(imgAva);
        } else {
            Glide.clear(imgAva);
            imgAva.setImageDrawable(null);
        }

        txZy.setText(hbean.get(position).getGs() + " " + hbean.get(position).getZy());
        // A new listener is set on every bind, so the captured position always matches the row now
        // shown.
        deleteHon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
        return convertView;
    }

    public interface ItemDeilete {
        void onDeleteClick(int i);
    }
}
