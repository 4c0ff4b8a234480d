/*
 * Shows a header image and groups of questions loaded from the server. Each group is one ListView
 * row, and each question is a tappable line that opens QuesWebActivity with its URL. onCreate
 * shows a wait dialog, which the request's onFinish hides. On success the response is parsed, the
 * groups are stored in rules, and only then is MyAdapter created, since its row count reads rules.
 */
package com.cynezo.app.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.other.bean.OtherQuesBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class OtherQuesActivity extends BaseActivity {

    @Bind(R.id.ques_back)
    ImageView quesBack;
    @Bind(R.id.title_common)
    TextView titleCommon;
    @Bind(R.id.ques_lv)
    ListView quesLv;
    @Bind(R.id.iv_ques)
    ImageView ivQues;
    private OtherQuesBean otherQuesBean;

    /**
     * Outer list holds one entry per ListView row; each inner list holds the questions drawn
     * inside that row. It is set only in onSuccess, before the adapter that reads it is created.
     */
    private List<List<OtherQuesBean.RulesBean>> rules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        // The matching hideWaitDialog is in the request's onFinish, so it runs whether the request
        // succeeds or fails.
        showWaitDialog("加载中...");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ques_back:
               finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ques_item;
    }

    @Override
    public void initView() {
        quesBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        CyneZoApi.getotherQues(new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                otherQuesBean = JSONObject.parseObject(s, OtherQuesBean.class);
                ImageLoaderUtil.SetImaForNet(otherQuesBean.getThumb(),ivQues);
                rules = otherQuesBean.getRules();
                MyAdapter adapter = new MyAdapter();
                quesLv.setAdapter(adapter);
                // Sets the list's height from the heights of its rows, after the adapter has been
                // attached so the rows can be measured.
                LvHeightUtil.setListViewHeightBasedOnChildren(quesLv);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel for positive input: 48 dp at
     * density 2.0 gives 96 + 0.5, which truncates to 96.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    public class MyAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            // getItem and getItemId return placeholders, so the row count and getView are all the
            // list relies on.
            return rules.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored. Reusing a recycled
            // row would stack fresh question lines on top of the ones added earlier.
            View inflate = View.inflate(OtherQuesActivity.this, R.layout.other_ques_item, null);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // params3 sizes the 1 dp divider lines. params2 sizes each question line at 48 dp high
            // with a 12 dp left margin. One instance of each is shared by every view in the row.
            final LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(OtherQuesActivity.this,1));
            params3.height=dip2px(OtherQuesActivity.this,1);
            params2.setMargins(dip2px(OtherQuesActivity.this,12), 0, 0, 0);
            params2.height= dip2px(OtherQuesActivity.this,48);
            params2.width=ViewGroup.LayoutParams.MATCH_PARENT;
            final LinearLayout quesLl = (LinearLayout) inflate.findViewById(R.id.ll_quescontain);
            final List<OtherQuesBean.RulesBean> rulesBeen = rules.get(position);
            for (int i = 0; i < rulesBeen.size(); i++) {
                TextView tv = new TextView(OtherQuesActivity.this);
                tv.setTextColor(Color.BLACK);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setText(rulesBeen.get(i).getQuestion());
                tv.setLayoutParams(params2);
                // Copies the index into a final local so the click listener can read it after the
                // loop moves on.
                final int finalI = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OtherQuesActivity.this,QuesWebActivity.class);
                        intent.putExtra("quesurl",rulesBeen.get(finalI).getUrl());
                        startActivity(intent);
                    }
                });
                // Adds a divider before every question except the first, so a group of n questions
                // gets n - 1 lines.
                if (i>0){
                    View line = new View(OtherQuesActivity.this);
                    line.setBackgroundColor(Color.GRAY);
                    line.setLayoutParams(params3);
                    quesLl.addView(line);

                }
                quesLl.addView(tv);

            }
            return inflate;
        }
    }
}
