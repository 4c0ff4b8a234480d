/*
 * Shows up to three topic search results in a RecyclerView. Each row highlights the search
 * keywords and opens the topic's discussion list when tapped. The constructor stores the result
 * list, a Context and the keywords. onCreateViewHolder inflates the single row layout into a
 * CommonHolder, whose views ButterKnife binds. onBindViewHolder then passes the item at that
 * position, together with the keywords, to the holder's setData.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.NewSearchItemBean;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class UserTopicAdapter extends RecyclerView.Adapter {
    List<NewSearchItemBean> listBean;
    Context context;
    String keyWords;

    /**
     * listBean must be non-null because getItemCount calls size on it; the list is stored by
     * reference, not copied.
     */
    public UserTopicAdapter(Context context, List<NewSearchItemBean> listBean, String keyWords) {
        this.listBean = listBean;
        this.context = context;
        this.keyWords = keyWords;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Only one row layout exists, so viewType is ignored; attachToRoot is false because
        // RecyclerView attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_topic_view, parent, false);
        CommonHolder viewHolder = new CommonHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonHolder) {
            ((CommonHolder) holder).setData(listBean.get(position), keyWords);
        }
    }

    /**
     * Caps the row count at three: a list of 5 gives 3, a list of 2 gives 2, and an empty list
     * gives 0.
     */
    @Override
    public int getItemCount() {
        // show at most three topics
        if (listBean.size() >= 3) {
            return 3;
        } else {
            return listBean.size();
        }
    }

    public class CommonHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.discuss_item_title)
        TextView discussItemTitle;
        @Bind(R.id.discuss_item_num)
        TextView discussItemNum;
        @Bind(R.id.discuss_item_ll)
        LinearLayout discussItemLl;


        public CommonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void setData(final NewSearchItemBean bean, String keyWords) {

            // Both the title and the reply count with its fixed suffix go through the same keyword
            // highlighting, using the adapter's context.
            discussItemTitle.setText(StringUtils.highlight(context, keyWords, bean.getTitles()));
            discussItemNum.setText(StringUtils.highlight(context, keyWords, bean.getReply_count() + "个讨论"));

            discussItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this row's bean, so each tap opens the discussion list
                    // for that item's id under the key questionId.
                    Intent intent = new Intent(context, TopicDiscussListActivity.class);
                    intent.putExtra("questionId", bean.getId());
                    context.startActivity(intent);
                }
            });
        }

    }
}
