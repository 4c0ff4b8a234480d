/*
 * Backs a ListView or similar with a user's questions, reusing the jiang_item row layout to show
 * each ask_desc. The list comes from AllInformation once, at construction. Each tap opens
 * QuestionDetailActivity for that row's question id.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.AllInformation;
import com.cynezo.app.ui.QuestionDetailActivity;

import java.util.List;

/**
 * 用户主页的提问列表：每行一条提问，点一行打开问题详情。
 */
public class ManyItem extends BaseAdapter {
    private final Context mContext;
    private final List<AllInformation.ProblemBean> problem;

    public ManyItem(Context context, AllInformation allInformation) {
        this.mContext = context;
        // The question list is read once. getCount calls size() on it directly, so getProblem must
        // return a non-null list.
        this.problem = allInformation.getProblem();
    }

    @Override
    public int getCount() {
        return problem.size();
    }

    @Override
    public Object getItem(int position) {
        return problem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled convertView is reused as is; only a missing one is inflated.
            convertView = View.inflate(mContext, R.layout.jiang_item, null);
        }
        final AllInformation.ProblemBean bean = problem.get(position);
        TextView title = (TextView) convertView.findViewById(R.id.jiang_title);
        title.setText(bean.getAsk_desc());
        // The click listener is replaced on every bind, so a recycled row opens the question it
        // now shows, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionDetailActivity.getIn(mContext, bean.getId());
            }
        });
        return convertView;
    }
}
