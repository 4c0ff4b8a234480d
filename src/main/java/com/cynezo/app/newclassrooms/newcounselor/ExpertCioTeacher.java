/*
 * Screen with three choice rows and a back button, all handled by this activity as one click
 * listener. initData keeps the incoming "honored" list and "Userid". Each choice passes them to
 * the matching picker's getIn along with its own card tag.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.discusscorrelation.activity.NewSelectCioDiscussActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.activity.NewSelectExperDiscussActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.activity.NewSelectTeaDiscussActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.recruit.Base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the kind of adviser to add to a custom service package: expert, CIO or teacher. The
 * advisers chosen so far ("honored") and "Userid" go on to the picker of that kind, whose list
 * screen comes back here or on to NewServicePackage.
 */
public class ExpertCioTeacher extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initView. onDestroy clears it only while it still points to this instance, so a newer
     * screen's reference survives the destruction of an older one.
     */
    public static ExpertCioTeacher instance;

    private ImageView back;
    private LinearLayout expert;
    private LinearLayout cio;
    private LinearLayout teacher;

    /**
     * Starts as an empty list, so the pickers get an empty list rather than null when no "honored"
     * extra is sent.
     */
    private List<HonoreBean> hbean = new ArrayList<>();
    private String Userid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_cio_teacher;
    }

    @Override
    public void initView() {
        instance = this;
        back = (ImageView) findViewById(R.id.expert_cio_teacher_back);
        expert = (LinearLayout) findViewById(R.id.expert_cio_teacher_ex);
        cio = (LinearLayout) findViewById(R.id.expert_cio_teacher_cio);
        teacher = (LinearLayout) findViewById(R.id.expert_cio_teacher_tea);
        back.setOnClickListener(this);
        expert.setOnClickListener(this);
        cio.setOnClickListener(this);
        teacher.setOnClickListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        // An unchecked cast of the serialized extra; the element type is not verified here.
        List<HonoreBean> honored = (List<HonoreBean>) getIntent().getSerializableExtra("honored");
        if (honored != null) {
            hbean = honored;
        }
        // Null if the extra is missing, and passed on unchanged.
        Userid = getIntent().getStringExtra("Userid");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.expert_cio_teacher_back:
                finish();
                break;
            case R.id.expert_cio_teacher_ex:
                // Each picker gets the same list object and a tag naming its kind: "expertCard",
                // "cioCard" or "teacherCard".
                NewSelectExperDiscussActivity.getIn(this, "expertCard", hbean, Userid);
                break;
            case R.id.expert_cio_teacher_cio:
                NewSelectCioDiscussActivity.getIn(this, "cioCard", hbean, Userid);
                break;
            case R.id.expert_cio_teacher_tea:
                NewSelectTeaDiscussActivity.getIn(this, "teacherCard", hbean, Userid);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
