/*
 * Lists a package's advisers as circular avatars with nicknames, or shows a single "add" tile when
 * the list is null. For a null list getItemCount reports 1 so that tile gets bound, and
 * bindBeginSlider uses the same null check to choose which content to show. A tap on a row's
 * service_top_lin sends the bound position to the adapter's listener, and the caller decides what
 * happens next.
 */
package com.cynezo.app.newclassrooms.newcounselor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.newcounselor.bean.ServiceInfoBeans;
import com.cynezo.app.other.GlideCircleTransform;

import java.util.List;

public class NewServicePakAdapter extends RecyclerView.Adapter {
    private Context context;
    private final OnItemClickListener listener;
    private List<ServiceInfoBeans.ServiceInfoBean.ServiceAdviserBean> serviceInfo;
    private LayoutInflater layoutInflater;
    private RequestManager reqManager;

    /**
     * listener may be null, in which case clicks are ignored.
     */
    public NewServicePakAdapter(Context context, List<ServiceInfoBeans.ServiceInfoBean.ServiceAdviserBean> serviceInfo,
                                OnItemClickListener listener, boolean vipService) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        reqManager = Glide.with(context);
        this.listener=listener;
        this.serviceInfo=serviceInfo;
        this.vipService=vipService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderBeginSlider(layoutInflater.inflate(R.layout.service_top_item, parent, false),listener,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((HolderBeginSlider) holder).bindBeginSlider(position,serviceInfo);
    }

    @Override
    public int getItemCount() {
        // A null list yields one row, the add tile; a non-null empty list yields none.
        return serviceInfo!=null?serviceInfo.size():1;
    }


    /**
     * A non-static inner class, so onClick can reach the adapter's listener field.
     */
    public class HolderBeginSlider extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView name;
        private ImageView ava;
        private LinearLayout lin;
        private Context context;
        private List<ServiceInfoBeans.ServiceInfoBean.ServiceAdviserBean> serviceInfo;
        private int position;
        public HolderBeginSlider(View view,OnItemClickListener listener,Context context) {
            // init view
            super(view);
            this.context=context;
            name= (TextView) view.findViewById(R.id.service_top_name);
            ava= (ImageView) view.findViewById(R.id.service_top_img);
            lin= (LinearLayout) view.findViewById(R.id.service_top_lin);
            lin.setOnClickListener(this);
        }

        /**
         * Stores position for onClick, then chooses the content by whether the list is null.
         */
        public void bindBeginSlider(int position,List<ServiceInfoBeans.ServiceInfoBean.ServiceAdviserBean> serviceInfo) {
            this.serviceInfo = serviceInfo;
            this.position=position;
            if(serviceInfo!=null){
                // position indexes the non-null list; getItemCount keeps it in range.
                name.setText(serviceInfo.get(position).getNickname());
                Glide.with(context)
                        .load(serviceInfo.get(position).getAvatar())
                        .transform(new GlideCircleTransform(context))
                        .into(ava);
            }else{
                // no advisers: show a single "add" item
                name.setText("添加");
                // The fallback image is loaded from a fixed remote address and cropped with the
                // same circle transform.
                Glide.with(context)
                        .load("http://images.example/20170706155943.png")
                        .transform(new GlideCircleTransform(context))
                        .into(ava);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.service_top_lin:
                    // Reports the position saved at the last bind, so it stays accurate only while
                    // rows are rebound after the data changes.
                    if(listener!=null) listener.onItemClick(position);
                    break;
            }
        }
    }
    //自定义的点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    private boolean vipService;
}
