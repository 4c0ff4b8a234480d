/*
 * Loads the expert domain tags of one discussion, shows them in a three-column grid behind an "all
 * domains" entry, and opens ExpertListDiscussActivity with either no filter or the chosen grid
 * positions. getDataFromServer posts the discussion id, mHandler parses the reply into
 * expertTagList, convertData turns it into beanList, and initAdapter attaches the grid. Taps on
 * grid items come back through onSelectExpertDomainClick, which updates the beans' selection state
 * and the confirm button, and onClick reads that state when the button is pressed. beanList is
 * cleared when the activity is destroyed.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.adapter.SelectExpertDomainAdapter;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.bean.SelectExpertDomainBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectExpertDiscussActivity extends BaseActivity implements SelectExpertDomainAdapter
        .SelectExpertDomainClickListener, View.OnClickListener,TitleView.OnChildClickListener {


    @Bind(R.id.title_bar_select_expert_domain)
    TitleView titleBar;
    @Bind(R.id.rl_select_expert_domain)
    RecyclerView rlSelectExpertDomain;
    @Bind(R.id.btn_select_expert_domain)
    Button btnSelectExpertDomain;
    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;


    private List<SelectExpertDomainBean> beanList = new ArrayList<>();
    private List<ExpertBean> expertTagList;
    private SelectExpertDomainAdapter adapter;
    private Intent mIntent;
    /**
     * Copied from the launching intent in onCreate; the request and the later launches read "id"
     * from the intent again.
     */
    private String editType,id;
    private ArrayList<Integer> selectPosList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        editType = intent.getStringExtra("editType");
        id = intent.getStringExtra("id");

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_expert_domain;
    }

    @Override
    protected void initData() {
        super.initData();
        btnSelectExpertDomain.setOnClickListener(this);
        titleBar.setOnChildClickListener(this);
        getDataFromServer();
    }

    /**
     * Only discuss_id is sent. The loading area is hidden again in onFailure or on a 200 reply;
     * any other success code leaves it showing.
     */
    private void getDataFromServer() {
        isShowLoading(true);
        JSONObject params = new JSONObject();
        params.put("discuss_id", getIntent().getStringExtra("id"));
        ApiHttpClient_CIO.post("user/expert/get_android_tag",params,mHandler);
    }

    TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            isShowLoading(false);
            Log.e("selectExpertDomain", "" + throwable.getMessage());
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            if(statusCode==200){
                isShowLoading(false);
                Gson gson = new Gson();
                // The TypeToken keeps the List<ExpertBean> element type through erasure so Gson
                // returns ExpertBean objects.
                Type listType = new TypeToken<List<ExpertBean>>() {
                }.getType();
                expertTagList = gson.fromJson(responseString, listType);
                convertData();
            }
        }
    };

    /**
     * A null or empty expertTagList adds nothing and leaves the grid unset. Otherwise titles and
     * images get one slot more than the tag count, with slot 0 holding the all-domains label and
     * its icon.
     */
    private void convertData() {
        if (expertTagList != null && !expertTagList.isEmpty()) {
            String[] titles = new String[expertTagList.size() + 1];
            String[] images = new String[expertTagList.size() + 1];
            titles[0] = "全部领域";
            images[0] = "http://www.media-site.example/statics/images/android_tubiao/icon_all.png";
            int count = 0;
            // titles[++count] increments first, so tag i lands in slot i + 1 and images[count]
            // reuses that slot; with two tags, tags 0 and 1 fill slots 1 and 2 and the loop stops
            // at count 2.
            while (count < expertTagList.size()) {
                ExpertBean bean = expertTagList.get(count);
                titles[++count] = bean.getTagName();
                images[count] = bean.getAndroid_thumb();

            }
            // Each slot becomes an unselected SelectExpertDomainBean appended to beanList, keeping
            // grid position equal to slot index.
            for (int i = 0; i < titles.length; i++) {
                SelectExpertDomainBean bean = new SelectExpertDomainBean();
                bean.setSelectExpertImg(images[i]);
                bean.setSelectExpertTxtId(titles[i]);
                bean.setSelect(false);
                beanList.add(bean);
            }
            initAdapter();
        }
    }

    private void initAdapter() {
        adapter = new SelectExpertDomainAdapter(this, beanList, this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rlSelectExpertDomain.setLayoutManager(manager);
        rlSelectExpertDomain.setNestedScrollingEnabled(false);
        rlSelectExpertDomain.setAdapter(adapter);
    }

    /**
     * Position 0 deselects every selected bean and opens the list screen without expertPos. Other
     * positions toggle the bean, storing the position as selectPos, or -1 on deselect.
     * handelListSatate runs at the end for both paths.
     */
    @Override
    public void onSelectExpertDomainClick(int position) {
        if (position == 0) {
            for (SelectExpertDomainBean bean : beanList) {
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    bean.setSelectPos(-1);
                    adapter.notifyDataSetChanged();
                }
            }
            handelListSatate();
            mIntent = new Intent(this, ExpertListDiscussActivity.class);
            mIntent.putExtra("editType", editType);
            mIntent.putExtra("id", getIntent().getStringExtra("id"));
            startActivity(mIntent);
        } else {
            SelectExpertDomainBean bean = beanList.get(position);
            if (bean.isSelect()) {
                bean.setSelect(false);
                bean.setSelectPos(-1);
            } else {
                Log.i("selectPosList", "" + bean.getSelectExpertTxt());
                Log.i("selectPosList", "" + position);
                bean.setSelect(true);
                bean.setSelectPos(position);
            }
            adapter.notifyDataSetChanged();
        }

        handelListSatate();
    }

    /**
     * Enables the confirm button only while at least one bean is selected.
     */
    private void handelListSatate() {
        List<Integer> state = new ArrayList<>();
        for (SelectExpertDomainBean bean : beanList) {
            if (bean.isSelect())
                state.add(bean.getSelectPos());
        }
        if (state.size() > 0) {
            btnSelectExpertDomain.setEnabled(true);
        } else {
            btnSelectExpertDomain.setEnabled(false);
        }
    }

    /**
     * Passes the distinct selectPos values of selected beans, in grid order, as expertPos;
     * selecting slots 3 and 1 gives [1, 3]. Position 0 is never included because a tap on it only
     * clears.
     */
    @Override
    public void onClick(View v) {
        selectPosList.clear();
        for (SelectExpertDomainBean bean : beanList) {
            if (bean.isSelect()) {
                int pos = bean.getSelectPos();
                if (!selectPosList.contains(pos)) {
                    Log.i("selectPosList", "" + pos);
                    selectPosList.add(pos);
                }
            }
        }
        Log.i("selectPosList", "" + selectPosList.size());
        mIntent = new Intent(this, ExpertListDiscussActivity.class);
        mIntent.putIntegerArrayListExtra("expertPos", selectPosList);
        mIntent.putExtra("editType", editType);
        mIntent.putExtra("id", getIntent().getStringExtra("id"));
        startActivity(mIntent);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * The right title-bar button and a tap on the name do nothing here.
     */
    @Override
    public void onRightClick() {

    }

    @Override
    public void onNameClick() {

    }

    /**
     * Starts this screen with the editType and discussion id that the later launches forward.
     */
    public static void getIn(Context context, String editType,String id) {
        Intent intent = new Intent(context, SelectExpertDiscussActivity.class);
        intent.putExtra("editType", editType);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * Shows exactly one of the data and loading areas.
     */
    private void isShowLoading(boolean isShowLoading) {
        llRvDataArea.setVisibility(isShowLoading ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        beanList.clear();
    }
}
