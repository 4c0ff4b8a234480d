/*
 * Lists venture-capital items in a pull-to-refresh list and opens a chat or past-classroom screen
 * for the tapped item. initView sets up the list and the refresh layout, then posts a first
 * refresh. A refresh calls getData with an empty offset, and load-more sends the current item
 * count as the offset. Each response is parsed into VentureListBean objects and passed to
 * handleData, which replaces or extends ventureList. onItemClick saves the item's author as a
 * contact, then builds a ClassRoomLectureBean for the next screen.
 */
package com.cynezo.app.venturecapital;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.InvestChatRoomActivity;
import com.cynezo.app.huanxin.chatroom.InvestClassRoomPastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.venturecapital.adapter.VentureCapitaListAdapter;
import com.cynezo.app.venturecapital.bean.VentureListBean;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VentureCapitalListActivity extends BaseActivity implements VentureCapitaListAdapter.OnItemClickListener ,View.OnClickListener{
    @Bind(R.id.back)
    ImageView     back;
    @Bind(R.id.title)
    TextView       Title;
    @Bind(R.id.my_enter_rv)
    RecyclerView   myEnterRv;
    @Bind(R.id.my_refresh)
    RecyclerRefreshLayout myRefresh;
    VentureCapitaListAdapter mAdapter;
    /**
     * Holds every item loaded so far; its size doubles as the next load-more offset.
     */
    private List<VentureListBean> ventureList = new ArrayList<>();

    private UserDao userDao;

    @Override
    public int getLayoutId() {
        return R.layout.venture_capital_activity;
    }

    @Override
    public void initView() {
        userDao = new UserDao(this);
        Title.setText("投资理念");
        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myEnterRv.setLayoutManager(manager);
        // ventureList is still empty here, so the last argument is -1; handleData builds a fresh
        // adapter once data arrives.
        mAdapter = new VentureCapitaListAdapter(VentureCapitalListActivity.this, ventureList, this,ventureList.size() - 1);
        myEnterRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData("", true);
            }

            @Override
            public void onLoadMore() {
                // The offset is the number of items already held, so 20 loaded items request "20".
                getData(ventureList.size() + "", false);
            }
        });
        // Posted to the view's queue so it runs after layout; it turns the spinner on and calls
        // onRefresh directly instead of waiting for a user pull.
        myRefresh.post(new Runnable() {
            @Override
            public void run() {
                myRefresh.setRefreshing(true);
                myRefresh.onRefresh();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * offset goes to the API unchanged; isRefresh later decides in handleData whether the results
     * replace or extend the list.
     */
    private void getData(String offset, final boolean isRefresh){
        CyneZoApi.VentureCaoitalists(offset , new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {

                try {

                    Type type = new TypeToken<List<VentureListBean>>() {
                    }.getType();
                    // Parse errors, and any exception thrown inside handleData, are routed to
                    // onFailure, so the user sees the same load-failure toast as for a network
                    // error.
                    List<VentureListBean> list = AppContext.createGson().fromJson(response, type);

                    handleData(list, isRefresh);
                } catch (Exception e) {


                    e.printStackTrace();
                    onFailure(statusCode, headers, response, e);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or failure, so the refresh or load-more
                // indicator is cleared here in both cases.
                myRefresh.onComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                ToastUtils.showToast(VentureCapitalListActivity.this, "加载失败");
            }
        });
    }

    /**
     * On refresh the adapter and layout manager are rebuilt, with the last argument set from the
     * new size: 10 items give 9. On load-more the existing adapter is only notified.
     */
    private void handleData(List<VentureListBean> list, boolean isRefresh){
        if(isRefresh){
            // A refresh that returns zero items still clears the list and leaves it empty.
            ventureList.clear();
            ventureList.addAll(list);
            mAdapter = new VentureCapitaListAdapter(VentureCapitalListActivity.this, ventureList, this,ventureList.size() - 1);
            myEnterRv.setLayoutManager(new LinearLayoutManager(VentureCapitalListActivity.this));
            myEnterRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }else {
            // An empty page on load-more shows a toast and leaves the list unchanged.
            if (list.size() == 0) {
                ToastUtils.showToast(this , "没有更多了");
            } else {
                ventureList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(VentureListBean venture) {
        // The contact record is written before navigating, whichever screen opens next.
        userDao.saveOrUpdateContact(venture.getUserid(), venture.getNickname(), venture.getAvatar());
        // Status "1" opens the past-classroom screen; any other status opens the live chat room.
        // Both branches fill the bean the same way, with company and post names left empty.
        if (venture.getStatus().equals("1")) {
            ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
            classRoomLectureBean.setId(venture.getId() + "");
            classRoomLectureBean.setAvatarHeadImage(venture.getAvatar());
            classRoomLectureBean.setTitle(venture.getTitle());
            classRoomLectureBean.setLectureId(venture.getUserid() + "");
            classRoomLectureBean.setLecturePageId(venture.getHx_id());
            classRoomLectureBean.setNickname(venture.getNickname());
            classRoomLectureBean.setUserName(venture.getNickname());
            classRoomLectureBean.setCompanyName("");
            classRoomLectureBean.setPostName("");
            InvestClassRoomPastActivity.goInto(VentureCapitalListActivity.this, classRoomLectureBean);
        } else {
            ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
            classRoomLectureBean.setId(venture.getId() + "");
            classRoomLectureBean.setAvatarHeadImage(venture.getAvatar());
            classRoomLectureBean.setTitle(venture.getTitle());
            classRoomLectureBean.setLectureId(venture.getUserid() + "");
            classRoomLectureBean.setLecturePageId(venture.getHx_id());
            classRoomLectureBean.setNickname(venture.getNickname());
            classRoomLectureBean.setUserName(venture.getNickname());
            classRoomLectureBean.setCompanyName("");
            classRoomLectureBean.setPostName("");
            InvestChatRoomActivity.goInto(VentureCapitalListActivity.this, classRoomLectureBean);
        }
    }
}
