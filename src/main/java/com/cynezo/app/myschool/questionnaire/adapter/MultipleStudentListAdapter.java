/*
 * Lists MultipleStudentBean entries in a RecyclerView, one row per entry, using the
 * mutiple_student_item layout. onBindViewHolder hands the adapter's list and the row index to the
 * holder. The holder keeps that entry, shows its title and its add time as month/day hour:minute,
 * and shows one of two status panels based on the answer flag. A tap on the row sends the holder's
 * current bean to the adapter's OnItemClickListener. The inner holder reads that listener straight
 * from the adapter's field.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.bean.MultipleStudentBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MultipleStudentListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this default list with the caller's list. If that list is null,
     * getItemCount reports zero rows.
     */
    List<MultipleStudentBean> Multiple = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * May be null. In that case row taps do nothing because onClick checks for null first.
     */
    private final OnItemClickListener listener;

    public MultipleStudentListAdapter(Context context, List<MultipleStudentBean> Multiple, OnItemClickListener listener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
        this.Multiple = Multiple;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The int argument is RecyclerView's view type, not a position. It is ignored, so every
        // row inflates the same layout.
        return new HolderBeginSlider(layoutInflater.inflate(R.layout.mutiple_student_item, parent, false), listener, context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns HolderBeginSlider.
        HolderBeginSlider holderSlider = (HolderBeginSlider) holder;
        holderSlider.bindBeginSlider(position, Multiple);

    }

    public class HolderBeginSlider extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.publish_off)
        LinearLayout publishOff;
        @Bind(R.id.publish_on)
        LinearLayout publishOn;
        @Bind(R.id.more)
        ImageView more;
        @Bind(R.id.lin_item)
        LinearLayout linItem;
        Context context;

        /**
         * Entry last bound to this holder. It changes each time a recycled holder is rebound, so
         * onClick always reports the row currently shown.
         */
        MultipleStudentBean Multiple;

        public HolderBeginSlider(View itemView, OnItemClickListener listener, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);

        }

        public void bindBeginSlider(int position, final List<MultipleStudentBean> Multiples) {
            Multiple = Multiples.get(position);
            // add_time is treated as seconds and scaled to the milliseconds Date expects. For
            // example, 90 becomes 90000, which is 90 seconds after the epoch.
            Long t = new Long(Multiple.getAdd_time()) * 1000;
            // Formatting uses the device's default time zone and locale, and the year is left out.
            SimpleDateFormat format2 = new SimpleDateFormat("MM/dd HH:mm");
            String time2 = format2.format(new Date(Long.parseLong(String.valueOf(t))));

            time.setText(time2);
            title.setText(Multiple.getTitle());
            // A flag of 0 shows the off panel, and any other value shows the on panel. Both panels
            // are set on every bind because a recycled holder keeps its previous visibility.
            if (Multiple.getIs_answer() == 0) {
                publishOff.setVisibility(View.VISIBLE);
                publishOn.setVisibility(View.GONE);
            } else {
                publishOff.setVisibility(View.GONE);
                publishOn.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.lin_item)
        public void onClick(View view) {


            switch (view.getId()) {
                case R.id.lin_item:
                    if (listener != null) {
                        listener.onItemClick(Multiple);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bind is never reached with it.
        return (Multiple != null) ? Multiple.size() : 0;
    }

    /**
     * Receives the bean of the tapped row. No index is passed.
     */
    public interface OnItemClickListener {
        public void onItemClick(MultipleStudentBean Multiple);
    }

}
