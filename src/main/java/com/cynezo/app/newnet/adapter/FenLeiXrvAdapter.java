/*
 * Fills a RecyclerView with exactly 40 rows of the testlayout layout. Binding sets nothing, so
 * every row shows the layout as inflated, and no data source is held.
 */
package com.cynezo.app.newnet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynezo.app.R;

public class FenLeiXrvAdapter extends RecyclerView.Adapter<FenLeiXrvAdapter.Holder>{
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.testlayout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data.
        return 40;
    }
    class Holder extends RecyclerView.ViewHolder{

        public Holder(View itemView) {
            super(itemView);

        }
    }
}
