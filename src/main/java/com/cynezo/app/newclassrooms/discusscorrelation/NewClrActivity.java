/*
 * Searches users by nickname, shows the results in a pull-to-refresh list, and returns the chosen
 * user's name and Userid to the calling screen. initView sets up the search box, list and adapter,
 * and initData registers refresh and load-more callbacks, then starts a first refresh. Both paths
 * call getData, which requests a page from CyneZoApi and hands the parsed list to handleData.
 * handleData replaces or extends mList, which was passed to the adapter at construction. Picking a
 * user, the back icon and the back key each finish with result code HONORED_GUEST.
 */
package com.cynezo.app.newclassrooms.discusscorrelation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.discusscorrelation.adapter.NewSiAdapter;
import com.cynezo.app.other.bean.SearchUserBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.dialog.EditTextWithDel;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页，选中用户后返回其昵称和Userid
 */
public class NewClrActivity extends BaseActivity implements NewSiAdapter.OnItemClickListener,
        NewSiAdapter.OnItemLongClickListener, NewSiAdapter.OnInviteClickListener {


    @Bind(R.id.classroom_invite_search)
    EditTextWithDel classroomInviteSearch;
    @Bind(R.id.classroom_invite_tv_search)
    TextView classroomInviteTvSearch;
    @Bind(R.id.classroom_invite_tv_delete)
    ImageView classroomInviteTvDelete;
    @Bind(R.id.imageView1)
    ImageView back;
    @Bind(R.id.search_ex)
    LinearLayout searchEx;
    @Bind(R.id.search_cio)
    LinearLayout searchCio;
    @Bind(R.id.search_tea)
    LinearLayout searchTea;
    @Bind(R.id.ll_tabs)
    LinearLayout llTabs;
    @Bind(R.id.ll_logos)
    LinearLayout ll_logos;
    @Bind(R.id.classroom_invite_lv)
    RecyclerView mListView;
    @Bind(R.id.classroom_invite_rv)
    RecyclerRefreshLayout mRefreshLayout;


    /**
     * Stays null until the search button is tapped, so the first automatic refresh sends a null
     * keyword.
     */
    private String searchKeyword;

    /**
     * Given to the adapter when it is built. handleData mutates it in place and then notifies the
     * adapter, and it is never reassigned.
     */
    private List<SearchUserBean> mList = new ArrayList<>();

    private NewSiAdapter mAdapter;
    private String questionId;
    private String Userid;
    /**
     * Result code for every path here that sets a result. The Name and Userid extras are both
     * empty when the user backs out.
     */
    public final static int HONORED_GUEST = 4;

    @Override
    public int getLayoutId() {
        return R.layout.classroom_invite_item;
    }

    @Override
    public void initView() {
        classroomInviteSearch.setHint("请输入主持人昵称");
        ll_logos.setVisibility(View.GONE);
        llTabs.setVisibility(View.VISIBLE);
        Userid = getIntent().getStringExtra("Userid");

        //下拉刷新的颜色
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        //布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);

        mAdapter = new NewSiAdapter(this, mList, this,
                this, this, questionId, Userid);
        mListView.setAdapter(mAdapter);


    }

    @Override
    public void initData() {
        //刷新并加载更多
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                /*刷新*/
                getData(true, 0);
            }

            // Load-more sends the last row's Userid as the page argument, so a last row with
            // Userid 57 requests page 57. With an empty list nothing is requested, and a
            // non-numeric Userid makes Integer.valueOf throw NumberFormatException.
            @Override
            public void onLoadMore() {
                //加载
                if (mList.size() != 0)
                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getUserid()));

            }
        });

        // Posting queues the first refresh on the UI thread, so it runs after initData returns; it
        // shows the spinner and then fires the layout's refresh handling.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });

    }

    @OnClick({R.id.classroom_invite_tv_search, R.id.classroom_invite_tv_delete,
            R.id.imageView1, R.id.search_ex, R.id.search_cio, R.id.search_tea, R.id.classroom_invite_search})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

            // The back icon still sets a result, with empty Name and Userid, rather than finishing
            // with no result.
            case R.id.imageView1:
                intent.putExtra("Name", "");
                intent.putExtra("Userid", "");
                setResult(HONORED_GUEST, intent);
                finish();
                break;
            case R.id.classroom_invite_search:
                TextWatcher mTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                classroomInviteSearch.addTextChangedListener(mTextWatcher);
                break;
            case R.id.classroom_invite_tv_search:
                // The keyword must be stored first because getData reads it from the field. The
                // search restarts at page 0 as a refresh, which replaces the current rows.
                searchKeyword = classroomInviteSearch.getText().toString().toString();
                getData(true, 0);
                break;
            case R.id.classroom_invite_tv_delete:
                // Clearing does not query again; it only empties mList and redraws the list.
                classroomInviteSearch.setText("");
                mList.clear();
                mAdapter.notifyDataSetChanged();
                break;
            // These three tabs close the screen without calling setResult, unlike the back icon,
            // so no Name or Userid extras are returned.
            case R.id.search_ex:
                finish();
                break;
            case R.id.search_cio:
                finish();
                break;
            case R.id.search_tea:
                finish();
                break;

        }
    }

    /**
     * isRefresh chooses between replacing and appending in handleData and is also passed to the
     * API. page is sent as a string, so 0 becomes "0".
     */
    private void getData(final boolean isRefresh, int page) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<SearchUserBean> list = JSON.parseArray(responseString, SearchUserBean.class);
                // A null parse result leaves the rows unchanged. On failure the rows are not
                // touched either; only a toast is shown.
                if (list != null)
                    handleData(list, isRefresh);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(NewClrActivity.this, "加载失败");
            }
        };
        CyneZoApi.getClassRoomSeacherList(isRefresh, page + "", searchKeyword, questionId, handler);
    }

    private void handleData(List<SearchUserBean> list, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(list);
            //只需要添加新加载的数据，效率更高
            mAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());

            if (list.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }

    @Override
    public void onItemClick(SearchUserBean bean) {

    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onChildBeanClick(String name, String Userid) {
        // The soft keyboard is dismissed using the search box's window token before the result is
        // set and the screen closes.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(classroomInviteSearch.getWindowToken(), 0);

        Intent intent = new Intent();
        intent.putExtra("Name", name);
        intent.putExtra("Userid", Userid);
        setResult(HONORED_GUEST, intent);
        finish();

    }

    @Override
    public void onInviteBtClick(SearchUserBean bean, int position, Button button) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the back icon's result with empty extras. Other keys are not
        // handled here, and the method returns false for them as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("Name", "");
            intent.putExtra("Userid", "");
            setResult(HONORED_GUEST, intent);

            finish();
        }
        return false;
    }

}
