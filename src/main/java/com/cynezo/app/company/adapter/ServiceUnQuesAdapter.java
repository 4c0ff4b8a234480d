/*
 * Shows question items in a RecyclerView. Each row shows the first asker's round avatar, nickname,
 * name and post, plus the points, the description and the time asked. The base load-more adapter
 * supplies the items through getList and getItem. onCreateItemViewHolder inflates a row and gives
 * it the constructor's listener, and onBindItemViewHolder pushes the item at a position into that
 * holder. Tapping the answer area or the title reports the bound item through onItemClick. Tapping
 * the delete icon reports the item and its bound position through onDeleteClick.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.StringUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ServiceUnQuesAdapter extends BaseLoadMoreRecyclerAdapter<ClassRoomItemDataBean, ServiceUnQuesAdapter.MyHolder> {

    Context context;
    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(ClassRoomItemDataBean bean);
        void onDeleteClick(ClassRoomItemDataBean bean,int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public ServiceUnQuesAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }
    // 刷新所有item的状态
    public void refreshDateState(){
        // Clears the playing flag on every item, then redraws all rows. If getList returns null,
        // nothing changes and no redraw is requested.
        List<ClassRoomItemDataBean> list = getList();
        if (list!=null){
            for (ClassRoomItemDataBean bean:list){
                bean.setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Every holder this adapter creates shares the single listener passed to the constructor.
     */
    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.ques_com_view_new, null);
        ServiceUnQuesAdapter.MyHolder holder = new ServiceUnQuesAdapter.MyHolder(view, listener);
        return holder;
    }

    /**
     * Binding passes the context along so setView can hand it to Glide.
     */
    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        holder.setView(context, getItem(position),position);
    }
    /**
     * Keeps the item and position from the last setView call. onClick reads those fields, so a
     * click reports whatever this holder was most recently bound to, not what it first showed.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mImageHead;
        TextView mTextName;
        TextView tv_user_name_zy;
        TextView mTextPoints;
        TextView mTextContent;
        private final LinearLayout answer_ll;
        private final TextView mess_dis_zy;
        private final ImageView mess_adapter_delete;
        private final TextView mess_dis_time;
        OnItemClickListener listener;


        /**
         * The answer area, the title and the delete icon are wired to this holder's onClick.
         */
        public MyHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            mImageHead = (ImageView) itemView.findViewById(R.id.mess_dis_ava);
            mess_adapter_delete = (ImageView) itemView.findViewById(R.id.mess_adapter_delete);
            mTextName = (TextView) itemView.findViewById(R.id.mess_dis_name);
            mess_dis_zy = (TextView) itemView.findViewById(R.id.mess_dis_zy);
            mTextPoints = (TextView) itemView.findViewById(R.id.mess_dis_point);
            mTextContent = (TextView) itemView.findViewById(R.id.mess_adapter_title);
            // This looks up the same id as mess_dis_zy, so both fields refer to one TextView, the
            // one that gets the name and post text.
            tv_user_name_zy = (TextView) itemView.findViewById(R.id.mess_dis_zy);
            mess_dis_time = (TextView) itemView.findViewById(R.id.mess_dis_time);
            answer_ll = (LinearLayout) itemView.findViewById(R.id.answer_ll);
            answer_ll.setOnClickListener(this);
            mess_adapter_delete.setOnClickListener(this);
            mTextContent.setOnClickListener(this);
            this.listener = listener;
        }
        ClassRoomItemDataBean bean;
        int position;
        public void setView(Context context, ClassRoomItemDataBean bean, int position) {
            this.bean = bean;
            this.position = position;
            // The row reads asker data from index 0 of getAskBeanList, so each item needs at least
            // one asker or get(0) throws. Glide shows the launcher icon while loading and on
            // error, and crops the result to a circle.
            Glide.with(context).load(bean.getAskBeanList().get(0).getAvatarHeadImage()).error(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).bitmapTransform(new CropCircleTransformation(context)).into(mImageHead);
            mTextName.setText(bean.getAskBeanList().get(0).getNickname());
            // Points are followed by "分", so 12 points shows "12分".
            mTextPoints.setText(bean.getAskPoints()+"分");
            mTextContent.setVisibility(View.VISIBLE);
            mTextContent.setText(bean.getAskDesc());
            String name = bean.getAskBeanList().get(0).getCioName();
            String zy = bean.getAskBeanList().get(0).getCioPost();
            // Name and post are joined by two spaces. A null part prints as "null" through string
            // concatenation.
            String ZY = name +"  "+zy;
            tv_user_name_zy.setText(ZY);
            mess_dis_time.setText(StringUtils.convertTimeMdHm(bean.getAskTime()));
        }

        @Override
        public void onClick(View v) {
            // The answer area and the title lead to the same onItemClick call. Only the delete
            // icon passes the position as well. Nothing is called when no listener was given.
            switch (v.getId()) {
                case R.id.answer_ll:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
                case R.id.mess_adapter_title:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
                case R.id.mess_adapter_delete:
                    if (listener != null) {
                        listener.onDeleteClick(bean,position);
                    }
                    break;

            }
        }
    }

}
