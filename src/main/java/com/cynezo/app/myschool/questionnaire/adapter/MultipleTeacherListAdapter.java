/*
 * Lists MultipleTeacherBean entries in a RecyclerView using the mutiple_teacher_item layout. Each
 * holder shows the entry's title and its add time as month/day hour:minute. The entry's open flag
 * selects both a status panel and the icon shown in right_img. Taps on the row, the right icon and
 * the more icon each go to a different method of OnItemClickListener, and the holder passes the
 * bound bean. The row and more callbacks also get the index recorded at bind time. The holder
 * reads the listener from the adapter's field.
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
import com.cynezo.app.myschool.questionnaire.bean.MultipleTeacherBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MultipleTeacherListAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the caller's list in the constructor. A null list gives zero rows.
     */
    List<MultipleTeacherBean> Multiple = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * May be null. Every branch of onClick checks for null before calling it.
     */
    private final OnItemClickListener listener;

    public MultipleTeacherListAdapter(Context context, List<MultipleTeacherBean> Multiple, OnItemClickListener listener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
        this.Multiple = Multiple;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The int argument is the view type and is ignored, so all rows share one layout.
        return new HolderBeginSlider(layoutInflater.inflate(R.layout.mutiple_teacher_item, parent, false), listener, context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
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
        @Bind(R.id.right_img)
        ImageView rightImg;
        Context context;

        /**
         * Entry and index from the latest bind. onClick reports these, so they follow the row
         * currently shown after recycling.
         */
        MultipleTeacherBean Multiple;
        int position;

        public HolderBeginSlider(View itemView, OnItemClickListener listener, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);

        }

        /**
         * Stores the index before reading the entry, so both describe the same row. The index
         * stays as bound until the holder is bound again.
         */
        public void bindBeginSlider(int position, final List<MultipleTeacherBean> Multiples) {
            this.position = position;
            Multiple = Multiples.get(position);
            // add_time is taken as seconds and multiplied by 1000 for Date. For example, 60
            // becomes 60000 milliseconds.
            Long t = new Long(Multiple.getAdd_time()) * 1000;
            // Uses the default time zone and locale, and omits the year.
            SimpleDateFormat format2 = new SimpleDateFormat("MM/dd HH:mm");
            String time2 = format2.format(new Date(Long.parseLong(String.valueOf(t))));

            time.setText(time2);
            title.setText(Multiple.getTitle());
            // An open value of 0 shows the off panel with the release_survey icon. Any other value
            // shows the on panel with the statistics_survey icon. Both panels and the icon are
            // reset on every bind so a recycled row shows nothing left over from an earlier entry.
            if (Multiple.getOpen() == 0) {
                publishOff.setVisibility(View.VISIBLE);
                publishOn.setVisibility(View.GONE);
                rightImg.setImageDrawable(context.getResources().getDrawable(R.drawable.release_survey));
            } else {
                publishOff.setVisibility(View.GONE);
                publishOn.setVisibility(View.VISIBLE);
                rightImg.setImageDrawable(context.getResources().getDrawable(R.drawable.statistics_survey));
            }
        }

        /**
         * One handler serves three ids. The switch on view id chooses the callback.
         */
        @OnClick({R.id.lin_item, R.id.right_img, R.id.more})
        public void onClick(View view) {


            switch (view.getId()) {
                case R.id.lin_item:
                    if (listener != null) {
                        listener.onItemClick(Multiple, position);
                    }
                    break;
                case R.id.right_img:
                    if (listener != null) {
                        // Only the bean is passed here, with no index, unlike the other two
                        // callbacks.
                        listener.onIssueClick(Multiple);
                    }
                    break;
                case R.id.more:
                    if (listener != null) {
                        listener.onMoreClick(Multiple, position);
                    }
                    break;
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

    public interface OnItemClickListener {
        public void onItemClick(MultipleTeacherBean Multiple, int position);

        public void onIssueClick(MultipleTeacherBean Multiple);

        public void onMoreClick(MultipleTeacherBean Multiple, int position);
    }

}
