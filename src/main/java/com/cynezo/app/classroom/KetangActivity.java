/*
 * Shows one class's course list under a scrolling header with study progress and a live-course
 * entry, and loads that list from the class index service. A load runs on start, on
 * pull-to-refresh, when a course type is picked in the filter popup and when a class is picked in
 * the drawer. Each load calls CyneZoApi.v2_cioclass_new_class_index with contract_id and cmy_id
 * from the launching Intent, a type code and classid. Gson parses the reply into classIndexBean,
 * and the success handler then sets visibilities, labels, progress bars and the adapter's list.
 * classIndexBean, course_info, classid and mresponseString are shared state that responses
 * overwrite and that click listeners read later. initView must run before any load, because every
 * handler writes to the views it looks up.
 */
package com.cynezo.app.classroom;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroom.adapter.NewKetangIndexAdapter;
import com.cynezo.app.classroom.bean.NewClassIndexBean;
import com.cynezo.app.classroom.view.KetangWebActivity;
import com.cynezo.app.classroomtest.adapter.CepingNavListAdapter;
import com.cynezo.app.classroomtest.bean.JdRefreshBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.PopupWindowUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Course screen of one class. Every index request sends contract_id, cmy_id, a type code and
 * classid to CyneZoApi, and the parsed response drives the header, the empty state and the
 * course adapter. When isTeacher is "1", the study-time box, search bar, class-name bar and type
 * filter are hidden.
 */
public class KetangActivity extends BaseCompatActivity {

    /**
     * Sections of courses last given to the adapter, each holding its own course list. It starts
     * empty, so a refreshItemJd reply that arrives before any load finds nothing to patch.
     */
    private List<NewClassIndexBean.CourseInfoBean> course_info = new ArrayList<>();
    /**
     * Kept from each intNetData, intNetRefeshData or refreshDataByTeacherSelectClass reply; in
     * this class it is read only by the size and name logging in intNetData.
     */
    private List<NewClassIndexBean.TopicListBean> topic_list;
    private TextView yellow_tv, blue_tv,gray_tv1,gray_tv2;
    private ProgressBar customProgressBar1;
    private ProgressBar customProgressBar2;
    private LinearLayout type_ll,study_details;
    private TextView type_tv,xxsc_tv,study_details_text;
    private TextView teacher_selecttype;
    /**
     * The filter popup most recently shown. The item listeners read this field when clicked, so
     * they dismiss whichever window it holds at that moment.
     */
    private PopupWindow popupwindow;
    /**
     * Both values come from the launching Intent's extras and are sent unchanged with every index
     * request.
     */
    private String contract_id, cmy_id;
    private RelativeLayout xxsc_rl,bottom_rl1,bottom_rl2;
    private NewKetangIndexAdapter ketangIndexAdapter;
    private ImageView searchteacher_iv,rvhead_iv;
    /**
     * isTeacher equal to "1" selects the teacher layout. classid starts from the stored CLASSID,
     * and each full index reply or a class picked in the drawer replaces it.
     */
    private String isTeacher,classid;
    /**
     * The latest parsed index reply. The live-image listeners and the drawer list read it at click
     * time, so they act on whichever load finished last, including a changeType load.
     */
    private NewClassIndexBean classIndexBean;
    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.empty_live_iv)
    ImageView emptyLiveIv;
    @Bind(R.id.empty_ll)
    LinearLayout emptyLl;
    @Bind(R.id.xrv)
    XRecyclerView xrv;
    @Bind(R.id.back_shadow)
    View back_shadow;
    @Bind(R.id.search_ll)
    LinearLayout search_ll;
    @Bind(R.id.fafaview)
    View fafaview;
    /**
     * Raw JSON of the last full index load; a changeType reply does not replace it. The search
     * screen receives it as its "list" extra.
     */
    private String mresponseString;
    @Bind(R.id.classname_tv)
    TextView classnameTv;
    @Bind(R.id.qhbanji_ll)
    LinearLayout qhbanjiLl;
    @Bind(R.id.classname_ll)
    LinearLayout classnameLl;
    @Bind(R.id.nav_view)
    NavigationView navView;
    private ListView header_lv;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Refers to the running activity from onCreate until onDestroy and is null at all other times,
     * so holders of this reference must check it for null.
     */
    public static KetangActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_ketang);
        // Binding has to follow setContentView, because ButterKnife looks the ids up in the layout
        // that has just been set.
        ButterKnife.bind(this);
        // Read before the first request because that request sends it; "" is sent when nothing has
        // been stored yet.
        classid = SpUtils.getString(this, SpUtils.CLASSID, "");
        initView();
        // Has to run after initView, because the success handler writes to header views and to the
        // adapter that initView creates.
        intNetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    //初始化ui
    public void initView() {
        // getStringExtra returns null for a missing extra, and contract_id, cmy_id and isTeacher
        // are then passed on as null.
        contract_id = getIntent().getStringExtra("contract_id");
        cmy_id = getIntent().getStringExtra("cmy_id");
        isTeacher = getIntent().getStringExtra("isTeacher");

        // Locking the drawer closed stops the user from swiping it open; it can still be closed in
        // code with closeDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //设置属性
        xrv.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is turned off, so paging never starts and onLoadMore only shows the "no more"
        // toast.
        xrv.setLoadingMoreEnabled(false);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh sends type "0" with the current classid, whatever filter is
                // showing, and the reply resets the filter labels to all.
                intNetRefeshData();
            }

            @Override
            public void onLoadMore() {
                ToastUtils.showToast(KetangActivity.this, "没有更多了");
            }
        });

        //设置头部
        View head = LayoutInflater.from(this).inflate(R.layout.recyclerview_header_ketang, null, false);
        xrv.addHeaderView(head);
        rvhead_iv = (ImageView) head.findViewById(R.id.rvhead_iv);
        // The banner's height becomes 0.44 of the screen width, for example (int)(1080 × 0.44) =
        // 475 px on a 1080 px wide screen.
        changeViewSize(rvhead_iv, 0.44);
        xxsc_tv = (TextView) head.findViewById(R.id.xxsc_tv);
        study_details = (LinearLayout) head.findViewById(R.id.study_details);
        study_details_text = (TextView) head.findViewById(R.id.study_details_text);
        yellow_tv = (TextView) head.findViewById(R.id.yellow_tv);
        gray_tv1 = (TextView) head.findViewById(R.id.gray_tv1);
        customProgressBar1= (ProgressBar) head.findViewById(R.id.customProgressBar1);
        blue_tv = (TextView) head.findViewById(R.id.blue_tv);
        gray_tv2 = (TextView) head.findViewById(R.id.gray_tv2);
        customProgressBar2 = (ProgressBar) head.findViewById(R.id.customProgressBar2);
        type_ll =(LinearLayout) head.findViewById(R.id.type_ll);
        type_tv = (TextView) head.findViewById(R.id.type_tv);
        xxsc_rl = (RelativeLayout) head.findViewById(R.id.xxsc_rl);
        bottom_rl1 = (RelativeLayout) head.findViewById(R.id.bottom_rl1);
        bottom_rl2 = (RelativeLayout) head.findViewById(R.id.bottom_rl2);
        teacher_selecttype = (TextView) head.findViewById(R.id.teacher_selecttype);
        searchteacher_iv = (ImageView) head.findViewById(R.id.searchteacher_iv);

        // Students open the filter popup from type_ll and teachers open it from the
        // teacher_selecttype label. Both use the same three-option content; only the position
        // differs.
        type_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
        teacher_selecttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow2(teacher_selecttype);
            }
        });
        xxsc_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web page's query is built from SpUtils values (user run id, school id, class
                // id) and from Utils.getContractid. The contract_id and cmy_id extras, by
                // contrast, are copied from the Intent that launched this screen.
                Intent intent = new Intent();
                intent.putExtra("url", "http://pay.example/index.php/Phone/College/learning_situation" +
                        "?sign=" + SpUtils.getString(KetangActivity.this,SpUtils.USER_RUN_ID,"")+
                        "&cmy_id=" + SpUtils.getString(KetangActivity.this,SpUtils.SCHOOLid,"")+
                        "&class_id=" + SpUtils.getString(KetangActivity.this,SpUtils.CLASSID,"")+
                        "&contract_id="+ Utils.getContractid(KetangActivity.this));
                intent.putExtra("title", "学时查询");
                intent.putExtra("contract_id", getIntent().getStringExtra("contract_id"));
                intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
                intent.putExtra("isTeacher", isTeacher);
                intent.setClass(KetangActivity.this, KetangWebActivity.class);
                startActivity(intent);
            }
        });
        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw reply of the last full load as "list"; this is null until one
                // full load has succeeded.
                Intent intent = new Intent(KetangActivity.this, KetangSearchActivity.class);
                intent.putExtra("isTeacher", isTeacher);
                intent.putExtra("contract_id", getIntent().getStringExtra("contract_id"));
                intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
                intent.putExtra("list", mresponseString);
                intent.putExtra("class_id",classid);
                startActivity(intent);
            }
        });
        // The adapter is attached while it is still empty. Later loads either refill it through
        // setCourseInfoBeanList or replace it with a new adapter.
        ketangIndexAdapter = new NewKetangIndexAdapter();
        xrv.setAdapter(ketangIndexAdapter);
    }

    private void intNetData() {
        // Logs the stored user run id, or "0" when none is stored.
        Log.d("KetangLogActivity",SpUtils.getString(KetangActivity.this,SpUtils.USER_RUN_ID,"0"));
        // Type "0" is the code the filter popup sends for all courses, which agrees with the
        // labels being reset to all on success.
        CyneZoApi.v2_cioclass_new_class_index(contract_id, cmy_id, "0",classid, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the error text goes to ErrorBeanUtil; no view is changed and the
                // previous list stays on screen.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the pull-to-refresh spinner
                // stops in either case.
                xrv.refreshComplete();  //结束刷新
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mresponseString = responseString;
                Gson gson = new Gson();
                // Every later step reads this bean, so the reply has to contain course_info and
                // live_info for the size check and the getCourse_id calls to work.
                classIndexBean = gson.fromJson(responseString, NewClassIndexBean.class);
                topic_list = classIndexBean.getTopic_list();
                Log.d("KetangLogActivity","topic_list.size():"+topic_list.size());
                for (int i = 0; i<topic_list.size();i++){
                    Log.d("KetangLogActivity","topic_list:"+topic_list.get(i).getTopic_name()+" "+i);
                }
                // From here on, refresh, filter and search requests use the class id the server
                // returned, not the stored one.
                classid = classIndexBean.getClass_id();
                // Empty branch: it shows the empty layout and does not change the adapter's list,
                // so rows from an earlier load are still held by the adapter.
                if (classIndexBean.getCourse_info().size()==0){//是否有课程
                    emptyLl.setVisibility(View.VISIBLE);
                    // Teachers lose the divider, the search bar and the class-name bar even when
                    // the class has no courses.
                    if (isTeacher.equals("1")){//教师是否有班级头部
                        fafaview.setVisibility(View.GONE);
                        search_ll.setVisibility(View.GONE);
                        classnameLl.setVisibility(View.GONE);
                        classnameTv.setText(classIndexBean.getClass_name());
                    }
                    //分类中是否有直播，有显示直播图片
                    if (classIndexBean.getLive_info().getCourse_id()==null){
                        emptyLiveIv.setVisibility(View.GONE);
                    }else {
                        emptyLiveIv.setVisibility(View.VISIBLE);
                        emptyLiveIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //当前没有网
                                if (!NetUtil.checkNet(KetangActivity.this)) {
                                    return;
                                }else {
                                    Intent intent = new Intent(KetangActivity.this, KetangLiveActivity.class);
                                    intent.putExtra("id",classIndexBean.getLive_info().getCourse_id());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }else {
                    // Non-empty branch: the empty layout is hidden and the live entry moves to the
                    // rvhead_iv banner in the header.
                    emptyLl.setVisibility(View.GONE);
                    // Same null course_id test as the empty branch; a null id hides the banner,
                    // and a non-null id shows it with a click listener.
                    if (classIndexBean.getLive_info().getCourse_id()==null){
                        rvhead_iv.setVisibility(View.GONE);
                    }else {
                        rvhead_iv.setVisibility(View.VISIBLE);
                        rvhead_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //当前没有网
                                if (!NetUtil.checkNet(KetangActivity.this)) {
                                    return;
                                }else {
                                    Intent intent = new Intent(KetangActivity.this, KetangLiveActivity.class);
                                    intent.putExtra("id",classIndexBean.getLive_info().getCourse_id());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    if (isTeacher.equals("1")){//教师是否有班级头部
                        // The teacher layout hides the study-time box and shows bottom_rl2 in
                        // place of bottom_rl1.
                        xxsc_rl.setVisibility(View.GONE);
                        fafaview.setVisibility(View.GONE);
                        search_ll.setVisibility(View.GONE);
                        classnameLl.setVisibility(View.GONE);
                        classnameTv.setText(classIndexBean.getClass_name());
                        bottom_rl1.setVisibility(View.GONE);
                        bottom_rl2.setVisibility(View.VISIBLE);
                    }else {
                        bottom_rl1.setVisibility(View.VISIBLE);
                        bottom_rl2.setVisibility(View.GONE);
                        xxsc_rl.setVisibility(View.VISIBLE);
                        // Integer.valueOf turns study_time into an Integer, and integer division
                        // by 60 then truncates it, for example 150 becomes 2.
                        xxsc_tv.setText("学习时长 "+ Integer.valueOf(classIndexBean.getStudy_time())/60);
                        // Joining with "" gives setText a String, so the count is shown as text
                        // even if the getter returns an int, which setText would take as a
                        // resource id.
                        yellow_tv.setText(""+classIndexBean.getBx_course_studyed_num());
                        gray_tv1.setText(" / "+classIndexBean.getBx_course_num()+" 门");
                        try {
                            // Dividing by a double keeps the fraction. With 3 of 4 required
                            // courses studied, 3/4.0 = 0.75 and the bar is set to (int)(0.75 ×
                            // 100) = 75.
                            double jd1 = classIndexBean.getBx_course_studyed_num()/(double)classIndexBean.getBx_course_num();
                            double jd2 = classIndexBean.getXx_course_studyed_num()/(double)classIndexBean.getXx_course_num();
                            customProgressBar1.setProgress((int)(jd1*100));
                            customProgressBar2.setProgress((int)(jd2*100));
                        }catch (Exception e){
                            customProgressBar1.setProgress(0);
                            customProgressBar2.setProgress(0);
                        }
                        blue_tv.setText(""+classIndexBean.getXx_course_studyed_num());
                        gray_tv2.setText(" / "+classIndexBean.getXx_course_num()+" 门");
                    }


                    // A full load always asks for type "0", so both filter labels are reset to all
                    // to match what is shown.
                    type_tv.setText("全部");
                    teacher_selecttype.setText("全部课程");
                    // Only students see the type_ll filter row.
                    if (isTeacher.equals("1")){
                        type_ll.setVisibility(View.GONE);
                    }else {
                        type_ll.setVisibility(View.VISIBLE);
                    }
                    course_info = classIndexBean.getCourse_info();
                    // The existing adapter is refilled with the sections, the teacher flag and the
                    // class id from this reply.
                    ketangIndexAdapter.setCourseInfoBeanList(course_info, isTeacher,classid);
                }
            }
        });
    }
    /**
     * The pull-to-refresh load. Its success handling matches intNetData except that the topic list
     * is not logged, so a change to one of the two handlers needs the same change in the other.
     */
    private void intNetRefeshData() {
        Log.d("KetangLogActivity",SpUtils.getString(KetangActivity.this,SpUtils.USER_RUN_ID,"0"));
        // Sends the current classid, which earlier replies or the drawer may already have changed
        // from the stored value.
        CyneZoApi.v2_cioclass_new_class_index(contract_id, cmy_id, "0", classid, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                xrv.refreshComplete();  //结束刷新
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mresponseString = responseString;
                Gson gson = new Gson();
                // Replaces the shared bean, so live-image taps after this refresh use its live
                // course id.
                classIndexBean = gson.fromJson(responseString, NewClassIndexBean.class);
                topic_list = classIndexBean.getTopic_list();
                // The reply's class id again replaces classid before the views are filled.
                classid = classIndexBean.getClass_id();
                if (classIndexBean.getCourse_info().size()==0){
                    emptyLl.setVisibility(View.VISIBLE);
                    if (isTeacher.equals("1")){//教师是否有班级头部
                        fafaview.setVisibility(View.GONE);
                        search_ll.setVisibility(View.GONE);
                        classnameLl.setVisibility(View.GONE);
                        classnameTv.setText(classIndexBean.getClass_name());
                    }
                    //分类中是否有直播，有显示直播图片
                    if (classIndexBean.getLive_info().getCourse_id()==null){
                        emptyLiveIv.setVisibility(View.GONE);
                    }else {
                        emptyLiveIv.setVisibility(View.VISIBLE);
                        emptyLiveIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //当前没有网
                                if (!NetUtil.checkNet(KetangActivity.this)) {
                                    return;
                                }else {
                                    Intent intent = new Intent(KetangActivity.this, KetangLiveActivity.class);
                                    intent.putExtra("id",classIndexBean.getLive_info().getCourse_id());
                                    startActivity(intent);
                                }
                            }
                        });
                    }

                }else {
                    emptyLl.setVisibility(View.GONE);
                    if (classIndexBean.getLive_info().getCourse_id()==null){
                        rvhead_iv.setVisibility(View.GONE);
                    }else {
                        rvhead_iv.setVisibility(View.VISIBLE);
                        rvhead_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //当前没有网
                                if (!NetUtil.checkNet(KetangActivity.this)) {
                                    return;
                                }else {
                                    Intent intent = new Intent(KetangActivity.this, KetangLiveActivity.class);
                                    intent.putExtra("id",classIndexBean.getLive_info().getCourse_id());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    if (isTeacher.equals("1")){//教师是否有班级头部
                        xxsc_rl.setVisibility(View.GONE);
                        fafaview.setVisibility(View.GONE);
                        search_ll.setVisibility(View.GONE);
                        classnameLl.setVisibility(View.GONE);
                        classnameTv.setText(classIndexBean.getClass_name());
                        bottom_rl1.setVisibility(View.GONE);
                        bottom_rl2.setVisibility(View.VISIBLE);
                    }else {
                        bottom_rl1.setVisibility(View.VISIBLE);
                        bottom_rl2.setVisibility(View.GONE);
                        xxsc_rl.setVisibility(View.VISIBLE);
                        // Truncating division by 60, the same as in intNetData.
                        xxsc_tv.setText("学习时长 "+ Integer.valueOf(classIndexBean.getStudy_time())/60);
                        yellow_tv.setText(""+classIndexBean.getBx_course_studyed_num());
                        gray_tv1.setText(" / "+classIndexBean.getBx_course_num()+" 门");
                        try {
                            // A double division, so 1 of 3 gives 0.333… and a progress of 33.
                            double jd1 = classIndexBean.getBx_course_studyed_num()/(double)classIndexBean.getBx_course_num();
                            double jd2 = classIndexBean.getXx_course_studyed_num()/(double)classIndexBean.getXx_course_num();
                            customProgressBar1.setProgress((int)(jd1*100));
                            customProgressBar2.setProgress((int)(jd2*100));
                        }catch (Exception e){
                            customProgressBar1.setProgress(0);
                            customProgressBar2.setProgress(0);
                        }
                        blue_tv.setText(""+classIndexBean.getXx_course_studyed_num());
                        gray_tv2.setText(" / "+classIndexBean.getXx_course_num()+" 门");
                    }


                    type_tv.setText("全部");
                    teacher_selecttype.setText("全部课程");
                    if (isTeacher.equals("1")){
                        type_ll.setVisibility(View.GONE);
                    }else {
                        type_ll.setVisibility(View.VISIBLE);
                    }
                    course_info = classIndexBean.getCourse_info();
                    // The refresh refills the adapter currently attached, which may be one that
                    // changeType created.
                    ketangIndexAdapter.setCourseInfoBeanList(course_info, isTeacher,classid);
                }
            }
        });
    }

    /**
     * Only shop_back has a case, and it closes the screen. A qhbanji_ll click reaches this method
     * and changes nothing, and empty_live_iv keeps this listener only until a load sets its own.
     */
    @OnClick({R.id.shop_back, R.id.qhbanji_ll, R.id.empty_live_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
        }
    }
    /**
     * Reloads only the course list for a type code: the popup sends "0" for all, "1" for 必修 and
     * "2" for 选修. The header, classid and mresponseString stay as they were, and a failed request
     * leaves the list unchanged.
     */
    public void changeType(String type){
        // Ends any load-more state on the list before the new request goes out.
        xrv.loadMoreComplete();
        CyneZoApi.v2_cioclass_new_class_index(contract_id, cmy_id, type, classid, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                xrv.refreshComplete();  //结束刷新

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = new Gson();
                classIndexBean = gson.fromJson(responseString, NewClassIndexBean.class);
                course_info = classIndexBean.getCourse_info();
                // The field now points at this new adapter, so later refreshes and refreshItemJd
                // work on it.
                ketangIndexAdapter = new NewKetangIndexAdapter();
                ketangIndexAdapter.setCourseInfoBeanList(course_info, isTeacher,classid);
                xrv.setAdapter(ketangIndexAdapter);
            }
        });
    }


    //课程类型筛选窗
    private void showPopupWindow(View v) {
        // Both popup paths set the window alpha to 1f, so the activity window stays fully opaque
        // and back_shadow alone darkens the screen.
        backgroundAlpha(1f);
        View contentView = getPopupWindowContentView();

        // The last argument makes the popup focusable, so it takes the back key and a touch
        // outside it.
        popupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Giving the popup a non-null background lets an outside touch dismiss it on older
        // platform versions as well.
        popupwindow.setBackgroundDrawable(new ColorDrawable());
        // Each dismissal, by an item, an outside touch or back, runs poponDismissListener, which
        // hides back_shadow again.
        popupwindow.setOnDismissListener(new poponDismissListener());
        // calculatePopWindowPos returns {x, y} for the content at v; x is then moved 20 px to the
        // left.
        int[] posXY = PopupWindowUtil.calculatePopWindowPos(v, contentView);
        posXY[0] = posXY[0] - 20;
        popupwindow.showAtLocation(v, Gravity.START | Gravity.TOP, posXY[0], posXY[1]);
        back_shadow.setVisibility(View.VISIBLE);
    }
    /**
     * The teacher-side popup uses the same content, with its y coming from calculatePopWindowPos.
     */
    private void showPopupWindow2(View v) {
        backgroundAlpha(1f);
        View contentView = getPopupWindowContentView();

        popupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupwindow.setBackgroundDrawable(new ColorDrawable());
        popupwindow.setOnDismissListener(new poponDismissListener());
        int[] posXY = PopupWindowUtil.calculatePopWindowPos(v, contentView);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int item = screenWidth-popupwindow.getWidth();
        posXY[0] = posXY[0] - item-40;
        // The popup is drawn from the top-left of the screen at a fixed x of 100 px.
        popupwindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, 100, posXY[1]);
        back_shadow.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the three-option content. It runs before popupwindow is assigned, which works because
     * the item listeners read that field only when clicked.
     */
    private View getPopupWindowContentView() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.recommend_popupwindow_new, null);
        View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
            }
        };
        LinearLayout layout1 = (LinearLayout) contentView.findViewById(R.id.qbkc);
        ImageView img_1 = (ImageView) contentView.findViewById(R.id.img_qbkc);
        LinearLayout layout2 = (LinearLayout) contentView.findViewById(R.id.bxkc);
        ImageView img_2 = (ImageView) contentView.findViewById(R.id.img_bxkc);
        LinearLayout layout3 = (LinearLayout) contentView.findViewById(R.id.xxkc);
        ImageView img_3 = (ImageView) contentView.findViewById(R.id.img_xxkc);

        // The check mark follows type_tv's current text: "全部" marks the first row, "必修" the
        // second, and any other text the third.
        if(type_tv.getText().equals("全部")){
            img_1.setImageResource(R.drawable.choose);
            img_2.setImageResource(R.drawable.choose_off);
            img_3.setImageResource(R.drawable.choose_off);
        }else if (type_tv.getText().equals("必修")){
            img_1.setImageResource(R.drawable.choose_off);
            img_2.setImageResource(R.drawable.choose);
            img_3.setImageResource(R.drawable.choose_off);
        }else {
            img_1.setImageResource(R.drawable.choose_off);
            img_2.setImageResource(R.drawable.choose_off);
            img_3.setImageResource(R.drawable.choose);
        }
        // Tapping the type already shown only dismisses the popup. Any other type updates both
        // labels, records a ZhuGeUtil event and reloads through changeType.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                if(type_tv.getText().equals("全部")) {

                }else {
                    type_tv.setText("全部");
                    teacher_selecttype.setText("全部课程");
                    ZhuGeUtil.getmInstance().addEvent("点击筛选课程列表","筛选类型","全部");
                    // "0" is the code for all courses, the same code the full loads send.
                    changeType("0");
                }
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                if(type_tv.getText().equals("必修")) {

                }else {
                    type_tv.setText("必修");
                    teacher_selecttype.setText("必修课程");
                    ZhuGeUtil.getmInstance().addEvent("点击筛选课程列表","筛选类型","必修");
                    // "1" is sent for the 必修 option.
                    changeType("1");
                }
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();

                if(type_tv.getText().equals("选修")) {

                }else {
                    type_tv.setText("选修");
                    teacher_selecttype.setText("选修课程");
                    ZhuGeUtil.getmInstance().addEvent("点击筛选课程列表","筛选类型","选修");
                    // "2" is sent for the 选修 option.
                    changeType("2");
                }
            }
        });

        return contentView;

    }

    /**
     * Hides back_shadow, which both popup paths made visible, whenever the popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            back_shadow.setVisibility(View.GONE);
        }
    }

    //设置窗口透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 按屏幕宽度的比例改变view的高度
     *
     * @param targetView  targetView
     * @param scaleFactor scaleFactor
     */
    public void changeViewSize(View targetView, double scaleFactor) {
        WindowManager manager = this.getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();

        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        params.height = (int) (width * scaleFactor);
        targetView.setLayoutParams(params);
    }

    /**
     * Fills the drawer header with the reply's class list. It requires classIndexBean to be loaded
     * with at least one class, because it marks entry 0 selected before any pick.
     */
    private void findNavView() {
        View headView = navView.getHeaderView(0);//获取侧栏头部布局
        ImageView iv_close = (ImageView) headView.findViewById(R.id.iv_close);
        ImageView iv_set = (ImageView) headView.findViewById(R.id.iv_set);
        header_lv = (ListView) headView.findViewById(R.id.header_lv);
        TextView tv_set = (TextView) headView.findViewById(R.id.tv_set);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the drawer from the END side, the side the navigation view sits on.
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
        classIndexBean.getClass_list().get(0).setSelected(true);
        final CepingNavListAdapter synClassAdapter = new CepingNavListAdapter(this, classIndexBean.getClass_list());
        header_lv.setAdapter(synClassAdapter);
        // The list lives inside the navigation header, so LvHeightUtil sets its height from its
        // children to make every class visible.
        LvHeightUtil.setListViewHeightBasedOnChildren(header_lv);
        synClassAdapter.notifyDataSetChanged();
        header_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawer(Gravity.END);
                // classid is changed before the reload, so the request asks for the class just
                // picked.
                classid = classIndexBean.getClass_list().get(position).getClass_id();
                // Marks only the picked position selected and all others unselected, then gives
                // the list back to the adapter.
                for (int i = 0; i < classIndexBean.getClass_list().size(); i++) {
                    if (i == position) {
                        classIndexBean.getClass_list().get(i).setSelected(true);
                    } else {
                        classIndexBean.getClass_list().get(i).setSelected(false);
                    }
                    synClassAdapter.setmList(classIndexBean.getClass_list());
                }
                // Reloads header and list for the new class, and that reply then overwrites
                // classid with its own class_id.
                refreshDataByTeacherSelectClass();
            }
        });

    }

    /**
     * Sizes the drawer to 70% of the screen width and the full screen height, for example
     * (int)(1080 × 0.7) = 756 px wide.
     */
    private void setNavWidth() {
        WindowManager manager = this.getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams l = navView.getLayoutParams();
        l.width = (int) (width * 0.7);
        l.height = height;
        navView.setLayoutParams(l);
    }
    /**
     * The reload after a class is picked in the drawer. Its success handling matches intNetData,
     * but it ends by attaching a new adapter in the same way as changeType.
     */
    public void refreshDataByTeacherSelectClass(){

                CyneZoApi.v2_cioclass_new_class_index(contract_id, cmy_id, "0",classid, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        xrv.refreshComplete();  //结束刷新
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        mresponseString = responseString;
                        Gson gson = new Gson();
                        classIndexBean = gson.fromJson(responseString, NewClassIndexBean.class);
                        topic_list = classIndexBean.getTopic_list();
                        // The reply's class id replaces the one picked in the drawer for all later
                        // requests.
                        classid = classIndexBean.getClass_id();
                        if (classIndexBean.getCourse_info().size()==0){//是否有课程
                            emptyLl.setVisibility(View.VISIBLE);
                            if (isTeacher.equals("1")){//教师是否有班级头部
                                fafaview.setVisibility(View.GONE);
                                search_ll.setVisibility(View.GONE);
                                classnameLl.setVisibility(View.GONE);
                                classnameTv.setText(classIndexBean.getClass_name());
                            }
                            //分类中是否有直播，有显示直播图片
                            if (classIndexBean.getLive_info().getCourse_id()==null){
                                emptyLiveIv.setVisibility(View.GONE);
                            }else {
                                emptyLiveIv.setVisibility(View.VISIBLE);
                                emptyLiveIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //当前没有网
                                        if (!NetUtil.checkNet(KetangActivity.this)) {
                                            return;
                                        }else {
                                            Intent intent = new Intent(KetangActivity.this, KetangLiveActivity.class);
                                            intent.putExtra("id",classIndexBean.getLive_info().getCourse_id());
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        }else {
                            emptyLl.setVisibility(View.GONE);
                            if (classIndexBean.getLive_info().getCourse_id()==null){
                                rvhead_iv.setVisibility(View.GONE);
                            }else {
                                rvhead_iv.setVisibility(View.VISIBLE);
                                rvhead_iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //当前没有网
                                        if (!NetUtil.checkNet(KetangActivity.this)) {
                                            return;
                                        }else {
                                            Intent intent = new Intent(KetangActivity.this, KetangLiveActivity.class);
                                            intent.putExtra("id",classIndexBean.getLive_info().getCourse_id());
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                            if (isTeacher.equals("1")){//教师是否有班级头部
                                xxsc_rl.setVisibility(View.GONE);
                                fafaview.setVisibility(View.GONE);
                                search_ll.setVisibility(View.GONE);
                                classnameLl.setVisibility(View.GONE);
                                classnameTv.setText(classIndexBean.getClass_name());
                                bottom_rl1.setVisibility(View.GONE);
                                bottom_rl2.setVisibility(View.VISIBLE);
                            }else {
                                bottom_rl1.setVisibility(View.VISIBLE);
                                bottom_rl2.setVisibility(View.GONE);
                                xxsc_rl.setVisibility(View.VISIBLE);
                                // Same truncating division by 60 as in the other full loads.
                                xxsc_tv.setText("学习时长 "+ Integer.valueOf(classIndexBean.getStudy_time())/60);
                                yellow_tv.setText(""+classIndexBean.getBx_course_studyed_num());
                                gray_tv1.setText(" / "+classIndexBean.getBx_course_num()+" 门");
                                try {
                                    // The same ratio calculation, so 2 of 5 elective courses
                                    // studied gives a progress of 40.
                                    double jd1 = classIndexBean.getBx_course_studyed_num()/(double)classIndexBean.getBx_course_num();
                                    double jd2 = classIndexBean.getXx_course_studyed_num()/(double)classIndexBean.getXx_course_num();
                                    customProgressBar1.setProgress((int)(jd1*100));
                                    customProgressBar2.setProgress((int)(jd2*100));
                                }catch (Exception e){
                                    customProgressBar1.setProgress(0);
                                    customProgressBar2.setProgress(0);
                                }
                                blue_tv.setText(""+classIndexBean.getXx_course_studyed_num());
                                gray_tv2.setText(" / "+classIndexBean.getXx_course_num()+" 门");
                            }


                            type_tv.setText("全部");
                            teacher_selecttype.setText("全部课程");
                            if (isTeacher.equals("1")){
                                type_ll.setVisibility(View.GONE);
                            }else {
                                type_ll.setVisibility(View.VISIBLE);
                            }
                            course_info = classIndexBean.getCourse_info();
                            // A new adapter replaces the old one; refreshItemJd and later refills
                            // use this instance.
                            ketangIndexAdapter = new NewKetangIndexAdapter();
                            ketangIndexAdapter.setCourseInfoBeanList(course_info, isTeacher,classid);
                            xrv.setAdapter(ketangIndexAdapter);
                        }                    }
                });
            }
    /**
     * Waits 800 ms through a post on search_ll, which runs the Runnable on the main thread, and
     * then asks for one course's progress. Every course in every section whose course_id equals id
     * gets the new jd, and the study time label is updated as well.
     */
    public void refreshItemJd(final String id){
        search_ll.postDelayed(new Runnable(){
            public void run() {
                //execute the task
                CyneZoApi.v2_cioclass_get_one_course_jd(id, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getSucceedMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // fastjson parses this reply into JdRefreshBean, whose jd and study_time
                        // fields are read below.
                        JdRefreshBean myBean = JSON.parseObject(responseString,JdRefreshBean.class);
                        // Walks every section and every course in it; with an empty course_info
                        // nothing changes.
                        for (int i = 0; i< course_info.size(); i++){
                            for (int j = 0; j<course_info.get(i).getCourse_list().size();j++){
                                // Compares by equality, so duplicates of the same id in several
                                // sections all get the update; every course needs a non-null id
                                // here.
                                if (course_info.get(i).getCourse_list().get(j).getCourse_id().equals(id)){
                                    // Double.valueOf turns the reply's jd into the Double that
                                    // setJd receives.
                                    course_info.get(i).getCourse_list().get(j).setJd(Double.valueOf(myBean.getJd()));
                                    // Hands the edited list back to the adapter so the row shows
                                    // its new progress.
                                    ketangIndexAdapter.setCourseInfoBeanList(course_info, isTeacher,classid);
                                    // The study time is again divided by 60 with truncation, for
                                    // example 125 shows as 2.
                                    xxsc_tv.setText("学习时长 "+Integer.valueOf(myBean.getStudy_time())/60);
                                }
                            }
                        }
                    }
                });
            }
        }, 800);

    }


}
