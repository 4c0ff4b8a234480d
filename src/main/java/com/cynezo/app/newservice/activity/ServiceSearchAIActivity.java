/*
 * Lets the user filter a list of contacts, passed in through the intent, by a substring of their
 * nickname, and open one in ServiceMemberDetails. Pressing the search text runs Search, which
 * hides the keyboard and hands getData to a worker. getData builds a fresh result list there and
 * posts handleData back to the UI thread, which replaces the contents of nList, the list the
 * adapter was given in initView. The delete icon empties the field, and the text watcher keeps
 * that icon hidden whenever the field is empty.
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
import com.cynezo.app.newservice.adapter.ServiceSearchAIAdapter;
import com.cynezo.app.newservice.bean.ServiceSelectBean;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceSearchAIActivity extends BaseActivity implements  ServiceSearchAIAdapter.OnItemClickListener
        , ServiceSearchAIAdapter.OnItemLongClickListener, View.OnClickListener {
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.input_search)
    EditText inputSearch;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.txt_search)
    TextView txtSearch;

    @Bind(R.id.view_pager_line)
    View viewPagerLine;
    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.delete_text)
    ImageView deleteText;
    private ServiceSearchAIAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is changed in place rather than replaced. handleData
     * is the only method that changes it, and it runs on the UI thread.
     */
    List<CompanyContactBean> nList = new ArrayList<>();
    private ServiceSelectBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageView1.setOnClickListener(this);
        txtSearch.setOnClickListener(this);
        deleteText.setOnClickListener(this);

        inputSearch.addTextChangedListener(watcher);
        // Sets the starting visibility, since the watcher only reacts to later edits.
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
        mAdapter = new ServiceSearchAIAdapter(ServiceSearchAIActivity.this, nList,
                this, this);
        mListView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // getData dereferences this with no check, so a search needs the caller to have put a
        // ServiceSelectBean under the "bean" extra.
        bean = (ServiceSelectBean) getIntent().getSerializableExtra("bean");
    }


    /**
     * Runs on the worker thread. String.contains is case-sensitive, and an empty key matches every
     * nickname, so searching with an empty field lists all contacts. For key "an", "Dan" matches
     * but "ANNA" does not. The result list is local, so nothing shared is touched off the UI
     * thread.
     */
    private void getData(String search_key) {
        List<CompanyContactBean> mList = new ArrayList<>();
        for (CompanyContactBean value : bean.getAndroid()) {
            boolean key = value.getNickname().contains(search_key);
            if(key){
                mList.add(value);
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleData(mList, true);
            }
        });
    }




    @Override
    public void onItemClick(CompanyContactBean bean) {
        if(bean == null){
            return;
        }
        Intent intent = new Intent(ServiceSearchAIActivity.this, ServiceMemberDetails.class);
        intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));//企业id
        intent.putExtra("userid", bean.getUserid());//用户id
        String type = getIntent().getStringExtra("type");
        intent.putExtra("type", "1");

        startActivity(intent);
    }

    /**
     * When isRefresh is true, the whole list is replaced. When it is false, the new items are
     * appended and the adapter is told only about the new tail. For example, 5 rows shown plus 3
     * found gives an insert of 3 rows at position 5, and a toast appears when nothing was added.
     */
    private void handleData(List<CompanyContactBean> list, boolean isRefresh) {
        if (isRefresh) {
            nList.clear();
            nList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            nList.addAll(list);
            mAdapter.notifyItemRangeInserted(nList.size() - list.size(),
                    list.size());
            if (list.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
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
    protected int getContentView() {
        return R.layout.search_friend;
    }

    @Override
    public void onItemLongClick(int position) {
    }

    void Search() {
        TDevice.hideSoftKeyboard(inputSearch);
        final String search_key = inputSearch.getText().toString();
        // Filtering runs off the UI thread; results are posted back in getData
        AppOperator.runOnThread(new Runnable() {
            @Override
            public void run() {
                getData(search_key);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView1:
                finish();
                break;
            case R.id.delete_text:
                // Clearing the text fires the watcher, which hides this icon again.
                inputSearch.setText("");
                break;
            case R.id.txt_search:
                Search();
                break;
        }
    }
}
