/*
 * Lists up to three question results from a keyword search and opens a question's detail screen on
 * tap. Rows come from search_question_view. onBindViewHolder passes the bean at each position to
 * CommonHolder.setData, which highlights the question description with the adapter's keyWords and
 * sets the click handler on the row container.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.NewSearchItemBean;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class UserQuestionAdapter extends RecyclerView.Adapter {
    Context context;
    List<NewSearchItemBean> listBean;
    String keyWords;
    public UserQuestionAdapter(Context context, List<NewSearchItemBean> list,String keyWords) {
        this.listBean=list;
        this.context=context;
        this.keyWords=keyWords;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.search_question_view,parent, false);
        return new CommonHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CommonHolder){
            ((CommonHolder)holder).setData(listBean.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // Shows three rows at most: 4 beans show 3, 3 show 3, and 0 show none.
        if(listBean.size()>=3){
            return 3;
        }else{
            return listBean.size();
        }
    }

    public class CommonHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ans_title)
        TextView ansTitle;
        @Bind(R.id.ans_switch)
        RelativeLayout ansSwitch;

        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void setData(final NewSearchItemBean bean) {
            // The text shown is the bean's ask_desc, highlighted with the search keywords.
            ansTitle.setText(StringUtils.highlight(context,keyWords,bean.getAsk_desc()));
            // Set on every bind, so a recycled row opens the question it now shows. The bean's id
            // is handed to QuestionDetailActivity.getIn with the adapter's context.
            ansSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuestionDetailActivity.getIn(context,bean.getId());
                }
            });
        }
    }
}
