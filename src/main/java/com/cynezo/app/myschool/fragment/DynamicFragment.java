/*
 * Shows a school's activity feed in a pull-to-refresh list, with a title bar that fades in as the
 * list scrolls. Each load first fetches the user's schools and classes in getClassList, saving a
 * default school and class if none is stored. It then requests the feed in getData and hands it to
 * handleData, which rebuilds the adapter on refresh or appends a page on load-more. The parsed
 * response kept in bean supplies the user's identity and state, which the adapter's click
 * callbacks use to choose which screen to open. Later resumes refresh only the live flag, and
 * PositionEvent messages remove matching items from the list.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ClassListBean;
import com.cynezo.app.bean.PositionEvent;
import com.cynezo.app.classroom.KetangActivity;
import com.cynezo.app.classroom.view.KetangWebActivity;
import com.cynezo.app.classroomtest.activity.KetangTestIndexActivity;
import com.cynezo.app.classroomtest.activity.ShiTiShuomingStudentActivity;
import com.cynezo.app.classroomtest.activity.TeacherCepingListActivity;
import com.cynezo.app.classroomtest.activity.TeacherShiTiShuomingActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.ApplyForActivity;
import com.cynezo.app.myschool.ApplyForListActivity;
import com.cynezo.app.myschool.NewMySchDisActivity;
import com.cynezo.app.myschool.PeriodSeaActivity;
import com.cynezo.app.myschool.SchKnowActivity;
import com.cynezo.app.myschool.SwitchSchoolOrClassActivity;
import com.cynezo.app.myschool.adapter.DynamincAdapter;
import com.cynezo.app.myschool.bean.DynameBean;
import com.cynezo.app.myschool.bean.schservice.DynaListBean;
import com.cynezo.app.myschool.junior.SchAnswerActivity;
import com.cynezo.app.myschool.junior.SchGroupActivity;
import com.cynezo.app.myschool.junior.SchLectureActivity;
import com.cynezo.app.myschool.membe.MySchoolMemberDetails;
import com.cynezo.app.myschool.newaty.NewSchKnowActivity;
import com.cynezo.app.myschool.questionnaire.MultipleStudentListActivity;
import com.cynezo.app.myschool.questionnaire.MultipleTeacherListActivity;
import com.cynezo.app.myschool.questionnaire.utils.StudentDialog;
import com.cynezo.app.myschool.questionnaire.utils.utils;
import com.cynezo.app.myschool.util.SchAnswersRecordLayout;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.myschool.window.DynamicWindow;
import com.cynezo.app.newclassrooms.activity.ClassMemberDetails;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.usersign.MainSignActivity;
import com.cynezo.app.usersign.TeachSignActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicFragment extends BaseFragment implements DynamincAdapter.OnItemClickListener, View.OnClickListener, SchAnswersRecordLayout.ClassRoomRecordLayoutListener {
    /**
     * Static handle to this fragment. It is set in getLayoutId and cleared in onDestroyView, so it
     * is null between a view's destruction and the next layout request.
     */
    public static DynamicFragment instance;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.ava)
    ImageView ava;
    @Bind(R.id.my_enter_rv)
    RecyclerView myEnterRv;
    @Bind(R.id.my_refresh)
    RecyclerRefreshLayout myRefresh;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.title)
    TextView title;
    DynamincAdapter mAdapter = new DynamincAdapter();
    /**
     * Feed items shown by the list: cleared and refilled on refresh, appended to on load-more, and
     * pruned by onEventMainThread.
     */
    List<DynaListBean> SpeBean = new ArrayList<>();
    /**
     * Schools from the last successful getClassList answer, each with its classes; handleData
     * reads entry 0 and the list sizes to pick the header mode.
     */
    private List<ClassListBean> classListBeans = new ArrayList<>();
    DynameBean bean;
    /**
     * mDistance sums the vertical scroll deltas since the listener was added; maxDistance is the
     * distance over which the title bar's alpha grows to 255.
     */
    int mDistance = 0;
    int maxDistance = 255;
    /**
     * Button info from the latest full feed load, refilled on each refresh.
     */
    public List<DynameBean.ButtonInfo> fbutton_info = new ArrayList<>();
    /**
     * User state from the latest feed load, held statically so it outlives this instance.
     */
    public static String state;

    /**
     * Besides naming the layout, this stores the fragment in the static instance.
     */
    @Override
    protected int getLayoutId() {
        instance = this;
        return R.layout.fragment_dynamic_new;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        instance = null;
    }

    @Override
    public void initView(View view) {
        // The title bar starts fully transparent; mutate gives this view its own drawable state,
        // so the alpha change does not reach other users of the same drawable.
        baseRlTitle.getBackground().mutate().setAlpha(0);
        myEnterRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDistance += dy;
                // Because maxDistance is 255, the scale cancels and alpha equals the scroll
                // distance. After 150 px, alpha is 150: the bar is partly see-through, the back
                // icon is white and the title is hidden. Past 200 px, the bar turns fully opaque,
                // the back icon turns blue and the title shows.
                int alpha = (int) ((float) mDistance * 1.0f / maxDistance * 0xff);
                Log.d("alpha", "alpha:" + alpha);
                if (alpha > 200) {
                    baseRlTitle.getBackground().mutate().setAlpha(255);
                    back.setBackgroundResource(R.drawable.back_blue);
                    title.setVisibility(View.VISIBLE);
                } else {
                    baseRlTitle.getBackground().mutate().setAlpha(alpha);
                    back.setBackgroundResource(R.drawable.back_white);
                    title.setVisibility(View.GONE);
                }
            }
        });
        // Registered here and unregistered only in onDestroy, so PositionEvent messages keep
        // arriving until the fragment itself is destroyed.
        EventBus.getDefault().register(this);
        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());


        myEnterRv.setLayoutManager(manager);
        // A pull-down calls getClassList(true) to reload from the first page; load-more calls
        // getClassList(false) to fetch the page after the last item.
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

            @Override
            public void onRefreshing() {
                getClassList(true);
            }

            @Override
            public void onLoadMore() {
                getClassList(false);
            }
        });
        //自动刷新
        myRefresh.post(new Runnable() {

            @Override
            public void run() {
                // Posted to the view's message queue so it runs after the current pass: the
                // spinner is shown first, then onRefresh is called.
                myRefresh.setRefreshing(true);
                myRefresh.onRefresh();

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 从网络获取学校动态列表
     *
     * @param id
     * @param isRefresh
     */
    private void getData(final String id, final boolean isRefresh) {
        // contract_id comes from the hosting activity's intent, while the class and school ids
        // come from shared preferences, which getClassList fills on first run.
        final String contract_id = getActivity().getIntent().getStringExtra("contract_id");
        TextHttpResponseHandler classlistHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or failure, so the spinner stops in both
                // cases.
                myRefresh.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type = new TypeToken<DynameBean>() {
                    }.getType();
                    // bean is replaced on every successful load, and the click handlers below read
                    // the user's identity and state from it. Those handlers therefore rely on at
                    // least one successful load having finished; the avatar does nothing before one.
                    bean = AppContext.createGson()
                            .fromJson(responseString, type);
                    state = bean.getUser_info().getState(); //0是未认证教师     1是已认证
                    List<DynaListBean> list = bean.getDynamics();
                    List<DynameBean.AppInfo> app_info = bean.getApp_info();
                    // The avatar image is reloaded from every successful feed response.
                    ImageLoaderUtil.SetImaForNetCril(bean.getUser_info().getAvatar(), ava);
                    Log.d("DynamicFragment", responseString);
                    handleData(list, app_info, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or handling error is passed on to onFailure, and the list keeps what
                    // it already showed.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        // The id argument is the paging cursor: empty for the first page, or the dyn_id of the
        // last shown item for the next page.
        CyneZoApi.schDynalist(SpUtils.getString(getActivity(), SpUtils.CLASSID, ""), contract_id, SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""), id, classlistHandler);
    }

    /**
     * On refresh, replaces the feed and builds a fresh adapter with header settings; otherwise
     * appends the page, or shows a "no more" toast when the page is empty. It reads bean and
     * classListBeans, so both must be filled by the calls that lead here.
     */
    private void handleData(List<DynaListBean> list, List<DynameBean.AppInfo> app_info, boolean isRefresh) {
        if (isRefresh) {
            SpeBean.clear();
            SpeBean.addAll(list);
            mAdapter = new DynamincAdapter(getContext(), SpeBean, app_info, this, SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""));
            // Reads entry 0, so this path expects getClassList to have returned at least one
            // school.
            mAdapter.setCmy_background(classListBeans.get(0).getCmy_background());
            mAdapter.setIsLive(bean.getHave_live());
            // A new layout manager and adapter replace the previous ones on every refresh.
            myEnterRv.setLayoutManager(new LinearLayoutManager(getContext()));
            myEnterRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // Header mode 0 is used only when there is exactly one school with exactly one class.
            // Any other mix uses mode 1, for example one school with three classes, or two
            // schools. The three strings are the class name, school name and logo saved in
            // preferences.
            if (classListBeans.size() == 1) {
                if (classListBeans.get(0).getClass_arr().size() == 1) {
                    mAdapter.setSize(0, SpUtils.getString(getActivity(), SpUtils.CLASSNAME, ""), SpUtils.getString(getActivity(), SpUtils.SCHOOLNAME, ""), SpUtils.getString(getActivity(), SpUtils.CMY_logo, ""));
                } else {
                    mAdapter.setSize(1, SpUtils.getString(getActivity(), SpUtils.CLASSNAME, ""), SpUtils.getString(getActivity(), SpUtils.SCHOOLNAME, ""), SpUtils.getString(getActivity(), SpUtils.CMY_logo, ""));
                }
            } else {
                mAdapter.setSize(1, SpUtils.getString(getActivity(), SpUtils.CLASSNAME, ""), SpUtils.getString(getActivity(), SpUtils.SCHOOLNAME, ""), SpUtils.getString(getActivity(), SpUtils.CMY_logo, ""));
            }
            fbutton_info.clear();
            // Refilled in place, so fbutton_info keeps referring to the same list object.
            fbutton_info.addAll(bean.getButton_info());
        } else {
            if (list.size() == 0) {
                ToastUtils.showToast(getContext(), "没有更多了");
            } else {
                // The new page is added to SpeBean, the list given to the adapter on the last
                // refresh, and then the adapter is told to redraw.
                SpeBean.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.back, R.id.ava})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.ava:
                // A state of "0", or no feed loaded yet, makes the avatar do nothing. Otherwise the
                // member page depends on whether the two stored school ids match.
                if(bean != null && !bean.getUser_info().getState().equals("0")){
                    // Matching ids open ClassMemberDetails with type "cio"; different ids open
                    // MySchoolMemberDetails. Both screens get the stored user, school and class
                    // ids.
                    if (Utils.getNewtCmyid(getActivity()).equals(Utils.getCmyid(getActivity()))) {
                        Intent intent = new Intent(getActivity(), ClassMemberDetails.class);
                        intent.putExtra("type", "cio");
                        intent.putExtra("userid", AppContext.getInstance().getProperty("user.uid"));
                        intent.putExtra("cmyid", SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""));
                        intent.putExtra("classid", SpUtils.getString(getActivity(), SpUtils.CLASSID, ""));
                        getActivity().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MySchoolMemberDetails.class);
                        intent.putExtra("userid", AppContext.getInstance().getProperty("user.uid"));
                        intent.putExtra("cmyid", SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""));
                        intent.putExtra("classid", SpUtils.getString(getActivity(), SpUtils.CLASSID, ""));
                        getActivity().startActivity(intent);
                    }
                }

                break;
        }
    }

    /**
     * Avatar taps reported by the adapter are ignored; the header avatar is handled in onClick.
     */
    @Override
    public void onAvaClick() {

    }

    @Override
    public void onMySchoolClick() {
        // An is_apply value of "0" opens a blank application form; any other value is passed as
        // the id to the application list. Like the adapter callbacks below, this reads bean, so a
        // feed load must have finished first.
        if (bean.getUser_info().getIs_apply().equals("0")) {
            Intent intent = new Intent(getContext(), ApplyForActivity.class);
            intent.putExtra("name", "");
            intent.putExtra("phone", "");
            intent.putExtra("school", "");
            intent.putExtra("zw", "");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ApplyForListActivity.class);
            intent.putExtra("id", bean.getUser_info().getIs_apply());
            startActivity(intent);
        }
    }

    @Override
    public void onLectureClick() {
        Intent intent = new Intent(getContext(), SchLectureActivity.class);
        // Uses the school id kept by Utils, which getClassList sets when no class was stored yet.
        intent.putExtra("id", Utils.getCmyid(getContext()));
        startActivity(intent);
    }

    @Override
    public void onFilesClick() {
        Intent intent = new Intent();
        intent.putExtra("contract_id", getActivity().getIntent().getStringExtra("contract_id"));
        intent.putExtra("cmy_id", getActivity().getIntent().getStringExtra("cmy_id"));
        // The school id in the intent picks between the two knowledge screens. Whichever screen is
        // chosen also gets the contract and school ids, and a teacher or trainee label based on
        // identity.
        if(getActivity().getIntent().getStringExtra("cmy_id").equals("48")){
            intent.setClass(getContext(), NewSchKnowActivity.class);
        }else {
            intent.setClass(getContext(), SchKnowActivity.class);
        }
        if (bean.getUser_info().getIdentity().equals("1")) {
            intent.putExtra("isTeacher", "教师");
        } else {
            intent.putExtra("isTeacher", "学员");
        }
        startActivity(intent);

    }

    @Override
    public void onAnswerClick() {
        Intent intent = new Intent(getContext(), SchAnswerActivity.class);
        intent.putExtra("id", getActivity().getIntent().getStringExtra("contract_id"));
        startActivity(intent);
    }

    @Override
    public void onInterviewClick(DynaListBean dynamicBean) {
        String isTeacher = bean.getUser_info().getIdentity();
        // Identity "1" opens the period search screen with the intent's school id. Anyone else
        // gets a study-hours web page whose address is built from the stored user run id, school
        // id and class id, with kc fixed at "1".
        if (isTeacher.equals("1")) {
            Intent intent = new Intent(getActivity(), PeriodSeaActivity.class);
            intent.putExtra("id", getActivity().getIntent().getStringExtra("cmy_id"));
            intent.putExtra("identity", isTeacher);
            startActivity(intent);
        } else {
            String url = "http://www.cynezo.com/student_hour.html?userid=" + SpUtils.getString(getActivity(), SpUtils.USER_RUN_ID, "")
                    + "&cmy_id=" + SpUtils.getString(getActivity(), SpUtils.SCHOOLid, "") + "&kc=" + "1" + "&class_id=" + SpUtils.getString(getActivity(), SpUtils.CLASSID, "");
            Intent intent = new Intent(getActivity(), KetangWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "学时查询");
            intent.putExtra("contract_id", Utils.getContractid(getActivity()));
            intent.putExtra("cmy_id", SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""));
            if (bean.getUser_info().getIdentity().equals("1")) {
                intent.putExtra("isTeacher", "1");
            } else {
                intent.putExtra("isTeacher", "0");
            }
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onGroupClick() {
        Intent intent = new Intent(getContext(), SchGroupActivity.class);
        intent.putExtra("id", Utils.getContractid(getContext()));
        startActivity(intent);
    }

    @Override
    public void onDiscussClick() {
        Intent intent = new Intent(getContext(), NewMySchDisActivity.class);
        // Sets the shared static UtilsType.isStatus before the discussion screen starts.
        UtilsType.isStatus = true;
        intent.putExtra("id", Utils.getContractid(getContext()));
        startActivity(intent);
    }

    @Override
    public void onSurveyClick() {
        // Identity "1" goes to the teacher survey list; everyone else goes to the student list.
        if (bean.getUser_info().getIdentity().equals("1")) {
            startActivity(new Intent(getContext(), MultipleTeacherListActivity.class));
        } else {
            startActivity(new Intent(getContext(), MultipleStudentListActivity.class));
        }
    }

    @Override
    public void onReportClick() {
        if (bean.getUser_info().getIdentity().equals("1")) {//老师
            // Both sign-in screens are opened through their goInto helpers with the stored school
            // id.
            TeachSignActivity.goInto(getActivity(), SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""));
        } else {
            MainSignActivity.goInto(getActivity(), SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""));
        }
    }

    @Override
    public void onKeTangClick() {
        // Offline, no screen opens and only a toast is shown.
        if (NetUtil.checkNet(getActivity())) {
            Intent intent = new Intent(getContext(), KetangActivity.class);
            intent.putExtra("contract_id", getActivity().getIntent().getStringExtra("contract_id"));
            intent.putExtra("cmy_id", getActivity().getIntent().getStringExtra("cmy_id"));
            if (bean.getUser_info().getIdentity().equals("1")) {

                intent.putExtra("isTeacher", "1");

            } else {
                intent.putExtra("isTeacher", "0");
            }
            startActivity(intent);
        } else {
            ToastUtils.showToast(getActivity(), "当前网络不可用,请检查网络连接");
        }

    }

    @Override
    public void onCepingClick() {
        if (bean.getUser_info().getIdentity().equals("1")) {//老师
            startActivity(new Intent(getActivity(), TeacherCepingListActivity.class));
        } else {
            startActivity(new Intent(getActivity(), KetangTestIndexActivity.class));
        }

    }

    @Override
    public void onQh() {
        Intent intent = new Intent();
        // Type "1" when the user belongs to exactly one school and "2" otherwise. The whole school
        // list travels in the intent, so the list object must be Serializable at run time for the
        // cast.
        if (classListBeans.size() == 1) {
            intent.putExtra("type", "1");
        } else {
            intent.putExtra("type", "2");
        }
        intent.putExtra("list", (Serializable) classListBeans);
        intent.putExtra("contract_id", getActivity().getIntent().getStringExtra("contract_id"));
        intent.setClass(getActivity(), SwitchSchoolOrClassActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(List<DynaListBean> listData, int position) {
        // Only items posted by the current user, and not of data type "14", open the action
        // window; taps on other items do nothing. For data type "1", a file class id other than
        // "0" is also passed as class_id.
        if (AppContext.getInstance().getProperty("user.uid").equals(listData.get(position).getUserid()) && !listData.get(position).getData_type().equals("14")) {
            Intent intent = new Intent(getContext(), DynamicWindow.class);
            intent.putExtra("id", listData.get(position).getData_id());
            intent.putExtra("type", listData.get(position).getData_type());
            intent.putExtra("userid", listData.get(position).getUserid());
            intent.putExtra("index", position);
            if (listData.get(position).getData_type().equals("1")) {
                if (!listData.get(position).getFile_class_id().equals("0")) {
                    intent.putExtra("class_id", listData.get(position).getFile_class_id());
                }
            }
            startActivity(intent);
        }
    }

    @Override
    public void onItemTest(DynaListBean bean) {
        Intent intent = new Intent();
        // The parameter bean is the tapped item, while this.bean is the feed response that holds
        // the user's identity.
        if (this.bean.getUser_info().getIdentity().equals("1")) {//老师
            intent.putExtra("id", bean.getData_id());
            intent.setClass(getActivity(), TeacherShiTiShuomingActivity.class);
        } else {
            intent.putExtra("id", bean.getData_id());
            intent.setClass(getActivity(), ShiTiShuomingStudentActivity.class);
        }
        // The intent is built first but started only when the network is available.
        if (NetUtil.checkNet(getActivity())) {
            getActivity().startActivity(intent);
        } else {
            ToastUtils.showToast(getActivity(), "请检查网络连接");
        }
    }

    /**
     * Returns "1" only for identity "1" and "0" for anything else; it reads bean, so a feed load
     * must have finished first.
     */
    public String isTeacherOrStudent() {
        if (this.bean.getUser_info().getIdentity().equals("1")) {//老师
            return "1";
        } else {
            return "0";
        }

    }

    /**
     * 当前类是否是第一次加载
     */
    boolean isFist = true;

    @Override
    public void onResume() {
        super.onResume();
        // utils.isUdapter works as a one-shot flag: a value of 1 shows the dialog once and is
        // reset to 0, so the next resume does not show it again.
        if (utils.isUdapter == 1) {
            utils.isUdapter = 0;
            StudentDialog dialog = new StudentDialog(getContext(), R.style.selectdialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

        // The first resume skips this, since initView already starts a full load; each later
        // resume refreshes only the live flag.
        if (!isFist) {
            refreshLive();
        }
        isFist = false;
    }

    /**
     * Requests the first feed page again but applies only have_live to the adapter, leaving the
     * list unchanged; bean is still replaced by the new response.
     */
    private void refreshLive() {
        getActivity().getIntent().getStringExtra("contract_id");
        final TextHttpResponseHandler classlistHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                myRefresh.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.d("islive", s);
                try {
                    Type type = new TypeToken<DynameBean>() {
                    }.getType();
                    bean = AppContext.createGson()
                            .fromJson(s, type);
                    mAdapter.setIsLive(bean.getHave_live());
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        };
        // This request takes the contract id from Utils, while getData reads it from the
        // activity's intent.
        CyneZoApi.schDynalist(SpUtils.getString(getActivity(), SpUtils.CLASSID, ""), Utils.getContractid(getActivity()), SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""), "", classlistHandler);

    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        if (adapter instanceof DynamincAdapter) {
            ((DynamincAdapter) adapter).refreshDataList(position);
        }
    }


    @Override
    public void onPause() {
        // Stops any recording playback and its row animations whenever the fragment pauses.
        stopRecord();
        super.onPause();
    }


    /**
     * Stops the shared player, then, if the adapter has a data list, clears the playing flag on
     * every item, redraws, and sets prePlayingPosition to -1 so no row counts as playing.
     */
    private void stopRecord() {
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
        if (mAdapter != null) {
            List<DynaListBean> dataList = mAdapter.getDataBeanList();
            if (dataList != null) { //遍历，把正在播放的动画去掉
                for (DynaListBean claData : dataList) {
                    claData.setPlaying(false);
                }
                mAdapter.notifyDataSetChanged();
                SchAnswersRecordLayout.prePlayingPosition = -1;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(PositionEvent position) {

        // Removes every item whose data id matches the event, not just the first. The i-- after a
        // removal rechecks the slot the next item shifted into. For ids [a, b, b, c] and event b,
        // i=1 removes the first b, steps back to 0, and then i=1 finds the second b.
        for (int i = 0; i < SpeBean.size(); i++) {
            if (SpeBean.get(i).getData_id().equals(position.getDataid())) {
                SpeBean.remove(i);
                i--;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the user's schools and classes, then chains into getData, either for a refresh when
     * isRefresh is true or for the next page.
     */
    public void getClassList(final boolean isRefresh) {
        TextHttpResponseHandler classlistHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statelis, Header[] headers, String s, Throwable throwable) {
                Log.d("DynamicFragments", "" + s);
                // On failure the spinner is ended here, because getData, whose onFinish normally
                // ends it, is never reached.
                myRefresh.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The user may have left the screen before the answer came.
                if (getActivity() == null) {
                    return;
                }
                // Replaces classListBeans with the fresh list on each successful answer.
                classListBeans = JSON.parseArray(s, ClassListBean.class);
                Log.d("DynamicFragments", SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""));
                // With no class saved yet, the first class of the first school becomes the
                // default. Its ids, names and logo are written to preferences and Utils before the
                // feed is requested, so getData sends those ids.
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), SpUtils.CLASSID, ""))) {
                    SpUtils.saveString(getActivity(), SpUtils.CLASSID, classListBeans.get(0).getClass_arr().get(0).getClass_id());//设置班级id
                    SpUtils.saveString(getActivity(), SpUtils.CLASSNAME, classListBeans.get(0).getClass_arr().get(0).getClass_name());
                    SpUtils.saveString(getActivity(), SpUtils.SCHOOLid, classListBeans.get(0).getCmy_id());
                    SpUtils.saveString(getActivity(), SpUtils.SCHOOLNAME, classListBeans.get(0).getCmy_name());
                    SpUtils.saveString(getActivity(), SpUtils.CMY_logo, classListBeans.get(0).getCmy_logo());

                    Utils.setCmyid(getActivity(), classListBeans.get(0).getCmy_id());
                    Utils.setContractid(getActivity(), classListBeans.get(0).getContract_id());
                    if (isRefresh) {
                        getData("", true);
                    } else {
                        // The next page is keyed by the dyn_id of the last shown item, so
                        // load-more needs at least one item already in SpeBean.
                        getData(SpeBean.get(SpeBean.size() - 1).getDyn_id(), false);
                    }
                } else {
                    for (int k = 0; k < classListBeans.size(); k++) {
                        classListBeans.get(k).getCmy_id().equals(SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""));
                    }
                    // An already saved class is kept as it is, and the feed is requested the same
                    // way as in the branch above.
                    if (isRefresh) {
                        getData("", true);
                    } else {
                        getData(SpeBean.get(SpeBean.size() - 1).getDyn_id(), false);
                    }
                }
            }
        };
        CyneZoApi.classlist(classlistHandler);
    }
}
