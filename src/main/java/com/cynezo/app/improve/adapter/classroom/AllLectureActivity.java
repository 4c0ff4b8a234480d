/*
 * Shows a pull-to-refresh list of lectures that can be filtered by category, and opens a tapped
 * lecture in a live chat room or a past-lecture screen. initView sets up an adapter over empty
 * lists and a refresh listener, then posts a first refresh. getData picks the endpoint from the
 * filter and hands the parsed lists to handleData, which rebuilds the rows on refresh or appends
 * them on load-more. The fields seminar, past_lecture and type are shared by the refresh listener,
 * the response handler and the filter popup, so a filter change sets type before reloading from
 * the first page.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.app.ActionBar;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
 * Serves as its own click listener for the title-bar views and as the adapter's row listener, so
 * both onClick overloads live here.
 */
public class AllLectureActivity  extends BaseActivity implements View.OnClickListener,AllLectureAdapter.OnItemClickListener {
  @Bind(R.id.title_ll)
  LinearLayout titleLl;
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
  @Bind(R.id.all_lecture_activity_rootll)
  LinearLayout allLectureActivityRootll;
  /**
   * True while the filter popup is open. onClick(View) checks it so a second tap on the filter
   * icon does not open another popup.
   */
  private boolean isTop = false;
  private PopupWindow popupwindow;
  /**
   * Header items from the last all-lectures response. onSuccess replaces the list rather than
   * refilling it, so the adapter must be rebuilt to see it.
   */
  private List<AllLectureBean.SeminarBean> seminar=new ArrayList<>();
   private  List<AllLectureAddBean> being_cio =new ArrayList<>();
  /**
   * The list the adapter shows. A refresh puts in-progress rows first and past ones after them;
   * load-more appends in place. The id of its last item is the cursor for the next page.
   */
  private  List<AllLectureAddBean> past_lecture=new ArrayList<>();
  /**
   * The current filter: "0" for all lectures, and "1" to "3" for the expert, CIO and teacher
   * lectures chosen in the popup. It selects the endpoint in getData and the check mark in the
   * popup.
   */
  private String type="0";
  AllLectureBean bean;
  AllLectureAdapter mAdapter;
  UserDao userDao;
  @Override
  public int getLayoutId() {
    return R.layout.all_lecture_activity;
  }

  @Override
  public void initView() {
    userDao = new UserDao(this);
    swipeLv.setColorSchemeResources(
        R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3,
        R.color.swiperefresh_color4);
    LinearLayoutManager layoutManager;
    layoutManager = new LinearLayoutManager(this);
    recycelLv.setLayoutManager(layoutManager);
    // The adapter starts on the empty lists; the first data arrives through the refresh posted
    // below.
    mAdapter = new AllLectureAdapter(this, seminar,past_lecture,type,this);
    recycelLv.setAdapter(mAdapter);
    mAdapter.notifyDataSetChanged();

    swipeLv.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
      @Override public void onRefreshing() {
        // A refresh always restarts from the first page, with an empty tag and isRefresh true.
        getData("", true,type);
      }
      @Override public void onLoadMore() {
        // With nothing loaded there is no cursor, so load-more only stops the indicator and sends
        // no request.
        if (past_lecture.isEmpty()) {
          swipeLv.onComplete();
          return;
        }
        // Pages by the id of the last row shown. For example, if that id is "57", the request
        // sends "57" as the tag with isRefresh false, so handleData appends the result.
        getData(past_lecture.get(past_lecture.size() - 1).getId(), false,type);
      }
    });

    // Posted so it runs once the layout is attached, where the spinner can be shown and the
    // refresh started.
    swipeLv.post(new Runnable() {
      @Override public void run() {
        swipeLv.setRefreshing(true);
        swipeLv.onRefresh();
      }
    });

  }

  /**
   * sendTag is empty for the first page, or the last row's id for the next one. type is passed in
   * so the handler parses by the filter the request was sent with, even if the field changes
   * meanwhile.
   */
  private void getData(String sendTag, final boolean isRefresh,final String type) {
    TextHttpResponseHandler handler = new TextHttpResponseHandler() {
      // onFinish runs after either success or failure, so the indicator stops in both cases.
      @Override public void onFinish() {
        super.onFinish();
        swipeLv.onComplete();
      }
      @Override
      public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
          // The all-lectures endpoint returns an object holding seminar, past and in-progress
          // lists. The category endpoints return a bare array of lectures, parsed in the else
          // branch.
          if(type.equals("0")){
          // This Type local shadows the type string only inside this block; the equals test above
          // has already used the string.
          Type type = new TypeToken<AllLectureBean>() {
          }.getType();
          bean = AppContext.createGson().fromJson(responseString,
              type);
          if(bean!=null){
             // seminar is replaced before handleData so a rebuilt adapter gets the new header
             // items. The two lists below are locals that shadow the fields and are merged into
             // past_lecture there.
             seminar=bean.getSeminar();
            List<AllLectureAddBean> past_lecture=bean.getPast_lecture();
            List<AllLectureAddBean> being_cio=bean.getBeing_cio();
            handleData(past_lecture,being_cio,isRefresh);
          }
        }else {
            Type type = new TypeToken<List<AllLectureAddBean>>() {
            }.getType();
            List<AllLectureAddBean> past_lecture = AppContext.createGson().fromJson(responseString,
                    type);
            // Category results have no in-progress part, so an empty list is passed and a refresh
            // shows only the returned rows.
            List<AllLectureAddBean> being_cio=new ArrayList<>();
            // An empty first page still reaches handleData, which clears the rows of the previous
            // filter. A null page, or an empty later page, leaves the rows on screen unchanged and
            // shows no "no more" toast.
            if(past_lecture!=null&&(isRefresh||past_lecture.size()!=0)){
              handleData(past_lecture,being_cio,isRefresh);
             }
          }
        } catch (Exception e) {
          // Any exception while parsing or handling the response ends here. It shows the same "no
          // more" toast used for an empty page and then calls onFailure with the exception.
          ToastUtils.showToast(AllLectureActivity.this,"没有更多了");
          e.printStackTrace();
          onFailure(statusCode, headers, responseString, e);
        }

      }

      @Override public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
      }
    };
    // Filter "0" calls LectureInfos with only the tag; any other value calls LectureInfo with the
    // category as well.
    if(type.equals("0")) {
      CyneZoApi.LectureInfos(sendTag,handler);
    }else{
      CyneZoApi.LectureInfo(sendTag,type,handler);
    }
  }

  /**
   * Merges a parsed page into the shown list. On refresh the list is cleared and in-progress rows
   * go first: with 2 in-progress and 10 past rows it holds 12, with the in-progress pair at the
   * top. On load-more, an empty page only shows a toast; otherwise the rows are appended.
   */
  private void  handleData(List<AllLectureAddBean> past_lecture,List<AllLectureAddBean> being_cio,boolean isRefresh){


    if (isRefresh) {
      this.past_lecture.clear();
      this.past_lecture.addAll(being_cio);
      this.past_lecture.addAll(past_lecture);
      // seminar and type reach the adapter only through its constructor, so a new adapter is built
      // to pass their current values.
      mAdapter = new AllLectureAdapter(this, seminar, this.past_lecture,type,this);
      recycelLv.setLayoutManager(new LinearLayoutManager(this));
      recycelLv.setAdapter(mAdapter);
      mAdapter.notifyDataSetChanged();
    } else {
       if(past_lecture.size()==0){
         ToastUtils.showToast(AllLectureActivity.this,"没有更多了");
       }else {
        // Appends to the same list object the adapter was given, so notifying the existing adapter
        // is enough.
        this.past_lecture.addAll(past_lecture);
        mAdapter.notifyDataSetChanged();
      }
    }
  }
  @Override
  public void initData() {
  }

  @OnClick({R.id.Down_back, R.id.image_right})
  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.Down_back:
        finish();
        break;
      case R.id.image_right://弹出讲座类型筛选窗口
        if (!isTop) { // 防止重复弹出
          isTop = true;
          initmPopupWindowView();
          // Opens full-screen over the root layout. The filter icon turns grey while the popup is
          // open, and each close path below sets it back to blue.
          popupwindow.showAtLocation(allLectureActivityRootll, Gravity.LEFT, 0, 0);
          imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_gary));
        }
        break;
    }
  }
  /**
   * Called by the adapter when a row is tapped; the lecture's condition field decides which screen
   * opens.
   */
  @Override
  public void onClick(AllLectureAddBean bean,boolean isAvi) {
        //保存主播头像和讲师头像
        userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://avatar-cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
        String headIcon = bean.getAvatar();
        String nickName = bean.getNickname();
        String hx_id = bean.getLecturer_id();
        // The lecturer contact is saved only when avatar, nickname and lecturer id are all
        // non-empty; the host entry is written on every tap.
        if (!TextUtils.isEmpty(headIcon) && !TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(hx_id)) {
          userDao.saveOrUpdateContact(hx_id, nickName, headIcon);
        }
        if (!TextUtils.isEmpty(bean.getCondition())) {//需要登录才能进入
          // Without a login, the login prompt is shown and no screen is opened.
          if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginWindows(this);
            return;
          }

          // Converts the row bean to a ClassRoomLectureBean by writing it to JSON and reading it
          // back, so only fields with matching JSON names carry over.
          Gson gson = new Gson();
          ClassRoomChatRoomActivity.goInto(this, gson.fromJson(gson.toJson(bean),
              ClassRoomLectureBean.class));
        } else {//往期讲座
          Gson gson = new Gson();
          ClassRoomChatBasePastActivity.goInto(this, gson.fromJson(gson.toJson(bean),
              ClassRoomLectureBean.class));
        }

  }

  /**
   * Builds a new popup on each open, so its check marks show the current type. The back arrow
   * finishes the activity and the right icon only closes the popup. A tap on the bottom area or a
   * filter row closes it, clears popupwindow and resets isTop.
   */
  public void initmPopupWindowView() {

    View customView = getLayoutInflater().inflate(R.layout.all_window, null, false);
    popupwindow = new PopupWindow(customView, ActionBar.LayoutParams.MATCH_PARENT,
        ActionBar.LayoutParams.MATCH_PARENT);
    popupwindow.setAnimationStyle(R.style.PopWindowAnimStyle);
    // A background drawable is set so that setOutsideTouchable takes effect and a touch outside
    // the popup dismisses it.
    popupwindow.setBackgroundDrawable(new BitmapDrawable());
    popupwindow.setOutsideTouchable(true);
    ImageView popBack = (ImageView) customView.findViewById(R.id.pop_back);
    ImageView popRight = (ImageView) customView.findViewById(R.id.pop_right);

    popBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
       }
    });
    popRight.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        isTop = false;
        popupwindow.dismiss();
        imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));
      }
    });

    LinearLayout bottomLayout = (LinearLayout) customView.findViewById(R.id.bottom);
    RelativeLayout allItemLayout = (RelativeLayout) customView.findViewById(R.id.all_item);
    RelativeLayout zyItemLayout = (RelativeLayout) customView.findViewById(R.id.zy_item);
    RelativeLayout cioItemLayout = (RelativeLayout) customView.findViewById(R.id.cio_item);
    RelativeLayout jsItemLayout = (RelativeLayout) customView.findViewById(R.id.js_item);
     ImageView  allImg =  (ImageView)customView.findViewById(R.id.all_img);
     ImageView  zyImg= (ImageView)customView.findViewById(R.id.zy_img);
     ImageView  cioImg=  (ImageView)customView.findViewById(R.id.cio_img);
     ImageView  jsImg=  (ImageView)customView.findViewById(R.id.js_img);


    // Shows the check mark only on the row of the current filter; type is only ever set to "0"
    // through "3".
    switch (type){
      case "0":
        allImg.setVisibility(View.VISIBLE);
        zyImg.setVisibility(View.GONE);
        cioImg.setVisibility(View.GONE);
        jsImg.setVisibility(View.GONE);
        break;
      case "1":
        allImg.setVisibility(View.GONE);
        zyImg.setVisibility(View.VISIBLE);
        cioImg.setVisibility(View.GONE);
        jsImg.setVisibility(View.GONE);
        break;
      case "2":
        allImg.setVisibility(View.GONE);
        zyImg.setVisibility(View.GONE);
        cioImg.setVisibility(View.VISIBLE);
        jsImg.setVisibility(View.GONE);
        break;
      case "3":
        allImg.setVisibility(View.GONE);
        zyImg.setVisibility(View.GONE);
        cioImg.setVisibility(View.GONE);
        jsImg.setVisibility(View.VISIBLE);
        break;
    }
    // Tapping the bottom area closes the popup and keeps the current filter.
    bottomLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (popupwindow != null && popupwindow.isShowing()) {
          popupwindow.dismiss();
          popupwindow = null;
          isTop = false;
          imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));
        }
      }
    });
    // Each filter row closes the popup, then sets type and the title, reloads from the first page
    // and records the choice as an event. The isShowing check ignores a tap after the popup has
    // already closed.
    allItemLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (popupwindow != null && popupwindow.isShowing()) {
          popupwindow.dismiss();
          popupwindow = null;
          isTop = false;
          imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));
          type="0";
          textView.setText("全部微讲座");
          getData("",true,type);
          ZhuGeUtil.getmInstance().addEvent("筛选讲座类型","讲座类型","全部微讲座");
        }
      }
    });
    zyItemLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (popupwindow != null && popupwindow.isShowing()) {
          popupwindow.dismiss();
          popupwindow = null;
          isTop = false;
          imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));
          type="1";
          textView.setText("专家微讲座");
          getData("",true,type);
          ZhuGeUtil.getmInstance().addEvent("筛选讲座类型","讲座类型","专家微讲座");
        }
      }
    });
    cioItemLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (popupwindow != null && popupwindow.isShowing()) {
          popupwindow.dismiss();
          popupwindow = null;
          isTop = false;
          imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));
          type="2";
          textView.setText("CIO微讲座");
          getData("",true,type);
          ZhuGeUtil.getmInstance().addEvent("筛选讲座类型","讲座类型","CIO微讲座");
        }
      }
    });

    // Same steps as the rows above, for filter "3".
    jsItemLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (popupwindow != null && popupwindow.isShowing()) {
          popupwindow.dismiss();
          popupwindow = null;
          isTop = false;
          imageRight.setImageDrawable(getResources().getDrawable(R.drawable.chair_screen_blue));
          type="3";
          textView.setText("教师微讲座");
          getData("",true,type);
          ZhuGeUtil.getmInstance().addEvent("筛选讲座类型","讲座类型","教师微讲座");
        }
      }
    });
  }

}
