/*
 * Lets the user type a keyword, fetch matching users from the server and pick one, who is returned
 * to the calling screen as the activity result. Tapping the search text calls Search, which asks
 * getData for page 0 as a refresh. The response is parsed into FriendSearchBean items, and
 * handleData writes them into nList, the same list the RecyclerView adapter reads. A text watcher
 * shows the clear button only while the input is non-empty. Picking an item puts its nickname and
 * user id into an Intent, sets result code SEARCH_CODE and finishes.
 */
package com.cynezo.app.need.activity;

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

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.need.adapter.CreateSearchAdapter;
import com.cynezo.app.other.ManagerActivity;
import com.cynezo.app.other.bean.FriendSearchBean;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索用户并将选中的用户返回给调用界面
 */
public class CreateSearchActivity extends BaseActivity implements CreateSearchAdapter.OnItemClickListener,CreateSearchAdapter.OnItemLongClickListener,View.OnClickListener {

    @Bind(R.id.input_search)
    EditText inputSearch;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.view_pager_line)
    View viewPagerLine;
    @Bind(R.id.common_lv)
    RecyclerView mListView;
    /**
     * Shared with the adapter from initView on; handleData changes it in place, so the adapter
     * sees new rows without being recreated.
     */
    List<FriendSearchBean> nList = new ArrayList<FriendSearchBean>();
    @Bind(R.id.delete_text)
    ImageView deleteText;

    private CreateSearchAdapter mAdapter;
    /**
     * Result code passed to setResult when a user is picked; its value is 1.
     */
    private int SEARCH_CODE = 1;

    @Override
    protected int getContentView() {
        return R.layout.search_friend;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView1.setOnClickListener(this);
        txtSearch.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        inputSearch.addTextChangedListener(watcher);
        // Sets the clear button's starting visibility, because the watcher only reacts to later
        // edits.
        if (inputSearch.getText().toString().equals("")){
            deleteText.setVisibility(View.GONE);
        }else {
            deleteText.setVisibility(View.VISIBLE);
        }
        initView();
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(linearLayoutManager);
        // The activity is passed as both the item click and long click listener.
        mAdapter = new CreateSearchAdapter(this,nList,this,this);

        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * Requests one page for keyword; isRefresh decides whether handleData replaces or appends.
     * Search is the only caller, always with isRefresh true and page 0.
     */
    private void getData(final String keyword,final boolean isRefresh,final int page) {

        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<FriendSearchBean> list = JSON.parseArray(responseString,FriendSearchBean.class);
                try {
                    // handleData is skipped when parsing yields no list.
                    if (list!=null){
                        handleData(list,isRefresh);
                    }

                    // The toast appears only when the shown list is still empty and this response
                    // added nothing; for example, a refresh returning [] clears nList to size 0
                    // and shows it.
                    if (nList.size() == 0 && (list == null || list.size() == 0)) {
                        ToastUtils.showToast(CreateSearchActivity.this,"没有查到任何结果");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions thrown while handling are printed and passed on to onFailure with
                    // the same status and body.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };

        // The page number is sent as text, so page 0 becomes "0".
        CyneZoApi.getCreateLecture(isRefresh, "" + page, keyword, mHandler);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, the search text runs a search, and the delete icon empties the
        // input, which through the watcher also hides that icon.
        switch (v.getId()) {
            case R.id.imageView1:
                finish();
                break;
            case R.id.txt_search:
                Search();
                break;
            case R.id.delete_text:
                inputSearch.setText("");
                break;
            default:
                break;
        }
    }

    void Search() {
        getData(inputSearch.getText().toString(), true,0);
    }

    /**
     * A refresh replaces nList and redraws the whole list. Otherwise the page is appended and the
     * insert starts at the old size: 10 rows plus 5 new gives 15 - 5 = 10. An empty appended page
     * adds nothing and shows the no-more toast.
     */
    private void handleData(List<FriendSearchBean> list, boolean isRefresh) {
        if (isRefresh) {
            nList.clear();
            nList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }else {
            nList.addAll(list);
            mAdapter.notifyItemRangeInserted(nList.size()-list.size(),nList.size());
            if (list.size()==0){
                ToastUtils.showToast(this,"没有更多了");
            }
        }
    }


    @Override
    public void onItemClick(FriendSearchBean bean) {

        // The nickname travels as "name" and the user id as "id" for the calling screen to read.
        Intent in = new Intent(this, ManagerActivity.class);
        in.putExtra("name", bean.getNickname());
        in.putExtra("id", bean.getUserid());
        setResult(SEARCH_CODE, in);
        finish();
    }
    /**
     * onTextChanged and afterTextChanged apply the same rule, reading the EditText's current text
     * rather than s.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){

            if (inputSearch.getText().toString().equals("")){
                deleteText.setVisibility(View.GONE);
            }else {
                deleteText.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after){
        }

        @Override
        public void afterTextChanged(Editable s){
            if (inputSearch.getText().toString().equals("")){
                deleteText.setVisibility(View.GONE);
            }else {
                deleteText.setVisibility(View.VISIBLE);
            }
        }
    };
}
