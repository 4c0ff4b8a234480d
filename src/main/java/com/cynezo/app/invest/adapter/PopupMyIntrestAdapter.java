/*
 * Shows a list of MyIntrestBean applications, each row with the applicant's avatar, name, company
 * and position text, apply time, content, project title, city and logo. The adapter builds one
 * ViewHolder per row and hands it the shared listener; each bind passes the row's bean to
 * ViewHolder.setData. setData fills the views, chooses between the agree button and the agreed
 * mark by state, and compares the row's apply id with apply_maxid_sp to decide on the red marker.
 * Clicks on the agree button or the whole row go back out through the listener with the bean last
 * bound to that holder.
 */
package com.cynezo.app.invest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.invest.bean.MyIntrestBean;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

/**
 * 我的感兴趣
 */

public class PopupMyIntrestAdapter extends BaseRecycleAdapter<MyIntrestBean> {
    /**
     * Shared with every holder built by createHolder. It may be null, in which case clicks are
     * ignored.
     */
    OnItemClickListener onItemClickListener;
    /**
     * Apply id threshold fixed at construction: only pending rows whose apply id is above this
     * value show the red marker.
     */
    int apply_maxid_sp;

    public PopupMyIntrestAdapter(List<MyIntrestBean> mList, Context mContext, OnItemClickListener onItemClickListener, int apply_maxid_sp) {
        super(mList, mContext);
        this.onItemClickListener=onItemClickListener;
        this.apply_maxid_sp=apply_maxid_sp;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view,onItemClickListener);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MyIntrestBean data, int position) {
        // Holders of any other type are skipped.
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).setData(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_my_intrest_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_ava)
        ImageView ivAva;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_pro_name)
        TextView tvProName;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_agree)
        TextView tvAgree;
        @Bind(R.id.tv_agreed)
        TextView tvAgreed;
        @Bind(R.id.ll_all)
        LinearLayout llAll;
        @Bind(R.id.tv_red)
        TextView tv_red;
        OnItemClickListener onItemClickListener;
        /**
         * Bean from the latest setData call. onClick reports this one, so after recycling the
         * holder reports the row it now shows.
         */
        MyIntrestBean bean;

        ViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view);
            this.onItemClickListener = onItemClickListener;
            ButterKnife.bind(this, view);
        }

        public void setData(MyIntrestBean data) {
            this.bean = data;
            // With null data nothing is redrawn: the views keep a previous row's content, and a
            // click then reports a null bean.
            if (data != null) {
                // userinfo is used without a check, so each bean must carry one.
                UserBean userinfo = data.getUserinfo();
                ImageLoaderUtil.SetImaForNetCril(userinfo.getAvatar(),ivAva);
                tvName.setText(userinfo.getNickname());
                // Company and position are joined without a separator, and the line is hidden only
                // when the joined text is empty. For example, "" + "" hides it, while "A" + ""
                // shows "A".
                String gongsi_zhiwei=userinfo.getGs()+userinfo.getZy();
                if (TextUtils.isEmpty(gongsi_zhiwei)){
                    tvPosi.setVisibility(View.GONE);
                }else {
                    tvPosi.setVisibility(View.VISIBLE);
                    tvPosi.setText(gongsi_zhiwei);
                }
                String apply_time = data.getApply_time();

                tvTime.setText(StringUtils.convertTimeNoYEARStyle(apply_time));
                String content = data.getContent();
                if (TextUtils.isEmpty(content)){
                    tvTitle.setVisibility(View.GONE);
                }else{
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(content);
                }
                tvProName.setText(data.getTitle());

                tvAddress.setText(data.getCity());
                String state = data.getState();
                // A state of "1" means agreed, so the agreed mark replaces the agree button. Any
                // other value, including "0", shows the button. A null state throws here.
                if (state.equals("1")) {//已同意
                    tvAgreed.setVisibility(View.VISIBLE);
                    tvAgree.setVisibility(View.GONE);
                }else{
                    tvAgreed.setVisibility(View.GONE);
                    tvAgree.setVisibility(View.VISIBLE);
                }
                ImageLoaderUtil.SetImaForNetCril(data.getLogo(),ivLogo);
               // apply_id must be a decimal integer string; anything else makes parseInt throw
               // NumberFormatException and the bind fails.
               int apply_maxid=Integer.parseInt(data.getApply_id());
               // Example: with apply_maxid_sp at 10, apply id "12" in state "0" shows the marker.
               // Apply id "10" in state "0", or "12" in state "1", hides it.
               if ( apply_maxid_sp < apply_maxid  && state.equals("0") ){
                   tv_red.setVisibility(View.VISIBLE);
               }else {
                   tv_red.setVisibility(View.GONE);
               }
                // Both listeners are attached on each bind that has data and point at this holder,
                // so onClick tells the views apart by id.
                tvAgree.setOnClickListener(this);
                llAll.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.tv_agree:
                    onItemClickListener.OnAgreeClick(bean);
                    break;
                case R.id.ll_all:
                    onItemClickListener.OnItemClick(bean);
                    break;
            }
        }
    }


    /**
     * The agree callback fires from tv_agree and the row callback from ll_all; both receive the
     * holder's current bean.
     */
    public interface OnItemClickListener {
        void OnAgreeClick(MyIntrestBean bean);

        void OnItemClick(MyIntrestBean bean);
    }
}
