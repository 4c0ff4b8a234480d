/*
 * Lists entries in a RecyclerView, one row for each element of the list handed to the constructor.
 * onCreateViewHolder inflates the row layout into a CioHodler, which binds its views through
 * ButterKnife and listens for taps on the row container. onBindViewHolder gives the element at the
 * row's position to setData, which shows the thumbnail and title, composes a time-and-address line
 * and stores the element. A tap launches NewWebMeshActivity with that element's fields as extras
 * and afterwards records an analytics event.
 */
package com.cynezo.app.newnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.bean.CellogListBean;
import com.cynezo.app.newxiaohui.NewWebMeshActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.ArrayList;

public class ListCioAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, not a copy, so changes show only after the adapter is notified.
     */
    private ArrayList<CellogListBean.CioRegBean.ListBean> listcio;
    private Context context;

    public ListCioAdapter(ArrayList<CellogListBean.CioRegBean.ListBean> listcio, Context context) {
        this.listcio = listcio;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_cio_cellog_item_new, viewGroup, false);
        return new CioHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        ((CioHodler) viewHolder).setData(listcio.get(i), i);
    }

    @Override
    public int getItemCount() {
        // The list passed in must not be null, since size is called on it without a check.
        return listcio.size();
    }

    public class CioHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.im_cio_cellog)
        ImageView im_ciocellog;
        @Bind(R.id.tv_cio_tiem)
        TextView tv_ciotiem;
        @Bind(R.id.tv_cio_telte)
        TextView tv_ciotelte;
        @Bind(R.id.relative_cio)
        RelativeLayout relativecio;
        CellogListBean.CioRegBean.ListBean bean;

        public CioHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
            relativecio.setOnClickListener(this);

        }

        public void setData(CellogListBean.CioRegBean.ListBean bean, int i) {
            // Stored so a later tap can read the element this row is showing.
            this.bean = bean;
            ImageLoaderUtil.SetImaForNetCrilThree(bean.getThumb(), im_ciocellog);
            tv_ciotelte.setText(bean.getTitle());
            String convertTimeNoYEARStyle = StringUtils.convertTimeNoYEARStyle(String.valueOf(bean.getKx_time()));
            // Strips any "00:00:00" from the formatted time, then adds a spaced dot and the
            // address; "05-12 00:00:00" with address "Hall A" becomes "05-12   ·  Hall A".
            tv_ciotiem.setText(convertTimeNoYEARStyle.replace("00:00:00", "") + "  ·  " + bean.getSk_address());

        }

        @Override
        public void onClick(View view) {
            // Extras come from the bean set by the most recent setData, matching the row as
            // displayed.
            Intent intent = new Intent(context, NewWebMeshActivity.class);
            intent.putExtra("url", bean.getUrl());
            intent.putExtra("reglink", bean.getReg_link());
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("Thumb", bean.getThumb());
            intent.putExtra("description", bean.getDescription());
            intent.putExtra("id", bean.getTypeid());
            context.startActivity(intent);
            // Recorded after the activity starts, using the element's title as the event value.
            ZhuGeUtil.getmInstance().addEvent("查看学院banner", "banner标题", bean.getTitle());

        }
    }
}
