/*
 * Builds a two-pane picker of lecturer tags. onCreate wires the back and search controls and
 * starts getData, whose response is parsed into three groups of tags, each headed by an added
 * entry with an empty tag id. The group names fill the left RecyclerView through SortAdapter, and
 * the full group list goes to a SortDetailFragment as its arguments. Clicks on the left list and
 * check callbacks from the fragment both end in setChecked, which highlights the left item, tells
 * the fragment where to scroll and centres the left item. rvSort and its layout manager come from
 * initView in onResume, and the response handler uses them.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.adapter.classroom.bean.CategoryTwoArrayBean;
import com.cynezo.app.improve.adapter.classroom.bean.OptionLectureBean;
import com.cynezo.app.improve.adapter.classroom.util.CheckListener;
import com.cynezo.app.improve.adapter.classroom.util.ItemHeaderDecoration;
import com.cynezo.app.improve.adapter.classroom.util.RvListener;
import com.cynezo.app.improve.adapter.classroom.util.SortAdapter;
import com.cynezo.app.improve.adapter.classroom.util.SortBean;
import com.cynezo.app.improve.adapter.classroom.util.SortDetailFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择讲师
 */

public class NewOptionLectureActivitys extends AppCompatActivity implements CheckListener {

    private Context mContext;
    private SortAdapter mSortAdapter;
    private SortDetailFragment mSortDetailFragment;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView rvSort;
    OptionLectureBean bean;
    /**
     * Groups in display order (expert, CIO, teacher); a group's index here equals its left-list
     * position, and setChecked sums over it.
     */
    ArrayList<SortBean.CategoryOneArrayBean> categoryOneArray=new ArrayList<>();
    ImageView back;
    LinearLayout search;
    /**
     * Set by a left-list click so that the next unchecked callback from the fragment keeps the
     * clicked item highlighted instead of moving the highlight.
     */
    private boolean isMoved;
    /**
     * Left-list position of the last click; setChecked records it as the current header tag.
     */
    private int targetPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_s);
        mContext = this;
        back = (ImageView) findViewById(R.id.shop_back);
        search = (LinearLayout) findViewById(R.id.ll_search_shop);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens SeekActivity on top of this screen without finishing it.
                Intent intent=new Intent(NewOptionLectureActivitys.this,SeekActivity.class);
                startActivity(intent);
            }
        });
        // Runs once per creation, whereas onResume repeats the view setup each time the screen
        // returns.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView looks up rvSort and gives it a new LinearLayoutManager on every resume;
        // setChecked and moveToCenter read that manager.
        initView();
        initData();
    }

    private void getData(){
        CyneZoApi.OptionList(new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure only hands the body to ErrorBeanUtil; no groups are added.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    // The TypeToken lets Gson deserialise the whole body into one
                    // OptionLectureBean.
                    Type type = new TypeToken<OptionLectureBean>() {
                    }.getType();
                    bean = AppContext.createGson().fromJson(s, type);
                    if (bean!=null){
                        ArrayList<CategoryTwoArrayBean> list=new ArrayList<>();
                        List<CategoryTwoArrayBean> expert_tag = bean.getExpert_tag();
                        CategoryTwoArrayBean bean1=new CategoryTwoArrayBean();
                        bean1.setTag_name("全部");
                        bean1.setTag_id("");
                        bean1.setType("expertCard");
                        // The added entry goes in front, shifting the server's expert tags down by
                        // one; its type string matches the one OptionlecturerActivity passes for
                        // experts.
                        expert_tag.add(0,bean1);
                        SortBean.CategoryOneArrayBean categoryOneArrayBean =new SortBean.CategoryOneArrayBean();
                        categoryOneArrayBean.setCategoryTwoArray(expert_tag);
                        categoryOneArrayBean.setName("专家领域");
                        categoryOneArray.add(categoryOneArrayBean);

                        // The CIO and teacher groups repeat the same steps with their own type
                        // strings and names.
                        List<CategoryTwoArrayBean> cio_tag = bean.getCio_tag();
                        CategoryTwoArrayBean bean2=new CategoryTwoArrayBean();
                        bean2.setTag_name("全部");
                        bean2.setTag_id("");
                        bean2.setType("cioCard");
                        cio_tag.add(0,bean2);
                        SortBean.CategoryOneArrayBean categoryOneArrayBean2 =new SortBean.CategoryOneArrayBean();
                        categoryOneArrayBean2.setCategoryTwoArray(cio_tag);
                        categoryOneArrayBean2.setName("CIO领域");
                        categoryOneArray.add(categoryOneArrayBean2);

                        List<CategoryTwoArrayBean> teacher_tag = bean.getTeacher_tag();
                        CategoryTwoArrayBean bean3=new CategoryTwoArrayBean();
                        bean3.setTag_name("全部");
                        bean3.setTag_id("");
                        bean3.setType("teacherCard");
                        teacher_tag.add(0,bean3);
                        SortBean.CategoryOneArrayBean categoryOneArrayBean3 =new SortBean.CategoryOneArrayBean();
                        categoryOneArrayBean3.setCategoryTwoArray(teacher_tag);
                        categoryOneArrayBean3.setName("教师专业");
                        categoryOneArray.add(categoryOneArrayBean3);

                        // Titles follow categoryOneArray order, so left position j maps to group
                        // j.
                        List<String> titles = new ArrayList<>();
                        for (int j = 0; j < categoryOneArray.size(); j++) {
                            titles.add(categoryOneArray.get(j).getName());
                        }
                        mSortAdapter = new SortAdapter(mContext, titles, new RvListener() {
                            @Override
                            public void onItemClick(int position, int p) {
                                // Clicks before the fragment exists are ignored, since setChecked
                                // calls into it.
                                if (mSortDetailFragment != null) {
                                    isMoved = true;
                                    targetPosition = p;
                                    setChecked(p, true);
                                }
                            }
                        });
                        rvSort.setAdapter(mSortAdapter);
                        // The fragment is created only after the groups are filled, because its
                        // arguments carry categoryOneArray.
                        createFragment();
                    }
                }catch (Exception e){
                    ToastUtils.showToast(NewOptionLectureActivitys.this,"没有更多了");
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }

            }
        });
    }
    /**
     * Reads a whole asset into one string, sizing the buffer from available() and decoding with
     * the platform default charset; on IOException it logs and returns the empty string.
     */
    private String getAssetsData(String fileName) {
        String result = "";
        try {
            InputStream is = getAssets().open(fileName);
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            result = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("fuck", e.getMessage());
        }
        return result;
    }



    public void createFragment() {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mSortDetailFragment = new SortDetailFragment();
        Bundle bundle = new Bundle();
        // Passes the groups under the key "right" for the fragment to read.
        bundle.putParcelableArrayList("right", categoryOneArray);
        mSortDetailFragment.setArguments(bundle);
        // The fragment reports changes back through check on this activity.
        mSortDetailFragment.setListener(this);
        mFragmentTransaction.replace(R.id.lin_fragment, mSortDetailFragment);
        // commitAllowingStateLoss lets the commit go through even when the response lands after
        // the activity has saved its state.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void check(int position, boolean isChecked) {
        setChecked(position, isChecked);
    }

    /**
     * With isChecked true it highlights the item and scrolls the fragment to its group; with false
     * it only syncs the left highlight and header tag. In both cases the left item is then
     * centred.
     */
    private void setChecked(int position, boolean isChecked) {
        Log.d("p-------->", String.valueOf(position));
        if (isChecked) {
            mSortAdapter.setCheckedPosition(position);
            int pisi = 0;
            // Turns the group position into a flat index for the fragment: the sizes of all
            // earlier groups plus position. With group sizes 5, 3 and 4, position 2 gives 5 + 3 +
            // 2 = 10.
            for (int i = 0; i < position; i++) {
                pisi += categoryOneArray.get(i).getCategoryTwoArray().size();
            }
            mSortDetailFragment.setData(pisi + position);
            //滑动内容到当前点
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));//记录recycleview停止的位置
        } else {
            // After a click-driven scroll, the first unchecked callback only clears isMoved,
            // leaving the clicked item highlighted.
            if (isMoved) {
                isMoved = false;
            } else {
                mSortAdapter.setCheckedPosition(position);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
        }
        moveToCenter(position);
    }

    private void initView() {
        rvSort = (RecyclerView) findViewById(R.id.rv_sort);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvSort.setLayoutManager(mLinearLayoutManager);

    }

    private void initData() {
    }
    //左边RecycleView将点击项目移动到中间
    private void moveToCenter(int position) {
        // Converts the adapter position into an index among the visible rows; with position 5 and
        // first visible 2 it asks for child 3. A row that is off screen gives null, and nothing
        // scrolls.
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            // Scrolls by the row's top minus half the list height, so a row whose top is at 600 in
            // an 800-high list scrolls by 200 and its top lands at the middle.
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            rvSort.smoothScrollBy(0, y);
        }
    }
}
