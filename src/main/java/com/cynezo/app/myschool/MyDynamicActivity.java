/*
 * Shows a paged list of posts, either the current user's or another user's, chosen by the "isMy"
 * extra, where "1" means the current user. initView hands SpeBean to the adapter and starts a
 * first refresh. getData asks for one page, using an empty cursor on refresh and the last item's
 * dyn_id on load-more, and handleData merges the parsed DynaListBean list. When SpeBean is empty,
 * an empty-state panel replaces the list. Tapping one of your own posts opens DynamicWindow, and a
 * PositionEvent from EventBus removes matching entries; registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.cynezo.app.myschool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.PositionEvent;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.adapter.MyDynamicAdapter;
import com.cynezo.app.myschool.bean.DynameBean;
import com.cynezo.app.myschool.bean.schservice.DynaListBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.myschool.window.DynamicWindow;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyDynamicActivity extends BaseActivity  implements MyDynamicAdapter.OnItemClickListener,View.OnClickListener{
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.ava)
    ImageView ava;
    @Bind(R.id.my_enter_rv)
    RecyclerView myEnterRv;
    @Bind(R.id.my_refresh)
    RecyclerRefreshLayout  myRefresh;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.title)
    TextView title;
    MyDynamicAdapter mAdapter;
    /**
     * Backing list shared with the adapter; load-more mutates it in place, and refresh refills it
     * before building a new adapter over it.
     */
    List<DynaListBean> SpeBean = new ArrayList<>();
    DynameBean bean;
    /**
     * Stays -1 until onWindows records the tapped index.
     */
    int position = -1;

    @Override
    public int getLayoutId() {
        return R.layout.my_dynamic;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Expects the "isMy" extra to be present; any value other than "1" selects the other-user
        // title.
        if(getIntent().getStringExtra("isMy").equals("1")){
            title.setText("我的动态");
        }else {
            title.setText("Ta的动态");
        }
        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myEnterRv.setLayoutManager(linearLayoutManager);
        mAdapter = new MyDynamicAdapter(this , SpeBean ,this);
        myEnterRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData("",true);
            }

            @Override
            public void onLoadMore() {
                // Load-more needs the last item's dyn_id as a cursor; with no items there is none,
                // so it only stops the indicator.
                if (SpeBean ==null|| SpeBean.size() == 0) {
                    myRefresh.onComplete();
                    return;
                }
                // For example, with 20 posts loaded, the 20th post's dyn_id is sent as the paging
                // cursor.
                getData(SpeBean.get(SpeBean.size() - 1).getDyn_id(), false);
            }
        });
        // Posted so it runs after the layout pass: it shows the spinner and calls onRefresh for
        // the initial load.
        myRefresh.post(new Runnable() {

            @Override
            public void run() {
                myRefresh.setRefreshing(true);
                myRefresh.onRefresh();
            }
        });
    }

    private void getData(String dyn_id, final boolean isRefresh) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler(){
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
            // onFinish follows both success and failure, so the refresh or load-more indicator
            // stops either way.
            @Override
            public void onFinish() {
                super.onFinish();
                myRefresh.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers,  String s) {
                try {
                    // The anonymous TypeToken subclass keeps the generic List<DynaListBean> type,
                    // which a plain class literal cannot express.
                    Type listType = new TypeToken<List<DynaListBean>>() {
                    }.getType();
                    List<DynaListBean> list = AppContext.createGson().fromJson(s, listType);
                    handleData(list, isRefresh);
                }catch (Exception e){
                    e.printStackTrace();
                    onFailure(i,headers,s,e);
                }
                // The empty panel depends on the total size of SpeBean, not on this page, so an
                // empty load-more page keeps the list visible.
                if(SpeBean.size() ==0){
                    if(getIntent().getStringExtra("isMy").equals("1")){
                        setNullInfos(true, "您暂时还没有发布内容", R.drawable.demand_null);
                    }else {
                        setNullInfos(true, "Ta暂时还没有发布内容", R.drawable.demand_null);
                    }

                }else {
                    setNullInfos(false, "暂时没有相关内容", R.drawable.demand_null);
                }
            }
        };
        // Your own posts are fetched with the user id stored in preferences, which defaults to "";
        // another user's posts use the "userid" extra.
        if(getIntent().getStringExtra("isMy").equals("1")){
            CyneZoApi.MyschDynalist(Utils.getContractid(this), Utils.getCmyid(this), SpUtils.getString(this,SpUtils.USER_RUN_ID,""),dyn_id, handler);
        }else {
            CyneZoApi.MyschDynalist(Utils.getContractid(this), Utils.getCmyid(this), getIntent().getStringExtra("userid"),dyn_id, handler);
        }

    }

    /**
     * On refresh, the contents are replaced and the adapter and layout manager are rebuilt. On
     * load-more, the page is appended, or a "no more" toast is shown when it is empty.
     */
    private void handleData(List<DynaListBean> list,boolean isRefresh) {
        if (isRefresh) {
            SpeBean.clear();
            SpeBean.addAll(list);
            mAdapter = new MyDynamicAdapter(this,SpeBean,this);
            myEnterRv.setLayoutManager(new LinearLayoutManager(this));
            myEnterRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }else{
            if (list.size() == 0) {
                ToastUtils.showToast(this,"没有更多了");
            } else {
                SpeBean.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initData() {

    }


    @Override
    @OnClick({R.id.back,R.id.ava})
    public void onClick(View v) {
        // Only back is handled; avatar clicks arrive here but match no case.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only posts whose userid equals the "user.uid" property open the window. It receives the data
     * id, type, userid and index, and class_id is added only for type "1" when the file class id
     * is not "0".
     */
    @Override
    public void onWindows(List<DynaListBean> list,int position) {

            if (!list.get(position).getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                return;
            }
            this.position = position;
            Intent intent = new Intent(this, DynamicWindow.class);
            intent.putExtra("id", list.get(position).getData_id());
            intent.putExtra("type", list.get(position).getData_type());
            intent.putExtra("userid", list.get(position).getUserid());
            intent.putExtra("index", this.position);
            if (list.get(position).getData_type().equals("1")) {
                if (!list.get(position).getFile_class_id().equals("0")) {
                    intent.putExtra("class_id", list.get(position).getFile_class_id());
                }
            }
            startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * When bl is true, the empty panel is shown and the refresh layout hidden; when false, the
     * reverse. The image and text are set in both cases.
     */
    protected void setNullInfos(boolean bl,String str,int imgid){
        iv_null.setImageResource(imgid);
        line_null.setVisibility(bl?View.VISIBLE:View.GONE);
        myRefresh.setVisibility(bl?View.GONE:View.VISIBLE);
        tv_null.setText(str);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(PositionEvent event) {
        // Removes every entry whose data id matches. After a removal, i-- rechecks the element
        // that shifted into slot i; for example, with ids [a,b,b] and event b, the second b is
        // checked again at index 1 and removed too.
        for(int i = 0 ; i < SpeBean.size() ;i++){
            if(SpeBean.get(i).getData_id().equals(event.getDataid())){
                SpeBean.remove(i);
                i--;
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
