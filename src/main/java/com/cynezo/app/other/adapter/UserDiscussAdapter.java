/*
 * Shows up to three discussion results from a keyword search in a RecyclerView, and opens a
 * discussion when its row is tapped. onCreateViewHolder inflates search_topic_view into a
 * CommonHolder. onBindViewHolder hands setData the bean at that position plus the keywords, and
 * setData fills the title and host line and sets the tap target. The context passed to the
 * constructor serves both the highlighting and the activity launch.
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
import com.cynezo.app.newclassrooms.activity.NewDiscussPastActivity;
import com.cynezo.app.other.bean.NewSearchItemBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class UserDiscussAdapter extends RecyclerView.Adapter {
    Context context;
    List<NewSearchItemBean> listBean;
    String keyWords;
    /**
     * The list is kept by reference and is not copied.
     */
    public UserDiscussAdapter(Context context, List<NewSearchItemBean> list, String keyWords) {
        this.listBean=list;
        this.context=context;
        this.keyWords=keyWords;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.search_topic_view,parent, false);
       return new CommonHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only CommonHolder is ever created, so this check passes for every row. Positions stay
        // below getItemCount, which is at most the list size.
        if(holder instanceof CommonHolder){
            ((CommonHolder)holder).setData(listBean.get(position),keyWords);
        }

    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows: a list of 5 beans shows 3, a list of 2 shows 2, and an
        // empty list shows none.
        if(listBean.size()>=3){
            return 3;
        }else{
            return listBean.size();
        }
    }

    public class CommonHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.discuss_item_title)
        TextView discussItemTitle;
        @Bind(R.id.discuss_item_num)
        TextView discussItemNum;
        @Bind(R.id.discuss_item_ll)
        LinearLayout discussItemLl;
        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void setData(final NewSearchItemBean bean,String keyWords) {
            discussItemTitle.setText(StringUtils.highlight(context,keyWords,bean.getDis_title()));
            // Builds the host line before highlighting. For example, nickname "abc" and a count of
            // 12 give "主持人：abc   12 人参与", with three spaces between the parts.
            discussItemNum.setText(StringUtils.highlight(context,keyWords,"主持人："+bean.getNickname()+"   "+bean.getListents_count()+" 人参与"));

            // The listener is set again on every bind, so a recycled row opens the bean it now
            // shows. The bean's dis_id goes into the "discussId" extra for NewDiscussPastActivity.
            discussItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,NewDiscussPastActivity.class);
                    intent.putExtra("discussId",bean.getDis_id());
                    context.startActivity(intent);
                }
            });
        }
    }
}
