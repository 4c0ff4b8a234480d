/*
 * Shows a student the details of one class test and the student's current standing on it, based on
 * a record loaded from the server using the "id" extra plus the school and class ids stored in
 * preferences. initData triggers getNetData, which parses the JSON into testExplainBean, fills the
 * question list in a sliding-up panel, and picks one of several header states: passed, open with
 * no attempt, open with one failed attempt, open with two or more failed attempts, or ended. After
 * the first resume, each later onResume calls netRefreshData, which repeats the request and
 * redraws only the header state. testExplainBean is shared by every click handler, and the static
 * instance lets other screens reach the live activity.
 */
package com.cynezo.app.classroomtest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class ShiTiShuomingStudentActivity extends BaseActivity {
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.iv_videomark_logo)
    ImageView ivVideomarkLogo;
    @Bind(R.id.rl_tool)
    RelativeLayout rlTool;
    @Bind(R.id.stsl_tv)
    TextView stslTv;
    @Bind(R.id.rl_draw)
    RelativeLayout rlDraw;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.dragView)
    LinearLayout dragView;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @Bind(R.id.iv_failed)
    ImageView ivFailed;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.manfenjige_tv)
    TextView manfenjige_tv;
    @Bind(R.id.cssj_tv)
    TextView cssj_tv;
    @Bind(R.id.jrcp_iv)
    ImageView jrcpIv;
    @Bind(R.id.tip_tv)
    TextView tipTv;
    @Bind(R.id.yicicepingjilu_rl)
    RelativeLayout yicicepingjiluRl;
    @Bind(R.id.holderiv)
    ImageView holderiv;
    @Bind(R.id.zxxx_tv)
    TextView zxxxTv;
    @Bind(R.id.zxxxrl)
    RelativeLayout zxxxrl;
    @Bind(R.id.jrcp_zxxx_iv)
    ImageView jrcpZxxxIv;
    @Bind(R.id.yici_ll)
    LinearLayout yiciLl;
    @Bind(R.id.liangci_rl1)
    RelativeLayout liangciRl1;
    @Bind(R.id.liangci_rl2)
    RelativeLayout liangciRl2;
    @Bind(R.id.liangci_ll)
    LinearLayout liangciLl;
    @Bind(R.id.yiciliangci_ll)
    LinearLayout yiciliangciLl;
    @Bind(R.id.yq_ll)
    LinearLayout yq_ll;
    @Bind(R.id.cs_tip_tv)
    TextView cs_tip_tv;
    @Bind(R.id.jrcp_iv_ll)
    LinearLayout jrcp_iv_ll;
    @Bind(R.id.tg_ll)
    LinearLayout tg_ll;

    /**
     * A new adapter is created on each successful getNetData. netRefreshData leaves the existing
     * one in place.
     */
    ShiTiShuomingStudentAdapter shiTiShuomingStudentAdapter;
    /**
     * Test id taken from the launching intent. It is sent with every request and passed to the
     * list screens when the test turns out to be deleted.
     */
    private String id;
    /**
     * Null until the first successful response. The click handlers and the panel listener read it,
     * so the tappable result views depend on a load having completed.
     */
    private TestExplainBean testExplainBean;
    /**
     * Holds the live activity from getLayoutId until onDestroy, so code outside this class can
     * reach it only while it exists.
     */
    public static ShiTiShuomingStudentActivity instance;
    @Bind(R.id.score_tv_rv)
    RelativeLayout score_tv_rv;
    @Bind(R.id.score_tv)
    TextView score_tv;
    @Bind(R.id.clude_rl)
    RelativeLayout clude_rl;
    @Bind(R.id.iv_pass)
    ImageView iv_pass;
    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.item)
    FrameLayout frameLayout;

    /**
     * Besides returning the layout, this reads the "id" extra and publishes instance. Both happen
     * here, so id is set before initData issues the first request.
     */
    @Override
    public int getLayoutId() {
        id = getIntent().getStringExtra("id");
        instance = this;
        return R.layout.activity_shi_ti_shuoming_student;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass teardown so the static field does not keep a destroyed
        // activity.
        instance = null;
    }

    @Override
    public void initData() {
        // The first load goes through getNetData because only that path sets up the list, the
        // panel and netSuccess.
        getNetData();
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isFirst skips the first resume, since initData already loads. On every later resume (for
        // example, coming back from a test or result screen) the header state is fetched again
        // after a 500 ms delay posted on tg_ll.
        if (!isFirst) {
            tg_ll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    netRefreshData();
                }
            }, 500);
        }
        isFirst = false;

    }

    /**
     * true until the end of the first onResume, then false for the rest of the activity's life.
     */
    boolean isFirst = true;

    /**
     * Sends the same request as getNetData but only redraws the title, counts and pass/attempt
     * state. It does not rebuild the list, resize the panel or set netSuccess.
     */
    private void netRefreshData() {
        CyneZoApi.school_Evaluation_evaluation_index(SpUtils.getString(ShiTiShuomingStudentActivity.this, SpUtils.SCHOOLid, ""), id, SpUtils.getString(ShiTiShuomingStudentActivity.this, SpUtils.CLASSID, ""), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only the deleted-test message leads to a dialog. Any other failure leaves the
                // screen as it was.
                ErrorBeanUtil.getErrorMessage(responseString);
                String errorMessageStr = ErrorBeanUtil.getErrorMessageStr(responseString);
                if (errorMessageStr.equals("该试题已被删除")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShiTiShuomingStudentActivity.this);
                    builder.setTitle("该试题已被删除").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Before closing, the deleted id is removed from whichever of the two
                            // list screens is still alive, so returning to them does not show the
                            // test again.
                            if (KetangTestIndexActivity.instance != null) {
                                KetangTestIndexActivity.instance.deleteitem(id);
                            }
                            if (StudentCepingListSearchActivity.instance != null) {
                                StudentCepingListSearchActivity.instance.deleteitem(id);
                            }
                            finish();
                        }
                    });
                    builder.create().show();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Replaces testExplainBean, so click listeners that were set earlier read the
                // refreshed attempts when they run.
                testExplainBean = JSON.parseObject(responseString, TestExplainBean.class);
                title.setText(testExplainBean.getEvaluation().getTitle());
                stslTv.setText("试题数量: " + testExplainBean.getEvaluation().getCount());
                manfenjige_tv.setText("满分 " + testExplainBean.getEvaluation().getAll_pass() + " / 及格 " + testExplainBean.getEvaluation().getPass());

                // The pattern is year, month/day, hours:minutes, formatted in the device's default
                // time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy MM/dd HH:mm");
                // The server times are multiplied by 1000, which treats them as seconds and turns
                // them into the milliseconds Date expects. For example, 1500 becomes 1,500,000 ms.
                final Long time = new Long(testExplainBean.getEvaluation().getEnd_time()) * 1000;
                final Long time1 = new Long(testExplainBean.getEvaluation().getAdd_time()) * 1000;
                String d = format.format(new Date(time));
                String format1 = format.format(new Date(time1));

                // The pass flag is checked before the end flag, so a passed test shows its pass
                // time and score even after the test period has ended.
                if (testExplainBean.getIs_pass() == 1) {
                    //以通过，完成时间是考试通过日期
                    Long time2 = new Long(testExplainBean.getEvaluation().getPass_time()) * 1000;
                    String format2 = format.format(new Date(time2));
                    cssj_tv.setText(format2);
                    score_tv_rv.setVisibility(View.VISIBLE);
                    score_tv.setText("" + testExplainBean.getEvaluation().getPass_fen());
                    ivVideomarkLogo.setVisibility(View.GONE);
                    ivFailed.setVisibility(View.GONE);
                    iv_pass.setVisibility(View.VISIBLE);
                    cs_tip_tv.setText("完成时间");
                    tg_ll.setVisibility(View.VISIBLE);
                    tg_ll.setVisibility(View.VISIBLE);
                    yq_ll.setVisibility(View.GONE);
                    jrcp_iv_ll.setVisibility(View.GONE);
                    yiciliangciLl.setVisibility(View.GONE);
                    tg_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShiTiShuomingStudentActivity.this, CepingResultActivity.class);
                            // Opens the last attempt's result, which is the passing one. It needs
                            // at least one attempt record, which a passed state implies here.
                            intent.putExtra("id", testExplainBean.getEvaluation_user().get(testExplainBean.getEvaluation_user().size() - 1).getResult_id());
                            //nokillmy代表跳转不干掉自己
                            intent.putExtra("type", "nokillmy");
                            startActivity(intent);
                        }
                    });
                    //已通过
                } else {
                    // Not passed. is_end equal to 0 means attempts are still allowed, and the
                    // deadline is shown followed by the "before" suffix.
                    if (testExplainBean.getEvaluation().getIs_end() == 0) {
                        //考试还没结束
                        cssj_tv.setText(d + "前");
                        yq_ll.setVisibility(View.GONE);
                        tg_ll.setVisibility(View.GONE);
                        score_tv_rv.setVisibility(View.GONE);
                        cs_tip_tv.setText("测试时间");
                        // The number of attempt records decides the sub-state: 0 shows the
                        // enter-test button, 1 shows the single retry, and any larger count falls
                        // to the final else.
                        if (testExplainBean.getEvaluation_user().size() == 0) {
                            //还没有测评记录
                            ivVideomarkLogo.setVisibility(View.VISIBLE);
                            ivFailed.setVisibility(View.GONE);
                            iv_pass.setVisibility(View.GONE);
                            jrcp_iv_ll.setVisibility(View.VISIBLE);
                            yiciliangciLl.setVisibility(View.GONE);
                            jrcpIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ShiTiShuomingStudentActivity.this, CepingStudengDetailActivity.class);
                                    intent.putExtra("id", testExplainBean.getEvaluation().getId());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            //第一次、或者第二次不及格
                            iv_pass.setVisibility(View.GONE);
                            ivVideomarkLogo.setVisibility(View.GONE);
                            ivFailed.setVisibility(View.VISIBLE);
                            jrcp_iv_ll.setVisibility(View.GONE);
                            yiciliangciLl.setVisibility(View.VISIBLE);
                            // Exactly one failed attempt means one retry is left. The retry button
                            // appears only once the required study time has reached 0.
                            if (testExplainBean.getEvaluation_user().size() == 1) {
                                //第一次、,缺第二次参加操作
                                tipTv.setText("<您当前仅剩一次补测机会,请您谨慎作答>");
                                yiciLl.setVisibility(View.VISIBLE);
                                liangciLl.setVisibility(View.GONE);
                                // study_time is the remaining study time in seconds. At 0 the
                                // retry entry is shown directly instead of the countdown text.
                                if (testExplainBean.getStudy_time() == 0) {
                                    //不需要再学习，直接显示进入测评图标
                                    zxxxrl.setVisibility(View.GONE);
                                    jrcpZxxxIv.setVisibility(View.VISIBLE);
                                    jrcpZxxxIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(ShiTiShuomingStudentActivity.this, CepingStudengDetailActivity.class);
                                            intent.putExtra("id", testExplainBean.getEvaluation().getId());
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    //显示还需学习的时间
                                    zxxxrl.setVisibility(View.VISIBLE);
                                    jrcpZxxxIv.setVisibility(View.GONE);
                                    // Under 60 seconds shows seconds only. Otherwise the value is
                                    // split into minutes and seconds: 125 gives m = 2 and s = 5,
                                    // so the text reads "再需学习2分5秒", and exactly 60 gives "1分0秒".
                                    if (testExplainBean.getStudy_time() < 60) {
                                        zxxxTv.setText("再需学习" + testExplainBean.getStudy_time() + "秒");
                                        zxxxTv.invalidate();
                                    } else {
                                        int s = testExplainBean.getStudy_time() % 60;
                                        int m = testExplainBean.getStudy_time() / 60;
                                        zxxxTv.setText("再需学习" + m + "分" + s + "秒");
                                        zxxxTv.invalidate();
                                    }
                                }
                            } else {
                                //第二次不及格,不显示在测评和上课复学相关信息
                                tipTv.setText("<您当前已经两次测评没通过,请联系教务人员>");
                                yiciLl.setVisibility(View.GONE);
                                liangciLl.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        //测评已结束
                        score_tv_rv.setVisibility(View.GONE);
                        cssj_tv.setText(d + "前");
                        yq_ll.setVisibility(View.VISIBLE);
                        ivFailed.setVisibility(View.VISIBLE);
                        tg_ll.setVisibility(View.GONE);
                        jrcp_iv_ll.setVisibility(View.GONE);
                        yiciliangciLl.setVisibility(View.GONE);
                        cs_tip_tv.setText("测试时间");
                        ivVideomarkLogo.setVisibility(View.GONE);
                        iv_pass.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Performs the initial load and sets up everything that netRefreshData later leaves alone: the
     * question list, the panel listener, the placeholder listeners and the layout-dependent sizes.
     * It can also run again from the item tap while netSuccess is still false.
     */
    public void getNetData() {
        CyneZoApi.school_Evaluation_evaluation_index(SpUtils.getString(ShiTiShuomingStudentActivity.this, SpUtils.SCHOOLid, ""), id, SpUtils.getString(ShiTiShuomingStudentActivity.this, SpUtils.CLASSID, ""), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                String errorMessageStr = ErrorBeanUtil.getErrorMessageStr(responseString);
                if (errorMessageStr.equals("该试题已被删除")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShiTiShuomingStudentActivity.this);
                    builder.setTitle("该试题已被删除").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (KetangTestIndexActivity.instance != null) {
                                KetangTestIndexActivity.instance.deleteitem(id);
                            }
                            if (StudentCepingListSearchActivity.instance != null) {
                                StudentCepingListSearchActivity.instance.deleteitem(id);
                            }
                            finish();
                        }
                    });
                    builder.create().show();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Set as soon as a response arrives and before parsing, so the retry tap in
                // onViewClicked stops issuing requests after the first success.
                netSuccess = true;
                testExplainBean = JSON.parseObject(responseString, TestExplainBean.class);
                title.setText(testExplainBean.getEvaluation().getTitle());

                // The adapter gets the questions, the content text, this activity and the title
                // that was just set, so title.setText has to run before this.
                list.setLayoutManager(new LinearLayoutManager(ShiTiShuomingStudentActivity.this));
                shiTiShuomingStudentAdapter = new ShiTiShuomingStudentAdapter();
                shiTiShuomingStudentAdapter.setList(testExplainBean.getList(), testExplainBean.getContent(), ShiTiShuomingStudentActivity.this, title.getText().toString());
                list.setAdapter(shiTiShuomingStudentAdapter);

                int height = getWindowManager().getDefaultDisplay().getHeight();
                // The toolbar title appears only while the panel is fully expanded and is cleared
                // in every other state.
                slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                    @Override
                    public void onPanelSlide(View panel, float slideOffset) {

                    }

                    @Override
                    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                            toolTitle.setText(testExplainBean.getEvaluation().getTitle());
                        } else if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                            // An anchored panel is pushed on to fully expanded, so the panel never
                            // rests halfway.
                            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            toolTitle.setText("");
                        }
                    }

                });
                // These empty listeners make yq_ll and zxxxrl clickable, so taps on them stop at
                // these views and do not reach anything underneath.
                yq_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                zxxxrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                stslTv.setText("试题数量: " + testExplainBean.getEvaluation().getCount());
                manfenjige_tv.setText("满分 " + testExplainBean.getEvaluation().getAll_pass() + " / 及格 " + testExplainBean.getEvaluation().getPass());

                SimpleDateFormat format = new SimpleDateFormat("yyyy MM/dd HH:mm");
                final Long time = new Long(testExplainBean.getEvaluation().getEnd_time()) * 1000;
                final Long time1 = new Long(testExplainBean.getEvaluation().getAdd_time()) * 1000;
                String d = format.format(new Date(time));
                String format1 = format.format(new Date(time1));

                if (testExplainBean.getIs_pass() == 1) {
                    //以通过，完成时间是考试通过日期
                    Long time2 = new Long(testExplainBean.getEvaluation().getPass_time()) * 1000;
                    String format2 = format.format(new Date(time2));
                    cssj_tv.setText(format2);
                    score_tv_rv.setVisibility(View.VISIBLE);
                    score_tv.setText("" + testExplainBean.getEvaluation().getPass_fen());
                    ivVideomarkLogo.setVisibility(View.GONE);
                    ivFailed.setVisibility(View.GONE);
                    iv_pass.setVisibility(View.VISIBLE);
                    cs_tip_tv.setText("完成时间");
                    tg_ll.setVisibility(View.VISIBLE);
                    tg_ll.setVisibility(View.VISIBLE);
                    yq_ll.setVisibility(View.GONE);
                    jrcp_iv_ll.setVisibility(View.GONE);
                    yiciliangciLl.setVisibility(View.GONE);
                    tg_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShiTiShuomingStudentActivity.this, CepingResultActivity.class);
                            intent.putExtra("id", testExplainBean.getEvaluation_user().get(testExplainBean.getEvaluation_user().size() - 1).getResult_id());
                            //nokillmy代表跳转不干掉自己
                            intent.putExtra("type", "nokillmy");
                            startActivity(intent);
                        }
                    });
                    //已通过
                } else {
                    // The state selection below is the same as in netRefreshData, so changes to
                    // either copy need to be made in both.
                    if (testExplainBean.getEvaluation().getIs_end() == 0) {
                        //考试还没结束
                        cssj_tv.setText(d + "前");
                        yq_ll.setVisibility(View.GONE);
                        tg_ll.setVisibility(View.GONE);
                        score_tv_rv.setVisibility(View.GONE);
                        cs_tip_tv.setText("测试时间");
                        if (testExplainBean.getEvaluation_user().size() == 0) {
                            //还没有测评记录
                            ivVideomarkLogo.setVisibility(View.VISIBLE);
                            ivFailed.setVisibility(View.GONE);
                            iv_pass.setVisibility(View.GONE);
                            jrcp_iv_ll.setVisibility(View.VISIBLE);
                            yiciliangciLl.setVisibility(View.GONE);
                            jrcpIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ShiTiShuomingStudentActivity.this, CepingStudengDetailActivity.class);
                                    intent.putExtra("id", testExplainBean.getEvaluation().getId());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            //第一次、或者第二次不及格
                            iv_pass.setVisibility(View.GONE);
                            ivVideomarkLogo.setVisibility(View.GONE);
                            ivFailed.setVisibility(View.VISIBLE);
                            jrcp_iv_ll.setVisibility(View.GONE);
                            yiciliangciLl.setVisibility(View.VISIBLE);
                            // With exactly one record the single-retry layout is shown. With two
                            // or more, the "contact staff" layout is shown instead.
                            if (testExplainBean.getEvaluation_user().size() == 1) {
                                //第一次、,缺第二次参加操作
                                tipTv.setText("<您当前仅剩一次补测机会,请您谨慎作答>");
                                yiciLl.setVisibility(View.VISIBLE);
                                liangciLl.setVisibility(View.GONE);
                                if (testExplainBean.getStudy_time() == 0) {
                                    //不需要再学习，直接显示进入测评图标
                                    zxxxrl.setVisibility(View.GONE);
                                    jrcpZxxxIv.setVisibility(View.VISIBLE);
                                    jrcpZxxxIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(ShiTiShuomingStudentActivity.this, CepingStudengDetailActivity.class);
                                            intent.putExtra("id", testExplainBean.getEvaluation().getId());
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    //显示还需学习的时间
                                    zxxxrl.setVisibility(View.VISIBLE);
                                    jrcpZxxxIv.setVisibility(View.GONE);
                                    if (testExplainBean.getStudy_time() < 60) {
                                        zxxxTv.setText("再需学习" + testExplainBean.getStudy_time() + "秒");
                                        zxxxTv.invalidate();
                                    } else {
                                        int s = testExplainBean.getStudy_time() % 60;
                                        int m = testExplainBean.getStudy_time() / 60;
                                        zxxxTv.setText("再需学习" + m + "分" + s + "秒");
                                        zxxxTv.invalidate();
                                    }
                                }
                            } else {
                                //第二次不及格,不显示在测评和上课复学相关信息
                                tipTv.setText("<您当前已经两次测评没通过,请联系教务人员>");
                                yiciLl.setVisibility(View.GONE);
                                liangciLl.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        //测评已结束
                        score_tv_rv.setVisibility(View.GONE);
                        cssj_tv.setText(d + "前");
                        yq_ll.setVisibility(View.VISIBLE);
                        ivFailed.setVisibility(View.VISIBLE);
                        tg_ll.setVisibility(View.GONE);
                        jrcp_iv_ll.setVisibility(View.GONE);
                        yiciliangciLl.setVisibility(View.GONE);
                        cs_tip_tv.setText("测试时间");
                        ivVideomarkLogo.setVisibility(View.GONE);
                        iv_pass.setVisibility(View.GONE);
                    }
                }


                // Posting makes this run after the next layout pass, when clude_rl and iv_bg have
                // real sizes. Read any earlier, getHeight and getWidth can still be 0.
                clude_rl.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = getWindowManager().getDefaultDisplay().getHeight();
                        //面板高度为屏幕高度减去头部高度和80dp
                        slidingLayout.setPanelHeight(height - clude_rl.getHeight() - dp2px(80));


                        //屏幕适配给图片设置高
                        int width = iv_bg.getWidth();
                        ViewGroup.LayoutParams params = iv_bg.getLayoutParams();
                        // The image keeps a 4:5 width-to-height ratio at its measured width: 800
                        // px wide becomes 1000 px tall.
                        params.height = (int) (width * 1.25);
                        params.width = width;
                        iv_bg.setLayoutParams(params);
                    }
                });
            }
        });
    }


    /**
     * These are the same six ids the view binder wires to debounced listeners. tool_title matches
     * no case below, so tapping it does nothing.
     */
    @OnClick({R.id.tool_title, R.id.tool_back, R.id.yicicepingjilu_rl, R.id.liangci_rl1, R.id.liangci_rl2, R.id.item})
    public void onViewClicked(View view) {
        // The result intent is built before the switch and carries "nokillmy" for every result
        // branch. The back and item branches never start it.
        Intent intent = new Intent(ShiTiShuomingStudentActivity.this, CepingResultActivity.class);
        //nokillmy代表跳转不干掉自己
        intent.putExtra("type", "nokillmy");

        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            // Each result branch reads the attempt list by index: this one and liangci_rl1 need at
            // least one record, and liangci_rl2 needs two. The branch also depends on
            // testExplainBean having been loaded.
            case R.id.yicicepingjilu_rl:
                //点击一次试卷
                intent.putExtra("id", testExplainBean.getEvaluation_user().get(0).getResult_id());
                startActivity(intent);
                break;
            case R.id.liangci_rl1:
                //点击第一次试卷
                intent.putExtra("id", testExplainBean.getEvaluation_user().get(0).getResult_id());
                startActivity(intent);
                break;
            case R.id.liangci_rl2:
                //点击第二次试卷
                intent.putExtra("id", testExplainBean.getEvaluation_user().get(1).getResult_id());
                startActivity(intent);
                break;
            // Tapping the item frame retries the first load only until one request has succeeded.
            // After that, taps are ignored.
            case R.id.item:
                if (!netSuccess) {
                    getNetData();
                }
                break;
        }
    }


    /**
     * Converts density-independent pixels to pixels using the current display metrics, then
     * truncates. For example, 80 dp at density 2.75 gives 220 px.
     */
    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Defaults to false. getNetData sets it on its first successful response, and only the item
     * tap reads it.
     */
    private boolean netSuccess;
}
