/*
 * Shows a row of images, one for each URL string in data. Each is loaded with Glide into the
 * image_item view of item_campus and reshaped by GlideCircleTransform. Tapping any image starts
 * DiscussAllUserAcTivity with the stored id as the "id" extra, so every position leads to the same
 * screen. A null data list gives zero items.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.advance.DiscussAllUserAcTivity;
import com.cynezo.app.newclassrooms.bean.MyContractBean;
import com.cynezo.app.other.GlideCircleTransform;

import java.util.List;

public class PastHeadAdapters extends RecyclerView.Adapter<PastHeadAdapters.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    List<String> data;
    List<MyContractBean.MemberInfosBean> member_infos;
    String id;
    String cmyid;

    /**
     * 创建一个ViewHolder<p>
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;


        public ViewHolder(View view) {
            super(view);

        }
    }

    /**
     * The two constructors differ in which keys they keep. This one stores id and cmyid and the
     * other stores id.
     */
    public PastHeadAdapters(Context context, List<String> data, String id, String cmyid) {
        // The inflater is taken from this context once and reused by onCreateViewHolder for every
        // row.
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.id = id;
        this.cmyid = cmyid;
        this.context = context;
    }

    public PastHeadAdapters(Context context, List<String> data, String id) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.id = id;
        this.context = context;
    }

    /**
     * 获得数据的个数
     */
    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(
                R.layout.item_campus, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // mImg is looked up by hand rather than bound by annotation, and onBindViewHolder relies
        // on it being set here.
        viewHolder.mImg = (ImageView) view.findViewById(R.id.image_item);
        return viewHolder;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (data != null) {
            Glide.with(context)
                    .load(data.get(position))
                    .transform(new GlideCircleTransform(context)).into(viewHolder.mImg);
        }

        // A new listener is set on every bind. It ignores position and reads the adapter's id
        // field when tapped.
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DiscussAllUserAcTivity.class);
                intent.putExtra("id", id);
                // No new-task flag is added, so this start relies on context being an Activity.
                context.startActivity(intent);

            }
        });
    }
}
