/*
 * Shows every identity tag in a flow layout, lets the user select up to two, and sends the choice
 * to the server. On create and on every resume it starts two requests without waiting between
 * them. getInitData fetches all tags and builds the adapter and flow layout. getSelectPosition
 * fetches the user's current identity array. preselectIdentityTags needs both results, so each
 * response handler calls it once the other's data is present, whichever arrives last. The select
 * listener keeps list filled with the chosen tags' ids, and the apply button posts that list
 * through CyneZoApi.NotifyPosition.
 */
package com.cynezo.app.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.flowlayout.FlowLayout;
import com.cynezo.app.flowlayout.TagAdapter;
import com.cynezo.app.flowlayout.TagFlowLayout;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.other.bean.ZyTagBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SelectZy2Activity extends BaseActivity {
    /**
     * Holds each selected tag's identity_id minus one; only the select listener fills it, and the
     * apply button sends it.
     */
    private ArrayList<Integer> list;
    private LayoutInflater mInflater;
    /**
     * Tag labels in server order, so index i here matches ZyTagBeanList index i and the adapter
     * position.
     */
    private String[] mVals;
    private TagFlowLayout mFlowLayout;
    private MyAdapter myAdapter;
    private Button send;
    private TextView tv;
    private List<ZyTagBean> ZyTagBeanList = new ArrayList<>();
    /**
     * True exactly when two tags are selected, which makes the tag click handler warn about the
     * limit.
     */
    boolean flag = false;
    private Button bt_apply_ex;
    private Expert expert;
    /**
     * The user's current identities from the user info response; null until that response parses.
     */
    private JSONArray identity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        setContentView(R.layout.activity_good_at_zy_t);
        list = new ArrayList<>();
        ImageView at_back = (ImageView) findViewById(R.id.at_back);
        // The back arrow closes the screen.
        at_back.setOnClickListener(view -> finish());
        send = (Button) findViewById(R.id.at_send);
        bt_apply_ex = (Button) findViewById(R.id.bt_apply_ex);
        getSelectPosition();
        getInitData();

        bt_apply_ex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection shows a toast and sends no request.
                if (list.size() == 0) {
                    AppContext.showToast("为空了哦");
                    return;
                }
                CyneZoApi.NotifyPosition(list, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        // Success closes the screen, while failure keeps it open so the user can
                        // retry.
                        AppContext.showToast("修改成功!");
                        finish();
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        AppContext.showToast("修改失败,请重试");
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both base hooks are left empty because all setup happens in onCreate and the response
     * handlers.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Runs on every successful tag fetch, reattaching the new adapter and listeners to the same
     * layout.
     */
    private void initViews() {
        mInflater = LayoutInflater.from(this);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);

        mFlowLayout.setMaxSelectCount(2);
        mFlowLayout.setAdapter(myAdapter);

        myAdapter.notifyDataChanged();

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag that is already selected deselects it with no message. Both
                // branches return false.
                for (Integer integer : mFlowLayout.getSelectedList()) {
                    if (integer == position) {
                        return false;
                    }
                }

                // flag is set by the select listener, so the warning appears when a third tag is
                // tapped while two are chosen.
                if (flag) {
                    showToast("最多可以选择两个");
                }
                return false;
            }

        });
        // list is rebuilt from scratch on every change: a selected tag whose identity_id is "3"
        // adds 2. parseInt throws when identity_id is not numeric.
        mFlowLayout.setOnSelectListener(selectPosSet -> {
            list.clear();
            for (Integer integer : selectPosSet) {
                list.add(Integer.parseInt(ZyTagBeanList.get(integer).getIdentity_id()) - 1);
            }
            if (selectPosSet.size() == 2) {
                flag = true;
            } else {
                flag = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog closes only in getInitData's onFinish.
        showWaitDialog("正在拼命加载中...");
        getSelectPosition();
        getInitData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void getInitData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<ZyTagBean>>() {
                }.getType();
                // The TypeToken keeps the List<ZyTagBean> element type that erasure would
                // otherwise lose.
                ZyTagBeanList = gson.fromJson(s, listType);
                mVals = new String[ZyTagBeanList.size()];
                for (int i1 = 0; i1 < ZyTagBeanList.size(); i1++) {
                    mVals[i1] = ZyTagBeanList.get(i1).getIdentity();
                }
                // initViews reads myAdapter, so this has to be assigned first.
                myAdapter = new MyAdapter(mVals);
                initViews();

                if (identity != null)
                    preselectIdentityTags();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the dialog always closes.
                hideWaitDialog();
            }
        };
        // The tag list request sends an empty JSON body.
        ApiHttpClient_CIO.post("user/user_login/get_identity", new JSONObject(), handler);
    }

    /**
     * A tag counts as held when its label appears anywhere in the text of the identity array. For
     * example, the array ["A","B"] marks tag "B" at index 1. Any exception, such as a null list,
     * is caught and printed.
     */
    private void preselectIdentityTags() {
        ArrayList<Integer> ints = new ArrayList<>();
        try {
            for (int i1 = 0; i1 < ZyTagBeanList.size(); i1++) {
                //put pos;
                if (identity.toString().contains(ZyTagBeanList.get(i1).getIdentity()))
                    ints.add(i1);

            }
            // When nothing matches, the adapter's earlier selection is kept, but the layout is
            // still redrawn.
            if (ints.size() != 0)
                myAdapter.setSelectedList(new HashSet<>(ints));
            myAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates one TextView per tag label into the flow layout.
     */
    class MyAdapter extends TagAdapter<String> {

        public MyAdapter(String[] datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, final int position, String t) {
            // tv is overwritten on each call, so it holds only the last view inflated.
            tv = (TextView) mInflater.inflate(R.layout.tv_t,
                    mFlowLayout, false);
            tv.setText(t);  //初始化 TextView
            return tv;
        }
    }

    public void getSelectPosition() {
        CyneZoApi.getUserInfo(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                try {
                    // The response is parsed twice: fastjson into Expert, then org.json to pull
                    // the identity array.
                    expert = JSON.parseObject(s, Expert.class);
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                    // getJSONArray throws JSONException when "identity" is missing; the catch
                    // leaves identity unchanged.
                    identity = jsonObject.getJSONArray("identity");
                    if (myAdapter != null)
                        preselectIdentityTags();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });

    }

    private String lastToast = "";
    private long lastToastTime;

    /**
     * Null or empty text is ignored. The same text, compared case-insensitively, is dropped within
     * 2000 ms: shown at 0 ms, dropped at 1500 ms, shown again at 2500 ms.
     */
    public void showToast(String text) {
        if (text == null || text.equalsIgnoreCase(""))
            return;
        final long now = System.currentTimeMillis();
        if (!text.equalsIgnoreCase(lastToast) || Math.abs(now - lastToastTime) > 2000) {
            View toastRoot = LayoutInflater.from(this).inflate(
                    R.layout.view_toast_new2, null);
            ((TextView) toastRoot.findViewById(R.id.title_tv)).setText(text);
            Toast toast = new Toast(this);
            toast.setView(toastRoot);
            // The custom toast view is centred and shifted 35 pixels down.
            toast.setGravity(Gravity.CENTER, 0, 35);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();

            lastToast = text;
            lastToastTime = System.currentTimeMillis();
        }
    }


    /**
     * Clicks on this screen's controls are handled by their own listeners set in onCreate.
     */
    @Override
    public void onClick(View v) {

    }
}
