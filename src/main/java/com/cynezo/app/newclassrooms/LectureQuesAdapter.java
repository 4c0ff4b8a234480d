/*
 * Builds a RecyclerView list with two groups of lecture questions: pending questions from
 * solvedAnswerList and answered questions from expertResolvedAnswerList, each group led by a title
 * row. getItemCount, getItemViewType and onBindViewHolder share one position layout, so changing
 * one of them means changing all three. onCreateViewHolder picks one of three inner holder classes
 * by view type. The holders read the adapter's context and lists directly, and report row taps
 * through the two listener interfaces passed to the constructor.
 */
package com.cynezo.app.newclassrooms;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.newclassrooms.bean.SolveQuesBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.ArrayList;
import java.util.List;

public class LectureQuesAdapter extends RecyclerView.Adapter{
    

    /**
     * View types returned by getItemViewType: TYPE_TITLE for the two header rows, TYPE_List for
     * pending SolveQuesBean rows and TYPE_NewList for answered ClassRoomItemDataBean rows.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_List = 2;
 
    public static final int TYPE_NewList = 3;
    /**
     * The constructor replaces this default with the caller's list reference, so later changes the
     * caller makes to that list show up here after a notify call.
     */
    List<ClassRoomItemDataBean> expertResolvedAnswerList = new ArrayList<>();
    private OnSolvedItemClickListener onSolvedItemClickListener;
    private OnUnSolveItemClickListener unSolveItemClickListener;
    /**
     * Compared in HolderTypeNewList with the run id in SpUtils to decide how an unanswered row's
     * action label looks.
     */
    String userid;
    /**
     * Self-reference handed to every answered-row holder, which forwards it to
     * ClassRoomRecordLayout.setLayoutData.
     */
    LectureQuesAdapter lectureQuesAdapter;
    
    private Context context;

    public LectureQuesAdapter(Context context, List<ClassRoomItemDataBean> expertResolvedAnswerList, OnSolvedItemClickListener onSolvedItemClickListener, OnUnSolveItemClickListener unSolveItemClickListener, String userid) {
        this.context = context;
        this.onSolvedItemClickListener=onSolvedItemClickListener;
        this.unSolveItemClickListener=unSolveItemClickListener;
        this.expertResolvedAnswerList =expertResolvedAnswerList;
        this.userid= userid;
        lectureQuesAdapter = this;

    }
    /**
     * Not a constructor argument, so it stays empty until other code in the package fills it.
     * While it is empty, position 1 is the second title and answered rows start at position 2.
     */
    List<SolveQuesBean> solvedAnswerList = new ArrayList<>();
    @Override
    public int getItemCount() {

        // Both title rows are counted whenever a list exists. With 3 pending and 2 answered
        // questions the count is 3 + 2 + 2 = 7.
        if (expertResolvedAnswerList == null && solvedAnswerList == null){
            return  0;
        }else if (solvedAnswerList == null){
            return expertResolvedAnswerList.size() + 2;
        }else{
            return expertResolvedAnswerList.size() +solvedAnswerList.size() + 2;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Left null for an unknown view type; getItemViewType only returns the three known
        // constants.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType){
            case TYPE_TITLE:
                // Inflated without a parent, so the item root's layout params from XML are not
                // applied against the RecyclerView.
                view = View.inflate(context, R.layout.discuss_item_title,null);
                holder = new HolderTypeTitle(view);
                break;
            case TYPE_List:
                view = View.inflate(context, R.layout.question_item,null);
                holder = new HolderTypeList(view,context,unSolveItemClickListener);
                break;
                
            case TYPE_NewList:
                view = View.inflate(context, R.layout.question_item_record,null);
                // The list argument is not stored by the holder. As a non-static inner class it
                // reads the adapter's own expertResolvedAnswerList when binding.
                holder = new HolderTypeNewList(view,context,onSolvedItemClickListener,expertResolvedAnswerList,lectureQuesAdapter);
                break;

            default:
                Log.d("error", "viewholder is null");
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions are turned back into list indexes. A pending row at position p uses index p -
        // 1. An answered row skips both titles and all pending rows: with 3 pending, position 5
        // maps to 5 - 2 - 3 = 0.
        if (holder instanceof HolderTypeList){
            ((HolderTypeList)holder).bindTypeList(position,solvedAnswerList.get(position - 1));
        }else if (holder instanceof HolderTypeTitle){
            ((HolderTypeTitle)holder).bindTypeList(position);
        }else if (holder instanceof HolderTypeNewList){
            ((HolderTypeNewList)holder).bindTypeList(position,expertResolvedAnswerList.get(position - 2 - solvedAnswerList.size()));

        }
    }
    @Override
    public int getItemViewType(int position) {
        // Layout for S pending rows: position 0 is a title, 1..S are pending rows, S + 1 is the
        // second title and everything after is an answered row. With S = 3, position 4 is the
        // second title and positions 5 and 6 are answered rows.
        if (position == 0){
            return TYPE_TITLE;
        }else if (position > 0 && position <= solvedAnswerList.size()){
            return TYPE_List;
        }else if(position == solvedAnswerList.size() + 1){
            return TYPE_TITLE;
        }
        return TYPE_NewList;

    }


    //已回答
    public class HolderTypeNewList extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView askName;//问题提问人姓名
        private final TextView askTimes;//提问时间
        private final TextView ansName;//回答人的姓名
        private final TextView ansGs;//回答人的公司，职业，职称

        private final TextView content;//提问内容

        private final TextView askPro;//专业技能 解决领域
        private final TextView response;//回应问题专家的数量
        private final TextView textD;//去回答
        private final ImageView next;//向右的箭头

        private final ImageView askIM;//问题提问人的头像
        private final ImageView ansIM;//回答人的头像

        private final LinearLayout yuying; //语音的FromXML布局
        private final LinearLayout quhuida; //去回答
        private final LinearLayout ll_item_cr_hb_sq_head;

        private final FrameLayout class_frame;
        /**
         * Item of the current bind, kept so onClick can report it; it is overwritten on each bind
         * because the holder is recycled.
         */
        ClassRoomItemDataBean bean;

        OnSolvedItemClickListener onSolvedItemClickListener;
        LectureQuesAdapter lectureQuesAdapter;
        private final ClassRoomRecordLayout recordLayout;
 


        /**
         * Only the listener and adapter are stored. Context and the list come from the enclosing
         * adapter when binding.
         */
        public HolderTypeNewList(View view, Context context, OnSolvedItemClickListener onSolvedItemClickListener, List<ClassRoomItemDataBean> expertResolvedAnswerList, LectureQuesAdapter lectureQuesAdapter) {
            super(view);
            this.onSolvedItemClickListener = onSolvedItemClickListener;
            this.lectureQuesAdapter = lectureQuesAdapter;

            askName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_name);
            askTimes = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_time);
            ansName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_name);
            ansGs = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_gs);
            content = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_content);
            askPro = (TextView) view.findViewById(R.id.ask_pro);
            response = (TextView) view.findViewById(R.id.response);
            textD = (TextView) view.findViewById(R.id.text_da);
            next = (ImageView) view.findViewById(R.id.next);
            askIM = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sq_head);
            ansIM = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sqa_head);

            class_frame = (FrameLayout) view.findViewById(R.id.class_frame);
            recordLayout = (ClassRoomRecordLayout)  view.findViewById(R.id.crl_item_cr_hb_sqa_record);

            ll_item_cr_hb_sq_head = (LinearLayout) view.findViewById(R.id.ll_item_cr_hb_sq_head);
            quhuida = (LinearLayout)view.findViewById(R.id.quhuida);
            yuying = (LinearLayout)view.findViewById(R.id.yuying);

        }
        /**
         * Fills an answered-question row. Asker and answer-block texts come from the first entry
         * of getAskBeanList, the answerer avatar from getAnswerAva, and getAnswerStatus switches
         * between the unanswered and answered layouts.
         */
        private void bindTypeList(int position, final ClassRoomItemDataBean bean) {

            this.bean = bean;



            // The record layout gets the item, the adapter and its list; its callback is left
            // empty, so record events need no handling here.
            recordLayout.setLayoutData(bean, false, expertResolvedAnswerList, lectureQuesAdapter, new ClassRoomRecordLayout.ClassRoomRecordLayoutListener() {
                @Override
                public <T extends RecyclerView.Adapter> void onRecordListener(T objList, int index) {
                }
            });

            content.setText(bean.getAskDesc());

            if (bean.getAskBeanList() != null  && bean.getAskBeanList().size() > 0){
                // The first ask-list entry supplies the asker name as well as the texts shown in
                // ansName and ansGs.
                final ClassRoomUserBean classRoomUserBean = bean.getAskBeanList().get(0);
                ansGs.setText(classRoomUserBean.getCioName()+classRoomUserBean.getCioPost());
                askName.setText(bean.getAskBeanList().get(0).getNickname());
                // The numeric ask time is turned into a string by appending "" before StringUtils
                // formats it.
                askTimes.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getAskTime() + ""));
                ansName.setText(classRoomUserBean.getNickname());

                Glide
                        .with(context)
                        .load(bean.getAskBeanList().get(0).getAvatarHeadImage())
                        .transform(new GlideCircleTransform(context))
                        .into(askIM);
                Glide
                        .with(context)
                        .load(bean.getAnswerAva())
                        .transform(new GlideCircleTransform(context))
                        .into(ansIM);


                // Tapping the header block runs onClick, which passes this row's bean to
                // onSolvedItemClick.
                ll_item_cr_hb_sq_head.setOnClickListener(this);

                askIM.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the profile of the first ask-list user, using that user's id and
                        // group id.
                        UIHelper.goIntoOtherCenter(context, classRoomUserBean.getUserId(), classRoomUserBean.getGroudId());
                    }
                });
            } else {
                // A recycled holder still shows the previous row's texts, images and avatar
                // listener, so they are cleared when this item has no ask entries.
                ansGs.setText("");
                askName.setText("");
                askTimes.setText("");
                ansName.setText("");
                Glide.clear(askIM);
                Glide.clear(ansIM);
                askIM.setOnClickListener(null);
            }


            // A status of 0 hides the answer frame and the voice block and shows the go-answer
            // block.
            if (bean.getAnswerStatus() == 0) {
                response.setText("未回答");
                //没有回答隐藏
                class_frame.setVisibility(View.GONE);
                quhuida.setVisibility(View.VISIBLE);
                yuying.setVisibility(View.GONE);
                // The stored run id defaults to "-1" when it is absent. When it differs from
                // userid, the label becomes "待回答" in grey and the arrow is hidden. When the ids
                // match, these two views keep whatever state they already have.
                if (!SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1").equals(userid)) {
                    textD.setText("待回答");
                    next.setVisibility(View.GONE);
                    textD.setTextColor(context.getResources().getColor(R.color.huis));
                }

            }else{
                // Any answer status other than 0 counts as answered: the label is cleared and the
                // answer frame and voice block are shown.
                response.setText("");
                class_frame.setVisibility(View.VISIBLE);
                quhuida.setVisibility(View.GONE);
                yuying.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // Only the header id is registered with this listener, so clicks are told apart by
            // view id.
            switch (v.getId()) {
                case R.id.ll_item_cr_hb_sq_head:
                    if (onSolvedItemClickListener != null) {
                        onSolvedItemClickListener.onSolvedItemClick(bean);
                    }
                    break;
            }
        }
    }




    //待解答
    public class HolderTypeList extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView askName;//问题提问人姓名
        private final TextView askTimes;//提问时间
        private final TextView ansName;//回答人的姓名
        private final TextView ansGs;//回答人的公司，职业，职称

        private final TextView content;//提问内容

        private final TextView askPro;//专业技能 解决领域
        private final TextView response;//回应问题专家的数量
        private final ImageView askIM;//问题提问人的头像
        private final ImageView ansIM;//回答人的头像

        private final LinearLayout ll_item_cr_hb_sq_content;
        private final View view_bg;

        /**
         * Pending item of the current bind, reported by onClick.
         */
        SolveQuesBean bean;
        OnUnSolveItemClickListener unSolveItemClickListener;

        public HolderTypeList(View view, Context context, OnUnSolveItemClickListener unSolveItemClickListener) {
            super(view);
            this.unSolveItemClickListener = unSolveItemClickListener;

            askName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_name);
            askTimes = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_time);
            ansName = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_name);
            ansGs = (TextView) view.findViewById(R.id.tv_item_cr_hb_sqa_gs);
            content = (TextView) view.findViewById(R.id.tv_item_cr_hb_sq_content);

            askPro = (TextView) view.findViewById(R.id.ask_pro);
            response = (TextView) view.findViewById(R.id.response);
            askIM = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sq_head);
            ansIM = (ImageView) view.findViewById(R.id.iv_item_cr_hb_sqa_head);
            ll_item_cr_hb_sq_content = (LinearLayout) view.findViewById(R.id.ll_item_cr_hb_sq_content);
            view_bg = view.findViewById(R.id.view_bg);


        }

        /**
         * Fills a pending-question row. get(0) is called on getAsk_info and getAnswer_info without
         * a size check, so each needs at least one entry.
         */
        private void bindTypeList(int position,  SolveQuesBean bean) {
            this.bean = bean;

            content.setText(bean.getAsk_desc());
            // Company and occupation are joined with one space.
            ansGs.setText(bean.getAnswer_info().get(0).getGs() + " " + bean.getAnswer_info().get(0).getZy());
            askName.setText(bean.getAsk_info().get(0).getNickname());
            askTimes.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getAsk_time()));
            ansName.setText(bean.getAnswer_info().get(0).getNickname());

            // Only the asker avatar is loaded; ansIM is not set in this holder.
            Glide
                    .with(context)
                    .load(bean.getAsk_info().get(0).getAvatar())
                    .transform(new GlideCircleTransform(context))
                    .into(askIM);


            // Tapping the content block passes this row's SolveQuesBean to onUnSolveItemClick.
            ll_item_cr_hb_sq_content.setOnClickListener(this);

            // Pending rows sit at positions 1..S, so position S is the last one and shows no
            // divider. With 3 pending rows, position 3 hides view_bg and positions 1 and 2 show
            // it.
            if (position==solvedAnswerList.size()){
                view_bg.setVisibility(View.GONE);
            } else {
                view_bg.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_item_cr_hb_sq_content:
                    if (unSolveItemClickListener != null) {
                        unSolveItemClickListener.onUnSolveItemClick(bean);
                    }
                    break;
            }
        }
    }

    //初始化title
    public class HolderTypeTitle extends RecyclerView.ViewHolder{
        private final TextView discuss_title;
        public HolderTypeTitle(View itemView) {
            super(itemView);
            discuss_title = (TextView) itemView.findViewById(R.id.discuss_title);
        }


        /**
         * Position 0 is the pending-group header and any other position is the answered-group
         * header. Every branch ends with the title set to GONE, so the header row shows no text
         * even when a title string is assigned.
         */
        private void bindTypeList(int position) {

            discuss_title.setTextColor(Color.BLACK);
            if (position == 0){
                // The pending-group header gets the text "待解答的问题" only when pending rows exist.
                if (solvedAnswerList.size() == 0){
                    discuss_title.setVisibility(View.GONE);
                }else{
                    discuss_title.setVisibility(View.GONE);
                    discuss_title.setText("待解答的问题");
                }
            }else{
                // The answered-group header gets the text "已回答的问题" only when answered rows exist;
                // otherwise the text is cleared.
                if (expertResolvedAnswerList.size() == 0){
                    discuss_title.setText("");
                    discuss_title.setVisibility(View.GONE);
                }else{
                    discuss_title.setVisibility(View.GONE);
                    discuss_title.setText("已回答的问题");
                }
            }
        }
    }


    /**
     * Callback for taps on an answered-row header; it receives that row's ClassRoomItemDataBean.
     */
    public interface OnSolvedItemClickListener {
        void onSolvedItemClick(ClassRoomItemDataBean bean);
    }

    /**
     * Callback for taps on a pending row's content block; it receives that row's SolveQuesBean.
     */
    public interface OnUnSolveItemClickListener {
        void onUnSolveItemClick(SolveQuesBean bean);
    }
}
