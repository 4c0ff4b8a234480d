/*
 * Shows LengthInfoBean options as selectable rows, with one row highlighted as chosen. clickStatus
 * holds the index of the highlighted row, and bindBeginSlider compares each row's position with it
 * to set the checkbox, background and text colour. A tap on a row reports its position through
 * onItemClicks. setSeclection stores a new index, which takes effect as rows are bound again. When
 * vipService is set, every row's image is hidden.
 */
package com.cynezo.app.newclassrooms.newcounselor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.newcounselor.bean.ServiceInfoBeans;

import java.util.List;

public class ServicePackAdapter extends android.support.v7.widget.RecyclerView.Adapter {
    /**
     * Defaults to 0, so the first row shows as selected until setSeclection changes it; an index
     * outside the list highlights no row.
     */
    private int clickStatus;
    private Context context;
    boolean vipService;
    private final OnItemClickListener listener;
    private List<ServiceInfoBeans.LengthInfoBean> lengthInfo;
    private LayoutInflater layoutInflater;
    private RequestManager reqManager;
    public ServicePackAdapter(Context context, List<ServiceInfoBeans.LengthInfoBean> lengthInfo,
                              OnItemClickListener listener, boolean vipService) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        reqManager = Glide.with(context);
        this.listener=listener;
        this.lengthInfo=lengthInfo;
        this.vipService=vipService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderBeginSlider(layoutInflater.inflate(R.layout.service_bottom_item, parent, false),listener,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((HolderBeginSlider) holder).bindBeginSlider(position,lengthInfo);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return lengthInfo!=null?lengthInfo.size():0;
    }
    /**
     * Only stores the index; rows already bound keep their old look until the RecyclerView binds
     * them again, for example after a notify call.
     */
    public void setSeclection(int clickStatus){
        this.clickStatus=clickStatus;
    }
    public class HolderBeginSlider extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CheckBox check;
        private TextView name;
        private ImageView ava;
        private RelativeLayout lin;
        private Context context;
        private List<ServiceInfoBeans.LengthInfoBean> lengthInfo;
        private int position;
        public HolderBeginSlider(View view,OnItemClickListener listener,Context context) {
            // init view
            super(view);
            this.context=context;
            check= (CheckBox) view.findViewById(R.id.service_bottom_checkbox);
            name= (TextView) view.findViewById(R.id.service_bottom_name);
            ava= (ImageView) view.findViewById(R.id.service_bottom_img);
            lin= (RelativeLayout) view.findViewById(R.id.service_bottom_lin);
            lin.setOnClickListener(this);
        }

        public void bindBeginSlider(int position,List<ServiceInfoBeans.LengthInfoBean> lengthInfo) {
            this.lengthInfo=lengthInfo;
            this.position=position;
            if (lengthInfo != null) {
                name.setText(lengthInfo.get(position).getLength_name());
                if(vipService){
                    // INVISIBLE keeps the image's space in the row, so the layout is the same in
                    // both modes; the image is still loaded below.
                    ava.setVisibility(View.INVISIBLE);
                }else{
                    ava.setVisibility(View.VISIBLE);
                }
                Glide.with(context)
                        .load(lengthInfo.get(position).getLength_image())
                        .into(ava);
                // With clickStatus 2, row 2 gets the checked box, the selected background and blue
                // text, and every other row gets the unchecked look.
                if (clickStatus == position) {
                    check.setChecked(true);
                    // Both branches set all three properties, so a recycled row never keeps the
                    // previous row's highlight.
                    lin.setBackgroundResource(R.drawable.shape_service_bottom_bk);
                    name.setTextColor(context.getResources().getColor(R.color.common_blue));
                } else {
                    check.setChecked(false);
                    lin.setBackgroundResource(R.drawable.shape_service_top_item_bk);
                    name.setTextColor(context.getResources().getColor(R.color.common_black));
                }
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.service_bottom_lin:
                    // Sends the position from the latest bind to the adapter's listener; nothing
                    // here changes clickStatus.
                    if(listener!=null) listener.onItemClicks(position);
                    break;
            }
        }
    }
    //自定义的点击事件接口
    public interface OnItemClickListener {
        void onItemClicks(int position);
    }
}
