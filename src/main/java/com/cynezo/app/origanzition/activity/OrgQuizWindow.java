/*
 * Shows the selected people passed in by intent as a list inside a full-width, content-high
 * window, with a count line above it. While the window is open, other code can reach it through
 * instance, and refreshNum recounts the list. Closing the window clears instance and passes the
 * list back to OrgCreateQuizAllListActivity through that activity's own static instance.
 */
package com.cynezo.app.origanzition.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.origanzition.adapter.OrgQuizWinAdapter;
import com.cynezo.app.origanzition.bean.PeoPleBean;

import java.util.List;

/**
 * 创建测验界面创建小组和选择小组之后返回页面的的dialog
 *
 */
public class OrgQuizWindow extends Activity {

    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.dismiss_linear)
    LinearLayout dismissLinear;
    @Bind(R.id.listview)
    ListView listview;
    public static OrgQuizWindow instance;
    private List<PeoPleBean.UserInfoBean> selet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which finds the bound fields in
        // it.
        setContentView(R.layout.activity_org_quiz_window);
        instance = this;
        ButterKnife.bind(this);
        // Width fills the screen while height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selet = (List<PeoPleBean.UserInfoBean>) getIntent().getSerializableExtra("select");
        num.setText("已经选择" + selet.size() + "人");
        OrgQuizWinAdapter orgQuizWinAdapter = new OrgQuizWinAdapter();
        listview.setAdapter(orgQuizWinAdapter);
        orgQuizWinAdapter.setSelet(selet);
    }

    @OnClick({R.id.num, R.id.dismiss_linear})
    public void onViewClicked(View view) {
        // Only dismiss_linear has a case; a tap on num reaches here and does nothing.
        switch (view.getId()) {
            case R.id.dismiss_linear:
                finish();
                break;
        }
    }

    /**
     * 删除队列里面的人之后刷新总的人数显示
     */
    public void refreshNum() {
        // Reads selet again, so the count reflects whatever removals have been made to that list
        // since onCreate.
        num.setText("已经选择" + selet.size() + "人");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        //关闭页面后把选择的数据交回创建测验页面
        OrgCreateQuizAllListActivity.instance.refreshRV(selet);
    }
}
