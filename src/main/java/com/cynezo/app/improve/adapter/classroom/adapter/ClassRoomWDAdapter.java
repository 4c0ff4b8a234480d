/*
 * RecyclerView adapter for question-and-answer rows built from a list of ClassRoomItemDataBean.
 * Each row shows the question's first asker. If the item has an answerer, the row also shows the
 * answerer's details and a ClassRoomRecordLayout that receives the whole list, this adapter and
 * the listener so playback can refresh rows. Tapping a row opens QuestionDetailActivity for the
 * item's export hot id. The list is kept by reference, so changes made by the caller show after a
 * notify.
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class ClassRoomWDAdapter extends RecyclerView.Adapter<ClassRoomWDAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<ClassRoomItemDataBean> answer;
    /**
     * A reference to this adapter itself, handed to each record layout as the adapter it notifies
     * when playback changes.
     */
    ClassRoomWDAdapter roomIndexAdapter;
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener;

    public interface OnItemClickListener {
    }

    public ClassRoomWDAdapter(Context context, List<ClassRoomItemDataBean> answer, ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.answer = answer;
        this.listener = listener;
        roomIndexAdapter=this;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, even though onBindViewHolder checks for null.
        return answer.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Child views are looked up once per holder, and each later bind reuses them.
        View view = mInflater.inflate(
                R.layout.class_room_item_wd, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.linearAnswers = (LinearLayout) view.findViewById(R.id.linear_item_answers);
        viewHolder.class_frame = (FrameLayout) view.findViewById(R.id.class_frame);
        viewHolder.ivItemCrHbSqHead = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sq_head);
        viewHolder.ivItemCrHbSqaHead = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sqa_head);
        viewHolder.tvItemCrHbSqName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_name);
        viewHolder.response = (TextView) view.findViewById(R.id.response);
        viewHolder.tvItemCrHbSqContent = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_content);
        viewHolder.tvItemCrHbSqaName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_name);
        viewHolder.tvItemCrHbSqaGs = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_gs);
        viewHolder.crlItemCrHbSqaRecord = (ClassRoomRecordLayout) view.findViewById(R.id.crl_item_cr_hb_sqa_record);
        viewHolder.HView = (LinearLayout) view.findViewById(R.id.horizontal_view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        if (answer != null) {
            Log.d("ClassRoomWDAdapter" ,"answer!= null");


            // The divider view is hidden only on the first row.
            if (position == 0){
                viewHolder.HView.setVisibility(View.GONE);
            }else{
                viewHolder.HView.setVisibility(View.VISIBLE);
            }

            if (answer.get(position).getAskBeanList() != null && !answer.get(position).getAskBeanList().isEmpty()) {
                // Only the first asker in the list is shown; an empty or null list clears the
                // asker views.
                ClassRoomUserBean askUser = answer.get(position).getAskBeanList().get(0);
                String avatar = askUser.getAvatarHeadImage();

                GlideLoaderUtil.getmInstance().displayImageRound(avatar, viewHolder.ivItemCrHbSqHead);
                viewHolder.tvItemCrHbSqName.setText(askUser.getNickname());
                viewHolder.tvItemCrHbSqContent.setText(answer.get(position).getAskDesc());
                Log.d("ClassRoomWDAdapter","1111");
                Log.d("ClassRoomWDAdapter","name:"+askUser.getNickname());

            } else {
                viewHolder.ivItemCrHbSqHead.setImageDrawable(null);
                viewHolder.tvItemCrHbSqName.setText("");
                viewHolder.tvItemCrHbSqContent.setText("");
            }
            // Only the first answerer is shown. With no answerer the whole answer frame is hidden,
            // and the record layout is not rebound.
            if (answer.get(position).getAnsUserBeanList() != null && !answer.get(position).getAnsUserBeanList().isEmpty()) {
                ClassRoomUserBean ansUser = answer.get(position).getAnsUserBeanList().get(0);
                String avatar = ansUser.getAvatarHeadImage();
                GlideLoaderUtil.getmInstance().displayImageRound(avatar, viewHolder.ivItemCrHbSqaHead);
                viewHolder.tvItemCrHbSqaName.setText(ansUser.getNickname());
                // The company name and post are joined with no separator.
                viewHolder.tvItemCrHbSqaGs.setText(ansUser.getCioName() + ansUser.getCioPost());
                viewHolder.response.setText("回答");
                viewHolder.class_frame.setVisibility(View.VISIBLE);
                // The same list instance is passed to every row, so the record layout's identity
                // check against prePlayingList matches across rows.
                viewHolder.crlItemCrHbSqaRecord.setLayoutData(answer.get(position),answer,roomIndexAdapter,listener);
                Log.d("ClassRoomWDAdapter","2222");
                Log.d("ClassRoomWDAdapter","name:"+ansUser.getNickname());

            } else {
                viewHolder.class_frame.setVisibility(View.GONE);
            }
            // The handler uses the position captured when the row was bound.
            viewHolder.linearAnswers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZhuGeUtil.getmInstance().addEvent("分享首页进内容", "内容类型", "问答");
                    QuestionDetailActivity.getIn(context, answer.get(position).getExportHotId());
                }
            });
        }else {
            Log.d("ClassRoomWDAdapter","answer== null");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearAnswers;
        ImageView ivItemCrHbSqHead;//提问人的头像
        ImageView ivItemCrHbSqaHead;//回答人的头像
        TextView tvItemCrHbSqName;//呈现到界面用的 提问人
        TextView response;
        TextView tvItemCrHbSqContent;//提问的问题
        TextView tvItemCrHbSqaName;//回答人的名字
        TextView tvItemCrHbSqaGs;//回答人的所在公司
        ClassRoomRecordLayout crlItemCrHbSqaRecord;//录音
        FrameLayout class_frame;
        LinearLayout HView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
