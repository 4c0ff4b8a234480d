/*
 * Lets the user search for guests and pick them for the list held by HonoredGuestActivity. Results
 * come from CyneZoApi.getClassRoomSeacherList as JSON arrays of NewSearchUserBean and fill mList,
 * which the RecyclerView adapter shares. Pull-to-refresh replaces the list from page 0, and
 * load-more pages on the last row's userid. Guests picked in the adapter arrive through
 * onChildBeanClick and are appended to hbean. Leaving by back finishes the old
 * HonoredGuestActivity through its static instance and starts a new one carrying hbean. The
 * category tabs instead pass hbean on to other selection screens.
 */
package com.cynezo.app.newclassrooms.discusscorrelation;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.cynezo.app.newclassrooms.discusscorrelation.activity.NewSelectCioDiscussActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.activity.NewSelectExperDiscussActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.activity.NewSelectTeaDiscussActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.adapter.NewSearchAdapter;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.other.bean.NewSearchUserBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.dialog.EditTextWithDel;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewClassRoomInviteActivity extends BaseActivity implements NewSearchAdapter.OnItemClickListener,
        NewSearchAdapter.OnItemLongClickListener,NewSearchAdapter.OnInviteClickListener {

    @Bind(R.id.classroom_invite_search)
    EditTextWithDel classroomInviteSearch;
    @Bind(R.id.classroom_invite_tv_search)
    TextView classroomInviteTvSearch;
    @Bind(R.id.title)
    TextView Title;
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
     * The adapter holds this same list object, so handleData changes it in place rather than
     * reassigning it.
     */
    private List<NewSearchUserBean> mList = new ArrayList<>();
    private NewSearchAdapter mAdapter;
    private String keyword, questionId;
    /**
     * Replaced in initView by the list from the intent. The same object goes to the adapter and is
     * forwarded on every exit path.
     */
    private List<HonoreBean> hbean = new ArrayList<>();
    private String Userid;
    public static NewClassRoomInviteActivity instance;
    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh always asks for page 0 and replaces the current rows.
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // The last row's userid is the paging cursor, so it must be a numeric string. For
                // example, a last userid of "120" calls getData(false, 120). Nothing is requested
                // while the list is empty, since there is no last row.
                if (mList.size() != 0) {
                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getUserid()));
                }
            }
        });
        //模拟下拉刷新
        mRefreshLayout.post(new Runnable() {
            // Posted so it runs from the view's message queue after initData returns, not during
            // it.
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    @Override
    public void initView() {
        // Published for other code to reach this screen. It is set here and never cleared in this
        // class.
        instance = this;
        classroomInviteSearch.setHint("搜索嘉宾");

        // The "honored" extra must be an ArrayList for this cast to succeed.
        hbean = (ArrayList<HonoreBean>) getIntent().getSerializableExtra("honored");
        Userid = getIntent().getStringExtra("Userid");
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        // This activity fills the three listener roles. hbean and Userid are passed so the adapter
        // can report picks back through onChildBeanClick.
        mAdapter = new NewSearchAdapter(this, mList, this, this,this,questionId,hbean,Userid);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.classroom_invite_item;
    }

    @OnClick({R.id.classroom_invite_search, R.id.classroom_invite_tv_search, R.id.classroom_invite_tv_delete, R.id.imageView1, R.id.search_ex, R.id.search_cio, R.id.search_tea})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.classroom_invite_search:
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                };
                classroomInviteSearch.addTextChangedListener(watcher);
                break;
            case R.id.classroom_invite_tv_search:
                // keyword is the search term that getData sends, so it must be set before the request.
                keyword = classroomInviteSearch.getText().toString().toString();
                // Starts a fresh page-0 search for the new keyword. It then swaps the logo area
                // for the tabs.
                getData(true, 0);
                ll_logos.setVisibility(View.GONE);
                llTabs.setVisibility(View.VISIBLE);
                break;
            case R.id.classroom_invite_tv_delete:
                // Returns the screen to its starting state: empty box, logos shown, tabs hidden
                // and no result rows.
                classroomInviteSearch.setText("");
                ll_logos.setVisibility(View.VISIBLE);
                llTabs.setVisibility(View.GONE);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.search_ex:
                // Each tab finishes this screen and starts its selection screen with a card type
                // string, the current hbean and Userid.
                finish();
                NewSelectExperDiscussActivity.getIn(this,"expertCard",hbean,Userid);
                break;
            case R.id.search_cio:
                finish();
                NewSelectCioDiscussActivity.getIn(this,"cioCard",hbean,Userid);
                break;
            case R.id.search_tea:
                finish();
                NewSelectTeaDiscussActivity.getIn(this,"teacherCard",hbean,Userid);
                break;
            case R.id.imageView1:
                finish();
                // Expects HonoredGuestActivity to still be alive as instance. Its old copy is
                // finished and a new one is started with hbean, so the guests added here appear in
                // its list.
                HonoredGuestActivity.instance.finish();
                intent = new Intent(NewClassRoomInviteActivity.this,HonoredGuestActivity.class);
                intent.putExtra("honored", (Serializable) hbean);
                intent.putExtra("Userid", Userid);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent intent = new Intent();
            // Same exit path as the back image, taken for the hardware back key.
            finish();
            HonoredGuestActivity.instance.finish();
            intent = new Intent(NewClassRoomInviteActivity.this,HonoredGuestActivity.class);
            intent.putExtra("honored", (Serializable) hbean);
            intent.putExtra("Userid", Userid);
            startActivity(intent);
        }
        // False is returned for every key, including back.
        return false;
    }

    /**
     * 请求网络
     *
     * @param isRefresh
     * @param page
     */
    private void getData(final boolean isRefresh, int page) {
        TextHttpResponseHandler httpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the refresh or load-more
                // indicator always stops.
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // When parsing yields null, handleData is skipped and the rows stay as they were.
                List<NewSearchUserBean> newSearchUserBeen = JSON.parseArray(responseString, NewSearchUserBean.class);
                if (newSearchUserBeen != null) {
                    handleData(newSearchUserBeen, isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {
                // A failure only shows a toast and leaves mList unchanged.
                ToastUtils.showToast(NewClassRoomInviteActivity.this, "网络请求失败");
            }
        };
        // page is sent as a string; keyword is whatever the last search set.
        CyneZoApi.getClassRoomSeacherList(isRefresh, page + "", keyword, questionId, httpResponseHandler);
    }

    /**
     * 处理刷新以及加载更多
     *
     * @param datas
     * @param isRefresh
     */
    private void handleData(List<NewSearchUserBean> datas, boolean isRefresh) {
        // A refresh clears and refills the shared list, then redraws the whole adapter.
        if (isRefresh) {
            mList.clear();
            mList.addAll(datas);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(datas);
            // The inserted range starts at the old size. For example, 20 rows plus 10 new ones
            // gives size 30, so the range starts at 20 with count 10. An empty page inserts
            // nothing and shows the "no more" toast.
            mAdapter.notifyItemRangeInserted(mList.size() - datas.size(), datas.size());
            if (datas.size() == 0) {
                ToastUtils.showToast(NewClassRoomInviteActivity.this, "没有更多了");
            }
        }
    }

    @Override
    public void onItemClick(NewSearchUserBean newSearchUserBean) {
    }

    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public void onInviteBtClick(NewSearchUserBean newSearchUserBean, int position, final Button inviteBt) {

    }

    /**
     * 选画的嘉宾信息回传
     * @param bean
     */
    @Override
    public void onChildBeanClick(HonoreBean bean) {
        // Appends without checking for duplicates. Because hbean is the list passed onward on
        // exit, each pick reaches HonoredGuestActivity when this screen is left by back.
        hbean.add(bean);
    }
}
