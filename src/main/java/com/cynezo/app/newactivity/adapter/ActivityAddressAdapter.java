/*
 * Renders a list of ActivityAddressBean items as rows with an alphabetical index header, a
 * network-loaded logo, a name, a date, a session-count label and two numeric counters. getView
 * inflates a row, points the adapter's own view fields at it through ButterKnife, then fills them
 * from the item at that position. The header letter comes from the item's pinyin and is shown only
 * where it differs from the previous item's letter, so the list should be sorted by pinyin for the
 * headers to group.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newactivity.bean.ActivityAddressBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ActivityAddressAdapter extends BaseAdapter {
    private final Context context;
    /**
     * These view fields are shared by all rows and are re-pointed at whichever row getView is
     * filling.
     */
    @Bind(R.id.tv_index)
    TextView tvIndex;
    @Bind(R.id.address_logo)
    ImageView addressLogo;
    @Bind(R.id.address_title)
    TextView addressTitle;
    @Bind(R.id.address_tv_time)
    TextView addressTvTime;
    @Bind(R.id.address_tv_num)
    TextView addressTvNum;
    @Bind(R.id.address_tv_dis)
    TextView addressTvDis;
    @Bind(R.id.address_tv_file)
    TextView addressTvFile;
    @Bind(R.id.rl_user_infos)
    RelativeLayout rlUserInfos;
    private List<ActivityAddressBean> myFriendsBeen = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so later changes to it show after notifyDataSetChanged.
     */
    public ActivityAddressAdapter(List<ActivityAddressBean> myFriendsBeen, Context context) {
        this.context = context;
        this.myFriendsBeen = myFriendsBeen;
    }

    @Override
    public int getCount() {
        return myFriendsBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_ac_address, null);
        // Must run before any field is used below, since it points the fields at this new row.
        ButterKnife.bind(this, view);
        ActivityAddressBean myFriendsBean = myFriendsBeen.get(position);
        // Pinyin must be non-empty because charAt(0) throws on an empty string; upper-casing puts
        // "b" and "B" in one group.
        String pinyin = myFriendsBean.getPinyin().toUpperCase();
        char c = pinyin.charAt(0);
        String str = c + "";
        String catalog = null;
        //如果前面还有数据那么就和前一个数据做一个比较,判断是否一致如果一致就不展示了
        if (position != 0) {
            // Example: a previous pinyin "baoding" and a current "beijing" both give B, so catalog
            // is null and the header is hidden; a following "changsha" gives C, so its header
            // shows.
            String pinyin1 = myFriendsBeen.get(position - 1).getPinyin().toUpperCase();
            char c1 = pinyin1.charAt(0);
            String befercatalog = c1 + "";
            if (TextUtils.equals(befercatalog, str)) {
                catalog = null;
            } else {
                catalog = str;
            }
        } else {
            catalog = str;
        }

        // A null catalog hides the header, though its text is still set below.
        tvIndex.setVisibility(catalog == null ? View.GONE : View.VISIBLE);
        ImageLoaderUtil.SetImaForNetCril(myFriendsBean.getMin_image(), addressLogo);

        if (!StringUtils.isEmpty(catalog)) {
            // The pattern matches a single digit character, so items whose pinyin starts with a
            // digit are headed "#"; catalog is one non-empty character here.
            Pattern pattern = Pattern.compile("[0-9]*");
            if (pattern.matcher(catalog).matches()) {
                tvIndex.setText("#");
            } else {
                tvIndex.setText(str);
            }
        } else {
            tvIndex.setText(str);

        }
        addressTitle.setText(myFriendsBean.getCatname());
        String dateText = StringUtils.convertTimeNoYEAR(myFriendsBean.getLately());
        // Removing "00:00:00" drops a midnight time from the formatted date.
        dateText = dateText.replace("00:00:00", "");
        addressTvTime.setText(dateText);
        addressTvNum.setText("共" + myFriendsBean.getScreenings() + "场");
        // Appending "" forces a String, so a numeric count is not taken by setText as a resource
        // id.
        addressTvDis.setText(myFriendsBean.getNews_count() + "");
        addressTvFile.setText(myFriendsBean.getFile_count() + "");
        return view;
    }
}
