/*
 * Shows a RecyclerView of images, one cell per entry in the string list given at construction,
 * each loaded with Glide through GlideCircleTransform. Tapping any image opens
 * EnterpeiseMembeActivity with the same extras. The tapped position never changes where the user
 * goes. Only the userid and cmyid given to the constructor are forwarded.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.EnterpeiseMembeActivity;
import com.cynezo.app.newclassrooms.bean.MyContractBean;
import com.cynezo.app.other.GlideCircleTransform;

import java.util.List;

public class GallerCamAdapter extends RecyclerView.Adapter<GallerCamAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Image sources, one per cell. A null list is allowed and gives an empty grid, because
     * getItemCount then returns 0.
     */
    List<String> data;
    String userid;
    String cmyid;
    private Context context;
    List<MyContractBean.MemberInfosBean> member_infos;
    //初始化布局
    public GallerCamAdapter(Context context, List<String> mData,String userid,String cmyid) {
        mInflater = LayoutInflater.from(context);
        this.data=mData;
        this.userid=userid;
        this.cmyid=cmyid;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data!=null?data.size():0;
    }

    @Override
    public GallerCamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the view itself while keeping
        // the parent's layout params.
        View view = mInflater.inflate(R.layout.item_campus,parent, false);
        GallerCamAdapter.ViewHolder viewHolder = new GallerCamAdapter.ViewHolder(view);
        // The image view is looked up once per holder here, not on every bind.
        viewHolder.mImg = (ImageView) view.findViewById(R.id.image_item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GallerCamAdapter.ViewHolder holder, final int position) {
        if(data!=null){
            Glide.with(context)
                    .load(data.get(position))
                    .transform(new GlideCircleTransform(context))
                    .into(holder.mImg);
        }
        //onclik 事件
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //传递值  和 跳转
                Intent intent = new Intent(context, EnterpeiseMembeActivity.class);
                intent.putExtra("userid",userid);
                // Type "3" is fixed here. GallersAdapter sends the same value only when its campus
                // text matches its literal.
                intent.putExtra("type","3");
                intent.putExtra("cmyid",cmyid);
                context.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
