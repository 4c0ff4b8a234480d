/*
 * Shows a campus contract screen as a RecyclerView inside a pull-to-refresh layout. The header,
 * lecture, member and adviser sections all come from one CyneZoApi.EnterContractlist response, and
 * adviser entries are paged using the id of the last loaded entry as a cursor. initData reads the
 * intent extras, sets up the toolbar that fades in with scrolling and the refresh listener, then
 * posts an initial refresh. getData's success path feeds handleData, which either rebuilds the
 * adapter (refresh) or appends entries and notifies (load more). Adapter callbacks open other
 * screens, and the shared UtilsType.type value "2" swaps several of their destinations.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.MyComDisActivity;
import com.cynezo.app.company.ServiceInterviewActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.adapter.MyCampusAdapter;
import com.cynezo.app.newclassrooms.bean.MyContractBean;
import com.cynezo.app.newclassrooms.group.activity.GroupListActivity;
import com.cynezo.app.newclassrooms.util.MyToolBarCampus;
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

/**
 * Implementing the adapter's listener routes every item callback of MyCampusAdapter back to this
 * activity, which is passed to each adapter as the last argument.
 */
public class MyCampusActivity extends BaseActivity
        implements View.OnClickListener, MyCampusAdapter.OnItemClickListener {
    @Bind(R.id.toolbar)
    MyToolBarCampus mToolbar;
    @Bind(R.id.rv_zhangjie)
    RecyclerView rvZhangjie;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout rvQuestion;
    private MyCampusAdapter mAdapter;
    private String id;
    private String time;
    private MyContractBean bean;
    /**
     * On each successful response this field is replaced by the response's list rather than filled
     * in place. The adapter built in initData therefore keeps the empty list until a refresh
     * builds a new adapter.
     */
    private List<MyContractBean.LectureInfosBean> lectureInfos = new ArrayList<>();
    private MyContractBean.HeaderInfosBean headerInfos;
    private List<MyContractBean.MemberInfosBean> member_infos;
    /**
     * Every adapter receives this same list instance. A refresh clears and refills it, and load
     * more appends to it. Its last entry's id is the paging cursor passed to getData.
     */
    private List<MyContractBean.AdviserListBean> adviserList = new ArrayList<>();
    /**
     * Running total of vertical scroll since the listener was added. It drives the toolbar fade
     * and is never reset.
     */
    int mDistanceY;
    private String campus;
    private String cmyid;

    private String title;
    @Bind(R.id.mLeftButton)
    ImageView mLeftButton;
    @Bind(R.id.mRightButton)
    ImageView mRightButton;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.title_bottom)
    LinearLayout titleBottom;
    private String status ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_campus_con;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        time = intent.getStringExtra("time");
        // The title extra is read under the key "titile", so senders must use that exact key.
        title = intent.getStringExtra("titile");

        status = intent.getStringExtra("status");

        campus = intent.getStringExtra("campus");
        cmyid = intent.getStringExtra("cmyid");
        rvQuestion.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvZhangjie.setLayoutManager(manager);


        // This first adapter is built before any data exists, so bean, headerInfos and
        // member_infos are still null and both lists are empty. The first refresh replaces it.
        mAdapter = new MyCampusAdapter(this, bean, lectureInfos,
                headerInfos, adviserList, status, id, time, cmyid, member_infos, this);
        rvZhangjie.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
        rvZhangjie.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                //滚动的距离
                mDistanceY += dy;
                //toolbar的高度
                int toolbarHeight = mToolbar.getBottom();

                //当滚动的距离 <= toolbar高度的时候，改变Toolbar背景色的透明度，达到渐变的效果
                if (mDistanceY <= toolbarHeight) {
                    // Example: if the toolbar bottom is 150 px and mDistanceY is 75, scale is 0.5
                    // and alpha is 127.5, truncated to 127, giving half-transparent white. At 0
                    // the toolbar is fully transparent, and the title text and bottom strip stay
                    // hidden.
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = (255 * scale);
                    mToolbar.setBackgroundColor(Color.argb((int) alpha, 0xFF, 0xFF, 0xFF));
                    mLeftButton.setImageResource(R.drawable.back_white);
                    toolbarTitle.setText("");
                    titleBottom.setVisibility(View.GONE);
                } else {
                    //将标题栏的颜色设置为完全不透明状态
                    mToolbar.setBackgroundResource(R.color.white);

                    mLeftButton.setImageResource(R.drawable.back_blue);
                    toolbarTitle.setText(title);
                    titleBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        rvQuestion.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // An empty lastId requests the first page, and isRefresh true makes handleData
                // replace the adviser list.
                getData(id, "", true);
            }

            @Override
            public void onLoadMore() {
                // With no adviser loaded there is no cursor, so the spinner is stopped and no
                // request is sent.
                if (adviserList.isEmpty()) {
                    rvQuestion.onComplete();
                    return;
                }
                String lastId = adviserList.get(adviserList.size() - 1).getId();
                getData(id, lastId, false);
            }
        });
        // Posting delays the first refresh until after initData returns. The two calls show the
        // spinner and start the refresh that loads the first page.
        rvQuestion.post(new Runnable() {
            @Override
            public void run() {
                rvQuestion.setRefreshing(true);
                rvQuestion.onRefresh();
            }
        });

        mLeftButton.setOnClickListener(this);
        // The right toolbar button is hidden, so onClick only needs to handle the left one.
        mRightButton.setVisibility(View.GONE);
    }

    private void getData(String id, String lastId, final boolean isRefresh) {
        CyneZoApi.EnterContractlist(id, lastId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                try {
                    ErrorBeanUtil.getErrorMessage(s);
                    // The error body is parsed as JSON, and code "3033" sends the user to
                    // MainActivity. A body that is not JSON or has no code throws, and the
                    // exception is only printed.
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if (code.equals("3033")) {
                        Intent intent = new Intent(MyCampusActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // The response handler runs onFinish after both success and failure, so the
                // refresh or load-more spinner always stops here.
                super.onFinish();
                rvQuestion.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<MyContractBean>() {
                    }.getType();
                    // If the parse yields null, the screen's state is left as it was. Parse errors
                    // are caught and printed, which also leaves the previous state.
                    bean = AppContext.createGson().fromJson(s, type);
                    if (bean != null) {
                        List<MyContractBean.AdviserListBean> adviser_list = bean.getAdviser_list();
                        // These three fields are overwritten on every page, load more included.
                        // They reach the screen only when a refresh builds a new adapter.
                        lectureInfos = bean.getLecture_infos();
                        headerInfos = bean.getHeader_infos();
                        member_infos = bean.getMember_infos();

                        handleData(adviser_list, isRefresh);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Example: a refresh returning 10 advisers leaves adviserList with exactly those 10 and
     * installs a fresh adapter and layout manager. A later load more returning 5 makes it 15 and
     * only notifies. A load more returning 0 leaves the list unchanged and shows the toast. A null
     * adviser list throws here, and onSuccess's catch prints the exception.
     */
    private void handleData(List<MyContractBean.AdviserListBean> adviser_list, boolean isRefresh) {
        if (isRefresh) {
            adviserList.clear();
            adviserList.addAll(adviser_list);
            mAdapter = new MyCampusAdapter(this, bean, lectureInfos, headerInfos, adviserList, status, id, time, cmyid, member_infos, this);
            rvZhangjie.setLayoutManager(new LinearLayoutManager(this));
            rvZhangjie.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            if (adviser_list.size() == 0) {
                // The toast text says there is nothing more to load.
                ToastUtils.showToast(this, "没有更多了");
            } else {
                adviserList.addAll(adviser_list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLeftButton:
                finish();
                break;
        }
    }

    @Override
    public void onGroupClick() {
        // UtilsType.type is a shared static string, read anew on each click. With "2" a group
        // click opens MyComDisActivity with only the id; otherwise it opens GroupListActivity with
        // id, campus and the header's user id.
        if (UtilsType.type.equals("2")) {
            Intent intent = new Intent(this, MyComDisActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GroupListActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("campus", campus);
            // headerInfos comes only from a successful response, so this branch relies on data
            // having loaded first.
            intent.putExtra("userid", headerInfos.getUserid());
            startActivity(intent);
        }
    }

    @Override
    public void onDiscussClick() {
        // Under type "2" this click does nothing. Otherwise it passes on the "type" extra that
        // this screen itself received.
        if (!UtilsType.type.equals("2")) {
            Intent intent = new Intent(this, MyComDisActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", getIntent().getStringExtra("type"));

            startActivity(intent);
        }
    }

    @Override
    public void onMembeClick() {

        Intent intent = new Intent(this, EnterpeiseMembeActivity.class);
        intent.putExtra("userid", headerInfos.getUserid());
        intent.putExtra("cmyid", cmyid);
        // The member screen always receives the fixed type "3" together with the header's user id
        // and cmyid.
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    @Override
    public void onLectureClick() {
        // “讲座教案”
        if (UtilsType.type.equals("2")) {
            // Under type "2" these handlers shift their targets: lecture opens FilesActivity,
            // files opens AnswerActivity, answer opens GroupListActivity and interview opens
            // LectureActivity.
            Intent intent = new Intent(this, FilesActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LectureActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    @Override
    public void onFilesClick() {
        // "校园文件"
        if (UtilsType.type.equals("2")) {
            Intent intent = new Intent(this, AnswerActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, FilesActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    @Override
    public void onAnswerClick() {
        //校园答疑、相关案例
        if (UtilsType.type.equals("2")) {
            Intent intent = new Intent(this, GroupListActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("campus", campus);
            intent.putExtra("userid", headerInfos.getUserid());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AnswerActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);

        }

    }

    @Override
    public void onInterviewClick() {
        //“校园面试”
        if (UtilsType.type.equals("2")) {
            Intent intent = new Intent(this, LectureActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ServiceInterviewActivity.class);
            intent.putExtra("id", id);
            // The interview screen receives the literal type "校园" along with the id.
            intent.putExtra("type", "校园");
            startActivity(intent);
        }

    }

    /**
     * Collecting and writing discussions are accepted from the adapter but do nothing on this
     * screen.
     */
    @Override
    public void onCollectLinClick(String s, boolean collect) {

    }

    @Override
    public void onWriteDiscussClick() {

    }

    @Override
    public void onDiscussItemClick(int position) {
        // position is used directly as an index into adviserList. The adviser's userid string is
        // parsed as an int, so a non-numeric value throws NumberFormatException.
        UIHelper.showExpertDetail(this, Integer.parseInt(adviserList.get(position).getUserid()));
    }
}
