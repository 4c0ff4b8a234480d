/*
 * Shows a list of users returned by a remote message-list call, using the list plumbing of
 * BaseListActivity. initData sets the header title and calls requestData, which hands the
 * inherited mHandler to the API. getType gives the Gson shape of the reply, and setListData
 * receives it as a ResultBean of a PageBean of User. Before the rows go to the base class,
 * setListData passes the server time to the adapter and also stores it in AppContext. A tap
 * resolves the user's display name from the clicked row.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cynezo.app.AppContext;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.User;
import com.cynezo.app.improve.activities.BaseListActivity;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.improve.adapter.general.MailAdapter;
import com.cynezo.app.improve.bean.base.PageBean;
import com.cynezo.app.improve.bean.base.ResultBean;
import com.cynezo.app.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Mail list page
 */
public class MailActivity extends BaseListActivity<User> implements
        View.OnClickListener {

    public static final String HISTORY_NEWS = "history_news";
    public static final String NEWS_SYSTEM_TIME = "news_system_time";
    /**
     * Set to false by onRequestFinish once the first request completes.
     */
    private boolean isFirst = true;

    protected void initData() {
        super.initData();
        tv_header_title.setText("私信");
        requestData();
    }

    @Override
    protected void requestData() {
        // The reply goes to the inherited mHandler, not to a callback in this class.
        CyneZoApi.getMsgListJson_My(null, mHandler);
    }

    @Override
    protected BaseListAdapter<User> getListAdapter() {
        return new MailAdapter(this);
    }

    @Override
    protected Type getType() {
        // An anonymous TypeToken subclass keeps the full generic type at runtime, which a plain
        // class literal would lose to erasure.
        return new TypeToken<ResultBean<PageBean<User>>>() {
        }.getType();
    }

    @Override
    public void onRefreshing() {
        super.onRefreshing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        User item = mAdapter.getItem(position);
        // getItem can give null, for example for a position with no backing row.
        if (item != null) {
            String cacheUsername = AppContext.getInstance().getProperty(
                    "user.nickname");
            String sendName = "";
            // Group id "2" selects the nickname; any other value, including null, selects the
            // username.
            if ("2".equals(item.getGroupid())) {
                sendName = item.getNickname();
            } else {
                sendName = item.getUsername();
            }
            if (!StringUtils.isEmpty(cacheUsername)
                    && !StringUtils.isEmpty(sendName)) {
            }
        }
    }

    @Override
    protected void onRequestFinish() {
        super.onRequestFinish();
        isFirst = false;
    }

    @Override
    protected void setListData(ResultBean<PageBean<User>> resultBean) {
        ((MailAdapter) mAdapter).setSystemTime(resultBean.getTime());
        AppContext.set(NEWS_SYSTEM_TIME, resultBean.getTime());
        // Runs after the time is set, so the adapter already has it when the new rows arrive.
        super.setListData(resultBean);

    }

}
