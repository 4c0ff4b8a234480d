/*
 * Runs the last step of registration: the user enters a nickname, which is checked locally and
 * then sent with the phone number from the launching intent. When the intent's "psw" extra is the
 * string "没有密码", the account is created without a password and the response already carries the
 * login token. Otherwise registration sends the Base64 password and, on success, logs in with the
 * plain password through logHandler. Both paths then go through handleLoginBean to store cookies
 * and the user, log in to the chat client with logEase, and request the profile, whose handler
 * saves it and closes the registration screens.
 */
package com.cynezo.app.newregister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.cynezo.app.newlogin.NewLoginActivity;
import com.cynezo.app.newlogin.util.ProgressDialogShowUtil;
import com.cynezo.app.newregister.bean.VerifyPhoneResultBean;
import com.cynezo.app.newregister.util.Base64Util;
import com.cynezo.app.ui.LoginActivity;
import com.cynezo.app.ui.LoginWindows;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册，填写用户名
 */
public class SettingNickNameActivity extends AppCompatActivity {
    /**
     * These views are assigned by the binder when ButterKnife.bind runs in onCreate, so they can
     * be used only after that call.
     */
    @Bind (R.id.backbtn)
    Button backbtn;
    @Bind (R.id.nickname_et)
    EditText nicknameEt;
    @Bind (R.id.clear_icon)
    ImageView clearIcon;
    @Bind (R.id.hasok_btn)
    TextView hasokBtn;
    /**
     * The plain phone number from the intent is sent with both register requests and the login,
     * and is stored as the user's phone.
     */
    private String phonenum;
    /**
     * Base64 form of pswNoBase64, sent only by v2_register.
     */
    private String psw;
    /**
     * Holds the raw "psw" extra: either the user's password, which is used for the login after
     * registration and saved on the User, or "没有密码", which selects the passwordless path.
     */
    private String pswNoBase64;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        if (getSupportActionBar () != null) {
            getSupportActionBar ().hide ();
        }
        setContentView (R.layout.activity_setting_nick_name);
        // Binding must come before clickenicknameEt, because that method adds a listener to
        // nicknameEt which updates hasokBtn and clearIcon.
        ButterKnife.bind (this);
        initBeforeIntentData ();
        clickenicknameEt ();
        // userDao is needed only later, when the profile response reaches textHttpResponseHandler.
        userDao = new UserDao (this);

    }

    @Override
    protected void onResume () {
        super.onResume ();
        // Focus is requested on every resume, so the nickname field is active whenever the screen
        // comes back.
        nicknameEt.setFocusable (true);
        nicknameEt.setFocusableInTouchMode (true);
        nicknameEt.requestFocus ();
    }

    private void clickenicknameEt () {
        nicknameEt.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged (CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged (CharSequence charSequence, int i, int i1, int i2) {
                // This only changes appearance: with text the confirm label turns white and the
                // clear icon shows; when empty the label is light blue and the icon is gone. The
                // confirm click still does its own empty check.
                if (charSequence.length () > 0) {
                    hasokBtn.setTextColor (Color.parseColor ("#FFFFFF"));
                    clearIcon.setVisibility (View.VISIBLE);
                } else {
                    hasokBtn.setTextColor (Color.parseColor ("#7ac8ff"));
                    clearIcon.setVisibility (View.GONE);
                }
            }

            @Override
            public void afterTextChanged (Editable editable) {

            }
        });
    }

    @OnClick ({R.id.backbtn, R.id.clear_icon, R.id.hasok_btn})
    public void onViewClicked (View view) {
        switch (view.getId ()) {
            case R.id.backbtn:
                finish ();
                break;
            case R.id.clear_icon:
                nicknameEt.setText ("");
                break;
            // The local checks run in order, and each one returns early with a toast, before any
            // request is sent and before the progress dialog appears.
            case R.id.hasok_btn:
                if (nicknameEt.getText ().length () == 0) {
                    return;
                }
                // Length is counted in bytes of the platform default charset, which is UTF-8 on
                // Android, so a CJK character counts 3 and an ASCII character 1. Six CJK
                // characters give 18 and pass; seven give 21 and are rejected; 18 ASCII letters
                // give 18 and pass.
                int nickname_length = nicknameEt.getText ().toString ().getBytes ().length;//昵称长度
                if (nickname_length > 18) {
                    ToastUtils.showToast (this, "昵称限制在6个汉字或12个英文字符之内");
                    return;
                }
                // The character class is anchored with $ and matched with find, so a nickname is
                // rejected only when its last character is one of the listed ASCII or full-width
                // punctuation marks: "abc!" is refused, "a!bc" passes.
                Pattern emoji = Pattern.compile ("[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]$");
                Matcher emojiMatcher = emoji.matcher (nicknameEt.getText ().toString ());
                if (emojiMatcher.find ()) {
                    ToastUtils.showToast (this, "昵称限制在6个汉字或12个英文字符之内");
                    return;
                }
                // Underscores and spaces are refused anywhere in the nickname, and every refusal
                // shows the same length message.
                if (nicknameEt.getText ().toString ().contains ("_")) {
                    ToastUtils.showToast (this, "昵称限制在6个汉字或12个英文字符之内");
                    return;
                }
                if (nicknameEt.getText ().toString ().contains (" ")) {
                    ToastUtils.showToast (this, "昵称限制在6个汉字或12个英文字符之内");
                    return;
                }
                // With no network nothing is sent, and the failure event names the path using the
                // same "没有密码" test as below.
                if (NetUtil.checkNet (this)) {
                    ProgressDialogShowUtil.showProgressDialog (this, "正在请求");
                    // The string "没有密码" selects the passwordless registration; any other value is
                    // treated as a real password.
                    if (pswNoBase64.equals ("没有密码")) {
                        CyneZoApi.register_nopass (phonenum, nicknameEt.getText ().toString (), new JsonHttpResponseHandler () {
                            @Override
                            public void onFailure (int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ProgressDialogShowUtil.dismisDialog ();
                                if (responseString == null) {
                                    ToastUtils.showToast (SettingNickNameActivity.this, "服务器不给力");
                                    return;
                                }
                                // The text is parsed with Gson into VerifyPhoneResultBean to read
                                // error_message for the toast and the ZhuGeUtil event.
                                VerifyPhoneResultBean bean = new Gson ().fromJson (responseString, VerifyPhoneResultBean.class);
                                Toast.makeText (SettingNickNameActivity.this, bean.getError_message (), Toast.LENGTH_SHORT).show ();
                                ZhuGeUtil.getmInstance ().addEvent ("验证码昵称注册失败", "失败原因", bean.getError_message ());
                            }

                            @Override
                            public void onFailure (int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                ProgressDialogShowUtil.dismisDialog ();
                                // A missing body gives the generic server message; a body without
                                // error_message gives an empty string from optString.
                                String error_message = errorResponse == null ? "服务器不给力" : errorResponse.optString ("error_message");
                                ToastUtils.showToast (SettingNickNameActivity.this, error_message);
                                ZhuGeUtil.getmInstance ().addEvent ("验证码昵称注册失败", "失败原因", error_message);
                            }

                            @Override
                            public void onSuccess (int statusCode, Header[] headers, JSONObject response) {
                                // The passwordless response already contains the session, so no
                                // separate login call is made here, unlike the password path.
                                ProgressDialogShowUtil.dismisDialog ();
                                ZhuGeUtil.getmInstance ().addEvent ("验证码昵称完成注册");
                                LoginUserBean loginUserBean = new LoginUserBean ();
                                User user = new User ();
                                Result result = new Result ();
                                result.setErrorCode (1);
                                // If userid is absent or not numeric, the JSONException skips the
                                // rest of the block: uid stays -1, "-1" is saved as the run id and
                                // no User fields are set.
                                int uid = -1;
                                try {
                                    uid = response.getInt ("userid");
                                    String access_token = response.getString ("access_token");
                                    String token_timestamp = response.getString ("token_timestamp");
                                    user.setId (uid);
                                    user.setPhone (phonenum);
                                    // This path has no password, so pwd is stored empty and is_cmy
                                    // is fixed at "0" instead of being read from the response.
                                    user.setIs_cmy ("0");
                                    user.setPwd ("");
                                    user.setAccess_token (access_token);
                                    user.setToken_timestamp (token_timestamp);

                                    JSONObject object = new JSONObject ();
                                    try {
                                        object.put ("mobile", phonenum);

                                    } catch (JSONException e) {
                                    }

                                } catch (JSONException e) {
                                }
                                SpUtils.saveString (SettingNickNameActivity.this, SpUtils.USER_RUN_ID, uid + "");
                                loginUserBean.setUser (user);
                                loginUserBean.setResult (result);
                                // handleLoginBean stores the cookie string and user info before
                                // the chat login and the profile request are started.
                                handleLoginBean (loginUserBean, headers);
                                logEase (uid + "", "EASE_PASSWORD_PLACEHOLDER");
                                CyneZoApi.getUserInfo (textHttpResponseHandler);

                            }

                            @Override
                            public void onFinish () {
                                super.onFinish ();
                            }
                        });
                    } else {
                        // Sends the Base64 password; the response body is not read on success.
                        CyneZoApi.v2_register (phonenum, nicknameEt.getText ().toString (), psw, new TextHttpResponseHandler () {
                            @Override
                            public void onFailure (int i, Header[] headers, String responseString, Throwable throwable) {
                                ProgressDialogShowUtil.dismisDialog ();
                                if (responseString == null) {
                                    ToastUtils.showToast (SettingNickNameActivity.this, "服务器不给力");
                                    return;
                                }
                                VerifyPhoneResultBean bean = JsonUtil.json2Bean (responseString, VerifyPhoneResultBean.class);
                                // A null bean is treated the same as a missing body.
                                if (bean == null) {
                                    ToastUtils.showToast (SettingNickNameActivity.this, "服务器不给力");
                                    return;
                                }
                                Toast.makeText (SettingNickNameActivity.this, bean.getError_message (), Toast.LENGTH_SHORT).show ();
                                ZhuGeUtil.getmInstance ().addEvent ("注册昵称完成注册", "失败原因", bean.getError_message ());
                            }

                            @Override
                            public void onSuccess (int i, Header[] headers, String s) {
                                ProgressDialogShowUtil.dismisDialog ();
                                ZhuGeUtil.getmInstance ().addEvent ("注册昵称完成注册");
                                // Registration returns no session on this path, so it logs in with
                                // the plain password, and logHandler then continues the way the
                                // passwordless success does.
                                CyneZoApi.login (phonenum, pswNoBase64, logHandler);
                            }

                            @Override
                            public void onFinish () {
                                super.onFinish ();
                            }
                        });
                    }

                } else {
                    ProgressDialogShowUtil.dismisDialog ();
                    ToastUtils.showToast (this, "当前网络不可用，请检查网络设置");
                    if (pswNoBase64.equals ("没有密码")) {
                        ZhuGeUtil.getmInstance ().addEvent ("验证码昵称注册失败", "失败原因", "网络异常");
                    } else {
                        ZhuGeUtil.getmInstance ().addEvent ("注册昵称注册失败", "失败原因", "网络异常");
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Expects the extras "phone" and "psw"; the password is encoded once here so the click handler
     * can send it directly.
     */
    private void initBeforeIntentData () {
        Intent intent = getIntent ();
        phonenum = intent.getStringExtra ("phone");
        pswNoBase64 = intent.getStringExtra ("psw");
        psw = Base64Util.getBase64 (pswNoBase64);
        isWindow = intent.getStringExtra ("Windows");
        // A missing "Windows" extra becomes an empty string, so the equals test in
        // textHttpResponseHandler chooses the MainActivity path.
        if (isWindow == null) {
            isWindow = "";
        }
    }

    public static final int REQUEST_CODE_INIT = 0;
    private UserDao userDao;// 用于将好友保存到数据库
    private final int requestCode = REQUEST_CODE_INIT;
    private String isWindow;
    /**
     * Handles the login that follows password registration; unlike the passwordless branch it
     * reads show_teacher and is_cmy from the response and stores the plain password on the User.
     */
    private final JsonHttpResponseHandler logHandler = new JsonHttpResponseHandler () {
        @Override
        public void onSuccess (int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess (statusCode, headers, response);
            LoginUserBean loginUserBean = new LoginUserBean ();
            User user = new User ();
            Result result = new Result ();
            result.setErrorCode (1);
            // A JSONException from any getter leaves uid at -1 and the remaining User fields
            // unset; the flow still saves that id and continues.
            int uid = -1;
            try {
                uid = response.getInt ("userid");
                String access_token = response.getString ("access_token");
                String show_teacher = response.getString ("show_teacher");
                String token_timestamp = response.getString ("token_timestamp");
                String is_cmy = response.getString ("is_cmy");
                user.setId (uid);
                user.setPhone (phonenum);
                user.setShow_teacher (show_teacher);
                user.setIs_cmy (is_cmy);
                user.setPwd (pswNoBase64);
                user.setAccess_token (access_token);
                user.setToken_timestamp (token_timestamp);

                JSONObject object = new JSONObject ();
                try {
                    object.put ("mobile", phonenum);
                } catch (JSONException e) {
                }

            } catch (JSONException e) {
            }
            SpUtils.saveString (SettingNickNameActivity.this, SpUtils.USER_RUN_ID, uid + "");
            loginUserBean.setUser (user);
            loginUserBean.setResult (result);
            handleLoginBean (loginUserBean, headers);
            logEase (uid + "", "EASE_PASSWORD_PLACEHOLDER");
            CyneZoApi.getUserInfo (textHttpResponseHandler);

        }

        @Override
        public void onFailure (int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure (statusCode, headers, throwable, errorResponse);

            // A missing JSON error body is shown as a connection failure; otherwise error_message
            // is shown, or an empty toast text if the key is missing.
            if (null == errorResponse) {
                ToastUtils.showToast (SettingNickNameActivity.this, "连接服务器失败");
            } else {
                TLog.warn (errorResponse.toString ());
                TLog.warn (throwable.toString ());
                String error_message = "";
                try {
                    error_message = errorResponse.getString ("error_message");
                } catch (Exception e) {

                }
                ToastUtils.showToast (SettingNickNameActivity.this, error_message);
            }
        }

        @Override
        public void onFinish () {
            super.onFinish ();
        }
    };

    /**
     * On OK, the cookie string is rebuilt and saved as the "cookie" property, then the user is
     * marked remember-me, saved, and passed to updateAsynClinet. Otherwise the stored login info
     * is cleared and the result's message is shown. Both callers set error code 1 on the Result
     * before calling.
     */
    private void handleLoginBean (LoginUserBean loginBean, Header[] headers) {
        if (loginBean.getResult ().OK ()) {

            // 保存cookie
            CookieStore localCookieStore = (CookieStore) ApiHttpClient.getHttpClient().getHttpContext()
                    .getAttribute("http.cookie-store");
            if (localCookieStore != null) {
                List<Cookie> cookies = localCookieStore.getCookies();
                String strCookie = "";
                // Cookies from the client's store are joined as name=value with a trailing ";", so
                // a=1 and b=2 give "a=1;b=2;".
                for (Cookie cookie : cookies) {
                    strCookie += cookie.getName() + "=" + cookie.getValue() + ";";
                }
                // Response headers are used only when the store held no cookies: each Set-Cookie
                // value is joined and the final ";" is trimmed, so one header x=1 gives "x=1".
                // Both steps run only when the cookie store exists.
                if (TextUtils.isEmpty(strCookie) && headers != null) {
                    for (Header header : headers) {
                        String headName = header.getName();
                        String headValue = header.getValue();
                        if (headName.contains("Set-Cookie")) {
                            strCookie += headValue + ";";
                        }
                    }
                    if (strCookie.length() > 0) {
                        strCookie = strCookie.substring(0, strCookie.length() - 1);
                    }
                }
                AppContext.getInstance().setProperty("cookie", strCookie);
                // The saved property is read back through ApiHttpClient.getCookie and applied to
                // the client.
                ApiHttpClient.setCookie(ApiHttpClient.getCookie(AppContext.getInstance()));

            }
            loginBean.getUser().setRememberMe(true);
            AppContext.getInstance().saveUserInfo(loginBean.getUser());
            AppContext.getInstance().updateAsynClinet(loginBean.getUser());

        } else {
            AppContext.getInstance().cleanLoginInfo();
            AppContext.showToast(loginBean.getResult().getErrorMessage());
        }
    }

    /**
     * 获取用户信息
     */
    private final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler () {
        // Parses the profile with fastjson into Expert and saves the avatar, nickname and user id
        // to preferences, the contact table and AppContext, then closes the registration screens.
        // Any exception, including one from a malformed body, is only logged, which leaves this
        // screen open.
        @Override
        public void onSuccess (int i, Header[] headers, String s) {
            try {
                Expert user = JSON.parseObject (s, Expert.class);
                if (user != null) {
                    String laid = SpUtils.getString (SettingNickNameActivity.this, SpUtils.CLIENTID, "clear");
                    if (!TextUtils.isEmpty (laid)) {
                        if (laid.equals ("clear")) {
                            laid = "";
                        }
                    }

                    SpUtils.saveString (SettingNickNameActivity.this, SpUtils.USER_RUN_AVATAR, user.getAvatar ());
                    SpUtils.saveString (SettingNickNameActivity.this, SpUtils.USER_RUN_NICKNAME, user.getNickname ());
                    SpUtils.saveString (SettingNickNameActivity.this, SpUtils.USER_RUN_ID, user.getUserid () + "");
                    userDao.saveOrUpdateContact (user.getUserid () + "", user.getUsername (), user.getAvatar ());
                    AppContext.getInstance ().saveUserInfo (user);


                    JSONObject object = new JSONObject ();
                    try {
                        object.put ("avatar", user.getAvatar ());
                        object.put ("name", user.getNickname ());
                    } catch (JSONException e) {
                    }
                }

                // When started with "Windows", the login and registration screens are finished so
                // control returns to whatever lay beneath. Otherwise MainActivity is started with
                // the extra "four" and the same chain of screens is finished.
                if (isWindow.equals ("Windows")) {
                    if (LoginActivity.instance != null) {
                        LoginActivity.instance.finish ();
                    }

                    if (NewLoginActivity.instance != null) {
                        NewLoginActivity.instance.finish ();
                    }

                    if (SettingPasswordActivity.instance != null) {
                        SettingPasswordActivity.instance.finish ();
                    }
                    if (NewMsgSecurityActivity.instance != null) {
                        NewMsgSecurityActivity.instance.finish ();
                    }
                    if (NewRegisterActivity.instance != null) {
                        NewRegisterActivity.instance.finish ();
                    }
                    if (LoginWindows.instance != null) {
                        LoginWindows.instance.finish ();
                    }
                    finish ();

                } else {
                    Intent intent = new Intent (SettingNickNameActivity.this, MainActivity.class);
                    intent.putExtra ("four", "four");
                    startActivity (intent);
                    if (SettingPasswordActivity.instance != null) {
                        SettingPasswordActivity.instance.finish ();
                    }
                    if (NewMsgSecurityActivity.instance != null) {
                        NewMsgSecurityActivity.instance.finish ();
                    }

                    if (NewRegisterActivity.instance != null) {
                        NewRegisterActivity.instance.finish ();
                    }

                    if (NewLoginActivity.instance != null) {
                        NewLoginActivity.instance.finish ();
                    }

                    if (LoginActivity.instance != null) {
                        LoginActivity.instance.finish ();
                    }

                    finish ();
                }

            } catch (Exception e) {
                TLog.warn (e.getMessage ());
            }
        }

        @Override
        public void onFailure (int i, Header[] headers, String s, Throwable throwable) {
            // After this toast the screen stays open, even though handleLoginBean has already
            // saved the login data.
            ToastUtils.showToast (SettingNickNameActivity.this, "连接服务器失败");
        }
    };

    /**
     * 登录环信
     */
    private void logEase (final String account, final String password) {

        // Both callers pass the user id as the account. On success, groups and conversations are
        // loaded and the nickname and avatar from preferences are pushed to the profile manager.
        // Those are whatever values textHttpResponseHandler has stored by the time this callback
        // runs, since the two requests run at the same time.
        EMClient.getInstance ().login (account, password, new EMCallBack () {

            @Override
            public void onSuccess () {
                Log.e ("环信FUCK","登录环信成功");
                EMClient.getInstance ().groupManager ().loadAllGroups ();
                EMClient.getInstance ().chatManager ().loadAllConversations ();

                String nick = SpUtils.getString (SettingNickNameActivity.this, SpUtils.USER_RUN_NICKNAME, "");
                String avatar_url = SpUtils.getString (SettingNickNameActivity.this, SpUtils.USER_RUN_AVATAR, "");
                DemoHelper.getInstance ().getUserProfileManager ().updateCurrentUserNickName (nick);
                DemoHelper.getInstance ().getUserProfileManager ().setCurrentUserAvatar (avatar_url);
                DemoHelper.getInstance ().setCurrentUserName (account);
                DemoHelper.getInstance ().getUserProfileManager ().asyncGetCurrentUserInfo ();

            }


            @Override
            public void onProgress (int progress, String status) {
                Log.e ("环信FUCK","登录环信----"+status);

            }

            @Override
            public void onError (int code, String message) {
                // A chat login failure is only logged; registration and the screen flow continue
                // regardless.
                Log.e ("环信FUCK","登录环信失败");

            }
        });
    }
}
