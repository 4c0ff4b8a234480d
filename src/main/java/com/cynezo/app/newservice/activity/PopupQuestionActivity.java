/*
 * Shows a paged list of question items with a three-way filter (全部, 待回答, 已回答) picked from a popup
 * that drops from the top and dims the screen. The field position holds the chosen filter index
 * and picks the data source: index 0 loads through getData and CyneZoNet.getServiceQuestionList,
 * while indexes 1 and 2 load through SwitchData and two CyneZoApi calls. OnLoadMore uses the same
 * source and passes the last loaded item's exportHotId as the cursor. The title-bar label, the
 * popup header label and the selected flags in mListSelect are kept in step with position. Audio
 * playback state in the adapter, and the static ClassRoomRecordLayout.prePlayingPosition, are
 * reset on pause and after each record event.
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

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.newservice.adapter.PopSelectAdapter;
import com.cynezo.app.newservice.adapter.PopupQuestionAdapter;
import com.cynezo.app.newservice.bean.SelectBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PopupQuestionActivity extends BaseListActivity<ClassRoomItemDataBean> implements ClassRoomRecordLayout.ClassRoomRecordLayoutListener {
    /**
     * Built once in initPopup and shown again on each rightClick; its dismiss listener undoes the
     * dimming.
     */
    private CommonPopupWindow window;
    /**
     * Three filter rows; a row's index equals both its ListView position and the value stored in
     * position.
     */
    private ArrayList<SelectBean> mListSelect;
    private ListView mListView;
    /**
     * Selected filter: 0 is 全部, 1 is 待回答, 2 is 已回答. getData always sets it back to 0.
     */
    private int position = 0;
    /**
     * Header label inside the popup view; it stays null until the popup's initView assigns it,
     * which is why getData checks it.
     */
    private TextView base_title_right_pop;


    /**
     * Kept so onPause can reset the adapter's playback state; it is null until getRVAdapter has
     * run.
     */
    private PopupQuestionAdapter popupQuestionAdapter;

    @Override
    public RecyclerView.Adapter getRVAdapter(Context mContext, List<ClassRoomItemDataBean> list) {
        // Passes this activity as the ClassRoomRecordLayoutListener, so the adapter's record
        // events reach onRecordListener.
        popupQuestionAdapter = new PopupQuestionAdapter(list, mContext, this);
        return popupQuestionAdapter;
    }

    @Override
    public void initData() {
        super.initData();

        iv_right.setImageResource(R.drawable.chair_screen_gary);

        base_title_right.setText("全部");
        // Row 0 starts selected, matching position's default of 0 and the 全部 label. The list must
        // exist before initPopup, because the popup's adapter binds to it.
        mListSelect = new ArrayList<>();
        mListSelect.add(new SelectBean(true, "全部", "1"));
        mListSelect.add(new SelectBean(false, "待回答", "2"));
        mListSelect.add(new SelectBean(false, "已回答", "3"));
        initPopup();
    }



    @Override
    public void OnLoadMore() {
        // Continues with the source of the current filter. Example: with 待回答 chosen, position is
        // 1, so SwitchData asks getComOpenQuestion for the items after the last item's
        // exportHotId.
        if (position == 0) {
            getData(false, mList.get(mList.size() - 1).getExportHotId());
        } else {
            SwitchData(false, mList.get(mList.size() - 1).getExportHotId());
        }

    }

    @Override
    public void getData(final boolean isRefresh, String exportHotId) {
        // Any call here, a pull refresh included, drops a 待回答 or 已回答 filter back to 全部 and marks
        // row 0 selected, so the labels and rows match the data about to load.
        position = 0;
        if (base_title_right_pop != null) {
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
        CyneZoNet.getServiceQuestionList(exportHotId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The TypeToken keeps the generic element type, so Gson builds
                // ClassRoomItemDataBean objects rather than maps.
                Type type = new TypeToken<List<ClassRoomItemDataBean>>() {
                }.getType();
                List<ClassRoomItemDataBean> list = AppContext.createGson().fromJson(s, type);
                handleData(list, isRefresh);
                // Checked after handleData, so the empty-state view follows the whole list held in
                // mList, not just this page.
                if (mList.size() == 0){
                    setNullInfos(true,"暂时没有相关信息", R.drawable.file_null);
                }else {
                    setNullInfos(false,"暂时没有相关信息", R.drawable.file_null);
                }
            }
        });
    }


    /**
     * Loads a page for filter 1 or 2 and sends no request when position is 0. isFrist is passed
     * both to the API call and to handleData.
     */
    public void SwitchData(final boolean isFrist, String last_id) {

        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Type type = new TypeToken<List<ClassRoomItemDataBean>>() {
                }.getType();
                List<ClassRoomItemDataBean> list = AppContext.createGson().fromJson(s, type);
                handleData(list, isFrist);
            }
        };

        // Reads the field, so the item click must assign position before calling here.
        if (position == 1) {
            CyneZoApi.getComOpenQuestion(isFrist, "" + last_id, textHttpResponseHandler);
        } else if (position == 2) {
            CyneZoApi.getComSelfQuestion(isFrist, "" + last_id, textHttpResponseHandler);
        }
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
                base_title.setText("我的问答");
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

                final PopSelectAdapter adapter = new PopSelectAdapter(mListSelect, getApplicationContext());

                mListView.setAdapter(adapter);

                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The parameter shadows the field, so the qualified name is needed to
                        // store the choice.
                        PopupQuestionActivity.this.position = position;
                        // Every row is cleared first, so exactly one row is selected once the
                        // chosen row is set below.
                        for (SelectBean bean : mListSelect) {
                            bean.setSelect(false);
                        }
                        if (position == 0) {
                            getData(true, "");
                            // The labels are set after getData, which for 全部 has already reset
                            // them to the same text.
                            base_title_right.setText("全部");
                            base_title_right_pop.setText("全部");
                        }
                        else if (position == 1) {
                            SwitchData(true, "");
                            base_title_right.setText("待回答");
                            base_title_right_pop.setText("待回答");
                        } else {
                            SwitchData(true, "");
                            base_title_right.setText("已回答");
                            base_title_right_pop.setText("已回答");
                        }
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
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int prePlayingPosition) {
        // The adapter is cast to PopupQuestionAdapter and refreshDateState runs first; only then
        // is the static playing index updated.
        PopupQuestionAdapter adapter_rec = (PopupQuestionAdapter) adapter;
        adapter_rec.refreshDateState();
        List<ClassRoomItemDataBean> mList = adapter_rec.getList();
        // Keeps prePlayingPosition only when it points to an item still in the list and still
        // playing. Example: with 3 items and prePlayingPosition 3, the check 3 <= 3 holds, so the
        // static index becomes -1.
        if (prePlayingPosition == -1 || mList == null || mList.size() <= prePlayingPosition || !mList.get(prePlayingPosition).isPlaying()) {
            ClassRoomRecordLayout.prePlayingPosition = -1;
        } else {
            ClassRoomRecordLayout.prePlayingPosition = prePlayingPosition;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen resets the adapter state and the shared index, then stops any
        // playback through the app-wide record utility.
        if (popupQuestionAdapter != null) {
            popupQuestionAdapter.refreshDateState();
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
    }

    @Override
    public String getTitleName() {
        return "我的问答";
    }


}
