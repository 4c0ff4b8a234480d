/*
 * Lets a user choose which classes share an evaluation from the list passed in the "data" extra,
 * then pushes the edited list back to TeacherCepingSettingActivity. The same ArrayList of
 * RangeBean objects is shared with CepingMultipleClassAdapter: row clicks come back through
 * onClick, the select-all box rewrites every is_share, and each change resets the adapter and the
 * count on the finish button. Finishing requires at least one class with is_share 1.
 */
package com.cynezo.app.classroomtest.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.classroomtest.adapter.CepingMultipleClassAdapter;
import com.cynezo.app.classroomtest.bean.SelectClassBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;

import java.util.ArrayList;

public class CepingSettingClassListFanWeiActivity extends BaseActivity implements CepingMultipleClassAdapter.ClickListener {
    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.check)
    CheckBox check;
    @Bind(R.id.btn_over)
    Button btnOver;
    @Bind(R.id.text_all)
    TextView textAll;
    /**
     * is_share 1 marks a class as chosen; any other value counts as not chosen in every count
     * here.
     */
    private ArrayList<SelectClassBean.RangeBean> range;
    private CepingMultipleClassAdapter cepingMultipleClassAdapter;
    /**
     * Count of chosen entries taken once in initView; later counts are recomputed in local
     * variables and this field keeps its first value.
     */
    private int all = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ceping_setting_class_list_fan_wei;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The "data" extra must hold an ArrayList of RangeBean; a missing extra leaves range null
        // and range.size() below throws.
        range = (ArrayList<SelectClassBean.RangeBean>) getIntent().getSerializableExtra("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cepingMultipleClassAdapter = new CepingMultipleClassAdapter();
        cepingMultipleClassAdapter.setRangeBeanList(range, this);
        recyclerView.setAdapter(cepingMultipleClassAdapter);
        for (int g = 0; g < range.size(); g++) {
            if (range.get(g).getIs_share() == 1) {
                all++;
            }
        }
        // Example: three classes with is_share 1, 0, 1 give all = 2 and the label ends in "(2)".
        btnOver.setText("确定(" + all + ")");
    }


    @OnClick({R.id.Down_back, R.id.check, R.id.btn_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.check:
                // Checking sets every entry to 1 and shows range.size(); unchecking sets all to 0
                // and shows 0.
                if (check.isChecked()) {
                    for (int i = 0; i < range.size(); i++) {
                        range.get(i).setIs_share(1);
                    }
                    btnOver.setText("确定(" + range.size() + ")");
                    // The adapter is handed the same list again so the rows redraw with the new
                    // states.
                    cepingMultipleClassAdapter.setRangeBeanList(range, this);
                } else {
                    for (int i = 0; i < range.size(); i++) {
                        range.get(i).setIs_share(0);
                    }
                    btnOver.setText("确定(" + 0 + ")");
                    cepingMultipleClassAdapter.setRangeBeanList(range, this);
                }
                break;
            case R.id.btn_over:
                int as = 0;
                for (int b = 0; b < range.size(); b++) {
                    if (range.get(b).getIs_share() == 1) {
                        as++;
                    }
                }
                // With nothing chosen a toast is shown and the method returns, so the screen stays
                // open and no list is passed back.
                if (as == 0) {
                    ToastUtils.showToast(CepingSettingClassListFanWeiActivity.this, "请至少选择一个班级");
                    return;
                }

                if (TeacherCepingSettingActivity.instance != null) {
                    // The list is handed over through the static instance rather than setResult;
                    // if that screen is gone, the edits are not passed on and the picker still
                    // closes.
                    TeacherCepingSettingActivity.instance.refreshRanger(range);
                }
                finish();
                break;
        }
    }

    @Override
    public void onClick(int position, int is_Share) {
        // Writes the row's new state into the shared list, then recounts from scratch; turning on
        // one more of two chosen classes shows "(3)", and the select-all box is left as it is.
        range.get(position).setIs_share(is_Share);
        cepingMultipleClassAdapter.setRangeBeanList(range, this);
        int s = 0;
        for (int i = 0; i < range.size(); i++) {
            if (range.get(i).getIs_share() == 1) {
                s++;
            }
        }
        btnOver.setText("确定(" + s + ")");
    }


}
