/*
 * Lets the user pick up to five expertise tags. It fetches the tag list from the server, shows
 * each tag name in a TagFlowLayout, and returns the chosen values to the caller under the "tag"
 * extra. The view is built only from the response callback, once the adapter exists. The incoming
 * "tag" list preselects tags, with its entries read as 1-based positions. The list field holds
 * what the send button returns: it starts as a copy of the incoming tags and is rebuilt from tag
 * ids on every selection change.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.flowlayout.FlowLayout;
import com.cynezo.app.flowlayout.TagAdapter;
import com.cynezo.app.flowlayout.TagFlowLayout;
import com.cynezo.app.other.ApplyEXActivity;
import com.cynezo.app.other.bean.ExpertBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GoodAtFieldActivity extends Activity {


    private static final String TAG = "GoodAtFieldActivity";

    private TagFlowLayout mFlowLayout;

    /**
     * Parallel arrays filled from the response: mVals[k] is the name shown at position k, and
     * mNums[k] is that tag's id as text.
     */
    private String[] mVals;
    private String[] mNums;
    private TextView tv;
    private MyAdapter myAdapter;
    private LayoutInflater mInflater;

    private Button send;

    private List<ExpertBean> expertTagList = new ArrayList<ExpertBean>();
    /**
     * Incoming preselection, replaced in onCreate by the "tag" extra. Entries are 1-based
     * positions, so 3 means the third tag. It is null when the caller passes no such extra.
     */
    private ArrayList<Integer> tv_lv = new ArrayList<>();
    private ArrayList<String> resultUrl;
    private ArrayList<String> resultUrlKey;
    private ArrayList<Integer> list;
    /**
     * Result code returned on send; its value is 1.
     */
    private int SELECT_CODE_EX = 0x01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_at_field);

        //接收传入的结果数据
        resultUrl = getIntent().getStringArrayListExtra("ResultUrl");
        resultUrlKey = getIntent().getStringArrayListExtra("ResultUrlKey");
        list = new ArrayList<>();
        //返回
        ImageView iv_back = (ImageView) findViewById(R.id.at_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request is asynchronous. initView, which uses send and tv_lv, runs only from its
        // success callback, not from here.
        getInitData();


        //发送按钮
        send = (Button) findViewById(R.id.at_send);


        tv_lv = getIntent().getIntegerArrayListExtra("tag");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


    private void initView() {
        mInflater = LayoutInflater.from(this);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        //限制5个擅长标签
        mFlowLayout.setMaxSelectCount(5);

        mFlowLayout.setAdapter(myAdapter);

        myAdapter.notifyDataChanged();


        if (tv_lv != null && tv_lv.size() > 0) {
            // Converts 1-based tags to 0-based positions: tags [1, 3] select positions 0 and 2.
            // list starts as the raw tags, so sending without any change returns the same values.
            int[] selected = new int[tv_lv.size()];
            for (int n = 0; n < tv_lv.size(); n++) {
                selected[n] = tv_lv.get(n) - 1;
            }
            myAdapter.setSelectedList(selected);//设置默认选中下标
            //这里调用adapter 数据变化的方法，主要实现数据重置刷新
            myAdapter.notifyDataChanged();
            list.clear();
            list.addAll(tv_lv);
        }

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                list.clear();
                // Rebuilds list from scratch on every change, mapping each selected position to
                // its tag id. For example, position 2 with mNums[2] = "7" adds 7. parseInt throws
                // if an id is not numeric.
                for (int i : selectPosSet) {
                    list.add(Integer.parseInt(mNums[i]));
                }
            }
        });

        // The send button returns the current selection, including remembered tags.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing in list, the activity closes without calling setResult, so the
                // caller gets the default canceled result and no "tag" extra.
                if (list.size() > 0) {
                    Intent i = new Intent(GoodAtFieldActivity.this, ApplyEXActivity.class);
                    i.putIntegerArrayListExtra("tag", list);
                    setResult(SELECT_CODE_EX, i);
                    finish();
                } else {
                    finish();
                }

            }
        });


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity, so leaving by back sets no result.
        super.onBackPressed();
        finish();
    }

    private void getInitData() {
        //请求回调
        TextHttpResponseHandler mResponseHander = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String content) {
                Gson gson = new Gson();
                Type founderSetType = new TypeToken<List<ExpertBean>>() {
                }.getType();
                // The TypeToken keeps the element type ExpertBean for Gson, since List's generic
                // type is erased at runtime.
                expertTagList = gson.fromJson(content, founderSetType);
                mVals = new String[expertTagList.size()];
                mNums = new String[expertTagList.size()];

                // An empty list skips setup entirely, so the layout stays empty and the send
                // button gets no listener.
                if (expertTagList.size() > 0) {
                    for (int j = 0; j < expertTagList.size(); j++) {
                        mVals[j] = expertTagList.get(j).getTagName();
                        mNums[j] = expertTagList.get(j).getId();
                    }
                    if (mVals.length > 0) {
                        myAdapter = new MyAdapter(mVals);
                    }
                    initView();
                    myAdapter.notifyDataChanged();
                }

            }
        };

        // Posts an empty JSON body; the reply is parsed as a JSON array of tags.
        ApiHttpClient_CIO.post("user/expert/get_android_tag", new JSONObject(), mResponseHander);

    }


    class MyAdapter extends TagAdapter<String> {
        public MyAdapter(String[] mVal) {

            super(mVal);

        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // A new view is inflated for every position, and the tv field holds only the last one
            // made. A tag is drawn selected when its position plus one appears in tv_lv, the same
            // 1-based rule initView uses.
            tv = (TextView) mInflater.inflate(R.layout.tv,
                    mFlowLayout, false);
            tv.setText(s);
            tv.setTextSize(12);


            if (tv_lv != null) {
                for (int i : tv_lv) {
                    if (position == i - 1) {
                        tv.setSelected(true);
                    }
                }
            }

            return tv;
        }
    }
}
