/*
 * Collects a school and a major for the teacher identity and sends them to the server, either to
 * complete a new registration or to update an existing profile. initData reads the registration
 * details and an optional id from the launching intent, and getData then prefills both fields when
 * the server reports identity 19. On submit, an empty id routes to registration through
 * mjsHandler, whose success logs in through logHandler; that handler stores the session and
 * cookies, requests user info through textHttpResponseHandler, closes the other signup screens and
 * signs in to the chat client. A non-empty id instead saves through mjHandler, which closes this
 * screen and the identity screen.
 */
package com.cynezo.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.LoginUserBean;
import com.cynezo.app.bean.Result;
import com.cynezo.app.bean.User;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.manager.DemoHelper;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by the generated binder when onCreate calls ButterKnife.bind; they are null before
     * that and after unbind.
     */
    @Bind(R.id.activity_back)
    ImageView activityBack;
    @Bind(R.id.ed_college)
    EditText edCollege;
    @Bind(R.id.ed_major)
    EditText edMajor;
    @Bind(R.id.btn_teacher)
    Button btnTeacher;
    private Dialog mDialog;
    /**
     * Created in initView and used by textHttpResponseHandler to store the fetched user as a local
     * contact.
     */
    private UserDao userDao;
    /**
     * Copied from the intent extra "id" in initData; null or empty means a new registration, and
     * anything else means editing an existing profile, which relabels the button and uses the save
     * endpoint.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                finish();
                break;
            // The checks run in order and stop at the first failure: network, then school, then
            // major. A request is sent only when all three pass, and college is stored before the
            // major check, so it is updated even when the major is missing.
            case R.id.btn_teacher:
                if (isNetworkConnected(TeacherActivity.this) == false) {
                    Toast.makeText(TeacherActivity.this, "请连接好网络", Toast.LENGTH_SHORT).show();
                } else if (edCollege.getText().toString().equals("") || edCollege.getText().toString().isEmpty()) {
                    ToastUtils.showToast(TeacherActivity.this, "请输入学校名称");
                } else {
                    college = edCollege.getText().toString();
                    if (edMajor.getText().toString().equals("") || edMajor.getText().toString().isEmpty()) {
                        ToastUtils.showToast(TeacherActivity.this, "请输入专业名称");
                    } else {
                        major = edMajor.getText().toString();
                        // identity id 19 is the teacher identity
                        if (!list.contains(19)) {
                            list.add(19);
                        }
                        // Registration sends the signup data from the intent plus the new school
                        // and major; the edit path sends only the identity list, a fixed "1", the
                        // school and the major.
                        if (id == null || id.equals("")) {
                            CyneZoApi.regist_achieve(list, nickname, telephone, password, avatar, college, major, "", mjsHandler);

                        } else {
                            CyneZoApi.x_achxieve(list, "1", college, major, "", mjHandler);

                        }
                    }
                }
                break;
        }
    }

    private final int requestCode = 0;
    private static final String BUNDLE_KEY_REQUEST_CODE = "BUNDLE_KEY_REQUEST_CODE";
    /**
     * Put into the result intent by handleLoginSuccess under BUNDLE_KEY_REQUEST_CODE.
     */
    public static final int REQUEST_CODE_INIT = 0;
    /**
     * Handles the user-info reply requested after login. It parses the reply into an Expert with
     * fastjson and caches the avatar, nickname and id in preferences, in the contact table and in
     * AppContext. Parse or storage errors are caught and only logged, and server failures are
     * ignored.
     */
    private final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {


            try {
                Expert user = JSON.parseObject(responseString, Expert.class);
                if (user != null) {

                    String clientId = SpUtils.getString( TeacherActivity.this, SpUtils.CLIENTID, "clear");
                    String url = user.getAvatar();
                    int userId = user.getUserid();
                    if (!TextUtils.isEmpty( clientId) && !clientId.equals("clear")){
                    }
                    // The avatar and nickname keys written here are the ones logEase reads when it
                    // pushes the chat profile.
                    SpUtils.saveString( TeacherActivity.this, SpUtils.USER_RUN_AVATAR, url);
                    SpUtils.saveString( TeacherActivity.this, SpUtils.USER_RUN_NICKNAME, user.getNickname());
                    SpUtils.saveString( TeacherActivity.this, SpUtils.USER_RUN_ID, userId + "");
                    userDao.saveOrUpdateContact(userId + "", user.getUsername(), user.getAvatar());
                    AppContext.getInstance().saveUserInfo(user);
                }

            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
        }



        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
    };

    /**
     * Set from the text fields in onClick just before a request; the fields below come from the
     * launching intent.
     */
    private String college;
    private String major;
    private String nickname;
    private String telephone;
    private String password;
    /**
     * passw, not password, is used to log in after registration and is stored on the User;
     * password goes only into the registration call.
     */
    private String passw;
    private String avatar;

    /**
     * Requires the launching intent to carry extras, since every value is read from them. The
     * listeners are set before getData runs.
     */
    @Override
    public void initData() {
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        bundle = intent.getExtras();
        nickname = bundle.getString("nickname");
        telephone = bundle.getString("telephone");
        password = bundle.getString("password");
        passw = bundle.getString("passw");
        avatar = bundle.getString("avatar");
        id = bundle.getString("id");
        activityBack.setOnClickListener(this);
        btnTeacher.setOnClickListener(this);
        if (id != null && !id.equals("")) {
            btnTeacher.setText("保存");
        }
        getData();
    }

    /**
     * userDao must exist before textHttpResponseHandler runs; it is created here with this
     * activity as its context.
     */
    @Override
    public void initView() {
        userDao = new UserDao(this);
    }

    /**
     * Binds the annotated view fields through the generated binder; initData uses activityBack and
     * btnTeacher, so they must be bound before it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Loads the saved identity and prefills school and major only when identity_id is "19". A
     * missing key throws JSONException, which is printed and leaves the fields unchanged. The
     * register avatar preference is cleared on every success, and the wait dialog is hidden when
     * the call ends either way.
     */
    private void getData() {
        CyneZoApi.save_xieve(new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                SpUtils.saveString(TeacherActivity.this, "avatarUrl_register", "");
                // Other 2xx codes also reach onSuccess but skip the prefill.
                if (statusCode == 200) {
                    try {
                        if(response.getString("identity_id").equals("19")){
                            edCollege.setText(response.getString("college"));
                            edMajor.setText(response.getString("major"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });
    }

    /**
     * Identity ids sent with either request; it lives as long as the activity, so repeated submits
     * reuse it.
     */
    private ArrayList<Integer> list = new ArrayList<Integer>();
    /**
     * Handles the login that follows registration. It builds a User from the reply and passes it
     * with a Result to handleLoginBean. It then requests user info, navigates, closes the signup
     * screens and logs in to the chat client.
     */
    private final JsonHttpResponseHandler logHandler = new JsonHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);

            LoginUserBean bean = new LoginUserBean();
            User user = new User();
            Result res = new Result();

            // Stays -1 if userid is missing, and that -1 is still saved as USER_RUN_ID and used as
            // the chat user name.
            int userid = -1;

            // A missing key stops this block at that point, so the later setters and
            // setErrorCode(1) are skipped; the Result then keeps its default code, and
            // handleLoginBean judges it through res.OK().
            try {
                userid = response.getInt("userid");
                String access_token = response.getString("access_token");
                String show_teacher = response.getString("show_teacher");
                String token_timestamp = response.getString("token_timestamp");
                String is_cmy = response.getString("is_cmy");

                user.setId(userid);
                user.setPhone(telephone);
                user.setShow_teacher(show_teacher);
                user.setIs_cmy(is_cmy);

                user.setPwd(passw);
                user.setAccess_token(access_token);
                user.setToken_timestamp(token_timestamp);

                JSONObject obs = new JSONObject();
                obs.put("mobile", telephone);
                res.setErrorCode(1);
            } catch (JSONException e) {
            }

            SpUtils.saveString( TeacherActivity.this, SpUtils.USER_RUN_ID, "" + userid);
            bean.setUser(user);
            bean.setResult(res);

            handleLoginBean(bean, headers);

            CyneZoApi.getUserInfo(textHttpResponseHandler);

            // isActivity chooses the exit: "Activity" opens the main screen, and any other value
            // closes the login window instance. The extra must be present, since equals is called
            // on it.
            if (getIntent().getStringExtra("isActivity").equals("Activity")){
                UIHelper.showMainActivity(TeacherActivity.this);
            }else{
                LoginWindows.instance.finish();
            }

            // Ends this screen and then each signup screen through its static instance field; each
            // instance must still be set when this runs.
            finish();
            IdentitiyActivity.instance.finish();
            LoginActivity.instance.finish();
            AchieveActivity.instance.finish();
            SetPassword.instance.finish();
            RegisterActivity.instance.finish();

            // Signs in to the chat service with the user id as the name and a fixed password.
            logEase(userid+"","cynezo");

        }

        // On chat login success, loads groups and conversations and pushes the cached nickname and
        // avatar into the profile manager before fetching the current profile; progress and errors
        // are only logged.
        private void logEase(String userName, String userPwd){
            EMClient.getInstance().login(userName, userPwd, new EMCallBack() {

                @Override
                public void onSuccess() {

                    Log.e("环信FUCK","登录环信成功");
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    String userNickname  = SpUtils.getString( TeacherActivity.this, SpUtils.USER_RUN_NICKNAME,"");
                    String avatarUrl = SpUtils.getString( TeacherActivity.this, SpUtils.USER_RUN_AVATAR, "");

                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(userNickname);
                    DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(avatarUrl);

                    DemoHelper.getInstance().setCurrentUserName(userName);
                    DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                }

                @Override
                public void onProgress(int progress, String status) {
                    Log.e("环信FUCK","登录环信----" + status);
                }

                @Override
                public void onError(int code, String message) {
                    Log.e("环信FUCK","登录环信失败");
                }
            });
        }


        // With a JSON error body, shows its error_message, or an empty toast when that key is
        // absent; without a body, shows a connection-failure message.
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

            super.onFailure(statusCode, headers, throwable, errorResponse);
            if (errorResponse != null) {
                TLog.warn(errorResponse.toString());
                TLog.warn(throwable.toString());
                String message = "";
                try {
                    message = errorResponse.getString("error_message");
                } catch (Exception e) {
                }
                ToastUtils.showToast(TeacherActivity.this, message);
            } else {
                ToastUtils.showToast(TeacherActivity.this, "连接服务器失败");
            }
        }

        // Hides the login wait dialog that mjsHandler shows before calling login.
        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };
    /**
     * Handles the registration reply. It records an analytics event and shows the server's
     * err_message, falling back to a success text when the key is missing. On status 200 it shows
     * the login wait dialog and logs in with the phone number and passw, and logHandler receives
     * the reply.
     */
    private final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler() {
        private static final String TAG = "AchieveActivity";

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            ZhuGeUtil.getmInstance().addEvent("用户注册身份信息完成注册","身份类型","教师");
            SpUtils.saveString(TeacherActivity.this, "avatarUrl_register", "");
            String message = "注册成功";
            int userid = 0;
            try {
                userid = response.getInt("userid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                message = response.getString("err_message");
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            AppContext.showToast(message);
            // Any other 2xx status shows a registration-failure toast after the server message.
            if (statusCode == 200) {
                showWaitDialog(R.string.progress_login);
                CyneZoApi.login(telephone, passw,logHandler);
            } else {
                ToastUtils.showToast(TeacherActivity.this, "注册失败");
            }
        }

        // optString returns "" for an absent key, so any error body produces a toast, which may be
        // empty; with no body, nothing is shown.
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            String message = errorResponse != null ? errorResponse.optString("error_message") : null;
            if (message != null) {
                TLog.error(message);
                AppContext.showToast(message);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };
    /**
     * Handles the edit-profile save with the same message handling as mjsHandler, but on status
     * 200 it closes this screen and the identity screen instead of logging in.
     */
    private final JsonHttpResponseHandler mjHandler = new JsonHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            SpUtils.saveString(TeacherActivity.this, "avatarUrl_register", "");
            String message = "保存成功";
            int userid = 0;
            try {
                userid = response.getInt("userid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                message = response.getString("err_message");
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            AppContext.showToast(message);
            if (statusCode == 200) {
                TeacherActivity.this.finish();
                IdentitiyActivity.instance.finish();
            } else {
                ToastUtils.showToast(TeacherActivity.this, "保存失败");
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            String message = errorResponse != null ? errorResponse.optString("error_message") : null;
            if (message != null) {
                TLog.error(message);
                AppContext.showToast(message);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };

    /**
     * When the result is OK, it serializes cookies into a name=value string, stores it as the
     * "cookie" property and reapplies it to the HTTP client. It then marks the user remembered,
     * saves it, refreshes the client and finishes through handleLoginSuccess. Otherwise it clears
     * login info and shows the error message.
     */
    private void handleLoginBean(LoginUserBean loginUserBean, Header[] headers) {
        Result res = loginUserBean.getResult();
        User user = loginUserBean.getUser();
        if (res.OK()) {
            CookieStore cookieStore = (CookieStore) ApiHttpClient
                    .getHttpClient().getHttpContext()
                    .getAttribute("http.cookie-store");
            if (cookieStore != null) {
                // Cookie-store entries come first; for example, cookies a=1 and b=2 give
                // "a=1;b=2;", with the trailing semicolon kept.
                String tmpcookies = "";
                for (Cookie c : cookieStore.getCookies()) {
                    tmpcookies += c.getName() + "=" + c.getValue() + ";";
                }
                // 保存cookie
                if (TextUtils.isEmpty(tmpcookies) && headers != null) {
                    // The header fallback runs only when the store gave nothing. Each Set-Cookie
                    // value is appended with ";" and the last ";" is trimmed, so "x=1" and "y=2"
                    // become "x=1;y=2".
                    for (Header h : headers) {
                        String v = h.getValue();
                        String n = h.getName();
                        if (n.contains("Set-Cookie")) {
                            tmpcookies += v + ";";
                        }
                    }
                    if (tmpcookies.length() > 0) {
                        tmpcookies = tmpcookies.substring(0,
                                tmpcookies.length() - 1);
                    }
                }
                AppContext.getInstance().setProperty("cookie", tmpcookies);
                // Applies the cookie read back from AppContext to the shared HTTP client.
                ApiHttpClient.setCookie(ApiHttpClient
                        .getCookie(AppContext.getInstance()));
            }

            user.setRememberMe(true); // 是否记住我的信息

            AppContext ac = AppContext.getInstance();
            ac.saveUserInfo(user); // 保存登录信息
            ac.updateAsynClinet(user);
            hideWaitDialog();
            handleLoginSuccess();
        } else {
            AppContext.getInstance().cleanLoginInfo();

            AppContext.showToast(loginUserBean.getResult().getErrorMessage());
        }

    }

    /**
     * Returns RESULT_OK with the init request code to the caller, broadcasts the user-change
     * action, hides the soft keyboard and finishes.
     */
    private void handleLoginSuccess() {
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_KEY_REQUEST_CODE, REQUEST_CODE_INIT);
        setResult(RESULT_OK, intent);

        sendBroadcast(new Intent("com.cynezo.action.USER_CHANGE"));

        TDevice.hideSoftKeyboard(getWindow().getDecorView());

        finish();
    }

    /**
     * Passes clientId, the title and a fixed "CYNEZO" tag to CyneZoApi.getui; both success and
     * failure replies are ignored.
     */
    public void sendClient(String clientId, String title) {
        CyneZoApi.getui(clientId, title, "CYNEZO", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

            }
        });
    }

    /**
     * Returns true only when a context is given and the active network reports itself available; a
     * null context or no active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
}
