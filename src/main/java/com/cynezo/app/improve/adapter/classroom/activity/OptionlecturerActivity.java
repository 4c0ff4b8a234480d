/*
 * Shows a lecturer picker with three entries, each opening a selection screen for experts, CIO or
 * teachers with a matching type string, plus two back controls that close the screen. ButterKnife
 * fills the fields and wires every listed id to onClick; initView and initData do nothing here.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.SelectCioActivity;
import com.cynezo.app.ui.SelectExpertDomainActivity;
import com.cynezo.app.ui.SelectTeacherActivity;

/**
 * 选择讲师
 */
public class OptionlecturerActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.classroom_search_ex)
    LinearLayout classroomSearchEx;
    @Bind(R.id.classroom_search_cio)
    LinearLayout classroomSearchCio;
    @Bind(R.id.classroom_search_tea)
    LinearLayout classroomSearchTea;
    @Bind(R.id.back)
    LinearLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, since the required lookups need the views with these
        // ids to be present already.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_option;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.Down_back, R.id.classroom_search_ex, R.id.classroom_search_cio, R.id.classroom_search_tea, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.classroom_search_ex:
                // These type strings match those given to the added entries in
                // NewOptionLectureActivitys.
                SelectExpertDomainActivity.getIn(this,"expertCard");
                break;
            case R.id.classroom_search_cio:
                SelectCioActivity.getIn(this,"cioCard");
                break;
            case R.id.classroom_search_tea:
                SelectTeacherActivity.getIn(this,"teacherCard");
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
