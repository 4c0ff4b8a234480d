/*
 * Shows one already answered question, passed in by getIn as a serializable extra. The screen
 * fills in the question's description, points, asker name, formatted ask time and a circular
 * avatar. The bottom bar is put into an answered state, with the cancel and confirm actions
 * hidden. The screen is held on from onResume to onPause through a window flag. Tapping the avatar
 * opens either a user page or an expert detail page, depending on the asker's group id.
 */
package com.cynezo.app.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.util.UIHelper;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AnsweredQuestionActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.btn_back_close) Button btnBack;
    @Bind(R.id.tv_question_desc) TextView tvDesc;
    @Bind(R.id.iv_header) ImageView ivHeader;
    @Bind(R.id.tv_user_name) TextView tvUserName;
    @Bind(R.id.tv_question_points) TextView tvPoints;
    @Bind(R.id.tv_issues_ask_time) TextView tvAskTime;
    @Bind(R.id.tv_cancel) TextView tvCancel;
    @Bind(R.id.iv_record) ImageView ivRecord;
    @Bind(R.id.tv_confirm) TextView tvConfirm;
    @Bind(R.id.tv_answer_state) TextView tvBottomState;

    private UnAnswerQuestion bean;

    private MediaRecorder recorder;
    private boolean isPlaying = false;
    private String recordPath;

    private Window window;

    /**
     * Callers start this screen through here so that the question travels under the key
     * "question", the same key initData reads back.
     */
    public static void getIn(Context context, UnAnswerQuestion q){
        Intent intent = new Intent(context,AnsweredQuestionActivity.class);
        intent.putExtra("question", q);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_answered_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields used below are only assigned by the view binder, so they must already be
        // set when super.onCreate returns, or these calls fail on null.
        super.onCreate(savedInstanceState);

        recordPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        tvCancel.setVisibility(View.INVISIBLE);
        tvConfirm.setVisibility(View.INVISIBLE);

        tvBottomState.setBackgroundResource(R.drawable.shape_blue_bottom_layout_bg);
        tvBottomState.setTextColor(getResources().getColor(R.color.white));
        tvBottomState.setText("已回答");

        btnBack.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        window = getWindow();
        //keep the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The window is fetched in onResume, which always runs before onPause, so it is set by the
        // time this line runs.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initData() {
        super.initData();
        bean = (UnAnswerQuestion) getIntent().getSerializableExtra("question");
        // Without a question extra the screen keeps its layout defaults, and the avatar gets no
        // click handler.
        if(bean == null) return;
        tvDesc.setText(bean.getAskDesc());
        tvPoints.setText(bean.getAskPoints() + "分");
        // Only the first ask info entry is read, here and below, so the list must hold at least
        // one item or get(0) throws.
        tvUserName.setText(bean.getAskInfo().get(0).getUsername());
        // The ask time is a string of seconds, scaled to milliseconds for DateUtils; for example
        // "1500000000" becomes 1500000000000. Any dash in the formatted text is then turned into a
        // slash.
        String datetime = DateUtils.formatDateTime(this,
                Long.parseLong(bean.getAskTime())*1000,
                DateUtils.FORMAT_ABBREV_ALL);
        tvAskTime.setText(datetime.replace("-","/"));
        Glide.with(this)
                .load(bean.getAskInfo().get(0).getAvatar())
                .error(R.drawable.ic_launcher)
                .placeholder(R.drawable.ic_launcher)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(ivHeader);

        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getAskInfo().get(0).getGroupid().equals("2")){  // 用户组
                    UIHelper.showCommont(AnsweredQuestionActivity.this,
                            Integer.parseInt(bean.getAskInfo().get(0).getUserid()));
                }else{
                    UIHelper.showExpertDetail(AnsweredQuestionActivity.this,
                            Integer.parseInt(bean.getAskInfo().get(0).getUserid()));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back_close:
                finish();
                break;
        }
    }

    private void startRecord(){
        isPlaying = true;
    }

    private void stopRecord(){
        isPlaying = true;
    }


}
