/*
 * Fetches a list of users and a list of classes from the server and shows them in two
 * RecyclerViews, filtered by a selectable class. goInto passes cmy_id and student_id as intent
 * extras, and getData reads them back on each request together with the current classId. On
 * success, getData replaces the user list's adapter and hands the class list to the inner
 * RvAdapter. Tapping in the user list calls click(), which opens a dim overlay and the class
 * panel. Picking a class stores its id, hides the panel and fetches again.
 */
package com.cynezo.app.usersign.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.usersign.adapter.SignUserAdapter;
import com.cynezo.app.usersign.bean.SignSuListBean;
import com.cynezo.app.usersign.bean.SignUserBean;
import com.cynezo.app.usersign.bean.UserDataBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Implements the adapter's Clazzclicklistener so the user list can open the class panel through
 * click().
 */
public class SignListActivity extends BaseActivity implements SignUserAdapter.Clazzclicklistener{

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
    @Bind(R.id.image_null)
    ImageView imageNull;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;
    @Bind(R.id.common_lv)
    RecyclerView commonLv;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.gray_view)
    View gray_view;
    @Bind(R.id.qhbj_ll)
    LinearLayout qhbj_ll;
    @Bind(R.id.right_iv)
    ImageView right_iv;
    @Bind(R.id.rv)
    RecyclerView rv;

    /**
     * Created once in initData and kept for the activity's life. Only its class list is swapped on
     * each response, so it must exist before the first response arrives.
     */
    private RvAdapter rvAdapter;

    /**
     * Both extras are read back from getIntent() on every getData call, so they stay fixed for
     * this activity instance.
     */
    public static  void goInto(Context context, String cmy_id, String student_id){
        Intent intent=new Intent(context,SignListActivity.class);
        intent.putExtra("cmy_id",cmy_id);
        intent.putExtra("student_id",student_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_list_activity;
    }
    /**
     * Starts null, so the first requests go out with no class selected. It is changed only by a
     * tap in the class panel.
     */
    private String classId;
    public void getData(final boolean isRefresh, final String max_id){
        // Each call sends a new request with the current classId. The handler's callbacks run
        // later, when the response arrives.
        CyneZoNet.SignUserListInfos(getIntent().getStringExtra("cmy_id"), getIntent().getStringExtra("student_id"),
                classId, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // A failure only logs the response body, so the lists on screen stay as
                        // they were.
                        ErrorBeanUtil.getErrorMessage(responseString);
                        Log.d("SignListActivityss",String.valueOf(responseString));
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after either success or failure, so the spinner is stopped
                        // in one place however the request ends.
                        if (mRefreshLayout.isRefreshing()){
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Log.d("SignListActivityss",responseString);
                        try {
                            SignUserBean signUserBeans = AppContext.createGson().fromJson(responseString, getType());
                            List<SignSuListBean> list=signUserBeans.getList();
                            UserDataBean user_data = signUserBeans.getUser_data();
                            // A fresh adapter is built and set on every success, so the user list
                            // shows exactly the latest response rather than a merge.
                            SignUserAdapter adapter=new SignUserAdapter(SignListActivity.this, list,user_data);
                            commonLv.setAdapter(adapter);
                            adapter.setClazzclicklistener(SignListActivity.this,signUserBeans.getClass_list().size());
                            rvAdapter.setClassLists(signUserBeans.getClass_list());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * An anonymous TypeToken subclass captures SignUserBean as a Type for the Gson call.
     */
    private Type getType() {
        return new TypeToken<SignUserBean>() {
        }.getType();
    }

    @Override
    public void initData() {
        // The class panel's list is wired up before any request is sent, so setClassLists always
        // has an adapter to update.
        rv.setLayoutManager(new LinearLayoutManager(this));
        rvAdapter=new RvAdapter();
        rv.setAdapter(rvAdapter);
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true,"");
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Posting defers showing the spinner until the view has been laid out. The refresh itself
        // is then triggered on the layout.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
        // This direct call starts the first request right away, separately from the posted
        // refresh.
        getData(true,"");
    }
    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        final LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        // Vertical linear layout for the user list.
        commonLv.setLayoutManager(layoutManager2);
    }

    @OnClick({R.id.base_back, R.id.none_msg,R.id.gray_view,R.id.right_iv})
    public void onViewClicked(View view) {
        // none_msg is bound to this method but has an empty case, so a tap on it does nothing.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.none_msg:
                break;
            // Tapping the dim overlay or right_iv closes the class panel without changing classId
            // or fetching again.
            case R.id.gray_view:
                gray_view.setVisibility(View.GONE);
                qhbj_ll.setVisibility(View.GONE);
                break;
            case R.id.right_iv:
                gray_view.setVisibility(View.GONE);
                qhbj_ll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void click() {
        gray_view.setVisibility(View.VISIBLE);
        qhbj_ll.setVisibility(View.VISIBLE);
    }
    /**
     * An inner class rather than a static one, so its rows can reach the activity's overlay views,
     * classId and getData.
     */
    class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder>{

        List<SignUserBean.ClassList> classLists;

        /**
         * Stores the given list reference and redraws every row.
         */
        public void setClassLists(List<SignUserBean.ClassList> classLists) {
            this.classLists = classLists;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school,parent,false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // position is captured when the row is bound. The click looks the class up again at
            // that index in the current list.
            holder.tv.setText(classLists.get(position).getClass_name());
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gray_view.setVisibility(View.GONE);
                    qhbj_ll.setVisibility(View.GONE);
                    // The panel is hidden first, then the chosen id replaces classId before the
                    // refetch, so the new request carries it.
                    classId = classLists.get(position).getClass_id();
                    getData(true, "");
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before the first successful response classLists is null, so the panel shows no rows.
            if (classLists==null){
                return 0;
            }
            return classLists.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            TextView tv;
            public ViewHolder(View itemView) {
                super(itemView);
                tv=(TextView) itemView.findViewById(R.id.tv);
            }
        }
    }
}
