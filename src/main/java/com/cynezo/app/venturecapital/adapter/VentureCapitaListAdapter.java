/*
 * Shows a list of VentureListBean entries as RecyclerView rows. Each row has a title, avatar,
 * name, an optional company-and-position line, a start time or in-progress label, and a bottom
 * section. The adapter's overrides give the base adapter the row layout, the holder factory and
 * the binding hook, which passes each item, the click listener and its position to
 * ViewHolder.setData. The count passed to the constructor is kept in size and picks the single
 * position that shows the bottom section. Taps on a row's clickable area go back to the caller
 * through OnItemClickListener with the tapped item.
 */
package com.cynezo.app.venturecapital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.venturecapital.bean.VentureListBean;

import java.util.ArrayList;
import java.util.List;

public class VentureCapitaListAdapter extends BaseRecycleAdapter<VentureListBean> {
    private List<VentureListBean> carousel_list = new ArrayList<>();
    private Context context;
    OnItemClickListener listener;

    /**
     * Callback supplied by the code using this adapter; it receives the bean of the row that was
     * tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(VentureListBean item);
    }

    /**
     * Position at which the bottom section is shown; set from the constructor's allnum.
     */
    int size;
    public VentureCapitaListAdapter(Context context, List<VentureListBean> carousel_list,OnItemClickListener listener,int allnum) {
        super(carousel_list, context);
        this.context = context;
        this.carousel_list = carousel_list;
        this.size=allnum;
        this.listener=listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.venture_capita_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, VentureListBean item, int position) {
        // Only holders built by createHolder are bound here; any other holder type is left
        // untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item,listener,position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;//标题
        @Bind(R.id.ava)
        ImageView myinfosAva;//头象
        @Bind(R.id.name)
        TextView name;//姓名
        @Bind(R.id.zw)
        TextView zw;//职位
        @Bind(R.id.time)
        TextView time;//时间
        @Bind(R.id.bottom)
        LinearLayout Bottom;
        @Bind(R.id.lin_onclick)
        LinearLayout linOnclick;

        OnItemClickListener listener;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final VentureListBean item, OnItemClickListener listener, int position) {

            // Only the row whose position equals allnum shows Bottom; for example, with allnum 9
            // the row at index 9 shows it and all others hide it. Both branches set visibility
            // because a recycled holder keeps the previous row's state, and GONE also removes the
            // section's space.
            if (position == size) {

                Bottom.setVisibility(View.VISIBLE);
            } else {
                Bottom.setVisibility(View.GONE);

            }

            ImageLoaderUtil.SetImaForNetCril(item.getAvatar(), myinfosAva);//网络加载头像

            name.setText(item.getNickname());
            title.setText(item.getTitle());


            // The line is hidden only when both company and position are empty. Otherwise the two
            // are joined with no separator and a null part counts as "", so gs "A" with zy null
            // shows "A".
            if (StringUtils.isEmpty(item.getGs())&&StringUtils.isEmpty(item.getZy())){
                zw.setVisibility(View.GONE);
            }else{
                zw.setText((item.getGs() == null ? "" : item.getGs()) + (item.getZy() == null ? "" : item.getZy()));
                zw.setVisibility(View.VISIBLE);
            }


            // Status "1" shows the formatted start time in ampm_text_color; any other status shows
            // the fixed in-progress label in common_blue.
            if (item.getStatus().equals("1")){
                // begin_time is taken as seconds and scaled to milliseconds for Date, so 60
                // becomes 60000, one minute after the epoch.
                Long timestamp = new Long(item.getBegin_time())*1000;
                // Formatted in the device's default time zone as month/day hour:minute, with no
                // year.
                String date = new java.text.SimpleDateFormat("MM/dd HH:mm").format(new java.util.Date(Long.parseLong(String.valueOf(timestamp))));
                time.setText(date);
                time.setTextColor(context.getResources().getColor(R.color.ampm_text_color));
            }
            else{
                time.setText("正在进行");
                time.setTextColor(context.getResources().getColor(R.color.common_blue));
            }



            // The listener captured here is setData's parameter, which shadows the holder's field;
            // a null listener makes taps do nothing.
            linOnclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });

        }


    }

}
