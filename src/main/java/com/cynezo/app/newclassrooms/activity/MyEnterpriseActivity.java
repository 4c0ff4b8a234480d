/*
 * Shows the contract list and header for one enterprise or campus, loaded page by page from
 * CyneZoApi.Enterpriselist into a RecyclerView under a pull-to-refresh layout. initView reads the
 * intent extras, installs an adapter over the static InfoBean list and starts a first load.
 * getData parses the response into bean and its parts, and handleData either replaces the list or
 * appends a page to it. The toolbar title opens a popup for switching companies, which reloads the
 * list. Adapter callbacks open detail, member, service and share screens according to campus,
 * mytype and status.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.activity.NeedWebShareActivity;
import com.cynezo.app.newclassrooms.adapter.ContractAdapter;
import com.cynezo.app.newclassrooms.adapter.MyEnterpriseAdapter;
import com.cynezo.app.newclassrooms.adapter.PopwindowsAdapter;
import com.cynezo.app.newclassrooms.bean.ContractInfoBean;
import com.cynezo.app.newclassrooms.bean.MyEnterpriseBean;
import com.cynezo.app.newclassrooms.newcounselor.newServicePackgeList;
import com.cynezo.app.newclassrooms.newcounselor.webview.WebViewH5;
import com.cynezo.app.newclassrooms.util.MyToolBar;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyEnterpriseActivity extends BaseActivity implements View.OnClickListener, MyEnterpriseAdapter.OnItemClickListener, ContractAdapter.OnItemClickListener {
    @Bind(R.id.my_enter_rv)
    RecyclerView myEnterRv;
    @Bind(R.id.my_refresh)
    RecyclerRefreshLayout myRefresh;
    @Bind(R.id.my_toolbar)
    MyToolBar myToolbar;
    @Bind(R.id.mLeftButton)
    ImageView mLeftButton;
    @Bind(R.id.mRightButton)
    ImageView mRightButton;
    @Bind(R.id.img_bottom)
    ImageView img_bottom;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.title_bottom)
    LinearLayout titleBottom;
    @Bind(R.id.linner_bottom)
    LinearLayout linner_bottom;
    @Bind(R.id.relative_top)
    RelativeLayout relative_top;
    @Bind(R.id.lable_img)
    ImageView lable_img;
    private int SETSSING = 1;
    private int mDistanceY;
    private String campus;
    private String type;
    private String cmyid;
    private String mytype;
    /**
     * Holds the last parsed response; its contract count is passed each time the adapter is
     * rebuilt.
     */
    private MyEnterpriseBean bean = new MyEnterpriseBean();
    private List<MyEnterpriseBean.MemberInfosBean> member_infos = new ArrayList<>();
    /**
     * Company list from the response; more than one entry turns on the title switcher and its
     * popup.
     */
    private List<MyEnterpriseBean.CmyInfo> CmyInfo = new ArrayList<>();
    private MyEnterpriseBean.HerderInfosBean herderInfosBean = new MyEnterpriseBean.HerderInfosBean();
    /**
     * Static so that the static isQuiz can reach it; it is replaced on every refresh, on a company
     * switch and on a named result.
     */
    static MyEnterpriseAdapter mAdapter;
    private boolean vipService;
    private PopupWindow popupwindow;
    /**
     * Static list shared by every instance of this activity and by isQuiz; the adapter displays
     * this same list object, so it is cleared and refilled rather than reassigned.
     */
    static List<ContractInfoBean> InfoBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myenterprise;
    }

    @Override
    public void initView() {
        // Reads the launch extras once. type and cmyid are also copied into UtilsType so other
        // screens see the current company.
        vipService = getIntent().getBooleanExtra("vipService", false);
        ZhuGeUtil.getmInstance().addEvent("企业顾问");
        campus = getIntent().getStringExtra("campus");
        type = getIntent().getStringExtra("type");
        mytype = getIntent().getStringExtra("mytype");
        cmyid = getIntent().getStringExtra("cmyid");
        UtilsType.type = type;
        UtilsType.cmyid = cmyid;
        // mytype must be supplied by the caller; only "0" shows the right toolbar button.
        if (mytype.equals("0"))
            mRightButton.setVisibility(View.VISIBLE);
        else
            mRightButton.setVisibility(View.GONE);


        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myEnterRv.setLayoutManager(manager);
        // Starts with the empty initial lists so the RecyclerView has an adapter before any data
        // arrives.
        mAdapter = new MyEnterpriseAdapter(this, InfoBean, herderInfosBean, "", member_infos, bean.getContract_count(), campus, cmyid, mytype, this, this);
        myEnterRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // An empty id asks for the first page, and true makes handleData replace the list.
                getData("", true);
            }

            @Override
            public void onLoadMore() {
                // Without this guard the size-1 index below would be -1 on an empty list.
                if (InfoBean.isEmpty()) {
                    myRefresh.onComplete();
                    return;
                }
                // The last loaded item's id is the cursor for the next page.
                getData(InfoBean.get(InfoBean.size() - 1).getId(), false);
            }
        });
        // Posted so the spinner and the first load start after the layout has been attached.
        myRefresh.post(new Runnable() {
            @Override
            public void run() {
                myRefresh.setRefreshing(true);
                myRefresh.onRefresh();
            }
        });
        mLeftButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        toolbarTitle.setOnClickListener(this);
        img_bottom.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Uses the current cmyid and type fields, so after a company switch the request targets the
     * newly chosen company.
     */
    private void getData(final String id, final boolean refresh) {

        CyneZoApi.Enterpriselist(id, cmyid, type, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The failure body is read as JSON; a null or non-JSON body throws and is only
                // printed.
                try {
                    JSONObject object = new JSONObject(s);
                    // Code 3033 shows a toast and closes this screen.
                    if (object.getString("code").equals("3033")) {
                        ToastUtils.showToast(MyEnterpriseActivity.this,"你已被移出该企业");
                        MyEnterpriseActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the refresh spinner always stops.
                super.onFinish();
                myRefresh.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<MyEnterpriseBean>() {

                    }.getType();
                    MyEnterpriseBean parsed = AppContext.createGson().fromJson(s, type);
                    if (parsed != null) {
                        bean = parsed;
                        // contract_infos is appended onto the contract_info list, so handleData
                        // gets the first group followed by the second; a null list throws and
                        // lands in the catch below.
                        List<ContractInfoBean> contract_info = bean.getContract_info();
                        contract_info.addAll(bean.getContract_infos());
                        herderInfosBean = bean.getHerder_infos();
                        member_infos = bean.getMember_infos();
                        CmyInfo = bean.getCmy_info();
                        toolbarTitle.setText(herderInfosBean.getCmy_name());
                        // The admin flag is true only when the header's userid equals the stored
                        // user.uid; it also controls the bottom bar.
                        if (herderInfosBean.getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                            linner_bottom.setVisibility(View.VISIBLE);
                            UtilsType.isAdmin = true;
                        } else {
                            linner_bottom.setVisibility(View.GONE);
                            UtilsType.isAdmin = false;
                        }
                        if (CmyInfo != null && CmyInfo.size() > 1) {
                            relative_top.setBackgroundColor(getResources().getColor(R.color.white22));
                            lable_img.setVisibility(View.VISIBLE);
                        } else {
                            relative_top.setBackgroundColor(getResources().getColor(R.color.transparent));
                            lable_img.setVisibility(View.GONE);
                        }
                        handleData(contract_info, refresh);
                    }

                } catch (Exception e) {
                    // Any parse or UI error shows a toast and then goes through the same failure
                    // handling, so a 3033 body still closes the screen.
                    ToastUtils.showToast(MyEnterpriseActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }
            }
        });
    }

    /**
     * On refresh, for example 10 new items, the shared list is emptied and refilled with those 10
     * and a new adapter takes the fresh header and members. On load-more, an empty page only shows
     * a toast, and a page of 10 added to 10 gives 20 items with a plain notify.
     */
    private void handleData(List<ContractInfoBean> contract_info, boolean refresh) {
        if (refresh) {
            InfoBean.clear();
            InfoBean.addAll(contract_info);
            mAdapter = new MyEnterpriseAdapter(this, InfoBean, herderInfosBean, "", member_infos, bean.getContract_count(), campus, cmyid, mytype, this, this);
            myEnterRv.setLayoutManager(new LinearLayoutManager(this));
            myEnterRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else if (contract_info.size() == 0) {
            ToastUtils.showToast(this, "没有更多了");
        } else {
            InfoBean.addAll(contract_info);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLeftButton:
                this.finish();
                break;
            case R.id.img_bottom:
                Intent intent = new Intent(this, IssueMessageActivity.class);
                intent.putExtra("cmyid", cmyid);
                startActivity(intent);
                break;
            case R.id.toolbar_title:
                // Without braces the else pairs with the inner if, so with one company or none a
                // tap does nothing; otherwise it toggles the popup and swaps the arrow icon.
                if (CmyInfo != null && CmyInfo.size() > 1)
                    if (popupwindow != null && popupwindow.isShowing()) {
                        popupwindow.dismiss();
                        lable_img.setImageDrawable(getResources().getDrawable(R.drawable.choose_company_blue));
                    } else {
                        initmPopupWindowView();
                        popupwindow.showAsDropDown(v, -50, 0);
                        lable_img.setImageDrawable(getResources().getDrawable(R.drawable.choose_company_gary));

                    }
                break;
        }
    }

    /**
     * Builds a new popup on each open from the current CmyInfo; the width is fixed at 800 pixels.
     */
    public void initmPopupWindowView() {
        // 获取自定义布局文件popview_adapter.xml的视图
        View customView = getLayoutInflater().inflate(R.layout.popview_adapter, null, false);
        // 创建PopupWindow实例
        popupwindow = new PopupWindow(customView, 800, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置动画效果
        popupwindow.setAnimationStyle(R.style.PopWindowAnimStyle);
        // A background drawable is set together with outside-touchable so that a tap outside
        // dismisses the popup.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setOutsideTouchable(true);
        ListView pop_list = (ListView) customView.findViewById(R.id.pop_list);
        PopwindowsAdapter popwindowsAdapter = new PopwindowsAdapter(this, CmyInfo);
        pop_list.setAdapter(popwindowsAdapter);
        pop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only handled while the popup is showing. It switches both the fields and
                // UtilsType to the chosen company, then reloads from the first page.
                if (popupwindow != null && popupwindow.isShowing()) {
                    type = CmyInfo.get(position).getType();
                    cmyid = CmyInfo.get(position).getCmy_id();
                    UtilsType.type = CmyInfo.get(position).getType();
                    UtilsType.cmyid = CmyInfo.get(position).getCmy_id();
                    popupwindow.dismiss();
                    getData("", true);
                    // Cleared so the next title tap builds a fresh popup instead of reusing this
                    // one.
                    popupwindow = null;
                    lable_img.setImageDrawable(getResources().getDrawable(R.drawable.choose_company_blue));
                }

            }
        });
    }

    @Override
    public void onTopClick(final String id, final String status, final String time) {
        // Any status other than "0" sets UtilsType.isStatus before the detail screen opens.
        if (!status.equals("0"))
            UtilsType.isStatus = true;
        else
            UtilsType.isStatus = false;
        // The campus value "校园" routes to the campus detail screen, and any other value, null
        // included, routes to the contract screen; the "type" extra carries mytype.
        if (campus != null && campus.equals("校园")) {
            Intent intent = new Intent(MyEnterpriseActivity.this, MyCampusActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("status", status);
            intent.putExtra("time", time);
            intent.putExtra("titile", herderInfosBean.getCmy_name());
            intent.putExtra("campus", campus);
            intent.putExtra("cmyid", cmyid);
            intent.putExtra("type", mytype);
            startActivity(intent);
        } else {
            Intent intent = new Intent(MyEnterpriseActivity.this, MyEnterContractActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("status", status);
            intent.putExtra("time", time);
            intent.putExtra("type", mytype);
            intent.putExtra("cmyid", cmyid);
            intent.putExtra("titile", herderInfosBean.getCmy_name());
            startActivity(intent);
        }
    }

    @Override
    public void onMembeClick() {
        // mytype "2" opens the class member list. Any other value opens the enterprise member list
        // with type "3" for campus and "1" otherwise.
        if (!mytype.equals("2")) {
            Intent membe = new Intent(MyEnterpriseActivity.this, EnterpeiseMembeActivity.class);
            membe.putExtra("userid", herderInfosBean.getUserid());
            if (campus != null && campus.equals("校园")) {
                membe.putExtra("type", "3");
                membe.putExtra("cmyid", cmyid);
            } else {
                membe.putExtra("type", "1");
                membe.putExtra("cmyid", cmyid);
            }
            startActivity(membe);
        } else {
            Intent membe = new Intent(MyEnterpriseActivity.this, ClassMemberActivity.class);
            membe.putExtra("userid", herderInfosBean.getUserid());
            membe.putExtra("cmyid", cmyid);
            startActivity(membe);
        }
    }

    @Override
    public void onConClick() {
        // mytype "0" opens the service package list with the vipService flag and the title
        // currently shown. Other values open a web page whose address is built from the logged-in
        // user.uid.
        if (mytype.equals("0")) {
            Intent moreCourses = new Intent(MyEnterpriseActivity.this, newServicePackgeList.class);
            moreCourses.putExtra("cmyid", cmyid);
            moreCourses.putExtra("vipService", vipService);
            moreCourses.putExtra("cmyname", toolbarTitle.getText().toString());
            startActivity(moreCourses);
        } else {
            Intent moreCourses = new Intent(MyEnterpriseActivity.this, WebViewH5.class);
            moreCourses.putExtra("url", "http://www.portal.example/service/" + AppContext.getInstance().getProperty("user.uid") + ".html");
            moreCourses.putExtra("isShow", "0");
            startActivity(moreCourses);
        }
    }

    @Override
    public void onWriteDiscussClick(ContractInfoBean bean, int position) {

        // The position is sent as a string under "potions" so that it can later be handed back to
        // isQuiz.
        Intent intent = new Intent(this, FirmWriteDisActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("title", bean.getName());
        intent.putExtra("potions", position + "");
        startActivity(intent);

    }

    /**
     * Parses the position string back to an index into the shared list, for example "3" marks
     * entry 3 as evaluated with "1" and redraws. The index must still be within the current list
     * and mAdapter must be set.
     */
    static void isQuiz(String position) {
        InfoBean.get(Integer.parseInt(position)).setIs_evaluate("1");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDiscussClick(ContractInfoBean bean) {
        // Opens the share page with a fixed title, description and address; only the share title
        // comes from the tapped item.
        Intent intent = new Intent(this, NeedWebShareActivity.class);
        intent.putExtra("title", "示例APP企业顾问服务介绍");
        intent.putExtra("desc", "让信息化领域的顾问服务变得更及时、更方便、更有效！");
        intent.putExtra("url", "http://www.portal.example/service_introduce.html");
        intent.putExtra("sharetitle", bean.getName());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result carrying a non-empty "name" rebuilds the adapter, with that name in the
        // slot that initView and handleData fill with "".
        if (data != null && !StringUtils.isEmpty(data.getStringExtra("name"))) {
            mAdapter = new MyEnterpriseAdapter(this, InfoBean, herderInfosBean, data.getStringExtra("name"), member_infos, bean.getContract_count(), campus, cmyid, mytype, this, this);
            myEnterRv.setLayoutManager(new LinearLayoutManager(this));
            myEnterRv.setAdapter(mAdapter);

            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDiscussItemClick(ContractInfoBean bean, final String time, final String status) {
        // isStatus comes from the status argument, while the status extra below is taken from
        // bean.getStatus().
        if (!status.equals("0"))
            UtilsType.isStatus = true;
        else
            UtilsType.isStatus = false;

        if (campus != null && campus.equals("校园")) {
            Intent intent = new Intent(MyEnterpriseActivity.this, MyCampusActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("status", bean.getStatus());
            intent.putExtra("time", time);
            intent.putExtra("campus", campus);
            intent.putExtra("cmyid", cmyid);
            intent.putExtra("type", mytype);
            intent.putExtra("titile", herderInfosBean.getCmy_name());
            startActivity(intent);
        } else {
            // Unlike the campus branch, this intent carries no "type" or "campus" extra.
            Intent intent = new Intent(MyEnterpriseActivity.this, MyEnterContractActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("status", bean.getStatus());
            intent.putExtra("time", time);
            intent.putExtra("cmyid", cmyid);
            intent.putExtra("titile", herderInfosBean.getCmy_name());
            startActivity(intent);

        }
    }

}
