/*
 * Shows the user's browsing history in a pull-to-refresh, load-more list, lets the user select and
 * delete entries or clear them all, and opens the matching detail screen when an entry is tapped.
 * mList is the single data list shared by the adapter, the paging cursor and the delete logic,
 * while selectSet tracks the entries ticked in edit mode. Data flows from getData into mList, and
 * every later change to mList is followed by notifyDataSetChanged and usually setNullInfos so the
 * empty view, title button and list visibility agree with the list size. Edit mode is toggled by
 * the title-right button, which sets isShowEdit and the adapter's checkbox display together.
 */
package com.cynezo.app.newui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.invest.ui.BarManager;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;
import com.cynezo.app.newclassrooms.activity.DiscussDetailActivity;
import com.cynezo.app.newclassrooms.chinatour.ChinaTourMainActivity;
import com.cynezo.app.newui.adapter.UserHistoryAdapter;
import com.cynezo.app.newui.bean.UserHistoryBean;
import com.cynezo.app.newui.bean.UserHistoryInfoBean;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.ui.NewsLiveActivity;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ZhuGeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 浏览历史页面
 */

public class UserHistoryActivity extends BaseActivity implements UserHistoryAdapter.OnRecyclerItemClickListener{

    /**
     * True while the bottom edit bar is shown; hideBottomEdit is what resets it to false.
     */
    boolean isShowEdit = false;
    UserHistoryAdapter mAdapter = null;
    LinearLayoutManager mLinearLayout = null;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Holds the beans the user has ticked in edit mode; its size drives the delete button text in
     * changeBottomSize.
     */
    private Set<UserHistoryBean> selectSet =  new TreeSet<>();
    /**
     * Passed to the adapter in initView, so it must be changed in place, never reassigned, for the
     * list to stay in sync.
     */
    private List<UserHistoryBean> mList = new ArrayList<>();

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
    @Bind(R.id.rv_history)
    XRecyclerView mRvDisplay;


    private boolean isRefreshing;
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.ll_edit)
    RelativeLayout llEdit;
    @Bind(R.id.line_null)
    LinearLayout lineNull;

    private BarManager mBarManager;

    /**
     * Logs the browse-history analytics event each time the layout id is requested, before
     * returning it.
     */
    @Override
    public int getLayoutId() {
        //增加浏览历史访问数据
        ZhuGeUtil.getmInstance().addEvent("点击浏览历史");
        return R.layout.user_history_activity;
    }

    @Override
    public void initData() {

        // An empty cursor asks for the first page, which replaces mList rather than appending.
        getData("");
    }

    /**
     * max_id is the paging cursor: empty means refresh from the top, otherwise it is the
     * update_time of the last loaded entry and the server is asked for entries after it.
     */
    private void getData(final String max_id) {
        CyneZoDataApi.getUserHistoryInfos(max_id, new TextHttpResponseHandler(){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                ErrorBeanUtil.getErrorMessage(responseString);
                // The cursor tells which XRecyclerView indicator is running, so the matching one
                // is stopped on failure.
                if (TextUtils.isEmpty(max_id)) {
                    mRvDisplay.refreshComplete();
                } else {
                    mRvDisplay.loadMoreComplete();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<UserHistoryBean> list = null;
                try {
                    // A body that fastjson cannot parse as a list of beans is treated as an empty
                    // page, so a refresh with bad data ends showing the empty view.
                    list = JSON.parseArray(responseString, UserHistoryBean.class);
                } catch (Exception e) {
                    list = new ArrayList<>();
                    Log.d("UserHistoryActivity","e:" + e);
                    Log.d("UserHistoryActivity",responseString);
                }

                // On refresh the old entries are dropped first, so a refresh never duplicates
                // rows.
                if (TextUtils.isEmpty(max_id)) {
                    mList.clear();
                    mList.addAll(list);
                    mRvDisplay.refreshComplete();
                } else {
                    // An empty page on load-more marks the end of the list so the footer stops
                    // asking for more; for example after 20 loaded entries a reply of [] sets
                    // no-more and leaves mList at 20.
                    if (list.size() == 0) {
                        mRvDisplay.setNoMore(true);
                    } else {
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        if (mRvDisplay != null) {
                            mRvDisplay.loadMoreComplete();
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();
                // Run after every successful load so the empty placeholder and the edit button
                // follow the new list size.
                setNullInfos();
            }
        });
    }

    @Override
    public void initView() {

        mBarManager = new BarManager(this);

        mRvDisplay.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvDisplay.setLayoutManager(manager);

        // The adapter shares mList by reference and reports clicks back through OnItemClick and
        // OnItemLongClick.
        mAdapter = new UserHistoryAdapter(mList,this);
        mAdapter.setOnRecyclerItemClickListener(this);

        mLinearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        // This vertical manager replaces the one set a few lines above, so it is the one the list
        // uses.
        mRvDisplay.setLayoutManager(mLinearLayout);

        mRvDisplay.setAdapter(mAdapter);
        mRvDisplay.setRefreshProgressStyle(3);// 设置下拉刷新样式
        mRvDisplay.setLoadingMoreProgressStyle(5);
        mRvDisplay.setArrowImageView(R.drawable.arrow_down);

        mRvDisplay.setLoadingListener(new XRecyclerView.LoadingListener(){
            @Override
            public void onRefresh() {

                getData("");
            }

            @Override
            public void onLoadMore() {

                // Uses the last entry's update_time as the cursor; this reads mList, so the list
                // must hold at least one entry when load-more fires.
                getData(mList.get(mList.size() - 1).getUpdate_time());
            }
        });

    }

    @OnClick({R.id.base_back, R.id.base_title_right, R.id.tv_delete,R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;

            case R.id.base_title_right:

                // Toggles edit mode; hideBottomEdit resets isShowEdit itself, which is why only
                // the show branch sets it here.
                if (isShowEdit) {//隐藏编辑选项
                    hideBottomEdit();
                } else {//显示编辑按钮
                    isShowEdit = true;
                    showBottomEdit();
                }

                // Redraws rows so the adapter shows or hides the item checkboxes after the mode
                // change.
                mAdapter.notifyDataSetChanged();

                break;

            case R.id.tv_delete:
                DialogHelp.getConfirmDialog(UserHistoryActivity.this, "确定删除选中的浏览历史吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //详见deleteUserHistory()
                        deleteUserHistory(false,selectSet);

                        // Clears the selection right after handing the same set to
                        // deleteUserHistory, then leaves edit mode and updates the empty view and
                        // the delete button.
                        selectSet.clear();
                        //刷新UI
                        mAdapter.notifyDataSetChanged();
                        hideBottomEdit();
                        setNullInfos();
                        changeBottomSize();
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

                break;

            case R.id.tv_select:
                DialogHelp.getConfirmDialog(UserHistoryActivity.this, "确定清空全部浏览历史吗？", "清空", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //详见deleteUserHistory()
                        deleteUserHistory(true,selectSet);
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }

    /**
     * 删除当前选中的或者 当前用户全部浏览记录
     * @param isAll 删除全部
     * @param selectSet 选中的Item
     */
    private void deleteUserHistory(final boolean isAll, final Set<UserHistoryBean> selectSet) {


        showWaitDialog("删除中...");
        // Clearing everything empties both the list and the selection, then shows the empty view
        // and closes the edit bar.
        if (isAll) {
            mList.clear();
            this.selectSet.clear();
            //为空是像相关的控件 隐藏 或者显示
            setNullInfos();
            hideBottomEdit();
        } else {//删除选中的Item
            //删除数据源的表中数据
            for (Iterator<UserHistoryBean> iterator = mList.iterator(); iterator.hasNext();){
                if (iterator.next().isSelected()) {
                    iterator.remove();
                }
            }
        }

        //刷新UI
        mAdapter.notifyDataSetChanged();

        //未发送网络请求 就已经删除数据
        CyneZoDataApi.deleteUserHistoryInfos(isAll ? 1 : 2, selectSet, new TextHttpResponseHandler(){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                // Clears the activity's own selection field, which may be the same set passed in
                // as the parameter.
                if (UserHistoryActivity.this.selectSet.size()>0) {
                    UserHistoryActivity.this.selectSet.clear();
                }

                // The wait dialog stays up for a further 1000 ms after success before it is closed
                // and the success toast shows.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        hideWaitDialog();
                        ShowToast("删除成功！");
                    }
                }, 1000);
            }
        });
    }

    /**
     * 为空是像相关的控件 隐藏 或者显示
     */
    private void setNullInfos() {
        // With no entries, the list and the edit button are hidden and the empty placeholder is
        // shown; otherwise the reverse.
        if (mList.size() == 0) {
            lineNull.setVisibility(View.VISIBLE);
            baseTitleRight.setVisibility(View.GONE);
            mRvDisplay.setVisibility(View.GONE);
        } else {
            lineNull.setVisibility(View.GONE);
            baseTitleRight.setVisibility(View.VISIBLE);
            mRvDisplay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示底部编辑栏
     */
    private void showBottomEdit() {
        mAdapter.setShowLogo(true);

        mBarManager.showViewAnimate(llEdit, mRvDisplay);

        baseTitleRight.setText("取消");
    }

    /**
     * 隐藏底部编辑栏
     */
    private void hideBottomEdit() {
        // Resets the flag here so every caller that closes the bar, not just the title button,
        // leaves edit mode consistent.
        isShowEdit = false;
        mAdapter.setShowLogo(false);

        // Unticks every entry and empties the selection so a later edit session starts with
        // nothing selected.
        setAllSelected(false);

        mBarManager.hideViewAnimate(llEdit, mRvDisplay);

        baseTitleRight.setText("编辑");
    }

    /**
     * 把全部的 设置为选中 或者取消选中
     * @param b 是否选中
     */
    public void setAllSelected(boolean b) {
        // Empties the selection even when b is true, so selecting all here does not fill selectSet
        // and the delete count stays at zero.
        selectSet.clear();

        for (UserHistoryBean bean : mList) {
            bean.setSelected(b);
        }
        //改变已选择
        changeBottomSize();

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnItemClick(final int position, CheckBox ivCheck) {
        final UserHistoryBean bean = mList.get(position);

        // In edit mode a tap toggles the row's checkbox and the bean's selected flag instead of
        // opening the entry.
        if (mAdapter.isShowLogo()) {//刚打开编辑 点击为选中模式
            ivCheck.setChecked(!ivCheck.isChecked());
            bean.setSelected(ivCheck.isChecked());

            // The bean is added whether it was just ticked or unticked; the loop below then drops
            // any unticked ones, leaving only selected beans.
            selectSet.add(bean);

            //删除所有的 未选中的项
            for (Iterator<UserHistoryBean> it = selectSet.iterator(); it.hasNext();) {
                if (!it.next().isSelected()) {
                    it.remove();
                }
            }
            //更新底部删除按钮的已选数量
            changeBottomSize();

        } else {//可以点击 直接进入哪些页面
            clickGoInto(bean);
        }
    }

    @Override
    public void OnItemLongClick(final int position, CheckBox ivCheck) {
        final UserHistoryBean bean = mList.get(position);

        // Long press offers a single-entry delete only outside edit mode; in edit mode it does
        // nothing.
        if (!mAdapter.isShowLogo()) {
            //提示是否删除
            DialogHelp.getConfirmDialog(UserHistoryActivity.this, "确定删除此条浏览历史吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    //设置该条目为选中状态 之后默认删除为当前选中项目
                    bean.setSelected(true);
                    selectSet.clear();
                    selectSet.add(bean);
                    deleteUserHistory(false,selectSet);
                    setNullInfos();
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();

        }
    }

    /**
     * 更改底部删除字体的样式
     */
    private void changeBottomSize(){
        // The button shows the selected count and the stronger colour only when at least one entry
        // is ticked; otherwise it shows the plain label in the paler colour.
        if (selectSet.size() >= 1) {
            tvDelete.setTextColor(Color.parseColor("#f27a83"));
            tvDelete.setText("删除("+ selectSet.size() +")");
        }else {
            tvDelete.setTextColor(Color.parseColor("#fcc2c6"));
            tvDelete.setText("删除");
        }
    }

    /**
     * 点击进入响应的页面
     * @param bean 被点击的浏览记录
     */
    private void clickGoInto(UserHistoryBean bean) {
        UserHistoryInfoBean info = bean.getInfo();
        // Entries without info cannot be opened, so the tap is ignored.
        if (info == null) {
            return;
        }

        String data_id = bean.getData_id();
        String type = bean.getType();
        String browse_desc = info.getBrowse_desc();
        Bundle bundle = new Bundle();

        Intent intent = new Intent();

        // 按记录类型进入对应的详情页面
        switch (Integer.parseInt(type)) {
            case 1:
                intent.putExtra("id", data_id);
                intent.setClass(this, NewsBrowserActivity.class);
                break;
            case 2:
                // Type 2 entries pick their screen by comparing browse_desc with this literal, so
                // browse_desc must not be null for them.
                if (browse_desc.equals("CIO时代中国行")) {
                    intent.setClass(this, ChinaTourMainActivity.class);
                    intent.putExtra("id", data_id);
                    intent.putExtra("position", -1);
                } else {
                    intent.setClass(this, MyActivityDNActivity.class);
                    intent.putExtra("id", data_id);
                    intent.putExtra("position", -1);
                }
                break;
            case 3:
                intent.putExtra("id", data_id);
                intent.setClass(this, NewsLiveActivity.class);
                intent.putExtra("cmyid", "0");
                intent.putExtra("cmyname", "");
                break;
            case 4:
                ClassRoomLectureBean chatBean = new ClassRoomLectureBean();
                chatBean.setId(data_id);
                intent.setClass(this, ClassRoomChatBasePastActivity.class);
                // This screen takes a bean carrying only the id, passed as a Serializable extra,
                // instead of a plain id string.
                bundle.putSerializable("chatBean", chatBean);
                intent.putExtras(bundle);
                break;
            case 5:
                intent.setClass(this, QuestionDetailActivity.class);
                intent.putExtra("questionId", data_id);
                break;
            case 6:

                intent.putExtra("questionId", data_id);
                intent.putExtra("isCompany", false);
                intent.setClass(this, TopicDiscussListActivity.class);

                break;
            case 7:

                intent.setClass(this, DiscussDetailActivity.class);
                intent.putExtra("id", data_id);
                intent.putExtra("userid", "");
                intent.putExtra("questionId", data_id);
                intent.putExtra("noShare", false);
                break;
            case 8:
                intent.setClass(this, ProductBrowserActivity.class);
                intent.putExtra("id", data_id);
                break;
            case 9:
                intent.setClass(this, NewProductBroActivity.class);
                intent.putExtra("id", data_id);
                break;
            case 10:
                intent.setClass(this, VideoDetailActivity.class);
                intent.putExtra("id", data_id);
                break;

            case 11://11 课程专题

                intent.setClass(this, CourseSpecialActivity.class);
                intent.putExtra("id", data_id);

                break;
        }
        // Starts whatever the switch built; each case sets the class and the extras that its
        // screen reads.
        startActivity(intent);
    }

}
