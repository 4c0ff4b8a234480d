/*
 * Hosts the classroom discussion fragment under a back button and a text that starts a new topic.
 * onCreate sets the layout, binds the views and puts the fragment into the container. onClick
 * finishes the activity on back. For the topic text, it shows the login window to a logged-out
 * user, or else records an analytics event and opens the topic creation screen.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.content.Intent;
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
import com.cynezo.app.improve.fragments.classroom.ClassRoomDiscussFragment;
import com.cynezo.app.newclassrooms.activity.TopicInitiationActivity;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

/**
 * 类描述：话题相关的activity
 */
public class ClassRoomHTActivity extends FragmentActivity implements View.OnClickListener {

    public static String editType = "expert";

    @Bind(R.id.group_back)
    ImageView groupBack;
    @Bind(R.id.tx_class_room_base_vp_question)
    TextView txClassRoomBaseVpQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_room_ht_activity);
        ButterKnife.bind(this);

        // commitAllowingStateLoss does not throw if the activity's state was already saved.
        // replace leaves only this fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new ClassRoomDiscussFragment()).commitAllowingStateLoss();
    }

    @OnClick({R.id.group_back, R.id.tx_class_room_base_vp_question})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_back:
                finish();
                break;
            case R.id.tx_class_room_base_vp_question:
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(ClassRoomHTActivity.this);
                } else {
                    ZhuGeUtil.getmInstance().addEvent("发起话题");
                    startActivity(new Intent(this, TopicInitiationActivity.class));
                }
                break;
        }
    }
}
