/*
 * Feeds a horizontal RecyclerView with past live sessions followed by one closing card. The
 * constructor copies the session titles into data and adds one extra entry, so the item count is
 * the number of sessions plus one. onBindViewHolder shows a session card at every position except
 * the last, which shows the end card with the shared issue total in the colours chosen by type.
 * Tapping a session may first report it through CyneZoApi, then opens LiveHtmlActivity with the
 * session's details; tapping the end card opens LectureRoomActivity.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.fragment.LectureRoomActivity;
import com.cynezo.app.newclassrooms.bean.LiveBean;
import com.cynezo.app.newclassrooms.ui.FlexibleRoundedBitmapDisplayer;
import com.cynezo.app.ui.LiveHtmlActivity;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveHorizontalAdapter extends RecyclerView.Adapter<LiveHorizontalAdapter.ViewHolder>{
    private LayoutInflater mInflater;
    private List<LiveBean.PastLiveBean> pastLive;
    /**
     * Static, so every instance of this adapter shows the same total; the value is concatenated
     * as-is into the end card text, so while it is unset the card shows the word null.
     */
    private static String message_number;

    /**
     * Rebinds all rows even though only the last row uses this value.
     */
    public  void setMessage_number(String data) {
        message_number=data;
        notifyDataSetChanged();
    }

    /**
     * Titles for positions 0..n-1 plus one trailing placeholder entry for the end card; its size,
     * not pastLive's, drives getItemCount.
     */
    List<String> data;

    private Context context;
    String campus;
    String cmyid;
    String userid;
    // 1 黑色主题 0 白色主题
    int type;
    private DisplayImageOptions options;

    public int getType() {
        return type;
    }

    /**
     * Any value other than 0 selects the dark colours in onBindViewHolder; notifyDataSetChanged
     * repaints the end card.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public LiveHorizontalAdapter(Context context, List<LiveBean.PastLiveBean> pastlive) {
        this.mInflater = LayoutInflater.from(context);
        this.pastLive=pastlive;
        data=new ArrayList<>();
        // data is filled only here, from the list as passed in. Three sessions give four entries:
        // positions 0–2 are sessions and 3 is the end card. A null or empty list gives no entries,
        // so not even the end card appears, and sessions added to pastlive later are not counted.
        if (pastlive!=null&&pastlive.size()>0){
            for (int i=0;i<pastlive.size();i++){
                data.add(pastlive.get(i).getTitle());
            }
            data.add("1");
        }
        this.context=context;
        // Built once and reused for every thumbnail, so binding never has to build a new options
        // object.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ease_default_image)       //设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.ease_default_image)       //设置图片加载/解码过程中错误时候显示的图片
                        //cacheInMemory设置下载的图片是否缓存在内存中
                        //cacheOnDisk  设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FlexibleRoundedBitmapDisplayer(6,3))  //设置成圆角图片
                .build();//构建完成
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout holds both the session card and the end card; binding decides which of the
        // two is visible.
        View view = mInflater.inflate(
                R.layout.adapter_horizontal_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.horizontalImg = (ImageView) view.findViewById(R.id.horizontal_img);
        viewHolder.horizontalTime = (TextView) view.findViewById(R.id.horizontal_time);
        viewHolder.horizontalIcon = (ImageView) view.findViewById(R.id.horizontal_icon);
        viewHolder.horizontalText = (TextView) view.findViewById(R.id.horizontal_text);
        viewHolder.horizontalLayout= (LinearLayout) view.findViewById(R.id.horizontal_layout);
        viewHolder.horizontalEnd= (LinearLayout) view.findViewById(R.id.horizontal_end);
        viewHolder.horTV= (TextView) view.findViewById(R.id.horTV);
        viewHolder.horTV2= (TextView) view.findViewById(R.id.horTV2);
        viewHolder.sapceview=view.findViewById(R.id.sapceview);
        viewHolder.yyll=(LinearLayout)view.findViewById(R.id.yyll);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (data!=null){
            // The spacer is shown only before the first card, which gives the row a leading gap.
            if (position==0){
                holder.sapceview.setVisibility(View.VISIBLE);
            }else {
                holder.sapceview.setVisibility(View.GONE);
            }
            // The last position is the placeholder entry, so it has no matching pastLive element
            // and gets the end card instead.
            if (position != data.size() - 1){
                holder.horizontalEnd.setVisibility(View.GONE);
                holder.horizontalLayout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(pastLive.get(position).getThumb(),holder.horizontalImg,options);
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy MM/dd");
                // The input time is taken as seconds since the epoch and multiplied by 1000 to get
                // the milliseconds Date needs; the format uses the device's default time zone.
                Long db = new Long(pastLive.get(position).getInputtime())*1000;
                String bTime = sdf1.format(new Date(db));
                holder.horizontalTime.setText(bTime);
                holder.horizontalText.setText(data.get(position));
            }else {
                holder.horizontalEnd.setVisibility(View.VISIBLE);
                holder.horizontalLayout.setVisibility(View.GONE);
                // For example, a message_number of "12" gives "共12期".
                holder.horTV2.setText("共"+message_number+"期");

                if (type==0) {
                    holder.horizontalEnd.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.horTV.setTextColor(Color.parseColor("#333333"));
                    holder.horTV2.setTextColor(Color.parseColor("#9ca0b5"));
                }else {
                    holder.horizontalEnd.setBackgroundColor(Color.parseColor("#2c3a58"));
                    holder.horTV.setTextColor(Color.parseColor("#e7c663"));
                    holder.horTV2.setTextColor(Color.parseColor("#a2a8b6"));
                }
            }
        }

        // Set on every row, but on the last row this layout is hidden, so only session rows
        // respond to it.
        holder.horizontalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any status other than "0" sends a request for this live id. Both callbacks are
                // empty, so the result is ignored and the screen opens without waiting for it.
                if (!pastLive.get(position).getLive_status().equals("0")){
                    TextHttpResponseHandler h1 = new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                        }
                    };
                    CyneZoApi.Lives(pastLive.get(position).getLive_id(), h1);
                }
                Intent i2=new Intent(context,LiveHtmlActivity.class);
                // Status "2" gets islive "2" and a page address built from the live id. Any other
                // status passes the bean's own URL, with islive "0" for status "0" and "1" for
                // every other status.
                if (!pastLive.get(position).getLive_status().equals("2")){
                    i2.putExtra("url",pastLive.get(position).getUrl());
                    if (pastLive.get(position).getLive_status().equals("0")){
                        i2.putExtra("islive","0");
                    }else {
                        i2.putExtra("islive","1");
                    }
                }else {
                    i2.putExtra("islive","2");
                    i2.putExtra("url", "http://www.newsportal.example/cio_live/"+pastLive.get(position).getLive_id()+".html?");
                }
                i2.putExtra("isFirst","yes");
                i2.putExtra("id", pastLive.get(position).getLive_id());
                i2.putExtra("reglink", pastLive.get(position).getReg_link());
                i2.putExtra("Thumb", pastLive.get(position).getThumb());
                i2.putExtra("title", pastLive.get(position).getTitle());
                i2.putExtra("description", pastLive.get(position).getDescription());
                // is_mark is true for any is_collect value other than "0".
                if (pastLive.get(position).getIs_collect().equals("0")){
                    i2.putExtra("is_mark", false);
                }else {
                    i2.putExtra("is_mark", true);
                }
                i2.putExtra("listppt", pastLive.get(position).getPpt());
                // Needed because context may not be an Activity, and Android rejects startActivity
                // from a non-Activity context without this flag.
                i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i2.putExtra("wherefrom", "list1");
                // The position is sent as a string, for example "2" for the third card.
                i2.putExtra("wherefromposition", ""+position);
                context.startActivity(i2);
            }
        });

        holder.horizontalEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,LectureRoomActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Its views are looked up in onCreateViewHolder, so the constructor only passes the item view
     * to the superclass.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView horizontalImg,horizontalIcon;
        TextView horizontalTime,horizontalText,horTV,horTV2;
        LinearLayout horizontalLayout,horizontalEnd,yyll;
        View sapceview;

        public ViewHolder(View view) {
            super(view);
        }

    }
}
