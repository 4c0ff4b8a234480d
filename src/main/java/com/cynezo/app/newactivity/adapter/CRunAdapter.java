/*
 * Shows up to four activity entries from a list in a RecyclerView, each row with an image, a
 * category name and a date. onCreateViewHolder inflates a row and wraps it in MyHolder, whose
 * constructor binds its views. onBindViewHolder hands the bean at that position to setData, which
 * fills the views. setData also attaches a click handler that records an event through ZhuGeUtil
 * and opens ChinaTourMainActivity with the bean's catid.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.newclassrooms.chinatour.ChinaTourMainActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CRunAdapter extends RecyclerView.Adapter {
    Context context;
    List<CommonAtivityBean> cio_trailer;

    public CRunAdapter(Context context, List<CommonAtivityBean> cio_trailer) {
        this.context = context;
        this.cio_trailer = cio_trailer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_activity_crun_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Marks the holder as not recyclable, so RecyclerView discards it rather than reusing it
        // for another position.
        viewHolder.setIsRecyclable(false);
        if (viewHolder instanceof MyHolder) {
            ((MyHolder) viewHolder).setData(cio_trailer.get(i));
        }

    }

    @Override
    public int getItemCount() {
        // Caps the row count at four: a list of 10 beans shows rows 0 to 3, while a list of 2
        // shows both. The list must be non-null, since size() is called on it.
        return cio_trailer.size() < 4 ? cio_trailer.size() : 4;
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.crun_logo)
        ImageView crunLogo;
        @Bind(R.id.crun_address)
        TextView crunAddress;
        @Bind(R.id.crun_time)
        TextView crunTime;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final CommonAtivityBean bean) {

            ImageLoaderUtil.SetImaForNet(bean.getImage(), crunLogo);
            crunAddress.setText(bean.getCatname());
            String inputtime = bean.getInput_date();

            // Only dates longer than six characters are converted; otherwise the time view keeps
            // whatever text it already holds.
            if (!TextUtils.isEmpty(inputtime) && inputtime.length() > 6) {
                String StartTimes = StringUtils.convertTimeNoYEAR(inputtime);
                // Removes a literal midnight time part from the formatted string.
                crunTime.setText(StartTimes.replace("00:00:00", ""));
            }
            // The listener captures this bean, so a tap opens the detail screen for the row it was
            // bound with.
            crunLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> eventMap = new HashMap<>();
                    eventMap.put("活动类型", "CIO时代中国行");
                    eventMap.put("活动标题", bean.getCatname());
                    ZhuGeUtil.getmInstance().addEvent("进入活动详情页", eventMap);
                    Intent intent = new Intent(context, ChinaTourMainActivity.class);
                    intent.putExtra("id", bean.getCatid());
                    context.startActivity(intent);
                }
            });


        }

    }
}
