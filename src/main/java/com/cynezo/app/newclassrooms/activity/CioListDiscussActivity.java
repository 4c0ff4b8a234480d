/*
 * Loads the CIO groups for a discussion and shows them in a two-column grid. initData reads
 * "expertPos" and "editType" from the intent, then getDataFromServer posts tags and discuss_id.
 * jsonHandler turns each ExpertParentBean in the reply into an ExpertListBean and builds a fresh
 * adapter. A loading area covers the data area while a request is running. Taps on an entry are
 * sent back through onChildItemClick, where editType picks the target screen.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.cynezo.app.bean.experts.ExpertChildBean;
import com.cynezo.app.bean.experts.ExpertListBean;
import com.cynezo.app.bean.experts.ExpertParentBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.newclassrooms.adapter.ExpertListDiscussAdapter;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.ui.AskQuestionActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择讨论-选择CIO列表页面
 */
public class CioListDiscussActivity extends BaseActivity implements ExpertListDiscussAdapter.OnChildItemDataClickListener,TitleView.OnChildClickListener
{
    @Bind(R.id.title_bar_select_expert_domain_list)
    TitleView titleBar;
    @Bind(R.id.rl_select_expert_domain_list)
    RecyclerView rlSelectExpert;
    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;


    /**
     * Cleared on every successful response, so a new load replaces the old entries rather than
     * adding to them.
     */
    private List<ExpertListBean> beanList = new ArrayList<ExpertListBean>();
    private ExpertListDiscussAdapter adapter;
    /**
     * This class only hands this list to the adapter.
     */
    private List<ExpertBean> expertTagList = new ArrayList<ExpertBean>();
    /**
     * Tag ids from the "expertPos" extra; null when the extra is absent.
     */
    private ArrayList<Integer> posList;
    /**
     * Picks what a tap does; when null or empty, taps are ignored.
     */
    private String editType;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData()
    {
        super.initData();
        titleBar.setOnChildClickListener(this);
        titleBar.tvRight.setTextColor(ContextCompat.getColor(this, R.color.blue));
        titleBar.tvRight.setBackgroundResource(R.drawable.shape_item_change);

        Intent intent=getIntent();
        // If there is no intent, posList and editType stay null, so the request goes out without
        // tags and taps do nothing.
        if(intent!=null)
        {
            posList=intent.getIntegerArrayListExtra("expertPos");
            editType=intent.getStringExtra("editType");
        }
        getDataFromServer();

    }

    /**
     * Kept as a field so both request branches in getDataFromServer share it.
     */
    TextHttpResponseHandler jsonHandler = new TextHttpResponseHandler()
    {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString)
        {
            // The loading area is hidden before parsing, so the data area shows again once the
            // reply arrives.
            isShowLoading(false);
            Gson gson = new Gson();
            Type type = new TypeToken<List<ExpertParentBean>>()
            {
            }.getType();
            // The reply is expected to be a JSON array of ExpertParentBean.
            List<ExpertParentBean> tempList = gson.fromJson(responseString, type);
            beanList.clear();
            for (ExpertParentBean bean : tempList)
            {
                beanList.add(ExpertListBean.copy(bean));
            }
            // The size is only logged.
            int expert_size = beanList.size();
            System.out.println("expert_size--->" + expert_size);

            // Each successful reply builds a new layout manager and adapter over beanList.
            initAdapter();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
        {
            // On failure only the loading area is hidden; the data area comes back with whatever
            // beanList already held.
            isShowLoading(false);
            System.out.println("expert_size--->" + throwable.getMessage());

        }
    };


    private void initAdapter()
    {
        GridLayoutManager manager = new GridLayoutManager(CioListDiscussActivity.this, 2);
        rlSelectExpert.setLayoutManager(manager);
        // Besides the list, the adapter gets the grid manager, this activity as click listener, a
        // false flag, the tag list and the discussion id from the "id" extra.
        adapter = new ExpertListDiscussAdapter(CioListDiscussActivity.this, manager, beanList, this, false,expertTagList,getIntent().getStringExtra("id"));
        rlSelectExpert.setAdapter(adapter);
        rlSelectExpert.setHasFixedSize(true);
    }


    private void getDataFromServer()
    {
        isShowLoading(true);
        // Example: expertPos [3, 7] sends {"tags":[3,7],"discuss_id":...}; with no positions only
        // discuss_id is sent.
        if (posList != null && posList.size() > 0)
        {
            JSONObject jsonObject = new JSONObject();
            int[] tags = new int[posList.size()];
            for (int i = 0; i < posList.size(); i++)
            {
                // Unboxing each entry into an int[] makes the tags go out as a plain number array;
                // a null entry would throw here.
                tags[i] = posList.get(i).intValue();
            }
            jsonObject.put("tags", tags);
            jsonObject.put("discuss_id", getIntent().getStringExtra("id"));
            Log.i("tag_gson", jsonObject.toString());
            CyneZoApi.getCioListInfo(jsonObject,jsonHandler);
        } else
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("discuss_id", getIntent().getStringExtra("id"));
            CyneZoApi.getCioListInfo(jsonObject,jsonHandler);
        }
    }

    @Override
    public void onChildItemClick(ExpertChildBean childBean)
    {
        // Taps do nothing until a caller has supplied an editType.
        if(TextUtils.isEmpty(editType))
        {
            return;
        }
        int id = AppContext.getInstance().getLoginUser().getId();
        String targetUserId = childBean.getUserid();
        boolean isSelfExpert = ("" + id).equals(targetUserId);
        if(editType.equals("expertCard")||editType.equals("cioCard"))
        {
            if(!TextUtils.isEmpty(targetUserId))
            {
                // Integer.parseInt throws on a non-numeric user id; an empty id is skipped by the
                // check above.
                UIHelper.showExpertDetail(this,Integer.parseInt(targetUserId));
            }
        }
        else if(editType.equals("hacre"))
        {
            // The fourth argument joins gs and zy with no separator.
            AskQuestionActivity.getIn(CioListDiscussActivity.this, childBean.getUserid(), childBean.getNickname(), childBean.getGs() + childBean.getZy(), childBean.getAvatar(), "cioType");
        }
    }

    @Override
    public void onLeftClick()
    {
        // Both title buttons simply go back.
        this.onBackPressed();
    }

    @Override
    public void onRightClick()
    {
        this.onBackPressed();
    }

    @Override
    public void onNameClick() {

    }

    @Override
    protected int getContentView()
    {
        return R.layout.activity_cio_list;
    }

    private void isShowLoading(boolean isLoading)
    {
        // The two areas always take opposite visibility.
        llRvDataArea.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

}
