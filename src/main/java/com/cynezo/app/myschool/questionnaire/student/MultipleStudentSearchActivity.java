/*
 * Screen that searches questionnaire items by keyword and lists the results in a pull-to-refresh
 * RecyclerView. A keyboard search, a tap on the search text and a pull-down refresh each call
 * getData with an empty id and isRefresh true. Scrolling to the end calls getData with the last
 * listed item's id to fetch the next page. getData sends the request through CyneZoApi, and its
 * handler parses the JSON list and hands it to handleData, which replaces or extends past_lecture,
 * the list the adapter shows. Tapping a result opens one of two screens, depending on the item's
 * is_answer value.
 */
package com.cynezo.app.myschool.questionnaire.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.questionnaire.adapter.MultipleStudentListAdapter;
import com.cynezo.app.myschool.questionnaire.bean.MultipleStudentBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.dialog.EditTextWithDel;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * description:多选题搜索
 */

public class MultipleStudentSearchActivity extends BaseActivity implements View.OnClickListener, MultipleStudentListAdapter.OnItemClickListener {


    @Bind(R.id.input_search)
    EditTextWithDel textInput;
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
    RecyclerView recycelLv;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout swipeLv;

    /**
     * Keyword of the last search. It stays null until the first search, so the automatic first
     * load and any refresh before a search send a null keyword.
     */
    private String text;
    /**
     * Shared with mAdapter by reference. handleData clears, fills or appends to this same instance
     * and then notifies the adapter.
     */
    private List<MultipleStudentBean> past_lecture = new ArrayList<>();

    /**
     * Replaced with a fresh adapter on every non-empty refresh, so other code should read it from
     * this field and not keep its own copy.
     */
    MultipleStudentListAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.multiple_srarch_layout;
    }



    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // The search IME action, a plain single-line text type and the listener below together let
        // the keyboard's search key or Enter trigger Search.
        textInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        textInput.setInputType(InputType.TYPE_CLASS_TEXT);
        textInput.setSingleLine(true);
        textInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for pure IME actions, hence the null check before reading the key
                // code. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    Search();
                    return true;
                }
                return false;
            }
        });
        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as Search(): the typed text is stored in text so that later refreshes
                // and load-more requests reuse it.
                text = textInput.getText().toString();
                getData("", true, text);
            }
        });


        swipeLv.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycelLv.setLayoutManager(manager);
        // The adapter starts on the empty past_lecture list and receives this activity as its item
        // click listener.
        mAdapter = new MultipleStudentListAdapter(this, past_lecture, this);
        recycelLv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        swipeLv.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // An empty id asks for the first page; refresh uses the keyword last stored in
                // text, which each search sets.
                getData("", true, text);
            }

            @Override
            public void onLoadMore() {
                // The last item's id is the paging cursor. If the last listed item has id "20",
                // the request asks for the items after it, using the same keyword.
                getData(past_lecture.get(past_lecture.size() - 1).getId(), false, text);
            }
        });

        // Posting defers this until the layout is attached. It then shows the refresh indicator
        // and calls onRefresh on the layout to start loading.
        swipeLv.post(new Runnable() {
            @Override
            public void run() {
                swipeLv.setRefreshing(true);
                swipeLv.onRefresh();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the content view and wires the @OnClick handler for
        // imageView1.
        ButterKnife.bind(this);
    }


    void Search() {
        text = textInput.getText().toString();
        getData("", true, text);
    }

    /**
     * 获取数据
     *
     * @param id
     * @param isRefresh
     */
    private void getData(String id, final boolean isRefresh, String keyword) {
        // isRefresh is final because the callbacks read it after the request completes. It decides
        // whether results replace or extend the list, and whether a failure shows a toast.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed refresh is silent, while a failed load-more shows the
                // no-related-content toast.
                if (!isRefresh) {
                    AppContext.showToast("没有相关内容", 1000, 0, Gravity.CENTER);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The async HTTP handler calls onFinish after both success and failure, so the
                // refresh or load-more indicator is stopped here in either case.
                swipeLv.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {
                    Type type = new TypeToken<List<MultipleStudentBean>>() {
                    }.getType();
                    // A body that is not a JSON array of items throws here. A JSON null yields a
                    // null list, which throws in handleData and is caught the same way.
                    List<MultipleStudentBean> list = AppContext.createGson().fromJson(responseString, type);
                    handleData(list, isRefresh);
                } catch (Exception e) {
                    // Any parse or handling error shows the no-more toast and then runs onFailure,
                    // which for a load-more also shows the no-related-content toast.
                    ToastUtils.showToast(MultipleStudentSearchActivity.this, "没有更多了");

                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        };
        // id is the paging cursor (empty for the first page) and keyword is the search text. The
        // two middle arguments come from Utils for this context.
        CyneZoApi.StudentSearch(id, Utils.getContractid(this), Utils.getCmyid(this), keyword, handler);
    }

    /**
     * 处理数据
     *
     * @param list
     * @param isRefresh
     */
    private void handleData(List<MultipleStudentBean> list, boolean isRefresh) {
        // On refresh, an empty result clears the list and shows a toast; a non-empty
        // result replaces the list. Load-more appends.
        if (isRefresh) {
            // Clearing before notifying removes old results from the screen when a new search
            // finds nothing.
            if (list.size() == 0) {
                past_lecture.clear();
                mAdapter.notifyDataSetChanged();
                AppContext.showToast("没有相关内容", 1000, 0, Gravity.CENTER);
            } else {
                past_lecture.clear();
                past_lecture.addAll(list);
                // A new adapter and layout manager are installed on each non-empty refresh, so the
                // list starts again at its first item.
                mAdapter = new MultipleStudentListAdapter(this, past_lecture,this);
                recycelLv.setLayoutManager(new LinearLayoutManager(this));
                recycelLv.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (list.size() == 0) {
                // An empty load-more page leaves the list unchanged and only reports that there is
                // nothing more.
                ToastUtils.showToast(this, "没有更多了");
            } else {
                past_lecture.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @OnClick(R.id.imageView1)
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the back image is handled here; it closes this screen.
        if (i == R.id.imageView1) {
            finish();
        }
    }

    @Override
    public void onItemClick(MultipleStudentBean item) {
        // is_answer 0 opens MultipleStudentActivity, and any other value opens
        // AlreadyAnsweredActivity. Both receive the item's id and title under the keys "id" and
        // "title".
        if (item.getIs_answer() == 0) {
            Intent intent = new Intent(this, MultipleStudentActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AlreadyAnsweredActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
        }
    }
}
