/*
 * Shows ImageDataBean pictures, one activity_img_item view each, and opens ViewBigImageActivity at
 * the tapped picture. onBindViewHolder passes the whole list with the item and its position, so
 * each holder can build the complete URL list the viewer receives. The adapter holds the caller's
 * list by reference.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.newactivity.bean.ImageDataBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityImgAdapter extends RecyclerView.Adapter {

    Context context;
    List<ImageDataBean> list;

    public ActivityImgAdapter(Context context, List<ImageDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_img_item, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).setData(list, list.get(position), position);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(List<ImageDataBean> list, final ImageDataBean data, final int position) {
            // Rebuilds every item's URL on each bind, so a tap hands over the list as it stood at
            // the last bind; n items cost n getPicture_url calls per bind.
            final ArrayList<String> imageuri = new ArrayList<>();
            for (ImageDataBean bean : list) {
                imageuri.add(bean.getPicture_url());
            }
            ImageLoaderUtil.SetImaForNet(data.getPicture_url(), iv);
            // A new listener replaces the old one on each bind and captures this bind's position
            // and URL list, so a recycled view never opens its previous item.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("selet", 2);
                    // "code" is the tapped picture's index in imageuri: tapping the third item
                    // sends 2. This adapter always sends "selet" as 2.
                    bundle.putInt("code", position);
                    bundle.putStringArrayList("imageuri", imageuri);
                    Intent intent = new Intent(context, ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }
}
