/*
 * Lists BdrRegBean entries as rows of image, title and time-and-address text, and a tap on a row
 * starts NewWebMeshActivity with that entry's details. A new BdsHodler binds its views and
 * registers itself as the row's click listener. Each bind stores the entry on the holder through
 * setData, and the later tap builds its intent from that stored entry. getItemCount returns the
 * size of the list passed in, which is kept as the same object rather than copied, so a null list
 * fails there.
 */
package com.cynezo.app.adapter;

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
import com.cynezo.app.bean.NewCellogBean;
import com.cynezo.app.newxiaohui.NewWebMeshActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.ArrayList;

public class NewBDRAdapter extends RecyclerView.Adapter{

    private Context context;
    private ArrayList<NewCellogBean.BdrRegBean> bdrlist;

    public NewBDRAdapter(Context context, ArrayList<NewCellogBean.BdrRegBean> bdrlist) {
        this.context = context;
        this.bdrlist = bdrlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.new_bdr_cellog_item_new,parent,false);

        return new BdsHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe to cast: every holder this adapter creates is a BdsHodler.
        BdsHodler bdsHodler=(BdsHodler)holder;
        bdsHodler.setData(bdrlist.get(position),position);
    }

    @Override
    public int getItemCount() {
        return bdrlist.size();
    }


    public class BdsHodler extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Holds the entry from the most recent setData; onClick builds its extras from it.
         */
        NewCellogBean.BdrRegBean bean;

        @Bind(R.id.relative_bdr)
        RelativeLayout relativebdr;
        @Bind(R.id.im_bdr_cellog)
        ImageView im_ciocellog;
        @Bind(R.id.tv_bdr_telte)
        TextView tv_ciotelte;
        @Bind(R.id.tv_bdr_tiem)
        TextView tv_ciotiem;

        public BdsHodler(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Registered once when the holder is built; rebinding only swaps the entry that the
            // tap will use.
            relativebdr.setOnClickListener(this);
        }
        public void setData(NewCellogBean.BdrRegBean bean, int postion){

            this.bean=bean;
            ImageLoaderUtil.SetImaForNetCrilThree(bean.getThumb(),im_ciocellog);
            tv_ciotelte.setText(bean.getTitle());
            // The time value is formatted without the year, and any "00:00:00" in the output is
            // removed. The address is then joined after a "  ·  " separator.
            String timeStyle = StringUtils.convertTimeNoYEARStyle(
                    String.valueOf(bean.getKx_time()));
            tv_ciotiem.setText((timeStyle.replace("00:00:00","")+"  ·  "+bean.getSk_address()));

        }

        @Override
        public void onClick(View v) {
            // Six extras are added under fixed keys; note the mixed case of "Thumb" and that "id"
            // holds getTypeid.
            Intent intent = new Intent(context, NewWebMeshActivity.class);
            intent.putExtra("url",bean.getUrl());
            intent.putExtra("reglink",bean.getReg_link());
            intent.putExtra("title",bean.getTitle());
            intent.putExtra("Thumb",bean.getThumb());
            intent.putExtra("description",bean.getDescription());
            intent.putExtra("id",bean.getTypeid());
            context.startActivity(intent);
            // The tracking event is sent after startActivity and records the entry title.
            ZhuGeUtil.getmInstance().addEvent("查看学院banner","banner标题",bean.getTitle());
        }
    }
}
