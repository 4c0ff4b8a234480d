/*
 * Shows a two-column grid of experts for one discussion and lets the user pick honored guests from
 * it. Setup reads the filter tag ids, click mode, user id and already chosen guests from the
 * launching intent, then posts them to getCioListInfo. On success it rebuilds beanList and a new
 * NewListAdapter, and the data and loading areas swap while the request runs. Guests the adapter
 * reports are appended to hbean, which the back key and both title bar buttons carry to the next
 * screen.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.bean.experts.ExpertChildBean;
import com.cynezo.app.bean.experts.ExpertListBean;
import com.cynezo.app.bean.experts.ExpertParentBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.HonoredGuestActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.adapter.NewListAdapter;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.newclassrooms.newcounselor.ExpertCioTeacher;
import com.cynezo.app.newclassrooms.newcounselor.NewServicePackage;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.ui.AskQuestionActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新列表页
 */
public class NewCioListActivity extends BaseActivity implements NewListAdapter.OnChildItemDataClickListener, TitleView.OnChildClickListener {
    private NewListAdapter adapter;
    private List<ExpertListBean> beanList = new ArrayList<ExpertListBean>();
    private List<ExpertBean> expertTagList = new ArrayList<ExpertBean>();
    /**
     * Tag ids from the "expertPos" extra, sent unchanged in the "tags" array. When it is null or
     * empty, the request has no tag filter.
     */
    private ArrayList<Integer> posList;
    /**
     * Click mode from the "editType" extra. onChildItemClick acts only for "expertCard", "cioCard"
     * and "hacre".
     */
    private String editType;
    /**
     * From the "Userid" extra. The value "0" adds service "1" to the request and routes leaving to
     * the service-package screens.
     */
    private String Userid;
    public static final int HONORED_GUEST = 4;
    /**
     * Guests chosen so far. initData replaces it with the "honored" extra, onChildBeanClick
     * appends to it, and it is passed on as a Serializable extra when leaving.
     */
    List<HonoreBean> hbean = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_cio;
    }
    /**
     * Wires the title bar clicks to this activity and reads the extras into the fields before
     * starting the request, because getDataFromServer reads posList.
     */
    @Override
    protected void initData() {
        super.initData();
        titleBar.setOnChildClickListener(this);

        titleBar.tvRight.setTextColor(ContextCompat.getColor(this, R.color.blue));
        titleBar.tvRight.setBackgroundResource(R.drawable.shape_item_change);

        Intent intent = getIntent();
        if (null != intent){
            posList = intent.getIntegerArrayListExtra("expertPos");//筛选 id
            editType = intent.getStringExtra("editType");
            Userid = intent.getStringExtra("Userid");
            hbean = (ArrayList<HonoreBean>)intent.getSerializableExtra("honored");
        }
        getDataFromServer();
    }

    /**
     * 初始化RecyclerView 的适配器
     */
    private void initAdapter(){
        // A fresh adapter is built on every successful load. It receives beanList, expertTagList,
        // hbean and Userid, with false as the fifth argument where NewExperListActivity passes
        // true.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rlSelectExpert.setLayoutManager(gridLayoutManager);
        adapter = new NewListAdapter(this, gridLayoutManager,beanList, this,false,expertTagList,hbean,Userid);
        rlSelectExpert.setAdapter(adapter);
        rlSelectExpert.setHasFixedSize(true);
    }

    /**
     *  从网络获取当前的数据
     */
    private void  getDataFromServer(){
        // Example: posList [3, 7] with Userid "0" posts tags [3, 7], discuss_id from the "id"
        // extra, and service "1". Without posList, the same body is sent without "tags".
        isShowLoading(true);
        if (null != posList && posList.size() > 0){
            JSONObject param = new JSONObject();
            int[] tagIds = new int[posList.size()];
            for (int i = 0; i < posList.size(); i++) {
                tagIds[i] = posList.get(i);
            }
            param.put("tags", tagIds);
            param.put("discuss_id",getIntent().getStringExtra("id"));
            if (getIntent().getStringExtra("Userid").equals("0")){
                param.put("service","1");
            }
            Log.i("tag_gson",param.toString());
            CyneZoApi.getCioListInfo(param, jsonHandler);
        }else {
            JSONObject param = new JSONObject();
            if (getIntent().getStringExtra("Userid").equals("0")){
                param.put("service","1");
            }
            param.put("discuss_id",getIntent().getStringExtra("id"));
            CyneZoApi.getCioListInfo( param,jsonHandler);
        }
    }
    /**
     * Shared by both request branches. On success the body is parsed as a JSON array of
     * ExpertParentBean, and each entry is copied into an ExpertListBean, replacing beanList's old
     * entries before the grid is rebuilt. On failure only the loading area is hidden and the
     * message is printed, so beanList keeps its previous entries.
     */
    TextHttpResponseHandler jsonHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String res) {
            isShowLoading(false);
            List<ExpertParentBean> expertList = new Gson().fromJson(res, new
                    TypeToken<List<ExpertParentBean>>(){}.getType());
            beanList.clear();
            for (ExpertParentBean expertBean : expertList) {
                beanList.add(ExpertListBean.copy(expertBean));
            }
            int size = beanList.size();
            System.out.println("expert_size--->" + size);
            /**初始化适配器*/
            initAdapter();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String errMsg, Throwable error) {
            isShowLoading(false);
            System.out.println("expert_size--->"+error.getMessage());
        }
    };


    /**
     * With no editType, clicks do nothing. For "expertCard" or "cioCard", the child's user id is
     * parsed as an int to open the expert detail, skipped when empty. For "hacre", the
     * ask-question screen opens with the nickname, Gs and Zy joined into one string, and the
     * avatar.
     */
    @Override
    public void onChildItemClick(ExpertChildBean expertBean) { //点击响应
        if (TextUtils.isEmpty(editType)){
            return;
        }
        String userId = expertBean.getUserid();
        if (editType.equals("expertCard") || editType.equals("cioCard")) {
            if (!TextUtils.isEmpty(userId)) {
                UIHelper.showExpertDetail(this, Integer.parseInt(userId));
            }
        }  else if(editType.equals("hacre")){
            AskQuestionActivity.getIn(this,expertBean.getUserid(),expertBean.getNickname(),expertBean.getGs()+expertBean.getZy(),expertBean.getAvatar(), "cioType");
        }
    }


    @Override
    public void onNameClick() {

    }

    /**
     * Calls onBackPressed first. In the "0" flow it then finishes the current ExpertCioTeacher
     * instance and starts a new one with hbean, Userid and isTrue "2".
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
        if (Userid.equals("0")) {
            ExpertCioTeacher.instance.finish();
            Intent intent = new Intent(NewCioListActivity.this, ExpertCioTeacher.class);
            intent.putExtra("honored", (Serializable) hbean);
            intent.putExtra("Userid", Userid);
            intent.putExtra("isTrue", "2");
            startActivity(intent);
        }
    }

    /**
     * Appends without checking whether this guest is already in the list.
     */
    @Override
    public void onChildBeanClick(HonoreBean HonoreBean) {
        hbean.add(HonoreBean);
    }

    /**
     * In the "0" flow, both NewServicePackage and ExpertCioTeacher instances are finished. A new
     * NewServicePackage then starts with hbean, Userid sent both as "Userid" and as "is", and
     * isTrue "2". Otherwise the HonoredGuestActivity instance is finished and restarted with hbean
     * and Userid.
     */
    @Override
    public void onRightClick() { //完成
        onBackPressed();
        if (Userid.equals("0")) {
            NewServicePackage.instance.finish();
            ExpertCioTeacher.instance.finish();
            Intent intent = new Intent(NewCioListActivity.this, NewServicePackage.class);
            intent.putExtra("honored", (Serializable) hbean);
            intent.putExtra("Userid", Userid);
            intent.putExtra("is", Userid);
            intent.putExtra("isTrue", "2");
            startActivity(intent);
        } else {
            HonoredGuestActivity.instance.finish();
            Intent intent = new Intent(NewCioListActivity.this, HonoredGuestActivity.class);
            intent.putExtra("honored", (Serializable) hbean);
            intent.putExtra("Userid", Userid);
            startActivity(intent);
        }
    }




    @Bind(R.id.title_bar_select_expert_domain_list)
    TitleView titleBar;
    @Bind(R.id.rl_select_expert_domain_list)
    RecyclerView rlSelectExpert;
    /** 页面中两个显示框  数据显示区域 和加载进度显示区域  显示一个隐藏一个 */
    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;

    /**
     * true shows the loading area and hides the data area, and false does the reverse, so after
     * each call exactly one of them is visible.
     */
    private void isShowLoading(boolean isShowLoading) {
        llRvDataArea.setVisibility(isShowLoading ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);

    }

    /**
     * Repeats onLeftClick's steps for the back key. It returns false for every key, back included,
     * so this method reports no key as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            if (Userid.equals("0")) {
                ExpertCioTeacher.instance.finish();
                Intent intent = new Intent(NewCioListActivity.this, ExpertCioTeacher.class);
                intent.putExtra("honored", (Serializable) hbean);
                intent.putExtra("Userid", Userid);
                intent.putExtra("isTrue", "2");
                startActivity(intent);
            }
        }
        return false;
    }

}
