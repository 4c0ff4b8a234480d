/*
 * Feeds a ListView of company contacts. Each row shows the avatar and nickname, an optional job
 * title and office label, and either a selection checkbox or the iv_isset marker for contacts
 * whose isset_org is "1". Rows sorted by pinyin get a letter header when their first pinyin letter
 * differs from the row above. Selection lives in each bean's check flag: ids in the checkbox list
 * switch that flag on as rows are drawn, setCheckboxState sets it for every bean, and getCheckbox
 * collects the ids of flagged beans.
 */
package com.cynezo.app.origanzition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class OrgMembeAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Replaced by the constructor with the caller's list reference, so the adapter reads and
     * mutates the caller's own beans.
     */
    private List<CompanyContactBean> myFriendsBeen =new ArrayList<CompanyContactBean>();

    public OrgMembeAdapter(List<CompanyContactBean> myFriendsBeen,ArrayList<String> checkbox, Context context) {
        this.context = context;
        this.myFriendsBeen = myFriendsBeen;
        this.checkbox = checkbox;
        map=new HashMap<Integer, CheckBox>();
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

    /**
     * Ids treated as already chosen; the constructor replaces this initial list with the caller's,
     * which may be null.
     */
    ArrayList<String> checkbox = new ArrayList<>();
    /**
     * Holds the checkbox last drawn for each position, overwritten each time that position is
     * drawn again.
     */
    private HashMap<Integer, CheckBox> map;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so every text and visibility below starts from
        // the layout's defaults.
        convertView = View.inflate(context, R.layout.item_membe_company, null);
        TextView tvIndex = (TextView) convertView.findViewById(R.id.tv_index);
        TextView tvname = (TextView) convertView.findViewById(R.id.tv_name);
        ImageView user_icon = (ImageView) convertView.findViewById(R.id.user_icon);
        ImageView iv_isset = (ImageView) convertView.findViewById(R.id.iv_isset);
        CheckBox company_ll_sure = (CheckBox) convertView.findViewById(R.id.company_ll_sure);
        LinearLayout ll_user_infos = (LinearLayout) convertView.findViewById(R.id.ll_user_infos);
        Button bt_type = (Button) convertView.findViewById(R.id.bt_type);
        TextView tv_posi = (TextView) convertView.findViewById(R.id.tv_posi);
        map.put(position, company_ll_sure);
        CompanyContactBean myFriendsBean = myFriendsBeen.get(position);
        String spe_office = myFriendsBean.getMyjob();
        String office = myFriendsBean.getOffice();
        // Job title and office label are each hidden when null or empty, rather than shown blank.
        if (!TextUtils.isEmpty(spe_office) && spe_office.length() >= 1) {
            tv_posi.setText(spe_office);
        } else {
            tv_posi.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(office) && office.length() >= 1) {
            bt_type.setText(office);
        } else {
            bt_type.setVisibility(View.GONE);
        }

        // Any id equal to this bean's user id sets its check flag. This loop only ever sets the
        // flag, so it stays set across later redraws.
        if (checkbox != null && checkbox.size() > 0) {
            for (String s : checkbox) {
                if (s.equals(myFriendsBean.getUserid())) {
                    myFriendsBean.setCheck(true);
                }
            }
        }
        // The header letter is the upper-cased first pinyin character, so each bean's pinyin must
        // be non-empty; for example "zhang" gives "Z".
        String name = myFriendsBean.getPinyin();
        String pinyin = name.toUpperCase();
        String cur_index = pinyin.charAt(0) + "";
        String next_index = null;
        boolean check = myFriendsBean.isCheck();
        // Contacts flagged "1" show the marker instead of the checkbox, so they have no checkbox
        // to tick in this row.
        if ("1".equals(myFriendsBean.getIsset_org())) {
            company_ll_sure.setVisibility(View.GONE);
            iv_isset.setVisibility(View.VISIBLE);
        } else {
            company_ll_sure.setVisibility(View.VISIBLE);
            iv_isset.setVisibility(View.GONE);
            company_ll_sure.setChecked(check);
        }

        // next_index stays null unless this is the first row or its letter differs from the
        // previous row's. For example, rows "li", "liu", "ma" give headers L, none, M, and a null
        // value hides the header.
        if (position == 0) {
            next_index = cur_index;
        } else {
            if (!TextUtils.equals(pinyin.charAt(0) + "", myFriendsBeen.get(position - 1).getPinyin().toUpperCase().charAt(0) + "")) {
                next_index = cur_index;
            }
        }
        tvIndex.setVisibility(next_index == null ? View.GONE : View.VISIBLE);
        setTextInfos(tvIndex, tvname, user_icon, myFriendsBean, cur_index, next_index);
        return convertView;
    }

    /**
     * name is the row's letter, and next_index only decides whether a header is wanted. A digit
     * there, such as "3" from pinyin "3d", is shown as "#".
     */
    private void setTextInfos(TextView tvIndex, TextView tvname, ImageView user_icon, CompanyContactBean myFriendsBean, String name, String next_index) {
        ImageLoaderUtil.SetImaForNetCril(myFriendsBean.getAvatar(), user_icon);
        if (!StringUtils.isEmpty(next_index)) {
            // "[0-9]*" matches the one-character index exactly when it is a digit.
            Pattern p = Pattern.compile("[0-9]*");
            if (p.matcher(next_index).matches()) {
                tvIndex.setText("#");
            } else {
                tvIndex.setText(name);
            }
        } else {
            tvIndex.setText(name);
        }
        tvname.setText(myFriendsBean.getNickname());
    }

    /**
     * Builds a new list holding the user ids of flagged beans, in list order.
     */
    public ArrayList<String> getCheckbox() {
        ArrayList<String> inspectcheckBox = new ArrayList<>();
        for (int i = 0; i < myFriendsBeen.size(); i++) {
            if (myFriendsBeen.get(i).isCheck()) {
                inspectcheckBox.add(myFriendsBeen.get(i).getUserid());
            }
        }
        return inspectcheckBox;
    }

    /**
     * Sets every bean's flag without notifying the list, so checkboxes only change when rows are
     * drawn again.
     */
    public void setCheckboxState(boolean state) {
        for (int i = 0; i < myFriendsBeen.size(); i++) {
            myFriendsBeen.get(i).setCheck(state);
        }
    }
}
