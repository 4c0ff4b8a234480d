/*
 * Fills a ListView with discussion entries, one SpecialDisscussBean per row, each showing the host
 * avatar, a cover image, a time, and collect and appointment controls. getView chooses the row's
 * look from the bean's status: preview, live or finished. Each state shows a different set of
 * badges and formats the time differently. The avatar loads through ImageLoaderUtil and the cover
 * through Universal Image Loader with options built once in the constructor. Taps on the collect
 * area, the appointment area, the avatar and the question icon go to OnItemClickListener when one
 * was supplied.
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

public class CrateDiscussListAdapter  extends BaseAdapter {

    private Context context;
    private OnItemClickListener Listener;
    private List<SpecialDisscussBean> SpeBean = new ArrayList<SpecialDisscussBean>();
    private RequestManager reqManager;
    private DisplayImageOptions options;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list is kept as the same object, so changes to it show after
     * notifyDataSetChanged. getCount calls size() on it, so it must be non-null.
     */
    public CrateDiscussListAdapter(Context context, List<SpecialDisscussBean> list, OnItemClickListener listener) {
        this.context = context;
        this.Listener = listener;
        reqManager = Glide.with(context);
        this.SpeBean = list;
        // Built once and reused for every row's cover image in getView.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ease_default_image) // 设置图片下载期间显示的图片
                .showImageOnFail(R.drawable.ease_default_image) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FlexibleRoundedBitmapDisplayer(6, 3)) // 设置成圆角图片
                .build(); // 创建配置过的DisplayImageOption对象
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

        // The bean is declared final so the click handlers below capture this row's bean together
        // with its position.
        final SpecialDisscussBean bean = SpeBean.get(position);
        ViewHolder holder = null;
        // A new row view gets an empty ViewHolder stored as its tag, and a reused view gets its
        // holder back from the tag. Every child view is then looked up again on each call, so the
        // holder just carries the references for this bind.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_crate_list, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameSpecia = (TextView) convertView.findViewById(R.id.name_specia);
        holder.timeSpecia = (TextView) convertView.findViewById(R.id.time_specia);
        holder.textCollect = (TextView) convertView.findViewById(R.id.text_collect);
        holder.textMake = (TextView) convertView.findViewById(R.id.text_make);
        holder.textNumberPeople = (TextView) convertView.findViewById(R.id.text_number_people);
        holder.imageAvagr = (ImageView) convertView.findViewById(R.id.image_avagr);
        holder.imageTop = (ImageView) convertView.findViewById(R.id.image_top);
        holder.imgCollect = (ImageView) convertView.findViewById(R.id.img_collect);
        holder.imageReview = (ImageView) convertView.findViewById(R.id.image_review);
        holder.imgMake = (ImageView) convertView.findViewById(R.id.img_make);
        holder.imageLive = (ImageView) convertView.findViewById(R.id.image_live);
        holder.disscuss_quiz = (ImageView) convertView.findViewById(R.id.disscuss_quiz);
        holder.imageForeshow = (ImageView) convertView.findViewById(R.id.image_foreshow);
        holder.relativeMake = (RelativeLayout) convertView.findViewById(R.id.relative_make);
        holder.relativeCollect = (RelativeLayout) convertView.findViewById(R.id.relative_collect);
        holder.linearNumberPeople = (LinearLayout) convertView.findViewById(R.id.linear_number_people);
        ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(),holder.imageAvagr);
        ImageLoader.getInstance().displayImage(bean.getDis_img(), holder.imageTop, options);

        holder.nameSpecia.setText("主持人:" + bean.getNickname());
        // Status is trimmed before it is compared. "0" is the preview state, "1" is live, and any
        // other value, including an unknown one, falls to the finished branch. A null status
        // throws on trim.
        Long time = null;
        SimpleDateFormat sdr = null;
        if (bean.getStatus().trim().equals("0")) {//预显示
            // The stored date is multiplied by 1000, so it is read as seconds since the epoch:
            // 86400 becomes 86400000 ms, one day after the epoch. Preview rows show the
            // appointment area and the foreshow badge and hide the live, count, question and
            // review views.
            time = new Long(bean.getPreview_date());
            time *= 1000;
            sdr = new SimpleDateFormat("MM/dd HH:mm");
            holder.relativeMake.setVisibility(View.VISIBLE);
            holder.imageForeshow.setVisibility(View.VISIBLE);
            holder.imageLive.setVisibility(View.GONE);
            holder.linearNumberPeople.setVisibility(View.GONE);
            holder.disscuss_quiz.setVisibility(View.GONE);
            holder.imageReview.setVisibility(View.GONE);
        } else if (bean.getStatus().trim().equals("1")) {//直播中
            // Live rows use the start date and show the live badge, the participant count with its
            // suffix, and the question icon.
            time = new Long(bean.getBegin_date());
            time *= 1000;
            sdr = new SimpleDateFormat("MM/dd HH:mm");
            holder.relativeMake.setVisibility(View.GONE);
            holder.imageLive.setVisibility(View.VISIBLE);
            holder.imageForeshow.setVisibility(View.GONE);
            holder.linearNumberPeople.setVisibility(View.VISIBLE);
            holder.textNumberPeople.setText(bean.getListents_count() + "人参与");
            holder.disscuss_quiz.setVisibility(View.VISIBLE);
            holder.imageReview.setVisibility(View.GONE);
        } else {//发布结束
            // Finished rows add the year to the format and show the participant count and the
            // review badge. The live, foreshow, question and appointment views are hidden.
            time = new Long(bean.getBegin_date());
            time *= 1000;
            sdr = new SimpleDateFormat("yyyy MM/dd HH:mm");
            holder.relativeMake.setVisibility(View.GONE);
            holder.imageLive.setVisibility(View.GONE);
            holder.imageForeshow.setVisibility(View.GONE);
            holder.linearNumberPeople.setVisibility(View.VISIBLE);
            holder.textNumberPeople.setText(bean.getListents_count() + "人参与");
            holder.disscuss_quiz.setVisibility(View.GONE);
            holder.imageReview.setVisibility(View.VISIBLE);
        }

        // String.valueOf followed by Long.parseLong gives back the same long, so the Date is built
        // from the millisecond value set in the chosen branch.
        String times = sdr.format(new Date(Long.parseLong(String.valueOf(time))));
        holder.timeSpecia.setText(times);
        // Both icons are hidden for every row, yet the code below still sets their images to match
        // the collect and appointment flags.
        holder.imgMake.setVisibility(View.GONE);
        holder.imgCollect.setVisibility(View.GONE);
        if (bean.getIs_collect().trim().equals("0")) {
            holder.imgCollect.setImageResource(R.drawable.icon_collect_discuss);
        } else {
            holder.imgCollect.setImageResource(R.drawable.icon_collect_discuss_fill);
        }
        // is_oppointment "0" shows the empty appointment icon with the label to book. Any other
        // value shows the filled icon with the booked label.
        if (bean.getIs_oppointment().trim().equals("0")) {
            holder.imgMake.setImageResource(R.drawable.icon_order_discuss);
            holder.textMake.setText("预约");
        } else {
            holder.imgMake.setImageResource(R.drawable.icon_order_discuss_fill);
            holder.textMake.setText("已预约");
        }

        // A count of exactly "0" is replaced by a plain collect label, and any other string is
        // shown as it is. Unlike the flags above, this value is not trimmed before it is compared.
        if (!bean.getCollect_count().equals("0")) {
            holder.textCollect.setText(bean.getCollect_count());
        } else {
            holder.textCollect.setText("收藏");
        }

        // The handlers are set on every call, so a reused view reports the row it now shows. Each
        // handler skips the call when no listener was given.
        holder.relativeCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Listener != null) {
                    // Only the collect callback receives the row position as well as the bean.
                    Listener.onCollectLinClick(bean,position);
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

        holder.disscuss_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Listener != null) {
                    // The question icon passes only the discussion id, not the whole bean.
                    Listener.onDisscussClick(bean.getId());
                }
            }
        });
        return convertView;
    }

    /**
     * A plain field container kept as the row view's tag and refilled on every getView.
     */
    static class ViewHolder {
        TextView nameSpecia, timeSpecia, textCollect, textMake, textNumberPeople;
        ImageView imgMake, imgCollect, imageReview, imageLive, imageForeshow, disscuss_quiz, imageAvagr;
        ImageView imageTop;
        LinearLayout linearNumberPeople;
        RelativeLayout relativeCollect, relativeMake;
    }

    public interface OnItemClickListener {
        void onCollectLinClick(SpecialDisscussBean bean,int position);
        void onMakeLinClick(SpecialDisscussBean bean);
        void onImgLinClick(SpecialDisscussBean bean);
        void onDisscussClick(String id);
    }


}
