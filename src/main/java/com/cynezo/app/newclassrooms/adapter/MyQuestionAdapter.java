/*
 * Lists discussion questions in a RecyclerView, one row per bean showing its title and its reply
 * count followed by a fixed suffix. A tap on a row's container hands that row's bean to
 * OnItemClickListener. The long-click listener is passed into each holder and stored there.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.MyDiscussQuesBean;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAdapter extends RecyclerView.Adapter{

    List<MyDiscussQuesBean> mList = new ArrayList<MyDiscussQuesBean>();
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;
    Context context;

    public interface OnItemClickListener{
        void onItemClick(MyDiscussQuesBean bean);
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(int position);
    }

    public MyQuestionAdapter(List<MyDiscussQuesBean> mList, Context context, OnItemClickListener listener,
                             OnItemLongClickListener mLongClickListener) {
        this.mList = mList;
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates without a parent, so layout_ attributes on the row's root element have no
        // parent to resolve against.
        View view = View.inflate(context, R.layout.my_ques_item,null);

        return new MyHolder(view,listener,mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder as a MyHolder, so this check always
            // passes for holders created by this adapter.
            if (holder instanceof MyHolder){
                MyHolder holder1 = (MyHolder) holder;
                holder1.setData(mList.get(position),position);
            }
    }

    @Override
    public int getItemCount() {
        // mList must be non-null; the constructor replaces the default empty list with whatever
        // the caller passes.
        return mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final TextView discuss_item_title;
        private final TextView discuss_item_num;
        private final LinearLayout discuss_item_ll;
        MyDiscussQuesBean bean;
        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;

        public MyHolder(View view ,OnItemClickListener listener,OnItemLongClickListener mLongCLickListener) {
            super(view);
            this.listener = listener;
            this.mLongClickListener = mLongCLickListener;
            discuss_item_title = (TextView) view.findViewById(R.id.discuss_item_title);
            discuss_item_num = (TextView) view.findViewById(R.id.discuss_item_num);
            discuss_item_ll = (LinearLayout) view.findViewById(R.id.discuss_item_ll);
            discuss_item_ll.setOnClickListener(this);
        }

        /**
         * The bean is kept so that a later tap reports the item currently bound to this recycled
         * holder, not the one it was created for. The index argument is not stored.
         */
        public void setData(MyDiscussQuesBean bean,int index) {
                this.bean = bean;
            discuss_item_title.setText(bean.getTitles());
            discuss_item_num.setText(bean.getReply_count()+"个评论");

        }
        @Override
        public void onClick(View v) {

            switch (v.getId()){
                case R.id.discuss_item_ll:
                    if(listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }
        }
    }
}
