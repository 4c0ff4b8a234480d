/*
 * Shows a teacher's view of one evaluation. It reads its id from the launching intent, fetches the
 * evaluation together with the school and class ids kept in SpUtils, and fills the header texts, a
 * student list and a sliding panel from the parsed TestExplainBean. An action button either opens
 * TongJiActivity when the evaluation's open flag is "1", or asks for confirmation, calls the open
 * endpoint and switches itself to the open state locally. refresh() repeats the request and header
 * setup without rebuilding the list or the panel. A static instance field holds the live activity
 * from getLayoutId until onDestroy.
 */
package com.cynezo.app.classroomtest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroomtest.adapter.ShiTiShuomingStudentAdapter;
import com.cynezo.app.classroomtest.bean.TestExplainBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.usersign.ui.SlidingUpPanelLayout;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TeacherShiTiShuomingActivity extends BaseActivity {


    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.iv_videomark_logo)
    ImageView ivVideomarkLogo;
    @Bind(R.id.stsl_tv)
    TextView stslTv;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @Bind(R.id.iv_failed)
    ImageView ivFailed;
    @Bind(R.id.jrcp_zxxx_iv)
    ImageView jrcpZxxxIv;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.manfenjige_tv)
    TextView manfenjige_tv;
    @Bind(R.id.cssj_tv)
    TextView cssj_tv;
    @Bind(R.id.action_tv)
    TextView action_tv;
    @Bind(R.id.action_iv)
    ImageView action_iv;
    @Bind(R.id.action_ll)
    LinearLayout action_ll;

    /**
     * Replaced on every successful response. The click listeners read it when clicked, not when
     * attached, so they always act on the latest parsed data.
     */
    private TestExplainBean testExplainBean;

    /**
     * The evaluation id from the "id" intent extra. It is sent to the index request and forwarded
     * to TongJiActivity.
     */
    private String id;

    @Bind(R.id.clude_rl)
    RelativeLayout clude_rl;
    @Bind(R.id.score_tv)
    TextView scoreTv;
    @Bind(R.id.score_tv_rv)
    RelativeLayout scoreTvRv;

    /**
     * Static reference to the current activity, set in getLayoutId and cleared in onDestroy.
     * Outside that window it is null, so callers must check it before calling refresh or
     * refreshTitleItem.
     */
    public static TeacherShiTiShuomingActivity instance = null;

    @Bind(R.id.cs_tip_tv)
    TextView csTipTv;
    @Bind(R.id.rl_draw)
    RelativeLayout rlDraw;

    /**
     * Created only in getNetData; refresh does not replace it.
     */
    ShiTiShuomingStudentAdapter shiTiShuomingStudentAdapter;
    /**
     * Besides returning the layout, this reads the id extra and publishes instance. Both side
     * effects happen whenever the base class asks for the layout.
     */
    @Override
    public int getLayoutId() {
        id=getIntent().getStringExtra("id");

        instance = this;
        return R.layout.activity_teacher_shi_ti_shuoming;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The only place the first load starts; the list, panel listener and panel height are set
        // up only from this request's success callback.
        getNetData();

    }

    /**
     * Clearing instance after super.onDestroy stops the static field from pointing at a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Changes only the visible title. The adapter keeps the title string it was given when the
     * list was built.
     */
    public void refreshTitleItem(String str){
        title.setText(str);
    }

    /**
     * Loads the evaluation and builds the whole screen from the response. Every view update
     * happens inside onSuccess, so nothing is filled until the request returns.
     */
    private void getNetData() {
        CyneZoApi.school_Evaluation_evaluation_index(SpUtils.getString(this, SpUtils.SCHOOLid, ""),id ,SpUtils.getString(this, SpUtils.CLASSID, ""), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed request only hands the body to ErrorBeanUtil, and the screen keeps
                // whatever it showed before.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                testExplainBean = JSON.parseObject(responseString, TestExplainBean.class);
                title.setText(testExplainBean.getEvaluation().getTitle());



                list.setLayoutManager(new LinearLayoutManager(TeacherShiTiShuomingActivity.this));
                shiTiShuomingStudentAdapter=new ShiTiShuomingStudentAdapter();
                shiTiShuomingStudentAdapter.setList(testExplainBean.getList(),testExplainBean.getContent(),TeacherShiTiShuomingActivity.this,title.getText().toString());
                list.setAdapter(shiTiShuomingStudentAdapter);

                // Added once per getNetData success; refresh does not add another listener.
                slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                    @Override
                    public void onPanelSlide(View view, float v) {
                    }

                    @Override
                    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                        // Expanded shows the evaluation title in the toolbar. Anchored is pushed
                        // straight on to expanded, so the panel never rests half-open. Every other
                        // state clears the toolbar title.
                        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                            toolTitle.setText(testExplainBean.getEvaluation().getTitle());
                        } else if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            toolTitle.setText("");
                        }
                    }
                });


                stslTv.setText("试题数量: " + testExplainBean.getEvaluation().getCount());
                // Combines the full-mark and pass values from the evaluation into one line.
                manfenjige_tv.setText("满分 " + testExplainBean.getEvaluation().getAll_pass() + " / " + "及格 " + testExplainBean.getEvaluation().getPass());

                // No time zone is set, so the device's default zone and locale decide the
                // displayed time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM/dd HH:mm");
                // The server times are treated as seconds and scaled to milliseconds for Date. For
                // example, 1500000000 becomes 1500000000000. Because the operand is a Long, the
                // multiplication is done in long arithmetic and does not overflow int.
                Long et=new Long(testExplainBean.getEvaluation().getEnd_time())*1000;
                Long at=new Long(testExplainBean.getEvaluation().getAdd_time())*1000;

                String setString = sdf.format(new Date(et));
                String atString =sdf.format(new Date(at));

                // Only the end time is shown, followed by a suffix; atString is formatted but not
                // displayed.
                cssj_tv.setText(setString + "前");


                ivVideomarkLogo.setVisibility(View.VISIBLE);
                ivFailed.setVisibility(View.GONE);

                // The open flag is compared as the string "1". Any other value, including "0",
                // shows the publish icon and label.
                if (testExplainBean.getEvaluation().getOpen().equals("1")) {
                    action_iv.setImageResource(R.drawable.statistics_test);
                    action_tv.setText("统计");
                } else {
                    action_iv.setImageResource(R.drawable.release_test);
                    action_tv.setText("发布");
                }

                // The branch is decided on each click from testExplainBean, so after a successful
                // publish the same listener opens TongJiActivity instead of the dialog.
                action_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (testExplainBean.getEvaluation().getOpen().equals("1")) {
                            Intent startMainActivity = new Intent(TeacherShiTiShuomingActivity.this, TongJiActivity.class);
                            startMainActivity.putExtra("id", id);
                            startActivity(startMainActivity);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(TeacherShiTiShuomingActivity.this);
                            builder.setTitle("确定发布?")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The numeric evaluation id is turned into a String by
                                            // concatenation because the API takes a string
                                            // argument.
                                            CyneZoApi.school_Evaluation_evaluation_open("" + testExplainBean.getEvaluation().getId(), new TextHttpResponseHandler() {
                                                @Override
                                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                                    ErrorBeanUtil.getErrorMessage(responseString);
                                                }

                                                @Override
                                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                                    // The state is updated locally without refetching.
                                                    // Setting open to "1" is what makes the next click
                                                    // on action_ll take the statistics branch.
                                                    testExplainBean.getEvaluation().setOpen("1");
                                                    action_tv.setText("统计");
                                                    action_iv.setImageResource(R.drawable.statistics_test);

                                                }
                                            });
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                // Cancel does nothing beyond the dialog's default dismissal.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                });

                jrcpZxxxIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the current open flag along so the detail screen starts in the
                        // same published or unpublished state.
                        Intent startMainActivity=new Intent(TeacherShiTiShuomingActivity.this,CepingTeacherDetailActivity.class);
                        startMainActivity.putExtra("id",""+testExplainBean.getEvaluation().getId());
                        startMainActivity.putExtra("open",testExplainBean.getEvaluation().getOpen());
                        startActivity(startMainActivity);
                    }
                });



                //处理slidinguppanel的panelheight问题
                clude_rl.post(new Runnable() {
                    @Override
                    public void run() {

                        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
                        // The panel height is the screen height minus the header block minus 80dp.
                        // For example, with a 1920px screen, a 600px clude_rl and density 3 (80dp
                        // is 240px), it is 1920 - 600 - 240 = 1080px.
                        slidingLayout.setPanelHeight(screenHeight - clude_rl.getHeight() - dp2px(80));
                        Log.d("TeacherShiTiShuomingAct", "clude_rl.getHeight():" + clude_rl.getHeight());
                    }
                });

            }
        });
    }

    /**
     * Converts density-independent pixels to pixels using the current display metrics, truncating
     * toward zero. For example, 80dp at density 2.75 is 220px.
     */
    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Re-runs the same index request and refreshes the header texts, action button and click
     * listeners. It does not recreate the adapter, add a panel listener or recompute the panel
     * height, so the student list keeps the data from the first load.
     */
    public void refresh(){
        CyneZoApi.school_Evaluation_evaluation_index(SpUtils.getString(this, SpUtils.SCHOOLid, ""),id ,SpUtils.getString(this, SpUtils.CLASSID, ""), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Replacing the bean here also changes what the listeners attached in getNetData
                // read, because they look it up through the field.
                testExplainBean = JSON.parseObject(responseString, TestExplainBean.class);
                title.setText(testExplainBean.getEvaluation().getTitle());

                stslTv.setText("试题数量: " + testExplainBean.getEvaluation().getCount());
                manfenjige_tv.setText("满分 " + testExplainBean.getEvaluation().getAll_pass() + " / " + "及格 " + testExplainBean.getEvaluation().getPass());

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM/dd HH:mm");
                Long setL=new Long(testExplainBean.getEvaluation().getEnd_time())*1000;
                Long atL=new Long(testExplainBean.getEvaluation().getAdd_time())*1000;
                String setString = sdf.format(new Date(setL));
                String atString = sdf.format(new Date(atL));
                // Formats the end time exactly as getNetData does: seconds times 1000, device time
                // zone, same pattern and suffix.
                cssj_tv.setText(setString + "前");

                ivVideomarkLogo.setVisibility(View.VISIBLE);
                ivFailed.setVisibility(View.GONE);

                // The open flag is checked again because another screen may have published the
                // evaluation since the first load.
                if (testExplainBean.getEvaluation().getOpen().equals("1")) {
                    action_iv.setImageResource(R.drawable.statistics_test);
                    action_tv.setText("统计");
                } else {
                    action_iv.setImageResource(R.drawable.release_test);
                    action_tv.setText("发布");
                }

                // Replaces the listener set in getNetData; a view holds one click listener, so
                // clicks do not run twice.
                action_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (testExplainBean.getEvaluation().getOpen().equals("1")) {
                            Intent startMainActivity = new Intent(TeacherShiTiShuomingActivity.this, TongJiActivity.class);
                            startMainActivity.putExtra("id", id);
                            startActivity(startMainActivity);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(TeacherShiTiShuomingActivity.this);
                            builder.setTitle("确定发布?")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            CyneZoApi.school_Evaluation_evaluation_open("" + testExplainBean.getEvaluation().getId(), new TextHttpResponseHandler() {
                                                @Override
                                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                                    ErrorBeanUtil.getErrorMessage(responseString);
                                                }

                                                @Override
                                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                                    testExplainBean.getEvaluation().setOpen("1");
                                                    action_tv.setText("统计");
                                                    action_iv.setImageResource(R.drawable.statistics_test);

                                                }
                                            });
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                });

                // Also replaces the earlier listener, so the detail screen receives the refreshed
                // id and open flag.
                jrcpZxxxIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startMainActivity=new Intent(TeacherShiTiShuomingActivity.this,CepingTeacherDetailActivity.class);
                        startMainActivity.putExtra("id",""+testExplainBean.getEvaluation().getId());
                        startMainActivity.putExtra("open",testExplainBean.getEvaluation().getOpen());
                        startActivity(startMainActivity);
                    }
                });
            }
        });
    }

    /**
     * Bound by the generated binder through a debounced listener; it just closes the screen, and
     * onDestroy then clears instance.
     */
    @OnClick(R.id.tool_back)
    public void onViewClicked() {
        finish();
    }
}
