/*
 * Displays SelectTeacherBean choices in a RecyclerView with a text and a state marker per row,
 * styled from each bean's selected flag. A selected bean gets a visible marker and blue text, and
 * any other gets an invisible marker and black text. Rows are inflated from item_select_teacher
 * using the parent for layout params but are not attached to it. Clicks become adapter positions
 * sent to the SelectTeacherClickListener given at construction, and the adapter never changes the
 * flags itself.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.bean.SelectTeacherBean;

import java.util.List;

public class SelectTeacherAdapter extends RecyclerView.Adapter<SelectTeacherAdapter.SelectTeacherHolder>{
    private Context context;
    private List<SelectTeacherBean> beanList;
    private SelectTeacherClickListener listener;

    public SelectTeacherAdapter(Context c, List<SelectTeacherBean> bl, SelectTeacherClickListener l) {
        context = c;
        beanList = bl;
        listener = l;
    }

    public interface SelectTeacherClickListener {
        void onSelectTeacherClick(int position);
    }

    @Override
    public SelectTeacherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_teacher, parent, false);
        SelectTeacherHolder holder = new SelectTeacherHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectTeacherHolder holder, int position) {
        SelectTeacherBean bean = beanList.get(position);
        holder.tvSelect.setText(bean.getSelectTeacher());
        // Both branches set the marker and the colour because holders are reused across rows.
        // Without the else, a row would keep the blue style of a bean that was selected earlier.
        if (bean.isSelect()) {
            holder.tvSelectTeacherState.setVisibility(View.VISIBLE);
            holder.tvSelect.setTextColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            holder.tvSelectTeacherState.setVisibility(View.INVISIBLE);
            holder.tvSelect.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero items.
        return beanList == null ? 0 : beanList.size();
    }

    static class SelectTeacherHolder extends RecyclerView.ViewHolder {
        private SelectTeacherClickListener listener;

        @Bind(R.id.tv_select_teacher)
        TextView tvSelect;
        @Bind(R.id.tv_select_teacher_state)
        TextView tvSelectTeacherState;

        SelectTeacherHolder(View v, SelectTeacherClickListener l) {
            super(v);

            ButterKnife.bind(this, v);

            listener = l;
        }

        @OnClick(R.id.real_item_select_cio_area)
        void select() {
            // With a null listener a click does nothing. Otherwise the current adapter position is
            // passed on, and it may be RecyclerView.NO_POSITION.
            if (listener != null) {
                listener.onSelectTeacherClick(getAdapterPosition());
            }
        }
    }
}
