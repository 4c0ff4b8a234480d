/*
 * Shows a list of discussion sessions, one row per bean in a list supplied by the caller, with
 * host avatar, cover image, host name, a status-dependent time and badge, and favourite and
 * appointment state. The adapter keeps a reference to the caller's list rather than a copy, so
 * later changes to it show once the list view refreshes. Each row's holder is stored in the view's
 * tag so recycled rows can be refilled. Taps on the favourite area, the appointment area and the
 * avatar are passed to an optional OnItemClickListener together with that row's bean.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.SpecialDisscussBean;
import com.cynezo.app.newclassrooms.ui.FlexibleRoundedBitmapDisplayer;
import com.cynezo.app.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//沙龙列表，主要适配器
public class MyDisMeetingAdapter extends BaseAdapter {

    /**
     * Replaced in the constructor by the caller's list; getCount and getView read it directly.
     */
    private List<SpecialDisscussBean> SpeBean = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;
    private RequestManager reqManager;
    private OnItemClickListener Listener;

    /**
     * Shared by every row's cover image load; the same placeholder shows while loading and after a
     * failure, and results are cached in memory and on disk.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ease_default_image)
            .showImageOnFail(R.drawable.ease_default_image) // 设置图片加载或解码过程中发生错误显示的图片
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.EXACTLY)// 设置图片以如何的编码方式显示
            .displayer(new FlexibleRoundedBitmapDisplayer(6, 3)).build();// 圆角

    /**
     * Callbacks run only when a non-null listener was passed to the constructor.
     */
    public interface OnItemClickListener {
        /**
         * Also gets the row position, so the caller can find the changed item in its own list.
         */
        void onCollectLinClick(SpecialDisscussBean bean, int position);

        void onMakeLinClick(SpecialDisscussBean bean);
        void onImgLinClick(SpecialDisscussBean bean);
    }

    public MyDisMeetingAdapter(Context mContext, List<SpecialDisscussBean> list, OnItemClickListener listener) {
        context = mContext;
        Listener = listener;
        this.reqManager = Glide.with(context);
        SpeBean = list;
        layoutInflater = LayoutInflater.from(mContext);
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
        // The position must be below getCount, otherwise List.get throws.
        final SpecialDisscussBean bean = SpeBean.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_specia_discuss, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The views are looked up again on every call, including for a reused row, so each holder
        // field always points into the current convertView.
        holder.nameSpecia = (TextView) convertView.findViewById(R.id.name_specia);
        holder.timeSpecia = (TextView) convertView.findViewById(R.id.time_specia);
        holder.textCollect = (TextView) convertView.findViewById(R.id.text_collect);
        holder.textMake = (TextView) convertView.findViewById(R.id.text_make);
        holder.textNumberPeople = (TextView) convertView.findViewById(R.id.text_number_people);
        holder.imageAvagr = (ImageView) convertView.findViewById(R.id.image_avagr);
        holder.imageReview = (ImageView) convertView.findViewById(R.id.image_review);
        holder.imageTop = (ImageView) convertView.findViewById(R.id.image_top);
        holder.imgCollect = (ImageView) convertView.findViewById(R.id.img_collect);
        holder.imgMake = (ImageView) convertView.findViewById(R.id.img_make);
        holder.imageLive = (ImageView) convertView.findViewById(R.id.image_live);
        holder.imageForeshow = (ImageView) convertView.findViewById(R.id.image_foreshow);
        holder.relativeMake = (RelativeLayout) convertView.findViewById(R.id.relative_make);
        holder.relativeCollect = (RelativeLayout) convertView.findViewById(R.id.relative_collect);
        holder.linearNumberPeople = (LinearLayout) convertView.findViewById(R.id.linear_number_people);

        ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), holder.imageAvagr);
        ImageLoader.getInstance().displayImage(bean.getDis_img(), holder.imageTop, options);
        holder.nameSpecia.setText("主持人:" + bean.getNickname());
        // Both action areas are hidden for every row; their icons, text and click listeners are
        // still set below.
        holder.relativeCollect.setVisibility(View.GONE);
        holder.relativeMake.setVisibility(View.GONE);
        Long date;
        SimpleDateFormat format;
        // Status must be non-null; surrounding spaces are trimmed, so " 1 " counts as live. "0" is
        // a preview shown with its preview time, "1" is live with a participant count, and any
        // other value is a replay showing the year as well.
        if (bean.getStatus().trim().equals("0")) {
            // The stored time is read as seconds and multiplied by 1000 to get milliseconds for
            // Date; for example 1500 becomes 1,500,000.
            date = new Long(bean.getPreview_date()) * 1000;
            format = new SimpleDateFormat("MM/dd HH:mm");
            holder.imageForeshow.setVisibility(View.VISIBLE);
            holder.imageLive.setVisibility(View.GONE);
            holder.linearNumberPeople.setVisibility(View.GONE);
            holder.imageReview.setVisibility(View.GONE);
        } else if (bean.getStatus().trim().equals("1")) {
            date = new Long(bean.getBegin_date()) * 1000;
            format = new SimpleDateFormat("MM/dd HH:mm");
            holder.imageLive.setVisibility(View.VISIBLE);
            holder.imageForeshow.setVisibility(View.GONE);
            holder.linearNumberPeople.setVisibility(View.VISIBLE);
            holder.textNumberPeople.setText(bean.getListents_count() + "人参与");
            holder.imageReview.setVisibility(View.GONE);
        } else {
            date = new Long(bean.getBegin_date()) * 1000;
            format = new SimpleDateFormat("yyyy MM/dd HH:mm");
            holder.imageLive.setVisibility(View.GONE);
            holder.imageForeshow.setVisibility(View.GONE);
            holder.linearNumberPeople.setVisibility(View.VISIBLE);
            holder.textNumberPeople.setText(bean.getListents_count() + "人参与");
            holder.imageReview.setVisibility(View.VISIBLE);
        }
        // Turns the millisecond value into a string and parses it back, so Date receives the same
        // number that was computed above.
        String d = format.format(new Date(Long.parseLong(String.valueOf(date))));
        holder.timeSpecia.setText(d);

        // Any value other than "0" after trimming counts as already saved and uses the filled
        // icon.
        if (bean.getIs_collect().trim().equals("0")) {
            holder.imgCollect.setImageResource(R.drawable.icon_collect_discuss);
        } else {
            holder.imgCollect.setImageResource(R.drawable.icon_collect_discuss_fill);
        }
        // Any value other than "0" after trimming counts as already booked, which shows the filled
        // icon and the booked label.
        if (bean.getIs_oppointment().trim().equals("0")){
            holder.imgMake.setImageResource(R.drawable.icon_order_discuss);
            holder.textMake.setText("预约");
        }else {
            holder.imgMake.setImageResource(R.drawable.icon_order_discuss_fill);
            holder.textMake.setText("已预约");
        }
        // A count of "0" shows the favourite label instead of a number; a count such as "12" is
        // shown as is. No trim is applied here, so " 0" displays as a number.
        if (!bean.getCollect_count().equals("0")) {
            holder.textCollect.setText(bean.getCollect_count());
        } else {
            holder.textCollect.setText("收藏");
        }
        // A listener is set on every call, so a reused row replaces its old one and reports this
        // row's bean and position.
        holder.relativeCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Listener != null) {
                    Listener.onCollectLinClick(bean, position);
                }
            }
        });
        holder.relativeMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Listener != null) {
                    Listener.onMakeLinClick(bean);
                }
            }
        });
        holder.imageAvagr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Listener != null) {
                    Listener.onImgLinClick(bean);
                }
            }
        });


        return convertView;
    }

    /**
     * Attached to each row view through setTag so that getTag can return it when the row is
     * reused.
     */
    static class ViewHolder {

        TextView nameSpecia;
        TextView timeSpecia;
        TextView textCollect;
        TextView textMake;
        TextView textNumberPeople;
        ImageView imageAvagr;
        ImageView imageTop;
        ImageView imgCollect;
        ImageView imgMake;
        ImageView imageReview;
        ImageView imageLive;
        ImageView imageForeshow;
        RelativeLayout relativeMake;
        RelativeLayout relativeCollect;
        LinearLayout linearNumberPeople;
    }


}
