/*
 * Shows a screen with two tappable images. The first one just closes the screen. The second
 * records an analytics event, opens DiscoveryOrgActivity and then closes.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ZhuGeUtil;

public class EmptyOrgActivity extends BaseActivity {
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.iv2)
    ImageView iv2;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_empty_org;
    }


    @OnClick({R.id.imageView1, R.id.iv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView1:
                finish();
                break;
            case R.id.iv2:
                ZhuGeUtil.getmInstance().addEvent("点击发现新组织", "访问来源", "没有组织");
                DiscoveryOrgActivity.goInto(this);
                // Finishing after the launch removes this screen from the back stack, so backing
                // out of discovery does not return here.
                finish();
                break;

        }
    }
}
