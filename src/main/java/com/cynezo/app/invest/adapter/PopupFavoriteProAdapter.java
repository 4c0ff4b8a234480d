/*
 * Lists InvestProjectBean records in the popup_my_favorite_item row layout and reports a tap on a
 * whole row to a caller-supplied OnItemClick. createHolder passes the adapter's callback into each
 * ViewHolder, and onBindDefaultViewHolder forwards each item and position to setData. setData
 * turns the financing code into a round label and fills a nested horizontal list from the bean's
 * field values. It also switches the reply label, colour and extra views on the state and is_look
 * flags, and keeps the bean and position for onClick.
 */
package com.cynezo.app.invest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.invest.bean.InvestProjectBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class PopupFavoriteProAdapter extends BaseRecycleAdapter<InvestProjectBean> {
    /**
     * Shared with every holder created afterwards. A null value makes row taps do nothing.
     */
    OnItemClick onItemClickListener;
    public PopupFavoriteProAdapter(List<InvestProjectBean> list, Context context, OnItemClick onItemClick) {
        super(list, context);
        this.onItemClickListener=onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        ViewHolder  holder = new ViewHolder(view,onItemClickListener);
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, InvestProjectBean item, int position) {
        // Holders of other classes are skipped rather than cast.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_my_favorite_item;
    }
    /**
     * Reused across rows, so setData rewrites every view it depends on each time it runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.rv_list)
        RecyclerView mListView;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.iv_unlogo)
        ImageView ivUnlogo;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_agree)
        TextView tvAgree;
        @Bind(R.id.tv_look)
        TextView tvLook;
        @Bind(R.id.ll_all)
        LinearLayout ll_all;
        @Bind(R.id.tv_red)
        TextView tv_red;

        OnItemClick onItemClick;
        /**
         * Captured in setData and reported unchanged by onClick, so the position is the one from
         * the most recent bind.
         */
        int position;
        InvestProjectBean bean;

        ViewHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            // Populates the @Bind fields from itemView, which setData relies on.
            ButterKnife.bind(this, itemView);
        }

        public void setData(InvestProjectBean bean, int position) {
            this.bean = bean;
            this.position = position;
            // With a null bean only bean and position are stored, and no view or listener is
            // touched.
            if(bean !=null){
                tvTitle.setText(bean.getTitle());
                String finance = bean.getFinancing();
                // The financing code is shown as a round label, so "3" becomes "A轮".
                tvType.setText(getType(finance));
                tvDesc.setText(bean.getInfo());
                ImageLoaderUtil.SetImaForNetCrilTen(bean.getLogo(), ivLogo);
                tvAddress.setText(bean.getCity());

                // Builds a fresh layout manager and adapter for the nested list on every bind.
                setRecycleVIew(bean.getField());
              // Only a state of exactly "1" counts as agreed. It shows tvLook and a blue "已同意";
              // any other state hides tvLook and shows a grey "待回复". Both branches set text,
              // colour and visibility, so a reused row never keeps the previous row's look.
              if(bean.getState().equals("1")){
                  tvLook.setVisibility(View.VISIBLE);
                  tvAgree.setText("已同意");
                  tvAgree.setTextColor(Color.parseColor("#0096ff"));
              }else{
                  tvAgree.setText("待回复");
                  tvLook.setVisibility(View.GONE);
                  tvAgree.setTextColor(Color.parseColor("#9ca0b5"));
              }

            // Hidden on every bind whatever the bean holds.
            ivUnlogo.setVisibility(View.GONE);

              // is_look "1" shows the tv_red marker; any other value hides it.
              if(bean.getIs_look().equals("1")){
                  tv_red.setVisibility(View.VISIBLE);
              }else{
                  tv_red.setVisibility(View.GONE);
              }

                // Registered inside the null check, so the listener is set only once a row has
                // actually been bound with data.
                ll_all.setOnClickListener(this);
            }

        }

        private void setRecycleVIew(List<String> list) {
            // context is reached through the enclosing adapter; the horizontal orientation lays
            // the field values out in one row.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
            mListView.setLayoutManager(mLayoutManager);
            BorderTextViewAdapter mAdapterOne = new BorderTextViewAdapter(list, context);
            mListView.setAdapter(mAdapterOne);
        }

        /**
         * Maps financing codes "0" to "18" to round labels, for example "0" to "种子轮" and "13" to
         * "IPO上市". Codes outside that set, or with leading zeros such as "03", give the empty
         * string.
         */
        public String getType(String s) {
            String result = "";
            switch (s){
                case "0":
                    result="种子轮";
                    break;
                case "1":
                    result="天使轮";
                    break;
                case "2":
                    result="Pre-A轮";
                    break;
                case "3":
                    result="A轮";
                    break;
                case "4":
                    result="A+轮";
                    break;
                case "5":
                    result="B轮";
                    break;
                case "6":
                    result="B+轮";
                    break;
                case "7":
                    result="C轮";
                    break;
                case "8":
                    result="C+轮";
                    break;
                case "9":
                    result="D轮";
                    break;
                case "10":
                    result="D+轮";
                    break;
                case "11":
                    result="E轮";
                    break;
                case "12":
                    result="F轮-上市前";
                    break;
                case "13":
                    result="IPO上市";
                    break;
                case "14":
                    result="IPO上市后";
                    break;
                case "15":
                    result="新三板";
                    break;
                case "16":
                    result="战略投资";
                    break;
                case "17":
                    result="不明确";
                    break;
                case "18":
                    result="其他";
                    break;
            }
            return result;
        }

        @Override
        public void onClick(View v) {
            // A null callback makes the tap a no-op.
            if(onItemClick==null){
                return;
            }
            // Reports the bean and position from the last setData.
            onItemClick.OnAdaitemClick(bean,position);
        }
    }

    /**
     * Implemented by the owner of the list; it receives the tapped row's bean and its bind-time
     * position.
     */
    public interface OnItemClick {
        public void OnAdaitemClick(InvestProjectBean bean,int position);

    }
}
