/*
 * Offers the paid, complete version of a past lecture. It also gives entry points to the
 * discussion, asking a question and the evaluation. setLayoutData stores the lecture bean, its id,
 * title and point cost, and whether it was already bought. onIsCommentClick sends the two rows
 * either to the discussion screen, when bought, or to a confirmation dialog that pays points. A
 * successful payment sets isBuy, hides the purchase row and notifies PastCommentIsBuyListener. A
 * failure shows a message, or a dialog pointing to where points can be earned.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newclassrooms.CompanyLectureDisscussActivity;
import com.cynezo.app.other.WebGradeActivity;
import com.cynezo.app.ui.AskQuestionActivity;
import com.cynezo.app.ui.QuestionDetailDisCussActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 *过往评论查阅消费 布局 <br>
 *
 */
public  class CompanyPastCommentLayout extends FrameLayout {

    @Bind(R.id.tv_cr_past_comment_record)
    TextView tvCrPastCommentRecord;
    @Bind(R.id.rl_cr_past_comment_record)
    RelativeLayout rlCrPastCommentRecord;
    @Bind(R.id.rl_cr_past_comment_comment)
    RelativeLayout rlCrPastCommentComment;
    @Bind(R.id.chl_chat_room_ask)
    Button chl_chat_room_ask;
    @Bind(R.id.chl_chat_room_evaluate)
    Button chl_chat_room_evaluate;

    /**
     * Stays false unless the bean reports a purchase or a payment succeeds. Empty isListen leaves
     * the previous value in place.
     */
    private boolean isBuy = false;
    /**
     * Point cost text used in the row label and in the payment dialog.
     */
    private String lectureRecord = "";
    private PastCommentIsBuyListener commentIsBuyListener;

    public CompanyPastCommentLayout(Context context) {
        this(context, null);
    }

    public CompanyPastCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        View view = inflate(getContext(), R.layout.layout_cr_past_comment_company, this);
        ButterKnife.bind(this, view);
    }

    public void setCommentIsBuyListener(PastCommentIsBuyListener listener) {
        this.commentIsBuyListener = listener;
    }
    /**
     * Null until setLayoutData is called with a bean. The ask button reads it without a null
     * check.
     */
    ClassRoomLectureBean mLectureBean;
    private String requestId = "";
    /**
     * Set only by the two-argument setLayoutData; it stays "" otherwise.
     */
    private String contrit_id="";
    private String title;

    public void setLayoutData(ClassRoomLectureBean classRoomLectureBean){
        if (classRoomLectureBean == null) {
            return;
        }
        this.mLectureBean = classRoomLectureBean;
        String isListen = classRoomLectureBean.getIsListen();// 是否购买
        if (!TextUtils.isEmpty(isListen)) {
            // Boolean.valueOf is true only for "true" in any letter case. For example, "1" or
            // "yes" give false.
            isBuy = Boolean.valueOf(isListen);
            if(isBuy) hideCommentView(true);

        }
        lectureRecord = classRoomLectureBean.getPoint();
        requestId = classRoomLectureBean.getId();
        title=classRoomLectureBean.getTitle();
        // Label text, for example "消耗" + "20" + "积分收听完整版". A null point value prints "null".
        tvCrPastCommentRecord.setText("消耗"+lectureRecord+"积分收听完整版");


    }
    /**
     * Same as the one-argument version, but also stores contrit_id, which the evaluate button
     * sends on.
     */
    public void setLayoutData(ClassRoomLectureBean classRoomLectureBean,String contrit_id){

        if (classRoomLectureBean == null) {
            return;
        }

        this.mLectureBean = classRoomLectureBean;

        String isListen = classRoomLectureBean.getIsListen();// 是否购买
        if (!TextUtils.isEmpty(isListen)) {
            isBuy = Boolean.valueOf(isListen);
            if(isBuy) hideCommentView(true);

        }

        lectureRecord = classRoomLectureBean.getPoint();
        requestId = classRoomLectureBean.getId();
        title=classRoomLectureBean.getTitle();
        tvCrPastCommentRecord.setText("消耗"+lectureRecord+"积分收听完整版");
        this.contrit_id=contrit_id;


    }

    @OnClick({R.id.rl_cr_past_comment_record, R.id.rl_cr_past_comment_comment,
            R.id.chl_chat_room_ask,R.id.chl_chat_room_evaluate})
    void onIsCommentClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cr_past_comment_record:
            // Both rows share one path: bought opens the discussion, and not bought asks to pay.
            case R.id.rl_cr_past_comment_comment:
                if (isBuy) {
                    Intent intent=new Intent(getContext(), QuestionDetailDisCussActivity.class);
                    intent.putExtra("questionId",requestId);
                    intent.putExtra("columns","4");
                    intent.putExtra("title",title);
                    getContext().startActivity(intent);
                } else {
                    showPayPoints();
                }
                break;
            case R.id.chl_chat_room_ask:
                // Opens the question screen with the lecturer's id, nickname and avatar. This
                // throws NullPointerException if setLayoutData has not stored a bean.
                AskQuestionActivity.getIn(view.getContext(), mLectureBean.getLectureId(),mLectureBean.getNickname(),null,
                        mLectureBean.getAvatarHeadImage(),"hacre");
                break;
            case R.id.chl_chat_room_evaluate:
                // Sends contrit_id, the lecture id and the fixed column value "4" to the
                // discussion screen.
                Intent intent=new Intent(getContext(), CompanyLectureDisscussActivity.class);
                intent.putExtra("contrit_id",contrit_id);
                intent.putExtra("id",requestId);
                intent.putExtra("columns","4");
                getContext().startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 支付积分
     */
    private void showPayPoints() {
        // Uses the same point text as the label, so a null cost shows "null" in the dialog too.
        String content = lectureRecord + "积分收听完整版";
        DialogHelp.getConfirmDialog(getContext(), "支付积分", content, "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 支付积分,请求微课，消耗掉积分，收听完整版

                CyneZoApi.listenLectureRequest(requestId, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        //提示积分不足
                        if (responseString != null && responseString.contains("1006")) {
                            showPointsLeft();
                        }else {
                            ToastUtils.showToast(getContext(),"支付积分失败，请稍后再试");
                        }

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        // Marks the lecture as bought, so later row taps open the discussion
                        // instead of asking to pay again.
                        isBuy = true;
                        hideCommentView(true);

                        if (commentIsBuyListener != null)
                            commentIsBuyListener.isHadSuccessBuy(true);
                    }
                });

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * 显示积分不足
     */
    private void showPointsLeft() {

        DialogHelp.getConfirmDialog(getContext(), "积分不足", "您的积分不足支付此次收听所需，查看积分获取方式？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Opens the screen for earning points, then closes this dialog.
                Intent intent=new Intent(getContext(), WebGradeActivity.class);
                getContext().startActivity(intent);

                dialogInterface.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }


    /**
     * Told true after a successful payment; nothing in this class passes false.
     */
    public interface PastCommentIsBuyListener {
        // 回调支付成功
        void isHadSuccessBuy(boolean isBuy);
    }


    /**
     * 隐藏消费按钮
     */
    public void hideCommentView(boolean isBuy) {
        // The record row follows isBuy, but the comment row is hidden no matter which value is
        // passed.
        rlCrPastCommentRecord.setVisibility(isBuy?View.GONE:View.VISIBLE);

        rlCrPastCommentComment.setVisibility(View.GONE);
    }
}
