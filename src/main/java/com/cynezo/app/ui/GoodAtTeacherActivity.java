/*
 * Lets the user pick up to three teacher identities from a list loaded from the server, then hands
 * the chosen ids back to the calling screen. onCreate starts the request in getInitData and seeds
 * list with the ids passed in under "seleTag". On success, the response fills mVals with labels
 * and mNums with ids at matching indexes, builds MyAdapter and calls initView to attach it. The
 * select listener rebuilds list on every toggle, and the send button returns list with result code
 * 3. Incoming ids are used as one-based tag positions, so each id minus one is the index that gets
 * preselected.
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
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.flowlayout.FlowLayout;
import com.cynezo.app.flowlayout.TagAdapter;
import com.cynezo.app.flowlayout.TagFlowLayout;
import com.cynezo.app.other.ApplyTEAActivity;
import com.cynezo.app.other.bean.ExpertBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GoodAtTeacherActivity extends Activity {
    private MyAdapter myAdapter;
    private TagFlowLayout mFlowLayout;
    private LayoutInflater mInflater;
    private static final String TAG = "GoodAtFieldActivity";
    private Button send;
    private TextView tv;
    /**
     * Tag labels in display order. A tag's position in the flow layout indexes this array and
     * mNums alike.
     */
    private String[] mVals;
    /**
     * Server ids kept as strings, index-aligned with mVals. They are parsed to int only when a
     * selection changes.
     */
    private String[] mNums;
    private List<ExpertBean> expertTagList = new ArrayList<>();
    /**
     * Ids that go back to the caller. They start as the incoming ids and are replaced on each
     * selection change.
     */
    private ArrayList<Integer> list;
    /**
     * Ids supplied by the caller, or null when none were passed. Both initView and getView read
     * them to preselect tags.
     */
    private ArrayList<Integer> tv_lv;
    /**
     * Result code handed to setResult. The caller reads the selection under this code.
     */
    private int SELECT_CODE_TEA = 0x3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_at_teacher);
        list = new ArrayList<>();
        getInitData();
        ImageView iv = (ImageView) findViewById(R.id.at_back);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here skips setResult, so the caller receives no selection.
                GoodAtTeacherActivity.this.finish();
            }
        });
        // The send button returns the current selection, which starts as the remembered identities
        // until a tag is toggled.
        send = (Button) findViewById(R.id.at_send);
        //按钮监听发送
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setResult only carries this intent's extras back to whichever activity started
                // this one. The target class named here is not used to deliver the result.
                Intent intent = new Intent(GoodAtTeacherActivity.this, ApplyTEAActivity.class);
                intent.putIntegerArrayListExtra("seleTag", GoodAtTeacherActivity.this.list);
                GoodAtTeacherActivity.this.setResult(SELECT_CODE_TEA, intent);
                GoodAtTeacherActivity.this.finish();
            }
        });
        tv_lv = getIntent().getIntegerArrayListExtra("seleTag");
        if (tv_lv != null) {
            list.addAll(tv_lv);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mInflater = LayoutInflater.from(this);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        // The flow layout refuses a fourth selection, so list never holds more than three ids.
        mFlowLayout.setMaxSelectCount(3);
        mFlowLayout.setAdapter(myAdapter);
        if (tv_lv != null) {
            int[] selected = new int[tv_lv.size()];
            for (int n = 0; n < tv_lv.size(); n++) {
                // Turns each id into a zero-based position. For example, id 5 selects the tag at
                // index 4.
                selected[n] = tv_lv.get(n) - 1;
            }
            myAdapter.setSelectedList(selected);
            myAdapter.notifyDataChanged();
        }
        myAdapter.notifyDataChanged();
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Clears the list and rebuilds it from the full current set rather than applying
                // the change alone, so list always mirrors the layout. For example, positions {0,
                // 2} with mNums ["7","9","12"] give [7, 12]. A non-numeric id makes parseInt throw
                // NumberFormatException.
                list.clear();
                for (Integer integer : selectPosSet) {
                    int i = Integer.parseInt(mNums[integer]);
                    list.add(i);
                }
            }
        });
    }

    //返回键点击事件
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GoodAtTeacherActivity.this.finish();
    }

    class MyAdapter extends TagAdapter<String> {

        public MyAdapter(String[] datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {

            tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
            tv.setText(s);
            tv.setTextSize(12);
            // Marks this tag as selected when its position equals one of the incoming ids minus
            // one. This matches the selection list that initView sets.
            if (tv_lv != null) {
                for (Integer i : tv_lv) {
                    if (position == i - 1) {
                        tv.setSelected(true);
                    }
                }
            }
            return tv;
        }
    }

    private void getInitData() {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // On failure only a toast is shown. No adapter is built, and list keeps the
                // incoming ids.
                Toast.makeText(GoodAtTeacherActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ExpertBean>>() {
                }.getType();
                expertTagList = gson.fromJson(s, type);
                mVals = new String[expertTagList.size()];
                mNums = new String[expertTagList.size()];
                // An empty response skips adapter creation and initView, so the flow layout stays
                // empty.
                if (expertTagList.size() > 0) {
                    for (int i = 0; i < expertTagList.size(); i++) {
                        mVals[i] = expertTagList.get(i).getIdentity();
                        mNums[i] = expertTagList.get(i).getId();
                    }
                    if (mVals.length > 0) {
                        myAdapter = new MyAdapter(mVals);
                    }
                    initView();
                    myAdapter.notifyDataChanged();
                }
            }
        };
        JSONObject jsonObject = new JSONObject();
        // Posts an empty JSON body. All identities come back as a JSON array of ExpertBean.
        ApiHttpClient_CIO.post("teacher/all_teacher_identity", jsonObject, mHandler);
    }

}
