/*
 * Shows the file list of one group chat, fetched from the server with the group's server id taken
 * from the intent. The list is loaded once in onCreate and again in onRestart, so coming back from
 * another screen shows fresh rows. Each answer replaces the contents of the shared files list, and
 * a new GroupFilesAdapter is built over it. While there are no rows, the empty text view stands in
 * for the list.
 */
package com.cynezo.app.huanxin.groupchat;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.huanxin.adapter.GroupFilesAdapter;
import com.cynezo.app.huanxin.bean.GroupFilesBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * The files shared in a group chat ("ciogroup_id" is the group's server id, "owner_id" its
 * owner). Each row can be opened, downloaded or deleted through GroupFilesAdapter.
 */
public class GroupFilesActivity extends EaseBaseActivity {

    private ListView listView;
    private TextView emptyView;
    private String ciogroupId;
    private List<GroupFilesBean> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_group_files);
        ciogroupId = getIntent().getStringExtra("ciogroup_id");
        listView = (ListView) findViewById(R.id.group_files_list);
        emptyView = (TextView) findViewById(R.id.group_files_empty);
        // The list shows emptyView while it has no adapter or its adapter has no rows, which
        // covers both the wait before the first answer and an empty answer.
        listView.setEmptyView(emptyView);
        findViewById(R.id.group_files_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadFiles();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time another activity that covered this one closes, so the rows match the
        // server again without recreating the screen.
        loadFiles();
    }

    private void loadFiles() {
        JSONObject params = new JSONObject();
        params.put("ciogroup_id", ciogroupId);
        ApiHttpClient_CIO.post("enterprise/file/group_file_list", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<GroupFilesBean> list = JSON.parseArray(responseString, GroupFilesBean.class);
                // The same files list is cleared and refilled rather than replaced, so the adapter
                // built below reads the current rows; a null parse result leaves it empty.
                files.clear();
                if (list != null) {
                    files.addAll(list);
                }
                listView.setAdapter(new GroupFilesAdapter(GroupFilesActivity.this, files));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }
}
