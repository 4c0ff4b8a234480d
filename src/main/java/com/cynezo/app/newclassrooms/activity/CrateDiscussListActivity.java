/*
 * Lists discussions fetched from the server in a ListView with pull-to-refresh and load-more,
 * under a header row that opens EstablishDiscussActivity. A refresh calls Speciallist with an
 * empty id and replaces the list; load-more calls Specialslist with the last item's id and
 * appends. Row buttons toggle collect and appointment through server calls and update the row's
 * bean in place once the call succeeds. Tapping a row opens a screen chosen by its status: the
 * advance page, the live room after a room token is fetched, or playback. SpeBean is the one list
 * handed to every adapter instance, so it is changed in place rather than replaced.
 */
package com.cynezo.app.newclassrooms.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.AdvanceActivity;
import com.cynezo.app.advance.DisMainLiveActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.newclassrooms.adapter.CrateDiscussListAdapter;
import com.cynezo.app.newclassrooms.bean.SpecialDisscussBean;
import com.cynezo.app.newclassrooms.util.RefreshLayout;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我开售的讨论
 */
public class CrateDiscussListActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, CrateDiscussListAdapter.OnItemClickListener,AdapterView.OnItemClickListener {
    /**
     * RefreshLayout delivers both the pull-to-refresh and the load-more callback; getData's
     * onFinish clears both indicators.
     */
    private RefreshLayout swipeLayout;
    /**
     * Backing list for the adapter. Because of the header row, ListView position p maps to index p
     * - 1 here.
     */
    List<SpecialDisscussBean> SpeBean =new ArrayList<SpecialDisscussBean>();
    private CrateDiscussListAdapter adapter;
    private ListView listView;
    private ImageView Down_back;
    /**
     * Empty-state view, shown when a refresh returns no items.
     */
    private LinearLayout none;
    private LinearLayout Add;

    private UserDao userDao;

    /**
     * progress dialog
     */
    private ProgressDialog mProgressDialog;

    /**
     * current discuss roomToken
     */
    private String roomToken;

    /**
     * initView must run before setListener because the listeners are set on swipeLayout. onRefresh
     * sends the first request at once, and onResume, which follows onCreate, sends another. The
     * spinner turned on at the end stays until a response's onFinish clears it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_discuss);
        initView();
        setListener();
        onRefresh();
        userDao =new UserDao(this);
        swipeLayout.setRefreshing(true);
    }

    /**
     * The header is inflated with a null parent, so the attach flag has no effect. It is added
     * before setAdapter, which older ListView versions require.
     */
    @SuppressLint({"InlinedApi", "InflateParams"})
    public void initView() {
        mProgressDialog = new ProgressDialog(this);
        swipeLayout = (RefreshLayout) findViewById(R.id.swipe_container);
        none= (LinearLayout) findViewById(R.id.none_msg);
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        listView= (ListView) findViewById(R.id.list_view);

        Down_back= (ImageView) findViewById(R.id.Down_back);
        Down_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LayoutInflater inflater=LayoutInflater.from(this);
        View headLayout=inflater.inflate(R.layout.head_add,null,true);
        Add= (LinearLayout) headLayout.findViewById(R.id.add_discuss);
        Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CrateDiscussListActivity.this,EstablishDiscussActivity.class));
            }
        });
        listView.addHeaderView(headLayout);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        listView.setFastScrollEnabled(false);
        // The adapter receives this activity as the listener for its row buttons, while
        // setOnItemClickListener below handles taps on a whole row.
        adapter = new CrateDiscussListAdapter(CrateDiscussListActivity.this, SpeBean,this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }
    private void setListener() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadListener(this);
    }
    /**
     * An empty id asks Speciallist for the first page.
     */
    @Override
    public void onRefresh() {
        getData("",true);
    }

    /**
     * After a 2 s delay the last loaded item's id is sent as the cursor for the next page. Nothing
     * is requested while the list is empty.
     */
    @Override
    public void onLoad() {
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SpeBean.size()!= 0) {
                    getData(SpeBean.get(SpeBean.size() -1).getId(),false);
                }
            }
        }, 2000);
    }
    /**
     * Reloads the first page each time the screen returns to the front, so the list reflects
     * changes made in screens started from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData("",true);
    }
    /**
     * isRefresh both selects the endpoint (Speciallist for a refresh, Specialslist for more) and
     * tells handleData whether to replace or append.
     */
    private void getData(final String id,final boolean isRefresh) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are cleared because the same handler serves a pull-to-refresh
                // and a load-more.
                swipeLayout.setLoading(false);
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    // A Gson TypeToken is needed because the element type of a generic List is
                    // erased at run time.
                    Type listType = new TypeToken<List<SpecialDisscussBean>>() {}.getType();
                    List<SpecialDisscussBean> Beanlist = (List<SpecialDisscussBean>) AppContext.createGson().fromJson(response, listType);
                    handleData(Beanlist, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                    // onFailure has an empty body, so failed requests and unparseable responses
                    // leave the list and views as they were.
                    onFailure(statusCode, headers, response, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
            }
            };
            if (isRefresh) {
                CyneZoApi.Speciallist(id,handler);
            }else {
                CyneZoApi.Specialslist(id,handler);
            }
    }
    /**
     * For a refresh, a non-empty result replaces SpeBean's contents, hides the empty view and
     * attaches a new adapter over the same list. An empty result only shows the empty view and
     * keeps the old rows. For load-more, an empty page shows a "no more" toast; otherwise the page
     * is appended and the current adapter is notified.
     */
    private void handleData(List<SpecialDisscussBean> ListBean, boolean isRefresh) {
        if (isRefresh) {
            if(ListBean.size()!=0){
                SpeBean.clear();
                SpeBean.addAll(ListBean);
                none.setVisibility(View.GONE);
            adapter = new CrateDiscussListAdapter(CrateDiscussListActivity.this, SpeBean, this);
                listView.setAdapter(adapter);
            }else {
                none.setVisibility(View.VISIBLE);
            }
        } else {
            if (ListBean.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");

            } else {
                SpeBean.addAll(ListBean);
                adapter.notifyDataSetChanged();

            }

        }
    }
    /**
     * is_collect "0" means not collected, so the click adds the item to the collection; any other
     * value removes it. Only after the server succeeds is the count changed: "5" becomes "6" on
     * add or "4" on remove. The flag is then flipped and the list redrawn. A non-numeric count
     * throws NumberFormatException inside the callback, and a failed call changes nothing.
     */
    @Override
    public void onCollectLinClick(final SpecialDisscussBean bean, int position) {
        if (bean.getIs_collect().trim().equals("0")){
            CyneZoApi.CollectAdd(bean.getId(),new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    AppContext.showToast("收藏成功",1000,0,Gravity.CENTER);
                    int collectcount= Integer.parseInt(bean.getCollect_count())+1;
                    String count= collectcount+"";
                    bean.setCollect_count(count);
                    bean.setIs_collect("1");
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }
            });
        }else{
            CyneZoApi.CollectRemove(bean.getId(),new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    AppContext.showToast("取消收藏成功",1000,0,Gravity.CENTER);
                    int remove= Integer.parseInt(bean.getCollect_count())-1;
                    String count= remove+"";
                    bean.setCollect_count(count);
                    bean.setIs_collect("0");
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }
            });
        }
    }

    /**
     * Works like the collect toggle for is_oppointment: "0" books an appointment and any other
     * value cancels it. The bean's flag is flipped only when the server call succeeds.
     */
    @Override
    public void onMakeLinClick(final SpecialDisscussBean bean) {
        if (bean.getIs_oppointment().trim().equals("0")){
            CyneZoApi.MakeAdd(bean.getId(), new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    AppContext.showToast("预约成功",1000,0,Gravity.CENTER);
                    bean.setIs_oppointment("1");
                    adapter.notifyDataSetChanged();
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        }else {
            CyneZoApi.MakeRemove(bean.getId(),new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    AppContext.showToast("取消预约成功",1000,0,Gravity.CENTER);
                    bean.setIs_oppointment("0");
                    adapter.notifyDataSetChanged();
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }
            });
        }}

    @Override
    public void onImgLinClick(SpecialDisscussBean bean) {
        // groupid "2" opens showCommont and any other value opens showExpertDetail; both parse
        // userid as an int, which throws if it is not numeric.
        if (bean.getGroupid().equals("2")){
            UIHelper.showCommont(this,Integer.parseInt(bean.getUserid()));
        }else {
            UIHelper.showExpertDetail(this,Integer.parseInt(bean.getUserid()));
        }

    }

    /**
     * The discussion id is parsed as an int for closeExpertDiscuss. On success the first page is
     * reloaded so the list shows the closed state; on failure only a toast is shown.
     */
    @Override
    public void onDisscussClick(String id) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                    ToastUtils.showToast(CrateDiscussListActivity.this, "关闭成功");
                getData("",true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                ToastUtils.showToast(CrateDiscussListActivity.this, "关闭失败");
            }
        };
        CyneZoApi.closeExpertDiscuss(Integer.parseInt(id), handler);
    }

    /**
     * Only taps from list_view are handled. Position 3, for example, maps to SpeBean index 2,
     * since the header takes position 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SpecialDisscussBean spe=null;
        int pos=-1;
        switch (parent.getId()) {
            case R.id.list_view:
                // position 0 is the header view
                if (position == 0) {
                    return;
                }
                pos =position-1;
                spe=SpeBean.get(pos);
                break;
            default:
                break;

        }
        if (spe==null || pos ==-1){
            return;
        }
        String status=spe.getStatus();
        Intent intent=new Intent();
        // Status "0" opens the advance page with dis_id, "1" enters the live discussion and "2"
        // opens playback; any other value does nothing.
        switch (status){
            case "0":
                intent.setClass(this, AdvanceActivity.class);
                intent.putExtra("dis_id",spe.getId());
                startActivity(intent);
                break;
            case "1":
                //进入讨论
                goIntoNowDiscuss(spe);
                break;
            case "2":
                //进入回放
                goIntoPastDiscuss(spe);
                break;
            default:
                break;
        }
    }
    /**
     * 点击进入直播
     */
    private void goIntoNowDiscuss(final SpecialDisscussBean bean) {
        // The live room cannot be opened until a room token is fetched, so this only starts that
        // request.
        final String id = bean.getId();
        final String group_id = bean.getGroup_id();
        getRoomToken(id,group_id,bean);

    }

    /**
     * 进入回放
     */
    private void goIntoPastDiscuss(SpecialDisscussBean bean) {
        String id = bean.getId();
        String group_id = bean.getGroup_id();
        // The discussion's group_id is passed under the "userId" key, matching what the live
        // screen receives.
        Intent intent = new Intent(this, NewDiscussPastActivity.class);
        intent.putExtra("discussId", id);
        intent.putExtra("userId", group_id);
        startActivity(intent);
    }
    /**
     * 获取讨论的roomToken
     */
    public void getRoomToken(final String id, final String group_id,final SpecialDisscussBean bean) {
        // The dialog blocks the screen while the token is fetched; onFinish dismisses it after
        // success or failure.
        mProgressDialog.setMessage("正在进入房间 ... ");
        mProgressDialog.show();
        CyneZoApi.getRoomToken(id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mProgressDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // The token is read from the response through ErrorBean's getToken.
                ErrorBean roomTokenBean = JSON.parseObject(response, ErrorBean.class);
                roomToken = roomTokenBean.getToken();
                Intent intent = new Intent(CrateDiscussListActivity.this, DisMainLiveActivity.class);
                intent.putExtra("discussId",id);
                // The current discussion id is also saved in shared preferences under "liveID"
                // before the live screen starts.
                SpUtils.saveString(CrateDiscussListActivity.this,"liveID",id);
                intent.putExtra("roomName",bean.getRoom_name());
                intent.putExtra("stream",bean.getStream_url());
                intent.putExtra("playUrl",bean.getRtmp_url());
                intent.putExtra("anchor",bean.getUserid());
                intent.putExtra("is_guest",bean.getIs_guest());
                intent.putExtra("dis_img",bean.getDis_img());
                intent.putExtra("begin_date",bean.getBegin_date());
                intent.putExtra("roomToken", roomToken);
                intent.putExtra("userId", group_id);
                startActivity(intent);
            }

            // On failure, only the dialog is dismissed (in onFinish) and no screen is opened.
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

            }
        });
    }



}
