/*
 * Lets a user pick up to two occupation tags, either to finish signing up or to edit the
 * identities of an existing account. On create and on every resume it loads the tag list from the
 * server, builds a tag flow layout, then fetches the user's current identities and preselects
 * them. The zero-based positions of the selected tags live in `list`, which the select listener,
 * the preselect step and the submit button all share; server ids are those positions plus one.
 * With no `id` extra, submit registers through mjsHandler, whose success logs in through
 * logHandler; logHandler stores token and cookies, asks for the profile, closes the sign-up
 * screens and logs into the chat client. With an `id` extra, submit saves through mjHandler and
 * closes.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.bean.LoginUserBean;
import com.cynezo.app.bean.Result;
import com.cynezo.app.bean.User;
import com.cynezo.app.flowlayout.FlowLayout;
import com.cynezo.app.flowlayout.TagAdapter;
import com.cynezo.app.flowlayout.TagFlowLayout;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.manager.DemoHelper;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.newclassrooms.bean.IdentityBean;
import com.cynezo.app.other.bean.ZyTagBean;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectZyActivity extends BaseActivity {


    /**
     * Zero-based tag positions in adapter order. The flow layout's select listener and the
     * preselect step in getInitData replace its contents, and submit reads it, adding 1 to each
     * entry to get the server id, so position 0 is sent as id 1.
     */
    private ArrayList<Integer> list = new ArrayList<Integer>();
    /**
     * Holds only the most recent view built by MyAdapter.getView; each tag overwrites it.
     */
    private TextView tv;
    private TagFlowLayout mFlowLayout;
    private LayoutInflater mInflater;
    /**
     * Tag labels built from ZyTagBeanList in response order, so label i is tag position i.
     */
    private String[] mVals;
    private Button send;
    private Button submit;
    private MyAdapter myAdapter;
    //一批页面跳转所带的页面
    private String nickname;
    private String telephone;
    private String password;
    /**
     * passw is sent with the follow-up login and stored on the User, while password is passed only
     * to the registration call; both come from the launching intent's extras.
     */
    private String passw;
    private String avatar;
    /**
     * A non-empty id puts the screen in edit mode: the button gets the save label and submit calls
     * x_achxieve instead of registering.
     */
    private String id;
    private UserDao userDao;
    private static final String BUNDLE_KEY_REQUEST_CODE = "BUNDLE_KEY_REQUEST_CODE";
    public static final int REQUEST_CODE_INIT = 0;
    private List<ZyTagBean> ZyTagBeanList = new ArrayList<ZyTagBean>();
    /**
     * Always REQUEST_CODE_INIT; returned to the caller in handleLoginSuccess under
     * BUNDLE_KEY_REQUEST_CODE.
     */
    private final int requestCode = REQUEST_CODE_INIT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        setContentView(R.layout.activity_good_at_zy);

        final Activity activity = this;
        //返回 上一页面
        ImageView at_back = (ImageView) findViewById(R.id.at_back);
        at_back.setOnClickListener(v->activity.finish());

        send = (Button) findViewById(R.id.at_send);
        submit = (Button) findViewById(R.id.btn_submit);
        //获取上个页面所传递过来的值
        Bundle b = new Bundle();
        // The launching intent must carry extras, because the reads below use the bundle directly;
        // a key that is absent reads as null.
        b = this.getIntent().getExtras();
        nickname = b.getString("nickname");
        telephone = b.getString("telephone");
        password = b.getString("password");
        passw = b.getString("passw");
        avatar = b.getString("avatar");
        id = b.getString("id");
        if (id != null && !id.equals("")) {
            submit.setText("保存");
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent without an available network; the else branch only shows a
                // toast.
                boolean b = isNetworkConnected(SelectZyActivity.this);
                if (b) {
                    // Submit needs at least one selected tag, and the layout allows at most two.
                    if (list == null || list.size() == 0) {
                        ToastUtils.showToast(SelectZyActivity.this, "请选择您的职业");
                    } else {
                        if (id == null || id.equals("")) {
                            // Shifts positions to server ids, e.g. selected positions [0, 4]
                            // become ids [1, 5].
                            ArrayList<Integer> list1 = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                list1.add(list.get(i) + 1);
                            }
                            //注册
                            CyneZoApi.regist_achieve(list1, nickname, telephone, password, avatar, "", "", "", mjsHandler);
                        } else {
                            //编辑
                            ArrayList<Integer> list1 = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                list1.add(list.get(i) + 1);
                            }
                            // Sends the same shifted ids with fixed remaining arguments; the reply
                            // goes to mjHandler.
                            CyneZoApi.x_achxieve(list1, "1", "", "", "", mjHandler);
                        }
                    }
                } else {
                    Toast.makeText(SelectZyActivity.this, "请连接好网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Android calls onResume right after onCreate, so on first display the tag data loads
        // twice, and each load rebuilds the adapter and clears `list`.
        getInitData();
    }

    /**
     * Returns true only when the context is non-null, there is an active network, and that network
     * reports itself available; a null context or no active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Handles the registration reply: records an analytics event, clears the saved registration
     * avatar URL, shows the server's err_message or a default, and on status 200 logs in with
     * telephone and passw through logHandler.
     */
    private final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler() {
        private final static String TAG = "AchieveActivity";

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);

            ZhuGeUtil.getmInstance().addEvent("用户注册身份信息完成注册", "身份类型", "职场人士");
            SpUtils.saveString(SelectZyActivity.this, "avatarUrl_register", "");
            String err_message = "注册成功";
            int userid = 0;
            try {
                userid = response.getInt("userid");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            try {
                // If the reply lacks err_message, the default success text set above is shown.
                err_message = response.getString("err_message");
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            AppContext.showToast(err_message);
            // Only status 200 continues to login; any other status reaching onSuccess shows the
            // verification-code toast instead.
            if (statusCode == 200) {
                showWaitDialog(R.string.progress_login);
                CyneZoApi.login(telephone, passw, logHandler);
            } else {
                ToastUtils.showToast(SelectZyActivity.this, "请输入正确的验证码");
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // A toast appears only when the failure carried a JSON body; failures without one show
            // nothing here.
            String error_message = errorResponse != null ? errorResponse.optString("error_message") : null;
            if (error_message != null) {
                TLog.error(error_message);
                AppContext.showToast(error_message);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after either outcome and hides the wait dialog.
            hideWaitDialog();
        }
    };

    /**
     * Handles the edit reply. On status 200 with an isActivity extra, "Activity" opens
     * LoginActivity and closes IdentitiyActivity's instance, while any other value closes
     * LoginWindows' instance; both paths then close LoginActivity's instance. This screen finishes
     * whether or not the extra is present.
     */
    private final JsonHttpResponseHandler mjHandler = new JsonHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            SpUtils.saveString(SelectZyActivity.this, "avatarUrl_register", "");
            String err_message = "保存成功";
            int userid = 0;
            try {
                userid = response.getInt("userid");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            try {
                err_message = response.getString("err_message");
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            AppContext.showToast(err_message);
            if (statusCode == 200) {
                if (getIntent().getStringExtra("isActivity") != null) {

                    if (getIntent().getStringExtra("isActivity").equals("Activity")) {
                        Intent intent = new Intent(SelectZyActivity.this, LoginActivity.class);
                        startActivity(intent);

                        IdentitiyActivity.instance.finish();

                    } else {
                        LoginWindows.instance.finish();
                    }
                    LoginActivity.instance.finish();

                }
                SelectZyActivity.this.finish();
            } else {
                ToastUtils.showToast(SelectZyActivity.this, "保存失败");
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            String error_message = errorResponse != null ? errorResponse.optString("error_message") : null;
            if (error_message != null) {
                TLog.error(error_message);
                AppContext.showToast(error_message);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };
    private final JsonHttpResponseHandler logHandler = new JsonHttpResponseHandler() {
        // Logs into the chat client with the given user name and a fixed password. On success it
        // loads groups and conversations, pushes the saved nickname and avatar into the profile
        // manager, sets the current user name and fetches the profile asynchronously. Progress and
        // errors are only logged.
        private void logEase(final String mobile, String password) {
            EMClient.getInstance().login(mobile, password, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    Log.e("环信FUCK", "登录环信成功");
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    // Reads the values textHttpResponseHandler stores; each falls back to an empty
                    // string if it has not been saved yet.
                    String nickname = SpUtils.getString(SelectZyActivity.this, SpUtils.USER_RUN_NICKNAME, "");
                    String userRunAvatar = SpUtils.getString(SelectZyActivity.this, SpUtils.USER_RUN_AVATAR, "");
                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(nickname);
                    DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userRunAvatar);
                    DemoHelper.getInstance().setCurrentUserName(mobile);
                    DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                }

                @Override
                public void onProgress(int progress, String status) {
                    Log.e("环信FUCK", "登录环信----" + status);
                }

                @Override
                public void onError(int code, String message) {
                    Log.e("环信FUCK", "登录环信失败");
                }
            });

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            LoginUserBean loginUserBean = new LoginUserBean();
            User user = new User();
            Result result = new Result();
            // Stays -1 if userid is missing, so USER_RUN_ID is then saved as "-1".
            int userid = -1;
            try {
                userid = response.getInt("userid");
                String access_token = response.getString("access_token");
                String show_teacher = response.getString("show_teacher");
                String timestamp = response.getString("token_timestamp");
                String is_cmy = response.getString("is_cmy");
                // Result's error code is set to 1 only when every field above parses. On any
                // JSONException it keeps its default, and the OK() check in handleLoginBean
                // decides which branch runs.
                user.setId(userid);
                user.setPhone(telephone);
                user.setShow_teacher(show_teacher);
                user.setIs_cmy(is_cmy);
                user.setPwd(passw);
                user.setAccess_token(access_token);
                user.setToken_timestamp(timestamp);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", telephone);
                result.setErrorCode(1);
            } catch (JSONException e) {
            }

            SpUtils.saveString(SelectZyActivity.this, SpUtils.USER_RUN_ID, userid + "");
            loginUserBean.setUser(user);
            loginUserBean.setResult(result);

            // Saves cookies and user data and, when the result is OK, returns RESULT_OK to the
            // caller.
            handleLoginBean(loginUserBean, headers);
            // Requests the full profile; textHttpResponseHandler stores the reply.
            CyneZoApi.getUserInfo(textHttpResponseHandler);

            // "Activity" goes to the main screen; any other isActivity value closes the
            // LoginWindows instance instead.
            if (getIntent().getStringExtra("isActivity").equals("Activity")) {
                UIHelper.showMainActivity(SelectZyActivity.this);
            } else {
                LoginWindows.instance.finish();
            }
            // Closes this screen and each sign-up screen through its static instance field, so
            // every one of those fields must hold a live activity at this point.
            SelectZyActivity.this.finish();
            IdentitiyActivity.instance.finish();
            LoginActivity.instance.finish();
            AchieveActivity.instance.finish();
            SetPassword.instance.finish();
            RegisterActivity.instance.finish();
            // The chat user name is the numeric user id as text, e.g. userid 57 logs in as "57".
            logEase(userid + "", "cynezo");
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // With an error body, the toast shows its error_message, or an empty string if that
            // key is absent; with no body, it shows the connection-failure text.
            if (errorResponse != null) {
                TLog.warn(errorResponse.toString());
                TLog.warn(throwable.toString());
                String msg = "";
                try {
                    msg = errorResponse.getString("error_message");
                } catch (Exception e) {
                }
                ToastUtils.showToast(SelectZyActivity.this, msg);
            } else {
                ToastUtils.showToast(SelectZyActivity.this, "连接服务器失败");
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads tags and preselection each time the screen returns to the foreground; see the
        // note in onCreate.
        getInitData();
    }

    /**
     * Must run after myAdapter is assigned. getInitData calls it right after building a new
     * adapter, so each load attaches a fresh adapter to the layout.
     */
    private void initViews() {
        mInflater = LayoutInflater.from(this);

        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        //设置最多
        mFlowLayout.setMaxSelectCount(2);
        mFlowLayout.setAdapter(myAdapter);
        myAdapter.notifyDataChanged();
        // Each change in the layout's selection replaces the whole contents of list with the
        // current selection.
        mFlowLayout.setOnSelectListener(list1 -> {
            list.clear();
            list.addAll(list1);
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // userDao is assigned only here; textHttpResponseHandler uses it to store the logged-in
        // user as a contact.
        userDao = new UserDao(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Chains two requests. It first posts an empty JSON body to the identity-list endpoint and
     * builds the tag layout from the reply. It then fetches the user's current identities and
     * preselects them. Both failure callbacks are empty, so a failed load leaves the previous
     * layout unchanged. The outer onFinish hides the dialog as soon as the first reply is handled,
     * before the second returns.
     */
    private void getInitData() {
        showWaitDialog("正在加载中...");

        TextHttpResponseHandler tthader = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseStr) {

                //解析擅长职业数组
                Gson gson = new Gson();
                Type type = new TypeToken<List<ZyTagBean>>() {
                }.getType();

                // Replaces ZyTagBeanList with the parsed array; the loop below copies each
                // element's identity text into mVals at the same index.
                ZyTagBeanList = gson.fromJson(responseStr, type);
                mVals = new String[ZyTagBeanList.size()];
                for (int i = 0; i < ZyTagBeanList.size(); i++) {
                    mVals[i] = ZyTagBeanList.get(i).getIdentity();
                }
                myAdapter = new MyAdapter(mVals);
                // Drops any selection left from an earlier load, so a resumed screen shows nothing
                // checked until the preselect reply arrives.
                list.clear();
                initViews();

                TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseStr) {
                        try {
                            // Any exception below is silently swallowed, which leaves list holding
                            // whatever entries were added before the failure.
                            List<IdentityBean> FarmerList = com.alibaba.fastjson.JSONObject.parseArray(responseStr, IdentityBean.class);
                            list.clear();
                            for (IdentityBean bean : FarmerList) {
                                // Stores each server identity id as a tag position in the list
                                // cleared above, reversing the submit mapping.
                                list.add(Integer.parseInt(bean.getIdentity_id()) - 1);
                            }
                            ArrayList<Integer> selected = new ArrayList<>();
                            for (Integer a : list) {
                                if (a != 19 && a != 18) {
                                    // A stored identity id of 3 selects tag position 2. Ids 19 and
                                    // 20 stay in list but are never passed to the adapter as
                                    // selections.
                                    selected.add(a);
                                }
                            }
                            // Converts the selection to the int[] that setSelectedList takes; e.g.
                            // server ids 1 and 20 give list [0, 19] and poses [0].
                            int[] poses = new int[selected.size()];
                            for (int i = 0; i < poses.length; i++) {
                                poses[i] = selected.get(i);
                            }
                            myAdapter.setSelectedList(poses);
                            // Redraws the layout so the preselected tags show as checked.
                            myAdapter.notifyDataChanged();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable throwable) {
                    }
                };
                CyneZoApi.getIndetidy(handler);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable throwable) {
            }
        };
        ApiHttpClient_CIO.post("user/user_login/get_identity", new com.alibaba.fastjson.JSONObject(), tthader);
    }

    /**
     * Tag views are inflated from R.layout.tv against mFlowLayout without being attached, with the
     * label as text. mInflater and mFlowLayout are set in initViews before the adapter is
     * attached.
     */
    class MyAdapter extends TagAdapter<String> {
        public MyAdapter(String[] mVals) {
            super(mVals);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
            tv.setText(s);
            return tv;
        }
    }


    /**
     * When the result is OK, it saves session cookies, marks the user remember-me, stores the
     * user, refreshes the HTTP client and reports success through handleLoginSuccess. Otherwise it
     * clears stored login info and shows the result's error message.
     */
    private void handleLoginBean(LoginUserBean loginUserbean, Header[] headers) {
        if (loginUserbean.getResult().OK()) {
            // 保存Cookie到本地
            CookieStore cookieStore = (CookieStore) ApiHttpClient.getHttpClient().getHttpContext()
                    .getAttribute("http.cookie-store");
            if (cookieStore != null) {
                // 保存到本地
                List<Cookie> cookies = cookieStore.getCookies();
                // Cookies from the store are joined as name=value with a trailing ';', e.g. a=1
                // and b=2 give "a=1;b=2;".
                String cookiesStrig = "";
                for (Cookie cookie : cookies) {
                    cookiesStrig += cookie.getName() + "=" + cookie.getValue() + ";";
                }

                // Header fallback runs only when the store yields nothing: each matching header
                // value gets a ';' and the last is trimmed, so values x and y give "x;y".
                if (TextUtils.isEmpty(cookiesStrig) && headers != null) {
                    for (Header header : headers) {
                        String headerName = header.getName();
                        String headerValue = header.getValue();
                        // The header-name match is a case-sensitive substring test.
                        if (headerName.contains("Set-Cookie")) {
                            cookiesStrig += headerValue + ";";
                        }
                    }
                    if (cookiesStrig.length() > 0) {
                        cookiesStrig = cookiesStrig.substring(0,
                                cookiesStrig.length() - 1);
                    }
                }

                // The string is saved as the "cookie" property, then read back through
                // ApiHttpClient.getCookie and installed on the client.
                AppContext.getInstance().setProperty("cookie", cookiesStrig);

                ApiHttpClient.setCookie(ApiHttpClient.getCookie(AppContext
                        .getInstance()));
            }

            loginUserbean.getUser().setRememberMe(true);

            // 保存用户登录信息

            AppContext.getInstance().saveUserInfo(loginUserbean.getUser());
            // 更新登陆信息
            AppContext.getInstance().updateAsynClinet(loginUserbean.getUser());

            hideWaitDialog();
            handleLoginSuccess();
        } else {
            // 清空用户登录信息
            AppContext.getInstance().cleanLoginInfo();
            AppContext.showToast(loginUserbean.getResult().getErrorMessage());
        }

    }

    /**
     * Returns RESULT_OK with the request code, broadcasts the user-change action, hides the soft
     * keyboard and finishes this screen.
     */
    private void handleLoginSuccess() {
        Intent data = new Intent();
        data.putExtra(BUNDLE_KEY_REQUEST_CODE, requestCode);
        setResult(Activity.RESULT_OK, data);

        sendBroadcast(new Intent("com.cynezo.action.USER_CHANGE"));

        TDevice.hideSoftKeyboard(getWindow().getDecorView());
        finish();
    }

    /**
     * Parses the profile reply as an Expert. When it parses, it saves avatar, nickname and user id
     * to preferences, stores the user as a contact via userDao, and saves it in AppContext. Parse
     * errors are only logged.
     */
    private final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

        }

        @Override
        public void onSuccess(int arg0, Header[] arg1, String response) {
            try {
                Expert teacher = JSON.parseObject(response,
                        Expert.class);

                if (teacher != null) {
                    String client_id = SpUtils.getString(SelectZyActivity.this,
                            SpUtils.CLIENTID, "clear");
                    teacher.getUserid();
                    if (!TextUtils.isEmpty(client_id) && !client_id.equals("clear")) {
                    }
                    SpUtils.saveString(SelectZyActivity.this, SpUtils.USER_RUN_AVATAR, teacher.getAvatar());
                    SpUtils.saveString(SelectZyActivity.this, SpUtils.USER_RUN_NICKNAME, teacher.getNickname());
                    // Overwrites the USER_RUN_ID that logHandler saved with the profile's own id.
                    SpUtils.saveString(SelectZyActivity.this, SpUtils.USER_RUN_ID, teacher.getUserid() + "");
                    userDao.saveOrUpdateContact(teacher.getUserid() + "", teacher.getUsername(), teacher.getAvatar());
                    AppContext.getInstance().saveUserInfo(teacher);

                }
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }

        }
    };

    /**
     * Posts the client id and teacher id with a fixed tag; both callbacks are empty, so the
     * outcome is ignored.
     */
    public void sendClient(String clientId, String teacherid) {
        CyneZoApi.getui(clientId, teacherid, "CYNEZO",
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int arg0, Header[] arg1,
                                          String response) {

                    }

                    @Override
                    public void onFailure(int arg0, Header[] arg1,
                                          String dataerror, Throwable error) {
                    }

                });
    }
}
