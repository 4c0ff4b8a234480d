/*
 * Lets the user pick up to three industry tags from a list fetched from the server, then returns
 * their ids to the caller. onCreate requests the tags. Only after a non-empty response does
 * initView build the TagFlowLayout, preselect the positions passed in as seleTag and attach the
 * selection listener. Each selection change rebuilds list from the selected tags' ids and
 * reattaches the send button's listener, which returns list as seleTag with result code
 * SELECT_CODE_CIO. Incoming seleTag values become positions by subtracting one, while outgoing
 * values are the tags' server ids.
 */
package com.cynezo.app.other;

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
import com.cynezo.app.other.bean.ExpertBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GoodAtCIOActivity extends Activity {
    private String ciOclass ;
    private TagFlowLayout mFlowLayout;
    private LayoutInflater mInflater;
    /**
     * Replaced by the parsed response in getInitData.
     */
    private List<ExpertBean> expertTagList = new ArrayList<ExpertBean>();
    /**
     * mVals and mNums are parallel arrays: mVals[i] is the tag name shown at position i, and
     * mNums[i] is its id string.
     */
    private String[] mVals ;
    private String[] mNums ;
    private MyAdapter myAdapter;
    /**
     * Passed to setResult as the result code. It is not a request code.
     */
    private int SELECT_CODE_CIO = 2;//所属行业

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_at_field);
        ((TextView)findViewById(R.id.cio_title)).setText("所属行业");
        ((TextView)findViewById(R.id.cio_max)).setText("请选择您所属的行业(最多选择三个)");
        ciOclass = getIntent().getStringExtra("CIOclass") ;
        // list must exist before any selection callback, which clears and refills it.
        list = new ArrayList<Integer>() ;
        getInitData();
        ((ImageView)findViewById(R.id.at_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // send has no click listener until the first selection, so tapping it before then does
        // nothing.
        send = (Button) findViewById(R.id.at_send) ;

    }

    private void initView() {
        mInflater = LayoutInflater.from(this);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        mFlowLayout.setMaxSelectCount(3);
        mFlowLayout.setAdapter(myAdapter);
        // seleTag values map to flow positions by subtracting one. Example: seleTag [1, 4] selects
        // positions 0 and 3.
        tv_lv = getIntent().getIntegerArrayListExtra("seleTag");
        if (tv_lv != null) {
            int[] selected = new int[tv_lv.size()];
            for (int i = 0; i < tv_lv.size(); i++) {
                selected[i] = tv_lv.get(i) - 1;
            }
            myAdapter.setSelectedList(selected);
            myAdapter.notifyDataChanged();
        }

        myAdapter.notifyDataChanged();
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set holds every selected position, so list is rebuilt from scratch each
                // time. Example: positions {0, 3} with mNums {"5", "8", "9", "12"} give list [5,
                // 12].
                list.clear();
                for (Integer integer : selectPosSet) {
                    int i = Integer.parseInt(mNums[integer]);
                    list.add(i);
                }
                // Each change replaces the earlier listener. It reads list only when tapped, so it
                // returns the latest selection.
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The class named in the intent plays no part in delivery. setResult hands
                        // the extras back to whichever activity started this one.
                        Intent intent = new Intent(GoodAtCIOActivity.this, ApplyCIOActivity.class) ;
                        intent.putIntegerArrayListExtra("seleTag", list);
                        setResult(SELECT_CODE_CIO, intent);
                        finish();
                    }
                });
            }

        });
    }
    private TextView tv;
    private void getInitData() {
        TextHttpResponseHandler mResponseHandler = new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {

                Gson gson = new Gson();
                // The TypeToken keeps the generic List<ExpertBean> type that Gson needs at
                // runtime.
                Type type = new TypeToken<List<ExpertBean>>() {}.getType();
                expertTagList = gson.fromJson(response,type) ;
                mVals = new String[expertTagList.size()] ;
                mNums = new String[expertTagList.size()] ;
                // An empty tag list leaves myAdapter null and never calls initView, so no tags and
                // no selection listener appear.
                if (expertTagList.size() >0){
                    for (int i = 0; i < expertTagList.size(); i++) {
                        mVals[i] = expertTagList.get(i).getTagName() ;
                        mNums[i] = expertTagList.get(i).getId() ;
                    }
                    if (mVals.length > 0){
                        myAdapter = new MyAdapter(mVals) ;
                    }
                    // initView must run after myAdapter is created, since it hands the adapter to
                    // the flow layout.
                    initView();
                    myAdapter.notifyDataChanged(); ;
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String
                    responseString, Throwable throwable) {

            }
        };
        JSONObject object = new JSONObject() ;
        ApiHttpClient_CIO.post("user/expert/get_cio_tags", object, mResponseHandler);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    private ArrayList<Integer> list ;
    /**
     * Draws each tag as an inflated TextView and marks it selected when its position equals an
     * incoming seleTag value minus one.
     */
    class MyAdapter extends TagAdapter<String> {


        public MyAdapter(String[] mVals) {
            super(mVals);
        }


        @Override
        public View getView(FlowLayout parent, int position, String s) {

            // tv is overwritten on each call, so the field holds only the most recently built tag
            // view.
            tv = (TextView) mInflater.inflate(R.layout.tv,
                    mFlowLayout, false);
            tv.setText(s);
            tv.setTextSize(12);
            if (tv_lv != null) {
                for (Integer integer : tv_lv) {
                    if (position == integer - 1) {
                        tv.setSelected(true);
                    }
                }
            }
            return tv;
        }
    }
    private Button send ;
    /**
     * Incoming selection from the intent. initView reads it, and getView checks it for each tag.
     */
    private ArrayList<Integer> tv_lv ;
    private ArrayList<String> resultUrl  ;
    private ArrayList<String> resultUrlKey  ;
}
