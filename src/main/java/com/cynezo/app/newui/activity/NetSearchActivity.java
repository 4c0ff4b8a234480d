/*
 * Both search entry points call goSearch with an empty max_id, which handleData treats as a fresh
 * query that replaces the list; a non-empty max_id would append a further page instead. A clear
 * icon tracks whether the box holds text. A delayed handler message, posted on each window focus
 * change, focuses the box and raises the keyboard.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.adapter.Need2JxKcAdapter;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Course search screen. The Enter key or the search button queries CyneZoNet.courseSearch,
 * results fill the list, and line_null is shown when the list is empty.
 */
public class NetSearchActivity extends BaseSwipeActivity {

    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.seach)
    TextView seach;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.recyclerView)
    RecyclerView mListView;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    /**
     * Holds the last trimmed query; goSearch reads the box again before each request, so this only
     * mirrors its content.
     */
    private String result;

    private Need2JxKcAdapter mAdapter;
    List<NeedContentBean> mList = new ArrayList<NeedContentBean>();

    private int SHOP_CODE = 1;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        EditInfos();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mAdapter = new Need2JxKcAdapter(NetSearchActivity.this, mList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    private void EditInfos() {
        editContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of Enter searches, so one key press sends one request,
                // and the ACTION_UP half is still consumed by returning true. Unlike the search
                // button, this path does not reject an empty query.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                    result = editContent.getText().toString().trim();
                    goSearch("");
                    return true;
                }
                return false;
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds at least one character, so
                // clearing the box through iv_close also hides it.
                if (s.length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void goSearch(final String max_id) {
        // Hides the keyboard first, then sends the current trimmed text; an empty max_id means a
        // new search, and a non-empty one means a further page to append.
        TDevice.hideSoftKeyboard(editContent);
        result = editContent.getText().toString().trim();
        CyneZoNet.courseSearch(result, max_id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<NeedContentBean> products = JSON.parseArray(responseString, NeedContentBean.class);
                handleData(products, TextUtils.isEmpty(max_id));
                // Decided from mList after handleData, so it reflects the whole list rather than
                // just this response.
                if (mList.size() == 0) {
                    line_null.setVisibility(View.VISIBLE);
                } else {
                    line_null.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,Throwable throwable) {

            }
        });
    }

    @OnClick({R.id.shop_back, R.id.seach, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.seach:
                result = editContent.getText().toString().trim();
                // A blank or whitespace-only entry is rejected with a toast before any request is
                // sent.
                if(TextUtils.isEmpty(result)){
                    ShowToast("请至少输入一个字");
                    return;
                }
                goSearch("");
                break;
            case R.id.iv_close:
                editContent.setText("");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_search_sec_view_netschool;
    }

    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The box is made focusable in touch mode and given focus before showSoftInput, which
            // shows the keyboard for the focused view.
            editContent.setFocusable(true);
            editContent.setFocusableInTouchMode(true);
            editContent.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) editContent.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editContent, 0);
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, gained or lost, and posts one message 1000 ms later; each
        // message refocuses the box and shows the keyboard.
        hander.sendEmptyMessageDelayed(0, 1000);
    }

    private void handleData(List<NeedContentBean> data, boolean isRefresh) {
        // A fresh search drops the old results and replaces them. For a further page, an empty
        // page only shows a "no more" toast: 10 shown plus an empty page leaves 10, while 10 plus
        // 10 gives 20.
        if (isRefresh) {
            if (mList.size() > 0) mList.clear();
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            if (data.size() == 0) {
                ToastUtils.showToast(NetSearchActivity.this, "没有更多了");
            } else {
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
