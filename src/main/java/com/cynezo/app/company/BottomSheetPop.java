/*
 * Runs as a full-width, content-height activity listing creation actions in a grid, chosen by the
 * incoming type extra. Tapping an item matches its label text, starts the matching creation screen
 * with extras copied from this activity's intent, then closes itself; both cancel views also close
 * it. Touches that reach the activity itself are consumed instead of going through the default
 * activity handling.
 */
package com.cynezo.app.company;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.company.adapter.ApplyListAdapter;
import com.cynezo.app.newclassrooms.group.activity.CreateGroupActivity;

public class BottomSheetPop extends Activity {

    @Bind(R.id.bottom_sheet_gv)
    GridView bottomSheetGv;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.view_cancel)
    View view_cancel;

    private String type;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    public void initData() {
        type =getIntent().getStringExtra("type");
    }

    public void initView() {
        // Read once and captured as finals so the click listener below can use them.
        final String cmy_logo = getIntent().getStringExtra ( "cmy_logo" );
        final String cmy_id = getIntent().getStringExtra ( "id" );

        // Resizing the window after setContentView makes it fill the screen width but only as tall
        // as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The adapter picks its entries from the type extra, and those entries are the labels the
        // switch below matches.
        final ApplyListAdapter mAdapter = new ApplyListAdapter(getIntent().getStringExtra("type"));
        bottomSheetGv.setAdapter(mAdapter);
        bottomSheetGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Context context = parent.getContext();
                Intent intent = new Intent();
                // Items must be Strings equal to one of the case labels; any other label starts
                // nothing but still closes the sheet.
                switch ((String) mAdapter.getItem(position)) {
                    case "创建讲座":
                        intent.setClass(context, CreateLectureActivity.class);
                        intent.putExtra("cmy_logo", cmy_logo);
                        intent.putExtra("id", cmy_id);
                        intent.putExtra("type",getIntent().getStringExtra("type"));
                        startActivity(intent);
                        break;
                    case "创建访谈":
                        intent.setClass(context, CreateInterViewActivity.class);
                        // The incoming companyid extra is forwarded under the name cmy_id, unlike
                        // the lecture case, which forwards the id extra under id.
                        intent.putExtra("cmy_id", getIntent().getStringExtra("companyid"));
                        intent.putExtra("id", getIntent().getStringExtra("id"));
                        intent.putExtra("userid", getIntent().getStringExtra("userid"));
                        intent.putExtra("type",getIntent().getStringExtra("type"));
                        startActivity(intent);
                        break;
                    case "上传文档":
                        intent.setClass(context, ComUpLoadFileActivity.class);
                        intent.putExtra("id",cmy_id);
                        intent.putExtra("type",getIntent().getStringExtra("type"));
                        // Sends false so the upload screen receives isShowComputer turned off.
                        intent.putExtra("isShowComputer",false);
                        startActivity(intent);
                        break;
                    case "公开讨论":
                        intent.setClass(context, CreateOpenDisActivity.class);
                        intent.putExtra("id", getIntent().getStringExtra("id"));
                        intent.putExtra("type",getIntent().getStringExtra("type"));
                        startActivity(intent);
                        break;
                    case "小组讨论":
                        //判断用户身份 插入数据
                        intent.setClass(context, CreateGroupActivity.class);
                        // The user id comes from the stored app property user.uid rather than from
                        // the intent.
                        intent.putExtra("userid", AppContext.getInstance().getProperty("user.uid"));
                        intent.putExtra("id", getIntent().getStringExtra("id"));
                        intent.putExtra("type", getIntent().getStringExtra("type"));


                        // The campus extra is added only when type is the string "1".
                        if(getIntent().getStringExtra("type").equals("1")){
                            intent.putExtra("campus","校园");
                        }

                        startActivity(intent);
                        break;
                }
                // Runs after every item tap, whether or not a case matched, so the sheet does not
                // stay open after a selection.
                finish();
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.view_cancel})
    public void onClick() {
        finish();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is gone.
        ButterKnife.unbind(this);
    }

    public int getLayoutId() {
        return R.layout.bottom_sheet_view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true without calling super skips Activity's default touch handling, which can
        // finish a dialog-style window on an outside touch; closing here goes through the cancel
        // views instead.
        return true;
    }
}
