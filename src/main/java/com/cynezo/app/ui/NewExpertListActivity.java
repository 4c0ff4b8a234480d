/*
 * Shows a two-column grid of experts loaded from the server and reacts to taps on an expert
 * according to a mode passed by the caller. initData reads the optional tag positions and the edit
 * mode from the Intent, then starts the request, and the loading area replaces the data area while
 * it runs. On success the handler parses the JSON into parent beans and copies them into beanList.
 * Only then does it build the adapter, so the grid has no adapter until the first successful
 * response.
 */
package com.cynezo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.experts.ExpertChildBean;
import com.cynezo.app.bean.experts.ExpertListAdapter;
import com.cynezo.app.bean.experts.ExpertListBean;
import com.cynezo.app.bean.experts.ExpertParentBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewExpertListActivity extends BaseActivity implements ExpertListAdapter.OnChildItemDataClickListener, TitleView.OnChildClickListener {


    @Bind(R.id.title_bar_select_expert_domain_list)
    TitleView titleBar;
    @Bind(R.id.rl_select_expert_domain_list)
    RecyclerView rlSelectExpert;
    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;

    /**
     * Backing list given to the adapter; the success handler clears and refills it in place before
     * creating a new adapter.
     */
    private List<ExpertListBean> beanList=new ArrayList<ExpertListBean>();
    private ExpertListAdapter adapter;
    /**
     * Tag ids from the "expertPos" extra; when null or empty, the request is sent with null in
     * place of a JSON body.
     */
    private ArrayList<Integer> posList;
    /**
     * Mode from the "editType" extra; when it is empty or missing, item taps are ignored.
     */
    private String editType;
    private List<ExpertBean> expertTagList = new ArrayList<>();//专家标签列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_expert_list;
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setOnChildClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            posList = intent.getIntegerArrayListExtra("expertPos");
            editType = intent.getStringExtra("editType");
        }
        getDataFromServer();
    }

    private void initAdapter() {
        // Two spans per row; the same manager is also handed to the adapter.
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        rlSelectExpert.setLayoutManager(manager);
        adapter = new ExpertListAdapter(this,manager, beanList, this, false,expertTagList);
        rlSelectExpert.setAdapter(adapter);
        rlSelectExpert.setHasFixedSize(true);
    }

    TextHttpResponseHandler jsonHandler=new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            isShowLoading(false);
            System.out.println("expert_size--->"+throwable.getMessage());
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // The loading area is hidden before parsing, so the data area returns even when the
            // body cannot be parsed.
            isShowLoading(false);
            Type dataType = new TypeToken<List<ExpertParentBean>>(){}.getType();
            List<ExpertParentBean> dataList;
            try {
                // Gson yields null for an empty body and throws on malformed JSON; both cases end
                // as null and leave the previous list and adapter untouched.
                dataList = new Gson().fromJson(responseString, dataType);
            } catch (JsonParseException e) {
                dataList = null;
            }
            if (dataList == null) {
                return;
            }
            beanList.clear();
            for (ExpertParentBean data : dataList) {
                ExpertListBean expert = ExpertListBean.copy(data);
                beanList.add(expert);
            }

            int size=beanList.size();
            System.out.println("expert_size--->"+size);
            // A fresh adapter is built on each successful response instead of notifying an
            // existing one.
            initAdapter();
        }
    };

    private void getDataFromServer() {
        isShowLoading(true);
        if(posList==null||posList.size()<=0){
            CyneZoApi.getExpertListInfo(null,jsonHandler);
        }else{
            // Example: positions [3, 7] are first copied into an int array and then sent as
            // {"tags":[3,7]}.
            JSONObject json = new JSONObject();
            int[] tagNumArray = new int[posList.size()];
            for (int i = 0; i < posList.size(); i++) {
                tagNumArray[i] = posList.get(i);
            }
            json.put("tags", tagNumArray);
            Log.i("tag_gson",json.toString());
            CyneZoApi.getExpertListInfo(json,jsonHandler);
        }

    }

    @Override
    public void onChildItemClick(ExpertChildBean model) {
        // With no edit mode the list is view-only, so taps do nothing.
        if (TextUtils.isEmpty(editType)) return;
        String expertBean=model.getUserid();
        boolean isSelf=expertBean!=null&&AppContext.getInstance().getLoginUser()!=null&&expertBean.equals(""+AppContext.getInstance().getLoginUser().getId());
        if(editType.equals("expertCard") || editType.equals("cioCard")) {
            if (!TextUtils.isEmpty(expertBean)) {
                // parseInt needs the user id to be numeric text and throws NumberFormatException
                // otherwise.
                UIHelper.showExpertDetail(this,Integer.parseInt(expertBean));
            }
        } else if (editType.equals("hacre") ) {
            String userRunId=model.getUserid();
            // The tapped expert's id is compared with the stored running user id, which defaults
            // to "1" when none is stored; a match shows a toast saying you cannot ask yourself a
            // question and stops.
            String userId=SpUtils.getString(this,SpUtils.USER_RUN_ID,"1");

            if(userId.equals(userRunId)){
                ToastUtils.showToast(this,"不能向自己提问");
                return;
            }
                // Opens the question screen with the expert's id, nickname, getGs and getZy joined
                // as one string, avatar, and the source tag "expert".
                AskQuestionActivity.getIn(this,model.getUserid(),model.getNickname(),model.getGs()+model.getZy(),model.getAvatar(), "expert");
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onNameClick() {

    }

    @Override
    public void onRightClick() {
        onBackPressed();
    }

    /**
     * Exactly one area is visible at a time: true shows the loading area and hides the data area,
     * false does the reverse.
     */
    private void isShowLoading(boolean isShow) {
        llRvDataArea.setVisibility(isShow ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
