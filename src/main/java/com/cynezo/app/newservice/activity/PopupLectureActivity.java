/*
 * Shows the user's lectures as a paged list, with a popup filter for all, shared and private
 * lectures. The all filter fetches from CyneZoNet.getServiceLectureList and the other two from
 * CyneZoApi.getComOpenLecture or getComSelfLecture. Each response is one object whose
 * begin_lecture and past_lecture lists are joined, in that order, into the page passed to
 * handleData. The position field, set by the popup's item click and reset by getData, tells
 * OnLoadMore which source to page. Because onResume reloads on every resume, coming back to the
 * screen always restores the all filter and its first page.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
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

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.bean.AllLectureBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.newservice.adapter.PopSelectAdapter;
import com.cynezo.app.newservice.adapter.PopupLectureAdapter;
import com.cynezo.app.newservice.bean.SelectBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.util.ErrorBeanUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的讲座
 */

public class PopupLectureActivity extends BaseListActivity<ClassRoomLectureBean> {
    private CommonPopupWindow window;
    /**
     * Index of the selected filter row in mListSelect. OnLoadMore and SwitchData read it to pick
     * the endpoint; onItemClick sets it, and getData resets it to 0.
     */
    private int position = 0; //显示的 0 全部； 1 共享； 2 私有
    private ListView mListView;
    /**
     * Popup rows in the order 全部, 已共享, 私有, so a row's index equals the value stored in position;
     * getData and onItemClick change their select flags in place.
     */
    private ArrayList<SelectBean> mListSelect;
    /**
     * Title label inside the popup's header; it stays null until the popup's initView binds it,
     * which getData checks before syncing.
     */
    private TextView base_title_right_pop;

    @Override
    public RecyclerView.Adapter getRVAdapter(Context context, List<ClassRoomLectureBean> mList) {
        return new PopupLectureAdapter(mList, context);
    }

    @Override
    public void initData() {
        super.initData();
        iv_right.setImageResource(R.drawable.chair_screen_gary);
        base_title_right.setText("全部");
        mListSelect = new ArrayList<>();
        mListSelect.add(new SelectBean(true, "全部","1"));
        mListSelect.add(new SelectBean(false, "已共享","2"));
        mListSelect.add(new SelectBean(false, "私有","3"));
        // mListSelect must be filled first, because the popup's view code gives that list to its
        // PopSelectAdapter.
        initPopup();
    }

    @Override
    public void OnLoadMore() {
        // Pages on with the id of the last loaded item as the key, using the same source as the
        // current filter.
        if (position == 0) {  // 全部
            getData(false, mList.get(mList.size() - 1).getId());
        } else {
            SwitchData(false, mList.get(mList.size() - 1).getId());
        }
    }

    /**
     * Runs on each resume, including the first one after creation. Because getData resets position
     * and the labels, a filter chosen before leaving the screen is not kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 刷新列表
        getData(true, "");
    }

    @Override
    public void getData(final boolean isRefresh, String nextPageKey) {
        // Set here so that any caller, onResume included, leaves OnLoadMore paging the unfiltered
        // source.
        position = 0;
        // Restores both labels and the row flags to 全部 on refresh and load-more alike; the null
        // check skips this until the popup view exists.
        if (base_title_right_pop!=null) {
            base_title_right_pop.setText("全部");
            base_title_right.setText("全部");
            for (int i = 0; i < mListSelect.size(); i++) {
                if (i==0){
                    mListSelect.get(i).setSelect(true);
                }else {
                    mListSelect.get(i).setSelect(false);
                }
            }
        }
        CyneZoNet.getServiceLectureList(nextPageKey, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ClassRoomLectureBean> list = new ArrayList<>(); //返回的结果
                //1. 传入的类型
                Type type = new TypeToken<AllLectureBean>() {
                }.getType();
                //2. 生成的jsonBean
                AllLectureBean resultBean = AppContext.createGson().fromJson(responseString, type);
                // Example: 2 begin_lecture and 3 past_lecture entries give a 5-item page with the
                // begin_lecture ones first, so OnLoadMore then keys on the last past_lecture id.
                if (resultBean.getBegin_lecture() != null) {
                    list.addAll(resultBean.getBegin_lecture());
                }
                if (resultBean.getPast_lecture() != null) {
                    list.addAll(resultBean.getPast_lecture());
                }
                // An empty load-more page skips handleData, so mList keeps its earlier items;
                // an empty refresh still goes to handleData. The empty view shows only if mList
                // is empty.
                if (list.size() > 0 || isRefresh) {
                    handleData(list, isRefresh);
                }
                if (mList.size() == 0) {
                    setNullInfos(true, "暂时没有相关内容", R.drawable.article_null);
                } else {
                    setNullInfos(false, "暂时没有相关内容", R.drawable.article_null);
                }
            }
        });

    }

    /**
     * Fetches a page for the shared filter (position 1) or the private filter (position 2), with
     * key as the paging key, empty on refresh. It parses the same two-list response shape as
     * getData.
     */
    public void SwitchData(final boolean isRefresh, final String key) {

        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ClassRoomLectureBean> treatyList = new ArrayList<>();
                //1. 传入的类型
                Type type = new TypeToken<AllLectureBean>() {
                }.getType();
                //2. 生成的jsonBean
                AllLectureBean resultBean = AppContext.createGson().fromJson(responseString, type);
                if (resultBean.getBegin_lecture() != null) {
                    treatyList.addAll(resultBean.getBegin_lecture());
                }
                if (resultBean.getPast_lecture() != null) {
                    treatyList.addAll(resultBean.getPast_lecture());
                }
                // Unlike getData, an empty page is passed to handleData here even on load-more.
                handleData(treatyList, isRefresh);
                // The empty view follows mList, as in getData.
                if (mList.size() == 0) {
                    setNullInfos(true, "暂时没有相关内容", R.drawable.article_null);
                } else {
                    setNullInfos(false, "暂时没有相关内容", R.drawable.article_null);
                }
            }
        };
        // Row 1 (已共享) maps to the open-lecture endpoint and row 2 (私有) to the self-lecture
        // endpoint; any other position sends no request.
        if (position == 1) {   // 公开的
            CyneZoApi.getComOpenLecture(isRefresh, key + "", mHandler);
        } else if (position == 2) {   // 私有的
            CyneZoApi.getComSelfLecture(isRefresh, key + "", mHandler);
        }
    }


    public void initPopup() {
        window = new CommonPopupWindow(PopupLectureActivity.this, R.layout.popup_select, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                mListView = (ListView) view.findViewById(R.id.lv);
                TextView base_title = (TextView) view.findViewById(R.id.base_title);
                base_title_right_pop = (TextView) view.findViewById(R.id.base_title_right);
                ImageView base_back = (ImageView) view.findViewById(R.id.base_back);
                ImageView iv_ight = (ImageView) view.findViewById(R.id.iv_right);
                base_title.setText("我的讲座");
                base_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                iv_ight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This icon only closes the popup, while the back icon above finishes the
                        // whole activity.
                        window.Dismiss();
                    }
                });
                PopSelectAdapter adapter = new PopSelectAdapter(mListSelect, getApplicationContext());
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // position must be set before SwitchData runs, since SwitchData reads it:
                        // tapping row 1 sets position to 1, which selects getComOpenLecture.
                        position = i;
                        // All flags are cleared and only row i is set again below, so one row is
                        // marked when the popup closes.
                        for (SelectBean selectBean : mListSelect) {
                            selectBean.setSelect(false);
                        }
                        if (i == 0) {
                            getData(true, ""); // 全部
                            base_title_right.setText("全部");
                            base_title_right_pop.setText("全部");
                        } else if (i == 1) {
                            SwitchData(true, ""); // 已共享
                            base_title_right.setText("已共享");
                            base_title_right_pop.setText("已共享");
                        } else {
                            SwitchData(true, ""); // 私有
                            base_title_right.setText("私有");
                            base_title_right_pop.setText("私有");
                        }
                        mListSelect.get(i).setSelect(true);
                        window.Dismiss();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Sets alpha back to 1 and clears the dim flag that rightClick added, whenever the
                // popup is dismissed.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = PopupLectureActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        PopupLectureActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        PopupLectureActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // Alpha 0.3 with FLAG_DIM_BEHIND dims the activity while the popup is open; the dismiss
        // listener in initPopup restores it.
        window.getPopupWindow().setAnimationStyle(R.style.AnimTop);
        window.showAtLocation(iv_right, Gravity.TOP, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public String getTitleName() {
        return "我的讲座";
    }
}
