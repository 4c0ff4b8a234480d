/*
 * An activity shown as a bottom sheet where the user picks a service action from a grid, and the
 * matching screen opens. onCreate sets the layout, binds the views and calls initView. initView
 * reads four string extras from the launching intent, sizes the window and fills the grid from
 * ServiceApplyListAdapter. Tapping an item starts the matching activity with some of those extras
 * and then closes the sheet. The cancel row and cancel view also close it, and onDestroy releases
 * the bound views.
 */
package com.cynezo.app.newservice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.company.ComUpLoadFileActivity;
import com.cynezo.app.newservice.activity.CreateOpenDisInnerActivity;
import com.cynezo.app.newservice.activity.ServiceCreateGroupChatActivity;
import com.cynezo.app.newservice.activity.ServiceCreateInterViewActivity;
import com.cynezo.app.newservice.activity.ServiceCreateLectureActivity;
import com.cynezo.app.newservice.adapter.ServiceApplyListAdapter;

/**
 * 弹泡底部弹出视图
 */
public class ServiceBottomSheetPop extends Activity {

    @Bind(R.id.bottom_sheet_gv)
    GridView bottomSheetGv;
    @Bind(R.id.rl_cancel)
    RelativeLayout rl_cancel;
    @Bind(R.id.view_cancel)
    View view_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Binding must come after setContentView so the ids can be found, and before initView,
        // which uses bottomSheetGv.
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {

        // getStringExtra gives null for any extra the caller left out, and that null is forwarded
        // unchanged to the next screen.
        final String contract_id = getIntent().getStringExtra("contract_id");
        final String cmy_id = getIntent().getStringExtra("cmy_id");
        final String type = getIntent().getStringExtra("type");
        final String project = getIntent().getStringExtra("project");

        // The window spans the full width, and its height follows the content of the sheet.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The adapter is final so the anonymous listener can read item labels from it.
        final ServiceApplyListAdapter mAdapter = new ServiceApplyListAdapter();
        bottomSheetGv.setAdapter(mAdapter);
        bottomSheetGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Context context = parent.getContext();
                Intent intent = new Intent();
                // Each grid entry is identified by its label text
                switch ((String) mAdapter.getItem(position)) {
                    case "创建访谈":

                        intent.setClass(context, ServiceCreateInterViewActivity.class);

                        intent.putExtra("contract_id", contract_id);
                        intent.putExtra("cmy_id", cmy_id);
                        intent.putExtra("type", type);
                        intent.putExtra("project", project);

                        startActivity(intent);
                        break;
                    // The lecture screen receives only contract_id and project.
                    case "发起讲座":
                        intent.setClass(context, ServiceCreateLectureActivity.class);
                        intent.putExtra("contract_id", contract_id);
                        intent.putExtra("project", project);
                        startActivity(intent);
                        break;
                    // The upload screen gets an isShowComputer flag of false in place of cmy_id
                    // and type.
                    case "上传文件":
                        intent.setClass(context, ComUpLoadFileActivity.class);
                        intent.putExtra("contract_id", contract_id);
                        intent.putExtra("isShowComputer", false);
                        intent.putExtra("project", project);
                        startActivity(intent);
                        break;
                    case "发起话题":
                        intent.setClass(context, CreateOpenDisInnerActivity.class);

                        intent.putExtra("contract_id", contract_id);
                        intent.putExtra("cmy_id", cmy_id);
                        intent.putExtra("type", type);
                        intent.putExtra("project", project);

                        startActivity(intent);
                        break;
                    case "创建小组":
                        intent.setClass(context, ServiceCreateGroupChatActivity.class);

                        intent.putExtra("contract_id", contract_id);
                        intent.putExtra("cmy_id", cmy_id);
                        intent.putExtra("type", type);
                        intent.putExtra("project", project);

                        startActivity(intent);
                        break;
                }
                // This runs after every branch, including a label that matches no case. In that
                // case the sheet simply closes without starting anything.
                finish();
            }
        });
    }

    /**
     * Returning true without calling super skips Activity's default touch handling, which can
     * finish the activity on a touch outside its window. Closing is left to the cancel views.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void initData() {
    }

    /**
     * The generated binder wires both of these ids to this method, so either one closes the sheet.
     */
    @OnClick({R.id.rl_cancel, R.id.view_cancel})
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the three bound fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Supplies the layout that onCreate inflates before binding.
     */
    public int getLayoutId() {
        return R.layout.bottom_sheet_view_service;
    }
}
