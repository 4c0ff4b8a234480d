/*
 * Lists discussion topics as rows reading "# " followed by the title. Each bind hands the holder
 * its DiscussBean and the listener given to the constructor. The holder registers itself as the
 * click handler of the row's RelativeLayout. When the row is tapped, it passes the bean from its
 * latest bind to ItenmClick.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;

public class ClassRoomDiscussTopListAdapter extends BaseRecyclerAdapter<ClassRoomDiscussBean.DiscussBean> {

    private RequestManager reqManager;
    private UserDao userDao;

OnItemCilckListener onItemCilckListener;
    public ClassRoomDiscussTopListAdapter(Context context, OnItemCilckListener onItemCilckListener) {
        super(context, NEITHER);
        reqManager = Glide.with(context);
        userDao = new UserDao(context);
        this.onItemCilckListener = onItemCilckListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ClassRoomHeadTopHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_discuss_class_top, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomDiscussBean.DiscussBean bean, int position) {
        ((ClassRoomHeadTopHolderView) holder).setHolderViewData(reqManager, bean, mContext,onItemCilckListener,position);
    }

    /**
     * The holder is its own click listener. It keeps the last bound bean and listener in fields
     * that onClick reads, so a recycled holder always reports its current item.
     */
    public static final class ClassRoomHeadTopHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_item_grid_class_room_post)
        TextView tvItemPost;
        @Bind(R.id.tv_item_grid_class_room_ll)
        RelativeLayout tv_item_grid_class_room_ll;


        private Context context;
        OnItemCilckListener onItemCilckListener;
        private ClassRoomDiscussBean.DiscussBean itemDataBean;


        public ClassRoomHeadTopHolderView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setHolderViewData(RequestManager manager, ClassRoomDiscussBean.DiscussBean itemDataBean, Context context,OnItemCilckListener onItemCilckListener, int position) {
            this.itemDataBean = itemDataBean;
            this.context = context;
          // String concatenation turns a null title into "# null".
          tvItemPost.setText("# "+itemDataBean.getTitles());
            this.onItemCilckListener = onItemCilckListener;
            // Registering on every bind just replaces the previous listener, which is this same
            // holder.
            tv_item_grid_class_room_ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the row layout id is handled; a click from any other view does nothing.
            switch (view.getId()){
                case R.id.tv_item_grid_class_room_ll:
                    // When the constructor received a null listener, taps do nothing.
                    if (onItemCilckListener != null){
                        onItemCilckListener.ItenmClick(itemDataBean);
                    }
                    break;
            }
        }
    }


    //item 点击
    public interface OnItemCilckListener {
        /**
         * Receives the DiscussBean of the tapped row.
         */
        void ItenmClick(ClassRoomDiscussBean.DiscussBean DiscussBean);
    }
}
