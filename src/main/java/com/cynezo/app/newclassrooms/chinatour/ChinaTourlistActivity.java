/*
 * Shows a list of entries fetched from the server, sorted, with a header row showing the city from
 * the launching intent and a side index bar that jumps to entries by first letter. onCreate wires
 * the views and calls initData, which starts the asynchronous request and installs the row click
 * listener. On success the JSON is parsed into the bean field, sorted in place and handed to the
 * adapter, and only then is the index bar listener attached. Tapping a non-header row returns that
 * entry's catid to the caller as the "id" result extra and closes the screen.
 */
package com.cynezo.app.newclassrooms.chinatour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.chinatour.bean.ChinaTourListBean;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ChinaTourlistActivity extends AppCompatActivity {
    private QuickIndexBar bar;
    private ListView lv;
    private ChinaTourlistAdapter mAdapter;
    private List<ChinaTourListBean> bean;
    private TextView tv_center;
    private TextView text_city;
    /**
     * Used only to hide the centered letter overlay after a delay; showLetter clears it before
     * each new post.
     */
    private Handler mHandler = new Handler();
    private Context context;
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        // The header's city label shows this extra as-is; nothing else reads it.
        city=getIntent().getStringExtra("city");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_china_tour_list);
        tv_center= (TextView) findViewById(R.id.tv_center);
        lv = (ListView) findViewById(R.id.lv);
        // This header becomes row 0 of the ListView, so entry index i sits at row i + 1. The index
        // bar adds getHeaderViewsCount and the click handler subtracts one to convert between
        // them.
        View v = LayoutInflater.from(this).inflate(R.layout.listview_top, null,true);
        text_city = (TextView) v.findViewById(R.id.text_city);
        text_city.setText(city);
        // The header is added here in onCreate, before the adapter is set in the network callback,
        // which is the order ListView requires on older Android versions.
        lv.addHeaderView(v);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        ImageView btn= (ImageView) findViewById(R.id.Fri_back);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // A failed request leaves the list with only the header row: onFailure shows nothing and
        // does not retry.
        CyneZoApi.ChinaList(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {
                    Type type = new TypeToken<List<ChinaTourListBean>>() {
                    }.getType();
                    // The parsed list is stored in the field so the click listener can map rows
                    // back to entries. Gson returns null for an empty body, so nothing is shown in
                    // that case, and a parse exception goes to the empty onFailure.
                    bean = AppContext.createGson().fromJson(responseString, type);
                    if (bean!=null){
                        initAdapter(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode,headers,responseString,e);
                }

            }
        });
        /*  回调接口*/
        setListener();
    }


    /**
     * The parameter and the bean field are the same list object. Sorting it in place means the
     * adapter, the index bar search and the click mapping all see the same order.
     */
    private void initAdapter(final List<ChinaTourListBean> bean) {
        fillAndSortData(bean);
        mAdapter = new ChinaTourlistAdapter(bean,this);
        lv.setAdapter(mAdapter);
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String word) {
                showLetter(word);
                // Linear scan for the first entry whose raw pinyin first character equals the
                // tapped letter, compared case-sensitively. If no entry matches, the list does not
                // move.
                for (int i = 0; i < bean.size(); i++) {
                    if (TextUtils.equals(word, bean.get(i).getPinyin().charAt(0) + "")) {
                        // Example: if the first match is entry 3 and there is one header, row 4 is
                        // selected.
                        lv.setSelection(i + lv.getHeaderViewsCount());

                        break;
                    }
                }
            }
        });

    }

    private void setListener() {

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                    // Row 0 is the city header and is ignored; row n maps to entry n - 1, so row 1
                    // returns bean.get(0).
                    if (position!=0){
                        Intent intent=new Intent();
                        intent.putExtra("id", bean.get(position-1).getCatid());
                        // The caller receives the id through its activity result with RESULT_OK.
                        setResult(RESULT_OK,intent);
                        finish();

                    }

                }
        });
    }

    protected void showLetter(String word) {
        tv_center.setText(word);
        tv_center.setVisibility(View.VISIBLE);

        // Cancelling pending posts restarts the 2000 ms timer, so while the user drags across
        // letters the overlay stays visible until 2 seconds after the last change.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);

    }
    /**
     * Ordering comes from ChinaTourListBean's natural ordering; the list is sorted in place and no
     * entries are added or removed.
     */
    private void fillAndSortData(List<ChinaTourListBean> list) {
            Collections.sort(list);
    }
}
