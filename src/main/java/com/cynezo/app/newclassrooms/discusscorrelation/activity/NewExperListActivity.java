/*
 * Shows a two-column grid of experts for one discussion, filtered by tags the user chose by
 * position, and collects honored guests from it. Loading runs as two chained requests. getInitData
 * posts the discussion id for the tag list, and its success handler stores the tags, reads
 * editType, and maps the 1-based "expertPos" positions to tag ids in posList. It then calls
 * getDataFromServer, whose getExpertListInfo response rebuilds beanList and the adapter. Picked
 * guests are appended to hbean and carried on by the back key and the title bar buttons, with
 * Userid "0" selecting the service-package flow.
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
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.bean.experts.ExpertChildBean;
import com.cynezo.app.bean.experts.ExpertListBean;
import com.cynezo.app.bean.experts.ExpertParentBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.fragments.classroom.ClassRoomVpFragment;
import com.cynezo.app.newclassrooms.discusscorrelation.HonoredGuestActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.adapter.NewListAdapter;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.newclassrooms.newcounselor.ExpertCioTeacher;
import com.cynezo.app.newclassrooms.newcounselor.NewServicePackage;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.ui.AskQuestionActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewExperListActivity extends BaseActivity implements NewListAdapter.OnChildItemDataClickListener, TitleView.OnChildClickListener {

    private List<ExpertListBean> beanList = new ArrayList<ExpertListBean>();
    /**
     * Holds tag ids, not positions. Only getInitData's success handler fills it, mapping each
     * position through the tag list, before it is sent as "tags".
     */
    private ArrayList<Integer> posList = new ArrayList<Integer>();
    private NewListAdapter adapter;
    private List<ExpertBean> expertTagList = new ArrayList<ExpertBean>();
    /**
     * Stays null until the tag request succeeds, so item clicks before then do nothing.
     */
    private String editType;//启动类型判断参数
    private String Userid;
    /**
     * Guests chosen so far. It starts as the "honored" extra, grows through onChildBeanClick, and
     * is passed on when leaving.
     */
    private List<HonoreBean> hbean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading area stays visible until the tag request fails or the expert list request
        // succeeds or fails.
        isShowLoading(true);
        // hbean and Userid come straight from the intent here. editType and expertPos are read
        // only once the tag list has arrived.
        hbean = (ArrayList<HonoreBean>) getIntent().getSerializableExtra("honored");
        Userid = getIntent().getStringExtra("Userid");

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_exper;
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts the tag request. editType, posList and the expert list are set only when it
        // succeeds.
        getInitData();
        titleBar.setOnChildClickListener(this);
        titleBar.tvRight.setTextColor(ContextCompat.getColor(this, R.color.blue));
        titleBar.tvRight.setBackgroundResource(R.drawable.shape_item_change);

    }

    /**
     * 初始化RecyclerView 的适配器
     */

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rlSelectExpert.setLayoutManager(gridLayoutManager);

        // Unlike NewCioListActivity, passes true and the loaded expertTagList to the adapter.
        adapter = new NewListAdapter(this, gridLayoutManager, beanList, this, true, expertTagList, hbean, Userid);
        rlSelectExpert.setAdapter(adapter);
        rlSelectExpert.setHasFixedSize(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 从网络获取当前的数据
     */
    private void getDataFromServer() {
        // posList already holds mapped tag ids at this point. The body matches
        // NewCioListActivity's: tags, discuss_id from the "id" extra, and service "1" when Userid
        // is "0".
        if (!posList.isEmpty() && posList.size() > 0) {
            JSONObject param = new JSONObject();
            int[] tagIds = new int[posList.size()];
            for (int i = 0; i < posList.size(); i++) {
                tagIds[i] = posList.get(i);
            }
            param.put("tags", tagIds);
            param.put("discuss_id", getIntent().getStringExtra("id"));
            if (getIntent().getStringExtra("Userid").equals("0")) {
                param.put("service", "1");
            }
            Log.i("tag_gson", param.toString());
            CyneZoApi.getExpertListInfo(param, jsonHandler);
        } else {
            JSONObject param = new JSONObject();
            param.put("discuss_id", getIntent().getStringExtra("id"));
            if (getIntent().getStringExtra("Userid").equals("0")) {
                param.put("service", "1");
            }
            CyneZoApi.getExpertListInfo(param, jsonHandler);
        }
    }

    /**
     * On success the body is logged and parsed as a JSON array of ExpertParentBean, and each entry
     * is copied into beanList after its old entries are cleared; then a new adapter is built. On
     * failure the loading area is hidden and the message logged, and beanList is left as it was.
     */
    TextHttpResponseHandler jsonHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String res) {
            isShowLoading(false);
            TLog.log("tag", "success = " + res);
            List<ExpertParentBean> expertList = new Gson().fromJson(res, new
                    TypeToken<List<ExpertParentBean>>() {
                    }.getType());
            beanList.clear();
            for (ExpertParentBean expertBean : expertList) {
                beanList.add(ExpertListBean.copy(expertBean));
            }
            /**初始化适配器*/
            initAdapter();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String errMsg, Throwable error) {
            isShowLoading(false);
            TLog.log("tag", "fail = " + errMsg);
        }
    };


    /**
     * With no editType, clicks are ignored. "expertCard" and "cioCard" open the expert detail for
     * a non-empty user id parsed as an int, and "hacre" opens the ask-question screen.
     */
    @Override
    public void onChildItemClick(ExpertChildBean expertBean) { //点击响应
        if (TextUtils.isEmpty(editType)) {
            return;
        }

        String userId = expertBean.getUserid();
        if (editType.equals("expertCard") || editType.equals("cioCard")) {
            if (!TextUtils.isEmpty(userId)) {
                UIHelper.showExpertDetail(this, Integer.parseInt(userId));
            }

        } else if (editType.equals("hacre")) {
            // Passes the editType held by ClassRoomVpFragment, not this activity's field, together
            // with Gs and Zy joined into one string.
            AskQuestionActivity.getIn(this, expertBean.getUserid(), expertBean.getNickname(), expertBean.getGs() + expertBean.getZy(), expertBean.getAvatar(), ClassRoomVpFragment.editType);

        }
    }


    @Override
    public void onNameClick() {

    }

    /**
     * Calls onBackPressed, then in the "0" flow finishes the current ExpertCioTeacher instance and
     * starts a new one with hbean, Userid and isTrue "2".
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
        if (Userid.equals("0")) {
            ExpertCioTeacher.instance.finish();
            Intent intent = new Intent(NewExperListActivity.this, ExpertCioTeacher.class);
            intent.putExtra("honored", (Serializable) hbean);
            intent.putExtra("Userid", Userid);
            intent.putExtra("isTrue", "2");
            startActivity(intent);
        }
    }

    /**
     * Appends without checking for a guest already in the list.
     */
    @Override
    public void onChildBeanClick(HonoreBean HonoreBean) {
        hbean.add(HonoreBean);
    }

    /**
     * In the "0" flow, the NewServicePackage and ExpertCioTeacher instances are finished and
     * NewServicePackage restarts with hbean, Userid and isTrue "2", without the "is" extra
     * NewCioListActivity adds. Otherwise HonoredGuestActivity is finished and restarted with hbean
     * and Userid.
     */
    @Override
    public void onRightClick() { //完成
        onBackPressed();
        if (Userid.equals("0")) {
            NewServicePackage.instance.finish();
            ExpertCioTeacher.instance.finish();
            Intent intent = new Intent(NewExperListActivity.this, NewServicePackage.class);
            intent.putExtra("honored", (Serializable) hbean);
            intent.putExtra("Userid", Userid);
            intent.putExtra("isTrue", "2");
            startActivity(intent);
        } else {
            HonoredGuestActivity.instance.finish();
            Intent intent = new Intent(NewExperListActivity.this, HonoredGuestActivity.class);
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
     * true shows the loading area and hides the data area, and false does the reverse, so one of
     * the two is visible after each call.
     */
    private void isShowLoading(boolean isShowLoading) {
        llRvDataArea.setVisibility(isShowLoading ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);

    }

    /**
     * Loads the tag list for this discussion. On failure editType stays unset, no list request
     * is sent, the error is logged and the loading area is hidden.
     */
    private void getInitData() {
        // On success the tag list replaces expertTagList, and only then are the extras read, so
        // the positions can be resolved against it.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ExpertBean>>() {
                }.getType();
                expertTagList = gson.fromJson(res, type);

                Intent intent = getIntent();
                if (null != intent) {
                    editType = intent.getStringExtra("editType");
                    ArrayList<Integer> ids = intent.getIntegerArrayListExtra("expertPos");//筛选 id
                    if (null != ids && ids.size() > 0) {
                        for (Integer id : ids) {
                            // Positions are 1-based. Example: tags with ids "12", "30", "45" and
                            // expertPos [1, 3] give posList [12, 45], because position p reads
                            // entry p - 1 and its id string is parsed as an int.
                            String tagId = expertTagList.get(id - 1).getId();
                            posList.add(Integer.parseInt(tagId));
                        }
                    }

                    // The expert list is requested only here, so it always follows a successful
                    // tag load and a non-null intent.
                    getDataFromServer();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable error) {
                isShowLoading(false);
                TLog.log("tag", "tag fail = " + res);
            }
        };
        // Only the discussion id from the "id" extra is posted for the tag list.
        JSONObject param = new JSONObject();
        param.put("discuss_id",getIntent().getStringExtra("id"));
        ApiHttpClient_CIO.post("user/expert/get_android_tag", param, handler);

    }

    /**
     * Repeats onLeftClick for the back key. It returns false for every key, so this method reports
     * no key as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            if (Userid.equals("0")) {
                ExpertCioTeacher.instance.finish();
                Intent intent = new Intent(NewExperListActivity.this, ExpertCioTeacher.class);
                intent.putExtra("honored", (Serializable) hbean);
                intent.putExtra("Userid", Userid);
                intent.putExtra("isTrue", "2");
                startActivity(intent);
            }
        }
        return false;
    }

}
