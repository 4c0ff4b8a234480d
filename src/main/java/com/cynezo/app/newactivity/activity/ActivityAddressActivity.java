/*
 * Screen that lists the activity locations fetched from CyneZoApi.ActivityChinaRun, sorted and
 * paired with a letter index bar. onCreate binds the views and starts the request. On success,
 * initAdapter shows or hides the empty message, sorts the list in place and attaches it to the
 * ListView. Touching a letter on the bar shows it large in the center for two seconds and jumps to
 * the first entry whose pinyin starts with that letter. Tapping an entry opens
 * ChinaTourMainActivity with that entry's catid.
 */
package com.cynezo.app.newactivity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newactivity.adapter.ActivityAddressAdapter;
import com.cynezo.app.newactivity.bean.ActivityAddressBean;
import com.cynezo.app.newclassrooms.chinatour.ChinaTourMainActivity;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityAddressActivity extends AppCompatActivity implements View.OnClickListener , AdapterView.OnItemClickListener{
    private QuickIndexBar bar;
    /**
     * Created on the main thread. It only runs the delayed hiding of the center letter.
     */
    private Handler mHandler = new Handler();
    private TextView tv_center;
    private ListView lv;
    private ImageView back;
    private LinearLayout none_msg;
    private ActivityAddressAdapter mAdapter;
    private String TAG = "EnterpeiseMembeActivity";
    /**
     * Starts empty and is replaced by the parsed response. The adapter, the letter search and
     * onItemClick all index into this same list.
     */
    private List<ActivityAddressBean> activityAddressBeen = new ArrayList<ActivityAddressBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_enter_ac_address);
        tv_center = (TextView) findViewById(R.id.tv_center);
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        lv = (ListView) findViewById(R.id.lv);
        back = (ImageView) findViewById(R.id.Fri_back);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        initData();
        lv.setOnItemClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void initData() {
        CyneZoApi.ActivityChinaRun(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // If the parse returns null, the previous list is kept and no adapter is built. A
                // failed request also leaves the screen unchanged.
                activityAddressBeen = JSON.parseArray(responseString,ActivityAddressBean.class);
                if (activityAddressBeen != null) {
                    initAdapter();
                }
            }
        });
    }
    private void initAdapter() {
        if (activityAddressBeen.size() == 0){
            none_msg.setVisibility(View.VISIBLE);
        }else{
            none_msg.setVisibility(View.GONE);
        }
        // The list is sorted in place before the adapter gets it, so the ListView positions match
        // the indexes in activityAddressBeen.
        fillAndSortData(activityAddressBeen);
        mAdapter = new ActivityAddressAdapter(activityAddressBeen, this);
        lv.setAdapter(mAdapter);


        // 3.监听字母改变的接口
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {

            @Override
            public void onLetterUpdate(String letter) {
                showLetter(letter);
                // Linear scan that stops at the first match, so it lands on the top entry for that
                // letter. The match is exact and case-sensitive: "B" matches a pinyin starting
                // with 'B' but not one starting with 'b'. Each pinyin must be non-empty, or
                // charAt(0) throws.
                for (int i = 0; i < activityAddressBeen.size(); i++) {
                    // 拼音的首字母的第一个字符
                    char targetPY = activityAddressBeen.get(i).getPinyin().charAt(0);

                    if (TextUtils.equals(letter, targetPY + "")) {
                        // 将这个匹配的索引跳转到listview的对应条目上
                        lv.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Called on every letter change. Each call cancels the pending hide and schedules a new one,
     * so the letter disappears 2000 ms after the last change instead of the first.
     */
    protected void showLetter(String letter) {
        tv_center.setText(letter);
        tv_center.setVisibility(View.VISIBLE);

        // 每次把上一条移除
        mHandler.removeCallbacksAndMessages(null);

        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Fri_back:
                finish();
                break;
        }
    }
    // 对源集合数据进行排序
    private void fillAndSortData(List<ActivityAddressBean> activityAddressBeen) {
        // The order comes from ActivityAddressBean's own comparison, which the letter search above
        // relies on to group entries by first letter.
        Collections.sort(activityAddressBeen);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(ActivityAddressActivity.this,ChinaTourMainActivity.class);
        // position indexes the sorted list that also backs the adapter, so the catid belongs to
        // the row that was tapped.
        intent.putExtra("id",activityAddressBeen.get(position).getCatid());
        startActivity(intent);
    }

}
