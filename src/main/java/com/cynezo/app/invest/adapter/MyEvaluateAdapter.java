/*
 * Shows a list of EvaluateBean records as rows built from the my_evaluate_item layout and reports
 * two kinds of taps to a caller-supplied OnItemClick. The adapter hands its callback to every
 * ViewHolder it creates, and onBindDefaultViewHolder forwards each item and its position to
 * ViewHolder.setData. setData fills the texts, maps the rank letter to a score band, and records
 * the bean and position that onClick later passes back. A tap on the detail area and a tap on the
 * whole row go to different callback methods.
 */
package com.cynezo.app.invest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.invest.bean.EvaluateBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class MyEvaluateAdapter extends BaseRecycleAdapter<EvaluateBean> {
    /**
     * Shared by reference with every holder built by createHolder. It may be null; clicks are then
     * ignored.
     */
    OnItemClick onItemClick;

    public MyEvaluateAdapter(List<EvaluateBean> list, Context context, OnItemClick onItemClick) {
        super(list, context);
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        // The callback is passed in at construction, so a holder keeps the listener that was
        // current when it was created.
        ViewHolder  holder = new ViewHolder(view,onItemClick);
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, EvaluateBean item, int position) {
        // Holders of any other class are left untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_evaluate_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_point)
        TextView tvPoint;
        @Bind(R.id.tv_content_title_1)
        TextView tvContentTitle1;
        @Bind(R.id.tv_content_desc_1)
        TextView tvContentDesc1;
        @Bind(R.id.ll_content_1)
        LinearLayout llContent1;
        @Bind(R.id.tv_content_title_2)
        TextView tvContentTitle2;
        @Bind(R.id.tv_content_desc_2)
        TextView tvContentDesc2;
        @Bind(R.id.ll_content_2)
        LinearLayout llContent2;
        @Bind(R.id.tv_content_title_3)
        TextView tvContentTitle3;
        @Bind(R.id.tv_content_desc_3)
        TextView tvContentDesc3;
        @Bind(R.id.ll_content_3)
        LinearLayout llContent3;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.ll_detail)
        RelativeLayout llDetail;
        @Bind(R.id.ll_all)
        LinearLayout llAll;
        /**
         * Set once in the constructor; onClick checks it for null before each use.
         */
        OnItemClick onItemClick;
        /**
         * Position and bean are captured at bind time, so a callback reports the position the row
         * had when it was last bound.
         */
        int position;
        EvaluateBean bean;

        ViewHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            // Fills the @Bind fields from itemView, so it must come after super and before any
            // setData call.
            ButterKnife.bind(this, itemView);
        }

        public void setData(EvaluateBean item, int position) {
            this.position = position;
            this.bean = item;


            // The fields are rewritten on every bind because a holder is reused for different
            // items.
            ImageLoaderUtil.SetImaForNetCrilThree(item.getLogo(), ivLogo);
            tvTitle.setText(item.getTitle());
            tvDesc.setText(item.getInfo());

            // The rank feeds two views. For "B", tvType shows "B级" and tvPoint shows "70-80分".
            String rank = item.getRank();
            tvType.setText(rank + "级");
            tvPoint.setText(getPoint(rank));

            tvContentTitle1.setText("技术先进性");
            // The length value is concatenated with a 字 suffix, so 120 shows as "120字".
            tvContentDesc1.setText(item.getContent_a_len() + "字");

            tvContentTitle2.setText("行业应用前景");
            tvContentDesc2.setText(item.getContent_b_len() + "字");

            tvContentTitle3.setText("项目团队实力");
            tvContentDesc3.setText(item.getContent_c_len() + "字");

            // add_time is passed to StringUtils.getFriendTime, and whatever string it returns is
            // shown as is.
            tvTime.setText(StringUtils.getFriendTime(item.getAdd_time()));

            // The same holder is the listener for both views, and onClick tells them apart by view
            // id. Setting it again on each rebind simply replaces the same listener.
            llDetail.setOnClickListener(this);
            llAll.setOnClickListener(this);

        }

        /**
         * Maps rank letters A to F to score bands, from "80-100分" down to "0-30分". Any other
         * value, including lowercase letters, yields the empty string.
         */
        public String getPoint(String rank) {
            String result = "";
            switch (rank) {
                case "A":
                    result = "80-100分";
                    break;
                case "B":
                    result = "70-80分";
                    break;
                case "C":
                    result = "60-70分";
                    break;
                case "D":
                    result = "50-60分";
                    break;
                case "E":
                    result = "30-50分";
                    break;
                case "F":
                    result = "0-30分";
                    break;
            }
            return result;
        }


        @Override
        public void onClick(View v) {
            if (onItemClick == null) {
                return;
            }
            // A click on llDetail inside llAll reaches only llDetail's listener, so the two cases
            // do not both fire for one tap.
            switch (v.getId()) {
                case R.id.ll_detail://报告详情
                    onItemClick.OnDetailClick(bean, position);
                    break;
                case R.id.ll_all://选中项目
                    onItemClick.OnItemallClick(bean, position);
                    break;
            }
        }
    }

    /**
     * Implemented by the screen that owns the list. Both methods receive the bean and the position
     * recorded by the last setData.
     */
    public interface OnItemClick {
        public void OnDetailClick(EvaluateBean bean, int position);

        public void OnItemallClick(EvaluateBean bean, int position);
    }
}
