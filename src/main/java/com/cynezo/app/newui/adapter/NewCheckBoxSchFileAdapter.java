/*
 * Lists MsgRangeBean items in a ListView as rows with a checkbox, a name and an optional logo, and
 * reports which ones are checked. Check state lives in each bean's check flag. getView first marks
 * any bean whose class id appears in select_id_array, then mirrors the flag onto the checkbox, and
 * getCheckbox reads the flags back as a list of class ids. The checkbox itself ignores touches, so
 * it changes only when the bean's flag changes and the row is redrawn.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.schservice.MsgRangeBean;
import com.cynezo.app.newclassrooms.bean.SpecialDisscussBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class NewCheckBoxSchFileAdapter extends BaseAdapter {

    private List<MsgRangeBean> mList = new ArrayList<MsgRangeBean>();
    private Context context;
    List<String> select_id_array = new ArrayList<>();
    /**
     * Keeps the caller's lists as given rather than copying them, so later changes to them show on
     * the next redraw.
     */
    public NewCheckBoxSchFileAdapter(Context context, List<MsgRangeBean> list, List<String> select_id_array) {
        this.context = context;
        this.mList = list;
        this.select_id_array = select_id_array;
        layoutInflater = LayoutInflater.from(context);
    }
    private LayoutInflater layoutInflater;

    public interface OnItemClickListener {
        void onImgLinClick(SpecialDisscussBean specialDisscussBean);

        void onCollectLinClick(final SpecialDisscussBean bean, final int position);

        void onMakeLinClick(final SpecialDisscussBean specialDisscussBean);
    }

    static class ViewHolder {
        CheckBox nameSpecia;
        TextView Text;
        ImageView iv_logo;
        TextView tv_company;
    }



    @Override
    public int getCount() {
        // A null list counts as empty.
        if (mList == null)
            return 0;
        return mList.size();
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
        ViewHolder holder = null;
        // A new row gets an empty holder here; its views are looked up below on every call, for
        // new and reused rows alike.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.checkbox_item_sch_service_new, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MsgRangeBean k = mList.get(position);

        // Only ever sets the flag to true. Because this runs on each render, a bean whose id is in
        // select_id_array is checked again every time its row is drawn, even if its flag was
        // cleared in between.
        if (select_id_array != null && select_id_array.size() > 0) {
                for(String s : select_id_array){
                    if(s.equals(k.getClass_id())){
                        k.setCheck(true);
                    }
            }
        }


        holder.nameSpecia = (CheckBox) convertView.findViewById(R.id.switches_cb1);
        // Returning true consumes every touch, so tapping the box never toggles it on its own.
        holder.nameSpecia.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //屏蔽CheckBox的触摸事件
                return true;
            }
        });
        holder.Text = (TextView) convertView.findViewById(R.id.check_text);
        holder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
        holder.tv_company = (TextView) convertView.findViewById(R.id.tv_company);
        holder.Text.setText(k.getClass_name());
        // Cleared on each bind so a reused row never shows old company text.
        holder.tv_company.setText("");
        holder.nameSpecia.setChecked(k.isCheck());
        String logo_url = k.getCmy_logo();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the logo view.
        if(TextUtils.isEmpty(logo_url)){
            holder.iv_logo.setVisibility(View.GONE);
        }else{
            holder.iv_logo.setVisibility(View.VISIBLE);
            ImageLoaderUtil.SetImaForNetCril(logo_url, holder.iv_logo);
        }
        return convertView;
    }


    /**
     * Walks mList in order and returns a new list holding the class ids of the checked beans. For
     * example, beans with ids "7" and "9", with only "9" checked, give ["9"]. A null or empty list
     * gives an empty list.
     */
    public ArrayList<String> getCheckbox() {
        if (mList == null || mList.size() == 0) {//判空
            return new ArrayList<String>();
        }
        ArrayList<String> backList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                backList.add(mList.get(i).getClass_id());
            }
        }
        return backList;
    }
}
