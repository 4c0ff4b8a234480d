/*
 * Shows a list of entries in a RecyclerView, one row per element of the list given to the
 * constructor. onCreateViewHolder inflates a row and wraps it in a BbsHodler, whose constructor
 * binds its views through ButterKnife and listens for taps on the row container. onBindViewHolder
 * hands the element at the row's position to setData, which fills the image, the title and a
 * time-and-place line and keeps the element. A tap opens NewWebMeshActivity with that element's
 * fields as extras and then records an analytics event.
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

public class ListBbsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so later changes to it appear only after the caller notifies
     * the adapter.
     */
    private ArrayList<CellogListBean.BbsRegBean.ListBeanX> listbbs;
    private Context context;
    public ListBbsAdapter(ArrayList<CellogListBean.BbsRegBean.ListBeanX> listbbs , Context context){
        this.listbbs=listbbs;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_bbs_cellog_item_new,viewGroup,false);
        return new BbsHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        ((BbsHodler)viewHolder).setData(listbbs.get(i),i);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size is called on it directly.
        return listbbs.size();
    }

    public class BbsHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.im_bbs_cellog)
        ImageView im_ciocellog;
        @Bind(R.id.tv_bbs_tiem)
        TextView tv_ciotiem;
        @Bind(R.id.tv_bbs_telte)
        TextView tv_ciotelte;
        @Bind(R.id.relative_bbs)
        RelativeLayout relativebbs;
        CellogListBean.BbsRegBean.ListBeanX bean;
        public BbsHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
            relativebbs.setOnClickListener(this);

        }
        public void setData( CellogListBean.BbsRegBean.ListBeanX bean, int i) {
            // Kept so onClick can read the element this row currently shows.
            this.bean = bean;
            ImageLoaderUtil.SetImaForNetCrilThree(bean.getThumb(), im_ciocellog);
            tv_ciotelte.setText(bean.getTitle());
            String convertTimeNoYEARStyle = StringUtils.convertTimeNoYEARStyle(String.valueOf(bean.getKx_time()));
            // Drops any "00:00:00" from the formatted time and joins the rest to the address with
            // a spaced dot; a formatted "05-12 00:00:00" and address "Hall A" give "05-12   ·
            // Hall A".
            tv_ciotiem.setText(convertTimeNoYEARStyle.replace("00:00:00","") + "  ·  " +bean.getSk_address());

        }

        @Override
        public void onClick(View view) {
            // Reads the bean saved by the last setData, so the extras match the row on screen.
            Intent intent= new Intent(context,NewWebMeshActivity.class);
            intent.putExtra("url",bean.getUrl());
            intent.putExtra("reglink",bean.getReg_link());
            intent.putExtra("title",bean.getTitle());
            intent.putExtra("Thumb",bean.getThumb());
            intent.putExtra("description",bean.getDescription());
            intent.putExtra("id",bean.getTypeid());
            context.startActivity(intent);
            // Logged after the activity is started, with the item title as the event value.
            ZhuGeUtil.getmInstance().addEvent("查看学院banner","banner标题",bean.getTitle());

        }
    }
}
