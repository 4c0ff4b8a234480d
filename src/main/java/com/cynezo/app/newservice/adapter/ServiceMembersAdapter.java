/*
 * Builds a ListView of members sorted by pinyin, with a letter header over each new group. Each
 * row shows an avatar, a nickname and, when a job is set, the office and job. getView puts the
 * current and previous items' first pinyin letters into buckets and shows a header only when the
 * bucket changes. setTextInfos then fills in the avatar, the header text and the name.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceMembersAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The constructor replaces this empty list with the caller's list without copying it, so the
     * caller's list must not be null.
     */
    private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();



    public ServiceMembersAdapter(List<CompanyContactBean> myFriendsBeen, Context context) {
        this.context = context;
        this.myFriendsBeen = myFriendsBeen;
    }

    @Override
    public int getCount() {
        return myFriendsBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 创建内容视图,相当于 ListView中getView方法中创建convertView的部分
        View view = View.inflate(context, R.layout.item_member_company, null);

        // A fresh row is inflated on every call and convertView is ignored, so a GONE set below
        // never carries over to another position.
        TextView tvIndex = (TextView) view.findViewById(R.id.tv_index); //首字母分类
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);  //名称
        ImageView userIcon = (ImageView) view.findViewById(R.id.user_icon);
        LinearLayout llUserInfos = (LinearLayout) view.findViewById(R.id.ll_user_infos);
        TextView tv_posi = (TextView) view.findViewById(R.id.tv_posi);

        CompanyContactBean bean = myFriendsBeen.get(position);

        String myjob = bean.getMyjob();
        String office = bean.getOffice();
        // The position line depends only on the job: an office alone is not shown, and a null
        // office beside a job prints as "null".
        if (TextUtils.isEmpty(myjob) || myjob.length() < 1) {
            tv_posi.setVisibility(View.GONE);
        } else {
            tv_posi.setText(office + "  " + myjob);
        }

        // Pinyin must be non-null and non-empty or charAt(0) throws; "zhang" gives "Z".
        String mCurentCatalog = (bean.getPinyin().toUpperCase()).charAt(0) + "";
        String name = "" + mCurentCatalog;


        Pattern b = Pattern.compile("[0-9]*");
        Pattern pattern = Pattern.compile("\\W+");
        Matcher matcher1 = pattern.matcher(name);
        Matcher matcher = b.matcher(name);
        // A single digit matches "[0-9]*" and a non-word character matches "\\W+", so "3li" and
        // "@x" both become "#", while letters and underscore keep their own bucket.
        if (matcher.matches() || matcher1.matches()) {
            name = "#";
        }

        // Stays null at position 0, so the first row always shows its header.
        String lastCatalog = null;
        // 获取上一个pinyin
        if (position != 0) {
            lastCatalog = "" + myFriendsBeen.get(position - 1).getPinyin().toUpperCase().charAt(0);
            Matcher matcher_ = pattern.matcher(lastCatalog);
            Matcher matcher2 = b.matcher(lastCatalog);
            if (matcher_.matches() || matcher2.matches()) {
                lastCatalog = "#";
            }
        }


        String currentCatalog = name;


        // Items "an", "ao", "bo" give buckets A, A, B, so only rows 0 and 2 show a header.
        if (TextUtils.equals(lastCatalog, currentCatalog)) {
            // 和前一个条目的pinyin一样
            currentCatalog = null;
        }


        if (currentCatalog == null) {
            tvIndex.setVisibility(View.GONE);
        } else {
            tvIndex.setVisibility(View.VISIBLE);
        }

        setTextInfos(tvIndex, tvName, userIcon, bean, name, currentCatalog);


        return view;
    }

    /**
     * When currentCatalog is null the header text is still set, but getView has already hidden it.
     */
    private void setTextInfos(TextView tvIndex, TextView tvName, ImageView userIcon, CompanyContactBean bean, String name, String currentCatalog) {
        //设置信息
        String avatar = bean.getAvatar();
        ImageLoaderUtil.SetImaForNetCril(avatar, userIcon);

        if (!StringUtils.isEmpty(currentCatalog)) {
            Pattern b = Pattern.compile("[0-9]*");
            Pattern pattern = Pattern.compile("\\W+");
            Matcher matcher = pattern.matcher(name);
            Matcher matcher2 = b.matcher(name);
            if (matcher2.matches() || matcher.matches()) {
                tvIndex.setText("#");
            } else {
                tvIndex.setText(name);
            }
        } else {
            tvIndex.setText(name);
        }

        tvName.setText(bean.getNickname());
    }
}
