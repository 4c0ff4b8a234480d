/*
 * Shows the user's purchased courses as a paged list, filtered by a category picked from a popup
 * that drops in from the top of the screen. getData sends the current category and an offset to
 * CyneZoNet and passes the parsed list to the base class, which also calls it for load-more.
 * Choosing a category in the popup updates the shared position field first, then refetches.
 * Tapping a course not yet evaluated opens EvaluateActivity, and a matching result marks that row
 * evaluated locally without a new request. Opening the popup dims the window, and dismissing it
 * restores it.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.EvaluateActivity;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.newservice.adapter.PopSelectAdapter;
import com.cynezo.app.newservice.bean.SelectBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.newui.adapter.AlreadybuyAdapter;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class AlreadyBuyCourseActivity extends BaseListActivity<CourseInfoBean> implements AlreadybuyAdapter.OnitemClickListener {

    private TextView base_title_right_pop;

    /**
     * Category sent to the server, set to the popup row index plus one, so rows 0, 1 and 2 give 1,
     * 2 and 3, matching the codes of the three SelectBean entries. It starts at 1, the "all"
     * entry.
     */
    private int position = 1;

    private ArrayList<SelectBean> mListSelect;
    private CommonPopupWindow window;
    private ListView mListView;
    /**
     * Request code for EvaluateActivity. onActivityResult checks the literal 1000, so both must
     * change together.
     */
    private int COMMON_CODE=1000;

    @Override
    public RecyclerView.Adapter getRVAdapter(Context context, List<CourseInfoBean> mList) {
        return new AlreadybuyAdapter(mList, context,this);
    }

    @Override
    public void OnLoadMore() {
        // The offset is the number of rows already loaded: with 20 rows, the next request asks
        // from "20".
        getData(false, mList.size() + "");
    }

    @Override
    public void getData(final boolean isRefresh, String offset) {
        // On failure the response only goes to ErrorBeanUtil and handleData is not called, so the
        // list stays as it was.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<CourseInfoBean> list = JSON.parseArray(responseString, CourseInfoBean.class);
                // Hands the parsed rows and the refresh flag to the base class's handleData.
                handleData(list, isRefresh);
            }
        };
        // position is read when the request is made, so a category change must set it before
        // calling getData.
        CyneZoNet.AlreadyBuyCourseInfos(position+"", offset, handler);
    }

    @Override
    public void initData() {
        super.initData();
        ll_all.setBackgroundColor(Color.parseColor("#f5f5f5"));
        iv_right.setImageResource(R.drawable.chair_screen_gary);
        base_title_right.setText("全部内容");
        mListSelect = new ArrayList<>();
        mListSelect.add(new SelectBean(true, "全部内容", "1"));
        mListSelect.add(new SelectBean(false, "专题课", "2"));
        mListSelect.add(new SelectBean(false, "精品课", "3"));
        initPopup();
    }
    public void initPopup() {
        // The popup is built once in initData and reused on every rightClick. initView fills
        // base_title_right_pop, which the item handler writes later.
        window = new CommonPopupWindow(this, R.layout.popup_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View contentView = getContentView();
                mListView = (ListView) contentView.findViewById(R.id.lv);
                TextView base_title = (TextView) contentView.findViewById(R.id.base_title);//标题
                base_title_right_pop = (TextView) contentView.findViewById(R.id.base_title_right);//右边的tv
                ImageView base_back = (ImageView) contentView.findViewById(R.id.base_back);
                ImageView iv_right = (ImageView) contentView.findViewById(R.id.iv_right);
                base_title.setText("已购课程");
                base_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow inside the popup closes the whole activity, not just the
                        // popup.
                        finish();
                    }
                });
                iv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.Dismiss();
                    }
                });
                PopSelectAdapter adapter = new PopSelectAdapter(mListSelect, getApplicationContext());
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//点击选择的item
                        // The parameter shadows the field, so the field is set through the outer
                        // instance. This must happen before the getData calls below, which read
                        // it.
                        AlreadyBuyCourseActivity.this.position=position+1;
                        // Clears every entry so that only the tapped one ends up selected, at the
                        // 0-based index set at the end of this handler.
                        for (SelectBean bean : mListSelect) {
                            bean.setSelect(false);
                        }
                        if (position == 0) {
                            // An empty offset starts the list from the beginning. true marks it as
                            // a refresh for handleData.
                            getData(true, "" );
                            base_title_right.setText("全部内容");
                            base_title_right_pop.setText("全部内容");
                        } else if (position == 1) {
                            getData(true, "");
                            base_title_right.setText("导师专题课");
                            base_title_right_pop.setText("导师专题课");
                        }else {
                            getData(true, "");
                            base_title_right.setText("网校精品课");
                            base_title_right_pop.setText("网校精品课");
                        }
                        //设置选中状态
                        mListSelect.get(position).setSelect(true);
                        window.Dismiss();
                    }
                });
            }

            /**
             * 初始化popup window
             */
            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // Undoes rightClick: alpha back to 1 and the dim flag cleared, whether the
                        // popup closed by selection, the close icon or otherwise.
                        WindowManager.LayoutParams attributes = getWindow().getAttributes();
                        attributes.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(attributes);
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
    }

    /**
     * 弹出右边内容
     */
    @Override
    protected void rightClick() {
        super.rightClick();
        // Shown at the top with a drop animation. Then the activity window is dimmed to alpha 0.3
        // behind it.
        window.getPopupWindow().setAnimationStyle(R.style.AnimTop);
        window.showAtLocation(iv_right, Gravity.TOP, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
    }

    @Override
    public void OnitemClick(CourseInfoBean bean,int position) {
        // The value is compared as the string "1".
        if (bean.getIs_comment_course_count().equals("1")){//已评价
            return;
        }
        Intent intent=new Intent(AlreadyBuyCourseActivity.this,EvaluateActivity.class);
        // catid travels under the key "questionId". The adapter position is sent so the result can
        // name the row to update.
        intent.putExtra("questionId",bean.getCatid());
        intent.putExtra("position",position);
        intent.putExtra("title",bean.getCourse_name());
        startActivityForResult(intent,COMMON_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 for this request marks a row. Other results leave the list untouched.
        if(requestCode==1000&&resultCode==4){
            if (data!=null){
                // -1 stands for a missing extra and is skipped. Any other value indexes mList as
                // it was when the evaluation screen opened.
                int intExtra = data.getIntExtra("position", -1);
                if (intExtra!=-1){
                    // Changes only the local row and redraws. Nothing is refetched from the
                    // server.
                    mList.get(intExtra).setIs_comment_course_count("1");
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public String getTitleName() {
        // Same title text the popup header sets, so the header reads the same while the popup
        // covers it.
        return "已购课程";
    }
}
