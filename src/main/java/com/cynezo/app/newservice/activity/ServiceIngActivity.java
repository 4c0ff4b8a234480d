/*
 * Gives BaseListActivity this screen's title and a ServiceIngAdapter built over the list and
 * context that the base class passes in.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.newservice.adapter.ServiceIngAdapter;

import java.util.List;

public class ServiceIngActivity extends BaseListActivity {
    @Override
    public String getTitleName() {
        return "我服务的企业";
    }

    @Override
    public RecyclerView.Adapter getRVAdapter(Context context, List mList) {
        // The adapter constructor takes the list first and the context second.
        ServiceIngAdapter adapter=new ServiceIngAdapter(mList,context);
        return adapter;
    }

    @Override
    public void getData(boolean isRefresh, String last_id) {

    }

    @Override
    public void OnLoadMore() {

    }
}
