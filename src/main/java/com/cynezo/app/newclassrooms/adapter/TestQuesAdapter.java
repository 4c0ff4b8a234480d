package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.MyDiscussQuesBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;

/**
 * Adapter for the question list. Rows come from my_ques_item, and each bound bean is handed back
 * through OnItemClickListener.
 */
public class TestQuesAdapter  extends BaseLoadMoreRecyclerAdapter<MyDiscussQuesBean, TestQuesAdapter.MyHolder> {

    private TestQuesAdapter.OnItemClickListener listener;  //点击监听事件
    private OnItemLongClickListener mLongClickListener;
    Context context;

    public TestQuesAdapter(Context context, TestQuesAdapter.OnItemClickListener listener, OnItemLongClickListener mLongClickListener){
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public TestQuesAdapter.MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout_* attributes are not applied and
        // RecyclerView gives it default layout params.
        View view = View.inflate(context, R.layout.my_ques_item, null);
        return new TestQuesAdapter.MyHolder(view,listener,mLongClickListener);
    }

    @Override
    public void onBindItemViewHolder(TestQuesAdapter.MyHolder holder, int position) {
        holder.setData(getItem(position),position);
    }

    /**
     * Inner class, so every holder needs an adapter instance; onCreateItemViewHolder supplies one.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Replaced on every setData call because holders are reused, so a click reports the row
         * currently shown, not the one first bound.
         */
        MyDiscussQuesBean bean;
        private TestQuesAdapter.OnItemClickListener listener;  //点击监听事件
        private OnItemLongClickListener mLongClickListener;

        private final TextView discuss_item_title;
        private final TextView discuss_item_num;
        private final LinearLayout discuss_item_ll;

        public MyHolder(View itemView, TestQuesAdapter.OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(itemView);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            discuss_item_title = itemView.findViewById(R.id.discuss_item_title);
            discuss_item_num = itemView.findViewById(R.id.discuss_item_num);
            discuss_item_ll = itemView.findViewById(R.id.discuss_item_ll);

            // Only the row layout gets the click listener; taps on other views in the item do
            // nothing here.
            discuss_item_ll.setOnClickListener(this);
        }

        public void setData(MyDiscussQuesBean bean, int position) {
            this.bean=bean;

            discuss_item_title.setText(bean.getTitles());
            // The reply count is joined to the suffix as text, e.g. 3 becomes "3个评论".
            discuss_item_num.setText(bean.getReply_count()+"个评论");

        }

        @Override
        public void onClick(View view) {

                // Limits the callback to the row layout's id, even if this holder is set as
                // listener on other views.
                if ((view.getId() == R.id.discuss_item_ll)){
                    // A null listener passed to the constructor makes the click do nothing.
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
        }
    }

    public interface OnItemLongClickListener {
        /**
         * Receives an int position, not a bean, unlike OnItemClickListener.
         */
        void onItemLongClick(int positon);
    }

    public interface OnItemClickListener {
        void onItemClick(MyDiscussQuesBean bean);
    }

}
