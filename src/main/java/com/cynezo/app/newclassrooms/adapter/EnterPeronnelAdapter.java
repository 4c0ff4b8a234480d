/*
 * Binds a list of contacts into selectable rows, each with a section letter, an avatar, a display
 * name and a checkbox. Checked state lives in map, keyed by row position. On a position's first
 * bind, the row is also checked when its user id appears in companyid, and seeded records this so
 * later binds use map alone. Tapping either the checkbox or the whole row updates map and calls
 * one of the two listener methods. getCheckbox then reports the checked positions as strings.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class EnterPeronnelAdapter extends BaseAdapter {

    /**
     * The key set is the set of checked positions. A position is added when its box ends up
     * checked after a click or a bind, and it is removed only when a click unchecks it.
     */
    private HashMap<Integer, CheckBox> map = new HashMap<>();

    /** Positions whose initial checked state has already been taken from companyid. */
    private Set<Integer> seeded = new HashSet<>();

    private List<ContactsBean> myFriendsBeen;
    private final Context context;
    /**
     * User ids that start out checked, compared with ContactsBean.getUserid() using equals. When
     * this is null, no row is pre-checked.
     */
    private ArrayList<String> companyid = new ArrayList<>();

    private OnCheckBoxListener listener;

    /**
     * myFriendsBeen must be non-null, because getCount calls size on it.
     */
    public EnterPeronnelAdapter(List<ContactsBean> myFriendsBeen, ArrayList<String> companyid ,
                                Context context, OnCheckBoxListener listener){
        this.context = context;
        this.myFriendsBeen = myFriendsBeen;
        this.listener = listener;
        this.companyid = companyid;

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_enter_peronnel,null);
        }

        LinearLayout item_peronnel = (LinearLayout) convertView.findViewById(R.id.item_peronnel);
        TextView tvIndex = (TextView) convertView.findViewById(R.id.tv_index);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.user_icon);
        final CheckBox cb = (CheckBox) convertView.findViewById(R.id.company_ll_sure);

        // Reset first from map, because convertView may be a reused row that still holds another
        // row's checked state.
        cb.setChecked(map.containsKey(position));
        if (companyid != null && seeded.add(position)){
            for (int i=0;i<companyid.size();i++){
                if (companyid.get(i).equals(myFriendsBeen.get(position).getUserid())){
                    cb.setChecked(true);
                }
            }
        }

        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time this listener runs, the CheckBox has already toggled itself, so
                // isChecked gives the new state.
                if(cb.isChecked()) {
                    map.put(position, cb);

                } else {
                    map.remove(position);
                }
                if (listener != null){
                    listener.onCheckBoxClick();
                }
            }
        });


        item_peronnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row does not toggle the box by itself, so the code flips it here
                // and then syncs map. It calls onCheckBoxClicks rather than onCheckBoxClick, so
                // the listener can tell a row tap from a box tap.
                boolean temp = !cb.isChecked();
                cb.setChecked(temp);
                if(cb.isChecked()) {
                    map.put(position, cb);

                } else {
                    map.remove(position);
                }
                if (listener != null){
                    listener.onCheckBoxClicks();
                }
            }
        });

        ContactsBean bean = myFriendsBeen.get(position);
        // getPinyin must be non-empty, or charAt(0) throws. The header letter shows only when it
        // differs from the previous row's first character, so the list must be sorted by pinyin to
        // get one header per letter. Example: "li", "liu", "ma" show headers at rows 0 and 2 only.
        String pinyin = bean.getPinyin().charAt(0) + "";
        String preIndex = null;
        if (position != 0) {
            preIndex = myFriendsBeen.get(position - 1).getPinyin().charAt(0) + "";
        }
        String index = null;
        if (!TextUtils.equals(preIndex, pinyin)) {
            index = pinyin;
        }
        tvIndex.setVisibility(index == null ? View.GONE : View.VISIBLE);

        // For this nickname, the header is hidden whatever the letter comparison gave, and a fixed
        // drawable replaces the avatar.
        if (bean.getNickname().equals("群组")){
            tvIndex.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.group_contacts).transform(new GlideCircleTransform(context)).into(ivIcon);
        }else {
            Glide.with(context).load(bean.getAvatar()).transform(new GlideCircleTransform(context)).into(ivIcon);
        }

        // "[0-9]*" matches a string made only of digits, so a digit section letter is shown as
        // "#". When the header is hidden, its text is still set to the letter.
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

        // This records checks that came from companyid seeding in map. Without it, those rows
        // would look checked but getCheckbox would not report them.
        if(cb.isChecked()) {
            map.put(position, cb);
        }
        return convertView;
    }



    /**
     * onCheckBoxClick fires for taps on the checkbox itself, and onCheckBoxClicks for taps on the
     * row.
     */
    public interface OnCheckBoxListener{

        public void onCheckBoxClick();
        public void onCheckBoxClicks();

    }

    /**
     * Returns the checked positions as decimal strings, in HashMap key-set order, which is not
     * sorted. Example: with positions 0 and 5 checked, the result holds "0" and "5" in either
     * order. An empty map gives an empty array.
     */
    public String[] getCheckbox(){
        List<Integer> datas =new ArrayList<>();
        Set<Integer> set = map.keySet();
        for (Integer c : set) {// 取出map中被选中的

            // Presence of the position in map decides, since the stored view may since be bound to another row.
            if (map.get(c) != null) {
                datas.add(c);
            }
        }
        String[] siteArray = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++)

        {
            siteArray[i] = datas.get(i)+"";
        }
        return siteArray;
    }
}
