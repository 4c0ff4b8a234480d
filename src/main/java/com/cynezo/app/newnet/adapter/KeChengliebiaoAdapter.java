/*
 * Declares a RecyclerView adapter that reports zero items, so RecyclerView never asks it to create
 * or bind a row.
 */
package com.cynezo.app.newnet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class KeChengliebiaoAdapter extends RecyclerView.Adapter<KeChengliebiaoAdapter.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero items keeps onCreateViewHolder, which returns null, from being called.
        return 0;
    }
    class Holder extends RecyclerView.ViewHolder{

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
