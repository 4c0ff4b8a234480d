/*
 * Searches the members of a group listing, passed in through the intent, by nickname or community
 * nickname, and opens the chosen member in ServiceMemberDetails. Unlike the AI search screen,
 * Search calls getData directly on the UI thread. getData hands its matches to handleData, which
 * replaces the contents of nList in place so the adapter created in initView sees the new rows.
 * The company id from the intent goes both to the adapter and on to the detail screen, and the
 * delete icon is shown only while the search field has text.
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
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.myschool.bean.group.GroupListsBean;
import com.cynezo.app.newservice.adapter.ServiceSearchAdapter;
import com.cynezo.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceSearchActivity extends BaseActivity implements  ServiceSearchAdapter.OnItemClickListener
        , ServiceSearchAdapter.OnItemLongClickListener, View.OnClickListener {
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
    private ServiceSearchAdapter mAdapter;
    /**
     * The adapter keeps this same list object, so results must be copied into it rather than
     * assigned.
     */
    List<GroupListsBean.ListBean> nList = new ArrayList<>();
    private GroupListsBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageView1.setOnClickListener(this);
        txtSearch.setOnClickListener(this);
        deleteText.setOnClickListener(this);

        inputSearch.addTextChangedListener(watcher);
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
        // The company id extra is read once here and handed to the adapter, with this activity
        // acting as both the click and the long-click listener.
        mAdapter = new ServiceSearchAdapter(ServiceSearchActivity.this, nList,
                this, this, getIntent().getStringExtra("cmy_id"));
        mListView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        // Needed before any search, because getData walks bean.getList() without a null check.
        bean = (GroupListsBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * bean.getList() holds one inner list per group, and every member of every inner list is
     * tested, so a member listed in two groups is added twice. Matching is case-sensitive and an
     * empty key matches everyone. For example, key "Li" keeps a member whose comm_nickname is
     * "Lily" even if the nickname is "Wang".
     */
    private void getData(String search_key) {
        List<GroupListsBean.ListBean> mList = new ArrayList<>();
        // Matches on either the nickname or the community nickname
        for (List<GroupListsBean.ListBean> groupMembers : bean.getList()) {
            for (GroupListsBean.ListBean value : groupMembers) {
                boolean key = value.getNickname().contains(search_key);
                boolean key1 = value.getComm_nickname().contains(search_key);
                if(key || key1){
                    mList.add(value);
                }

            }
        }
        handleData(mList, true);
    }

    @Override
    public void onItemClick(GroupListsBean.ListBean bean) {
        // Expects a non-null item, unlike the AI screen's handler. The type extra this activity
        // received is passed through unchanged.
        Intent intent = new Intent(ServiceSearchActivity.this, ServiceMemberDetails.class);
        intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));//企业id
        intent.putExtra("userid", bean.getUserid());//用户id
        intent.putExtra("type", getIntent().getStringExtra("type"));

        startActivity(intent);
    }

    private void handleData(List<GroupListsBean.ListBean> list, boolean isRefresh) {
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
            // The check runs on each edit and again after it, so the icon follows the field both
            // while typing and after setText("") from the delete icon.
            if (inputSearch.getText().toString().equals("")) {
                deleteText.setVisibility(View.GONE);
            } else {
                deleteText.setVisibility(View.VISIBLE);
            }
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

    /**
     * Filters synchronously on the UI thread with the current text; unlike the AI screen, it
     * leaves the soft keyboard open.
     */
    void Search() {
        getData(inputSearch.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView1:
                finish();
                break;
            case R.id.delete_text:
                inputSearch.setText("");
                break;
            case R.id.txt_search:
                Search();
                break;
        }
    }
}
