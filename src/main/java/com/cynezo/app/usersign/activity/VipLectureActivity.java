/*
 * Shows a pull-to-refresh list of member lectures and lets the user filter them by category
 * through a full-screen popup. initView wires the RecyclerView and refresh layout and starts an
 * automatic first refresh. Refresh and load-more both go through getData, which parses the reply
 * according to the current type and passes the lists to handleData to rebuild or extend
 * past_lecture. The fields type, seminar and past_lecture carry state between the filter popup,
 * the network callback and the adapter. Tapping a list item stores the lecturer in the contact
 * database and opens either a live chat room or a past-lecture page.
 */
package com.cynezo.app.usersign.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatRoomActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.adapter.classroom.adapter.AllLectureAdapter;
import com.cynezo.app.improve.adapter.classroom.bean.AllLectureAddBean;
import com.cynezo.app.improve.adapter.classroom.bean.AllLectureBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.usersign.adapter.VipLectureAdapter;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the bound header views and as item-click listener for both
 * lecture adapter interfaces.
 */
public class VipLectureActivity extends BaseActivity implements View.OnClickListener, VipLectureAdapter.OnItemClickListener, AllLectureAdapter.OnItemClickListener {
    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.recycel_lv)
    RecyclerView recycelLv;
    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout swipeLv;
    private PopupWindow popupwindow;
    /**
     * True while the filter popup is open; it stops a second tap on the right image from building
     * another popup, and each path that closes the popup resets it.
     */
    private boolean isTop = false;
    VipLectureAdapter mAdapter;
    /**
     * Replaced wholesale by each type "0" reply; the adapter from initView keeps the original list
     * until handleData builds a new adapter on refresh.
     */
    private List<AllLectureBean.SeminarBean> seminar = new ArrayList<>();
    private List<AllLectureAddBean> being_cio = new ArrayList<>();
    /**
     * The single list backing the adapter: on refresh it becomes the in-progress items followed by
     * the past items, load-more appends to it, and its last element's id is the paging cursor.
     */
    private List<AllLectureAddBean> past_lecture = new ArrayList<>();
    AllLectureBean bean;
    /**
     * Current filter, "0" for all and "1" to "3" for the categories chosen in the popup; it
     * decides how getData parses the reply and which check mark the popup shows.
     */
    private String type = "0";
    @Bind(R.id.all_lecture_activity_rootll)
    LinearLayout allLectureActivityRootll;
    UserDao userDao;
    @Bind(R.id.title_ll)
    LinearLayout titleLl;

    /**
     * No extras are passed, so the screen always opens with type "0".
     */
    public static void goInto(Context context) {
        context.startActivity(new Intent(context, VipLectureActivity.class));
    }

    /**
     * Runs once the bound views exist; the right image is hidden here, so the filter popup opens
     * only if that image is made visible again.
     */
    @Override
    public void initView() {
        textView.setText("会员微讲座");
        imageRight.setVisibility(View.GONE);
        userDao = new UserDao(this);
        swipeLv.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2,
                R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycelLv.setLayoutManager(manager);

        // 设置adapter
        mAdapter = new VipLectureAdapter(this, seminar, past_lecture,type, this);
        recycelLv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // 设置RefreshLayout监听
        swipeLv.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {

                // 下拉刷新回调
                getData("",true,type);
            }

            @Override
            public void onLoadMore() {
                // 上拉加载回调
                    if (past_lecture.isEmpty()) {
                        swipeLv.onComplete();
                        return;
                    }
                    // Pages by sending the id of the last row shown; with 20 rows loaded, the 20th
                    // row's id becomes lastId.
                    getData(past_lecture.get(past_lecture.size() - 1).getId(), false,type);
            }
        });
        // 执行自动刷新
        swipeLv.post(new Runnable() {
            @Override
            public void run() {
                swipeLv.setRefreshing(true);
                swipeLv.onRefresh();

            }
        });

    }

    /**
     * Requests one page of lectures, where an empty lastId means the first page. For type "0" the
     * reply is one object with seminar, past and in-progress lists; for other types it is a plain
     * list of lecture items.
     */
    private void getData(String lastId,final boolean isRefresh,final String type) {
        // The second argument is the same for every type; type only selects how the reply is
        // parsed below.
        CyneZoApi.LectureInfos(lastId,"1", new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more spinner always
                // stops.
                swipeLv.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    if (type.equals("0")) {
                        Type resultType = new TypeToken<AllLectureBean>() {
                        }.getType();
                        bean = AppContext.createGson().fromJson(s, resultType);
                        if (bean != null) {
                            seminar = bean.getSeminar();
                            // These locals shadow the fields of the same name; handleData merges
                            // them into the field past_lecture.
                            List<AllLectureAddBean> past_lecture = bean.getPast_lecture();
                            List<AllLectureAddBean> being_cio = bean.getBeing_cio();
                            handleData(past_lecture, being_cio, isRefresh);


                        }

                    }else {
                        // Other types get a bare JSON array with no in-progress part, so an empty
                        // list is passed in that position.
                        Type resultType = new TypeToken<List<AllLectureAddBean>>() {
                        }.getType();
                        List<AllLectureAddBean> beans = AppContext.createGson().fromJson(s, resultType);
                        List<AllLectureAddBean> being_cio = new ArrayList<>();

                        // A null or empty page returns early, so on these types load-more shows no
                        // "no more" toast and the list stays unchanged.
                        if (beans == null || beans.size() == 0){
                            return;
                        }
                        handleData(beans, being_cio, isRefresh);


                    }


                } catch (Exception e) {
                    ToastUtils.showToast(VipLectureActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(i,headers,s,e);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * beans1 is the past or paged list and beans2 the in-progress list. A refresh rebuilds
     * past_lecture as beans2 then beans1, so 2 in-progress and 10 past items give 12 rows with the
     * in-progress ones first. Load-more appends beans1 only and shows "no more" when it is empty.
     */
    private void handleData(List<AllLectureAddBean> beans1, List<AllLectureAddBean> beans2, boolean isRefresh) {
        if (isRefresh) {
            past_lecture.clear();
            past_lecture.addAll(beans2);
            past_lecture.addAll(beans1);

            // A new adapter is built so it picks up the seminar list just replaced in getData and
            // the current type; a fresh layout manager is set along with it.
            mAdapter = new VipLectureAdapter(this, seminar, past_lecture,type, this);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recycelLv.setLayoutManager(layoutManager);
            // 设置适配器
            recycelLv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        } else {
            if (beans1.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            } else {
                // Appending in place is enough because the adapter holds past_lecture, and that
                // field is never reassigned.
                past_lecture.addAll(beans1);
                mAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * The ViewBinder attaches debounced listeners to both images that call this method.
     */
    @OnClick({R.id.Down_back, R.id.image_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.image_right:
                //筛选（点击弹出窗口选择）
                if (!isTop) {
                    isTop = true;
                    initmPopupWindowView();
                    popupwindow.showAtLocation(allLectureActivityRootll, Gravity.LEFT, 0, 0);
                    imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_gary));
                }

                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.all_lecture_activity;
    }

    /**
     * Builds the full-screen filter popup and wires its controls. Each category row acts only
     * while the popup is showing: it closes and nulls the popup, clears isTop, sets type and the
     * title, and reloads the list from the first page.
     */
    public void initmPopupWindowView() {
        // # 获取自定义布局文件的视图
        View customView = getLayoutInflater().inflate(R.layout.all_window, null,
                false);

        // # 创建PopupWindow实例
        popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupwindow.setAnimationStyle(R.style.PopWindowAnimStyle);

        // A non-null background is what lets setOutsideTouchable close the popup on outside
        // touches on older Android releases.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置popupwindow外部可点击
        popupwindow.setOutsideTouchable(true);

        ImageView Down_back = (ImageView) customView.findViewById(R.id.pop_back);
        ImageView image_right = (ImageView) customView.findViewById(R.id.pop_right);

        // The popup's back arrow finishes the whole activity, not just the popup.
        Down_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Closes the popup but keeps the popupwindow reference, whereas the row and bottom
        // handlers set it to null.
        image_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isTop = false;
                popupwindow.dismiss();
                imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));
            }
        });
        LinearLayout bottom = (LinearLayout) customView.findViewById(R.id.bottom);


        //筛选讲座item
        RelativeLayout all_item = (RelativeLayout) customView.findViewById(R.id.all_item);
        RelativeLayout zy_item = (RelativeLayout) customView.findViewById(R.id.zy_item);
        RelativeLayout cio_item = (RelativeLayout) customView.findViewById(R.id.cio_item);
        RelativeLayout js_item = (RelativeLayout) customView.findViewById(R.id.js_item);
        ImageView all_img = (ImageView) customView.findViewById(R.id.all_img);
        ImageView zy_img = (ImageView) customView.findViewById(R.id.zy_img);
        ImageView cio_img = (ImageView) customView.findViewById(R.id.cio_img);
        ImageView js_img = (ImageView) customView.findViewById(R.id.js_img);
        // Shows the check mark only beside the current category; any other type value leaves the
        // images at their layout defaults.
        switch (type){
            case "0":
                all_img.setVisibility(View.VISIBLE);
                zy_img.setVisibility(View.GONE);
                cio_img.setVisibility(View.GONE);
                js_img.setVisibility(View.GONE);
                break;
            case "1":
                all_img.setVisibility(View.GONE);
                zy_img.setVisibility(View.VISIBLE);
                cio_img.setVisibility(View.GONE);
                js_img.setVisibility(View.GONE);
                break;
            case "2":
                all_img.setVisibility(View.GONE);
                zy_img.setVisibility(View.GONE);
                cio_img.setVisibility(View.VISIBLE);
                js_img.setVisibility(View.GONE);
                break;
            case "3":
                all_img.setVisibility(View.GONE);
                zy_img.setVisibility(View.GONE);
                cio_img.setVisibility(View.GONE);
                js_img.setVisibility(View.VISIBLE);
                break;
        }

        // Tapping the bottom view closes the popup without changing the filter.
        bottom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;

                    isTop = false;
                    imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));
                }
            }
        });

        all_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;

                    isTop = false;
                    imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));

                    //赋值给类型
                    type = "0";
                    //标题赋值

                    textView.setText("全部微讲座");
                    // An empty lastId with isRefresh true reloads the first page under the new
                    // type; the tracking event records the chosen category.
                    getData("",true,type);
                    ZhuGeUtil.getmInstance().addEvent("筛选讲座类型","讲座类型","全部微讲座");
                }
            }
        });


        zy_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;

                    isTop = false;
                    imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));

                    //赋值给类型
                    type = "1";
                    textView.setText("专家微讲座");
                    getData("",true,type);
                    ZhuGeUtil.getmInstance().addEvent("筛选讲座类型","讲座类型","专家微讲座");
                }
            }
        });


        cio_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;

                    isTop = false;
                    imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));

                    //赋值给类型
                    type = "2";
                    textView.setText("CIO微讲座");
                    getData("",true,type);
                    ZhuGeUtil.getmInstance().addEvent("筛选讲座类型","讲座类型","CIO微讲座");
                }
            }
        });


        js_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    popupwindow = null;

                    isTop = false;
                    imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));

                    //赋值给类型
                    type = "3";
                    textView.setText("教师微讲座");
                    getData("",true,type);
                    ZhuGeUtil.getmInstance().addEvent("筛选讲座类型","讲座类型","教师微讲座");
                }
            }
        });
    }

    @Override
    public void onClick(AllLectureAddBean info, boolean isVip) {
        // A default host_avatar contact is written on every tap, before the lecturer's own entry.
        userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://cdn.example/default_avatar");
        String host_avatar = info.getAvatar();
        String host_nickname = info.getNickname();
        String host_id =info.getLecturer_id();
        // The lecturer is saved, keyed by lecturer id, only when avatar, nickname and id are all
        // non-empty.
        if (!TextUtils.isEmpty(host_avatar)&& !TextUtils.isEmpty(host_nickname)&& !TextUtils.isEmpty(host_id)){
            userDao.saveOrUpdateContact(host_id,host_nickname,host_avatar);
        }

        // The VIP flag handed to the chat room comes from the item's type being "1".
        boolean isvip = "1".equals(info.getType());

        // A non-empty condition routes to the live chat room, which needs a logged-in user;
        // otherwise the past-lecture page opens without a login check.
        if (!TextUtils.isEmpty(info.getCondition())) {
            if (!AppContext.getInstance().isLogin()) {
                UIHelper.showLoginWindows(this);
            } else {
                // Round-tripping through JSON copies each field whose JSON name matches between
                // the two bean classes.
                Gson gson = new Gson();
                String json = gson.toJson(info);
                ClassRoomLectureBean bean = gson.fromJson(json, ClassRoomLectureBean.class);
                bean.setVipUser(isvip);
                ClassRoomChatRoomActivity.goInto(this, bean);
            }

        } else {
            Gson gson = new Gson();
            String json = gson.toJson(info);
            ClassRoomLectureBean bean = gson.fromJson(json, ClassRoomLectureBean.class);
            ClassRoomChatBasePastActivity.goInto(this, bean);
        }
    }

}
