/*
 * Lists the discussion replies under the screen title "我的讨论" in the paged, pull-to-refresh list
 * provided by BaseOpenDissListActivity. A refresh or a load-more calls getData, which requests a
 * page from CyneZoNet, parses the JSON array with Gson and hands it to the base class's handleData
 * together with the refresh flag. After each response, success or failure, the empty placeholder
 * is switched on or off from the size of the whole shared mList. Tapping a reply opens
 * ServiceDiscussDetailActivity with that reply's ids as extras.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseOpenDissListActivity;
import com.cynezo.app.newservice.adapter.PopupOpenDisAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class ServiceOpenDisActivity extends BaseOpenDissListActivity<ClassRoomDiscussBean.ReplyDiscussBean> implements PopupOpenDisAdapter.OnItemClickListener {
    private String TAG = getClass().getSimpleName();
    private PopupOpenDisAdapter popupOpenDisAdapter;

    @Override
    public RecyclerView.Adapter getRVAdapter(Context context, List<ClassRoomDiscussBean.ReplyDiscussBean> list) {
        // The adapter is kept in a field as well as returned, and this activity is passed in as
        // the click listener, so row taps come back to onItemClick.
        popupOpenDisAdapter = new PopupOpenDisAdapter(list, context, this);
        return popupOpenDisAdapter;
    }

    @Override
    public void OnLoadMore() {
        // Passes the id of the last loaded item as the request id. This needs at least one loaded
        // item, because with an empty mList the index is -1 and get throws.
        getData(false, mList.get(mList.size() - 1).getId());
    }

    @Override
    public void getData(boolean isRefresh, String id) {
        CyneZoNet.getServiceOpenDisstionList(id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // 创建类型对象
                Type type = new TypeToken<List<ClassRoomDiscussBean.ReplyDiscussBean>>() {
                }.getType();
                // 创建Gson对象
                Gson gson = AppContext.createGson();
                // Json串转换集合
                List<ClassRoomDiscussBean.ReplyDiscussBean> disscarBeans = gson.fromJson(responseString, type);
                // The base class's handleData gets the parsed page along with isRefresh, so it can
                // either replace the list or append to it.
                handleData(disscarBeans, isRefresh);
                // The empty check runs after the merge and looks at the whole list, not just this
                // page, so an empty later page keeps earlier items on screen.
                if (mList.size() == 0) {
                    setNullInfos(true, "暂时没有相关内容", R.drawable.article_null);
                } else {
                    setNullInfos(false, "暂时没有相关内容", R.drawable.article_null);
                }
            }

            // On failure, the loaded items are kept, the user is told, the spinner stops and the empty
            // placeholder is updated.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(ServiceOpenDisActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                if (isRefresh) {
                    recyclerviewX.refreshComplete();
                } else {
                    recyclerviewX.loadMoreComplete();
                }
                setNullInfos(mList.size() == 0, "暂时没有相关内容", R.drawable.article_null);
            }
        });
    }

    @Override
    public void onItemClick(ClassRoomDiscussBean.ReplyDiscussBean bean) {
        // Every id the detail screen needs is copied from the tapped reply; isCompany is always
        // true from this screen.
        Intent intent = new Intent(ServiceOpenDisActivity.this, ServiceDiscussDetailActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("cmy_id", bean.getCmy_id());// 企业id
        intent.putExtra("type", bean.getType());
        intent.putExtra("project", bean.getProject());
        intent.putExtra("userid", bean.getUserid());// 问题发布者
        intent.putExtra("questionId", bean.getDiscuss_id());// 问题id
        intent.putExtra("contract_id", bean.getContract_id());// 合同id
        intent.putExtra("isCompany", true);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
        // Stops any voice playback started through the shared record-button helper, so audio does
        // not keep playing once the screen leaves the foreground.
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
    }

    @Override
    public String getTitleName() {
        return "我的讨论";
    }
}
