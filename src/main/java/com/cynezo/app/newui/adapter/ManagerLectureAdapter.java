/*
 * Raw-typed BaseRecycleAdapter subclass whose overrides bind nothing, return layout id 0 and
 * return a null holder from createHolder.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.need.base.BaseRecycleAdapter;

import java.util.List;

public class ManagerLectureAdapter extends BaseRecycleAdapter {

    /**
     * The list is raw, so its elements are not type-checked; they reach onBindDefaultViewHolder as
     * Object.
     */
    public ManagerLectureAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Object data, int position) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return null;
    }
}
