/*
 * Renders discussion cards in a ListView from a list of SpecialDisscussBean. For each row, getView
 * loads the host avatar and a header image. It then uses the bean's status to pick which timestamp
 * to show, how to format it, and which of the appointment, preview, live, participant-count and
 * replay views are visible. It sets the collect and appointment icons and labels from the bean's
 * flags. Taps on the collect area, appointment area and avatar go to the OnItemClickListener given
 * at construction.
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

public class SpeciaAdapter extends BaseAdapter {

    private List<SpecialDisscussBean> SpeBean = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    private RequestManager reqManager;
    private OnItemClickListener Listener;
    /**
     * One shared option set for the header images: a default image while loading and on failure,
     * caching in memory and on disk, exact scaling, and a FlexibleRoundedBitmapDisplayer.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ease_default_image)
            .showImageOnFail(R.drawable.ease_default_image)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .displayer(new FlexibleRoundedBitmapDisplayer(6, 3))
            .build();

    public SpeciaAdapter(Context context, List<SpecialDisscussBean> SpeBean, OnItemClickListener Listener) {
        this.context = context;
        this.Listener = Listener;
        reqManager = Glide.with(context);
        this.SpeBean = SpeBean;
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
        final SpecialDisscussBean bean = SpeBean.get(position);
        // The ViewHolder is kept in the view's tag, so a recycled convertView brings its holder
        // back.
        ViewHolder viewHolder=null;
        if (convertView==null){
            convertView = layoutInflater.inflate(R.layout.item_specia_discuss,null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every child view is looked up again on each call, so the holder fields always match this
        // convertView.
        viewHolder.nameSpecia = (TextView)convertView.findViewById(R.id.name_specia);
        viewHolder.timeSpecia = (TextView)convertView.findViewById(R.id.time_specia);
        viewHolder.textCollect = (TextView)convertView.findViewById(R.id.text_collect);
        viewHolder.textMake = (TextView)convertView.findViewById(R.id.text_make);
        viewHolder.textNumberPeople = (TextView)convertView.findViewById(R.id.text_number_people);
        viewHolder.imageAvagr = (ImageView)convertView.findViewById(R.id.image_avagr);
        viewHolder.imageTop = (ImageView)convertView.findViewById(R.id.image_top);
        viewHolder.imageReview = (ImageView)convertView.findViewById(R.id.image_review);
        viewHolder.imgCollect = (ImageView)convertView.findViewById(R.id.img_collect);
        viewHolder.imgMake = (ImageView)convertView.findViewById(R.id.img_make);
        viewHolder.imageLive = (ImageView)convertView.findViewById(R.id.image_live);
        viewHolder.imageForeshow = (ImageView)convertView.findViewById(R.id.image_foreshow);
        viewHolder.relativeMake = (RelativeLayout)convertView.findViewById(R.id.relative_make);
        viewHolder.relativeCollect = (RelativeLayout)convertView.findViewById(R.id.relative_collect);
        viewHolder.linearNumberPeople = (LinearLayout)convertView.findViewById(R.id.linear_number_people);

        //设置专家图像
        ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), viewHolder.imageAvagr);

        //设置顶部图像
        ImageLoader.getInstance().displayImage(bean.getDis_img()
                , viewHolder.imageTop, options);

        //设置名字
        viewHolder.nameSpecia.setText("主持人:"+ bean.getNickname());

        //根据状态显示时间
        Long time ;
        SimpleDateFormat simpleDateFormat;
        // Status is trimmed before comparing, so " 0" counts as 0. Status 0 uses the preview time,
        // shows the appointment area and preview badge, and hides the live, participant and replay
        // views.
        if (bean.getStatus().trim().equals("0")){

            // Timestamps arrive as strings in seconds; multiplying by 1000 gives the milliseconds
            // Date expects, so "3600" becomes 3600000.
            time = new Long (bean.getPreview_date())*1000;
            simpleDateFormat  = new SimpleDateFormat("MM/dd HH:mm");

            //预约可见
            viewHolder.relativeMake.setVisibility(View.VISIBLE);
            viewHolder.imageForeshow.setVisibility(View.VISIBLE);

            //直播不可见
            viewHolder.imageLive.setVisibility(View.GONE);
            //参与人数不可见
            viewHolder.linearNumberPeople.setVisibility(View.GONE);
            //回看不可见
            viewHolder.imageReview.setVisibility(View.GONE);
        }else if (bean.getStatus().trim().equals("1")){
            // Status 1 uses the start time and shows the live badge and the participant count.
            time = new Long (bean.getBegin_date())*1000;
            simpleDateFormat  = new SimpleDateFormat("MM/dd HH:mm");
            //预约不可见
            viewHolder.relativeMake.setVisibility(View.GONE);
            //直播可见
            viewHolder.imageLive.setVisibility(View.VISIBLE);
            //预告不可见
            viewHolder.imageForeshow.setVisibility(View.GONE);
            //参与人数可见
            viewHolder.linearNumberPeople.setVisibility(View.VISIBLE);
            viewHolder.textNumberPeople.setText(bean.getListents_count()+"人参与");

            //回看不可见
            viewHolder.imageReview.setVisibility(View.GONE);
        }else{
            // Any status other than 0 or 1 uses the start time with the year added, and shows the
            // participant count and the replay badge.
            time = new Long (bean.getBegin_date())*1000;
            simpleDateFormat  = new SimpleDateFormat("yyyy MM/dd HH:mm");

            //预约不可见
            viewHolder.relativeMake.setVisibility(View.GONE);
            //直播不可见
            viewHolder.imageLive.setVisibility(View.GONE);
            //预告不可见
            viewHolder.imageForeshow.setVisibility(View.GONE);
            //参与人数可见
            viewHolder.linearNumberPeople.setVisibility(View.VISIBLE);
            viewHolder.textNumberPeople.setText(bean.getListents_count()+"人参与");
            //回看可见
            viewHolder.imageReview.setVisibility(View.VISIBLE);
        }
        // Each of the three branches assigns time, so it is set before formatting. The value is
        // turned into a string and parsed back unchanged, then formatted in the device's default
        // time zone.
        String date = simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(time))));
        viewHolder.timeSpecia.setText(date);
       // Only "0" means not collected; any other value shows the filled icon.
       if (bean.getIs_collect().trim().equals("0")){
           viewHolder.imgCollect.setImageResource(R.drawable.icon_collect_discuss);
       }else {
           viewHolder.imgCollect.setImageResource(R.drawable.icon_collect_discuss_fill);
       }

        // Only "0" means no appointment; any other value shows the filled icon and the booked
        // label.
        if (bean.getIs_oppointment().trim().equals("0")){
            viewHolder.imgMake.setImageResource(R.drawable.icon_order_discuss);
            viewHolder.textMake.setText("预约");
        }else {
            viewHolder.imgMake.setImageResource(R.drawable.icon_order_discuss_fill);
            viewHolder.textMake.setText("已预约");
        }
        // A collect count of "0" shows the label instead of a number; any other value, such as
        // "12", is shown as is.
        if (!bean.getCollect_count().equals("0")){
            viewHolder.textCollect.setText(bean.getCollect_count());
        }else {
            viewHolder.textCollect.setText("收藏");
        }

        //实现回调监听
        viewHolder.relativeCollect.setOnClickListener(new View.OnClickListener() {
            // New listeners are attached on every call, so a recycled row reports its current bean
            // and position rather than the ones it was first built for.
            @Override
            public void onClick(View v) {
                // The listener is checked on each tap, so with a null listener taps do nothing.
                if (Listener != null) {
                    // Only the collect callback also receives the row position.
                    Listener.onCollectLinClick(bean,position);
                }
            }
        });
        viewHolder.relativeMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Listener != null) {
                    Listener.onMakeLinClick(bean);
                }
            }
        });
        viewHolder.imageAvagr.setOnClickListener(new View.OnClickListener() {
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
     * Callbacks for the three tappable areas of a card; each receives the bean of the tapped row.
     */
    public interface OnItemClickListener {
        void onCollectLinClick(SpecialDisscussBean bean ,int position);
        void onMakeLinClick(SpecialDisscussBean bean);
        void onImgLinClick(SpecialDisscussBean bean);


    }
    /**
     * Plain holder kept in the row view's tag.
     */
    static class ViewHolder {
        TextView nameSpecia;
        TextView timeSpecia;
        TextView textCollect;
        TextView textMake;
        TextView textNumberPeople;
        ImageView imageAvagr;
        ImageView imageTop;
        ImageView imageReview;
        ImageView imgCollect;
        ImageView imgMake;
        ImageView imageLive;
        ImageView imageForeshow;
        RelativeLayout relativeMake;
        RelativeLayout relativeCollect;
        LinearLayout linearNumberPeople;
    }
}
