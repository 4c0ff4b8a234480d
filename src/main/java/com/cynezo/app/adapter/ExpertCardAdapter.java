/*
 * Binds each answer entry's question description into the same row layout. Rows of every view type
 * use item_expert_card_answer_question, and getDatas returns the base adapter's list unchanged.
 */
package com.cynezo.app.adapter;

import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.bean.ExpertCardBean;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;

import java.util.List;

public class ExpertCardAdapter extends BaseListAdapter<ExpertCardBean.AnswerEntity> {
    public ExpertCardAdapter(Callback callback) {
        super(callback);
    }

    @Override
    protected void convert(ViewHolder holder, ExpertCardBean.AnswerEntity item, int pos) {
        String request = item.getAskDesc();
        TextView tvExpertQuestion = (TextView) holder.getView(R.id.tv_expert_question);
        tvExpertQuestion.setText(request);
    }

    @Override
    protected int getLayoutId(int viewType, ExpertCardBean.AnswerEntity answerEntity) {
        return R.layout.item_expert_card_answer_question;
    }

    @Override
    public List<ExpertCardBean.AnswerEntity> getDatas() {
        return super.getDatas();
    }
}
