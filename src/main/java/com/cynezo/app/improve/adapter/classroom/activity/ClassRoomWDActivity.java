/*
 * Hosts the classroom questions fragment under a back button and two ask-a-question controls, and
 * halts voice playback whenever the screen is paused. onCreate sets the layout, binds the views
 * and places the fragment in the container. onClick finishes the activity on back. For either
 * question control, it shows the login window when no user is logged in, and otherwise opens
 * AskQuestionActivity for an expert card with four empty arguments.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.adapter.ClassRoomQuesFragment;
import com.cynezo.app.ui.AskQuestionActivity;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

public class ClassRoomWDActivity extends FragmentActivity implements View.OnClickListener {

    public static String editType = "expert";

    @Bind(R.id.group_back)
    ImageView groupBack;
    @Bind(R.id.iv_class_room_base_vp_question)
    ImageView ivClassRoomBaseVpQuestion;
    @Bind(R.id.tx_class_room_base_vp_question)
    TextView txClassRoomBaseVpQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_room_wd_activity);
        ButterKnife.bind(this);

        // commitAllowingStateLoss avoids an exception if the state was already saved, at the cost
        // of this transaction not being kept in that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new ClassRoomQuesFragment()).commitAllowingStateLoss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //Activity进入background的时候停止播放语音
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
    }


    @OnClick({R.id.group_back, R.id.tx_class_room_base_vp_question, R.id.iv_class_room_base_vp_question})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_back:
                finish();
                break;
            // Only the text path logs the analytics event before opening the question screen. The
            // icon path opens the same screen without logging it.
            case R.id.tx_class_room_base_vp_question:
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(ClassRoomWDActivity.this);
                } else {
                    ZhuGeUtil.getmInstance().addEvent("发起提问");
                    AskQuestionActivity.getIn(ClassRoomWDActivity.this, "", "", "", "", "expertCard");
                }
                break;
            case R.id.iv_class_room_base_vp_question:
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(ClassRoomWDActivity.this);
                } else {
                    AskQuestionActivity.getIn(ClassRoomWDActivity.this, "", "", "", "", "expertCard");
                }
                break;
        }
    }
}
