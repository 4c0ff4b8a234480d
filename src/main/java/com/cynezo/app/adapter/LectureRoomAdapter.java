/*
 * Shows a list of lecture room entries as rows, each with a thumbnail, date, title and status
 * badge. getView inflates or reuses a row, keeps its child views in a ViewHolder stored as the
 * row's tag, and fills them from the entry at that position. Tapping the user icon passes the
 * entry to the caller's OnItemClickListener. Tapping the row sends a server call for non-preview
 * entries, then opens LiveHtmlActivity with extras chosen by the entry's live status. The list
 * passed in is held by reference, so getCount and every click read its current contents.
 */
package com.cynezo.app.adapter;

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
import com.cynezo.app.bean.LectureRoomBean;
import com.cynezo.app.ui.LiveHtmlActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 课堂
 */
public class LectureRoomAdapter extends BaseAdapter {
    /**
     * Used for inflation, image loading, resources and starting the activity, so it must stay
     * valid for as long as rows can be clicked.
     */
    private Context context;
    /**
     * The constructor replaces this default with the caller's list, so a null list passed in makes
     * getCount throw.
     */
    private List<LectureRoomBean> SpeBean = new ArrayList<LectureRoomBean>();
    private LayoutInflater layoutInflater;
    /**
     * May be null, in which case taps on the user icon do nothing.
     */
    private OnItemClickListener Listener;

    public LectureRoomAdapter(Context context, List<LectureRoomBean> list, OnItemClickListener Listener) {
        this.context = context;
        this.Listener = Listener;
        SpeBean = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every view in the row is filled from this entry, while the row click handler looks the
        // entry up again by position when tapped.
        final LectureRoomBean bean = SpeBean.get(position);
        ViewHolder holder = null;
        // 没有可复用的view时新建
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.lecture_room_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {// 缓存的View
            holder = (ViewHolder) convertView.getTag();
        }
        // Child views are looked up on every bind, for new and reused rows alike, so the holder
        // always points into the current convertView.
        holder.lectureImage = convertView.findViewById(R.id.lecture_image);
        holder.lectureTime = convertView.findViewById(R.id.lecture_time);
        holder.lectureTitle = convertView.findViewById(R.id.lecture_title);
        holder.lectureStaticTx = convertView.findViewById(R.id.lecture_static_tx);
        holder.lectureStatic = convertView.findViewById(R.id.lecture_static);
        holder.item_lin = convertView.findViewById(R.id.item_lin);
        holder.user_icon = convertView.findViewById(R.id.user_icon);

        // A new listener replaces the one from the row's previous binding, so a reused row reports
        // its current entry and position.
        holder.user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Listener != null) {
                    Listener.onMoreClick(view, bean, position);
                }
            }
        });

        Glide.with(context).load(bean.getThumb()).into(holder.lectureImage);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy MM/dd");
        // The input time is read as seconds and scaled to milliseconds for Date, so 1 becomes
        // 1000. The value must convert to a Long, or a NumberFormatException is thrown.
        Long time = (new Long(bean.getInputtime()) * 1000);
        String d = simpleDateFormat.format(new Date(time));
        holder.lectureTime.setText(d);
        holder.lectureTitle.setText(bean.getTitle());
        //0 预告,1 正在直播,其余显示收听数
        if (bean.getLive_status().equals("0")) {
            // Status "0" shows the preview badge, "1" the live badge, and any other value shows
            // the listen count. getLive_status must not return null here, or equals throws.
            holder.lectureStatic.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_lectureroom_advance));
            holder.lectureStaticTx.setText("预告");
            holder.lectureStaticTx.setTextColor(context.getResources().getColor(R.color.text_gszy));
        } else if (bean.getLive_status().equals("1")) {
            holder.lectureStatic.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_lectureroom_playing));
            holder.lectureStaticTx.setText("正在直播");
            holder.lectureStaticTx.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            holder.lectureStatic.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_lectureroom_play));
            holder.lectureStaticTx.setText(bean.getListen_num() + "");
            holder.lectureStaticTx.setTextColor(context.getResources().getColor(R.color.huis));
        }
        holder.item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preview entries skip the server call. Every other status sends the live id
                // before the activity opens.
                if (!SpeBean.get(position).getLive_status().equals("0")) {
                    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseBody) {

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {

                        }
                    };
                    CyneZoApi.Lives(SpeBean.get(position).getLive_id(), textHttpResponseHandler);
                }
                Intent intent = new Intent(context, LiveHtmlActivity.class);
                // Status "2" gets a URL built from the live id. Every other status uses the
                // entry's own url, with islive "0" for preview and "1" for anything else, such as
                // status "3".
                if (!SpeBean.get(position).getLive_status().equals("2")) {
                    intent.putExtra("url", SpeBean.get(position).getUrl());
                    if (SpeBean.get(position).getLive_status().equals("0")) {
                        intent.putExtra("islive", "0");
                    } else {
                        intent.putExtra("islive", "1");
                    }
                } else {
                    intent.putExtra("islive", "2");
                    // The page URL is a fixed prefix followed by the live id and ".html?".
                    intent.putExtra("url", "http://www.media-site.example/cio_live/" + SpeBean.get(position).getLive_id() + ".html?");
                }
                intent.putExtra("isFirst", "yes");
                intent.putExtra("id", SpeBean.get(position).getLive_id());
                intent.putExtra("reglink", SpeBean.get(position).getReg_link());
                intent.putExtra("Thumb", SpeBean.get(position).getThumb());
                intent.putExtra("title", SpeBean.get(position).getTitle());
                intent.putExtra("description", SpeBean.get(position).getDescription());
                // Any is_collect value other than "0" marks the entry as collected.
                if (SpeBean.get(position).getIs_collect().equals("0")) {
                    intent.putExtra("is_mark", false);
                } else {
                    intent.putExtra("is_mark", true);
                }
                // The PPT list travels as a Serializable extra, so the object getPpt returns must
                // implement Serializable or this cast throws ClassCastException.
                intent.putExtra("listppt", (Serializable) SpeBean.get(position).getPpt());
                // Starting an activity from a context that is not an Activity requires a new task,
                // and the context here may be any kind.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds a row's child views and is attached to the row as its tag.
     */
    static class ViewHolder {
        ImageView lectureImage, lectureStatic, user_icon;
        TextView lectureTime, lectureStaticTx, lectureTitle;
        LinearLayout item_lin;
    }

    /**
     * Callback for taps on a row's user icon, given the tapped view, the row's entry and its
     * position.
     */
    public interface OnItemClickListener {
        public void onMoreClick(View view, LectureRoomBean lectureRoomBean, int pos);

    }
}
