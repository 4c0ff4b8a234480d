/*
 * Shows a list of ServiceBean service packages in a RecyclerView, one fragment_service_item row
 * each, and opens NewServicePacje for the package that is tapped. The adapter keeps the context,
 * one Glide RequestManager, the list and three strings given at construction. onBindViewHolder
 * passes all of them to VHWork.setView, which copies what the click handler needs into the holder.
 * A click reads the holder's current bean, logs an event through ZhuGeUtil with cmyname, and
 * starts the activity with the service id and the vipService flag. vipService is static, so every
 * CioAdapter and every row reads the value given to the most recently constructed adapter.
 */
package com.cynezo.app.newclassrooms.newcounselor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.newcounselor.NewServicePacje;
import com.cynezo.app.newclassrooms.newcounselor.bean.ServiceBean;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CioAdapter extends RecyclerView.Adapter {
    private static final String TAG = "AllProAdapter";
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ServiceBean> list;
    private RequestManager reqManager;
    private String id;
    private String cmyid;
    private String cmyname;
    /**
     * Static, so one value is shared by all instances and each constructor call overwrites it;
     * VHWork, a static nested class, reads it directly in onClick.
     */
    private static boolean vipService;
    public CioAdapter(Context context, List<ServiceBean> list,String id,String cmyid,String cmyname, boolean vipService) {
        this.context = context;
        // One RequestManager is created here and reused for every row's image load.
        this.reqManager = Glide.with(context);
        this.layoutInflater = LayoutInflater.from(context);
        this.id = id;
        this.cmyid = cmyid;
        this.cmyname = cmyname;
        this.list = list;
        this.vipService = vipService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; inflating
        // against parent still applies the item layout's layout params.
        return new VHWork(layoutInflater.inflate(R.layout.fragment_service_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VHWork) holder).setView(reqManager, list, context, position,id,cmyid,cmyname);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return list != null ? list.size() : 0;
    }


    /**
     * Row holder whose fields are refreshed on every bind, so the single click listener set in the
     * constructor always acts on the row's current bean and position.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout linearAnswers;

        ImageView ivItemCrHbSqaHead;
        ImageView class_next;

        TextView tvItemCrHbSqName, tvItemCrHbSqContent, tvItemCrHbSqaName;

        private CioAdapter roomIndexAdapter;
        private ServiceBean itemDataBean;
        private int position;
        private Context context;
        private String id;
        private String cmyid;
        private String cmyname;


        public VHWork(View view, CioAdapter roomIndexAdapter) {
            super(view);

            linearAnswers = (LinearLayout) view.findViewById(R.id.linear_item_answers);
            ivItemCrHbSqaHead = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sqa_head);
            class_next = (ImageView) view.findViewById(R.id.class_next);
            tvItemCrHbSqName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_name);
            tvItemCrHbSqContent = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_content);
            tvItemCrHbSqaName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_name);
            // Registered once per holder; onClick switches on the view id, so only this container
            // reacts.
            linearAnswers.setOnClickListener(this);
            this.roomIndexAdapter = roomIndexAdapter;
        }

        public void setView(RequestManager reqManager, List<ServiceBean> list, Context context, int position,String id,String cmyid,String cmyname) {

            this.position = position;
            this.id = id;
            this.cmyid = cmyid;
            this.cmyname = cmyname;
            // position must be inside the list, or list.get throws.
            itemDataBean = list.get(position);
            this.context = context;

            tvItemCrHbSqName.setText(itemDataBean.getService_name());
            // The subtitle places the adviser count between two fixed pieces of text; a count of 3
            // gives the prefix, then 3, then the suffix.
            tvItemCrHbSqContent.setText("内含"+itemDataBean.getService_adviser()+"位专业顾问");

            String service_logo = itemDataBean.getService_logo();
            // TextUtils.isEmpty treats null and an empty string alike, so both fall back to the
            // bundled default face cropped to a circle.
            if (TextUtils.isEmpty(service_logo)) {
                reqManager
                        .load((R.drawable.widget_dface))
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(ivItemCrHbSqaHead);
            } else {
                // For a remote logo, the default face shows while loading and again if loading
                // fails, so a recycled row does not keep the previous row's image.
                reqManager
                        .load((service_logo))
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.widget_dface)
                        .error(R.drawable.widget_dface)
                        .into(ivItemCrHbSqaHead);
            }

            // is_apply equal to 1 shows the review_in icon; any other value, including 0, shows
            // the next arrow.
            if(itemDataBean.getIs_apply() == 1){
                class_next.setImageDrawable(context.getResources().getDrawable(R.drawable.review_in));
            }else{
                class_next.setImageDrawable(context.getResources().getDrawable(R.drawable.next));
            }

            tvItemCrHbSqaName.setText(itemDataBean.getService_provider());
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.linear_item_answers:
                    // Logs the event with cmyname, the adapter-wide value, not this row's service
                    // name.
                    ZhuGeUtil.getmInstance().addEvent("进入服务包详情","服务包标题",cmyname);
                    Intent intent=new Intent(context,NewServicePacje.class);
                    // Passes this row's service id; itemDataBean is the bean from the most recent
                    // setView call.
                    intent.putExtra("id",itemDataBean.getService_id());
                    intent.putExtra("vipService",vipService);
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }

    }

}
