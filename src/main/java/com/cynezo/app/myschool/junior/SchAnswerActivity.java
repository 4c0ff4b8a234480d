/*
 * Hosts a two-tab question screen: a ViewPager holding an all-questions fragment and a
 * my-questions fragment, with a TabLayout titled from CONTENT, plus buttons to leave or to open
 * CreateQuizActivity. initView builds the pager. The second tab's fragment and the activity itself
 * are kept in static fields so other classes can reach them, and onDestroy clears both.
 */
package com.cynezo.app.myschool.junior;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.myschool.fragment.NewQuestionsFragment;
import com.cynezo.app.myschool.quiz.CreateQuizActivity;
import com.cynezo.app.newclassrooms.fragment.MyEnterQuestionsFragment;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.other.OtherFragment.CollecList;
import com.cynezo.app.recruit.Base.BaseActivity;

public class SchAnswerActivity extends BaseActivity {

    /**
     * Tab titles; their count is also the page count, so getItem is only asked for positions 0 and
     * 1.
     */
    private static final String[] CONTENT = new String[] { "  全部问答  ", "  我的提问  " };
    @Bind(R.id.my_diss_back)
    ImageView myDissBack;
    @Bind(R.id.my_diss_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.my_diss_vp)
    ViewPager mViewPager;
    @Bind(R.id.askQuestion)
    Button askQuestion;
    private String id;
    public static MyEnterQuestionsFragment myEnterQuestionsFragment;// 我的全部提问
    public static SchAnswerActivity schAnswerActivity;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        AnswerAdapter adapter = new AnswerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // setupWithViewPager links tab selection and paging; setTabsFromPagerAdapter then rebuilds
        // the tabs from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);

        // Set once the pager is ready, so code holding this static reference can call
        // vpTpSecondPage.
        schAnswerActivity = this;
    }


    @OnClick({ R.id.my_diss_back, R.id.askQuestion })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_diss_back:
                finish();
                break;
            case R.id.askQuestion:
                startActivity(new Intent(this, CreateQuizActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (schAnswerActivity != null) {
            schAnswerActivity = null;
        }
        if (myEnterQuestionsFragment != null) {
            myEnterQuestionsFragment = null;
        }
    }


    class AnswerAdapter extends FragmentPagerAdapter {


        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new NewQuestionsFragment();//全部问答
                case 1:
                    // FragmentPagerAdapter calls getItem only when no fragment exists yet for the
                    // position, so this static field holds the most recently created my-questions
                    // fragment; UtilsType.isStatus is raised at the same moment.
                    myEnterQuestionsFragment = new MyEnterQuestionsFragment();
                    UtilsType.isStatus = true;
                    return myEnterQuestionsFragment;// 我的提问
                default:
                    return new CollecList();
            }
        }
        public AnswerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside CONTENT, e.g. position 1 gives CONTENT[1];
            // toUpperCase leaves the Chinese titles unchanged.
            return CONTENT[position % CONTENT.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }
    }


    /**
     * Switches the pager to the second tab, the my-questions page.
     */
    public void vpTpSecondPage() {
        mViewPager.setCurrentItem(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answers;
    }
}
