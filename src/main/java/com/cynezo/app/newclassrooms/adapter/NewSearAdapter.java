/*
 * Shows activity search results in a RecyclerView. With isAll false it shows at most three rows
 * and highlights the search text in each title; with isAll true it shows every result without
 * highlighting. Each row loads its image through Universal Image Loader with rounded corners,
 * formats input_date as a day, shows the article and file counts, and on a tap opens one of two
 * screens depending on the item's type.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.bean.ZixunSearchBean;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;
import com.cynezo.app.newclassrooms.chinatour.ChinaTourMainActivity;
import com.cynezo.app.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewSearAdapter extends RecyclerView.Adapter<NewSearAdapter.ViewHolder> {

    private final Context context;
    private DisplayImageOptions options;
    private List<ZixunSearchBean.ActivityBean> activity;
    private LayoutInflater mInflater;
    private boolean isAll;
    private String text;

    public NewSearAdapter(Context context, List<ZixunSearchBean.ActivityBean> activity, boolean isAll, String text) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.isAll = isAll;
        this.text = text;
        // Built once per adapter and reused for every row's image request. RGB_565 stores two
        // bytes per pixel, against four for ARGB_8888, and drops alpha.
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)   //设置图片的解码类型
                .cacheInMemory(true) //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)  //设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)         //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new RoundedBitmapDisplayer(4))  // 是否设置为圆角，弧度为多少
                .build();
    }

    @Override
    public int getItemCount() {
        // Preview mode caps the count: for example, 5 results give 3 rows, and 2 results give 2.
        if(isAll) {
            return activity.size();
        }else {
            return activity.size() > 3 ? 3 : activity.size();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.newsearch_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.newsear_linear = (LinearLayout) view.findViewById(R.id.newsear_linear);
        viewHolder.view_line = (LinearLayout) view.findViewById(R.id.view_line);
        viewHolder.itemImg = (ImageView) view.findViewById(R.id.item_img);
        viewHolder.itemTitle = (TextView) view.findViewById(R.id.item_title);
        viewHolder.itemTime = (TextView) view.findViewById(R.id.item_time);
        viewHolder.itemEssay = (TextView) view.findViewById(R.id.item_essay);
        viewHolder.itemFile = (TextView) view.findViewById(R.id.item_file);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            if(isAll){
                ImageLoader.getInstance().displayImage(activity.get(position).getImage(), holder.itemImg,options);
                holder.itemTitle.setText(activity.get(position).getCatname());
                // input_date is in seconds and is converted to a Long and multiplied by 1000 to
                // get the milliseconds that Date expects. A new formatter is created on each bind.
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy MM/dd");
                Long timespa = new Long(activity.get(position).getInput_date()) * 1000;
                String date = sdr.format(new java.util.Date(timespa));
                holder.itemTime.setText(date);
                holder.itemEssay.setText(activity.get(position).getNew_count());
                holder.itemFile.setText(activity.get(position).getFile_count());

            }else {
                // getItemCount caps preview mode at three rows, so this test holds for every
                // position that is bound.
                if(position <= 2){
                    ImageLoader.getInstance().displayImage(activity.get(position).getImage(), holder.itemImg,options);
                    String catname = activity.get(position).getCatname();
                    // The search text is upper-cased before highlighting, so text must be non-null
                    // in preview mode.
                    holder.itemTitle.setText(StringUtils.highlight(context, text.toUpperCase(), catname));
                    SimpleDateFormat sdr = new SimpleDateFormat("yyyy MM/dd");
                    Long timespa = new Long(activity.get(position).getInput_date()) * 1000;
                    String date = sdr.format(new java.util.Date(timespa));
                    holder.itemTime.setText(date);
                    holder.itemEssay.setText(activity.get(position).getNew_count());
                    holder.itemFile.setText(activity.get(position).getFile_count());

                    // Hides the divider under the last visible row: position 2 when three or more
                    // results are shown, position 1 for two, and position 0 for one. Full mode
                    // never hides it.
                    if(activity.size() >= 3){
                        if(position == 2){
                        holder.view_line.setVisibility(View.GONE);
                    }
                    }else if(activity.size() == 2){
                        if(position == 1){
                            holder.view_line.setVisibility(View.GONE);
                        }
                    }else if(activity.size() == 1){
                        if(position == 0){
                            holder.view_line.setVisibility(View.GONE);
                        }
                    }
                }
            }

        // Type "2" opens the tour screen with just the catid; any other type opens the activity
        // detail screen with the catid and the image URL. getType must be non-null.
        holder.newsear_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                              Intent intent = new Intent();
                if(activity.get(position).getType().equals("2")){
                    intent.setClass(context, ChinaTourMainActivity.class);
                    intent.putExtra("id",activity.get(position).getCatid());
                    context.startActivity(intent);
                }else {
                    intent.setClass(context, MyActivityDNActivity.class);
                    intent.putExtra("id",activity.get(position).getCatid());
                    intent.putExtra("imgUrl",activity.get(position).getImage());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Plain view holder whose fields are filled in by onCreateViewHolder rather than by this
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout newsear_linear,view_line;
        ImageView itemImg;
        TextView itemTitle,itemTime,itemEssay,itemFile;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
