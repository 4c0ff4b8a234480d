/*
 * Lets the user pick which classes a questionnaire is shared with. The class list, the preselected
 * ids and the starting count arrive through the intent, and the ids are handed to the adapter. The
 * adapter reports each tap through onItemClick, which refreshes the count on the finish button and
 * the select-all checkbox. Select-all refills or empties ids and redraws the list. Finishing
 * returns the adapter's selection as "ids" with result code PROJECT, but only when at least one
 * class is chosen.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.adapter.MultipleScopeAdapter;
import com.cynezo.app.myschool.questionnaire.bean.MultipleScopeBean;
import com.cynezo.app.recruit.Base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MultipleScopeActivity extends BaseActivity implements View.OnClickListener, MultipleScopeAdapter.OnItemClickListener {

    /**
     * Result code for a returned selection; MultipleSettingActivity matches it against its own
     * PROJECT, also 3.
     */
    public static final int PROJECT = 3;

    @Bind(R.id.Down_back)
    ImageView DownBack;

    private MultipleScopeBean bean;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.check)
    CheckBox check;
    @Bind(R.id.btn_over)
    Button btnOver;
    @Bind(R.id.text_all)
    TextView textAll;

    List<MultipleScopeBean.RangeBean> list;

    /**
     * Selected class ids as received from the caller; select-all clears and refills this list.
     */
    ArrayList<String> ids;

    private String id;

    MultipleScopeAdapter mAdapter;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {


        id = getIntent().getStringExtra("id");
        list = (ArrayList<MultipleScopeBean.RangeBean>) getIntent().getSerializableExtra("list");
        ids = getIntent().getStringArrayListExtra("ids");
        // With no preselection the checkbox is left as it is. Otherwise it starts checked only
        // when every class is selected, e.g. 5 ids for 5 classes.
        if (ids != null && ids.size() != 0) {
            if (ids.size() == list.size()) {
                check.setChecked(true);
            } else {
                check.setChecked(false);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MultipleScopeAdapter(this, list, ids, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The count comes from the caller's "size" extra, not from ids, until the first tap or
        // select-all recomputes it.
        btnOver.setText("确定 (" + getIntent().getStringExtra("size") + ")");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.Down_back, R.id.check, R.id.text_all, R.id.btn_over})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.Down_back:

                finish();

                break;
            case R.id.btn_over:
                // getCheckbox supplies the selection both for the empty test and as the returned
                // list. With nothing chosen, a toast asks for at least one class and the screen
                // stays open.
                if (mAdapter.getCheckbox().size() != 0) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("ids", mAdapter.getCheckbox());
                    setResult(PROJECT, intent);
                    finish();
                } else {
                    AppContext.showToast("请至少选择一个班级", 1000, 0, Gravity.CENTER);
                }

                break;
            case R.id.check:
                // true: the checkbox has already toggled itself, so its new state is used as it
                // is.
                OnAllChlick(true);
                break;
            case R.id.text_all:
                // false: the label click must toggle the checkbox before its state is read.
                OnAllChlick(false);
                break;
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.multiple_scope_layout;
    }

    @Override
    public void onItemClick() {
        btnOver.setText("确定 (" + mAdapter.getCheckbox().size() + ")");
        if (mAdapter.getCheckbox().size() == list.size()) {
            check.setChecked(true);
        } else {
            check.setChecked(false);
        }
    }

    /**
     * 全选
     *
     * @param isCheckClick
     */
    public void OnAllChlick(boolean isCheckClick) {

        if (!isCheckClick) {
            check.setChecked(!check.isChecked());
        }

        // Checked selects every class in list order. The list is cleared first so no id appears
        // twice. Unchecked empties the selection.
        if (check.isChecked()) {
            ids.clear();
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.get(i).getClass_id());
            }
        } else {
            ids.clear();
        }
        // Redraws the rows so they follow the new selection, then shows the new count, which is
        // either list.size() or 0.
        mAdapter.notifyDataSetChanged();
        btnOver.setText("确定 (" + ids.size() + ")");
    }

}
