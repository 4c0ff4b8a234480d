/*
 * Choice screen that sends the user on to one of two lecture-creation screens and then closes
 * itself. The id received at start is its only state, and it is passed to whichever screen is
 * picked, under a different extra key for each.
 */
package com.cynezo.app.company;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.newservice.activity.ServiceCreateLectureActivity;
import com.cynezo.app.recruit.Base.BaseActivity;

public class CreateLectureActivity extends BaseActivity {

    @Bind(R.id.create_des_back)
    ImageView createDesBack;
    @Bind(R.id.create_des_rightnow)
    LinearLayout createDesRightnow;
    @Bind(R.id.create_des_advance)
    LinearLayout createDesAdvance;
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.create_lecture_ac;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.create_des_back, R.id.create_des_rightnow, R.id.create_des_advance})
    public void onClick(View view) {
        // One Intent is built before the switch and used only by the two forward branches; the
        // back branch ignores it.
        Intent intent =new Intent();
        switch (view.getId()) {
            case R.id.create_des_back:
                finish();
                break;
            case R.id.create_des_rightnow:
                intent.setClass(this, ServiceCreateLectureActivity.class);
                if(!TextUtils.isEmpty(id)){
                    intent.putExtra("contract_id",id);
                }
                startActivity(intent);
                // Calling finish after startActivity takes this chooser off the back stack, so
                // pressing back on the next screen does not return here.
                finish();
                break;
            case R.id.create_des_advance:
                intent.setClass(this,CreateLcAdvanceAc.class);
                if(!TextUtils.isEmpty(id)){
                    // Unlike the first branch, this one also adds classX "1", and only when an id
                    // is present.
                    intent.putExtra("cmy_id",id);
                    intent.putExtra("classX","1");
                }
                startActivity(intent);
                finish();
                break;
        }
    }
}
