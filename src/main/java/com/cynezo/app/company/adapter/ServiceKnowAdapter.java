/*
 * Binds a paged list of lecture records into rows built from the lecture_com_view layout and
 * passes taps back to a caller-supplied listener. For each row the adapter creates a MyHolder, and
 * on each bind it hands the item and its position to setData. setData fills in the title and a
 * visibility label, then shows either an in-progress marker or the formatted start time. The
 * holder keeps the last bound record and position, so its click handler reports whichever row it
 * currently shows. A tap on the blue icon goes to onItemBlueClick along with the position, and a
 * tap on the row body goes to onItemClick.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.StringUtils;

public class ServiceKnowAdapter extends BaseLoadMoreRecyclerAdapter<ClassRoomLectureBean, ServiceKnowAdapter.MyHolder> {
    Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;

    /**
     * Both listeners are handed to every holder this adapter creates. The item listener may be
     * null, because the holder checks it before each call.
     */
    public ServiceKnowAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }


    @Override
    public ServiceKnowAdapter.MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // With a null root, View.inflate ignores the layout params declared on the row's root
        // element, and the parent argument goes unused.
        View view = View.inflate(context, R.layout.lecture_com_view, null);
        ServiceKnowAdapter.MyHolder holder = new ServiceKnowAdapter.MyHolder(view, listener, mLongClickListener);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(ServiceKnowAdapter.MyHolder holder, int position) {

        // The position is stored with the item so that a later icon tap can report it.
        holder.setData(getItem(position), position);
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView lecture_com_title;
        private final TextView company_file_type;
        private final TextView lecture_com_time;
        private final ImageView lecture_com_blue;
        private final ImageView iv_begin;
        private final LinearLayout lecture_com_ll;
        /**
         * Holders are recycled, so setData overwrites this record and position on every bind, and
         * onClick reads whatever was bound last.
         */
        ClassRoomLectureBean bean;
        int position;
        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;

        public MyHolder(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            lecture_com_title=(TextView)view.findViewById(R.id.lecture_com_title);
            company_file_type=(TextView)view.findViewById(R.id.company_file_type);
            lecture_com_time=(TextView)view.findViewById(R.id.lecture_com_time);
            lecture_com_blue=(ImageView)view.findViewById(R.id.lecture_com_blue);
            iv_begin=(ImageView)view.findViewById(R.id.iv_begin);
            lecture_com_ll=(LinearLayout) view.findViewById(R.id.lecture_com_ll);
        }

        public void setData(ClassRoomLectureBean bean, int position) {
            this.bean = bean;
            this.position = position;
            if(bean!=null){
                lecture_com_title.setText(bean.getTitle());
                String classX = bean.getClassX();
                // "0" shows 公开 (public), "1" shows 部分 (partial), and any other value, including an
                // empty string, shows 私有 (private).
                if(classX.equals("0")){
                    company_file_type.setText("公开");
                }else if(classX.equals("1")){
                    company_file_type.setText("部分");
                }else{
                    company_file_type.setText("私有");
                }
                // A status of "0" gets blue text reading 正在进行 (in progress) and a visible begin
                // icon. Any other status, empty or missing, gets grey text with the start time and
                // a hidden icon. Both branches set the text, colour and visibility, because a
                // recycled row would otherwise keep the previous row's look.
                if(!TextUtils.isEmpty(bean.getStatus())&&bean.getStatus().equals("0")){//正在进行
                    lecture_com_time.setText("正在进行");
                    lecture_com_time.setTextColor(Color.parseColor("#0096ff"));
                    iv_begin.setVisibility(View.VISIBLE) ;

                }else{
                    iv_begin.setVisibility(View.GONE) ;
                    lecture_com_time.setTextColor(Color.parseColor("#8c8c8c"));
                    lecture_com_time.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getBeginTime()));
                }
            }
            // These listeners are registered on every bind, even when the bean is null. A tap on
            // such a row then reports a null record.
            lecture_com_blue.setOnClickListener(this);
            lecture_com_ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The switch dispatches on the tapped view's id, and only the two views registered in
            // setData can reach it.
            int id = v.getId();
            switch (id) {
                case R.id.lecture_com_blue:
                    if (listener != null) {
                        listener.onItemBlueClick(bean,position);
                    }
                    break;
                case R.id.lecture_com_ll:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
            }
        }

    }

    public interface OnItemClickListener {
         void onItemClick(ClassRoomLectureBean bean);
         void onItemBlueClick(ClassRoomLectureBean bean,int position);
    }
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
