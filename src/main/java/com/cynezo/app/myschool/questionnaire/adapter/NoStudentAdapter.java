/*
 * Lists NoStudentBean groups in a RecyclerView, one no_student_item_top row per group. Each row
 * shows the group's class name and contains a nested vertical RecyclerView. That nested list shows
 * the group's users through a NoStudentAdapterItem built during bind. The outer adapter reacts to
 * no taps, and taps on users are handled inside the nested adapter.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.bean.NoStudentBean;

import java.util.ArrayList;
import java.util.List;

public class NoStudentAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the caller's list in the constructor. A null list gives zero rows.
     */
    List<NoStudentBean> Multiple = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public NoStudentAdapter(Context context, List<NoStudentBean> Multiple) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.Multiple = Multiple;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The int argument is the view type and is ignored, so every group row uses the same
        // layout.
        return new HolderBeginSlider(layoutInflater.inflate(R.layout.no_student_item_top, parent, false), context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        HolderBeginSlider holderSlider = (HolderBeginSlider) holder;
        holderSlider.bindBeginSlider(position, Multiple);

    }

    public class HolderBeginSlider extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.text_top)
        TextView textTop;
        @Bind(R.id.recycler)
        RecyclerView recycelLv;

        Context context;

        int position;

        public HolderBeginSlider(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);

        }

        /**
         * Each bind builds a new layout manager and a new nested adapter for this group's users. A
         * recycled row therefore drops the previous group's user list and shows the new one.
         */
        public void bindBeginSlider(int position, final List<NoStudentBean> Multiples) {
            this.position = position;
            textTop.setText(Multiples.get(position).getClass_name());
            LinearLayoutManager myLlayoutmanage = new LinearLayoutManager(context);
            recycelLv.setLayoutManager(myLlayoutmanage);
            // Stops the nested list from taking focus in touch mode when it is laid out inside the
            // outer row.
            recycelLv.setFocusableInTouchMode(false);
            NoStudentAdapterItem myadapter = new NoStudentAdapterItem(context, Multiples.get(position).getUser());
            recycelLv.setAdapter(myadapter);


        }

        @OnClick({})
        @Override
        public void onClick(View view) {


            switch (view.getId()) {

                default:
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return (Multiple != null) ? Multiple.size() : 0;
    }


}
