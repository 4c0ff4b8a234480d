/*
 * Runs the phone-and-password login screen: input is checked locally and sent to CyneZoApi.login,
 * and a successful JSON reply becomes a User that is saved along with the session cookie before
 * the screen closes. On success a second request fetches the profile and stores nickname, avatar
 * and ids in SpUtils. It also sends the push client id to the server and saves a chat contact. The
 * chat SDK login then reads those stored nickname and avatar values when it succeeds. The password
 * field toggles between masked and visible text, and the phone field shows a clear control while
 * it holds text.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.bean.LoginUserBean;
import com.cynezo.app.bean.Result;
import com.cynezo.app.bean.User;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.manager.DemoHelper;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.improve.bean.Notice;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginsActivity extends BaseActivity {
    public static final String BUNDLE_KEY_LOGINBEAN = "bundle_key_loginbean";
    protected static final String TAG = LoginsActivity.class.getSimpleName();
    public static final int REQUEST_CODE_OPENID = 1000;
    public static final int REQUEST_CODE_INIT = 0;
    /**
     * Key under which handleLoginSuccess returns requestCode in the result intent.
     */
    private static final String BUNDLE_KEY_REQUEST_CODE = "BUNDLE_KEY_REQUEST_CODE";
    /**
     * Always REQUEST_CODE_INIT (0), since it is final and never assigned elsewhere.
     */
    private final int requestCode = REQUEST_CODE_INIT;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.btn_login)
    TextView btnLogin;
    BroadcastReceiver receiver;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;
    @Bind(R.id.phone_img)
    ImageView phoneImg;
    @Bind(R.id.password_img)
    ImageView passwordImg;
    @Bind(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @Bind(R.id.password_layout)
    RelativeLayout passwordLayout;
    /**
     * Snapshot of the phone input taken in handleLogin. The login reply handler copies it into the
     * User, so it matches what was sent.
     */
    private String mPhone = "";
    private String mPassword = "";
    private String clientid;
    /**
     * Window y of the scroll target, cached on the first keyboard-visible layout pass in
     * controlKeyboardLayout; 0 means not yet measured.
     */
    private int btnY = 0;
    private int loginType;
    /**
     * True while the password is masked. Each tap on password_layout flips it and swaps both the
     * icon and the input type.
     */
    private boolean isShow = true;

    @Override
    protected int getActionBarTitle() {
        return R.string.login;
    }

    /**
     * Hides the action bar and creates the UserDao that the profile handler needs later. It also
     * saves the push client id when one is available, then adjusts the status bar and installs the
     * input watchers.
     */
    @Override
    public void initView() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        userDao = new UserDao(this);

        // An empty or null id is not saved, so SpUtils keeps any earlier value. If nothing was
        // ever saved, textHttpResponseHandler sees its "clear" default.
        clientid = PushManager.getInstance().getClientid(this);
        if (!TextUtils.isEmpty(clientid)) {
            Log.e(TAG, "initView: " + clientid);
            SpUtils.saveString(this, SpUtils.CLIENTID, clientid);
        }
        initWindow(this);

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Shows the clear-phone layout only while the trimmed text is non-empty. For example,
            // "  " trims to length 0 and hides it.
            @Override
            public void afterTextChanged(Editable editable) {

                String name = mEtPhone.getText().toString().trim();
                int lengeth = name.length();
                if (lengeth > 0) {
                    phoneLayout.setVisibility(View.VISIBLE);
                } else {
                    phoneLayout.setVisibility(View.GONE);
                }


            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String name = mEtPassword.getText().toString().trim();
                int lengeth = name.length();
                if (lengeth > 0) {
                } else {
                }


            }
        });
    }

    /**
     * On KitKat and later this makes the status bar translucent. It then pushes the content's
     * first child down by the bar height and inserts a black view of that height at index 0, so
     * the layout does not slide under the bar.
     */
    public void initWindow(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            ViewGroup viewGroup = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
            // 透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = TDevice.getStatusBarHeight();
            View contentChild = viewGroup.getChildAt(0);
            if (contentChild != null) {

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
                // These checks stop the margin from being added twice. It grows only while still
                // below the bar height, and a child exactly bar-height tall is the placeholder,
                // not the content. Example: a 72px bar and a top margin of 0 give a margin of 72.
                if (lp != null && lp.topMargin < statusBarHeight && lp.height != statusBarHeight) {

                    ViewCompat.setFitsSystemWindows(contentChild, false);
                    lp.topMargin += statusBarHeight;
                    contentChild.setLayoutParams(lp);

                }
            }
            // Re-reads child 0. If a bar-height placeholder is already there from an earlier call,
            // it is only recolored and no second bar is added.
            contentChild = viewGroup.getChildAt(0);
            if (contentChild != null && contentChild.getLayoutParams() != null && contentChild.getLayoutParams().height == statusBarHeight) {
                // 状态栏占位View已经添加过，不再重复添加

                contentChild.setBackgroundColor(activity.getResources().getColor(R.color.black));
                return;
            }
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    statusBarHeight);
            statusBarView.setBackgroundColor(activity.getResources().getColor(R.color.black));
            // Index 0 makes the bar the first child, which is the view the check above finds on
            // any later call.
            viewGroup.addView(statusBarView, 0, lp);
        }
        // Assigns the keyboard manager used by onTouchEvent. This line is reached only when the
        // method did not return early above.
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * Sends the whole task to the background instead of finishing this screen.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * Single dispatcher for the five bound clicks, chosen by view id.
     */
    @Override
    @OnClick({R.id.back, R.id.btn_forgetpsw, R.id.btn_login, R.id.phone_layout, R.id.password_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_layout:
                mEtPhone.setText("");
                break;
            case R.id.password_layout:

                // Changing the input type can move the cursor, so the position is saved here and
                // restored after the switch. For example, a cursor at 4 in an 8-character password
                // stays at 4.
                int endc = mEtPassword.getSelectionStart();//截取当前光标位置

                if (isShow) {
                    isShow = false;
                    //切换为明文显示

                    Drawable img = getResources().getDrawable(R.drawable.eye_on);

                    passwordImg.setImageDrawable(img);

                    // VISIBLE_PASSWORD shows the characters as plain text while keeping
                    // password-style input.
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);


                } else {
                    isShow = true;

                    //切换为密码显示
                    Drawable img = getResources().getDrawable(R.drawable.eye_off);

                    passwordImg.setImageDrawable(img);
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
                mEtPassword.setSelection(endc);
                break;
            case R.id.btn_login:
                handleLogin();
                break;
            case R.id.btn_forgetpsw:
                UIHelper.showForgetPassActivity(this);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * prepareForLogin returns true when login must stop, so any failed check ends here. The phone
     * must then be exactly 11 digits starting with 1 before the wait dialog opens and the request
     * goes out with mjsHandler.
     */
    private void handleLogin() {
        if (prepareForLogin()) {
            return;
        }
        mPhone = mEtPhone.getText().toString();
        mPassword = mEtPassword.getText().toString();
        if (isMobile(mPhone)) {//11位手机号判断
            showWaitDialog(R.string.progress_login);
        } else {
            return;
        }
        CyneZoApi.login(mPhone, mPassword, mjsHandler);
    }

    /**
     * Returns RESULT_OK with the request code, then broadcasts the user-change action. It also
     * hides the soft keyboard and closes the screen.
     */
    private void handleLoginSuccess() {
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_KEY_REQUEST_CODE, requestCode);

        setResult(Activity.RESULT_OK, intent);
        sendBroadcast(new Intent("com.cynezo.action.USER_CHANGE"));

        // 隐藏软键盘
        TDevice.hideSoftKeyboard(getWindow().getDecorView());
        finish();
    }

    /**
     * Checks network, phone and password in that order and stops at the first failure, flagging
     * the empty field with an error and focus. A true result means do not log in.
     */
    private boolean prepareForLogin() {
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return true;
        }

        if (mEtPhone.length() == 0) {
            mEtPhone.setError("请输入手机号");
            mEtPhone.requestFocus();
            return true;
        }

        if (mEtPassword.length() == 0) {
            mEtPassword.setError("请输入密码");
            mEtPassword.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    public void initData() {

    }

    /**
     * Reads the first type argument of this class's generic superclass, or returns null when that
     * superclass is not parameterized.
     */
    Class<Notice> get() {
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type trueType = ((ParameterizedType) type).getActualTypeArguments()[0];
        return (Class) trueType;
    }

    /**
     * Handles the login reply. onFinish closes the wait dialog after both success and failure.
     */
    private final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler() {
        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);

            // The result gets error code 1 before any parsing. handleLoginBean tests it with OK()
            // to choose between saving and clearing the login.
            LoginUserBean loginfo = new LoginUserBean();
            User user = new User();
            com.cynezo.app.bean.Result res = new Result();
            res.setErrorCode(1);

            int userid = -1; // 用户id
            String access_token; // 访问令牌
            String show_teacher;
            String token_timestamp;
            String is_cmy;

            // If any of userid, access_token, show_teacher, token_timestamp or is_cmy is missing,
            // a JSONException is thrown. It shows a failure toast and returns before anything
            // below is stored.
            try {

                userid = response.getInt("userid");
                access_token = response.getString("access_token");
                show_teacher = response.getString("show_teacher");
                token_timestamp = response.getString("token_timestamp");
                is_cmy = response.getString("is_cmy");
                user.setId(userid);
                user.setPhone(mPhone);
                user.setShow_teacher(show_teacher);
                user.setIs_cmy(is_cmy);

                user.setPwd(mPassword); // 登录密码

                user.setAccess_token(access_token);
                user.setToken_timestamp(token_timestamp);

                JSONObject phone = new JSONObject();
                phone.put("mobile", mPhone);
                // Resets the stored previous apply max id to 0 for the user now logging in.
                SpUtils.saveInt(LoginsActivity.this, "apply_maxid_previous", 0);
            } catch (JSONException e) {
                TLog.warn(e.toString());
                ToastUtils.showToast(LoginsActivity.this, "登录失败");
                return;
            }

            // Stores the id, then handleLoginBean saves the cookie and user and itself calls
            // handleLoginSuccess. The later steps here still run because finish only schedules the
            // close.
            SpUtils.saveString(LoginsActivity.this, SpUtils.USER_RUN_ID, "" + userid);
            loginfo.setUser(user);
            loginfo.setResult(res);
            handleLoginBean(loginfo, headers);

            // 获取我的信息,以便于聊天时使用
            CyneZoApi.getUserInfo(textHttpResponseHandler);

            // Closes the other login screen when its static instance is set.
            LoginActivity instance = LoginActivity.instance;
            if (instance != null) {
                instance.finish();
            }

            // The isActivity extra decides between opening the main screen and closing the
            // LoginWindows instance.
            if (getIntent().getStringExtra("isActivity").equals("Activity")) {
                UIHelper.showMainActivity(LoginsActivity.this);
            } else {
                LoginWindows.instance.finish();
            }
            ZhuGeUtil.getmInstance().addEvent("登录成功");
            finish();
            // The chat account name is the numeric user id. This login starts after finish, which
            // does not stop this callback.
            logEase("" + userid, "EASEMOB_PASSWORD_PLACEHOLDER");

        }

        // Shows the server's error_message when the body is JSON, or a generic failure text if
        // that key is absent. With no JSON body at all, it shows a connection-failure text.
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);


            if (errorResponse != null) {
                TLog.warn(errorResponse.toString());
                TLog.warn(throwable.toString());
                String msg = "";
                try {
                    msg = errorResponse.getString("error_message");
                } catch (Exception e) {
                    TLog.warn(e.toString());
                    msg = "登录失败";
                }
                ToastUtils.showToast(LoginsActivity.this, msg);
            } else {

                ToastUtils.showToast(LoginsActivity.this, "连接服务器失败");
            }
        }

        // On success it loads groups and conversations, then fills the profile manager from the
        // nickname and avatar in SpUtils. textHttpResponseHandler writes those values, so they
        // hold whatever was stored when this callback runs. Errors are only logged.
        private void logEase(String userId, String password) {

            // 以用户id登录环信
            EMClient.getInstance().login(userId, password, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.e("环信FUCK", "登录环信成功");

                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    String currentUser = SpUtils.getString(LoginsActivity.this, SpUtils.USER_RUN_NICKNAME, "");
                    String currentUserAvatar = SpUtils.getString(LoginsActivity.this, SpUtils.USER_RUN_AVATAR, "");

                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(currentUser);
                    DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(currentUserAvatar);
                    DemoHelper.getInstance().setCurrentUserName(userId);
                    DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                }

                @Override
                public void onProgress(int i, String s) {
                    Log.e("环信FUCK", "登录环信----" + s);
                }

                @Override
                public void onError(int i, String s) {
                    Log.e("环信FUCK", "登录环信失败");

                }
            });

        }

    };

    /**
     * When the result is OK, builds a cookie string, stores it and applies it to ApiHttpClient,
     * then saves the user with remember-me set and completes the login. Otherwise it clears the
     * stored login info and shows the error message.
     */
    private void handleLoginBean(final LoginUserBean bean, Header[] headers) {
        if (bean.getResult().OK()) {

            // 存储cookie
            CookieStore cookieStore = (CookieStore) ApiHttpClient
                    .getHttpClient().getHttpContext().getAttribute("http.cookie-store");
            if (cookieStore != null) {
                List<Cookie> cookies = cookieStore.getCookies();
                // Joins the store's cookies as name=value pairs, each followed by ';'. For
                // example, cookies a=1 and b=2 give "a=1;b=2;" with the trailing separator kept.
                String sc = "";
                for (Cookie c : cookies) {
                    String s = c.getName() + "=" + c.getValue() + ";";
                    sc += s;
                }

                // Only when the store yields nothing are the raw Set-Cookie header values used,
                // joined by ';' with the last ';' cut. For example, x=1 and y=2 give "x=1;y=2".
                // This whole path needs a non-null cookie store.
                if (TextUtils.isEmpty(sc) && headers != null) {
                    for (Header head : headers) {
                        String name = head.getName();
                        String value = head.getValue();
                        if (name.contains("Set-Cookie")) {
                            sc += value + ";";
                        }
                    }
                    if (sc.length() > 0) {
                        sc = sc.substring(0, sc.length() - 1);
                    }
                }

                AppContext.getInstance().setProperty("cookie", sc);
                // Passes the value that ApiHttpClient.getCookie reads back from AppContext into
                // setCookie.
                ApiHttpClient.setCookie(ApiHttpClient.getCookie(AppContext.getInstance()));
            }

            bean.getUser().setRememberMe(true);
            AppContext.getInstance().saveUserInfo(bean.getUser());
            AppContext.getInstance().updateAsynClinet(bean.getUser());


            hideWaitDialog();
            handleLoginSuccess();
        } else {
            AppContext.getInstance().cleanLoginInfo();
            AppContext.showToast(bean.getResult().getErrorMessage());
        }
    }

    /**
     * Parses the profile reply as Expert. When the result is not null, it sends the push id for
     * that user and stores avatar, nickname, id and group id. It then saves the chat contact and
     * the user info. Parse or save errors are only logged, and failed requests are ignored.
     */
    private final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {

            try {
                Expert mUser = JSON.parseObject(responseString, Expert.class);

                if (mUser != null) {
                    // "clear" is the default when no client id was ever saved, so sendClient runs
                    // only for a stored, non-empty id.
                    String clientId = SpUtils.getString(LoginsActivity.this, SpUtils.CLIENTID, "clear");
                    int userid = mUser.getUserid();
                    if (!TextUtils.isEmpty(clientId) && !clientId.equals("clear")) {
                        sendClient("" + userid, clientId);
                    }
                    SpUtils.saveString(LoginsActivity.this, SpUtils.USER_RUN_AVATAR, mUser.getAvatar());
                    SpUtils.saveString(LoginsActivity.this, SpUtils.USER_RUN_NICKNAME, mUser.getNickname());
                    SpUtils.saveString(LoginsActivity.this, SpUtils.USER_RUN_ID, "" + mUser.getUserid());
                    SpUtils.saveString(LoginsActivity.this, SpUtils.USER_RUN_GROUPID, "" + mUser.getGroupid());
                    //保存环信联系人
                    userDao.saveOrUpdateContact("" + mUser.getUserid(), mUser.getUsername(), mUser.getAvatar());
                    AppContext.getInstance().saveUserInfo(mUser);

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
     * Keyboard service, null until initWindow assigns it.
     */
    private InputMethodManager manager = null;

    /**
     * matches() tests the whole string, so only 11 digits starting with 1 pass. "13912345678" is
     * true, while "1391234567" and "+8613912345678" are false and show a toast.
     */
    public boolean isMobile(String mobiles) {
        Pattern p = Pattern.compile("1[0-9]{10}");
        Matcher m = p.matcher(mobiles);
        if (m.matches()) {
            return true;
        } else {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Sends the user id and push client id with the fixed tag CYNEZO. Both outcomes are ignored.
     */
    public void sendClient(String userId, String clientId) {

        CyneZoApi.getui(userId, clientId, "CYNEZO", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

            }
        });
    }

    /**
     * The back key finishes this screen on key down and returns false without calling super. Other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Touches that no child view consumed reach this method, and on ACTION_DOWN they hide the
     * keyboard for the focused view. It relies on manager being set in initWindow.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * On every layout pass, more than 100px of root height hidden below the visible frame counts
     * as an open keyboard. In that case root scrolls so scrollToView's bottom meets the frame's
     * bottom; otherwise root scrolls back to 0.
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取root在窗体的可视区域
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = root.getRootView().getHeight()
                        - rect.bottom;

                Log.i("tag", "最外层的高度" + root.getRootView().getHeight());
                Log.i("tag", "bottom的高度" + rect.bottom);
                //若不可视区域高度大于100，则键盘显示
                if (rootInvisibleHeight > 100) {
                    int[] location = new int[2];
                    //获取scrollToView在窗体的坐标
                    scrollToView.getLocationInWindow(location);
                    // The first measured y is kept because scrolling root moves the view in the
                    // window, and re-reading it would shift the target.
                    if (btnY == 0) {
                        btnY = location[1];
                    }
                    //计算root滚动高度，使scrollToView在可见区域
                    int scrollHeight = btnY + scrollToView.getHeight()
                            - rect.bottom;
                    root.scrollTo(0, scrollHeight);
                } else {
                    //键盘隐藏
                    root.scrollTo(0, 0);
                }
            }
        });
    }


    /**
     * Created in initView and used by textHttpResponseHandler to save the chat contact.
     */
    private UserDao userDao;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
