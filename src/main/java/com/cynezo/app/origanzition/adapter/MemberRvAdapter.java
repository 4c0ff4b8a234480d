/*
 * Shows an organisation's member list in a RecyclerView, one CompanyContactBean per row, using the
 * row layout and holder supplied to the base adapter. Each bind fills the job and position labels
 * only when present. It shows a letter header only where the pinyin initial changes from the
 * previous row. It adds a spacer below the last row. A tap on the row opens the member's profile
 * for org_id, and a tap on the avatar opens the full-size image. The header logic assumes the list
 * is already ordered by pinyin.
 */
package com.cynezo.app.origanzition.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.origanzition.activity.UserDataActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 组织-人员列表
 */
public class MemberRvAdapter extends BaseRecycleAdapter<CompanyContactBean> {

    /**
     * Organisation id handed to UserDataActivity when a row is tapped, so the profile opens in
     * this organisation's context.
     */
    String org_id;

    public MemberRvAdapter(List<CompanyContactBean> data, Context context,String org_id) {
        super(data, context);
        this.org_id = org_id;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CompanyContactBean model, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(model, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_membe_org_view;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_index)
        TextView tvIndex;
        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.bt_type)
        Button btType;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.ll_user_infos)
        LinearLayout llUserInfos;
        @Bind(R.id.view_empty)
        View view_empty;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void  setData(final CompanyContactBean companyContactBean ,int position){

            // Compares against the current size of the adapter's list, so only the final row shows
            // the empty spacer; every other row hides it, because holders are reused.
            int dataSize = mList.size();
            if (position == dataSize-1){
                view_empty.setVisibility(View.VISIBLE);
            }else {
                view_empty.setVisibility(View.GONE);
            }
            String myjob = companyContactBean.getMyjob();
            // Both branches set visibility because a recycled holder may still carry the previous
            // row's state.
            if (!TextUtils.isEmpty(myjob)&&myjob.length()>=1) {
                //职务不为空
                tvPosi.setText(myjob);
                tvPosi.setVisibility(View.VISIBLE);
            } else {
                tvPosi.setVisibility(View.GONE);
            }
            String office = companyContactBean.getOffice();// 职位
            if (!TextUtils.isEmpty(office)&&office.length()>=1) {
                btType.setText(office);
                btType.setVisibility(View.VISIBLE);
            } else {
                btType.setVisibility(View.GONE);
            }
            // Takes the upper-cased first character of the pinyin, so the pinyin must be non-null
            // and non-empty for every item.
            String currentLetter = companyContactBean.getPinyin().toUpperCase().charAt(0) + "";
            // For pinyins "an", "bo", "bi" at positions 0 to 2, headInfo is "A", "B" and null, so
            // only the first row of each initial shows the index label.
            String headInfo = position == 0 ? currentLetter // 第一个无条件拿
                    : (!TextUtils.equals(mList.get(position - 1).getPinyin().toUpperCase().charAt(0) + "",
                    currentLetter) ? currentLetter : null); // 之后的，判断首字母是否和之前一个元素相同，不同，拿；相同，不拿
            tvIndex.setVisibility(headInfo != null ? View.VISIBLE : View.GONE);
            setTextInfos(tvIndex, tvName, userIcon, companyContactBean, currentLetter, headInfo);
            // Read once per bind; the default "-1" is used when no user id is stored.
            final String userRunId = SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1");
            llUserInfos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZhuGeUtil.getmInstance().addEvent("查看成员详情", "访问来源", "成员列表");
                    ZhuGeUtil.getmInstance().addEvent("查看成员详情", "成员姓名", companyContactBean.getNickname());
                    String userid = companyContactBean.getUserid();
                    // The boolean tells UserDataActivity whether the tapped member is the
                    // logged-in user, by matching their userid against the stored run id.
                    UserDataActivity.goInto(context, userRunId.equals(userid), userid,  org_id);
                }
            });

            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the image viewer only when an avatar URL exists, passing it as a
                    // one-element list under "imageuri" along with the "selet" and "code" flags.
                    if (companyContactBean.getAvatar() != null) {
                        Intent intent = new Intent();
                        Bundle data = new Bundle();
                        data.putInt("selet", 1);
                        data.putInt("code", 0);
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(companyContactBean.getAvatar());
                        data.putStringArrayList("imageuri", strings);
                        intent.setClass(context, ViewBigImageActivity.class);
                        intent.putExtras(data);
                        context.startActivity(intent);//启动页面
                    }
                }
            });
        }


        /**
         * Loads the avatar and sets the name, then picks the index text. A header made only of
         * digits, such as "3" from pinyin "3abc", shows "#". A letter shows itself. When headInfo
         * is null, currentLetter is still set even though the label is hidden.
         */
        private void setTextInfos(TextView tvIndex, TextView tvName, ImageView avartar, CompanyContactBean myFriendsBeen, String currentLetter, String headInfo) {
            ImageLoaderUtil.SetImaForNetCril(myFriendsBeen.getAvatar(), avartar);
            if (!StringUtils.isEmpty(headInfo)){
                Pattern pattern = Pattern.compile("[0-9]*");
                Matcher isNum = pattern.matcher(headInfo);
                if(isNum.matches()){
                    tvIndex.setText("#");
                }else {
                    tvIndex.setText(currentLetter);
                }
            }else{
                tvIndex.setText(currentLetter);
            }
            tvName.setText(myFriendsBeen.getNickname() );
        }
    }
}
