/*
 * Fills a list of company members where each row shows an avatar, nickname, job title, an office
 * label, a checkbox and a letter heading taken from the pinyin initial. The checked state lives on
 * each CompanyContactBean. getView marks beans whose id is in the preselected list,
 * setCheckboxState sets every bean at once, and getCheckbox reads the checked ids back. Ids in the
 * second list only get a grey checkbox drawable. The lists passed in are stored as given, not
 * copied.
 */
package com.cynezo.app.newclassrooms.group.adapter;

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

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class CorporateMemberAdapter extends BaseAdapter {

    /**
     * Headings are worked out against the previous entry, so the letter grouping depends on this
     * order.
     */
    private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();
    ArrayList<String> checkbox = new ArrayList<>();
    ArrayList<String> userid = new ArrayList<>();
    private final Context context;
    private HashMap<Integer, CheckBox> map;//init CheckBox
    /**
     * Position whose heading is shown even when its initial matches the row above.
     */
    int lastPosition;
    String campus;
    String type;

    public CorporateMemberAdapter(List<CompanyContactBean> myFriendsBeen, List<CompanyContactBean> myFriendsBeens,
                                  ArrayList<String> checkbox, ArrayList<String> userid, int lastPosition, String campus,
                                  String type, Context context) {
        this.context = context;
        this.myFriendsBeen = myFriendsBeen;
        this.checkbox = checkbox;
        this.userid = userid;
        this.campus = campus;
        this.type = type;
        this.lastPosition = lastPosition;
        map = new HashMap();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is ignored, so nothing from an
        // earlier row carries over.
        view = View.inflate(context, R.layout.item_membe_company, null);
        TextView tv_index = (TextView) view.findViewById(R.id.tv_index);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        ImageView userIcon = (ImageView) view.findViewById(R.id.user_icon);
        CheckBox ll_sure = (CheckBox) view.findViewById(R.id.company_ll_sure);
        LinearLayout ll_user_infos = (LinearLayout) view.findViewById(R.id.ll_user_infos);
        Button bt_type = (Button) view.findViewById(R.id.bt_type);
        TextView tv_posi = (TextView) view.findViewById(R.id.tv_posi);
        map.put(i, ll_sure);//将position的CheckBox存到map中去
        CompanyContactBean myFriendsBean = myFriendsBeen.get(i);

        String myjob = myFriendsBean.getMyjob();
        String office = myFriendsBean.getOffice();
        // An empty job title hides the position text instead of leaving a blank.
        if (!TextUtils.isEmpty(myjob) && myjob.length() >= 1) {
            tv_posi.setText(myjob);
        } else {
            tv_posi.setVisibility(View.GONE);
        }
        // Under campus "校园" an office of "顾问" reads "第二导师". Otherwise, when UtilsType.type is "2",
        // it reads "导师". Any other office is shown as is, and no office hides the button.
        if (!TextUtils.isEmpty(office) && office.length() >= 1) {
            if (campus != null && campus.equals("校园") ) {
                if( office.equals("顾问")){
                    bt_type.setText("第二导师");
                }else{
                    bt_type.setText(office);
                }

            } else if (UtilsType.type != null && UtilsType.type.equals("2")) {
                if( office.equals("顾问")){
                    bt_type.setText("导师");

                }else{
                    bt_type.setText(office);
                }

            } else {
                bt_type.setText(office);
            }
        } else {
            bt_type.setVisibility(View.GONE);
        }
        // This runs on every redraw and only ever sets the flag to true, so a bean whose id stays
        // in this list is checked again even after setCheckboxState(false).
        if (checkbox != null) {
            if (checkbox.size() > 0) {
                for (String id : checkbox) {
                    if (id.equals(myFriendsBean.getUserid())) {
                        myFriendsBean.setCheck(true);
                    }
                }
            }
        }
        // These members get the grey drawable. The checked state forced off here is replaced by
        // the bean's flag a few lines below.
        if (userid != null) {
            for (int j = 0; j < userid.size(); j++) {
                if (userid.get(j).equals(myFriendsBean.getUserid())) {
                    ll_sure.setChecked(false);
                    ll_sure.setButtonDrawable(R.drawable.choose_gary);
                }
            }

        }


        Glide.with(context).load(myFriendsBean.getAvatar()).
                transform(new GlideCircleTransform(context)).into(userIcon);
        ll_sure.setChecked(myFriendsBean.isCheck());
        // The heading letter is the upper-cased first pinyin character, so getPinyin must not be
        // empty or charAt throws.
        String name = "" + myFriendsBean.getPinyin().toUpperCase().charAt(0);
        if (!"顾问".equals(office)) {
            // Row 0 always shows its heading. A later row hides it (null) when the previous row
            // has the same initial, unless it is lastPosition. Example: "li" then "liu" both give
            // "L", so row 1 hides its heading unless lastPosition is 1.
            String tempStr = i == 0 ? name :
                    TextUtils.equals("" + myFriendsBeen.get(i - 1).getPinyin().toUpperCase().charAt(0), name) && lastPosition != i ?
                            null
                            : name;
            tv_index.setVisibility(tempStr == null ? View.GONE : View.VISIBLE);
            setTextInfos(tv_index, tvName, userIcon, myFriendsBean, name, tempStr);
        } else {
            tv_index.setVisibility(View.GONE);
            tv_index.setText("顾问");
            tvName.setText(myFriendsBean.getNickname());
        }

        return view;
    }

    /**
     * A heading that is a digit, such as "7", is shown as "#". Any other initial is shown as
     * itself. When tempStr is null the text is still set, though the view is hidden.
     */
    private void setTextInfos(TextView tv_index, TextView tvName, ImageView userIcon, CompanyContactBean myFriendsBean, String name, String tempStr) {
        //首字母为数字时显示#
        if (!StringUtils.isEmpty(tempStr)) {
            Pattern pattern = Pattern.compile("[0-9]*");
            if (pattern.matcher(tempStr).matches()) {
                tv_index.setText("#");
            } else {
                tv_index.setText(name);
            }
        } else {
            tv_index.setText(name);
        }
        tvName.setText(myFriendsBean.getNickname());
    }

    /**
     * Builds a new list of the ids of checked beans, in display order. If none are checked, the
     * list is empty.
     */
    public ArrayList<String> getCheckbox() {
        ArrayList<String> infos = new ArrayList<>();
        for (int i = 0; i < myFriendsBeen.size(); i++) {
            if (myFriendsBeen.get(i).isCheck()) {
                infos.add(myFriendsBeen.get(i).getUserid());
            }
        }
        return infos;

    }

    /*
        设置全选或者全不选
     */
    public void setCheckboxState(boolean boo) {
        for (int i = 0; i < myFriendsBeen.size(); i++) {
            myFriendsBeen.get(i).setCheck(boo);
        }
    }
}
