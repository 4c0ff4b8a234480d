/*
 * A registration step where the user chooses a teacher, student or worker identity. onCreate binds
 * views, reads the profile and credential extras, and shows a marker for the identity already
 * chosen, taken from "selectZyIDs". Tapping a row forwards the same extras to TeacherActivity,
 * StudentActivity or SelectZyActivity. While it is alive, the activity is reachable through the
 * static instance field, which onDestroy clears.
 */
package com.cynezo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ZhuGeUtil;

public class IdentitiyActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.room_teacher)
    RelativeLayout roomTeacher;
    @Bind(R.id.room_student)
    RelativeLayout roomStudent;
    @Bind(R.id.room_worker)
    RelativeLayout roomWorker;
    @Bind(R.id.activity_back)
    ImageView back;
    @Bind(R.id.is_teacher)
    ImageView isTeacher;
    @Bind(R.id.is_student)
    ImageView isStudent;
    @Bind(R.id.is_worker)
    ImageView isWorker;

    private String nickname;
    private String telephone;
    private String password;
    private String avatar;
    /**
     * Set in onCreate. It is cleared only by the activity it points to, so destroying an older
     * activity cannot clear a newer one.
     */
    public static IdentitiyActivity instance = null;
    private String id;

    @Override
    public void initData() {
        // Only the three rows and the back image get clicks. The is* markers only show state.
        roomTeacher.setOnClickListener(this);
        roomStudent.setOnClickListener(this);
        roomWorker.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Records the identity-selection event through ZhuGeUtil.
        ZhuGeUtil.getmInstance().addEvent("用户注册选择身份");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;
        Bundle bundle = new Bundle();
        Intent intent = this.getIntent();
        // The empty Bundle above is replaced at once. Without extras, getExtras returns null and
        // the getString calls below throw NullPointerException.
        bundle = intent.getExtras();
        nickname = bundle.getString("nickname");
        telephone = bundle.getString("telephone");
        password = bundle.getString("password");
        avatar = bundle.getString("avatar");
        id = bundle.getString("selectZyIDs");
        // A missing or empty id leaves all three markers at their layout visibility.
        if (id == null || id.equals("")) {
            return;
        } else {
            // "19" shows the teacher marker, "20" the student marker, and "注册" hides all three.
            // Any other non-empty value, for example "21", shows the worker marker.
            switch (id) {
                //是老师
                case "19":
                    isTeacher.setVisibility(View.VISIBLE);
                    isStudent.setVisibility(View.GONE);
                    isWorker.setVisibility(View.GONE);
                    break;
                case "20":
                    isStudent.setVisibility(View.VISIBLE);
                    isTeacher.setVisibility(View.GONE);
                    isWorker.setVisibility(View.GONE);
                    break;
                case "注册":
                    isStudent.setVisibility(View.GONE);
                    isTeacher.setVisibility(View.GONE);
                    isWorker.setVisibility(View.GONE);
                    break;
                default:
                    isWorker.setVisibility(View.VISIBLE);
                    isTeacher.setVisibility(View.GONE);
                    isStudent.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Every role branch forwards the same seven keys. The received "selectZyIDs" value is
        // passed on as "id", and "passw" and "isActivity" are read directly from this activity's
        // intent.
        switch (v.getId()) {
            case R.id.activity_back:
                IdentitiyActivity.this.finish();
                break;

            case R.id.room_teacher:
                Intent intent = new Intent(IdentitiyActivity.this, TeacherActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("nickname", nickname);
                bundle.putString("telephone", telephone);
                bundle.putString("password", password);
                bundle.putString("passw", getIntent().getStringExtra("passw"));
                bundle.putString("avatar", avatar);
                bundle.putString("id", id);
                bundle.putString("isActivity", getIntent().getStringExtra("isActivity"));
                intent.putExtras(bundle);
                // This screen is not finished, so it stays beneath the role screen and back
                // returns here.
                startActivity(intent);
                break;

            case R.id.room_student:
                Intent studentIntent = new Intent(IdentitiyActivity.this, StudentActivity.class);
                bundle = new Bundle();
                bundle.putString("nickname", nickname);
                bundle.putString("telephone", telephone);
                bundle.putString("password", password);
                bundle.putString("passw", getIntent().getStringExtra("passw"));
                bundle.putString("avatar", avatar);
                bundle.putString("id", id);
                bundle.putString("isActivity", getIntent().getStringExtra("isActivity"));
                studentIntent.putExtras(bundle);
                startActivity(studentIntent);
                break;

            case R.id.room_worker:
                Intent workerIntent = new Intent(IdentitiyActivity.this, SelectZyActivity.class);
                bundle = new Bundle();
                bundle.putString("nickname", nickname);
                bundle.putString("telephone", telephone);
                bundle.putString("password", password);
                bundle.putString("passw", getIntent().getStringExtra("passw"));
                bundle.putString("avatar", avatar);
                bundle.putString("id", id);
                bundle.putString("isActivity", getIntent().getStringExtra("isActivity"));
                workerIntent.putExtras(bundle);
                startActivity(workerIntent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that this screen uses.
        return R.layout.activity_my_identity;
    }
}
