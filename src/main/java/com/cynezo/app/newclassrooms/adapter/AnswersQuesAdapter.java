/*
 * Shows class-room question items in a RecyclerView, one row for each ClassRoomItemDataBean. Each
 * row shows the first asker above and the first answerer below. The holder's setView loads
 * circular avatars through one shared Glide request manager and formats the ask time. It shows the
 * answer block only when the item's answer status is non-zero, and then fills it through
 * AnswersRecordLayout with the whole list, this adapter and the listener given to the constructor.
 * Tapping a row that has an answer opens FirmIssueActivity with the adapter's id and the item's
 * hot id.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.newclassrooms.activity.FirmIssueActivity;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.AnswersRecordLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AnswersQuesAdapter extends RecyclerView.Adapter {
    private static final String TAG = "AllProAdapter";
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Created once from the constructor's context, so every row loads its images through the same
     * Glide manager.
     */
    private RequestManager reqManager;
    /**
     * Not used by the adapter itself. Each holder reads it through its roomIndexAdapter reference
     * and passes it to the row's AnswersRecordLayout.
     */
    private final AnswersRecordLayout.ClassRoomRecordLayoutListener listener;
    /**
     * Handed unchanged to every row, and from there to FirmIssueActivity when a row is tapped.
     */
    private String id;

    /**
     * Kept as the caller's list, not a copy. A null list gives zero rows.
     */
    private List<ClassRoomItemDataBean> list;

    public AnswersQuesAdapter(Context context, List<ClassRoomItemDataBean> list, AnswersRecordLayout.ClassRoomRecordLayoutListener listener, String id) {
        this.context = context;
        this.reqManager = Glide.with(context);
        this.layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
        this.id = id;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType, and gets a reference back to
        // this adapter for the record layout.
        RecyclerView.ViewHolder holder = new VHWork(layoutInflater.inflate(R.layout.item_answers, parent, false), this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VHWork) holder).setView(reqManager, list, context, position, id);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Finds its views once in the constructor. It remembers the last bound item, position and id,
     * which onClick reads.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Context context;
        private int position;
        private String id;
        private ClassRoomItemDataBean itemDataBean;
        LinearLayout linearAnswers;
        FrameLayout class_frame;
        ImageView ivItemCrHbSqHead;
        ImageView ivItemCrHbSqaHead;
        TextView tvItemCrHbSqName;
        TextView response;
        TextView tvItemCrHbSqTime;
        TextView tvItemCrHbSqContent;
        TextView tvItemCrHbSqaName;
        TextView tvItemCrHbSqaGs;
        AnswersRecordLayout crlItemCrHbSqaRecord;
        private AnswersQuesAdapter roomIndexAdapter;

        public VHWork(View view, AnswersQuesAdapter roomIndexAdapter) {
            super(view);
            linearAnswers = (LinearLayout) view.findViewById(R.id.linear_item_answers);
            class_frame = (FrameLayout) view.findViewById(R.id.class_frame);
            ivItemCrHbSqHead =  (ImageView) view.findViewById(R.id.iv_item_cr_hb_sq_head);
            ivItemCrHbSqaHead = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sqa_head);
            tvItemCrHbSqName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_name);
            response = (TextView) view.findViewById(R.id.response);
            tvItemCrHbSqTime =  (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_time);
            tvItemCrHbSqContent =  (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_content);
            tvItemCrHbSqaName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_name);
            tvItemCrHbSqaGs = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_gs);
            crlItemCrHbSqaRecord = (AnswersRecordLayout) view.findViewById(R.id.crl_item_cr_hb_sqa_record);

            // Only the outer linear layout reacts to taps, and the holder itself is the listener.
            linearAnswers.setOnClickListener(this);
            this.roomIndexAdapter = roomIndexAdapter;
        }

        /**
         * Only the first entry of the asker list and of the answerer list is shown. A null or
         * empty list clears that half of the row.
         */
        public void setView(RequestManager reqManager, List<ClassRoomItemDataBean> list, Context context, int position, String id) {
            this.position = position;
            this.id = id;
            // Stored so onClick acts on the item this holder shows now, because holders are reused
            // for other positions.
            this.itemDataBean = list.get(position);
            this.context = context;
            List<ClassRoomUserBean> askBeanList = itemDataBean.getAskBeanList();
            List<ClassRoomUserBean> ansUserBeanList = itemDataBean.getAnsUserBeanList();
            if (askBeanList != null && !askBeanList.isEmpty()) {
                ClassRoomUserBean classRoomUserBean = askBeanList.get(0);
                String avatar=classRoomUserBean.getAvatarHeadImage();
                // Without an avatar URL the default face is loaded directly. With a URL, the
                // default face serves as the placeholder while loading and as the fallback on
                // error.
                if (TextUtils.isEmpty(avatar)){
                    reqManager.load(R.drawable.widget_dface).bitmapTransform( new CropCircleTransformation(context)).into(ivItemCrHbSqHead);
                }else {
                    reqManager.load(avatar).bitmapTransform( new CropCircleTransformation(context)).placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface).into(ivItemCrHbSqHead);
                }
                tvItemCrHbSqName.setText(classRoomUserBean.getNickname());
                if (!StringUtils.isEmpty("" +  itemDataBean.getAskTime())) {
                    tvItemCrHbSqTime.setText( StringUtils.convertTimeMdHm(itemDataBean.getAskTime()));
                } else {
                    tvItemCrHbSqTime.setText("");
                }
                tvItemCrHbSqContent.setText(itemDataBean.getAskDesc());
            } else {
                // The clearing is needed because a reused holder would otherwise keep the previous
                // row's avatar and texts. Glide.clear also stops any load still pending into this
                // view.
                Glide.clear(ivItemCrHbSqHead);
                ivItemCrHbSqHead.setImageDrawable(null);
                tvItemCrHbSqName.setText("");
                tvItemCrHbSqTime.setText("");
                tvItemCrHbSqContent.setText("");
            }
            if (ansUserBeanList != null && !ansUserBeanList.isEmpty()) {
                ClassRoomUserBean classRoomUserBean = ansUserBeanList.get(0);
                String avatar=classRoomUserBean.getAvatarHeadImage();
                if (TextUtils.isEmpty(avatar)){
                    reqManager.load(R.drawable.widget_dface).bitmapTransform( new CropCircleTransformation(context)).into(ivItemCrHbSqaHead);
                }else {
                    reqManager.load(avatar).bitmapTransform( new CropCircleTransformation(context)).placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface).into(ivItemCrHbSqaHead);
                }
                tvItemCrHbSqaName.setText(classRoomUserBean.getNickname());
                // Company and post are joined with no separator; for example, "X" and "Y" show as
                // "XY".
                tvItemCrHbSqaGs.setText(classRoomUserBean.getCioName()+classRoomUserBean.getCioPost());
                // Status 0 hides the answer frame. Any other value shows the frame and hands the
                // item, the full list, the adapter and its listener to the record layout.
                if (itemDataBean.getAnswerStatus()==0){
                    class_frame.setVisibility(View.GONE);
                    response.setText("未回答");
                }else {
                    response.setText("回答");
                    class_frame.setVisibility(View.VISIBLE);
                    crlItemCrHbSqaRecord.setLayoutData(itemDataBean, list , roomIndexAdapter,roomIndexAdapter.listener);
                }
            } else {
                Glide.clear(ivItemCrHbSqaHead);
                ivItemCrHbSqaHead.setImageDrawable(null);
                tvItemCrHbSqaName.setText("");
                tvItemCrHbSqaGs.setText("");
                response.setText("");
                // The frame is hidden as well, so a reused holder does not keep the previous row's
                // answer block.
                class_frame.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.linear_item_answers:
                    // Rows with status 0 ignore taps, matching the hidden answer frame set in
                    // setView.
                    if (itemDataBean.getAnswerStatus()!=0){
                        FirmIssueActivity.getIn(context,id, itemDataBean.getExportHotId(), itemDataBean);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
