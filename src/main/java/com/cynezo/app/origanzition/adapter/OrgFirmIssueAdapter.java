/*
 * Shows a single question card in a RecyclerView: the asker's avatar, name and time, the question
 * text, and the answerer's avatar, name and signature. When a recorded answer exists, it also
 * shows the recording layout and its length. The adapter owns one ClassRoomItemDataBean and wraps
 * it in dataBeanList, which the recording layout receives together with the adapter and the
 * optional layout listener. Tapping either avatar opens that user's profile within the item's
 * organisation.
 */
package com.cynezo.app.origanzition.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.bean.FirmWriteDisBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.origanzition.activity.UserDataActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomFirmLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class OrgFirmIssueAdapter extends RecyclerView.Adapter<OrgFirmIssueAdapter.Holder> {

    private OnItemClickListener listener;
    private Context context;
    /**
     * Holds only the item given to the constructor, and is handed to
     * ClassRoomFirmLayout.setLayoutData as its data list.
     */
    private List<ClassRoomItemDataBean> dataBeanList = new ArrayList<>();
    private ClassRoomItemDataBean itemDataBean;
    /**
     * Must be set before the holder is bound, because setView reads it when it configures the
     * recording layout.
     */
    private ClassRoomFirmLayout.ClassRoomRecordLayoutListener layoutListener;
    private FirmWriteDisBean discussBean;

    /**
     * discussBean is stored but is not read by anything shown in this adapter.
     */
    public OrgFirmIssueAdapter(Context context,ClassRoomItemDataBean itemDataBean,FirmWriteDisBean discussBean,OnItemClickListener listener) {
        this.context = context;
        this.itemDataBean = itemDataBean;
        this.discussBean = discussBean;
        this.listener = listener;
        this.dataBeanList.add(itemDataBean);
    }

    public void setLayoutListener(ClassRoomFirmLayout.ClassRoomRecordLayoutListener layoutListener){
        this.layoutListener = layoutListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_question_detail_header_new, viewGroup, false);
        return new Holder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        // Binds the constructor's item whatever the position, which matches the fixed count of
        // one.
        holder.setView(context,itemDataBean,this);
    }

    @Override
    public int getItemCount() {
        // Always one row, regardless of what dataBeanList holds.
        return 1;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ClassRoomItemDataBean bean;
        OnItemClickListener listener;
        ImageView mAskerImageHead;
        TextView mAskerName;
        TextView mAskerTime;
        TextView mQuestionDesc;
        ImageView mAnswerImageHead;
        TextView mAnswerName;
        TextView mAnswerState;
        TextView mAnswerSign;
        ClassRoomFirmLayout recordLayout;
        TextView mRecordLen;

        public Holder(View itemView, OnItemClickListener listener) {
            super(itemView);
            mAskerImageHead = (ImageView) itemView.findViewById(R.id.iv_issues_asker_header);
            mAskerName = (TextView) itemView.findViewById(R.id.tv_issues_asker_name);
            mAskerTime = (TextView) itemView.findViewById(R.id.tv_issues_ask_time);
            mQuestionDesc = (TextView) itemView.findViewById(R.id.tv_question_desc);
            mAnswerImageHead = (ImageView) itemView.findViewById(R.id.iv_issues_answer_header);
            mAnswerName = (TextView) itemView.findViewById(R.id.tv_issues_answer_name);
            mAnswerState = (TextView) itemView.findViewById(R.id.tv_answer_state);
            mAnswerSign = (TextView) itemView.findViewById(R.id.tv_issues_answer_sign);
            recordLayout = (ClassRoomFirmLayout) itemView.findViewById(R.id.issues_crrl_solution);
            mRecordLen = (TextView) itemView.findViewById(R.id.tv_record_len);
            mAskerImageHead.setOnClickListener(this);
            mAnswerImageHead.setOnClickListener(this);
            // Setting a new listener replaces the holder-level one assigned just above, so a tap
            // on the answerer avatar runs only this handler.
            mAnswerImageHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the bean assigned by setView. The flag is true when the answerer id
                    // equals the stored user id, which defaults to "-1".
                    UserDataActivity.goInto(context,  bean.getAnswerId().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1")), bean.getAnswerId(), bean.getOrg_id());

                }
            });
            mAskerImageHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same as the answerer handler, but for the asker id.
                    UserDataActivity.goInto(context,  bean.getAskId().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1")), bean.getAskId(), bean.getOrg_id());

                }
            });
            this.listener = listener;
        }

        public void setView(Context context, ClassRoomItemDataBean bean, OrgFirmIssueAdapter adapter){
            this.bean = bean;
            // Reads the first entry of the ask and answer user lists, so both must be non-empty.
            // Avatars load with a circle crop and fall back to the placeholder or error drawables.
            Glide.with(context).load(bean.getAskBeanList().get(0).getAvatarHeadImage()).error(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).bitmapTransform(new CropCircleTransformation(context)).into(mAskerImageHead);
            mAskerName.setText(bean.getAskBeanList().get(0).getNickname());
            // The answer time must be a numeric string; otherwise parseLong throws
            // NumberFormatException. The parsed value is formatted back as a string for display
            // under the asker's name.
            long times = Long.parseLong(bean.getAnswerTime());
            mAskerTime.setText(StringUtils.convertTimeNoYEARStyleHas(times+""));
            mQuestionDesc.setText(bean.getAskDesc());
            Glide.with(context).load(bean.getAnsUserBeanList().get(0).getAvatarHeadImage()).error(R.drawable.question_default_head).placeholder(R.drawable.question_place_holder).bitmapTransform(new CropCircleTransformation(context)).into(mAnswerImageHead);
            mAnswerName.setText(bean.getAnsUserBeanList().get(0).getNickname());
            // Company name and post are joined with no separator between them.
            String signStr = bean.getAnsUserBeanList().get(0).getCioName() + bean.getAnsUserBeanList().get(0).getCioPost();
            mAnswerSign.setText(signStr);
            // An empty answer length skips the whole answer block. Any other value must parse as
            // an int of seconds.
            if (!bean.getAnswerLen().equals("")) {
                int sceond = Integer.parseInt(bean.getAnswerLen());
                // Only a positive length marks the item as answered, shows the length label and
                // hands the item to the recording layout with its own time text hidden.
                if (sceond>0){
                    mAnswerState.setText("回答");
                    mRecordLen.setVisibility(View.VISIBLE);
                    recordLayout.setLayoutData(bean, true, adapter.dataBeanList, adapter, adapter.layoutListener);
                    recordLayout.hideTimeTextView(true);
                    // Example: 125 seconds gives minute 2 and sec 5, shown as 2'5". Under one
                    // minute, 45 seconds is shown as 45".
                    int minute = sceond / 60;
                    if (minute > 0) {
                        int sec = sceond % 60;
                        mRecordLen.setText(String.valueOf(minute) + "'" + String.valueOf(sec) + "\"");
                    } else {
                        mRecordLen.setText(sceond + "\"");
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Callbacks for taps on the answer, the asker, the listen area and a recording. An
     * implementation is passed through the constructor and stored on each holder.
     */
    public interface OnItemClickListener {
        void onAnswerClick(ClassRoomItemDataBean discussBean);

        void onAskerClick(ClassRoomItemDataBean discussBean);

        void onListenLinClick();

        void onRecordViewClick(String sectionID);

    }
}
