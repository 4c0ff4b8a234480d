/*
 * Lets the user pick up to max field tags from MoreActivity.tags in a translucent grid dialog.
 * Each grid cell is backed by a map in data_list holding "id", "text" and "selected", and
 * gridAdapter draws the cells from those maps. Ids listed in seltags start out selected, so
 * seltags must be filled before the view is created. Each tap toggles a cell, redraws the grid and
 * sends the ids of all selected cells to listener. Tapping the top gap or the finish button only
 * dismisses the dialog.
 */
package com.cynezo.app.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cynezo.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertFieldsDialog extends DialogFragment {
    /**
     * Selection limit; public, so a caller can change it before the user starts tapping.
     */
    public int max = 4;
    public ExpertFieldsDialogListener listener;
    View top_gap;
    GridView grid_view;
    TextView btn_finish;
    SimpleAdapter adapter;
    /**
     * Tag ids to mark as selected when onCreateView builds data_list; later taps do not update
     * this list.
     */
    List<Integer> seltags = new ArrayList<Integer>();
    List<Map<String, Object>> data_list;

    BaseAdapter gridAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return MoreActivity.tags.size();
        }

        @Override
        public Object getItem(int location) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled cells are reused; only the text and selected state are reset for each
            // position.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.cell_expert_fields_grid, null);
            }
            TextView tv = (TextView) view.findViewById(R.id.text_view);
            Map<String, Object> item = data_list.get(i);
            boolean selected = (boolean) item.get("selected");

            tv.setText((String) item.get("text"));
            // The selected state is shown through the view's selected flag, which the cell layout
            // can style.
            tv.setSelected(selected);
            return view;
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar and a translucent theme, so the layout can cover the screen and leave
        // top_gap as a visible area that can be tapped.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.dialog_expert_fields, null);
        top_gap = vg.findViewById(R.id.top_gap);
        grid_view = (GridView) vg.findViewById(R.id.grid_view);
        btn_finish = (TextView) vg.findViewById(R.id.btn_finish);

        top_gap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        data_list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < MoreActivity.tags.size(); ) {
            i++;
            Map<String, Object> item = new HashMap<>();
            // Ids follow the loop counter after its increment, so the first id is 1; an id found
            // in seltags starts selected, for example seltags holding 2 preselects the item with
            // id 2.
            item.put("id", i);
            item.put("text", MoreActivity.tags.get(i));
            item.put("selected", false);
            for (int ii = 0; ii < seltags.size(); ii++) {
                if (seltags.get(ii) == i) {
                    item.put("selected", true);
                    break;
                }
            }
            data_list.add(item);
        }
        String[] from = new String[]{"image", "text"};
        adapter = new SimpleAdapter(getActivity(), data_list, R.layout.cell_expert_fields_grid, from, new int[]{R.id.image, R.id.text});
        grid_view.setAdapter(gridAdapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                Map<String, Object> item = data_list.get(position);
                boolean selected = (boolean) item.get("selected");
                // A new selection is added only while fewer than max cells are selected; with max
                // 4 and four selected, s is 4, the tap is ignored, and the listener still receives
                // the unchanged list.
                if (!selected) {   // 选中 检查不能超过最大值
                    int s = 0;
                    for (int i = 0; i < data_list.size(); i++) {
                        if ((boolean) data_list.get(i).get("selected")) {
                            s++;
                        }
                    }
                    if (s < max) {
                        item.put("selected", true);
                    }
                } else {
                    // Clearing a selection is always allowed, whatever the count.
                    item.put("selected", false);
                }
                gridAdapter.notifyDataSetChanged();
                if (listener != null) {
                    // Ids are collected in grid order, not in the order they were tapped.
                    List<Integer> selected_tags = new ArrayList<>();
                    for (int i = 0; i < data_list.size(); i++) {
                        Map<String, Object> item1 = data_list.get(i);
                        if ((boolean) item1.get("selected")) {
                            selected_tags.add((Integer) item1.get("id"));
                        }
                    }
                    listener.OnChanged(selected_tags);
                }
            }
        });
        return vg;
    }

    static public interface ExpertFieldsDialogListener {
        void OnChanged(List<Integer> data);
    }
}
