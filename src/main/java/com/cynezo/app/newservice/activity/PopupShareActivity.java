/*
 * Shows a paged list of shared content filtered by a type code chosen from a popup: "1" is 全部, "2"
 * is 公开 and "3" is 私有. Every load goes through getData, which sends type and a cursor to
 * CyneZoNet.getServiceShareList and hands the parsed page to handleData. A popup row click sets
 * type and reloads from the start, and OnLoadMore continues from the last item's dyn_id. onResume
 * reloads once whenever the shared-preference flag isNeedRefresh is set. While the popup is open
 * it hangs from the top of the screen and the activity window is dimmed.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.newservice.adapter.PopSelectAdapter;
import com.cynezo.app.newservice.adapter.PopupShareAdapter;
import com.cynezo.app.newservice.bean.PopupShareBean;
import com.cynezo.app.newservice.bean.SelectBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class PopupShareActivity extends BaseListActivity<PopupShareBean> {
    /**
     * Built once in initPopup and shown again on each rightClick.
     */
    private CommonPopupWindow window;
        /**
         * Rows follow the order of the type codes: index 0 maps to "1", index 1 to "2" and index 2
         * to "3".
         */
        private ArrayList<SelectBean> mListSelect;
        private ListView mListView;
    /**
     * Filter code sent with each request; it keeps its value across refreshes and load-more calls.
     */
    String type;
    private TextView base_title_right_pop;
    @Override
    public RecyclerView.Adapter getRVAdapter(Context mContext, List<PopupShareBean> list) {

        return new PopupShareAdapter(list, mContext);
    }

    @Override
    public void initData() {
        // Set before super.initData, so type is never null when getData reads it.
        type = "1";
        super.initData();
        iv_right.setImageResource(R.drawable.chair_screen_gary);
        base_title_right.setText("全部");
        mListSelect = new ArrayList<>();

        // Row 0 starts selected to match the default type "1". The list is built before initPopup,
        // because the popup's adapter binds to it.
        mListSelect.add(new SelectBean(true, "全部", "1"));
        mListSelect.add(new SelectBean(false, "公开", "2"));
        mListSelect.add(new SelectBean(false, "私有", "3"));


        initPopup();
    }

    @Override
    public void OnLoadMore() {
        // Cursor paging: the last item's dyn_id asks for the next page under the same type.
        // Example: with 公开 chosen, type stays "2" for every further page.
        getData(false, mList.get(mList.size() - 1).getDyn_id());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one refresh request gives exactly one reload,
        // and the current type is kept.
        boolean state = SpUtils.getBoolean(this, "isNeedRefresh", false);
        if (state) {
            SpUtils.saveBoolean(this, "isNeedRefresh", false);
            getData(true, "");
        }
    }

    @Override
    public void getData(final boolean flag, String last_id) {
        // base_title_right_pop exists only after the popup view is built. The labels and the row
        // selection are reset to "全部" only when type is "1", so another filter keeps its label.
        if (base_title_right_pop!=null){
            if (type.equals("1")){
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
        }



        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                // fastjson parses the body straight into a list of PopupShareBean objects.
                List<PopupShareBean> list = JSON.parseArray(s, PopupShareBean.class);

                handleData(list, flag);
                // Checked after handleData, so the empty-state view follows the whole list held in
                // mList, not just the page just parsed.
                if (mList.size() == 0){
                    setNullInfos(true,"暂时没有相关信息", R.drawable.file_null);
                }else {
                    setNullInfos(false,"暂时没有相关信息", R.drawable.file_null);
                }
            }
        };

        // last_id is "" after a filter change or a refresh, and the last item's dyn_id on
        // load-more.
        CyneZoNet.getServiceShareList(type, last_id, handler);

    }


    public void initPopup() {
        window = new CommonPopupWindow(this, R.layout.popup_select, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                mListView = (ListView) view.findViewById(R.id.lv);

                TextView base_title = (TextView) view.findViewById(R.id.base_title);
                base_title_right_pop = (TextView) view.findViewById(R.id.base_title_right);

                ImageView base_back = (ImageView) view.findViewById(R.id.base_back);
                ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
                base_title.setText("分享内容");
                base_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

                iv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.Dismiss();
                    }
                });

                PopSelectAdapter adapter = new PopSelectAdapter(mListSelect, getApplicationContext());

                mListView.setAdapter(adapter);

                // type must be assigned before getData, which reads it for the request. The labels
                // are set afterwards, for the chosen filter.
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Every row is cleared first, so only the row set after the branch stays
                        // selected.
                        for (SelectBean bean : mListSelect) {
                            bean.setSelect(false);
                        }
                        if (position == 0) {
                            type = "1";
                            getData(true, "");
                            base_title_right.setText("全部");
                            base_title_right_pop.setText("全部");

                        }
                        else if (position == 1) {
                            type = "2";
                            getData(true, "");
                            base_title_right.setText("公开");
                            base_title_right_pop.setText("公开");
                        } else {
                            type = "3";
                            getData(true, "");
                            base_title_right.setText("私有");
                            base_title_right_pop.setText("私有");
                        }
                        // The chosen row is marked last, after getData; for row 0, getData has
                        // already done the same.
                        mListSelect.get(position).setSelect(true);
                        window.Dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores full opacity and clears FLAG_DIM_BEHIND on any dismissal, reversing the
                // values rightClick applies.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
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
        // The popup appears from the top with the AnimTop style. Alpha 0.3 and FLAG_DIM_BEHIND dim
        // the activity until the dismiss listener resets them.
        window.getPopupWindow().setAnimationStyle(R.style.AnimTop);
        window.showAtLocation(iv_right, Gravity.TOP, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    @Override
    public String getTitleName() {
        return "分享内容";
    }
}
