/*
 * ListView adapter that shows organisation members with the same per-row rules as the RecyclerView
 * member list. Each row shows the job and position only when present. It shows a letter header
 * where the pinyin initial changes. It loads the avatar and shows the nickname. It builds every
 * row from a fresh inflation and holds no click handling.
 */
package com.cynezo.app.origanzition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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

public class OrgCommonMembeAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Replaced by the list passed to the constructor; getView and getCount read items straight
     * from it.
     */
    private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();

    public OrgCommonMembeAdapter(List<CompanyContactBean> myFriendsBeen, Context context) {
        this.context = context;
        this.myFriendsBeen = myFriendsBeen;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A new view is inflated on every call and convertView is ignored. Each row therefore
        // starts from the layout's defaults, so only the hiding branches below need to change
        // visibility.
        View view = View.inflate(context, R.layout.item_membe_org, null);
        TextView tvIndex = (TextView) view.findViewById(R.id.tv_index);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        ImageView avartar = (ImageView) view.findViewById(R.id.user_icon);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_user_infos);
        Button btType= (Button) view.findViewById(R.id.bt_type);
        TextView tvPosi= (TextView) view.findViewById(R.id.tv_posi);

        CompanyContactBean myFriendsBeen = this.myFriendsBeen.get(position);
        String myjob = myFriendsBeen.getMyjob();
        if (!TextUtils.isEmpty(myjob)&&myjob.length()>=1) {
            //职务不为空
            tvPosi.setText(myjob);
        } else {
            tvPosi.setVisibility(View.GONE);
        }
        String office = myFriendsBeen.getOffice();// 职位
        if (!TextUtils.isEmpty(office)&&office.length()>=1) {
            btType.setText(office);
        } else {
            btType.setVisibility(View.GONE);
        }

        // Requires a non-empty pinyin; the upper-cased first character becomes this row's initial.
        String currentLetter = myFriendsBeen.getPinyin().toUpperCase().charAt(0) + "";
        // Example: pinyins "li", "lu", "ma" give "L", null and "M", so headers appear above the
        // first and third rows only.
        String headInfo = position == 0 ? currentLetter // 第一个无条件拿
                : (!TextUtils.equals(this.myFriendsBeen.get(position - 1).getPinyin().toUpperCase().charAt(0) + "",
                currentLetter) ? currentLetter : null); // 之后的，判断首字母是否和之前一个元素相同，不同，拿；相同，不拿
        tvIndex.setVisibility(headInfo != null ? View.VISIBLE : View.GONE);
        setTextInfos(tvIndex, tvName, avartar, myFriendsBeen, currentLetter, headInfo);

        return view;
    }

    private void setTextInfos(TextView tvIndex, TextView tvName, ImageView avartar, CompanyContactBean myFriendsBeen, String currentLetter, String headInfo) {

        ImageLoaderUtil.SetImaForNetCril(myFriendsBeen.getAvatar(), avartar);

        // A header made only of digits, for example "7", is shown as "#"; any other header shows
        // the row's initial.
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

        tvName.setText(myFriendsBeen.getNickname());

    }

    @Override
    public int getCount() {
        return myFriendsBeen.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null and id 0 for every position, so callers get row data from the list passed
        // in, not through these methods.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
