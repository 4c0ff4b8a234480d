/*
 * Lists class members in a ListView. A letter header appears above each member whose upper-cased
 * first pinyin character differs from the member before it. Headers therefore group members only
 * when the list is ordered by pinyin. Each row also shows the nickname, a circular avatar and the
 * company and position text.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.ClassMemberBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ClassMemberAdapter extends BaseAdapter {
    private final Context context;
    private List<ClassMemberBean.ListBean> bean = new ArrayList<>();

    public ClassMemberAdapter(List<ClassMemberBean.ListBean> bean, Context context) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        return bean.size();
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
        // Stays null unless this row starts a new initial, and null hides the header.
        String index = null;
        if (view == null) {
            view = View.inflate(context, R.layout.class_member_item, null);
        }
        TextView tv_index = (TextView) view.findViewById(R.id.tv_index);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView bt_type = (TextView) view.findViewById(R.id.bt_type);
        TextView bt_Potion = (TextView) view.findViewById(R.id.tv_posi);
        ImageView user_icon = (ImageView) view.findViewById(R.id.user_icon);
        LinearLayout liner_zy= (LinearLayout) view.findViewById(R.id.liner_zy);
        // Each member needs a non-empty pinyin, because charAt(0) on an empty string throws.
        String current = bean.get(i).getPinyin().toUpperCase().charAt(0) + "";

        // 首字母与上一项不同时显示分组标题
        if (i == 0 || !TextUtils.equals(bean.get(i - 1).getPinyin().toUpperCase().charAt(0) + "", current)) {
            index = current;
        }

        tv_index.setVisibility(index != null ? View.VISIBLE : View.GONE);
        if (!StringUtils.isEmpty(index)){
            // A digit initial shows as "#"; for example, pinyin "3abc" gives the header "#".
            if (Pattern.compile("[0-9]*").matcher(index).matches()){
                tv_index.setText("#");
            }else {
                tv_index.setText(current);
            }

        }else {
            // The header is hidden on this path, so this text is never visible.
            tv_index.setText(current);
        }

        tv_name.setText(bean.get(i).getNickname());
        Glide.with(context).load(bean.get(i).getAvatar()).transform(new GlideCircleTransform(context)).into(user_icon);
        // Company and position must not be null, since equals is called on them. When both are
        // empty, the whole company and position line is hidden.
        if (bean.get(i).getCompnay().equals("") && bean.get(i).getPosition().equals("")) {
            liner_zy.setVisibility(View.GONE);
        }else {
            liner_zy.setVisibility(View.VISIBLE);
            // A company shorter than 8 characters shares bt_type with the position and leaves
            // tv_posi empty. A longer company keeps bt_type to itself and puts the position in
            // tv_posi.
            if (bean.get(i).getCompnay().length()<8) {
                bt_type.setText(bean.get(i).getCompnay() + bean.get(i).getPosition());
                bt_Potion.setText("");
            }else {
                bt_type.setText(bean.get(i).getCompnay());
                bt_Potion.setText(bean.get(i).getPosition());
            }
        }



        return view;
    }
}
