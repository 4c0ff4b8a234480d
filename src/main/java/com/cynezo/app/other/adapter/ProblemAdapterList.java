/*
 * Binds ClassRoomMyDisBean records into item_problem_layout rows of a RecyclerView and passes taps
 * to a caller-supplied listener. The adapter creates one VHWork per row and hands it the shared
 * listener. On each bind the holder fills the title and time, then uses the record's class value
 * to choose which of the description text, the record layout and the background image are visible.
 * The holder keeps the last bound bean, so a later click reports the record shown now, not the one
 * the holder was created for.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomMyDisBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.MyDiscussRecordLayout;

import java.util.List;

public class ProblemAdapterList extends RecyclerView.Adapter {

    private static final String TAG = "AllProAdapter";
    /**
     * Holds the list reference given to the constructor. getItemCount treats null as an empty
     * list, but onBindViewHolder reads the list directly.
     */
    private List<ClassRoomMyDisBean> list;
    private final OnItemClickListener listener;
    private final Context context;


    /*
   点击事件监听
    */
    public interface OnItemClickListener {
        void onItemClick(ClassRoomMyDisBean item);
    }

    /**
     * The raw List is stored as List<ClassRoomMyDisBean>, so any other element type fails with
     * ClassCastException only when a row is bound.
     */
    public ProblemAdapterList(Context context, List list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params without adding it to the parent, which RecyclerView does itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_problem_layout, parent, false);
        return new VHWork(v, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Static, so it holds no adapter reference; the listener arrives through the constructor
     * instead.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Replaced on every bind; onClick reports whatever this holds at tap time.
         */
        ClassRoomMyDisBean bean;
        private final TextView tvTitle;
        private final TextView tvTime;
        private final TextView tvContent;
        private final ImageView imBackimg;
        private final LinearLayout itemDiscuss;
        private final MyDiscussRecordLayout recordLayout;

        OnItemClickListener listener;

        public VHWork(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            this.tvTime = (TextView) itemView.findViewById(R.id.tv_item_time);
            this.tvContent = (TextView) itemView.findViewById(R.id.tv_item_content);
            this.imBackimg = (ImageView) itemView.findViewById(R.id.im_item_backimg);
            this.itemDiscuss = (LinearLayout) itemView.findViewById(R.id.item_discuss);
            this.recordLayout = (MyDiscussRecordLayout) itemView.findViewById(R.id.crl_item_cr_hb_sqa_record);
            // The discuss row is wired to this holder, so taps on it arrive in onClick below.
            this.itemDiscuss.setOnClickListener(this);

            this.listener = listener;
        }

        public void setView(Context context, ClassRoomMyDisBean bean) {
            this.bean = bean;
            recordLayout.setLayoutData(bean);
            tvTitle.setText(bean.getTitles());

            // reply_date must be a numeric string; a null or non-numeric value makes parseLong
            // throw, and the bind fails.
            long time = Long.parseLong(bean.getReply_date());
            tvTime.setText(StringUtils.convertTimeMdHm(time));
            String imamge = bean.getThumb();
            // Each case sets the visibility of all three of description, record layout and image,
            // because a recycled row still carries the previous bean's state. Case 1 shows only
            // text, 2 only the record layout, 3 only the image, and 4 text plus image. Any other
            // value changes none of them, so the previous row's visibility stays, and a null class
            // value throws NullPointerException.
            switch (bean.getClassX()) {
                case "1":
                    tvContent.setText(bean.getDesc());
                    tvContent.setVisibility(View.VISIBLE);
                    recordLayout.setVisibility(View.GONE);
                    imBackimg.setVisibility(View.GONE);
                    break;
                case "2":
                    recordLayout.setLayoutData(bean);
                    recordLayout.setVisibility(View.VISIBLE);
                    imBackimg.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    break;
                case "3":
                    if (TextUtils.isEmpty(imamge)) {
                        ImageLoaderUtil.SetImaForNet(imamge, imBackimg);
                    } else {
                        ImageLoaderUtil.SetImaForNet(imamge, imBackimg);
                    }
                    imBackimg.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.GONE);
                    recordLayout.setVisibility(View.GONE);

                    break;
                case "4":
                    recordLayout.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                    imBackimg.setVisibility(View.VISIBLE);
                    tvContent.setText(bean.getDesc());
                    if (TextUtils.isEmpty(imamge)) {
                        ImageLoaderUtil.SetImaForNet(imamge, imBackimg);
                    } else {
                        ImageLoaderUtil.SetImaForNet(imamge, imBackimg);
                    }

                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // All listed ids lead to the same callback with the bound bean; with a null listener
            // the tap does nothing.
            switch (v.getId()) {
                case R.id.tv_item_cr_hb_sq_name:
                case R.id.tv_item_cr_hb_sq_time:
                case R.id.tv_item_cr_hb_sqa_name:
                case R.id.tv_item_cr_hb_sqa_gs:
                case R.id.crl_item_cr_hb_sqa_record:
                case R.id.item_discuss:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }

                    break;

            }

        }
    }

}
