/*
 * Shows a teacher's pageable list of questionnaires, filtered by a type code, and sends row
 * actions to other screens. getData fetches a page through CyneZoApi.TeacherList and hands the
 * parsed list to handleData. On a refresh handleData replaces past_lecture, and on load-more it
 * appends to it. The adapter reads that same list. A full-screen popup opened from the title bar
 * sets the type code "1", "2" or "3" and refetches from the top. Other screens report edits back
 * through static fields in utils, a row position plus flags, which onResume applies once to
 * past_lecture and then resets.
 */
package com.cynezo.app.myschool.questionnaire;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.questionnaire.adapter.MultipleTeacherListAdapter;
import com.cynezo.app.myschool.questionnaire.bean.MultipleTeacherBean;
import com.cynezo.app.myschool.questionnaire.bean.UrlBean;
import com.cynezo.app.myschool.questionnaire.student.MultipleStudentSearchActivity;
import com.cynezo.app.myschool.questionnaire.teacher.MultipleTeacherSearchActivity;
import com.cynezo.app.myschool.questionnaire.teacher.WebViewTeacher;
import com.cynezo.app.myschool.questionnaire.utils.utils;
import com.cynezo.app.myschool.questionnaire.window.TeacherWindow;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MultipleTeacherListActivity extends BaseActivity implements View.OnClickListener, MultipleTeacherListAdapter.OnItemClickListener {
    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.tv_typename)
    TextView tvTypename;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_search_shop)
    LinearLayout llSearchShop;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.recycel_lv)
    RecyclerView recycelLv;
    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout swipeLv;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.hen)
    LinearLayout hen;
    @Bind(R.id.titlell)
    LinearLayout titlell;
    /**
     * True while the filter popup opened from text_right or image_right is up; both buttons toggle
     * on it, and every popup close path sets it back to false.
     */
    private boolean isTop = false;
    /**
     * Rebuilt by initmPopupWindowView on each open; the bottom area and the filter items set it to
     * null after dismissing.
     */
    private PopupWindow popupwindow;
    /**
     * Shared by reference with the adapter: handleData and onResume change it in place and then
     * notify the adapter.
     */
    private List<MultipleTeacherBean> past_lecture = new ArrayList<>();
    MultipleTeacherListAdapter mAdapter;
    /**
     * Filter code sent with every list request; the popup's item handlers set it to "1", "2" or
     * "3" together with the matching label on textRight.
     */
    private String type = "1";


    @Override
    public int getLayoutId() {
        return R.layout.multiple_choice_list_layout;
    }

    @Override
    public void initData() {

    }

    /**
     * Sets up the list and the refresh callbacks, then starts the first load.
     */
    @Override
    public void initView() {
        swipeLv.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycelLv.setLayoutManager(manager);
        mAdapter = new MultipleTeacherListAdapter(this, past_lecture, this);
        recycelLv.setAdapter(mAdapter);
        // The list is still empty here, so the first rows only appear after the initial refresh
        // completes.
        mAdapter.notifyDataSetChanged();
        swipeLv.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

            @Override
            public void onRefreshing() {
                // Pull-to-refresh asks for the first page: an empty add_time cursor with is_top
                // true, so handleData replaces the list.
                getData("", true, type);
            }

            @Override
            public void onLoadMore() {
                // Load-more passes the add_time of the last loaded row as the cursor, so it needs
                // past_lecture to hold at least one item.
                getData(past_lecture.get(past_lecture.size() - 1).getAdd_time(), false, type);
            }
        });

        // Posting puts the start of the refresh on the UI queue after the current pass, so the
        // spinner and the first request begin once the layout is in place.
        swipeLv.post(new Runnable() {
            @Override
            public void run() {
                swipeLv.setRefreshing(true);
                swipeLv.onRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Requests one page filtered by types. An empty add_time asks for the newest page, and
     * otherwise add_time is the cursor after which rows are returned. is_top decides whether the
     * result replaces or extends past_lecture. The request also carries the values from
     * Utils.getContractid and Utils.getCmyid.
     */
    private void getData(String add_time, final boolean is_top, String types) {

        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            // onFinish runs after either success or failure, so the refresh or load-more indicator
            // always stops.
            @Override
            public void onFinish() {
                super.onFinish();
                swipeLv.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A body that is not a JSON array of MultipleTeacherBean shows the same toast as
                // an empty page and is then passed to onFailure so ErrorBeanUtil sees the text.
                try {
                    Type type = new TypeToken<List<MultipleTeacherBean>>() {
                    }.getType();
                    List<MultipleTeacherBean> list = AppContext.createGson().fromJson(responseString, type);
                    // An empty JSON array arrives here as an empty list, which handleData treats
                    // differently for refresh and for load-more.
                    handleData(list, is_top);
                } catch (Exception e) {
                    ToastUtils.showToast(MultipleTeacherListActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }
        };
        CyneZoApi.TeacherList(add_time, Utils.getContractid(this), Utils.getCmyid(this), types, responseHandler);

    }

    /**
     * Merges a fetched page into past_lecture. A refresh replaces the contents. A load-more page
     * is appended, or, if it is empty, only produces a toast and leaves the list unchanged.
     */
    private void handleData(List<MultipleTeacherBean> list, boolean is_top) {
        if (is_top) {
            past_lecture.clear();
            past_lecture.addAll(list);
            // A refresh also replaces mAdapter and the layout manager, so later
            // notifyDataSetChanged calls reach the new adapter, which wraps the same list.
            mAdapter = new MultipleTeacherListAdapter(MultipleTeacherListActivity.this, past_lecture, this);
            recycelLv.setLayoutManager(new LinearLayoutManager(MultipleTeacherListActivity.this));
            recycelLv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0) {
                ToastUtils.showToast(MultipleTeacherListActivity.this, "没有更多了");
            } else {
                past_lecture.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.Down_back, R.id.text_right, R.id.ll_search_shop, R.id.image_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.text_right:
                // Toggle example: with isTop false, a tap builds a new popup, shows it over
                // titlell and sets isTop true; the next tap dismisses that popup and sets isTop
                // false.
                if (isTop) {
                    isTop = false;
                    popupwindow.dismiss();
                } else {
                    isTop = true;
                    initmPopupWindowView();
                    popupwindow.showAtLocation(titlell, Gravity.LEFT, 0, 0);
                }
                break;
            case R.id.image_right:
                if (isTop) {
                    isTop = false;
                    popupwindow.dismiss();
                } else {
                    isTop = true;
                    initmPopupWindowView();
                    popupwindow.showAtLocation(titlell, Gravity.LEFT, 0, 0);
                }
                break;
            case R.id.ll_search_shop:
                // The title-bar search opens with no extra; the copy inside the popup passes the
                // current type name as "str".
                startActivity(new Intent(MultipleTeacherListActivity.this, MultipleTeacherSearchActivity.class));
                break;
        }
    }

    /**
     * Builds a fresh full-screen popup, marks the active filter and wires every control inside it.
     * The popup carries its own copies of the title-bar controls, which sit over the real ones, so
     * these copies get listeners here too.
     */
    public void initmPopupWindowView() {
        View customView = getLayoutInflater().inflate(R.layout.multiple_windows, null, false);
        //创建PopupWindow实例
        popupwindow = new PopupWindow(customView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
        popupwindow.setAnimationStyle(R.style.PopWindowAnimStyle);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it; that path leaves isTop unchanged.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setOutsideTouchable(true);
        LinearLayout bottom = (LinearLayout) customView.findViewById(R.id.bottom);

        RelativeLayout all_item = (RelativeLayout) customView.findViewById(R.id.all_item);
        RelativeLayout zy_item = (RelativeLayout) customView.findViewById(R.id.zy_item);
        RelativeLayout cio_item = (RelativeLayout) customView.findViewById(R.id.cio_item);

        ImageView all_img = (ImageView) customView.findViewById(R.id.all_img);
        ImageView zy_img = (ImageView) customView.findViewById(R.id.zy_img);
        ImageView cio_img = (ImageView) customView.findViewById(R.id.cio_img);
        ImageView Down_back = (ImageView) customView.findViewById(R.id.Down_back);
        LinearLayout ll_search_shop = (LinearLayout) customView.findViewById(R.id.ll_search_shop);
        final TextView tv_typename = (TextView) customView.findViewById(R.id.tv_typename);
        TextView text_right = (TextView) customView.findViewById(R.id.text_right);
        ImageView image_right = (ImageView) customView.findViewById(R.id.image_right);
        // Shows the check image only next to the active filter; a type other than "1", "2" or "3"
        // leaves the images as the layout declares them.
        switch (type) {
            case "1":
                all_img.setVisibility(View.VISIBLE);
                zy_img.setVisibility(View.GONE);
                cio_img.setVisibility(View.GONE);
                break;
            case "2":
                all_img.setVisibility(View.GONE);
                zy_img.setVisibility(View.VISIBLE);
                cio_img.setVisibility(View.GONE);
                break;
            case "3":
                all_img.setVisibility(View.GONE);
                zy_img.setVisibility(View.GONE);
                cio_img.setVisibility(View.VISIBLE);
                break;
        }
        // Back inside the popup closes both the popup and the activity.
        Down_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindow.dismiss();
                finish();
            }
        });
        // The popup's copies of text_right and image_right close it and reset isTop, mirroring the
        // second tap of the toggle.
        text_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindow.dismiss();
                isTop = false;
            }
        });
        ll_search_shop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(MultipleTeacherListActivity.this, MultipleTeacherSearchActivity.class);
                intent.putExtra("str", tv_typename.getText());
                startActivity(intent);
            }
        });
        image_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindow.dismiss();
                isTop = false;
            }
        });
        // Tapping the area below the filter items closes the popup and drops the reference, so the
        // next open builds a new one.
        bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;
                    isTop = false;
                }
            }
        });
        // Each filter item acts only while the popup is showing. It writes its label, closes the
        // popup, stores its type code and reloads from the first page with an empty cursor.
        all_item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    textRight.setText("全部");
                    popupwindow.dismiss();
                    popupwindow = null;
                    isTop = false;
                    type = "1";
                    getData("", true, type);
                }
            }
        });
        zy_item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    textRight.setText("已发布");
                    popupwindow.dismiss();
                    popupwindow = null;
                    isTop = false;
                    type = "2";
                    getData("", true, type);
                }
            }
        });
        cio_item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    textRight.setText("未发布");
                    popupwindow.dismiss();
                    popupwindow = null;
                    isTop = false;
                    type = "3";
                    getData("", true, type);
                }
            }
        });
    }

    /**
     * Stores the tapped row's position in utils.potions so onResume can apply edits reported by
     * MultipleTeacherActivity to that row; the open flag travels as a string.
     */
    @Override
    public void onItemClick(MultipleTeacherBean bean, int potions) {
        utils.potions = potions;
        Intent intent = new Intent(MultipleTeacherListActivity.this, MultipleTeacherActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("open", bean.getOpen() + "");
        startActivity(intent);
    }

    /**
     * An unpublished questionnaire (open == 0) first goes through the publish confirmation.
     * Otherwise its stats are fetched, and WebViewTeacher opens with the returned num as a string
     * plus the row's id and title.
     */
    @Override
    public void onIssueClick(final MultipleTeacherBean bean) {
        if (bean.getOpen() == 0) {
            showtcDialog(bean);
        } else {
            CyneZoApi.questionStat(bean.getId(), Utils.getCmyid(this), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        Type type = new TypeToken<UrlBean>() {
                        }.getType();
                        UrlBean urlBean = AppContext.createGson().fromJson(responseString, type);
                        Intent intent = new Intent(MultipleTeacherListActivity.this, WebViewTeacher.class);
                        intent.putExtra("num", urlBean.getNum() + "");
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(statusCode, headers, responseString, e);
                    }
                }
            });
        }
    }

    /**
     * Records the position the same way as onItemClick, then opens TeacherWindow for the row's id
     * and title.
     */
    @Override
    public void onMoreClick(MultipleTeacherBean bean, int potions) {
        utils.potions = potions;
        Intent intent = new Intent(MultipleTeacherListActivity.this, TeacherWindow.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("title", bean.getTitle());
        startActivity(intent);
    }

    /**
     * Applies changes that other screens left in utils, each only when a position was recorded.
     * After applying a change, each branch clears its flag and sets potions back to -1, so a
     * change is never applied twice. Because of that reset, at most one branch acts in a single
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Rename: copies utils.title into the recorded row and clears the stored title.
        if (utils.isSave == 1) {//名称修改
            if (utils.potions != -1) {
                past_lecture.get(utils.potions).setTitle(utils.title);
                mAdapter.notifyDataSetChanged();
                utils.isSave = 0;
                utils.title = "";
                utils.potions = -1;
            }
        }

        // Publish: marks the recorded row as open = 1 without refetching.
        if (utils.isOpen == 1) {//发布
            if (utils.potions != -1) {
                past_lecture.get(utils.potions).setOpen(1);
                mAdapter.notifyDataSetChanged();
                utils.isOpen = 0;
                utils.potions = -1;
            }
        }

        // Delete of a row: asks for confirmation, and on server success showDialog reloads the
        // list.
        if (utils.isDel == 1) {//删除
            if (utils.potions != -1) {
                showDialog(past_lecture.get(utils.potions).getId());
                utils.isDel = 0;
                utils.potions = -1;
            }
        }

        // Unpublished delete: removes the row locally with no server request.
        if (utils.isDels == 1) {//未发布删除
            if (utils.potions != -1) {
                past_lecture.remove(utils.potions);
                mAdapter.notifyDataSetChanged();
                utils.isDels = 0;
                utils.potions = -1;
            }
        }
    }

    /**
     * Confirms publishing. On success the same bean object held in past_lecture gets open = 1 and
     * the adapter redraws, so the row updates in place without a refetch.
     */
    private void showtcDialog(final MultipleTeacherBean bean_id) {
        DialogHelp.getConfirmDialog(this, "发布该调查问卷", "", "确定", "取消", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CyneZoApi.publishQuestion(bean_id.getId(), Utils.getCmyid(MultipleTeacherListActivity.this), Utils.getContractid(MultipleTeacherListActivity.this), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        AppContext.showToast("发布成功", 1000, 0, Gravity.CENTER);
                        bean_id.setOpen(1);
                      mAdapter.notifyDataSetChanged();

                    }
                });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirms deleting the questionnaire with this id. On success the list is reloaded from the
     * first page with the current type, instead of removing the row locally.
     */
    private void showDialog(final String id) {
        DialogHelp.getConfirmDialog(this, "确认删除该问卷?", "删除后将不能再更改", "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CyneZoApi.DelQuestion(id, Utils.getCmyid(MultipleTeacherListActivity.this), new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                AppContext.showToast("删除成功", 1000, 0, Gravity.CENTER);
                                getData("", true, type);
                            }
                        });
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
