/*
 * Lists message-range entries, each with a company name, a class name, an optional logo and a
 * checkbox that only displays state. On every draw, any bean whose class id is in select_id_array
 * is set to checked, and the box mirrors the bean's flag. getCheckbox collects the class ids of
 * checked beans. Rows reuse convertView and a static ViewHolder.
 */
package com.cynezo.app.myschool.adapter;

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

public class CheckBoxSchFileAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<MsgRangeBean> mList = new ArrayList<>();
    /**
     * Pre-selected class ids. Matching beans are set to checked each time their row is drawn.
     */
    List<String> select_id_array = new ArrayList<>();

    public CheckBoxSchFileAdapter(Context context, List<MsgRangeBean> mList, List<String> select_id_array) {
        this.context = context;
        this.mList = mList;
        this.select_id_array = select_id_array;

        layoutInflater = LayoutInflater.from(context);


    }

    @Override
    public int getCount() {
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
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to recycle; otherwise its holder comes
        // back from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.checkbox_item_sch_service, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }



        MsgRangeBean msgRangeBean = mList.get(position);
        // This only sets flags to true and never clears them, so a listed id stays checked each
        // time its row is redrawn.
        if (select_id_array != null && select_id_array.size()>0){
            for (String id:select_id_array){
                if (id.equals(msgRangeBean.getClass_id())){
                    msgRangeBean.setCheck(true);
                }
            }
        }
        // The views are looked up again on each bind, even when the holder came from a recycled
        // row.
        viewHolder.nameSpecia = (CheckBox) convertView.findViewById(R.id.switches_cb1);
        viewHolder.nameSpecia.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the user cannot toggle the box directly.
                // It shows only what setChecked sets from the bean.
                return true;
            }
        });
        viewHolder.Text = (TextView) convertView.findViewById(R.id.check_text);
        viewHolder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
        viewHolder.tv_company = (TextView) convertView.findViewById(R.id.tv_company);
        viewHolder.Text.setText(msgRangeBean.getCmy_name());
        viewHolder.tv_company.setText(msgRangeBean.getClass_name());
        viewHolder.nameSpecia.setChecked(msgRangeBean.isCheck());

        String cmy_logo = msgRangeBean.getCmy_logo();
        // TextUtils.isEmpty treats null and "" alike, so either hides the logo. Both branches set
        // visibility because a recycled row may have had the other state.
        if (TextUtils.isEmpty(cmy_logo)) {
            viewHolder.iv_logo.setVisibility(View.GONE);
        } else {
            viewHolder.iv_logo.setVisibility(View.VISIBLE);
            ImageLoaderUtil.SetImaForNetCril(cmy_logo, viewHolder.iv_logo);
        }


        return convertView;


    }

    /**
     * A null or empty list gives a new empty list rather than a null.
     */
    public ArrayList<String> getCheckbox() {
        if (mList == null || mList.size() == 0) {
            return new ArrayList<>();
        }
        ArrayList<String> idArray = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                idArray.add(mList.get(i).getClass_id());
            }
        }
        return idArray;
    }

    /**
     * Caches the row's views; the static nested class holds no reference to the adapter.
     */
    static class ViewHolder {
        ImageView iv_logo;
        TextView Text,tv_company;
        CheckBox nameSpecia;
    }

    public interface OnItemClickListener {
        void onImgLinClick(SpecialDisscussBean bean);
        void onCollectLinClick(SpecialDisscussBean bean,int position);
        void onMakeLinClick(SpecialDisscussBean bean);
    }
}
