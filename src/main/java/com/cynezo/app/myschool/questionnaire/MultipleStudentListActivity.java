/*
 * Shows a paged list of questionnaire items for the student, with pull-to-refresh, a filter popup
 * and a search entry. initView sets up the RecyclerView and refresh layout, then triggers a first
 * refresh. Refresh and load-more both go through getData, which calls CyneZoApi.StudentList with a
 * time cursor and the current type filter, parses the JSON into MultipleStudentBean objects and
 * passes them to handleData to replace or extend past_lecture. The popup built by
 * initmPopupWindowView sets type to "1", "2" or "3" and reloads from the start. Tapping an item
 * opens the answering screen or the answered screen, depending on the item's is_answer value.
 */
package com.cynezo.app.myschool.questionnaire;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.questionnaire.adapter.MultipleStudentListAdapter;
import com.cynezo.app.myschool.questionnaire.bean.MultipleStudentBean;
import com.cynezo.app.myschool.questionnaire.student.AlreadyAnsweredActivity;
import com.cynezo.app.myschool.questionnaire.student.MultipleStudentActivity;
import com.cynezo.app.myschool.questionnaire.student.MultipleStudentSearchActivity;
import com.cynezo.app.myschool.questionnaire.utils.StudentDialog;
import com.cynezo.app.myschool.questionnaire.utils.utils;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择题
 *
 */
public class MultipleStudentListActivity extends BaseActivity implements View.OnClickListener , MultipleStudentListAdapter.OnItemClickListener {


    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.tv_typename)
    TextView tvTypename;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_search_shop)
    LinearLayout llSearchShop;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.recycel_lv)
    RecyclerView recycelLv;
    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout swipeLv;
    @Bind(R.id.text_right)
    TextView textRight;

    /**
     * True while the filter popup is open; the title-bar right text and image read it to choose
     * between dismissing and opening.
     */
    private boolean isTop = false;
    /**
     * Backing list shared with the adapter by reference; handleData changes it in place, and its
     * last element supplies the load-more cursor.
     */
    private List<MultipleStudentBean> past_lecture = new ArrayList<>();

    private PopupWindow popupwindow;
    @Bind(R.id.hen)
    LinearLayout hen;
    @Bind(R.id.titlell)
    LinearLayout titlell;
    MultipleStudentListAdapter mAdapter;
    /**
     * Filter sent with every request. "1" is the default and the popup rows set "2" or "3";
     * initmPopupWindowView also reads it to mark the selected row.
     */
    private String type="1";

    @Override
    public int getLayoutId() {
        return R.layout.multiple_choice_list_layout;
    }

    @Override
    public void initView() {
        swipeLv.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycelLv.setLayoutManager(manager);
        mAdapter = new MultipleStudentListAdapter(this, past_lecture,this);
        recycelLv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Refresh asks for the first page with an empty cursor and replaces the list. Load-more
        // passes the add_time of the last loaded item so the server continues after it, and
        // appends.
        swipeLv.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData("", true,type);
            }

            @Override
            public void onLoadMore() {
                MultipleStudentBean data = past_lecture.get(past_lecture.size() - 1);
                getData(data.getAdd_time(), false,type);
            }
        });
        // Posting defers the first load until the view's message queue runs it, after setup
        // returns, so the spinner shows and the request goes through the same listener path as a
        // user pull.
        swipeLv.post(new Runnable() {
            @Override
            public void run() {
                swipeLv.setRefreshing(true);
                swipeLv.onRefresh();
            }
        });

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // utils.isUdapter is a static flag shared with other classes. When it is 1, the list
        // reloads from the first page and the flag goes back to 0, so the reload and the
        // StudentDialog (closable by an outside touch) happen once per setting.
        if (utils.isUdapter==1){
            getData("", true,type);
            utils.isUdapter=0;
            final StudentDialog studentDialog = new StudentDialog(this, R.style.selectdialog);
            studentDialog.setCanceledOnTouchOutside(true);
            studentDialog.show();
        }
    }

    /**
     * lasttime is the paging cursor (empty for the first page), and isright chooses replace over
     * append in handleData. The type parameter shadows the field, so callers pass the field
     * explicitly.
     */
    private void getData(String lasttime, final boolean isright, String type) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the refresh or load-more
                // indicator stops in either case.
                swipeLv.onComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                try {
                    // The anonymous TypeToken subclass keeps the generic List<MultipleStudentBean>
                    // type, so Gson builds bean objects rather than maps.
                    Type listType = new TypeToken<List<MultipleStudentBean>>() {
                    }.getType();
                    List<MultipleStudentBean> temp = AppContext.createGson().fromJson(res, listType);
                    handleData(temp, isright);
                } catch (Exception e) {
                    // Any parse or handling error, such as a body that is not a JSON array, shows
                    // the same no-more-data toast as an empty page, and the exception is handed on
                    // to onFailure.
                    ToastUtils.showToast(MultipleStudentListActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, res, e);
                }
            }
        };
        CyneZoApi.StudentList(lasttime, Utils.getContractid(this), Utils.getCmyid(this), type, responseHandler);
    }

    private void handleData(List<MultipleStudentBean> temp, boolean isRight) {
        // Refresh path: the list is cleared and refilled, then a new adapter and layout manager
        // are installed over that same list.
        if (isRight) {
            past_lecture.clear();
            past_lecture.addAll(temp);

            mAdapter = new MultipleStudentListAdapter(this, past_lecture,this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recycelLv.setLayoutManager(manager);
            recycelLv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // Load-more path: an empty page leaves the list unchanged and shows the no-more-data
            // toast. Otherwise items are appended and the adapter, which holds the same list, is
            // told to redraw.
            if (temp.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            } else {
                past_lecture.addAll(temp);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    @OnClick({R.id.Down_back, R.id.ll_search_shop, R.id.text_right, R.id.image_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.ll_search_shop:
                Intent intent = new Intent();
                intent.setClass(this, MultipleStudentSearchActivity.class);
                intent.putExtra("str", tvTypename.getText());
                startActivity(intent);
                break;
            // The right text and the right image toggle the same popup. With isTop false a new
            // popup is built and shown over titlell; with isTop true the current one is dismissed.
            case R.id.text_right:
                if (isTop) {
                    isTop = false;
                    popupwindow.dismiss();
                } else {
                    isTop = true;
                    initmPopupWindowView();
                    popupwindow.showAtLocation(titlell, Gravity.LEFT, 0, 0);
                }
                break;
            case R.id.image_right:
                if (isTop) {
                    isTop = false;
                    popupwindow.dismiss();
                } else {
                    isTop = true;
                    initmPopupWindowView();
                    popupwindow.showAtLocation(titlell, Gravity.LEFT, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Builds a new full-screen popup on each call and overwrites the field, so callers show it
     * right after. Its layout repeats the title bar: the back arrow closes both the popup and the
     * activity, the right text and image only close the popup, and the search bar opens the search
     * screen. The three list rows set the filter and reload.
     */
    public void initmPopupWindowView() {

        // # 获取自定义布局文件的视图
        View customView = getLayoutInflater().inflate(R.layout.multiple_student_windows, null,
                false);

        popupwindow = new PopupWindow(customView, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        popupwindow.setAnimationStyle(R.style.PopWindowAnimStyle);
        // On older Android versions, a popup closes on outside touches only when a background
        // drawable is set.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setOutsideTouchable(true);
        // Resetting isTop here covers dismissals that bypass onClick, such as an outside touch or
        // the back key, so the next title-bar tap opens the popup again.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isTop = false;
            }
        });

        LinearLayout bottom = (LinearLayout) customView.findViewById(R.id.bottom);
        RelativeLayout all = (RelativeLayout) customView.findViewById(R.id.all_item);
        RelativeLayout zy_item = (RelativeLayout) customView.findViewById(R.id.zy_item);
        RelativeLayout cio_item = (RelativeLayout) customView.findViewById(R.id.cio_item);

        ImageView all_img = (ImageView) customView.findViewById(R.id.all_img);
        ImageView zy_img = (ImageView) customView.findViewById(R.id.zy_img);
        ImageView cio_img = (ImageView) customView.findViewById(R.id.cio_img);

        ImageView Down_back = (ImageView) customView.findViewById(R.id.Down_back);
        LinearLayout ll_search_shop = (LinearLayout) customView.findViewById(R.id.ll_search_shop);
        TextView tv_typename = (TextView) customView.findViewById(R.id.tv_typename);
        TextView text_right = (TextView) customView.findViewById(R.id.text_right);
        ImageView image_right = (ImageView) customView.findViewById(R.id.image_right);
        // Marks the current filter: the popup's right label shows its name and only the matching
        // row's check image is visible. A type other than "1" to "3" leaves the layout defaults.
        switch (type){
            case "1":
                text_right.setText("全部");
                all_img.setVisibility(View.VISIBLE);
                zy_img.setVisibility(View.GONE);
                cio_img.setVisibility(View.GONE);
                break;
            case "2":
                text_right.setText("已答");
                all_img.setVisibility(View.GONE);
                zy_img.setVisibility(View.VISIBLE);
                cio_img.setVisibility(View.GONE);
                break;
            case "3":
                text_right.setText("未答");
                all_img.setVisibility(View.GONE);
                zy_img.setVisibility(View.GONE);
                cio_img.setVisibility(View.VISIBLE);
                break;
        }
        Down_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {//关闭
               popupwindow.dismiss();
               finish();
            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
            }
        });
        ll_search_shop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MultipleStudentListActivity.this, MultipleStudentSearchActivity.class);
                intent.putExtra("str", tv_typename.getText());
                startActivity(intent);
            }
        });
        image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
            }
        });

        // The area below the menu closes the popup and drops the reference; the next open builds a
        // new one through initmPopupWindowView.
        bottom.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
                popupwindow = null;
                isTop = false;
            }
        }
    });
        //全部
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null and isShowing check makes a tap after the popup has closed do nothing.
                // Otherwise the title-bar label is updated, the popup closes, type becomes "1",
                // and the list reloads from the first page with replace.
                if (popupwindow != null && popupwindow.isShowing()) {
                    textRight.setText("全部");
                    popupwindow.dismiss();
                    popupwindow = null;
                    isTop = false;
                    type="1";
                    getData("", true,type);
                }
            }
        });
        //已答
        zy_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the all row, with type "2".
                if (popupwindow != null && popupwindow.isShowing()) {
                    textRight.setText("已答");
                    popupwindow.dismiss();
                    popupwindow = null;
                    isTop = false;
                    type="2";
                    getData("", true,type);
                }
            }
        });
        //未答
        cio_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps again, with type "3".
                if (popupwindow != null && popupwindow.isShowing()) {
                    textRight.setText("未答");
                    popupwindow.dismiss();
                    popupwindow = null;
                    isTop = false;
                    type="3";
                    getData("", true,type);
                }
            }
        });
    }

    @Override
    public void onItemClick(MultipleStudentBean bean) {
        // An is_answer of 0 opens the answering screen, and any other value opens the answered
        // view; both get the item's id and title under the keys "id" and "title".
        if (bean.getIs_answer()==0){
            Intent intent = new Intent(this, MultipleStudentActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("title", bean.getTitle());
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, AlreadyAnsweredActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("title", bean.getTitle());
            startActivity(intent);
        }

    }
}
