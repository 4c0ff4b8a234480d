/*
 * Collects a student's school, major and year of study, then either completes a new registration
 * or saves changes to an existing profile, depending on whether the launching intent carried an
 * id. initData reads the intent extras, wires the click listeners and calls getData, which
 * prefills the form when the server reports identity 20. After a registration, mjsHandler logs in
 * with telephone and passw. logHandler then stores the session through handleLoginBean, fetches
 * the profile into textHttpResponseHandler and signs into the Hyphenate chat client. The click
 * handler, the year wheel dialog and the response handlers all share the activity's string fields.
 */
package com.cynezo.app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.cynezo.app.recruit.widget.MyWheelView;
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
import cz.msebera.android.httpclient.client.protocol.ClientContext;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：学生
 */
public class StudentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sends the client id and user id with the fixed "CYNEZO" argument; both callbacks are empty,
     * so the outcome has no effect here.
     */
    public void sendClient(String clientId, String userId) {
        CyneZoApi.getui(clientId, userId, "CYNEZO", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }
        });
    }

    @Bind(R.id.activity_back)
    ImageView activityBack;
    @Bind(R.id.ed_college)
    EditText edCollege;
    @Bind(R.id.ed_major)
    EditText edMajor;
    @Bind(R.id.student_ji)
    TextView studentJi;
    @Bind(R.id.switch_re)
    RelativeLayout switchRe;
    @Bind(R.id.btn_student)
    Button btnStudent;
    /**
     * Identity codes sent with a submit; it is cleared and refilled on each valid submit, so it
     * holds only the value 20.
     */
    private ArrayList<Integer> list = new ArrayList<Integer>();
    /**
     * Last item reported by the year wheel, null until the wheel reports a selection; it reaches
     * studentJi only when the dialog's confirm button is pressed.
     */
    String nianji;
    private UserDao userDao;

    /**
     * The twelve year-of-study labels offered by the wheel dialog; stu is refilled from this array
     * each time the dialog opens.
     */
    private static final String[] PLANETS = new String[]{"大一", "大二", "大三", "大四", "研一", "研二", "研三", "博一", "博二", "博三", "博士后", "其他"};
    private List<String> stu = new ArrayList<String>();

    private String nickname;
    private String telephone;
    private String password;
    private String avatar;
    public static final int REQUEST_CODE_INIT = 0x000000;
    /**
     * Returned in the result intent under BUNDLE_KEY_REQUEST_CODE by handleLoginSuccess; its value
     * is always 0.
     */
    private final int requestCode = REQUEST_CODE_INIT;
    private static final String BUNDLE_KEY_REQUEST_CODE = "BUNDLE_KEY_REQUEST_CODE";

    /**
     * Password used for the automatic login after registration and stored on the User bean, kept
     * apart from password, which goes to the registration call.
     */
    private String passw;
    /**
     * A non-empty id puts the screen in edit mode: the button is relabelled in initData and a
     * submit goes to x_achxieve instead of regist_achieve.
     */
    private String id;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_re:
                // Clearing first keeps stu from growing by twelve entries each time the dialog is
                // opened.
                stu.clear();
                stu.addAll(Arrays.asList(PLANETS));
                ShowDialog("年级", stu);
                break;
            case R.id.activity_back:
                finish();
                break;
            case R.id.btn_student:
                // The network check runs before validation, so an offline user sees only the
                // connection toast and nothing is sent.
                if (!isNetworkConnected(StudentActivity.this)) {
                    Toast.makeText(StudentActivity.this, "请连接好网络", Toast.LENGTH_SHORT).show();
                } else {
                    // A field counts as empty only when its text has length zero, so
                    // whitespace-only input passes the check.
                    if (edCollege.getText().toString().equals("") || edCollege.getText().toString().isEmpty()) {
                        ToastUtils.showToast(StudentActivity.this, "请输入学校名称");
                    } else if (edMajor.getText().toString().equals("") || edMajor.getText().toString().isEmpty()) {
                        // college is stored even though the submit stops here for the missing
                        // major; the next complete submit sets it again.
                        college = edCollege.getText().toString();
                        ToastUtils.showToast(StudentActivity.this, "请输入专业名称");
                    } else {
                        college = edCollege.getText().toString();
                        major = edMajor.getText().toString();
                        // student is whatever the year TextView shows: the grade prefilled by
                        // getData, a wheel pick, or the layout's initial text.
                        student = studentJi.getText().toString();
                        list.clear();
                        list.add(20);
                        // A null or empty id means a new account: regist_achieve sends the
                        // intent's registration data plus the form and reports to mjsHandler.
                        // Otherwise x_achxieve sends only the form, with the fixed "1" argument,
                        // to mjHandler.
                        if (id == null || id.equals("")) {
                            CyneZoApi.regist_achieve(list, nickname, telephone, password, avatar, college, major, student, mjsHandler);
                        } else {
                        	CyneZoApi.x_achxieve(list, "1", college, major, student, mjHandler);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when a context is given and the system reports an active network that is
     * available; a null context or no active network gives false.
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


    @Override
    public void initData() {

        // All six values come from the launching intent's extras; a missing key leaves its field
        // null.
        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        nickname = bundle.getString("nickname");
        telephone = bundle.getString("telephone");
        password = bundle.getString("password");
        passw = bundle.getString("passw");
        avatar = bundle.getString("avatar");
        id = bundle.getString("id");
        switchRe.setOnClickListener(this);
        activityBack.setOnClickListener(this);
        btnStudent.setOnClickListener(this);
        // Uses the same null-or-empty test on id as onClick, so the button label always matches
        // the request a submit will send.
        if(id!=null&&!id.equals("")) {
        	btnStudent.setText("保存");
        }
        // The existing profile is requested in both modes, so a returning student sees the saved
        // values in the form.
        getData();
    }

    @Override
    public void initView() {
        // userDao is used later by textHttpResponseHandler to store the logged-in user as a
        // contact.
        userDao = new UserDao(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from this activity's views; the listeners in initData and every
        // response handler read those fields.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student;
    }

    private String college;
    private String major;
    private String student;

    /**
     * 提交注册信息
     */
    private final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler() {
        // Set when a successful registration hands off to login, so onFinish leaves the wait
        // dialog open for logHandler to close; it is reset after each finish because the library
        // calls onSuccess before onFinish.
        private boolean loginStarted;

        @Override
        public void onFinish() {

            super.onFinish();
            if (!loginStarted) {
                hideWaitDialog();
            }
            loginStarted = false;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

            super.onSuccess(statusCode, headers, response);
            // Records a completed student registration event through ZhuGeUtil.
            ZhuGeUtil.getmInstance().addEvent("用户注册身份信息完成注册", "身份类型", "学生");
            // Clears the stored "avatarUrl_register" value once the server has answered.
            SpUtils.saveString(StudentActivity.this, "avatarUrl_register", "");
            String msg = "注册成功";
            try {
                response.getInt("userid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // msg starts as the success text, and an err_message in the response replaces it; a
            // missing key only logs a warning.
            try {
                msg = response.getString("err_message");
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            AppContext.showToast(msg);

            // Only status 200 starts the login with telephone and passw; any other success status
            // shows the verification-code toast instead.
            if (statusCode == 200) {
                loginStarted = true;
                showWaitDialog(R.string.progress_login);
                CyneZoApi.login(telephone, passw, logHandler);
            }else {
            	ToastUtils.showToast(StudentActivity.this, "请输入正确的验证码");
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

            super.onFailure(statusCode, headers, throwable, errorResponse);
            // optString gives an empty string, not null, for a missing key, so errormsg is null
            // only when there was no JSON body at all.
            String errormsg = errorResponse == null ? null : errorResponse.optString("error_message");
            if (errormsg != null) {
                TLog.error(errormsg);
                AppContext.showToast(errormsg);
            }

        }
    };

    /**
     * 普通修改资料
     */
    private final JsonHttpResponseHandler mjHandler = new JsonHttpResponseHandler() {
        @Override
        public void onFinish() {

            super.onFinish();
            // The wait dialog is hidden after every save response, whether it succeeded or failed.
            hideWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

            super.onSuccess(statusCode, headers, response);
            SpUtils.saveString(StudentActivity.this, "avatarUrl_register", "");
            String msg = "保存成功";
            try {
                response.getInt("userid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                msg = response.getString("err_message");
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            AppContext.showToast(msg);

            // A 200 response closes this screen and the IdentitiyActivity instance behind it; any
            // other success status keeps the user here with a failure toast.
            if (statusCode == 200) {
                finish();
                IdentitiyActivity.instance.finish();
            } else {
                ToastUtils.showToast(StudentActivity.this, "保存失败");
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

            super.onFailure(statusCode, headers, throwable, errorResponse);
            String errormsg = errorResponse == null ? null : errorResponse.optString("error_message");
            if (errormsg != null) {
                TLog.error(errormsg);
                AppContext.showToast(errormsg);
            }

        }
    };

    /**
     * 登陆
     */
    private final JsonHttpResponseHandler logHandler = new JsonHttpResponseHandler() {
        @Override
        public void onFinish() {

            super.onFinish();
            hideWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

            super.onSuccess(statusCode, headers, response);
            // setErrorCode(1) is reached only when every login field parses. If userid is missing,
            // zhuge stays -1, and handleLoginBean decides the branch from result.OK().
            LoginUserBean loginUserBean = new LoginUserBean();
            User userBean = new User();
            Result result = new Result();
            int zhuge = -1;
            try {
                zhuge = response.getInt("userid");
                String access_token = response.getString("access_token");
                String show_teacher = response.getString("show_teacher");
                String token_timestamp = response.getString("token_timestamp");
                String is_cmy = response.getString("is_cmy");
                userBean.setId(zhuge);
                userBean.setPhone(telephone);
                userBean.setShow_teacher(show_teacher);
                userBean.setIs_cmy(is_cmy);
                userBean.setPwd(passw);
                userBean.setAccess_token(access_token);
                userBean.setToken_timestamp(token_timestamp);
                JSONObject honorObjeect = new JSONObject();
                honorObjeect.put("mobile", telephone);
                result.setErrorCode(1);

            } catch (JSONException e) {
            }
            // Saves the user id as a string, for example "-1" when userid was missing;
            // textHttpResponseHandler later overwrites this key with the profile's id.
            SpUtils.saveString(StudentActivity.this, SpUtils.USER_RUN_ID, zhuge + "");
            loginUserBean.setUser(userBean);
            loginUserBean.setResult(result);
            handleLoginBean(loginUserBean, headers);
            // Fetches the full profile; textHttpResponseHandler writes the nickname and avatar
            // into SpUtils, and logEase reads them from there.
            CyneZoApi.getUserInfo(textHttpResponseHandler);
            // An "isActivity" extra equal to "Activity" opens the main screen; any other value
            // closes the LoginWindows instance instead.
            if (getIntent().getStringExtra("isActivity").equals("Activity")) {
                UIHelper.showMainActivity(StudentActivity.this);
            } else {
                LoginWindows.instance.finish();
            }
            // Closes this screen and each earlier registration or login screen through their
            // static instance fields, so the back stack does not return to them.
            StudentActivity.this.finish();
            IdentitiyActivity.instance.finish();
            LoginActivity.instance.finish();
            AchieveActivity.instance.finish();
            SetPassword.instance.finish();
            RegisterActivity.instance.finish();
            // The chat login uses the numeric user id as its username and a fixed password.
            logEase(zhuge + "", "cynezo");
        }

        /**
         * 登录环信
         */
        private void logEase(final String username, final String password) {
            // On success it loads groups and conversations, then sets the chat profile's nickname
            // and avatar from whatever SpUtils holds at that moment, along with the current user
            // name. Progress and errors are only logged.
            EMClient.getInstance().login(username, password, new EMCallBack() {

                @Override
                public void onSuccess() {
                    // 登陆成功
                    Log.e("环信FUCK", "登录环信成功");
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    String Nickname = SpUtils.getString(StudentActivity.this, SpUtils.USER_RUN_NICKNAME, "");
                    String avatar = SpUtils.getString(StudentActivity.this, SpUtils.USER_RUN_AVATAR, "");
                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(Nickname);
                    DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(avatar);
                    DemoHelper.getInstance().setCurrentUserName(username);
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
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

            super.onFailure(statusCode, headers, throwable, errorResponse);
            // With a JSON body, the server's error_message is shown, or an empty toast if the key
            // is missing; without a body, a generic server-connection message is shown.
            if (errorResponse != null) {
                TLog.warn(errorResponse.toString());
                TLog.warn(throwable.toString());
                String errormsg = "";
                try {
                    errormsg = errorResponse.getString("error_message");
                } catch (Exception e) {
                }
                ToastUtils.showToast(StudentActivity.this, errormsg);
            } else {
                ToastUtils.showToast(StudentActivity.this, "连接服务器失败");
            }

        }
    };

    private void getData() {
        // Only status 200 with identity_id "20", the same code a submit sends, fills the three
        // fields. A missing key stops filling at that point, and failures leave the form
        // unchanged.
        CyneZoApi.save_xieve(new JsonHttpResponseHandler(){
            @Override
            public void onFinish() {

                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                super.onSuccess(statusCode, headers, response);
                SpUtils.saveString(StudentActivity.this, "avatarUrl_register", "");
                if (statusCode == 200) {
                    try {
                        String identity_id = response.getString("identity_id");
                        if (identity_id.equals("20")) {
                            edCollege.setText(response.getString("college"));
                            edMajor.setText(response.getString("major"));
                            studentJi.setText(response.getString("grade"));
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
        });
    }

    private void handleLoginBean(LoginUserBean loginUserBean, Header[] headers) {
        // When the result is OK, cookies are read from the HTTP client's store as name=value
        // pairs. If the store exists but is empty, the Set-Cookie header values are joined
        // instead.
        if (loginUserBean.getResult().OK()) {
            /*login cookie*/
            CookieStore cookieStore = ApiHttpClient.getHttpClient().getHttpContext()
                    .getAttribute(ClientContext.COOKIE_STORE) == null ? null : (CookieStore) ApiHttpClient
                    .getHttpClient().getHttpContext().getAttribute(ClientContext.COOKIE_STORE);
            if (cookieStore != null) {
                String cookies = "";
                // For stored cookies a=1 and b=2, this produces "a=1;b=2;", keeping the trailing
                // semicolon; only the header path trims it.
                for (Cookie cookie : cookieStore.getCookies()) {
                    cookies += cookie.getName() + "=" + cookie.getValue() + ";";
                }
                if (TextUtils.isEmpty(cookies) && headers != null) {
                    for (Header header : headers) {
                        String headName = header.getName();
                        String headValue = header.getValue();
                        if (headName.contains("Set-Cookie")) {
                            cookies += headValue + ";";
                        }
                    }
                    if (cookies.length() > 0)
                        cookies = cookies.substring(0, cookies.length() - 1);
                }
                // The cookie property is saved and reapplied to the client only when a cookie
                // store exists.
                AppContext.getInstance().setProperty("cookie", cookies);
                ApiHttpClient.setCookie(ApiHttpClient.getCookie(AppContext.getInstance()));
            }
            // The user is saved with remember-me set and the async client updated before
            // handleLoginSuccess finishes the screen.
            loginUserBean.getUser().setRememberMe(true);
            AppContext.getInstance().saveUserInfo(loginUserBean.getUser());
            // update client sync http
            AppContext.getInstance().updateAsynClinet(loginUserBean.getUser());
            hideWaitDialog();
            handleLoginSuccess();
        } else {
            // On failure, the stored login is cleared and the result's error message is shown.
            AppContext.getInstance().cleanLoginInfo();
            AppContext.showToast(loginUserBean.getResult().getErrorMessage());
        }
    }

    private void handleLoginSuccess() {

        Intent data = new Intent();
        data.putExtra(StudentActivity.BUNDLE_KEY_REQUEST_CODE, requestCode);
        setResult(RESULT_OK, data);
        // Broadcasts the user-change action to any registered receivers, then hides the soft
        // keyboard before finishing.
        Intent intent = new Intent("com.cynezo.action.USER_CHANGE");
        sendBroadcast(intent);
        TDevice.hideSoftKeyboard(getWindow().getDecorView());
        finish();
    }

    /**
     * Builds a wheel over List with offset 1 and the first item selected. Each selection is copied
     * into nianji, and only the confirm button writes nianji into studentJi, so cancelling leaves
     * the shown year unchanged.
     */
    private void ShowDialog(String title, List<String> List) {
        View outerView = LayoutInflater.from(StudentActivity.this).inflate(R.layout.student_wheel_view, null);
        final MyWheelView wv = (MyWheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(1);
        wv.setItems(List);
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d("lala", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                if (selectedIndex <= List.size()) {
                    nianji = item;
                }
            }
        });
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(outerView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // add button listener
                        studentJi.setText(nianji);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Parses the profile JSON into an Expert with fastjson. When that yields an object, the
     * avatar, nickname and user id go to SpUtils, the contact goes to userDao and the Expert goes
     * to AppContext. Any exception, including a malformed body, is logged and stops the remaining
     * writes; failed requests are ignored.
     */
    private final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {

            try {
                Expert mExpert;
                mExpert = JSON.parseObject(responseString, Expert.class);
                if (mExpert != null) {
                    String cid = SpUtils.getString(StudentActivity.this, SpUtils.CLIENTID, "clear");
                    mExpert.getUserid();
                    if (!TextUtils.isEmpty(cid)) {
                        cid.equals("clear");
                    }
                    SpUtils.saveString(StudentActivity.this, SpUtils.USER_RUN_AVATAR, mExpert.getAvatar());
                    SpUtils.saveString(StudentActivity.this, SpUtils.USER_RUN_NICKNAME, mExpert.getNickname());
                    SpUtils.saveString(StudentActivity.this, SpUtils.USER_RUN_ID, mExpert.getUserid() + "");
                    userDao.saveOrUpdateContact(mExpert.getUserid() + "", mExpert.getUsername(), mExpert.getAvatar());
                    AppContext.getInstance().saveUserInfo(mExpert);
                }
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        }
    };

}
