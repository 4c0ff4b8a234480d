/*
 * Shows one exam question for a student to answer: its title, score, a single- or multiple-choice
 * tag, and up to four options A to D, each with an icon and a label. The adapter holds a single
 * question bean and reports one item whenever that bean is non-null. Tapping an option row
 * rewrites the options' selectState values in place, rebinds the row through notifyDataSetChanged,
 * and passes the whole option list and the type to the SelectItemListener. Type "1" is single
 * choice, where a tap leaves at most the tapped option selected; any other type toggles each
 * option on its own.
 */
package com.cynezo.app.classroomtest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.classroomtest.bean.StudentDaTiDetailBean;

import java.util.List;

/**
 * 学生考场
 */

public class StudentMulitpleItemAdapter extends RecyclerView.Adapter<StudentMulitpleItemAdapter.Holder> {

    /**
     * The one question on show; its option list is also the selection state, changed in place by
     * the click handlers.
     */
    StudentDaTiDetailBean.ListBean list;
    /**
     * Told after every option tap, once the states have been updated, so it always sees the new
     * selection.
     */
    SelectItemListener listener;
    /**
     * Captured in onCreateViewHolder and used in onBindViewHolder for drawables and colours, which
     * relies on a holder being created before any bind.
     */
    private Context context;

    /**
     * Receives the full option list rather than the tapped option, so the caller reads the answer
     * from the selectState values.
     */
    public interface SelectItemListener {
        void onSelectItemListener(List<StudentDaTiDetailBean.ListBean.SelectBean> select,String type);
    }

    /**
     * The bean and listener are shared by reference, so the caller's bean sees every selection
     * change made here.
     */
    public StudentMulitpleItemAdapter(StudentDaTiDetailBean.ListBean list, SelectItemListener listener) {
        this.list = list;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is kept for the drawable and colour lookups done later in
        // onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_datidetail, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(list.getTitle());
        holder.textPoint.setText(list.getFraction() + "分");
        //单选多选
        if (list.getType().equals("1")) {
            holder.textOne.setText("单选题");
            holder.textOne.setBackground(context.getResources().getDrawable(R.drawable.multiple_choice_back_blue));
            holder.textOne.setTextColor(context.getResources().getColor(R.color.common_blue));
        } else {
            holder.textOne.setText("多选题");
            holder.textOne.setBackground(context.getResources().getDrawable(R.drawable.multiple_choice_back_yellow));
            holder.textOne.setTextColor(context.getResources().getColor(R.color.common_yellow));
        }
        // Labels are filled in option order, and the first missing index throws into the empty
        // catch, so with three options D's label is never set and keeps its earlier text.
        try {
            holder.tva.setText(list.getSelect().get(0).getTitle());
            holder.tvb.setText(list.getSelect().get(1).getTitle());
            holder.tvc.setText(list.getSelect().get(2).getTitle());
            holder.tvd.setText(list.getSelect().get(3).getTitle());
        } catch (Exception e) {

        }

        // These four blocks read options 0 to 3; a missing C or D option is shown as unselected.
        // State 0 means unselected and shows grey #666666; any other value means selected and
        // shows the darker #333333.
        if (list.getSelect().get(0).getSelectState() == 0) {//0.未选中，A
            holder.iva.setImageResource(R.drawable.btna);
            holder.tva.setTextColor(Color.parseColor("#666666"));
        } else {//1.选中
            holder.iva.setImageResource(R.drawable.btna_click);
            holder.tva.setTextColor(Color.parseColor("#333333"));
        }
        if (list.getSelect().get(1).getSelectState() == 0) {//0.未选中，B
            holder.ivb.setImageResource(R.drawable.btnb);
            holder.tvb.setTextColor(Color.parseColor("#666666"));
        } else {//1.选中
            holder.ivb.setImageResource(R.drawable.btnb_click);
            holder.tvb.setTextColor(Color.parseColor("#333333"));
        }
        // The size check runs first, so with only two options get(2) is never reached and C is
        // drawn unselected.
        if (list.getSelect().size() < 3 || list.getSelect().get(2).getSelectState() == 0) {//0.未选中，C
            holder.ivc.setImageResource(R.drawable.btnc);
            holder.tvc.setTextColor(Color.parseColor("#666666"));
        } else {//1.选中
            holder.ivc.setImageResource(R.drawable.btnc_click);
            holder.tvc.setTextColor(Color.parseColor("#333333"));
        }
        if (list.getSelect().size() < 4 || list.getSelect().get(3).getSelectState() == 0) {//0.未选中，D
            holder.ivd.setImageResource(R.drawable.btnd);
            holder.tvd.setTextColor(Color.parseColor("#666666"));
        } else {//1.选中
            holder.ivd.setImageResource(R.drawable.btnd_click);
            holder.tvd.setTextColor(Color.parseColor("#333333"));
        }

        // Every row handler changes the states first, then rebinds, then calls the listener; each
        // binding replaces the previous handlers.
        holder.lla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //单选多选
                if (list.getType().equals("1")) {
                    if (list.getSelect().get(0).getSelectState() == 0) {
                        list.getSelect().get(0).setSelectState(1);
                        list.getSelect().get(1).setSelectState(0);
                        if (list.getSelect().size() > 2) list.getSelect().get(2).setSelectState(0);
                        if (list.getSelect().size() > 3) list.getSelect().get(3).setSelectState(0);

                    } else {
                        list.getSelect().get(0).setSelectState(0);
                        list.getSelect().get(1).setSelectState(0);
                        if (list.getSelect().size() > 2) list.getSelect().get(2).setSelectState(0);
                        if (list.getSelect().size() > 3) list.getSelect().get(3).setSelectState(0);
                    }
                } else {
                    if (list.getSelect().get(0).getSelectState() == 0) {
                        list.getSelect().get(0).setSelectState(1);
                    } else {
                        list.getSelect().get(0).setSelectState(0);
                    }
                }
                // Rebinding redraws icons and label colours from the states just written; without
                // it the row would still show the old selection.
                notifyDataSetChanged();
                listener.onSelectItemListener(list.getSelect(),list.getType());
            }
        });
        holder.llb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // B follows the same single- and multiple-choice rules as A, using index 1.
                if (list.getType().equals("1")) {
                    if (list.getSelect().get(1).getSelectState() == 0) {
                        list.getSelect().get(1).setSelectState(1);
                        list.getSelect().get(0).setSelectState(0);
                        if (list.getSelect().size() > 2) list.getSelect().get(2).setSelectState(0);
                        if (list.getSelect().size() > 3) list.getSelect().get(3).setSelectState(0);

                    } else {
                        list.getSelect().get(0).setSelectState(0);
                        list.getSelect().get(1).setSelectState(0);
                        if (list.getSelect().size() > 2) list.getSelect().get(2).setSelectState(0);
                        if (list.getSelect().size() > 3) list.getSelect().get(3).setSelectState(0);
                    }
                } else {
                    if (list.getSelect().get(1).getSelectState() == 0) {
                        list.getSelect().get(1).setSelectState(1);
                    } else {
                        list.getSelect().get(1).setSelectState(0);
                    }
                }
                notifyDataSetChanged();
                listener.onSelectItemListener(list.getSelect(),list.getType());
            }
        });
        holder.llc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on C do nothing, and the listener is not called, when the question has
                // fewer than three options.
                if (list.getSelect().size() < 3) return;
                if (list.getType().equals("1")) {
                    if (list.getSelect().get(2).getSelectState() == 0) {
                        list.getSelect().get(2).setSelectState(1);
                        list.getSelect().get(1).setSelectState(0);
                        list.getSelect().get(0).setSelectState(0);
                        if (list.getSelect().size() > 3) list.getSelect().get(3).setSelectState(0);

                    } else {
                        list.getSelect().get(0).setSelectState(0);
                        list.getSelect().get(1).setSelectState(0);
                        list.getSelect().get(2).setSelectState(0);
                        if (list.getSelect().size() > 3) list.getSelect().get(3).setSelectState(0);
                    }
                } else {
                    if (list.getSelect().get(2).getSelectState() == 0) {
                        list.getSelect().get(2).setSelectState(1);
                    } else {
                        list.getSelect().get(2).setSelectState(0);
                    }
                }
                notifyDataSetChanged();
                listener.onSelectItemListener(list.getSelect(),list.getType());
            }
        });
        holder.lld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on D do nothing without a fourth option; past this check the list has at
                // least four options, so the size test before index 2 always passes.
                if (list.getSelect().size() < 4) return;
                if (list.getType().equals("1")) {
                    if (list.getSelect().get(3).getSelectState() == 0) {
                        list.getSelect().get(3).setSelectState(1);
                        list.getSelect().get(0).setSelectState(0);
                        if (list.getSelect().size() > 2) list.getSelect().get(2).setSelectState(0);
                        list.getSelect().get(1).setSelectState(0);

                    } else {
                        list.getSelect().get(0).setSelectState(0);
                        list.getSelect().get(1).setSelectState(0);
                        if (list.getSelect().size() > 2) list.getSelect().get(2).setSelectState(0);
                        list.getSelect().get(3).setSelectState(0);
                    }
                } else {
                    if (list.getSelect().get(3).getSelectState() == 0) {
                        list.getSelect().get(3).setSelectState(1);
                    } else {
                        list.getSelect().get(3).setSelectState(0);
                    }
                }
                notifyDataSetChanged();
                listener.onSelectItemListener(list.getSelect(),list.getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no question bean the list shows nothing; otherwise it shows exactly one item, the
        // question itself.
        if (list == null) {
            return 0;
        }
        return 1;
    }

    /**
     * Holds the item's views; its fields are filled in when the constructor binds them and are
     * read by onBindViewHolder.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.text_point)
        TextView textPoint;
        @Bind(R.id.text_one)
        TextView textOne;
        @Bind(R.id.iva)
        ImageView iva;
        @Bind(R.id.tva)
        TextView tva;
        @Bind(R.id.lla)
        LinearLayout lla;
        @Bind(R.id.ivb)
        ImageView ivb;
        @Bind(R.id.tvb)
        TextView tvb;
        @Bind(R.id.llb)
        LinearLayout llb;
        @Bind(R.id.ivc)
        ImageView ivc;
        @Bind(R.id.tvc)
        TextView tvc;
        @Bind(R.id.llc)
        LinearLayout llc;
        @Bind(R.id.ivd)
        ImageView ivd;
        @Bind(R.id.tvd)
        TextView tvd;
        @Bind(R.id.lld)
        LinearLayout lld;

        public Holder(View itemView) {
            super(itemView);
            // Binding fills the annotated fields from this item view, so they must be set here
            // before any onBindViewHolder call reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
