/*
 * Lets the logged-in user pick domain tags from a three-column grid and then opens CioListActivity
 * with the chosen positions. initData wires the button and title bar and posts the user id;
 * mHandler parses the reply into DomainEntity, and convertData turns its tags into beanList with a
 * catch-all entry at index 0 before initAdapter attaches the grid. Taps toggle beans and keep the
 * button enabled only while something is selected; the button then sends the selected positions,
 * while tapping the catch-all clears everything and opens the list without positions.
 */
package com.cynezo.app.ui;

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
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.SelectCioAdapter;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.bean.DomainEntity;
import com.cynezo.app.bean.SelectCioBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectCioActivity extends BaseActivity implements SelectCioAdapter.SelectCioClickListener,
        View.OnClickListener, TitleView.OnChildClickListener {

    @Bind(R.id.title_bar_cio_type)
    TitleView mTitleBar;

    @Bind(R.id.rl_select_cio)
    RecyclerView mRlSelectCio;
    @Bind(R.id.btn_rl_select_cio)
    Button mBtnRlSelectCio;

    /**
     * Backs the adapter; index 0 is the catch-all entry and index k holds tag k-1, so the
     * positions sent onward are offsets into this list.
     */
    private List<SelectCioBean> beanList = new ArrayList<>();
    private SelectCioAdapter adapter;

    private List<DomainEntity.TagsEntity> tagsEntityList;

    private ArrayList<Integer> selectPosList = new ArrayList<>();

    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;

    private Intent mIntent;
    private String editType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_secect_cio;
    }

    @Override
    protected void initData() {
        // Installs listeners on the bound views before the request starts, so the binder must
        // already have filled mBtnRlSelectCio and mTitleBar.
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {
            editType = intent.getStringExtra("editType");
        }

        mBtnRlSelectCio.setOnClickListener(this);
        mTitleBar.setOnChildClickListener(this);

        getDataFromServer();
    }

    TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            // Hides the loading area even on failure, so the data area is shown; on a first
            // failure it stays empty because no adapter has been set yet.
            isShowLoading(false);
            Log.e("selectExpertDomain", "" + throwable.getMessage());
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            // Only status 200 is handled; for any other status the loading area stays visible and
            // nothing is parsed.
            if (i == 200) {
                isShowLoading(false);
                Gson gson = new Gson();
                Type type = new TypeToken<DomainEntity>() {
                }.getType();

                DomainEntity domainEntity = gson.fromJson(s, type);
                tagsEntityList = domainEntity.getTags();
                convertData();

            }

        }
    };

    private void getDataFromServer() {
        isShowLoading(true);
        String urlString = "user/user_login/userinfo";
        JSONObject params = new JSONObject();
        params.put("userid", AppContext.getInstance().getLoginUser().getUserid());
        ApiHttpClient_CIO.post(urlString, params, mHandler);
    }

    private void convertData() {
        // With no tags the method returns before touching beanList or the grid, so the grid keeps
        // whatever adapter it had, or none.
        if (tagsEntityList == null || tagsEntityList.isEmpty()) {
            return;
        }

        // Clearing first lets a repeat response replace the list instead of adding to it.
        beanList.clear();

        for (DomainEntity.TagsEntity tagsEntity : tagsEntityList) {
            SelectCioBean bean = new SelectCioBean();
            bean.setSelectCio(tagsEntity.getTagName());
            bean.setSelect(false);
            beanList.add(bean);
        }

        SelectCioBean bean = new SelectCioBean();
        bean.setSelectCio("全部");
        bean.setSelect(false);
        // The catch-all entry is inserted at index 0 after the tags, shifting each tag up by one:
        // tags [A, B] become [catch-all, A, B].
        beanList.add(0, bean);

        initAdapter();
    }

    private void initAdapter() {
        adapter = new SelectCioAdapter(this, beanList, this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRlSelectCio.setLayoutManager(manager);
        mRlSelectCio.setNestedScrollingEnabled(false);
        mRlSelectCio.setAdapter(adapter);
    }

    @Override
    public void onSelectCioClick(int selectPos) {
        // Position 0 is the catch-all entry: every bean is cleared, the button is disabled, and
        // the list opens with only editType, so no positions are sent.
        if (selectPos == 0) {
            for (SelectCioBean bean : beanList) {
                bean.setSelect(false);
                bean.setSelectPos(-1);
                adapter.notifyDataSetChanged();
            }
            handelListSatate();
            mIntent = new Intent(this, CioListActivity.class);
            mIntent.putExtra("editType", editType);
            startActivity(mIntent);
        } else {
            SelectCioBean bean = beanList.get(selectPos);
            if (bean.isSelect()) {
                bean.setSelect(false);
                bean.setSelectPos(-1);
            } else {
                bean.setSelect(true);
                // The bean records its own list position, which onClick later reads; deselecting
                // resets it to -1. Tapping position 2 twice sets 2, then -1.
                bean.setSelectPos(selectPos);
            }
            adapter.notifyDataSetChanged();
            handelListSatate();
        }


    }

    /**
     * Enables the button only while at least one bean is selected; the collected positions are
     * only counted.
     */
    private void handelListSatate() {
        List<Integer> listSt = new ArrayList<>();
        for (SelectCioBean bean : beanList) {
            if (bean.isSelect()) {
                listSt.add(bean.getSelectPos());
            }
        }

        if (listSt.size() > 0) {
            mBtnRlSelectCio.setEnabled(true);
        } else {
            mBtnRlSelectCio.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Gathers the stored positions of selected beans in list order, skipping repeats; with
        // beans 1 and 3 selected the extra is [1, 3].
        selectPosList.clear();
        for (SelectCioBean bean : beanList) {
            //如果是选中状态
            if (bean.isSelect()) {
                int value = bean.getSelectPos();
                // 判定value值在数组中是否重复
                if (!selectPosList.contains(value))
                    selectPosList.add(value);

            }
        }

        mIntent = new Intent(this, CioListActivity.class);
        // CioListActivity receives these positions under the key expertPos together with the
        // editType this screen was opened with.
        mIntent.putIntegerArrayListExtra("expertPos", selectPosList);
        mIntent.putExtra("editType", editType);
        startActivity(mIntent);
    }


    /**
     * The left and right title bar buttons both leave the screen the same way.
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        onBackPressed();
    }

    @Override
    public void onNameClick() {

    }

    /**
     * Starts this screen with editType, which initData reads back and forwards to CioListActivity.
     */
    public static void getIn(Context mContext, String editType) {
        Intent intent = new Intent(mContext, SelectCioActivity.class);
        intent.putExtra("editType", editType);
        mContext.startActivity(intent);
    }

    private void isShowLoading(boolean showLoading) {
        llRvDataArea.setVisibility(showLoading ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

}
