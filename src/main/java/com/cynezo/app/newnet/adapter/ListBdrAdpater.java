/*
 * Fills a RecyclerView with one row per element of the list passed to the constructor.
 * onCreateViewHolder inflates a row layout and builds a BdsHodler, which binds its views with
 * ButterKnife and registers itself as click listener on the row container. onBindViewHolder passes
 * the element at the row's position to setData, which loads the thumbnail, sets the title and
 * builds a time-and-address line, keeping the element for later. Tapping the row starts
 * NewWebMeshActivity carrying that element's fields as extras, then logs an analytics event.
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

public class ListBdrAdpater extends RecyclerView.Adapter {
    /**
     * Stored by reference; adding or removing elements shows only after the caller calls a notify
     * method.
     */
    private ArrayList<CellogListBean.BdrRegBean.BListBean> listbdr;
    private Context context;
    public ListBdrAdpater(ArrayList<CellogListBean.BdrRegBean.BListBean> listbdr , Context context){
        this.listbdr=listbdr;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_bdr_cellog_item_new,viewGroup,false);
        return new BdsHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        ((BdsHodler)viewHolder).setData(listbdr.get(i),i);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, because size is read without a check.
        return listbdr.size();
    }

    public class BdsHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.im_bdr_cellog)
        ImageView im_ciocellog;
        @Bind(R.id.tv_bdr_tiem)
        TextView tv_ciotiem;
        @Bind(R.id.tv_bdr_telte)
        TextView tv_ciotelte;
        @Bind(R.id.relative_bdr)
        RelativeLayout relativebdr;
        CellogListBean.BdrRegBean.BListBean bean;
        public BdsHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
            relativebdr.setOnClickListener(this);

        }
        public void setData( CellogListBean.BdrRegBean.BListBean bean, int i) {
            // Saved so the click handler uses the element bound to this row.
            this.bean = bean;
            ImageLoaderUtil.SetImaForNetCrilThree(bean.getThumb(), im_ciocellog);
            tv_ciotelte.setText(bean.getTitle());
            String convertTimeNoYEARStyle = StringUtils.convertTimeNoYEARStyle(String.valueOf(bean.getKx_time()));
            // Any "00:00:00" is removed before the address is appended after a spaced dot; for a
            // formatted "05-12 00:00:00" and address "Hall A" the label reads "05-12   ·  Hall A".
            tv_ciotiem.setText(convertTimeNoYEARStyle.replace("00:00:00","") + "  ·  " +bean.getSk_address());

        }

        @Override
        public void onClick(View view) {
            // Uses the bean from the latest setData, so the extras belong to the row now
            // displayed.
            Intent intent= new Intent(context,NewWebMeshActivity.class);
            intent.putExtra("url",bean.getUrl());
            intent.putExtra("reglink",bean.getReg_link());
            intent.putExtra("title",bean.getTitle());
            intent.putExtra("Thumb",bean.getThumb());
            intent.putExtra("description",bean.getDescription());
            intent.putExtra("id",bean.getTypeid());
            context.startActivity(intent);
            // Sent after startActivity, with the element's title as the event value.
            ZhuGeUtil.getmInstance().addEvent("查看学院banner","banner标题",bean.getTitle());

        }
    }
}
