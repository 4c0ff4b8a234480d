/*
 * Shows a read-only list of questionnaire questions with the answers already given, one row per
 * AlreadyAnsweredBean. Every row uses the same layout and holder. onBindViewHolder passes the
 * whole list and the position to the holder, which sets the title and then uses the question's
 * type string to choose between a nested list of answers and a single text line. For types "1" and
 * "2" with answers, each bind builds a new AlreadyAnsweredItemAdapter over that question's answer
 * list.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.bean.AlreadyAnsweredBean;

import java.util.ArrayList;
import java.util.List;

public class AlreadyAnsweredAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The constructor replaces this empty list with the caller's list object, which may be null.
     * In that case getItemCount reports 0 rows.
     */
    List<AlreadyAnsweredBean> bean = new ArrayList<>();


    public AlreadyAnsweredAdapter(Context context, List<AlreadyAnsweredBean> bean) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The caller's list is kept rather than copied, so later changes to it are what the next
        // bind reads.
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the view itself.
        View view = layoutInflater.inflate(R.layout.already_answered_item, parent, false);
        return new HolderBeginSlider(view, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HolderBeginSlider) holder).bindBeginSlider(position, bean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return bean != null ? bean.size() : 0;
    }

    public class HolderBeginSlider extends RecyclerView.ViewHolder {
        int position;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.recycler)
        RecyclerView recycler;
        @Bind(R.id.linear_one)
        LinearLayout linearOne;
        @Bind(R.id.text_questions)
        TextView textQuestions;
        @Bind(R.id.linear_tow)
        LinearLayout linearTow;
        @Bind(R.id.lin_item)
        LinearLayout linItem;
        Context context;
        AlreadyAnsweredItemAdapter mAdapter;

        public HolderBeginSlider(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        public void bindBeginSlider(int position, final List<AlreadyAnsweredBean> bean) {
            this.position = position;

            title.setText(bean.get(position).getTitle());
            // Holders are recycled across rows, so each bind sets a fresh vertical layout manager
            // on the nested list before any adapter is attached.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recycler.setLayoutManager(layoutManager);

            // Types "1" and "2" are handled identically. Type "3" only ever uses the text line.
            // Any other type leaves the visibility and text from the holder's previous row
            // untouched.
            switch (bean.get(position).getType()) {
                case "1":
                    // With answers, the nested list (linearOne) is shown and the text line is
                    // hidden. For example, type "2" with three answers gives a nested list of
                    // three rows. With no answers, the text line shows the "未答" label in the
                    // common_driver colour.
                    if (bean.get(position).getAnswer().size() != 0) {
                        linearOne.setVisibility(View.VISIBLE);
                        linearTow.setVisibility(View.GONE);
                        mAdapter = new AlreadyAnsweredItemAdapter(context, bean.get(position).getAnswer());
                        recycler.setAdapter(mAdapter);
                    } else {
                        linearOne.setVisibility(View.GONE);
                        linearTow.setVisibility(View.VISIBLE);
                        textQuestions.setText("未答");
                        textQuestions.setTextColor(context.getResources().getColor(R.color.common_driver));
                    }
                    break;
                case "2":
                    if (bean.get(position).getAnswer().size() != 0) {
                        linearOne.setVisibility(View.VISIBLE);
                        linearTow.setVisibility(View.GONE);
                        mAdapter = new AlreadyAnsweredItemAdapter(context, bean.get(position).getAnswer());
                        recycler.setAdapter(mAdapter);
                    } else {
                        linearOne.setVisibility(View.GONE);
                        linearTow.setVisibility(View.VISIBLE);
                        textQuestions.setText("未答");
                        textQuestions.setTextColor(context.getResources().getColor(R.color.common_driver));
                    }
                    break;
                // The first answer's content is shown in common_black only when it is non-blank
                // after trimming. Content "  " trims to "", so the "未答" placeholder is shown
                // instead. The text shown is the untrimmed content.
                case "3":
                    linearOne.setVisibility(View.GONE);
                    linearTow.setVisibility(View.VISIBLE);
                    // Each failing check (empty outer list, no answers, blank first answer) ends
                    // in the same placeholder text and colour.
                    if (bean.size() != 0) {
                        if (bean.get(position).getAnswer().size() != 0) {
                            if (!bean.get(position).getAnswer().get(0).getContent().trim().equals("")) {
                                textQuestions.setText(bean.get(position).getAnswer().get(0).getContent());
                                textQuestions.setTextColor(context.getResources().getColor(R.color.common_black));
                            } else {
                                textQuestions.setText("未答");
                                textQuestions.setTextColor(context.getResources().getColor(R.color.common_driver));
                            }
                        } else {
                            textQuestions.setText("未答");
                            textQuestions.setTextColor(context.getResources().getColor(R.color.common_driver));
                        }
                    } else {
                        textQuestions.setText("未答");
                        textQuestions.setTextColor(context.getResources().getColor(R.color.common_driver));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
