/*
 * Shows a three-column grid of expert domains fetched from the server, headed by a 全部领域 entry, and
 * passes the user's choice to NewExperListActivity. onCreate copies the editType, Userid and
 * honored extras, and initData wires the button and title bar and posts the request. The response
 * handler parses the body with Gson and builds the rows. Tapping a domain toggles it, and after
 * every tap the confirm button is enabled only while some row is selected. Tapping 全部领域 or the
 * button starts NewExperListActivity with the same extras plus the id extra, then leaves this
 * screen.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.activity;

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
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewSelectExperDiscussActivity extends BaseActivity implements
        SelectExpertDomainAdapter.SelectExpertDomainClickListener, View.OnClickListener, TitleView.OnChildClickListener {

    @Bind(R.id.rl_select_expert_domain)RecyclerView rlSelectExpertDomain;
    @Bind(R.id.btn_select_expert_domain)Button btnSelectExpertDomain;
    @Bind(R.id.title_bar_select_expert_domain)TitleView titleBar;
    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;

    /**
     * Rows in display order: index 0 is the 全部领域 entry and index n is domain n-1 of expertTagList.
     * beanList is emptied in onDestroy.
     */
    private List<SelectExpertDomainBean> beanList = new ArrayList<>();
    private SelectExpertDomainAdapter adapter;
    private ArrayList<Integer> selectPosList = new ArrayList<>();
    private String editType,Userid;
    private List<HonoreBean> hbean = new ArrayList<>();
    /**
     * Domains from the last 200 response; null until one arrives.
     */
    private List<ExpertBean> expertTagList;
    private Intent mIntent;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_expert_domain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read straight from getIntent(), and hbean becomes whatever the honored
        // extra holds.
        Intent intent = getIntent();
        editType=intent.getStringExtra("editType");
        Userid=intent.getStringExtra("Userid");
        hbean = (ArrayList<HonoreBean>) intent.getSerializableExtra("honored");

    }

    @Override
    protected void initData() {
        super.initData();
        btnSelectExpertDomain.setOnClickListener(this);
        titleBar.setOnChildClickListener(this);
        getDataFromServer();
    }

    /**
     * Shows the loading area and posts only the id extra, as discuss_id, to
     * user/expert/get_android_tag; the reply goes to mHandler.
     */
    private void getDataFromServer() {
        isShowLoading(true);
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("discuss_id", getIntent().getStringExtra("id"));
        ApiHttpClient_CIO.post("user/expert/get_android_tag", jsonParams, mHandler);
    }


    /**
     * On failure it hides the loading area and logs the status. On a 200 success it hides the
     * loading area, uses a TypeToken so Gson can build a List of ExpertBean from the JSON array,
     * and turns that list into rows.
     */
    TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            isShowLoading(false);
            Log.e("selectExpertDomain", "onFailure " + statusCode, throwable);
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            if (i == 200) {
                isShowLoading(false);
                Gson gson = new Gson();
                Type type = new TypeToken<List<ExpertBean>>() {
                }.getType();
                List<ExpertBean> userList = gson.fromJson(s, type);
                expertTagList=userList;
                convertData();
            }
        }
    };

    /**
     * Builds parallel label and image arrays one longer than the domain list, with slot 0 holding
     * the 全部领域 entry and its fixed icon. Each slot then becomes an unselected row appended to
     * beanList. For 3 domains both arrays get 4 slots, and domain i goes to slot i+1. Nothing
     * happens when the response held no domains.
     */
    private void convertData() {
        if (expertTagList != null && !expertTagList.isEmpty()) {
            String[] selectExpertTxt;
            String[] selectExpertImg;
            int size=expertTagList.size();
            selectExpertTxt=new String[size+1];
            selectExpertImg=new String[size+1];
            selectExpertTxt[0]="全部领域";
            selectExpertImg[0]="http://www.newsportal.example/statics/images/android_tubiao/icon_all.png";
            for (int i = 0; i < size; i++) {
                ExpertBean bean = expertTagList.get(i);
                selectExpertTxt[i + 1]=bean.getTagName();
                selectExpertImg[i + 1]=bean.getAndroid_thumb();
            }

            for (int i = 0; i < selectExpertTxt.length; i++) {
                SelectExpertDomainBean newBean = new SelectExpertDomainBean();
                newBean.setSelectExpertImg(selectExpertImg[i]);
                newBean.setSelectExpertTxtId(selectExpertTxt[i]);
                newBean.setSelect(false);
                beanList.add(newBean);
            }
            initAdapter();
        }
    }

    /**
     * Creates a new adapter over beanList, with this activity as the click listener, in a
     * three-column grid, and turns off the list's nested scrolling.
     */
    private void initAdapter() {
        adapter = new SelectExpertDomainAdapter(this, beanList, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rlSelectExpertDomain.setLayoutManager(layoutManager);
        rlSelectExpertDomain.setNestedScrollingEnabled(false);
        rlSelectExpertDomain.setAdapter(adapter);
    }

    /**
     * Position 0 unselects any selected rows and opens NewExperListActivity without an expertPos
     * extra. Any other position toggles that row, storing its position or -1. The button state is
     * recomputed after either branch.
     */
    @Override
    public void onSelectExpertDomainClick(int position) {
        if (position == 0) {
            for (SelectExpertDomainBean b : beanList) {
                if (b.isSelect()) {
                    b.setSelect(false);
                    b.setSelectPos(-1);
                    adapter.notifyDataSetChanged();
                }
            }
            mIntent = new Intent(this, NewExperListActivity.class);
            mIntent.putExtra("editType",editType);
            mIntent.putExtra("Userid",Userid);
            mIntent.putExtra("honored",(Serializable) hbean);
            mIntent.putExtra("id",getIntent().getStringExtra("id"));
            startActivity(mIntent);
            onBackPressed();
        } else {
            SelectExpertDomainBean data = beanList.get(position);
            if (data.isSelect()) {
                data.setSelect(false);
                data.setSelectPos(-1);
            } else {
                Log.i("selectPosList",""+data.getSelectExpertTxt());
                Log.i("selectPosList",""+position);
                data.setSelect(true);
                data.setSelectPos(position);
            }
            adapter.notifyDataSetChanged();
        }
        handelListSatate();
    }

    /**
     * Collects the positions of the selected rows; the confirm button is enabled for one or more
     * and disabled for none.
     */
    private void handelListSatate() {
        List<Integer> temp = new ArrayList<Integer>();
        for (SelectExpertDomainBean b : beanList) {
            if (b.isSelect()) {
                temp.add(b.getSelectPos());
            }
        }
        if (temp.size() > 0) {
            btnSelectExpertDomain.setEnabled(true);
        } else {
            btnSelectExpertDomain.setEnabled(false);
        }
    }

    /**
     * Sends the positions of the selected rows, without duplicates and in beanList order, as
     * expertPos. These positions index beanList, so selecting only the first domain sends [1], not
     * [0].
     */
    @Override
    public void onClick(View v) {
        selectPosList.clear();
        for (SelectExpertDomainBean b : beanList) {
            if (b.isSelect()) {
                int pos = b.getSelectPos();
                if (!selectPosList.contains(pos)) {
                    Log.i("selectPosList",""+pos);
                    selectPosList.add(pos);
                }
            }
        }
        Log.i("selectPosList",""+selectPosList.size());
        mIntent = new Intent(this, NewExperListActivity.class);
        mIntent.putIntegerArrayListExtra("expertPos", selectPosList);
        mIntent.putExtra("editType",editType);
        mIntent.putExtra("Userid",Userid);
        mIntent.putExtra("honored",(Serializable) hbean);
        mIntent.putExtra("id",getIntent().getStringExtra("id"));
        startActivity(mIntent);
        onBackPressed();
    }

    /**
     * Only the left title button leaves the screen; the right and name buttons do nothing.
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onNameClick() {

    }

    /**
     * Starts this activity with the editType, honored and Userid extras. honored is cast to
     * Serializable, so the List passed in must implement it or the cast throws.
     */
    public static void getIn(Context context, String editType, List<HonoreBean> honored, String Userid ){
        Intent intent = new Intent(context,NewSelectExperDiscussActivity.class);
        intent.putExtra("editType",editType);
        intent.putExtra("honored",(Serializable) honored);
        intent.putExtra("Userid",Userid);
        context.startActivity(intent);
    }

    /**
     * Shows exactly one of the data area and the loading area.
     */
    private void isShowLoading(boolean isShow) {
        llRvDataArea.setVisibility(isShow ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Empties beanList once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        beanList.clear();
    }
}
