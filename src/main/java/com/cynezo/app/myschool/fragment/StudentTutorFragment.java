/*
 * Shows a tutor's header, a horizontal list of students and six tabbed child pages under a
 * collapsing app bar. initView copies the hosting activity's intent extras into fields. When
 * student_id is "0" it fills the header from those extras; otherwise it calls getData, whose reply
 * overwrites the same fields from the first tutor entry and fills the student list. onViewClicked
 * forwards these fields to the next screens, so what it sends depends on whether a reply has
 * arrived. Pull-to-refresh goes to the page on screen and only works while the app bar is fully
 * expanded.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.myschool.adapter.StudentTutorAdapter;
import com.cynezo.app.myschool.bean.StudentAdvisBean;
import com.cynezo.app.newactivity.ui.ActivityViewpager;
import com.cynezo.app.newservice.activity.ServiceProjectMembersActivity;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StudentTutorFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AppBarLayout.OnOffsetChangedListener {
    /**
     * Set each time getLayoutId runs and set back to null in onDestroy.
     */
    public static StudentTutorFragment instance;   //当前实例
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_pager)
    ActivityViewpager mViewPager;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.base_back)
    ImageView base_back;
    @Bind(R.id.recycler)
    RecyclerView mRecycle;
    @Bind(R.id.img)
    RoundedImageView img;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.class_name)
    TextView className;
    @Bind(R.id.zw)
    TextView zw;
    @Bind(R.id.is_student)
    TextView isStudent;
    @Bind(R.id.text_look)
    TextView textLook;
    /**
     * Static, so every instance of this fragment shares it. Each successful getData response
     * replaces it with the parsed reply.
     */
    static StudentAdvisBean Bean;
    /**
     * Empty until initView replaces it with the student_id extra, which is null when that extra is
     * absent. The value "0" selects the header path that makes no request.
     */
    String studentId = "";
    private ServiceTabAdapter mAdapter;
    private StuLectureFragment stuLectureFragment;
    private StuKnowragment stuKnowragment;
    private StuInterviewFragment stuInterviewFragment;
    private StuQuestionFragment stuQuestionFragment;
    private StuOpenDisFragment stuOpenDisFragment;
    private StuShareFragment serviceShareFragment;
    /**
     * Zw, Name and Ava start as intent extras and are replaced by the first tutor entry when
     * getData succeeds. onViewClicked forwards them as extras.
     */
    public String Zw;
    public String Name;
    public String Ava;
    /**
     * Static and shared by every instance. getUserid reads it, and getData also passes it to the
     * student adapter.
     */
    static String userid = "";
    /**
     * Filled the same way as Zw: first from the intent, then from the first tutor entry.
     */
    String Groupid;
    String Ldentity;

    /**
     * Records this fragment in instance as a side effect of being asked for the layout.
     */
    @Override
    protected int getLayoutId() {
        instance = this;
        return R.layout.fragment_student;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound fields stay null until this bind runs on the returned view. onDestroyView's unbind
        // nulls them again, which is why getData checks mRecycle before using it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //view绑定初始化
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;//Fragment销毁时，将instance置空
    }

    @Override
    public void initData() {

    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For 88 dp at density 2.0, 176.0
     * + 0.5 = 176.5 gives 176. At density 1.5, 132.0 + 0.5 gives 132.
     */
    @Override
    public int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5F);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 only when the app bar is fully expanded. Refresh is disabled at
        // every other offset, so a downward swipe while collapsed scrolls the bar back instead of
        // starting a refresh.
        mSwipeRefreshLayout.setEnabled(verticalOffset == 0);// 解决滑动冲突
        //改变toolbar的透明度
        float alpha = 1.0f * Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        toolbar.setAlpha(alpha);
    }

    @Override
    public void onRefresh() {
        // The page indices 0 to 5 follow the order in which initView adds the fragments to
        // mFragments.
        if (mViewPager.getCurrentItem() == 0) {
            stuLectureFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 1) {
            stuKnowragment.refresh();
        } else if (mViewPager.getCurrentItem() == 2) {
            stuInterviewFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 3) {
            stuQuestionFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 4) {
            stuOpenDisFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 5) {
            serviceShareFragment.refresh();
        }
        // The spinner is hidden after a fixed 2000 ms, whether or not the child page has finished
        // its refresh.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and removed on pause, so offset changes are handled only while the
        // fragment is resumed.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @OnClick({R.id.tool_back, R.id.base_back, R.id.img, R.id.text_look,
            R.id.lin_onclick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                getActivity().finish();
                break;
            case R.id.base_back:
                getActivity().finish();
                break;
            // img and text_look start TutorDynamicActivity with identical extras. contract_id and
            // id come from the activity's intent; the others come from fields that getData may
            // have overwritten.
            case R.id.img: {
                Intent intent = new Intent(getContext(), TutorDynamicActivity.class);
                intent.putExtra("userid", userid);
                intent.putExtra("contract_id", getActivity().getIntent().getStringExtra("contract_id"));
                intent.putExtra("id", getActivity().getIntent().getStringExtra("id"));
                intent.putExtra("zw", Zw);
                intent.putExtra("name", Name);
                intent.putExtra("ava", Ava);
                intent.putExtra("groupid", Groupid);
                intent.putExtra("ldentity", Ldentity);
                getContext().startActivity(intent);
            }
            break;
            case R.id.lin_onclick: {
                // The member screen opens when studentId is non-empty and not "0", and also when
                // StringUtils.isEmpty reports it empty. Only "0" leaves the click without effect.
                if (!StringUtils.isEmpty(studentId)) {
                    if(!studentId.equals("0")){
                        Intent intent = new Intent();
                        intent.setClass(getContext(), ServiceProjectMembersActivity.class);
                        intent.putExtra("cmy_id", getActivity().getIntent().getStringExtra("id"));
                        intent.putExtra("userid", userid);
                        intent.putExtra("type", "0");
                        intent.putExtra("companyName", "成员");
                        startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ServiceProjectMembersActivity.class);
                    intent.putExtra("cmy_id", getActivity().getIntent().getStringExtra("id"));
                    intent.putExtra("userid", userid);
                    intent.putExtra("type", "0");
                    intent.putExtra("companyName", "成员");
                    startActivity(intent);
                }
            }
            break;
            case R.id.text_look: {
                Intent intent = new Intent(getContext(), TutorDynamicActivity.class);
                intent.putExtra("userid", userid);
                intent.putExtra("contract_id", getActivity().getIntent().getStringExtra("contract_id"));
                intent.putExtra("id", getActivity().getIntent().getStringExtra("id"));
                intent.putExtra("zw", Zw);
                intent.putExtra("name", Name);
                intent.putExtra("ava", Ava);
                intent.putExtra("groupid", Groupid);
                intent.putExtra("ldentity", Ldentity);
                getContext().startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void initView(View view) {
        // getStringExtra returns null for any extra the activity was not started with, so each of
        // these fields can be null.
        studentId = getActivity().getIntent().getStringExtra("student_id");
       userid = getActivity().getIntent().getStringExtra("userid");
        Zw = getActivity().getIntent().getStringExtra("zw");
        Name = getActivity().getIntent().getStringExtra("name");
        Ava = getActivity().getIntent().getStringExtra("ava");
        Groupid = getActivity().getIntent().getStringExtra("groupid");
        Ldentity = getActivity().getIntent().getStringExtra("ldentity");
        if (!StringUtils.isEmpty(studentId)) {
            // The "0" case fills the header from the intent extras alone and hides the count. No
            // request is made, so the student list gets no adapter.
            if (getActivity().getIntent().getStringExtra("student_id").equals("0")) {
                ImageLoaderUtil.SetImaForNet(getActivity().getIntent().getStringExtra("ava"), img);
                className.setText(getActivity().getIntent().getStringExtra("name") + "第二导师班级");
                zw.setText(getActivity().getIntent().getStringExtra("name") + "  " + getActivity().getIntent().getStringExtra("zw"));
                isStudent.setText("该导师暂未关联学生");
                num.setVisibility(View.GONE);
            }else {
                getData();
            }
        } else {
            getData();
        }

        // Students are laid out in one horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycle.setLayoutManager(manager);
        collapsingToolbar.setTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //初始化toolbar高度
        int height = dip2px(getActivity(), 88);
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height = height;
        toolbar.setLayoutParams(layoutParams);
        // initView creates new child fragments each time it runs, and onRefresh calls refresh on
        // these references.
        stuLectureFragment = new StuLectureFragment();
        stuKnowragment = new StuKnowragment();
        stuInterviewFragment = new StuInterviewFragment();
        stuQuestionFragment = new StuQuestionFragment();
        stuOpenDisFragment = new StuOpenDisFragment();
        serviceShareFragment = new StuShareFragment();
        // Titles and fragments are kept in the same order. ServiceTabAdapter pairs them by
        // position, and onRefresh relies on the same indices.
        List<Fragment> mFragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        mTitles.add("微讲座");
        mTitles.add("知识库");
        mTitles.add("访谈");
        mTitles.add("问答");
        mTitles.add("公开讨论");
        mTitles.add("分享内容");

        mFragments.add(stuLectureFragment);

        mFragments.add(stuKnowragment);
        mFragments.add(stuInterviewFragment);
        mFragments.add(stuQuestionFragment);
        mFragments.add(stuOpenDisFragment);
        mFragments.add(serviceShareFragment);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(2)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(3)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(4)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(5)));

        mAdapter = new ServiceTabAdapter(getChildFragmentManager(), mFragments, mTitles);
        // A limit of 7 is larger than the six pages, so every page stays alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(7);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    public void getData() {
        // Read once and captured, so the adapter gets the same id that was sent in the request.
        final String id = getActivity().getIntent().getStringExtra("id");
        CyneZoApi.SchoolstuList(id, studentId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the body is only handed to ErrorBeanUtil. The header and the student
                // list keep whatever they showed before.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<StudentAdvisBean>() {
                }.getType();
                // The parsed reply replaces the static Bean for every instance, even when it lacks
                // the lists used below.
                Bean = (StudentAdvisBean) AppContext.createGson().fromJson(responseString, type);
                // Every line here reads the first tutor entry. An empty tutor list, missing lists
                // or views already unbound throw, and the catch silently skips the remaining
                // lines. Fields assigned before the failing line keep their new values.
                try {
                    userid = Bean.getTutor_list().get(0).getUserid();
                    // gs and zy are joined with no separator.
                    Zw = Bean.getTutor_list().get(0).getGs() + Bean.getTutor_list().get(0).getZy();
                    Name = Bean.getTutor_list().get(0).getNickname();
                    Ava = Bean.getTutor_list().get(0).getAvatar();
                    Groupid =Bean.getTutor_list().get(0).getGroupid();
                    Ldentity = Bean.getTutor_list().get(0).getLdentity();
                    isStudent.setText("成员");
                    num.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.SetImaForNet(Bean.getTutor_list().get(0).getAvatar(), img);
                    className.setText(Bean.getTutor_list().get(0).getClass_name());
                    zw.setText(Bean.getTutor_list().get(0).getNickname() + "  " + Bean.getTutor_list().get(0).getGs() + Bean.getTutor_list().get(0).getZy());
                    // The count is the size of the student list; for example, 12 entries give a
                    // label ending in 12 人.
                    num.setText("全部成员 " + Bean.getStudent_list().size() + "人");
                } catch (Exception e) {

                }

                // Stops when parsing gave nothing, there is no student list, the fragment has left
                // its activity or the views have been unbound.
                if (Bean == null || Bean.getStudent_list() == null || getActivity() == null || mRecycle == null) {
                    return;
                }
                // The adapter gets the student list, the request id, the list size and the userid,
                // which may already be replaced by the first tutor's value.
                StudentTutorAdapter adapter = new StudentTutorAdapter(Bean.getStudent_list(), getActivity(), id, Bean.getStudent_list().size(), userid);
                mRecycle.setAdapter(adapter);

            }
        });
    }

    /**
     * Returns the static userid from whichever instance last assigned it. It can be "", null or a
     * value from getData.
     */
    public static String getUserid() {
        return userid;
    }
}
