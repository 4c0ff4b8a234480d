/*
 * Shows one student service record in a list with pull-to-refresh, loaded by the "id" extra of the
 * launching activity. Every successful getData replaces the adapter with one built from a freshly
 * parsed StudentServiceBean. The adapter, bean and id are kept in static fields so that the static
 * OnUpData can refetch and push the new bean into the live adapter and into
 * StudentServiceAdapter.adapter. initView must run before OnUpData, and onDestroy clears the
 * static adapters.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.adapter.StudentServiceAdapter;
import com.cynezo.app.myschool.adapter.TeacherItemAdapter;
import com.cynezo.app.myschool.bean.StudentServiceBean;
import com.cynezo.app.myschool.bean.schservice.DynaListBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StudentServiceFragment extends BaseFragment implements View.OnClickListener, TeacherItemAdapter.OnItemClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.my_enter_rv)
    RecyclerView myEnterRv;
    @Bind(R.id.my_refresh)
    RecyclerRefreshLayout myRefresh;
    /**
     * Static so OnUpData can reach it without an instance; it is null before initView and after
     * onDestroy.
     */
    static StudentServiceAdapter mAdapter = null;
    /**
     * Starts as an empty bean, so the first adapter shows empty data until a response arrives.
     */
    static StudentServiceBean bean = new StudentServiceBean();
    static List<String> list = new ArrayList<>();
    /**
     * Set in initView from the "id" extra; OnUpData sends it as the request id.
     */
    static String cmy_id;


    @Override
    protected int getLayoutId() {
        return R.layout.student_service_fragment;
    }

    @Override
    public void initView(View view) {
        cmy_id = getActivity().getIntent().getStringExtra("id");
        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        myEnterRv.setLayoutManager(mLayoutManager);
        mAdapter = new StudentServiceAdapter(getContext(),bean,getActivity().getIntent().getStringExtra("id"),this);
        myEnterRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Pull-to-refresh always reloads from an empty cursor; load-more does nothing.
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener(){

            @Override
            public void onRefreshing() {
                getData("",true);
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Posted so it runs once the layout is attached; it shows the spinner and calls onRefresh
        // to start the first load.
        myRefresh.post(new Runnable() {
            @Override
            public void run() {
                myRefresh.setRefreshing(true);
                myRefresh.onRefresh();
            }
        });
    }

    /**
     * Each success parses the response into the static bean and installs a new adapter, so state
     * held in the old adapter is lost.
     */
    private void getData(final String dyn_id, final boolean isRefresh) {
        getActivity().getIntent().getStringExtra("contract_id");
        CyneZoApi.StudentServicelist(getActivity().getIntent().getStringExtra("id"),dyn_id,new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh spinner on success and on failure alike.
                myRefresh.onComplete();
            }
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<StudentServiceBean>() {}.getType();
                    // A parse error or a missing activity lands in the catch and is passed to
                    // onFailure, which does nothing, so the old list stays on screen.
                    bean = AppContext.createGson().fromJson(s, type);
                    mAdapter = new StudentServiceAdapter(getContext(), bean,getActivity().getIntent().getStringExtra("id"),StudentServiceFragment.this);
                    myEnterRv.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Refetches the record for cmy_id and updates the existing adapters in place instead of
     * replacing them. If mAdapter or StudentServiceAdapter.adapter is null, the resulting
     * NullPointerException is caught and routed to the empty onFailure, so the call has no visible
     * effect.
     */
    public static void OnUpData() {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<StudentServiceBean>() {}.getType();
                    bean = AppContext.createGson().fromJson(s, type);
                    mAdapter.setBean(bean);
                    mAdapter.notifyDataSetChanged();
                    StudentServiceAdapter.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        CyneZoApi.StudentServicelist(cmy_id, "",textHttpResponseHandler);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the first display triggers both this call and the initial
        // refresh posted by initView.
        getData("",true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static adapters so OnUpData calls made after destruction stop updating them.
        mAdapter = null;
        StudentServiceAdapter.adapter = null;
    }

    @Override
    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back button is handled; it closes the hosting activity.
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onItemClick(List<DynaListBean> dyn_list, int position) {

    }
}
