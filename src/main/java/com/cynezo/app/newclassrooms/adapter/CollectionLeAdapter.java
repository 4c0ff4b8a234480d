/*
 * Fills a ListView with collected lectures, one row each showing the thumbnail, input date, title
 * and a live-status badge. A status of "0", "1" or any other value picks one of three icon, text
 * and colour sets, and the last set shows the play count. Tapping a row opens LiveHtmlActivity
 * with the lecture's URL and details. For any status but "0" it first fires an API call whose
 * reply is ignored.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.bean.CollectionLectureBean;
import com.cynezo.app.ui.LiveHtmlActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CollectionLeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Replaced by the constructor argument, kept by reference; getCount and getView read it
     * directly.
     */
    private List<CollectionLectureBean> SpeBean = new ArrayList<>();
    private OnItemClickListener Listener;

    public interface OnItemClickListener {
        void onCollectLinClick(CollectionLectureBean CollectBean, int position);
    }

    public CollectionLeAdapter(Context context, List<CollectionLectureBean> SpeBeans, OnItemClickListener listener) {
        this.context = context;
        Listener = listener;
        SpeBean = SpeBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return SpeBean.size();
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final CollectionLectureBean Bean = SpeBean.get(position);
        ViewHolder holder;
        // The holder is reused through the view tag, but its views are looked up again on every
        // call.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.lecture_collection_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.lectureImage = (ImageView) convertView.findViewById(R.id.lecture_image);
        holder.lectureTime = (TextView) convertView.findViewById(R.id.lecture_time);
        holder.lectureTitle = (TextView) convertView.findViewById(R.id.lecture_title);
        holder.lectureStaticTx = (TextView) convertView.findViewById(R.id.lecture_static_tx);
        holder.lectureStatic = (ImageView) convertView.findViewById(R.id.lecture_static);
        holder.item_lin = (LinearLayout) convertView.findViewById(R.id.item_lin);
        // Glide loads the thumbnail asynchronously into the row image.
        Glide.with(context).load(Bean.getThumb()).into(holder.lectureImage);
        SimpleDateFormat format = new SimpleDateFormat("yyyy MM/dd");
        // inputtime is epoch seconds, so it is multiplied by 1000 before formatting as year and
        // month/day; e.g. "1500000000" becomes 1500000000000 ms.
        if (Bean.getInputtime() != null) {
            Long time = Long.valueOf(Bean.getInputtime()) * 1000;
            String d = format.format(new Date(time));
            holder.lectureTime.setText(d);
        } else {
            holder.lectureTime.setText("");
        }
        holder.lectureTitle.setText(Bean.getTitle());
        // Status "0" and "1" get fixed labels; every other status shows the listen count followed
        // by a play suffix, with a grey icon.
        if (Bean.getLive_status().equals("0")) {
            holder.lectureStatic.setImageDrawable(context.getResources().getDrawable(R.drawable.class_live_red));
            holder.lectureStaticTx.setText("预告");
            holder.lectureStaticTx.setTextColor(context.getResources().getColor(R.color.text_gszy));
        } else if (Bean.getLive_status().equals("1")) {
            holder.lectureStatic.setImageDrawable(context.getResources().getDrawable(R.drawable.class_live_blue));
            holder.lectureStaticTx.setText("正在直播");
            holder.lectureStaticTx.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            holder.lectureStatic.setImageDrawable(context.getResources().getDrawable(R.drawable.class_live_gary));
            holder.lectureStaticTx.setText(Bean.getListen_num() + "次播放");
            holder.lectureStaticTx.setTextColor(context.getResources().getColor(R.color.huis));
        }

        holder.item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Status "0" rows skip the API call and go straight to the page.
                if (!SpeBean.get(position).getLive_status().equals("0")) {
                    TextHttpResponseHandler response = new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                        }
                    };
                    // The handler's callbacks are empty, so the call's result and any failure have
                    // no effect on navigation.
                    CyneZoApi.Lives(SpeBean.get(position).getLive_id(), response);
                }

                Intent intent = new Intent(context, LiveHtmlActivity.class);

                // Only status "2" builds the page URL from a fixed base plus the live id; all
                // other statuses use the bean's own URL.
                if (!SpeBean.get(position).getLive_status().equals("2")) {
                    intent.putExtra("url", SpeBean.get(position).getUrl());
                } else {
                    intent.putExtra("url", "http://www.media-site.example/cio_live/" + SpeBean.get(position).getLive_id() + ".html?");
                }
                intent.putExtra("isFirst", "yes");
                intent.putExtra("id", SpeBean.get(position).getLive_id());
                intent.putExtra("reglink", SpeBean.get(position).getReg_link());
                intent.putExtra("Thumb", SpeBean.get(position).getThumb());
                intent.putExtra("title", SpeBean.get(position).getTitle());
                // is_mark is false only when is_collect is exactly "0"; any other value marks the
                // lecture as collected.
                if (SpeBean.get(position).getIs_collect().equals("0")) {
                    intent.putExtra("is_mark", false);
                } else {
                    intent.putExtra("is_mark", true);
                }
                intent.putExtra("description", SpeBean.get(position).getDescription());
                // The cast to Serializable is checked at runtime, so a PPT list of a
                // non-serializable type throws ClassCastException here.
                intent.putExtra("listppt", (Serializable) SpeBean.get(position).getPpt());
                // NEW_TASK lets startActivity work even when the adapter's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches row views by the view tag across getView calls.
     */
    static class ViewHolder {
        ImageView lectureImage;
        TextView lectureTime;
        TextView lectureTitle;
        TextView lectureStaticTx;
        ImageView lectureStatic;
        LinearLayout item_lin;
    }
}
