/*
 * Extends BaseRecycleAdapter with a raw list, passing the list and context to the base
 * constructor; its overrides bind nothing, return null from createHolder and return 0 from
 * getLayoutId.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.need.base.BaseRecycleAdapter;

import java.util.List;

public class ServiceIngAdapter extends BaseRecycleAdapter{

    public ServiceIngAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Object data, int position) {

    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
