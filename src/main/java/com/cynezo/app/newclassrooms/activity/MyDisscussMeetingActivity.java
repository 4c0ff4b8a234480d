/*
 * Shows the signed-in user's discussion sessions in a list with pull-to-refresh and load-more
 * paging. Pages come from CyneZoApi.Mydiscusslist and pass through handleData into SpeBean, the
 * one list that backs the adapter. Each page after the first is requested with the id of the last
 * loaded item. Adapter callbacks for collect, appointment and avatar clicks call the API and then
 * update the bean in place or remove it before redrawing. A row click picks the next screen from
 * the item's status.
 */
package com.cynezo.app.newclassrooms.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.AdvanceActivity;
import com.cynezo.app.advance.DiscussPastActivity;
import com.cynezo.app.advance.DiscussTestActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newclassrooms.adapter.MyDisMeetingAdapter;
import com.cynezo.app.newclassrooms.bean.SpecialDisscussBean;
import com.cynezo.app.newclassrooms.util.RefreshLayout;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyDisscussMeetingActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, MyDisMeetingAdapter.OnItemClickListener, AdapterView.OnItemClickListener {

    private RefreshLayout swipeLayout;
    private ListView listView;
    private ImageView Down_back;
    private LinearLayout none;

    private MyDisMeetingAdapter adapter;

    /**
     * Shared by the adapter, the paging cursor in onLoad and the row-click lookup, so it must stay
     * in the same order as the rows on screen.
     */
    List<SpecialDisscussBean> SpeBean = new ArrayList<>();
    private UserDao userDao;
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_discuss);
        initView();
        setListener();
        // Starts the first fetch before userDao exists; this works because the response arrives
        // asynchronously, after onCreate has finished.
        onRefresh();
        userDao = new UserDao(this);
        swipeLayout.setRefreshing(true);
        swipeLayout.setRefreshing(false);
    }

    @SuppressLint({"InlinedApi", "InflateParams"})
    public void initView() {
        swipeLayout = (RefreshLayout) findViewById(R.id.swipe_container);
        none = (LinearLayout) findViewById(R.id.none_msg);
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        listView = (ListView) findViewById(R.id.list_view);
        Down_back = (ImageView) findViewById(R.id.Down_back);
        Down_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textView = (TextView) findViewById(R.id.textView14);
        textView.setText("我的研讨");
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        listView.setFastScrollEnabled(false);
        // The adapter gets this activity both as context and as its click listener, which is how
        // the onCollectLinClick, onMakeLinClick and onImgLinClick callbacks reach this class.
        adapter = new MyDisMeetingAdapter(this,SpeBean,this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void setListener() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadListener(this);
    }

    @Override
    public void onRefresh() {
        // An empty cursor asks for the first page, and true makes handleData replace the list
        // rather than append to it.
        getData("", true);
    }

    @Override
    public void onLoad() {
        // The fetch runs after a 2000 ms delay. It uses the id of whatever item is last when the
        // delay ends, so it needs at least one loaded row.
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, with ten loaded items the request carries the id of SpeBean.get(9)
                // as its cursor.
                getData(SpeBean.get(SpeBean.size() - 1).getId(), false);
            }
        }, 2000);
    }

    private void getData(String lastId, final boolean isRefresh) {
        CyneZoApi.Mydiscusslist(lastId, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    // The anonymous TypeToken subclass keeps the generic List<SpecialDisscussBean>
                    // type, which Gson needs to build beans instead of untyped maps.
                    Type type = new TypeToken<List<SpecialDisscussBean>>() {
                    }.getType();
                   List<SpecialDisscussBean> bean = AppContext.createGson().fromJson(s, type);
                    handleData(bean, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A body that fails to parse goes down the same path as a network error: a
                    // toast, plus the empty view if nothing has been loaded yet.
                    onFailure(i, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                AppContext.showToast("加载失败", 1000, Gravity.NO_GRAVITY, Gravity.CENTER);
                // After a failed load-more, rows already shown stay visible; the empty view
                // appears only when nothing has ever been loaded.
                if (SpeBean.isEmpty()) {
                    none.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so both spinners are cleared
                // whichever way the request ends.
                swipeLayout.setLoading(false);
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * On refresh, a non-empty page replaces the whole list. An empty page only shows the empty
     * view and leaves the old rows in place. On load-more, an empty page means the end of the
     * data, and anything else is appended.
     */
    private void handleData(List<SpecialDisscussBean> data, boolean isRefresh) {
        if (isRefresh) {
            if (data.size() != 0) {
                SpeBean.clear();
                SpeBean.addAll(data);
                none.setVisibility(View.GONE);
                // A new adapter is built over the same SpeBean list and attached again, which
                // redraws the rows and resets the list view.
                adapter = new MyDisMeetingAdapter(this,SpeBean,this);
                listView.setAdapter(adapter);
            } else {
                none.setVisibility(View.VISIBLE);
            }
        } else {
            if (data.size() == 0) {
                // Shown when a load-more returns zero items, which marks the last page.
                ToastUtils.showToast(this, "没有更多了");
            } else {
                SpeBean.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
    }
    private void ShowDialogTitle() {
    }

    @Override
    public void onCollectLinClick(final SpecialDisscussBean bean, final int position) {
        // Only an item whose trimmed is_collect value is not "0" opens the dialog; for an item
        // with "0" the click does nothing.
        if (!bean.getIs_collect().trim().equals("0")) {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            View view = View.inflate(this, R.layout.item_dialog_dissmisscollection, null);
            // Passing zero insets makes the inflated layout fill the dialog with no spacing around
            // it.
            dialog.setView(view, 0, 0, 0, 0);
            LinearLayout dissmiss = (LinearLayout) view.findViewById(R.id.dissmiss);
            TextView viewById1 = (TextView) view.findViewById(R.id.text_dismiss);
            viewById1.setText("取消收藏");
            dissmiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CyneZoApi.CollectRemove(bean.getId(), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            AppContext.showToast("取消收藏失败", 1000, Gravity.NO_GRAVITY, Gravity.CENTER);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // The clicked item itself is removed, and the row is dropped from the
                            // list only after the server confirms.
                            SpeBean.remove(bean);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // result, so a failure shows up only as a toast.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onMakeLinClick(final SpecialDisscussBean bean) {


        // Works as a toggle. If the item is already booked, the user confirms in a dialog before
        // the booking is removed; if not, the booking is added at once with no dialog.
        if (!bean.getIs_oppointment().trim().equals("0")) {

            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            View view = View.inflate(this, R.layout.item_dialog_dissmisscollection, null);
            dialog.setView(view, 0, 0, 0, 0);
            LinearLayout dissmiss = (LinearLayout) view.findViewById(R.id.dissmiss);
            TextView viewById1 = (TextView) view.findViewById(R.id.text_dismiss);
            viewById1.setText("取消预约");
            dissmiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CyneZoApi.MakeRemove(bean.getId(), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            AppContext.showToast("取消预约失败", 1000, Gravity.NO_GRAVITY, Gravity.CENTER);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // Sets the local flag to the same value the toggle test treats as not
                            // booked, so the next click on this row books it again.
                            bean.setIs_oppointment("0");
                            adapter.notifyDataSetChanged();
                        }
                    });
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            CyneZoApi.MakeAdd(bean.getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    AppContext.showToast("预约失败", 1000, Gravity.NO_GRAVITY, Gravity.CENTER);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // Any value other than "0" counts as booked; "1" makes the next click open the
                    // cancel dialog.
                    bean.setIs_oppointment("1");
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onImgLinClick(SpecialDisscussBean bean) {
        // Group "2" opens one profile screen and every other group opens the expert detail screen.
        // Both parse the user id as an int, which throws if it is not numeric.
        if (bean.getGroupid().equals("2")) {
            UIHelper.showCommont(MyDisscussMeetingActivity.this,Integer.parseInt(bean.getUserid()));
        } else {
            UIHelper.showExpertDetail(MyDisscussMeetingActivity.this,Integer.parseInt(bean.getUserid()));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row index is used directly as an index into SpeBean, which holds because the adapter
        // is built over that same list.
        SpecialDisscussBean bean = SpeBean.get(i);
        String status = bean.getStatus();
        Intent intent = new Intent();
        // Status "1" opens the live discussion, "2" opens the past one and "0" opens the advance
        // screen with only the discussion id. Any other status does nothing.
        switch (status) {
            case "1":
                goIntoNowDiscuss(bean);
                break;
            case "2":
                goIntoPastDiscuss(bean);
                break;
            case "0":
                intent.setClass(this, AdvanceActivity.class);
                intent.putExtra("dis_id",bean.getId());
                startActivity(intent);
                break;
        }
    }
    /**
     * Before the live discussion screen opens, the host's user id is stored under the
     * "discuss_grust" preference and the host is saved as a contact, so the chat screen can show
     * their name and avatar.
     */
    private void goIntoNowDiscuss(SpecialDisscussBean bean) {
        String discuss_id = bean.getId();
        String disscuss_groupId = bean.getGroup_id();
        String avatar = bean.getAvatar();
        String nickname = bean.getNickname();
        ClassRoomLectureBean ClassRoomBean = new ClassRoomLectureBean();
        String userid = bean.getUserid();
        SpUtils.saveString(this, "discuss_grust", userid);
        ClassRoomBean.setAvatarHeadImage(avatar);
        ClassRoomBean.setLectureId(userid);
        ClassRoomBean.setLecturePageId(disscuss_groupId);
        ClassRoomBean.setNickname(nickname);
        userDao.saveOrUpdateContact(userid, nickname, avatar);
        Intent intent = new Intent(this, DiscussTestActivity.class);
        intent.putExtra("discussId", discuss_id);
        Bundle bundle = new Bundle();
        // The "userId" extra carries the discussion's group id, not a person's id, and chatType 3
        // goes with it. The host's details travel separately in the serialized chatBean.
        bundle.putString("userId", disscuss_groupId);
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", ClassRoomBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Prepares the same preference, contact and extras as goIntoNowDiscuss, but opens
     * DiscussPastActivity, so the two methods must be kept in step when either changes.
     */
    private void goIntoPastDiscuss(SpecialDisscussBean bean) {
        String discuss_id = bean.getId();
        String disscuss_groupId = bean.getGroup_id();
        String avatar = bean.getAvatar();
        String nickname = bean.getNickname();
        ClassRoomLectureBean ClassRoomBean = new ClassRoomLectureBean();
        String userid = bean.getUserid();
        SpUtils.saveString(this, "discuss_grust", userid);
        ClassRoomBean.setAvatarHeadImage(avatar);
        ClassRoomBean.setLectureId(userid);
        ClassRoomBean.setLecturePageId(disscuss_groupId);
        ClassRoomBean.setNickname(nickname);
        userDao.saveOrUpdateContact(userid, nickname, avatar);
        Intent intent = new Intent(this, DiscussPastActivity.class);
        intent.putExtra("discussId", discuss_id);
        Bundle bundle = new Bundle();
        bundle.putString("userId", disscuss_groupId);
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", ClassRoomBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
