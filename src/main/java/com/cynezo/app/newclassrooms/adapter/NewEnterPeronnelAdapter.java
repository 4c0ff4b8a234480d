/*
 * Backs a ListView of contacts, each with a checkbox, for picking people, and groups the rows
 * under index letters taken from the first character of each contact's pinyin. Initial checks come
 * from the companyid list of user ids. A user's toggle is stored per position in checkedStates and
 * overrides that initial state. After every toggle, the adapter sends a local broadcast whose
 * "size" extra is the number of checked positions counted by getCheckbox.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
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
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewEnterPeronnelAdapter extends BaseAdapter implements View.OnClickListener {

    private final Context context;
    private CheckBox company_ll_sure;
    private List<ContactsBean> myFriendsBeen;
    private OnItemClickListener listener;
    TextView checkboxSize;
    /**
     * Keys are list positions and values are the CheckBox last bound for that position;
     * getCheckbox reads the checked state of these positions.
     */
    private HashMap<Integer, CheckBox> map;
    /**
     * Explicit user choices by list position. An entry here wins over membership in companyid, so
     * unchecking a preselected contact sticks across rebinds.
     */
    private HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    private LocalBroadcastManager localBroadcastManager;
    /**
     * User ids that start out checked. Matching is exact string equality against each contact's
     * userid.
     */
    private ArrayList<String> companyid = new ArrayList<>();

    public NewEnterPeronnelAdapter(List<ContactsBean> myFriendsBeen, ArrayList<String> companyid,Context context, OnItemClickListener listener, TextView checkboxSize) {
        this.context = context;
        this.myFriendsBeen = myFriendsBeen;
        this.listener = listener;
        this.checkboxSize = checkboxSize;
        this.companyid = companyid;
        map = new HashMap<>();
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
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
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        String title = null;

        View holder;
        if(convertView == null)
            holder = View.inflate(context, R.layout.item_enter_peronnel,null);
        else
            holder = convertView;

        LinearLayout item_peronnel = (LinearLayout) holder.findViewById(R.id.item_peronnel);
        TextView tv_index = (TextView) holder.findViewById(R.id.tv_index);
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        ImageView imageView = (ImageView) holder.findViewById(R.id.user_icon);
        final CheckBox company_ll_sure = (CheckBox)holder.findViewById(R.id.company_ll_sure);
        // Resets the box first because a recycled convertView still carries the previous row's
        // state; the preselection and the stored toggle below are then applied in that order, so
        // the toggle wins.
        company_ll_sure.setChecked(false);
        map.put(position, company_ll_sure);

        String uid = myFriendsBeen.get(position).getUserid();
        for(int i= 0;i<companyid.size();i++){
            if(companyid.get(i).equals(uid)){
                company_ll_sure.setChecked(true);
            }
        }
        if(checkedStates.containsKey(position)){
            company_ll_sure.setChecked(checkedStates.get(position));
        }

        ContactsBean contactsBean = myFriendsBeen.get(position);
        // The section is the first character of the pinyin, so every contact needs a non-empty
        // pinyin or charAt(0) throws.
        String section = "" + contactsBean.getPinyin().charAt(0);

        // A header letter shows only where the first character differs from the previous row's.
        // For example, pinyin "li", "liu", "wang" gives headers at positions 0 and 2, and position
        // 1 hides tv_index.
        if(position == 0 || !TextUtils.equals("" + myFriendsBeen.get(position - 1).getPinyin().charAt(0), section)) {
            title = section;
        }

        if(title != null) {
            tv_index.setVisibility(View.VISIBLE);
        } else {
            tv_index.setVisibility(View.GONE);
        }

        Glide.with(context).load(contactsBean.getAvatar()).transform(new GlideCircleTransform(context)).into(imageView);

        // A digit section is shown as "#" and anything else as the letter itself. The text is also
        // set when the header is hidden, but it is not visible then.
        if(!StringUtils.isEmpty(title)){
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(title);
            if( isNum.matches() ){
                tv_index.setText("#");
            }else
                tv_index.setText(section);
        } else {
            tv_index.setText(section);
        }


        String remark = contactsBean.getRemark();
        // A non-empty remark takes priority over the nickname as the displayed name.
        if(TextUtils.isEmpty(remark)) {
            tv_name.setText(contactsBean.getNickname());
        } else {
            tv_name.setText(remark);
        }

        // A tap on the row toggles the box by hand, because the tap does not reach the checkbox
        // itself; the new state is recorded before map is updated and the count is broadcast.
        item_peronnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean b = !company_ll_sure.isChecked();
                company_ll_sure.setChecked(b);
                checkedStates.put(position, b);

                if(company_ll_sure.isChecked()){
                    map.put(position, company_ll_sure);
                }else {
                    map.remove(position);

                }
                Intent intent = new Intent("myEnter.LOCAL_BROADCAST");
                intent.putExtra("size",getCheckbox().length);
                localBroadcastManager.sendBroadcast(intent);
            }
        });

        // A direct tap on the checkbox has already toggled it, so this handler only reads and
        // records the new state instead of flipping it again.
        company_ll_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedStates.put(position, company_ll_sure.isChecked());
                if(company_ll_sure.isChecked()){
                    map.put(position, company_ll_sure);
                }else {
                    map.remove(position);

                }
                Intent intent = new Intent("myEnter.LOCAL_BROADCAST");
                intent.putExtra("size",getCheckbox().length);
                localBroadcastManager.sendBroadcast(intent);
            }
        });

        return holder;
    }

    /**
     * Returns the checked positions as decimal strings, taken only from keys in map. map holds
     * every bound position until the user unchecks it. A preselected contact whose row has never
     * been bound is therefore not counted, and the order follows HashMap iteration rather than
     * list order.
     */
    public String[] getCheckbox(){
        List<Integer> integers = new ArrayList<>();
        String[] arrStr;
        Set<Integer> ks = map.keySet();
        for(Integer k : ks){
            boolean checked = isRowChecked(k);
            if(checked){
                integers.add(k);
            }
        }
        arrStr = new String[integers.size()];
        for (int j = 0;j<integers.size();j++){
            arrStr[j] = String.valueOf(integers.get(j));
        }
        return arrStr;
    }

    /**
     * An explicit toggle wins. Otherwise a position is checked when its contact's user id is in
     * companyid, and positions past the end of the list count as unchecked.
     */
    private boolean isRowChecked(int position){
        Boolean state = checkedStates.get(position);
        if(state != null){
            return state;
        }
        return position < myFriendsBeen.size() && companyid.contains(myFriendsBeen.get(position).getUserid());
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onItemClick();
        }
    }
    public interface OnItemClickListener{
        void onItemClick();
    }
}
