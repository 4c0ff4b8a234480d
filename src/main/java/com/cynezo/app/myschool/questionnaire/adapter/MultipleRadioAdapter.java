/*
 * Shows a single-choice question's options in a RecyclerView and restores a saved answer on first
 * display. Each row's holder sets the title. While the adapter-wide isOne flag is true, it matches
 * the option's id against the saved options in ques and marks a match selected "1". The option's
 * selected flag then decides the check box, the supplement edit box and the text color. A row
 * click clears isOne and reports only the position, and each edit in the box reports position and
 * text through the same listener. The adapter itself changes no selection on click.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.bean.MultipleChoiceBean;
import com.cynezo.app.myschool.questionnaire.utils.QuestionBean;
import com.cynezo.app.util.StringUtils;

/**
 * 单选题选项列表的适配器
 */
public class MultipleRadioAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Rows read their options from this bean by position; its option list must be non-null while
     * rows are bound.
     */
    MultipleChoiceBean bean;
    OnItemClickListener listener;
    /**
     * Saved answers, read directly by each holder rather than passed in, and only while isOne is
     * true.
     */
    QuestionBean ques = new QuestionBean();

    // 首次绑定时按已答内容回显选中状态，点击后不再回显
    private boolean isOne = true;

    public MultipleRadioAdapter(Context context, MultipleChoiceBean bean, OnItemClickListener listener, QuestionBean ques) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.bean = bean;
        this.listener = listener;
        this.ques = ques;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params; RecyclerView does the attaching.
        return new HolderBeginSlider(layoutInflater.inflate(R.layout.multiple_choice_item_bottom_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HolderBeginSlider) holder).bindBeginSlider(position, bean, listener);
    }

    @Override
    public int getItemCount() {
        // One row per option, or none when bean is null.
        return bean != null ? bean.getOption().size() : 0;
    }

    public class HolderBeginSlider extends RecyclerView.ViewHolder {
        @Bind(R.id.check)
        CheckBox check;
        @Bind(R.id.text)
        TextView text;
        @Bind(R.id.linear)
        LinearLayout linear;
        @Bind(R.id.linear_et)
        LinearLayout linearEt;
        @Bind(R.id.et_question)
        EditText etQuestion;

        Context context;
        int position;
        TextWatcher watcher;

        public HolderBeginSlider(final View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Removing the previous watcher first keeps text set on a recycled EditText from being
         * reported under the old position.
         */
        public void bindBeginSlider(final int position, final MultipleChoiceBean bean, final OnItemClickListener listener) {
            this.position = position;
            if (watcher != null) {
                etQuestion.removeTextChangedListener(watcher);
            }
            text.setText(bean.getOption().get(position).getTitle());

            // Saved answers are applied only until the first row click anywhere in the list.
            if (isOne) {
                if (ques.getOption() != null) {
                    // A non-matching saved option unchecks the row even after an earlier match, so
                    // the selected-flag step below decides what is shown. Example: saved [A, B],
                    // row A matches at i=0, is unchecked at i=1, then re-checked below.
                    for (int i = 0; i < ques.getOption().size(); i++) {
                        if (ques.getOption().get(i).getId().equals(bean.getOption().get(position).getId())) {
                            check.setChecked(true);
                            bean.getOption().get(position).setSelected("1");
                            if (bean.getOption().get(position).getSupplement_type().equals("1")) {
                                linearEt.setVisibility(View.VISIBLE);

                            } else {
                                linearEt.setVisibility(View.GONE);
                            }
                            // The saved description goes into the box and into the option's
                            // supplement prompt, so the hint step below also shows it as the hint.
                            if (!StringUtils.isEmpty(ques.getOption().get(i).getOption_desc())) {
                                etQuestion.setText(ques.getOption().get(i).getOption_desc());
                                bean.getOption().get(position).setSupplement_prompt(ques.getOption().get(i).getOption_desc());
                            }
                        } else {
                            check.setChecked(false);
                            linearEt.setVisibility(View.GONE);
                            text.setTextColor(context.getResources().getColor(R.color.colornew));
                        }
                    }

                }
            }
            // Only a non-empty prompt replaces the hint.
            if (!StringUtils.isEmpty(bean.getOption().get(position).getSupplement_prompt())) {
                etQuestion.setHint(bean.getOption().get(position).getSupplement_prompt());
            }

            // The option's own flag, which must be non-null, sets the final state; "1" means
            // selected.
            if (bean.getOption().get(position).getSelected().equals("1")) {
                check.setChecked(true);
                if (bean.getOption().get(position).getSupplement_type().equals("1")) {
                    linearEt.setVisibility(View.VISIBLE);

                } else {
                    linearEt.setVisibility(View.GONE);
                }
                // common_black marks a selected row, colornew an unselected one.
                text.setTextColor(context.getResources().getColor(R.color.common_black));

            } else {
                check.setChecked(false);
                linearEt.setVisibility(View.GONE);
                text.setTextColor(context.getResources().getColor(R.color.colornew));
            }

            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shared by all rows: after any click, later binds skip saved answers and use
                    // only the selected flags.
                    isOne = false;
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            // Sends the whole current text with the position fixed at this bind.
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (listener != null) {
                        listener.onSaveEdit(position, s.toString());
                    }
                }
            };
            // Added after the text was set above, so that fill is not reported.
            etQuestion.addTextChangedListener(watcher);
            etQuestion.setTag(position);
        }
    }

    /**
     * onItemClick gets only the clicked position; onSaveEdit gets the position and the full
     * current text.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onSaveEdit(int position, String text);
    }

}
