/*
 * A ListView adapter that shows company contacts with avatar, name, job, office badge and a
 * checkbox, grouped under first-letter headers. Check state lives on each CompanyContactBean
 * rather than on the views. The id list given to the constructor preselects matching beans when
 * they are first shown, setCheckboxState sets every bean, and getCheckbox collects the userids of
 * checked beans. getView inflates a fresh row on each call and does not use convertView.
 */
package com.cynezo.app.company.adapter;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyMembeAdapter extends BaseAdapter {

    private final Context context;
    String type;
    private List<CompanyContactBean> myFriendsBeen =  new ArrayList<>();
    /**
     * User ids to preselect; may be null or empty.
     */
    ArrayList<String> checkbox = new ArrayList<>();
    /**
     * Row checkboxes keyed by position, overwritten on each getView call for that position.
     */
    private HashMap<Integer, CheckBox> map;
    /**
     * Membership uses object identity rather than equals, so two distinct but equal beans are each
     * preselected once.
     */
    private final Set<CompanyContactBean> preselected =
            Collections.newSetFromMap(new IdentityHashMap<CompanyContactBean, Boolean>());

    public CompanyMembeAdapter(List<CompanyContactBean> myFriendsBeen, ArrayList<String> checkbox, Context context, String type) {
        this.context = context;
        this.type = type;
        this.myFriendsBeen = myFriendsBeen;
        this.checkbox = checkbox;
        map = new HashMap<>();
    }

    @Override
    public int getCount() {
        return myFriendsBeen.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object or id, so callers must read beans from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_membe_company, null);

        TextView tvLetter = (TextView) view.findViewById(R.id.tv_index);
        TextView tvName = ((TextView) view.findViewById(R.id.tv_name));
        ImageView cvAvatar = ((ImageView) view.findViewById(R.id.user_icon));
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.company_ll_sure);
        LinearLayout lDetail = (LinearLayout) view.findViewById(R.id.ll_user_infos);
        Button bttType = ((Button) view.findViewById(R.id.bt_type));
        TextView tvPosi = ((TextView) view.findViewById(R.id.tv_posi));
        map.put(position, checkBox);

        CompanyContactBean userBean = myFriendsBeen.get(position);
        String job = userBean.getMyjob();
        String sure = userBean.getOffice();

        // A null or empty job hides the position label; the office badge below follows the same
        // rule.
        if (!TextUtils.isEmpty(job) && job.length() >= 1) {
            tvPosi.setText(job);
        } else {
            tvPosi.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sure) && sure.length() >= 1) {
            bttType.setText(sure);
        } else {
            bttType.setVisibility(View.GONE);
        }
        // Preselected ids set a bean to checked once, on its first display, and never clear it.
        // Duplicate ids have no extra effect.
        if (checkbox != null && checkbox.size() > 0) {
            for (String id: checkbox) {
                if (id.equals(userBean.getUserid()) && preselected.add(userBean)) {
                    userBean.setCheck(true);
                }
            }
        }
        // The pinyin must be non-null and non-empty because charAt(0) is read. Uppercasing makes
        // "a" and "A" share one header.
        String currentLetter = userBean.getPinyin().toUpperCase();
        String currentLetter2 = currentLetter.charAt(0) + "";
        checkBox.setChecked(userBean.isCheck());

        // 获取上一个item

        String befortLetter = null;
        if (position != 0) {
            CompanyContactBean userBeen2 = myFriendsBeen.get(position - 1);
            // 获取上一个首字母
            befortLetter = userBeen2.getPinyin().toUpperCase();
            befortLetter = befortLetter.charAt(0) + "";
        }
        // Letter shown in the index header, or null when the header is hidden
        String indexLetter = null;
        // The header shows on row 0 and wherever the first letter changes, all digits counting as
        // one letter. For first letters A, A, B, headers appear on rows 0 and 2.
        if (position == 0 || !TextUtils.equals(headerKey(befortLetter), headerKey(currentLetter2))) {// 如果首字母不相等
            indexLetter = currentLetter2;
            tvLetter.setVisibility(View.VISIBLE);
        } else {

            tvLetter.setVisibility(View.GONE);
        }

        setTextInfos(tvLetter, tvName, cvAvatar, userBean, currentLetter2, indexLetter);

        return view;
    }

    /**
     * A single digit maps to "#", and anything else, including null, passes through unchanged. For
     * example, "3" and "7" both give "#".
     */
    private static String headerKey(String letter) {
        return letter != null && letter.matches("[0-9]") ? "#" : letter;
    }

    private void setTextInfos(TextView tvLetter, TextView tvName, ImageView ivAvatar,
                              CompanyContactBean mComUserInfo, String currentLetter, String indexLetter) {
        ImageLoaderUtil.SetImaForNetCril(mComUserInfo.getAvatar(), ivAvatar);
        // A header letter made only of digits shows "#" (first letter "5" shows "#"), and any
        // other letter shows as itself. For a hidden header, indexLetter is null and the current
        // letter is written to the hidden view.
        if (!StringUtils.isEmpty(indexLetter)) {
            Pattern p = Pattern.compile("[0-9]*");
            Matcher m = p.matcher(indexLetter);
            if (m.matches()) {
                tvLetter.setText("#");
            } else {
                tvLetter.setText(currentLetter);
            }
        } else {
            tvLetter.setText(currentLetter);
        }
        tvName.setText(mComUserInfo.getNickname());
    }

    /**
     * Returns a new list of the userids of checked beans, in list order.
     */
    public ArrayList<String> getCheckbox() {
        ArrayList<String> checkbox = new ArrayList<>();
        for (int i = 0; i < myFriendsBeen.size(); i++) {
            if (myFriendsBeen.get(i).isCheck()) {
                checkbox.add(myFriendsBeen.get(i).getUserid());
            }
        }
        return checkbox;
    }

    /**
     * Only sets the flags; the rows show them when getView next runs.
     */
    public void setCheckboxState(boolean boo) {
        for (int i = 0; i < myFriendsBeen.size(); i++) {
            myFriendsBeen.get(i).setCheck(boo);
        }
    }
}
