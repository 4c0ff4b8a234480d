/*
 * Shows a pull-to-refresh list of lecture beans fetched from the server, with a post bar that
 * hides and shows as the list scrolls. Each resume calls getData(""), which asks the server for
 * the list, parses the JSON with Gson and passes the result to handleData. Because the id is
 * empty, handleData replaces the contents of mList and then notifies the adapter. Adapter
 * callbacks handle the rows: a delete request triggers a reload, the menu action opens a sheet,
 * and a row tap opens either the past classroom or the live chat room. rightClick and OnRefresh
 * are empty hooks for subclasses.
 */
package com.cynezo.app.invest.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.InvestChatRoomActivity;
import com.cynezo.app.huanxin.chatroom.InvestClassRoomPastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.invest.adapter.VentureCapitalListAdapter;
import com.cynezo.app.invest.ui.BarManager;
import com.cynezo.app.invest.ui.LectureSheetPop;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The three OnListItemClick callbacks come from the adapter, which receives this activity as its
 * listener in initView.
 */
public class VentureCapitalListActivity extends BaseActivity implements VentureCapitalListAdapter.OnListItemClick {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.iv_right)
    public ImageView iv_right;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    protected TextView base_title_right;
    @Bind(R.id.base_rv)
    XRecyclerView recyclerviewX;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    @Bind(R.id.service_content_post)
    LinearLayout service_content_post;
    /**
     * Created in initView and used by OnItemClick to save the tapped lecturer as a contact before
     * the chat screen opens.
     */
    UserDao userDao;

    protected RecyclerView.Adapter mAdapter;
    /**
     * handleData changes this list in place and then calls notifyDataSetChanged on mAdapter, which
     * was built from this same list.
     */
    protected List<ClassRoomLectureBean> mList = new ArrayList<>();
    /**
     * 隐藏和展示的临界点
     */
    private static final int HIDE_THRESHOLD = 80;
    /**
     * RecyclerView的当前滚动距离
     */
    private int mScrolledDistance = 0;
    /**
     * 记录发布栏是否显示
     */
    private boolean mControlsVisible = true;
    private BarManager barManager;

    @Override
    public int getLayoutId() {
        return R.layout.venture_capital_list;
    }

    @Override
    public void initView() {
        userDao = new UserDao(this);

        barManager = new BarManager(this);

        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerviewX.setLayoutManager(manager);
        //自定义的adapter,加入listener
        mAdapter = new VentureCapitalListAdapter(mList, this, this);
        recyclerviewX.setAdapter(mAdapter);

        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down first runs the subclass hook and then reloads. The empty id makes
                // getData take the refresh path.
                OnRefresh();
                getData("");

            }

            @Override
            public void onLoadMore() {
                // Loading more sends no request. It scrolls to the last row and, 500 ms later,
                // ends the footer's loading state only if the list has items.
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mList.size() != 0) {
                            recyclerviewX.loadMoreComplete();
                        }
                    }
                }, 500);

            }
        });

        recyclerviewX.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The check runs before this callback's dy is added, so the toggle happens one
                // callback after the threshold is passed. For example, with the bar visible and dy
                // = 30 each time, the total goes 30, 60, 90, and the fourth call sees 90 > 80,
                // hides the bar and resets the total to 0.
                if (mScrolledDistance > HIDE_THRESHOLD && mControlsVisible) {
                    hideTopBar();
                    mControlsVisible = false;
                    mScrolledDistance = 0;
                } else if (mScrolledDistance < -HIDE_THRESHOLD && !mControlsVisible) {
                    showTopBar();
                    mControlsVisible = true;
                    mScrolledDistance = 0;
                }

                // Only movement that could toggle the bar is counted: down while it is visible, up
                // while it is hidden. Movement the other way is ignored, not subtracted, so after
                // 60 down, then 100 up, then 30 down, the bar still hides.
                if ((mControlsVisible && dy > 0) || (!mControlsVisible && dy < 0)) {
                    mScrolledDistance += dy;
                }

            }
        });

    }

    /**
     * Despite the method name, this slides the bottom post bar back in through BarManager.
     */
    private void showTopBar(){

        barManager.showBottomBarInvest(service_content_post);
    }

    private void hideTopBar(){
        barManager.hideBottomBarInvest(service_content_post);
    }

    /**
     * An empty id means a refresh that replaces the list; any other id means a page that is
     * appended. Every call in this class passes "".
     */
    public void getData(final String id) {
        CyneZoNet.ventureCapitalList(id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure, the indicator that matches the kind of request is stopped, so the
                // spinner does not stay on.
                if (TextUtils.isEmpty(id)) {
                    recyclerviewX.refreshComplete();
                } else {
                    recyclerviewX.loadMoreComplete();
                }
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ClassRoomLectureBean> datas = AppContext.createGson().fromJson(responseString, getType());
                handleData(datas, TextUtils.isEmpty(id));
            }
        });

    }

    /**
     * The anonymous TypeToken subclass keeps the generic type List<ClassRoomLectureBean>, which
     * erasure would otherwise lose, so Gson builds beans rather than maps.
     */
    private Type getType() {
        return new TypeToken<List<ClassRoomLectureBean>>() {
        }.getType();
    }

    @Override
    public void initData() {
    }

    /**
     * The ViewBinder sends clicks from these three ids here.
     */
    @OnClick({R.id.base_back, R.id.iv_right, R.id.service_content_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.iv_right:
                rightClick();
                break;
            case R.id.service_content_post:
                PostVentureCapitalActivity.goInto(this);
                break;
        }
    }

    protected void rightClick() {
    }

    /**
     * When clear is true, the list is replaced and the refresh is ended. Otherwise the page is
     * appended. An empty page instead calls setNoMore(true) and leaves the list unchanged.
     */
    protected void handleData(List<ClassRoomLectureBean> beanList, boolean clear) {
        if (clear) {
            if (mList.size() > 0) {
                mList.clear();
            }

            mList.addAll(beanList);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();

        } else {
            if (beanList.size() == 0) {
                recyclerviewX.setNoMore(true);
            } else {
                mList.addAll(beanList);
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX != null) {
                    recyclerviewX.loadMoreComplete();
                }
            }
        }
    }


    /**
     * Switches between the empty placeholder and the list. With isNull true, line_null shows and
     * the list is hidden; with false, the reverse. The image and text are set in both cases.
     */
    protected void setNullInfos(boolean isNull, String tvNull, int drawable) {
        iv_null.setImageResource(drawable);
        line_null.setVisibility(isNull == true ? View.VISIBLE : View.GONE);
        recyclerviewX.setVisibility(isNull == false ? View.VISIBLE : View.GONE);
        tv_null.setText(tvNull);
    }


    public static void goInto(Context context) {
        Intent intent = new Intent(context, VentureCapitalListActivity.class);
        context.startActivity(intent);
    }

    protected void OnRefresh() {

    }

    /**
     * After the server confirms the delete, the whole list is reloaded through the refresh path
     * rather than removing the row locally.
     */
    @Override
    public void OnDeleteClick(ClassRoomLectureBean bean, int position) {
        CyneZoNet.DeleteLectureNowInvest(bean.getId(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                getData("");
            }
        });
    }

    @Override
    public void OnOperaClick(ClassRoomLectureBean bean, int position) {
        LectureSheetPop.goInto(this, bean);
    }

    /**
     * Reloads every time the activity resumes, so coming back from the post or chat screens shows
     * current data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData("");
    }

    /**
     * Before navigating, saves the lecturer's contact and copies hx_id into the lecture page id
     * and userid into the lecture id on the bean. A status of "1" opens the past-classroom screen;
     * any other status opens the live chat room.
     */
    @Override
    public void OnItemClick(ClassRoomLectureBean bean) {
        userDao.saveOrUpdateContact(bean.getUserid(), bean.getNickname(), bean.getAvatarHeadImage());
        bean.setLecturePageId(bean.getHx_id());
        bean.setLectureId(bean.getUserid());
        if (bean.getStatus().equals("1")) {
            InvestClassRoomPastActivity.goInto(this, bean);
        } else {
            InvestChatRoomActivity.goInto(this, bean);
        }
    }
}
