/*
 * Lists the answers recorded for one question, one row per AnswerBean. AlreadyAnsweredAdapter
 * creates it for question types "1" and "2". Each row shows the answer's title and supplement,
 * plus a content line only when that content is non-empty. The holder gets the full answer list
 * and its own position.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.bean.AlreadyAnsweredBean;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter : 选择答题页面答案适配器
 */
public class AlreadyAnsweredItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The constructor replaces this with the caller's list object. A null list gives zero rows.
     */
    List<AlreadyAnsweredBean.AnswerBean> bean = new ArrayList<>();

    public AlreadyAnsweredItemAdapter(Context context, List<AlreadyAnsweredBean.AnswerBean> bean) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.already_answered_item_item, parent, false);
        return new HolderBeginSlider(view, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HolderBeginSlider) holder).bindBeginSlider(position, bean);
    }

    @Override
    public int getItemCount() {
        return bean != null ? bean.size() : 0;
    }

    public class HolderBeginSlider extends RecyclerView.ViewHolder {

        @Bind(R.id.text_select)
        TextView textSelect;
        @Bind(R.id.text_supplement)
        TextView textSupplement;
        @Bind(R.id.content)
        TextView Content;
        Context context;
        int position;

        AlreadyAnsweredItemAdapter mAdapter;

        public HolderBeginSlider(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        public void bindBeginSlider(final int position, final List<AlreadyAnsweredBean.AnswerBean> bean) {
            this.position = position;
            // Rows are bound only for positions below the list size, which getItemCount returns.
            // The empty-list branch therefore only sets the "未答" supplement if the holder is
            // called directly.
            if (bean.size() != 0) {
                if (position < bean.size()) {
                    textSelect.setText(bean.get(position).getTitle());
                    textSupplement.setText(bean.get(position).getSupplement());
                    // Hiding Content when it is empty matters because holders are recycled:
                    // otherwise a row could keep another row's content.
                    if (!StringUtils.isEmpty(bean.get(position).getContent())) {
                        Content.setText(bean.get(position).getContent());
                        Content.setVisibility(View.VISIBLE);
                    } else {
                        Content.setVisibility(View.GONE);
                    }
                }
            } else {
                textSupplement.setText("未答");
            }

            // The last row runs the content step again, with an added null check. For three
            // answers, position 2 gives 2 + 1 == 3, so it runs. For an empty list, position + 1 is
            // never 0, so the list is not indexed.
            if (position + 1 == bean.size()) {
                if (bean.get(position).getContent() != null)
                    if (!StringUtils.isEmpty(bean.get(position).getContent())) {
                        Content.setText(bean.get(position).getContent());
                        Content.setVisibility(View.VISIBLE);
                    } else {
                        Content.setVisibility(View.GONE);
                    }
            }
        }
    }

}
