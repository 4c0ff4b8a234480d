/*
 * initData loads all need types, builds a single-choice list of their names and pre-checks the row
 * whose name equals the "typename" extra. A row click reads the bean at the same index in mList,
 * returns its id and name, and closes. The back button closes with no result.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.other.bean.AllNeedDetailBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 选需求类型：列出全部类型（已选的 "typename" 打勾），点一项以结果码 400 返回 "typeid" 和 "typename"。
 */
public class SelectNeedActivity extends BaseActivity {

    /**
     * Custom result code set on selection; leaving by back keeps the default result.
     */
    private static final int RESULT_SELECT = 400;
    private ListView listView;
    /**
     * Kept in the same order as the adapter's names, so a clicked position maps straight to its
     * bean.
     */
    private final List<AllNeedDetailBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_need;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.select_need_title)).setText(R.string.select_need_title);
        findViewById(R.id.select_need_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.select_need_lv);
        // Single-choice mode is what lets setItemChecked show the radio check on the matching row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllNeedDetailBean bean = mList.get(position);
                Intent data = new Intent();
                data.putExtra("typeid", bean.getTypeid());
                data.putExtra("typename", bean.getName());
                setResult(RESULT_SELECT, data);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        CyneZoApi.getNeedAll(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<AllNeedDetailBean> list = JSON.parseArray(responseString, AllNeedDetailBean.class);
                // On a null parse no adapter is set, so the list stays empty and nothing can be
                // picked.
                if (list == null) {
                    return;
                }
                mList.clear();
                mList.addAll(list);
                List<String> names = new ArrayList<>();
                // Matching is by name, not id. If several types share the name, the last one is
                // checked; if the extra is missing, equals never matches and nothing is checked.
                String typename = getIntent().getStringExtra("typename");
                int checked = -1;
                for (int i = 0; i < mList.size(); i++) {
                    names.add(mList.get(i).getName());
                    if (mList.get(i).getName() != null && mList.get(i).getName().equals(typename)) {
                        checked = i;
                    }
                }
                // The adapter is attached only once data arrives; until then the list shows no
                // rows.
                listView.setAdapter(new ArrayAdapter<>(SelectNeedActivity.this,
                        android.R.layout.simple_list_item_single_choice, names));
                if (checked != -1) {
                    listView.setItemChecked(checked, true);
                }
            }
        });
    }
}
