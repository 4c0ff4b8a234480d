/*
 * Inflates item_option rows and makes each row's LinearLayout open ExpertListActivity when tapped.
 * The launch passes an empty integer list under "expertPos" and the string "expertCard" under
 * "editType". onCreateViewHolder looks up the row's views once per holder, and onBindViewHolder
 * attaches the click listener to each row it binds.
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.ui.ExpertListActivity;

import java.util.ArrayList;

public class ItemOptionAdapter extends RecyclerView.Adapter<ItemOptionAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves attaching the row to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_option, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Caching the looked-up views on the holder means each rebinding of a recycled row avoids
        // another findViewById.
        viewHolder.Text = (TextView) view.findViewById(R.id.text);
        viewHolder.Linear = (LinearLayout) view.findViewById(R.id.linear);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each bind installs a fresh listener, which replaces the one left on a recycled holder;
        // the listener does not read the position argument.
        holder.Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list stays empty, so the receiving screen gets an "expertPos" extra that
                // holds no positions.
                ArrayList<Integer> cardPos = new ArrayList<>();
                Intent intent = new Intent(context, ExpertListActivity.class);
                intent.putIntegerArrayListExtra("expertPos", cardPos);
                // This "editType" string is the only extra that differs from ItemOptionAdapterCio,
                // which sends "cioCard".
                intent.putExtra("editType", "expertCard");
                // Starting an activity from a non-Activity Context requires
                // FLAG_ACTIVITY_NEW_TASK, and no flag is added here, so context has to be an
                // Activity.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * ViewHolder is a non-static inner class, so each holder keeps a reference to its adapter;
     * onCreateViewHolder fills its fields, not its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView Text;
        LinearLayout Linear;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
