/*
 * Shows one service package's detail screen: a refresh layout wraps a list, and its adapter
 * renders header, lecture, member and adviser data from one API response. initData reads the
 * package id and other values from intent extras, installs an adapter over empty placeholders and
 * posts an initial refresh. getData fetches a page, onSuccess parses it into bean and the section
 * fields, and handleData either rebuilds the adapter on a refresh or appends advisers to the
 * shared list on load-more. The adapter's click callbacks and the share button open follow-up
 * screens, passing the package id and values from the last parsed header.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.MyComDisActivity;
import com.cynezo.app.company.ServiceInterviewActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.NeedWebShareSchActivity;
import com.cynezo.app.newclassrooms.adapter.MyEnterContractAdapter;
import com.cynezo.app.newclassrooms.bean.MyContractBean;
import com.cynezo.app.newclassrooms.group.activity.GroupListActivity;
import com.cynezo.app.newclassrooms.util.MyToolBar;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
* 服务包详情
* */
public class MyEnterContractActivity extends BaseActivity implements View.OnClickListener, MyEnterContractAdapter.OnItemClickListener {
    /**
     * These fields are filled by the generated binder and are only usable between its bind and
     * unbind calls.
     */
    @Bind(R.id.toolbar)
    MyToolBar mToolbar;
    @Bind(R.id.rv_zhangjie)
    RecyclerView rvZhangjie;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout rvQuestion;

    @Bind(R.id.mLeftButton)
    ImageView mLeftButton;
    @Bind(R.id.mRightButton)
    ImageView mRightButton;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.title_bottom)
    LinearLayout titleBottom;
    @Bind(R.id.relative_top)
    RelativeLayout relative_top;
    @Bind(R.id.lable_img)
    ImageView lable_img;
    @Bind(R.id.tv_share)
    TextView tv_share;


    int mDistanceY;
    /**
     * Replaced on every successful response; the share click reads its header from here.
     */
    private MyContractBean bean = new MyContractBean();
    private MyEnterContractAdapter mAdapter;
    private String id;//服务包id
    private String cmyid;
    private String type;
    private String time;
    private String title;
    private String status;
    /**
     * These start empty so the adapter built in initData has non-null data before the first
     * response. getData later replaces member_infos, lectureInfos and headerInfos with the
     * response's objects, while adviserList is the one list kept and changed in place.
     */
    private List<MyContractBean.MemberInfosBean> member_infos = new ArrayList<>();
    private List<MyContractBean.LectureInfosBean> lectureInfos = new ArrayList<>();
    private MyContractBean.HeaderInfosBean headerInfos = new MyContractBean.HeaderInfosBean();
    private List<MyContractBean.AdviserListBean> adviserList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra leaves its field null; id keys every request and is passed to most
        // follow-up screens.
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        time = intent.getStringExtra("time");
        cmyid = intent.getStringExtra("cmyid");
        title = intent.getStringExtra("titile");
        status = intent.getStringExtra("status");
        relative_top.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setText("服务包详情");
        lable_img.setVisibility(View.GONE);
        rvQuestion.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvZhangjie.setLayoutManager(manager);
        // Until the first response arrives, this adapter shows only the empty placeholders.
        mAdapter = new MyEnterContractAdapter(MyEnterContractActivity.this, bean, lectureInfos, headerInfos, adviserList, status, id,
                time, cmyid, member_infos, MyEnterContractActivity.this);
        rvZhangjie.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        rvQuestion.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh sends an empty last id, so the server returns the first page.
                getData(id, "", true);
            }

            @Override
            public void onLoadMore() {
                // The id of the last loaded adviser is the paging cursor. With no advisers loaded
                // yet, the first page is requested through the refresh path instead.
                if (adviserList.isEmpty()) {
                    getData(id, "", true);
                    return;
                }
                getData(id, adviserList.get(adviserList.size() - 1).getId(), false);
            }
        });
        // Posting defers the work until the layout is attached. It then shows the refresh spinner
        // and triggers the layout's refresh, which starts the first load.
        rvQuestion.post(new Runnable() {
            @Override
            public void run() {
                rvQuestion.setRefreshing(true);
                rvQuestion.onRefresh();
            }
        });
        tv_share.setOnClickListener(this);
        mLeftButton.setOnClickListener(this);
        mRightButton.setVisibility(View.GONE);
    }

    /*
    *服务包详情接口
    * */
    private void getData(String id, String lastId, final boolean isRefresh) {
        // Success and failure both arrive on these callbacks; isRefresh is captured to decide how
        // the page is merged.
        CyneZoApi.EnterContractlist(id, lastId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                try {
                    ErrorBeanUtil.getErrorMessage(s);
                    // The error body is parsed as JSON, and only code 3033 leads anywhere: it
                    // starts MainActivity without finishing this screen. A body that is not JSON
                    // or lacks a code throws, and the exception is only logged.
                    JSONObject object = new JSONObject(s);
                    if (object.getString("code").equals("3033")) {
                        Intent intent = new Intent(MyEnterContractActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The HTTP library calls onFinish after success and after failure alike, so the
                // refresh or load-more indicator always stops here.
                rvQuestion.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<MyContractBean>() {
                    }.getType();
                    // A parse error falls to the catch and is only logged, which leaves the lists
                    // and adapter as they were.
                    bean = AppContext.createGson().fromJson(s, type);
                    if (bean != null) {
                        List<MyContractBean.AdviserListBean> adviser_list = bean.getAdviser_list();
                        lectureInfos = bean.getLecture_infos();
                        headerInfos = bean.getHeader_infos();
                        member_infos = bean.getMember_infos();
                        handleData(adviser_list, isRefresh);
                        // The share button is visible only when the package has a description,
                        // which onClick also forwards as the intro.
                        if (TextUtils.isEmpty(headerInfos.getContract_desc())) {
                            tv_share.setVisibility(View.GONE);
                        } else {
                            tv_share.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On a refresh, the advisers are copied into adviserList and a new adapter is built. That is
     * needed because bean and the section fields now point to new objects that the old adapter
     * does not hold. On load-more, only advisers are appended.
     */
    private void handleData(List<MyContractBean.AdviserListBean> adviserData, boolean isRefresh) {
        if (isRefresh) {
            adviserList.clear();
            // adviserList keeps its identity, so the adapter that the load-more path reuses still
            // sees this list.
            adviserList.addAll(adviserData);
            mAdapter = new MyEnterContractAdapter(MyEnterContractActivity.this, bean, lectureInfos, headerInfos, adviserList, status, id,
                    time, cmyid, member_infos, MyEnterContractActivity.this);
            rvZhangjie.setLayoutManager(new LinearLayoutManager(MyEnterContractActivity.this));
            rvZhangjie.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty page marks the end. The list is left unchanged, and the next load-more
            // repeats the same last id.
            if (adviserData.size() == 0) {
                ToastUtils.showToast(MyEnterContractActivity.this, "没有更多了");
            } else {
                // For example, 10 advisers plus a page of 10 gives 20 rows. The adapter already
                // references this list, so one notify is enough; the other sections keep what the
                // adapter was built with.
                adviserList.addAll(adviserData);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onAnswerClick() {
        Intent intent = new Intent(MyEnterContractActivity.this, AnswerActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onDiscussItemClick(int position) {
        // position is used directly as an index into adviserList, and the adviser's user id string
        // is parsed to an int for the expert screen.
        UIHelper.showExpertDetail(MyEnterContractActivity.this, Integer.parseInt(adviserList.get(position).getUserid()));
    }

    @Override
    public void onWriteDiscussClick() {

    }

    @Override
    public void onLectureClick() {
        Intent intent = new Intent(MyEnterContractActivity.this, LectureActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onFilesClick() {
        Intent intent = new Intent(MyEnterContractActivity.this, FilesActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onGroupClick() {
        Intent intent = new Intent(MyEnterContractActivity.this, GroupListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", UtilsType.type);
        // headerInfos comes from the last successful response; before one arrives, it is the empty
        // placeholder from the field initializer.
        intent.putExtra("userid", headerInfos.getUserid());
        startActivity(intent);
    }

    @Override
    public void onDiscussClick() {
        Intent intent = new Intent(MyEnterContractActivity.this, MyComDisActivity.class);
        intent.putExtra("id", id);
        // type here is the intent extra, unlike the group screen, which is given UtilsType.type.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onInterviewClick() {
        Intent intent = new Intent(MyEnterContractActivity.this, ServiceInterviewActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onMembeClick() {
        Intent intent = new Intent(MyEnterContractActivity.this, EnterpeiseMembeActivity.class);
        intent.putExtra("userid", headerInfos.getUserid());
        intent.putExtra("cmyid", cmyid);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @Override
    public void onCollectLinClick(String id, boolean status) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                // The header is read from bean, the last parsed response. The button only becomes
                // visible after a response whose description was non-empty.
                MyContractBean.HeaderInfosBean header_infos = bean.getHeader_infos();
                // The share URL is built from the package id alone, and the header supplies the
                // name, logo and intro.
                String url = "http://www.newsportal.example/share_service/" + id + ".html?";
                Intent intent = new Intent();
                intent.setClass(MyEnterContractActivity.this, NeedWebShareSchActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "服务包详情");
                intent.putExtra("name", header_infos.getCmy_name());
                intent.putExtra("img_logo", header_infos.getCmy_background());
                intent.putExtra("intro", header_infos.getContract_desc());
                startActivity(intent);
                break;
            case R.id.mLeftButton:
                this.finish();
                break;
        }
    }
}
