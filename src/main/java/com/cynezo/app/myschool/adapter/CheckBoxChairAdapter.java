/*
 * Lists classes, each with a name and a checkbox. Each row's selection lives in its ClassDataBean
 * check flag. Ids passed in the checkbox list mark their beans on the row's first draw. A click
 * toggles the flag and reports the position to the listener. getCheckbox reads the flags back to
 * build the list of selected class ids.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.chair.CheckBoxBean;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CheckBoxChairAdapter extends BaseAdapter {
    OnItemClickListener listener;
    private CheckBoxBean date = new CheckBoxBean();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Class ids chosen before, used only to pre-mark beans when their rows are first drawn.
     */
    ArrayList<String> checkbox = new ArrayList<>();
    private List<CheckBoxBean.ClassDataBean> class_data;
    private List<String> select_id_array;
    /**
     * Holds positions already drawn, so pre-marking happens once per position and does not
     * override a later uncheck.
     */
    private Set<Integer> drawnPositions = new HashSet<>();

    public CheckBoxChairAdapter(Context context, CheckBoxBean date, ArrayList<String> checkbox, OnItemClickListener listener) {
        this.context = context;
        this.checkbox = checkbox;
        this.listener = listener;
        this.date = date;
        class_data = date.getClass_data();
        select_id_array = date.getSelect_id_array();


        layoutInflater = LayoutInflater.from(context);


    }

    @Override
    public int getCount() {
        // The row count comes from the class_data list taken from the bean at construction.
        return class_data.size();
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

        // A new row view is inflated on every call; convertView is not reused.
        View view = layoutInflater.inflate(R.layout.checkbox_item, null);

        CheckBox nameSpecia = (CheckBox) view.findViewById(R.id.switches_cb1);
        TextView tv = (TextView) view.findViewById(R.id.check_text);
        tv.setText(class_data.get(position).getClass_name());
        // On a row's first draw its bean is marked if its class_id is in checkbox, so
        // getCheckbox reports it. The box then shows the bean's flag.
        nameSpecia.setChecked(false);
        if (drawnPositions.add(position) && checkbox != null && checkbox.size() != 0) {

            for (int i = 0; i < checkbox.size(); i++) {
                if (checkbox.get(i).equals(class_data.get(position).getClass_id())) {
                    nameSpecia.setChecked(true);
                    class_data.get(position).setCheck(true);

                }

            }
        }
        nameSpecia.setChecked(class_data.get(position).isCheck());

        nameSpecia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read at click time and its flag inverted, so a checked row becomes
                // unchecked and the reverse.
                CheckBoxBean.ClassDataBean classDataBean = class_data.get(position);
                classDataBean.setCheck(!classDataBean.isCheck());
                listener.onCheckClick(position);
            }
        });
        return view;
    }

    /**
     * Returns the ids of beans whose flag is set, in list order. A row that was never drawn has
     * not been pre-marked from checkbox, so its id appears only if its bean was already flagged.
     */
    public ArrayList<String> getCheckbox() {

        ArrayList<String> idArray = new ArrayList<>();
        for (int i = 0; i < class_data.size(); i++) {
            if (class_data.get(i).isCheck()) {
                idArray.add(class_data.get(i).getClass_id());
            }
        }


        return idArray;
    }

    /**
     * Receives the position of the row whose checkbox was clicked, after its flag has changed.
     */
    public interface OnItemClickListener {
        public void onCheckClick(int position);
    }

}
