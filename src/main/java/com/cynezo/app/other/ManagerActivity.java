/*
 * Collects the fields for a new expert speech and submits them through
 * CyneZoApi.createExpertSpeech. The person is picked in CreateSearchActivity, and its result fills
 * name and id. The share type is picked in a wheel dialog that stores the item text in type, and
 * getGroupID turns that text into a number at submit time. Save is throttled to once per second
 * and does nothing until a person has been picked. On success the activity closes, and the wait
 * dialog is hidden whether the request succeeds or fails.
 */
package com.cynezo.app.other;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.need.activity.CreateSearchActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.widget.MyWheelView;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Calendar;

public class ManagerActivity extends BaseActivity {

    @Bind(R.id.create_des_back)
    ImageView createDesBack;
    @Bind(R.id.create_lecture_title)
    EditText createLectureTitle;
    @Bind(R.id.ll_create_lc)
    LinearLayout llCreateLc;
    @Bind(R.id.create_et_name)
    TextView createEtName;
    @Bind(R.id.create_lecture_name)
    LinearLayout createLectureName;
    @Bind(R.id.create_et_point)
    EditText createEtPoint;
    @Bind(R.id.create_lecture_point)
    LinearLayout createLecturePoint;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.create_lecture_select_share)
    LinearLayout createLectureSelectShare;
    @Bind(R.id.create_lecture_save)
    Button createLectureSave;
    /**
     * 分享类型
     */
    String type;
    /**
     * Set only by onActivityResult from the search screen; a non-empty name is what lets
     * CreateLecture send a request.
     */
    private String id;
    private String name;
    /**
     * Serves both as the request code and as the result code the search screen must return. Since
     * 1 equals Activity.RESULT_FIRST_USER, a plain RESULT_OK (-1) reply is ignored.
     */
    private int SEARCH_CODE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.manager_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first save click always passes the one-second check.
     */
    private long lastClickTime = 0;

    @OnClick({R.id.create_des_back, R.id.create_lecture_title, R.id.ll_create_lc, R.id.create_lecture_name, R.id.create_et_name, R.id.create_lecture_point,
            R.id.create_et_point, R.id.tv_share, R.id.create_lecture_select_share, R.id.create_lecture_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_des_back:
                finish();
                break;
            case R.id.create_lecture_title:
                break;
            case R.id.ll_create_lc:
                break;
            case R.id.create_lecture_name:
                break;
            case R.id.create_et_name:
                startActivityForResult(new Intent(ManagerActivity.this, CreateSearchActivity.class), SEARCH_CODE);
                break;
            case R.id.create_lecture_point:
                break;
            case R.id.create_et_point:
                break;
            case R.id.tv_share:
                ShowDialog("设置类型");
                break;
            case R.id.create_lecture_select_share:
                break;
            case R.id.create_lecture_save:
                // For example, a click at 5000 ms passes and stores 5000. One at 5600 gives 600 <
                // 1000 and is dropped, and one at 6000 gives exactly 1000 and passes. The time is
                // stored before CreateLecture runs, so a click that ends up sending nothing still
                // starts a new window.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    CreateLecture();
                } else {
                    return;
                }
                break;
        }
    }

    private void CreateLecture() {
        // Title and point are only trimmed; neither is checked for emptiness before sending.
        String title = createLectureTitle.getText().toString().trim();
        String point = createEtPoint.getText().toString().trim();


        // Without a picked person, nothing is sent and no message is shown.
        if (TextUtils.isEmpty(name)) {
        } else {
            showWaitDialog("创建中....");
            // The type sent is the group number of the one chosen in the dialog, or the launching
            // intent's "type" extra if none was chosen.
            CyneZoApi.createExpertSpeech(title, id, point, TextUtils.isEmpty(type) ? getIntent().getStringExtra("type") : String.valueOf(getGroupID(type)), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    ErrorBeanUtil.getErrorMessage(responseBody);
                }

                @Override
                public void onFinish() {
                    // loopj calls onFinish after onSuccess or onFailure, so the wait dialog is
                    // dismissed in both cases.
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                    ShowToast("创建成功!");
                    finish();
                }
            });
        }
    }


    /**
     * The parameter is the dialog title and shadows the field that holds the picked person's name.
     */
    private void ShowDialog(String name) {
        final ArrayList<String> datas = new ArrayList<>();
        datas.add("CIO");
        datas.add("专家");
        datas.add("教师");
        View outerView = LayoutInflater.from(this).inflate(R.layout.recruit_wheel_view_manager, null);
        MyWheelView wv = (MyWheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(1);
        wv.setItems(datas);
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Writes the field directly, so type follows the wheel as it moves, before the
                // user confirms.
                type = item;
            }
        });
        new AlertDialog.Builder(this).setTitle(name).setView(outerView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Falls back to "CIO", the first item, when no selection has been
                        // reported.
                        if (TextUtils.isEmpty(type)) {
                            type = "CIO";
                        }
                        tvShare.setText(type);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Maps the share-type text to a group number: "CIO" gives 2, "专家" gives 1, and any other text,
     * including "教师", gives 3. A null name would throw, and CreateLecture only calls this when
     * type is non-empty.
     */
    public int getGroupID(String name) {

        if (name.equals("CIO")) {
            return 2;
        } else {
            if (name.equals("专家")) {
                return 1;
            } else {
                return 3;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_CODE && resultCode == SEARCH_CODE && data != null) {
            name = data.getStringExtra("name");
            id = data.getStringExtra("id");
            createEtName.setText(name);
        }
    }
}
