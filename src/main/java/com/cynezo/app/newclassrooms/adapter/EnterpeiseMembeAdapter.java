/*
 * Binds contacts into member rows showing a section letter, an avatar, a name, a job line and an
 * office button. Rows come from myFriendsBeen, which setMyFriendsBeen can replace, triggering a
 * redraw. Section letters are uppercased before rows are compared, so upper- and lower-case pinyin
 * share one header. The job and office views are hidden when their text is empty.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.other.bean.PersonnelBean;
import com.cynezo.app.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class EnterpeiseMembeAdapter extends BaseAdapter{

    private List<ContactsBean> myFriendsBeen = new ArrayList<>();
    private List<PersonnelBean.Personinfos> pers = new ArrayList<>();
    private ContactsBean bean = new ContactsBean();

    private final Context context;

    /**
     * Converts pers to JSON with Gson and parses that JSON with fastjson into ContactsBean
     * objects. The resulting list is local to the try block. Any failure is printed, and
     * construction carries on.
     */
    public EnterpeiseMembeAdapter(List<ContactsBean> myFriendsBeen, List<PersonnelBean.Personinfos> pers, Context context , boolean isshow){
        this.context = context;
        this.myFriendsBeen = myFriendsBeen;
        this.pers = pers;

        try {
            List<ContactsBean> b = JSONObject.parseArray(new Gson().toJson(pers), ContactsBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public int getCount() {
        return myFriendsBeen.size();
    }

    /**
     * The list must be non-null, since getCount calls size on it. notifyDataSetChanged makes the
     * list view query getCount and getView again for the new data.
     */
    public void setMyFriendsBeen(List<ContactsBean> myFriendsBeen){
        this.myFriendsBeen = myFriendsBeen;
        notifyDataSetChanged();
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
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_membe,null);
        }
        TextView tvIndex = (TextView) convertView.findViewById(R.id.tv_index);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.user_icon);
        ContactsBean bean = myFriendsBeen.get(position);
        Button bt_type = (Button) convertView.findViewById(R.id.bt_type);
        TextView tv_posi = (TextView) convertView.findViewById(R.id.tv_posi);

        // Visibility is set in both branches because a recycled row may still carry the previous
        // row's visibility. The same holds for the office button below.
        if (!TextUtils.isEmpty(bean.getMyjob()) && bean.getMyjob().length()>=1){
            tv_posi.setVisibility(View.VISIBLE);
            tv_posi.setText(bean.getMyjob());
        }else{
            tv_posi.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getOffice()) && bean.getOffice().length()>=1){
            bt_type.setVisibility(View.VISIBLE);
            bt_type.setText(bean.getOffice());
        }else{
            bt_type.setVisibility(View.GONE);
        }

        // Uppercasing first means "li" followed by "Liu" both give "L", so only the first of the
        // two shows a header. getPinyin must be non-empty.
        String pinyin = bean.getPinyin().toUpperCase().charAt(0) + "";
        String preIndex = null;
        if (position != 0) {
            preIndex = myFriendsBeen.get(position - 1).getPinyin().toUpperCase().charAt(0) + "";
        }
        String index = null;
        if (!TextUtils.equals(preIndex, pinyin)) {
            index = pinyin;
        }
        tvIndex.setVisibility(index == null ? View.GONE : View.VISIBLE);


        Glide.with(context).load(bean.getAvatar()).transform(new GlideCircleTransform(context)).into(ivIcon);
        // A section letter made only of digits is shown as "#". Otherwise the letter itself is
        // shown, including when the header is hidden.
        if (!StringUtils.isEmpty(index)) {
            Pattern pattern = Pattern.compile("[0-9]*");
            boolean check = pattern.matcher(index).matches();
            if (check) {
                tvIndex.setText("#");
            } else {
                tvIndex.setText(pinyin);
            }
        }else{
            tvIndex.setText(pinyin);
        }

        // A non-empty remark takes precedence over the nickname.
        String remark = bean.getRemark();
        if (TextUtils.isEmpty(remark)) {
            tvName.setText(bean.getNickname());
        } else {
            tvName.setText(remark);
        }
        return convertView;
    }
}
