/*
 * Lists the entries titled "interested in me", paged through BaseListActivity, with a popup that
 * filters them by all, agreed or not agreed. The current filter lives in the type field. Picking a
 * popup row sets type, resets the selection flags in mListSelect and reloads from the first page.
 * getData sends type and the cursor to CyneZoNet.MyintrestList, and Gson parses each page before
 * handleData. Tapping an item opens its project, while the agree button asks for confirmation,
 * calls AgreeAssess and marks the item agreed locally.
 */
package com.cynezo.app.invest.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.cynezo.app.invest.adapter.PopupMyIntrestAdapter;
import com.cynezo.app.invest.bean.MyIntrestBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.newservice.adapter.PopSelectAdapter;
import com.cynezo.app.newservice.bean.SelectBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ToMyIntrestActivity extends BaseListActivity<MyIntrestBean> implements PopupMyIntrestAdapter.OnItemClickListener {
    /**
     * Filter options in popup order. Each SelectBean holds its selected flag, its label and the
     * type code sent to the server.
     */
    private ArrayList<SelectBean> mListSelect;
    private CommonPopupWindow window;
    private ListView mListView;
    /**
     * Current filter code: "1" is all, "2" agreed and "3" not agreed, matching the options built
     * in initData.
     */
    private String type = "1";
    /**
     * Label in the popup's title bar. It stays null until the popup's initView runs, which is why
     * getData checks it.
     */
    private TextView base_title_right_pop;
    private int apply_maxid_sp;
    private int apply_maxid_last_sp;

    @Override
    public RecyclerView.Adapter getRVAdapter(Context mContext, List<MyIntrestBean> mData) {
        // Read each time the adapter is created. The "previous" value goes to the adapter, and the
        // "last" value is kept for onPause.
        apply_maxid_sp = SpUtils.getInt(this, "apply_maxid_previous", 0);
        apply_maxid_last_sp = SpUtils.getInt(this, "apply_maxid_last", 0);
        return new PopupMyIntrestAdapter(mData, mContext, this, apply_maxid_sp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Copies the "last" value read at adapter creation into "previous", so the next adapter
        // built on a later visit receives it. For example, previous 5 and last 9 on entry give the
        // adapter 5 now and 9 next time.
        SpUtils.saveInt(this, "apply_maxid_previous", apply_maxid_last_sp);
    }

    @Override
    public void initData() {
        super.initData();
        iv_right.setImageResource(R.drawable.chair_screen_gary);
        base_title_right.setText("全部");
        mListSelect = new ArrayList<>();
        // Only the first option starts selected, matching the default type "1" and the "全部" (all)
        // label set above.
        mListSelect.add(new SelectBean(true, "全部", "1"));
        mListSelect.add(new SelectBean(false, "已同意", "2"));
        mListSelect.add(new SelectBean(false, "未同意", "3"));
        // mListSelect is filled first because the popup's list adapter is given this list.
        initPopup();
    }

    @Override
    public void OnLoadMore() {
        // The cursor is the last loaded item's apply id, so at least one item must already be
        // loaded.
        getData(false, mList.get(mList.size() - 1).getApply_id());
    }

    @Override
    public void getData(final boolean isRefresh, String maxid) {
        // With the all filter active, the labels and selection flags are forced back to the first
        // option, so the popup matches the request about to be sent.
        if (base_title_right_pop != null && type.equals("1")) {
            base_title_right_pop.setText("全部");
            base_title_right.setText("全部");
            for (int i = 0; i < mListSelect.size(); i++) {
                if (i == 0) {
                    mListSelect.get(i).setSelect(true);
                } else {
                    mListSelect.get(i).setSelect(false);
                }
            }
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Gson needs the type from getType to build a List of MyIntrestBean; a plain class
                // token could not carry the element type.
                List<MyIntrestBean> list = AppContext.createGson().fromJson(responseString, getType());
                handleData(list, isRefresh);
                // Checked after handleData, so the empty placeholder reflects the whole list, not
                // just this page.
                if (mList.size() == 0) {
                    setNullInfos(true, "暂时没有相关内容", R.drawable.demand_null);
                } else {
                    setNullInfos(false, "暂时没有相关内容", R.drawable.demand_null);
                }
            }
        };
        CyneZoNet.MyintrestList(type, maxid, handler);
    }

    public void initPopup() {
        window = new CommonPopupWindow(this, R.layout.popup_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                mListView = (ListView) view.findViewById(R.id.lv);
                TextView base_title = (TextView) view.findViewById(R.id.base_title);
                base_title_right_pop = (TextView) view.findViewById(R.id.base_title_right);
                ImageView iv_back = (ImageView) view.findViewById(R.id.base_back);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_right);
                base_title.setText("对我有意向");
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup's back icon closes the whole activity, not just the popup.
                        finish();
                    }
                });
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.Dismiss();
                    }
                });
                PopSelectAdapter adapter = new PopSelectAdapter(mListSelect, getApplicationContext());
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // All flags are cleared first, so only the clicked option is selected once
                        // it is set below.
                        for (SelectBean bean : mListSelect) {
                            bean.setSelect(false);
                        }
                        // Position 0 maps to "1", position 1 to "2", and any other position to
                        // "3". type is set before getData because getData reads the field, and the
                        // empty cursor starts again from the first page.
                        if (position == 0) {
                            type = "1";
                            getData(true, "");
                            base_title_right.setText("全部");
                            base_title_right_pop.setText("全部");
                        } else if (position == 1) {
                            type = "2";
                            getData(true, "");
                            base_title_right.setText("已同意");
                            base_title_right_pop.setText("已同意");
                        } else {
                            type = "3";
                            getData(true, "");
                            base_title_right.setText("未同意");
                            base_title_right_pop.setText("未同意");
                        }
                        mListSelect.get(position).setSelect(true);
                        window.Dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Undoes the dimming applied in rightClick: alpha goes back to 1.0 and
                        // FLAG_DIM_BEHIND is cleared whenever the popup closes.
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // Shows the filter popup at the top of the window iv_right belongs to, then dims the
        // activity to alpha 0.3 until the popup is dismissed.
        window.showAtLocation(iv_right, Gravity.TOP, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    public static void goInto(Context context) {
        context.startActivity(new Intent(context, ToMyIntrestActivity.class));
    }

    @Override
    public void OnItemClick(MyIntrestBean bean) {
        // Opens the project this entry refers to, by its project id.
        InvestProDetailActivity.goInto(this, bean.getProject_id());
    }

    @Override
    public void OnAgreeClick(final MyIntrestBean bean) {
        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // Runs only after the user confirms, and the request uses the entry's apply id.
                CyneZoNet.AgreeAssess(bean.getApply_id(), new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // The local bean is set to state "1" and the list is redrawn without
                        // reloading from the server.
                        bean.setState("1");
                        mAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }
                });
            }
        };
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        // The message warns that after agreeing, all of the project's information becomes visible
        // to this user; the buttons are confirm and cancel.
        DialogHelp.getConfirmDialog(ToMyIntrestActivity.this, "同意后，该项目的所有信息将对此用户公开，请知悉！", "", "确定", "取消", confirmListener, cancelListener).show();
    }

    private Type getType() {
        // The anonymous subclass keeps the generic List<MyIntrestBean> type at runtime, which type
        // erasure would otherwise drop.
        return new TypeToken<List<MyIntrestBean>>() {
        }.getType();
    }

    @Override
    public String getTitleName() {
        return "对我有意向";
    }
}
