package com.cynezo.app.newclassrooms;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.cache.CacheManager;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.app.AppOperator;
import com.cynezo.app.improve.bean.classroom.ClassRoomExpertBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newclassrooms.adapter.ClassRoomTestAdapter;
import com.cynezo.app.newclassrooms.bean.AskQuesNumberBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 * 课堂fragment
 */
public class NewClassRoomFragment extends BaseFragment implements ClassRoomTestAdapter.OnItemClickListener, ClassRoomTestAdapter.OnItemLongClickListener {
    private ClassRoomTestAdapter mAdapter;

    private UserDao userDao;

    @Bind(R.id.common_rv)
    SwipeRefreshLayout mRefreshLayout;
    RecyclerView mListView;

    private ClassRoomExpertBean classRoomExpertBean;

    private int num = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.new_classroom_view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayout ll_num = (LinearLayout) getView().findViewById(R.id.ll_num);
        TextView tv_num = (TextView) getView().findViewById(R.id.tv_num);
        String isShowBanner = SpUtils.getString(getActivity(), "isShowBanner", "");
        if (!TextUtils.isEmpty(isShowBanner) && isShowBanner.equals("1")) {
            getNumberInfos(ll_num, tv_num);
        }
        String isLecture = SpUtils.getString(getActivity(), "isLecture", "");
        //刷新课堂列表
        if (!TextUtils.isEmpty(isLecture) && isLecture.equals("yes")) {
            getData(true, 0);
        }
    }

    /*
     * 当RecyclerView滚动到底部且处于静止状态时，return true;
     */
    public static boolean isVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
//屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
//当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
//当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
//RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == recyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initView(View view) {
        mListView = (RecyclerView) view.findViewById(R.id.common_lv);
        userDao = new UserDao(getActivity());
        // 刷新时，指示器旋转后变化的颜色
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.graywhite));
        }
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mListView.setLayoutManager(manager);
        mListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isVisBottom(recyclerView)) {
                    if (nList.size() == 0) {
                        return;
                    }
                    // 以最后一条历史课堂的id加载更多
                    int lastVisiblePositions = Integer.valueOf(nList.get(nList.size() - 1).getId());
                    getLectureInfos(false, lastVisiblePositions + "");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        final LinearLayout ll_num = (LinearLayout) view.findViewById(R.id.ll_num);
        ll_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MessActivity.class);
                getContext().startActivity(intent);
            }
        });
        ImageView iv_gone = (ImageView) view.findViewById(R.id.iv_gone);
        iv_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_num.setVisibility(View.GONE);
            }
        });
        // 有缓存时先显示缓存数据
        classRoomExpertBean = (ClassRoomExpertBean) CacheManager.readObject(getActivity(), "NewClassRoomFragmentCache");
        if (classRoomExpertBean != null) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
            setData(true);
        }
    }

    @Override
    public void initData() {
        // 进行下拉刷新
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                getData(true, 0);
            }
        });
        getData(true, 0);
    }

    private void getData(final boolean isRefresh, int lastId) {
        TextHttpResponseHandler mhandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                SpUtils.saveString(getActivity(), "isLecture", "");
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String json) {
                Type type = new TypeToken<ClassRoomExpertBean>() {
                }.getType();
                classRoomExpertBean = AppContext.createGson().fromJson(json, type);
                //数据缓存
                CacheManager.saveObject(getActivity(), classRoomExpertBean, "NewClassRoomFragmentCache");
                setData(isRefresh);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        };
        final TextHttpResponseHandler handler = mhandler;
        AppOperator.runOnThread(new Runnable() {
            @Override
            public void run() {
                CyneZoApi.ClassRoomInfos(handler);
            }
        });
    }

    /**
     * 渲染页面数据
     */
    private void setData(boolean isRefresh) {
        if (mAdapter == null) {
            mAdapter = new ClassRoomTestAdapter(getActivity(), classRoomExpertBean, this, this, nList);
        }
        mListView.setAdapter(mAdapter);
        List<ClassRoomLectureBean> pastList = classRoomExpertBean.getPastLectureList();
        if (pastList != null) {
            //为历史数据集合添加数据
            handleData(pastList, isRefresh);
        }
        List<ClassRoomLectureBean> list = classRoomExpertBean.getBeginLectureList();
        mAdapter.setDataList(list, classRoomExpertBean.getRecommend(), classRoomExpertBean.getSoonLectureList());
        if (isRefresh) {
            if (pastList != null) {
                for (ClassRoomLectureBean bean : pastList) {
                    userDao.saveOrUpdateContact(bean.getLectureId(), bean.getUserName(), bean.getAvatarHeadImage());
                }
            }
            userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
        }
        mAdapter.notifyDataSetChanged();
    }


    private void getLectureInfos(final boolean isRefresh, String lastId) {

        CyneZoApi.getPastLectureInfos(isRefresh, lastId, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String json) {
                Type type = new TypeToken<List<ClassRoomLectureBean>>() {
                }.getType();
                List<ClassRoomLectureBean> list = AppContext.createGson().fromJson(json, type);
                if (list != null) {
                    handleData(list, isRefresh);
                }
                if (isRefresh) {
                    return;
                }
                if (list != null) {
                    for (ClassRoomLectureBean bean : list) {
                        userDao.saveOrUpdateContact(bean.getLectureId(), bean.getUserName(), bean.getAvatarHeadImage());
                    }
                }
                userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
            }


        });

    }

    List<ClassRoomLectureBean> nList = new ArrayList<>();

    /**
     * 区分下拉刷新还是加载更多
     *
     * @param list
     * @param isReload
     */
    private void handleData(List<ClassRoomLectureBean> list, boolean isReload) {
        if (isReload) {
            nList.clear();
            nList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            nList.addAll(list);
            mAdapter.notifyItemRangeInserted(nList.size() - list.size() + 4, list.size());
            if (list.size() == 0) {
                ToastUtils.showToast(getActivity(), "没有更多了");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onItemClick(ClassRoomLectureBean data) {
        ClassRoomLectureBean bean = new ClassRoomLectureBean();
        bean.setId(data.getId());
        ClassRoomChatBasePastActivity.goInto(getActivity(), bean);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //未读消息数量显示
    public void getNumberInfos(final LinearLayout ll_num, final TextView tv_num) {
        CyneZoApi.getAskQuesNumber(new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                SpUtils.saveString(getActivity(), "isShowBanner", "");
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String json) {
                try {
                    AskQuesNumberBean askQuesNumberBean = JSONObject.parseObject(json, AskQuesNumberBean.class);
                    String nember = askQuesNumberBean.getNember();
                    String count = askQuesNumberBean.getCount();
                    int nc = Integer.parseInt(nember) + Integer.parseInt(count);
                    if (nc > 0) {
                        ll_num.setVisibility(View.VISIBLE);
                        tv_num.setText("您有" + nc + "个新咨询等待您回答");
                    } else {
                        ll_num.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
