/*
 * Hosts a five-page search screen made of a query box, a scrollable tab strip and a ViewPager
 * whose pages are search fragments. initView builds the titles, fragments and adapter, then InitRX
 * lets String events on RxBus switch pages. A search from the enter key or the search button
 * stores the trimmed query in trim, asks every page fragment to load data, then calls the
 * registered change listener. Emptying the box calls the empty listener instead. The adapter
 * writes restored fragments back into the fields so that searches reach the pages actually shown.
 */
package com.cynezo.app.other;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.other.OtherFragment.NewSearchAllFragment;
import com.cynezo.app.other.OtherFragment.SearchAllFragment;
import com.cynezo.app.other.OtherFragment.SearchAnswerFragment;
import com.cynezo.app.other.OtherFragment.SearchLectureFragment;
import com.cynezo.app.other.OtherFragment.SearchTopicFragment;
import com.cynezo.app.other.OtherFragment.SearchUsersFragment;
import com.cynezo.app.other.bean.ClassRommSearchBean;
import com.cynezo.app.ui.SelectCioActivity;
import com.cynezo.app.ui.SelectExpertDomainActivity;
import com.cynezo.app.ui.SelectTeacherActivity;
import com.cynezo.app.ui.dialog.EditTextWithDel;
import com.cynezo.app.util.TDevice;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 课堂搜索新页面
 */
public class ClassRommSearchActivity extends BaseActivity {

    @Bind(R.id.input_search)
    public EditTextWithDel inputSearch;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    @Bind(R.id.delete_text)
    ImageView deleteText;
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.vp_view)
    public ViewPager mViewPager;
    private LayoutInflater mInflater;
    @Bind(R.id.ll_logos)
    LinearLayout llLogos;
    @Bind(R.id.ll_tabs)
    LinearLayout llTabs;
    @Bind(R.id.search_ex)
    LinearLayout searchEx;
    @Bind(R.id.search_cio)
    LinearLayout searchCio;
    @Bind(R.id.search_tea)
    LinearLayout searchTea;
    /**
     * The order of these titles fixes the page order: index 0 to 4 here matches getItem,
     * instantiateItem and the hints set in onPageSelected.
     */
    private List<String> mTitleList = new ArrayList<>();
    private GoogleMusicAdapter mAdapter;
    private SearchLectureFragment lectureFragment;
    private SearchUsersFragment mySolvedFragment;
    private SearchAnswerFragment searchAnswerFragment;
    private SearchTopicFragment searchTopicFragment;
    /**
     * Each listener slot holds one callback; its setter replaces any earlier one, and null means
     * nothing is called.
     */
    OnEditEmptyListener onEditEmptyeListener;
    OnEditChangeListener onEditChangeListener;
    private List<ClassRommSearchBean.LectureBean> answers = new ArrayList<>();
    private List<ClassRommSearchBean.LectureBean> lecture = new ArrayList<>();
    private NewSearchAllFragment searchAllFragment;
    /**
     * Holds the last non-empty trimmed query; it is set just before goSearch runs and is what
     * SearchData passes to onEditChangeListener.
     */
    public String trim;

    public void setOnEditChangeListener(OnEditChangeListener onEditChangeListener) {
        this.onEditChangeListener = onEditChangeListener;
    }

    public interface OnEditChangeListener {
        void EditChangeListener(String trim);
    }

    public void setOnEditEmptyListener(OnEditEmptyListener onEditEmptyeListener) {
        this.onEditEmptyeListener = onEditEmptyeListener;
    }

    public interface OnEditEmptyListener {
        void OnEditEmptyListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_class_item;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden, so leaving the screen goes through the imageView1 click
        // handler in initView, which calls finish.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void initView() {
        searchEx.setOnClickListener(this);
        searchCio.setOnClickListener(this);
        searchTea.setOnClickListener(this);
        // Wires the enter key, the text watcher and the search button on the query box.
        onviewclick();
        ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        //获取布局填充器
        mInflater = LayoutInflater.from(this);

        //添加页卡标题
        mTitleList.add("综合");
        mTitleList.add("讲师");
        mTitleList.add("微讲座");
        mTitleList.add("问答");
        mTitleList.add("话题");
        // The five page fragments are created here, before the adapter, because getItem returns
        // these exact instances rather than building new ones.
        searchAllFragment = new NewSearchAllFragment();
        mySolvedFragment = new SearchUsersFragment();

        lectureFragment = new SearchLectureFragment();
        searchAnswerFragment = new SearchAnswerFragment();
        searchTopicFragment = new SearchTopicFragment();
        //Tab的模式
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabLayout.Tab tab = mTabLayout.newTab();
        TabLayout.Tab text = tab.setText(mTitleList.get(0));

        mTabLayout.addTab(text);
        TabLayout.Tab text1 = mTabLayout.newTab();
        TabLayout.Tab text2 = mTabLayout.newTab();
        TabLayout.Tab text3 = mTabLayout.newTab();
        TabLayout.Tab text4 = mTabLayout.newTab();
        mTabLayout.addTab(text1.setText(mTitleList.get(1)));
        mTabLayout.addTab(text2.setText(mTitleList.get(2)));
        mTabLayout.addTab(text3.setText(mTitleList.get(3)));
        mTabLayout.addTab(text4.setText(mTitleList.get(4)));
        if (mViewPager.getAdapter() == null) {
            mAdapter = new GoogleMusicAdapter(getSupportFragmentManager());
            // A limit of 7 exceeds the five pages, so once created every page fragment stays
            // alive; from page 0, page 4 is only 4 away and is kept. This lets SearchData call
            // getData on all of them.
            mViewPager.setOffscreenPageLimit(7);
            //设置适配器 用于填充viewpager页卡
            mViewPager.setAdapter(mAdapter);
            //与viewpager联动
            mTabLayout.setupWithViewPager(mViewPager);
            //根据适配器设置选项卡
            mTabLayout.setTabsFromPagerAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Registered after the adapter is set, so page-switch events can call setCurrentItem on a
        // populated pager.
        InitRX();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow mTitleList, so the hint always describes what the selected tab
                // searches.
                if (position == 0) {
                    inputSearch.setHint("搜索讲座/讲师/问答/讨论");
                }
                if (position == 1) {
                    inputSearch.setHint("请输入讲师的姓名");
                }
                if (position == 2) {
                    inputSearch.setHint("请输入讲座标题");
                }
                if (position == 3) {
                    inputSearch.setHint("请输入问题");
                }
                if (position == 4) {
                    inputSearch.setHint("请输入话题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * RXbus回调切换页卡
     */
    private void InitRX() {

        // Both subscribeOn and observeOn use the main thread, so setCurrentItem below runs on the
        // UI thread.
        Subscription tSubscription = RxBus.getInstance().tObservable(String.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The string's digit is used directly as the page index: "2" selects index
                        // 2, the lecture page. Any other string is ignored.
                        if (s.equals("1")) {
                            mViewPager.setCurrentItem(1, true);
                        } else if (s.equals("2")) {
                            mViewPager.setCurrentItem(2, true);
                        } else if (s.equals("3")) {
                            mViewPager.setCurrentItem(3, true);
                        } else if (s.equals("4")) {
                            mViewPager.setCurrentItem(4, true);
                        } else if (s.equals("5")) {
                            mViewPager.setCurrentItem(5, true);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors from the bus are swallowed here.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });


        // The subscription is registered with the bus under this activity as its key.
        RxBus.getInstance().addSubscription(this, tSubscription);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_search:
                 // Trimming turns "  java " into "java"; a query of only spaces becomes empty and
                 // the click does nothing.
                 trim = inputSearch.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) return;
                TDevice.hideSoftKeyboard(inputSearch);
                goSearch();

                break;
            case R.id.search_ex:
                // Each card opens a selection screen through getIn, passing a tag string that
                // names the card.
                SelectExpertDomainActivity.getIn(this, "expertCard");
                break;
            case R.id.search_cio:
                SelectCioActivity.getIn(this, "cioCard");
                break;
            case R.id.search_tea:
                SelectTeacherActivity.getIn(this, "teacherCard");
                break;
        }
    }

    @Override
    public void initData() {

    }


    /**
     * 执行搜索
     */
    private void goSearch() {
        SearchData();
    }

    private void SearchData() {
        int currentItem = mViewPager.getCurrentItem();
        // Every page is refreshed, not only the current one; the combined page's getData takes no
        // arguments, while the other four are called with (true, 0).
        searchAllFragment.getData();
        mySolvedFragment.getData(true, 0);
        lectureFragment.getData(true, 0);
        searchTopicFragment.getData(true, 0);
        searchAnswerFragment.getData(true, 0);
        // The change listener runs after all fragments have been asked to load, and receives the
        // same trimmed query.
        if (onEditChangeListener != null) {
            onEditChangeListener.EditChangeListener(trim);
        }

    }

    class GoogleMusicAdapter extends FragmentPagerAdapter {
        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {

            // getCount returns 5, so the pager only asks for positions 0 to 4, each mapped to its
            // prebuilt fragment.
            switch (position) {
                case 0:
                    return searchAllFragment;

                case 1:
                    return mySolvedFragment;

                case 2:

                    return lectureFragment;

                case 3:
                    return searchAnswerFragment;

                case 4:
                    return searchTopicFragment;
                // Only a position outside 0 to 4 reaches this branch, and getCount keeps the pager
                // from asking for one.
                default:
                    return new SearchAllFragment();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may hand back a fragment the FragmentManager already holds, for example after
            // the activity is recreated, without calling getItem. Reassigning the fields keeps
            // SearchData talking to those live fragments. Each cast relies on getItem's
            // position-to-type mapping.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    searchAllFragment = (NewSearchAllFragment) fragment;
                    break;
                case 1:
                    mySolvedFragment = (SearchUsersFragment) fragment;
                    break;
                case 2:
                    lectureFragment = (SearchLectureFragment) fragment;
                    break;
                case 3:
                    searchAnswerFragment = (SearchAnswerFragment) fragment;
                    break;
                case 4:
                    searchTopicFragment = (SearchTopicFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo wraps any index onto the list; with five titles, position 6 gives index
            // 1. Upper-casing leaves the Chinese titles unchanged.
            String title = mTitleList.get(position % mTitleList.size()).toUpperCase();
            return title;
        }

        @Override
        public int getCount() {
            return mTitleList.size();
        }

    }

    private void onviewclick() {
        inputSearch.setOnKeyListener(new View.OnKeyListener() {//搜索框按键监听
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the enter key is handled here; returning false for other keys lets the box
                // process normal typing.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    // The key-up half of an enter press is consumed without searching, so one
                    // press starts exactly one search.
                    if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) return true;
                    trim = inputSearch.getText().toString().trim();
                    // Empty input still returns true, so enter never reaches the box as a newline
                    // even when nothing is searched.
                    if (TextUtils.isEmpty(trim)) return true;
                    TDevice.hideSoftKeyboard(inputSearch);
                    goSearch();

                    return true;
                }
                return false;
            }
        });
        //给EditText添加监听器
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //文字改变前
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //文字改变时
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // 文字改变后
                if (editable.length() == 0) {
                    if (onEditEmptyeListener != null) {
                        onEditEmptyeListener.OnEditEmptyListener();
                    }
                }
            }
        });
        // The search button is routed to onClick, which repeats the enter key's checks before
        // searching.
        txtSearch.setOnClickListener(this);
    }
}
