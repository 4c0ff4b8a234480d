/*
 * Searches a member list that the calling screen passes in the "bean" extra, filtering it by
 * nickname. Tapping the search text reads the query on the UI thread, filters on a worker thread
 * through AppOperator, and posts the matches back with runOnUiThread. On the UI thread they
 * replace the contents of nList, which the adapter displays. A tapped result opens
 * ServiceMemberDetails; the clear icon empties the box and is hidden whenever the box is empty.
 */
package com.cynezo.app.newservice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.app.AppOperator;
import com.cynezo.app.newservice.adapter.ServiceProSearchAIAdapter;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceProSearchAIActivity extends BaseActivity implements ServiceProSearchAIAdapter.OnItemClickListener, ServiceProSearchAIAdapter.OnItemLongClickListener, View.OnClickListener {
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.input_search)
    EditText inputSearch;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.view_pager_line)
    View viewPagerLine;
    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.delete_text)
    ImageView deleteText;
    /**
     * nList is the same list object the adapter holds, so results must be written into it in place
     * and never by assigning a new list.
     */
    List<CompanyContactBean> nList = new ArrayList<>();
    private ServiceProSearchAIAdapter mAdapter;
    /**
     * Holds the list passed by the caller, read in initData; getData casts it to a list of
     * CompanyContactBean.
     */
    private Serializable bean;

    @Override
    protected int getContentView() {
        return R.layout.search_friend;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be set by
        // then.
        imageView1.setOnClickListener(this);
        txtSearch.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        inputSearch.addTextChangedListener(watcher);
        // Sets the starting visibility of the clear icon with the same rule the watcher applies on
        // every edit.
        if (inputSearch.getText().toString().equals("")) {
            deleteText.setVisibility(View.GONE);
        } else {
            deleteText.setVisibility(View.VISIBLE);
        }
        initView();
    }

    public void initView() {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mListView.setLayoutManager(manager);
            mAdapter = new ServiceProSearchAIAdapter(this, nList, this, this);
            mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        bean= getIntent().getSerializableExtra("bean");
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (inputSearch.getText().toString().equals("")) {
                deleteText.setVisibility(View.GONE);
            } else {
                deleteText.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onItemClick(CompanyContactBean bean) {
        if (bean == null) return;
        Intent intent = new Intent(ServiceProSearchAIActivity.this, ServiceMemberDetails.class);
        // cmy_id is copied from this screen's own intent, and type is always "1" here.
        intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
        intent.putExtra("userid", bean.getUserid());

        getIntent().getStringExtra("type");
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {
    }

    // 按昵称在传入的成员列表中筛选
    private void getData(String data) {
        // The matches go into a new local list built on the worker thread, so nList, which the
        // adapter reads, is changed only inside the Runnable on the UI thread.
        final List<CompanyContactBean> mList = new ArrayList<>();
        List<CompanyContactBean> list = (List<CompanyContactBean>) bean;
        for (CompanyContactBean contact : list) {
            // The match is a case-sensitive substring test. An empty query keeps every member,
            // because contains("") is always true; a query "an" keeps "Jane" but not "ANNA".
            if (contact.getNickname().contains(data)) {
                mList.add(contact);
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleData(mList, true);
            }
        });
    }
    /**
     * With isRefresh, the list is cleared and refilled in place and the whole view is redrawn.
     * Otherwise the new items are appended and a toast appears when the batch is empty. getData
     * always passes true.
     */
    private void handleData(List<CompanyContactBean> data, boolean isRefresh) {
        if (isRefresh) {
            nList.clear();
            nList.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            nList.addAll(data);
            mAdapter.notifyItemRangeInserted(nList.size() - data.size(), nList.size());
            if (data.size() == 0) {
                ToastUtils.showToast(ServiceProSearchAIActivity.this, "没有更多了");
            }
        }
    }

    void Search() {
        // Hides the keyboard and copies the query before switching threads, so the worker thread
        // never touches the EditText.
        TDevice.hideSoftKeyboard(inputSearch);
        final String text = inputSearch.getText().toString();
        AppOperator.runOnThread(new Runnable() {
            @Override
            public void run() {
                getData(text);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView1:
                finish();
                break;
            case R.id.txt_search:
                Search();
                break;
            case R.id.delete_text:
                // Clearing the text fires afterTextChanged, which hides the clear icon. The shown
                // results stay until the next search.
                inputSearch.setText("");
                break;
        }
    }
}
