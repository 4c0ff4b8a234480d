/*
 * Fetches a list of experts for a discussion and shows them in a two-column grid, letting the user
 * open an expert or collect guests into hbean. initData reads expertPos, editType, Userid and
 * honored from the intent, then calls getDataFromServer. That request sends the picked positions
 * as tags when there are any, the discussion id, and a service flag when Userid is "0".
 * jsonHandler converts the reply into beanList and builds the adapter, which gets hbean and
 * reports picks back through onChildBeanClick. Leaving by the title bar or the back key restarts
 * an earlier screen with the collected hbean, chosen by Userid.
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

public class NewTeaListActivity extends BaseActivity
        implements NewListAdapter.OnChildItemDataClickListener, TitleView.OnChildClickListener {

    @Bind(R.id.title_bar_select_expert_domain_list)
    TitleView titleBar;
    @Bind(R.id.rl_select_expert_domain_list)
    RecyclerView rlSelectExpert;
    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;

    /**
     * Grid positions sent by NewSelectTeaDiscussActivity. This is null when the list was opened
     * through its fixed first entry.
     */
    private ArrayList<Integer> posList;

    private List<ExpertListBean> beanList = new ArrayList<>();

    private NewListAdapter adapter;
    private String editType;
    private String Userid;
    /**
     * Replaced by the honored extra in initData. The same list is handed to the adapter, extended
     * by onChildBeanClick and passed to the next screen.
     */
    List<HonoreBean> hbean = new ArrayList<HonoreBean>();
    /**
     * Passed to the adapter but never filled in this class, so the adapter always receives an
     * empty list from here.
     */
    private List<ExpertBean> expertTagList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_tea;
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setOnChildClickListener(this);
        titleBar.tvRight.setTextColor(ContextCompat.getColor(this, R.color.blue));
        titleBar.tvRight.setBackgroundResource(R.drawable.shape_item_change);

        Intent intent = getIntent();
        if (intent != null) {
            posList = intent.getIntegerArrayListExtra("expertPos");
            editType = intent.getStringExtra("editType");
            Userid = intent.getStringExtra("Userid");
            hbean = (ArrayList<HonoreBean>) intent.getSerializableExtra("honored");
        }

        getDataFromServer();
    }

    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rlSelectExpert.setLayoutManager(layoutManager);
        // The adapter is given the same hbean list that onChildBeanClick appends to.
        adapter = new NewListAdapter(this, layoutManager, beanList, this, false, expertTagList, hbean, Userid);
        rlSelectExpert.setAdapter(adapter);
        rlSelectExpert.setHasFixedSize(true);
    }

    private void getDataFromServer() {
        isShowLoading(true);

        // 将用户所选的标签id传到服务器请求专家列表
        if (posList != null && posList.size() > 0) {
            JSONObject object = new JSONObject();
            // The positions are unboxed into an int[] so that tags goes out as a plain number
            // array. For positions [1, 3] the body holds tags [1,3] plus discuss_id.
            int[] ints = new int[posList.size()];
            for (int i = 0; i < posList.size(); i++) {
                ints[i] = posList.get(i);
            }
            object.put("tags", ints);
            object.put("discuss_id",getIntent().getStringExtra("id"));
            Log.i("tag_gson",object.toString());
            // The "service" flag is added only when the Userid extra equals "0". The same check is
            // repeated in the branch without tags.
            if (getIntent().getStringExtra("Userid").equals("0")){
                object.put("service","1");
            }

            // Both branches use jsonHandler, so the reply is handled the same way with or without
            // tags.
            CyneZoApi.getTeacherListInfo(object, jsonHandler);
        } else {

            JSONObject object = new JSONObject();
            if (getIntent().getStringExtra("Userid").equals("0")){
                object.put("service","1");
            }
            object.put("discuss_id",getIntent().getStringExtra("id"));

            CyneZoApi.getTeacherListInfo(object, jsonHandler);

        }
    }

    @Override
    public void onChildItemClick(ExpertChildBean childData) {

        // editType不空，做跳转操作，否则不可点击
        if (!TextUtils.isEmpty(editType)) {
            String uid = childData.getUserid();
            // cio卡片
            if (editType.equals("expertCard") || editType.equals("cioCard")) {
                if (!TextUtils.isEmpty(uid)) {
                    // uid must be a decimal integer string, because Integer.parseInt throws a
                    // NumberFormatException otherwise.
                    UIHelper.showExpertDetail(this, Integer.parseInt(uid));
                }
            } else if (editType.equals("hacre")) {

                // The fourth argument joins getGs() and getZy() with no separator between them.
                AskQuestionActivity.getIn(this, childData.getUserid(), childData.getNickname(),
                        childData.getGs() + childData.getZy(), childData.getAvatar(), "cioType");
            }
        }
    }

    TextHttpResponseHandler jsonHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            isShowLoading(false);
            System.out.println("expert_size--->" + throwable.getMessage());
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            // The loading area is hidden before parsing, so it is hidden even if the body holds no
            // experts.
            isShowLoading(false);
            Gson gson = new Gson();
            List<ExpertParentBean> list =
                    gson.fromJson(s, new TypeToken<List<ExpertParentBean>>() {
                    }.getType());

            // beanList is cleared first so that a later reply replaces the list instead of
            // appending to it.
            beanList.clear();
            for (ExpertParentBean bean : list) {
                beanList.add(ExpertListBean.copy(bean));
            }
            int expertSize = beanList.size();
            System.out.println("expert_size--->" + expertSize);

            // The adapter and layout manager are rebuilt on every successful reply.
            initAdapter();
        }
    };

    @Override
    public void onNameClick() {

    }

    @Override
    public void onLeftClick() {
        onBackPressed();
        // When Userid is "0", the running ExpertCioTeacher instance is finished and a new one is
        // started with the collected hbean and isTrue set to "2".
        if(Userid.equals("0")) {
            ExpertCioTeacher.instance.finish();
            Intent intent = new Intent(this, ExpertCioTeacher.class);
            intent.putExtra("honored", (Serializable) hbean);
            intent.putExtra("Userid", Userid);
            intent.putExtra("isTrue", "2");
            startActivity(intent);
        }
    }
    @Override
    public void onChildBeanClick(HonoreBean bean) {

        // Appends without checking for duplicates, so picking the same guest twice adds it twice.
        hbean.add(bean);
    }

    @Override
    public void onRightClick() {
        onBackPressed();
        // When Userid is "0", both the NewServicePackage and ExpertCioTeacher instances are
        // finished, and only NewServicePackage is started again with hbean and isTrue "2".
        if(Userid.equals("0")) {
            NewServicePackage.instance.finish();
            ExpertCioTeacher.instance.finish();
            Intent intent = new Intent(this, NewServicePackage.class);
            intent.putExtra("honored", (Serializable) hbean);
            intent.putExtra("Userid", Userid);
            intent.putExtra("isTrue", "2");
            startActivity(intent);
        }else{
            // For any other Userid, the running HonoredGuestActivity is finished and restarted
            // with hbean and Userid but without isTrue.
            HonoredGuestActivity.instance.finish();
            Intent intent = new Intent(this, HonoredGuestActivity.class);
            intent.putExtra("honored", (Serializable) hbean);
            intent.putExtra("Userid", Userid);
            startActivity(intent);
        }
    }

    /**
     * 根据是否正在加载数据，管理页面初始的数据加载的ui显示
     *
     * @param isLoading
     */
    private void isShowLoading(boolean isLoading) {
        llRvDataArea.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as onLeftClick.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed();
            if(Userid.equals("0")) {
                ExpertCioTeacher.instance.finish();
                Intent intent = new Intent(this, ExpertCioTeacher.class);
                intent.putExtra("honored", (Serializable) hbean);
                intent.putExtra("Userid", Userid);
                intent.putExtra("isTrue", "2");
                startActivity(intent);
            }

        }
        // Returns false for every key, including back, and never calls the superclass method.
        return false;
    }
}
