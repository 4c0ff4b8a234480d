/*
 * Shows the user's purchased courses in a refreshable list, filtered by a category picked from a
 * popup at the top. The first load (`refreshData`) also builds the popup's options, with a fourth
 * option only when the server flags the user. Later reloads go to `refreshData1` for category 1 or
 * `refreshData2` for categories 2 and 3, and each installs a fresh adapter. `addData` appends
 * further pages using the shared `page` offset in steps of 10. The field `type` holds the current
 * category and decides what pull-to-refresh, load-more and the evaluate result do.
 */
package com.cynezo.app.newui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.activity.EvaluateActivity;
import com.cynezo.app.newservice.adapter.PopSelectAdapter;
import com.cynezo.app.newservice.bean.SelectBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.newui.adapter.DataAdapter;
import com.cynezo.app.newui.adapter.ExCourseAdapter;
import com.cynezo.app.newui.bean.AlreadyBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewAlreadyBuyCourseActivity extends BaseActivity implements DataAdapter.OnitemClickListener {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.fragment_recyclerview)
    RecyclerView rv;
    @Bind(R.id.swipeRefreshLayout)
    RecyclerRefreshLayout swipeRefreshLayout;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    /**
     * Created on each successful `refreshData`; while it is still null, the right icon retries
     * that load instead of opening the popup.
     */
    private CommonPopupWindow window;
    private ListView mListView;
    /**
     * Popup options, rebuilt on each `refreshData` success with the first entry selected; after a
     * popup tap exactly one entry is selected.
     */
    private ArrayList<SelectBean> mListSelect;
    /**
     * Items of the current category; null until a load succeeds, replaced by every refresh loader
     * and appended to by `addData`.
     */
    private List<AlreadyBean.DataBean> datas;
    /**
     * Set only by `refreshData` and `refreshData1`, so a category 2 or 3 load leaves the previous
     * value, which category 4 then displays.
     */
    private List<AlreadyBean.ExCourseBean> ex_course;
    private DataAdapter dataAdapter;
    /**
     * The popup's own title-right label, kept in step with `baseTitleRight` on every popup
     * selection.
     */
    private TextView base_title_right_pop;
    /**
     * 1, 2 and 3 are sent to the server as strings; 4 is shown from cached data without a request.
     */
    public int type = 1;
    /**
     * Offset sent by load-more; reset to 0 in `onFinish` of each refresh loader whether the
     * request succeeded or failed.
     */
    private int page = 0;
    /**
     * Request code that lets `onActivityResult` recognise results from the evaluate screen.
     */
    private int COMMON_CODE = 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_already_buy_course;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The empty type string requests the default list and, on success, builds the popup for
        // the first time.
        refreshData("");
        swipeRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            /**
             * 下拉刷新
             */
            @Override
            public void onRefreshing() {
                if (type == 1) {
                    // Unlike `refreshData`, this reload keeps the existing popup and its current
                    // selection.
                    refreshData1("");
                } else if (type == 4) {
                    // Category 4 has no request to make, so the spinner is simply stopped after
                    // 800 ms.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 800);
                } else {
                    refreshData2(type + "");
                }
            }

            /**
             * 加载更多
             */
            @Override
            public void onLoadMore() {
                // The category 4 list comes from cached data and has no further pages.
                if (type == 4) {
                    swipeRefreshLayout.onComplete();
                    ToastUtils.showToast(NewAlreadyBuyCourseActivity.this, "没有更多了");
                    return;
                }
                // Without a successful first load there is nothing to append to, so load it now.
                if (datas == null) {
                    refreshData("");
                    return;
                }
                // The offset advances before the request, steps back if it fails, and is reset by
                // a refresh.
                page = page + 10;
                // After a refresh `page` is 0, so the first load-more sends "10" and the second
                // "20"; if the "20" request fails, `page` drops back to 10 and the next attempt
                // sends "20" again.
                addData(type + "", page + "");
            }
        });
    }

    /**
     * Full load with an empty page string: decides the popup options, builds the popup, stores
     * both lists, toggles the empty view and installs a new adapter.
     */
    private void refreshData(String type) {
        CyneZoApi.binding_course_topics_user_pay_list(type, "", new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // `onFinish` runs on success and failure alike, so the spinners stop and the
                // offset returns to 0 either way.
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.onComplete();
                page = 0;
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The local name shadows the field, which is why the field is written through
                // `NewAlreadyBuyCourseActivity.this` below.
                AlreadyBean datas = JSON.parseObject(s, AlreadyBean.class);
                int is_ex_user = datas.getIs_ex_user();
                // A value of 1 adds a fourth option; any other value yields three. In both cases
                // the first option is marked selected, whatever `type` currently is.
                if (is_ex_user == 1) {
                    mListSelect = new ArrayList<>();
                    mListSelect.add(new SelectBean(true, "全部内容", "1"));
                    mListSelect.add(new SelectBean(false, "导师专题课", "2"));
                    mListSelect.add(new SelectBean(false, "网校精品课", "3"));
                    mListSelect.add(new SelectBean(false, "免费体验课", "4"));
                } else {
                    mListSelect = new ArrayList<>();
                    mListSelect.add(new SelectBean(true, "全部内容", "1"));
                    mListSelect.add(new SelectBean(false, "导师专题课", "2"));
                    mListSelect.add(new SelectBean(false, "网校精品课", "3"));
                }
                // The popup's list adapter reads `mListSelect`, so the list has to be built before
                // this call.
                initPopup();
                NewAlreadyBuyCourseActivity.this.datas = datas.getData();
                NewAlreadyBuyCourseActivity.this.ex_course = datas.getEx_course();
                // The empty view shows only when both the purchased list and `ex_course` are
                // empty.
                if (NewAlreadyBuyCourseActivity.this.datas.size() == 0 && NewAlreadyBuyCourseActivity.this.ex_course.size() == 0) {
                    line_null.setVisibility(View.VISIBLE);
                } else {
                    line_null.setVisibility(View.GONE);
                }
                // Every load installs a new layout manager and adapter rather than updating the
                // old adapter.
                rv.setLayoutManager(new LinearLayoutManager(NewAlreadyBuyCourseActivity.this));
                dataAdapter = new DataAdapter();
                // The activity is passed as the adapter's item-click listener, which leads to
                // `OnitemClick`.
                dataAdapter.setData(NewAlreadyBuyCourseActivity.this.datas, NewAlreadyBuyCourseActivity.this.ex_course, NewAlreadyBuyCourseActivity.this);
                rv.setAdapter(dataAdapter);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Only this loader reports a failure; failures in `refreshData1` and
                // `refreshData2` only reach their `onFinish`.
                ToastUtils.showToast(NewAlreadyBuyCourseActivity.this, "加载失败");
            }
        });
    }

    /**
     * Category 1 reload: stores both lists and rebuilds the adapter, but leaves the popup alone.
     * Pull-to-refresh passes "" and the popup passes "1".
     */
    private void refreshData1(String type) {
        CyneZoApi.binding_course_topics_user_pay_list(type, "", new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.onComplete();
                swipeRefreshLayout.setRefreshing(false);
                page = 0;
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                AlreadyBean datas = JSON.parseObject(s, AlreadyBean.class);
                NewAlreadyBuyCourseActivity.this.ex_course = datas.getEx_course();
                NewAlreadyBuyCourseActivity.this.datas = datas.getData();
                if (NewAlreadyBuyCourseActivity.this.datas.size() == 0 && NewAlreadyBuyCourseActivity.this.ex_course.size() == 0) {
                    line_null.setVisibility(View.VISIBLE);
                } else {
                    line_null.setVisibility(View.GONE);
                }
                rv.setLayoutManager(new LinearLayoutManager(NewAlreadyBuyCourseActivity.this));
                dataAdapter = new DataAdapter();
                dataAdapter.setData(NewAlreadyBuyCourseActivity.this.datas, NewAlreadyBuyCourseActivity.this.ex_course, NewAlreadyBuyCourseActivity.this);
                rv.setAdapter(dataAdapter);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Category 2 or 3 reload: only the purchased list is replaced, and the empty check ignores
     * `ex_course`.
     */
    private void refreshData2(String type) {
        CyneZoApi.binding_course_topics_user_pay_list(type, "", new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.onComplete();
                swipeRefreshLayout.setRefreshing(false);
                page = 0;
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                AlreadyBean datas = JSON.parseObject(s, AlreadyBean.class);
                NewAlreadyBuyCourseActivity.this.datas = datas.getData();
                if (NewAlreadyBuyCourseActivity.this.datas.size() == 0) {
                    line_null.setVisibility(View.VISIBLE);
                } else {
                    line_null.setVisibility(View.GONE);
                }
                rv.setLayoutManager(new LinearLayoutManager(NewAlreadyBuyCourseActivity.this));
                dataAdapter = new DataAdapter();
                // No `ex_course` list is passed for these categories, matching what `addData` and
                // `onActivityResult` pass for them.
                dataAdapter.setData(NewAlreadyBuyCourseActivity.this.datas, null, NewAlreadyBuyCourseActivity.this);
                rv.setAdapter(dataAdapter);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    //添加数据
    private void addData(String type, String page) {
        // The `page` parameter is the offset string and shadows the field of the same name.
        CyneZoApi.binding_course_topics_user_pay_list(type, page, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Unlike the refresh loaders, this leaves `page` alone so the offset keeps
                // advancing across load-mores.
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                AlreadyBean datas = JSON.parseObject(s, AlreadyBean.class);
                List<AlreadyBean.DataBean> dataBeans = datas.getData();
                // A missing or empty page triggers the "no more" toast, and the advanced offset is
                // kept.
                if (dataBeans != null && dataBeans.size() > 0) {
                    for (int j = 0; j < dataBeans.size(); j++) {
                        // Items are appended to the same list the adapter already holds, then
                        // `setData` is called again. Category 1 includes `ex_course` and the
                        // others pass null, as their refresh loaders did.
                        NewAlreadyBuyCourseActivity.this.datas.add(dataBeans.get(j));
                    }
                    if (NewAlreadyBuyCourseActivity.this.type == 1) {
                        dataAdapter.setData(NewAlreadyBuyCourseActivity.this.datas, NewAlreadyBuyCourseActivity.this.ex_course, NewAlreadyBuyCourseActivity.this);
                    } else {
                        dataAdapter.setData(NewAlreadyBuyCourseActivity.this.datas, null, NewAlreadyBuyCourseActivity.this);
                    }
                } else {
                    ToastUtils.showToast(NewAlreadyBuyCourseActivity.this, "没有更多了");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Undoes the +10 from `onLoadMore` so a retry asks for the same offset; the
                // qualified field is needed because the parameter shadows it.
                NewAlreadyBuyCourseActivity.this.page = NewAlreadyBuyCourseActivity.this.page - 10;
            }
        });
    }

    @OnClick({R.id.base_back, R.id.iv_right})
    public void onViewClicked(View view) {
        // Both ids reach this method through the click listeners set in the view binder.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.iv_right:
                if (window == null) {
                    // The popup exists only after a `refreshData` success, so this tap retries the
                    // load and a later tap opens it.
                    refreshData("");
                    break;
                }
                window.getPopupWindow().setAnimationStyle(R.style.AnimTop);
                window.showAtLocation(ivRight, Gravity.TOP, 0, 0);
                //设置半透明
                final WindowManager.LayoutParams params = getWindow().getAttributes();
                // Dimming combines alpha 0.6 with `FLAG_DIM_BEHIND`; the popup's dismiss listener
                // in `initPopup` restores alpha 1.0 and clears the flag, so both places must
                // change together.
                params.alpha = 0.6f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
                break;
        }
    }

    @Override
    public void OnitemClick(AlreadyBean.DataBean play_log, int pos) {
        String goods_type = play_log.getGoods_type();
        switch (goods_type) {
            case "1":
                Intent intent = new Intent(NewAlreadyBuyCourseActivity.this, EvaluateActivity.class);
                intent.putExtra("questionId", play_log.getCatid());
                // The row position travels to the evaluate screen and comes back so the result can
                // mark that row.
                intent.putExtra("position", pos);
                intent.putExtra("title", play_log.getTitle());
                startActivityForResult(intent, COMMON_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 from this request counts. For example, a returned position 3 sets the
        // comment count of `datas.get(3)` to 1, then the list is redrawn.
        if (requestCode == COMMON_CODE && resultCode == 4) {
            if (data != null) {
                int position = data.getIntExtra("position", -1);
                // -1 is the default when the extra is absent, so a result without a position
                // changes nothing.
                if (position != -1) {
                    datas.get(position).setIs_comment_course_count(1);
                    // Types 1, 2 and 3 redraw.
                    if (type == 1) {
                        dataAdapter.setData(datas, ex_course, NewAlreadyBuyCourseActivity.this);
                    }
                    if (type == 2 || type == 3) {
                        dataAdapter.setData(datas, null, NewAlreadyBuyCourseActivity.this);
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new full-width popup. Its `initView` wires the popup's title bar and
     * option list, and its `initWindow` adds the listener that undoes dimming on dismissal.
     */
    public void initPopup() {
        // The popup spans the full width.
        window = new CommonPopupWindow(this, R.layout.popup_select, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                // The popup repeats the title bar: its back icon finishes the activity and its
                // right icon only closes the popup.
                mListView = (ListView) view.findViewById(R.id.lv);
                TextView base_title = (TextView) view.findViewById(R.id.base_title);
                base_title_right_pop = (TextView) view.findViewById(R.id.base_title_right);
                ImageView base_back = (ImageView) view.findViewById(R.id.base_back);
                ImageView base_back_pop = (ImageView) view.findViewById(R.id.iv_right);
                base_title.setText("已购课程");
                base_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewAlreadyBuyCourseActivity.this.finish();
                    }
                });
                base_back_pop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.Dismiss();
                    }
                });
                PopSelectAdapter adapter = new PopSelectAdapter(mListSelect, NewAlreadyBuyCourseActivity.this.getApplicationContext());
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Every option is cleared here, and the tapped one is marked after the
                        // branch below.
                        for (SelectBean sb : mListSelect) {
                            sb.setSelect(false);
                        }
                        // Position 0 maps to type 1 via `refreshData1`, positions 1 and 2 map to
                        // types 2 and 3 via `refreshData2`, and any other position maps to type 4.
                        // Position 3 exists only when the server flagged the user.
                        if (position == 0) {
                            NewAlreadyBuyCourseActivity.this.type = 1;
                            refreshData1(NewAlreadyBuyCourseActivity.this.type + "");
                            baseTitleRight.setText("全部内容");
                            base_title_right_pop.setText("全部内容");
                        } else if (position == 1) {
                            NewAlreadyBuyCourseActivity.this.type = 2;
                            refreshData2(NewAlreadyBuyCourseActivity.this.type + "");
                            baseTitleRight.setText("导师专题课");
                            base_title_right_pop.setText("导师专题课");
                        } else if (position == 2) {
                            NewAlreadyBuyCourseActivity.this.type = 3;
                            refreshData2(NewAlreadyBuyCourseActivity.this.type + "");
                            baseTitleRight.setText("网校精品课");
                            base_title_right_pop.setText("网校精品课");
                        } else {
                            NewAlreadyBuyCourseActivity.this.type = 4;
                            // Category 4 swaps in an adapter over the cached `ex_course` without a
                            // request, and hides the empty view even if that list is empty.
                            line_null.setVisibility(View.GONE);
                            ExCourseAdapter exCourseAdapter = new ExCourseAdapter();
                            exCourseAdapter.setExCourseBeans(NewAlreadyBuyCourseActivity.this.ex_course);
                            rv.setAdapter(exCourseAdapter);
                            baseTitleRight.setText("免费体验课");
                            base_title_right_pop.setText("免费体验课");
                        }
                        // The tapped position indexes `mListSelect` directly, since the adapter
                        // rows are in the same order.
                        mListSelect.get(position).setSelect(true);
                        window.Dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                // The base setup runs first; the dismiss listener is then attached to the
                // underlying `PopupWindow`, so it fires on every dismissal.
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = NewAlreadyBuyCourseActivity.this.getWindow().getAttributes();
                        // Restores full alpha and clears the dim flag that `onViewClicked` set
                        // when opening the popup.
                        params.alpha = 1.0f;
                        NewAlreadyBuyCourseActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        NewAlreadyBuyCourseActivity.this.getWindow().setAttributes(params);

                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
    }
}
