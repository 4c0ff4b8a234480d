/*
 * Hosts a single SchoolInterDisFragment inside the contain frame under a title bar, and closes
 * when the back view is tapped. initView opens one transaction on the support fragment manager,
 * adds the fragment and commits it; initData does nothing.
 */
package com.cynezo.app.myschool;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.myschool.fragment.SchoolInterDisFragment;
import com.cynezo.app.need.base.BaseSwipeActivity;

public class SchInterActivity extends BaseSwipeActivity {

    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.contain)
    FrameLayout contain;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.sch_inter_ac;
    }

    @Override
    public void initView() {
        mFragmentManager = getSupportFragmentManager();
        // Each transaction can be committed only once, so adding another fragment later would need
        // a new beginTransaction.
        mTransaction = mFragmentManager.beginTransaction();
        SchoolInterDisFragment schoolInterDisFragment = new SchoolInterDisFragment();
        mTransaction.add(R.id.contain, schoolInterDisFragment);
        mTransaction.commit();
    }

    /**
     * Reached through the binder's debounced listener, so a quick double tap finishes the activity
     * once.
     */
    @OnClick(R.id.base_back)
    public void onViewClicked() {
        finish();
    }
}
