/*
 * Password login screen: the user enters an 11-character phone number and a password of at least
 * six characters, and two watchers recolour the login button as the input becomes complete. A
 * click runs onViewClicked, then logIn, then mjsHandler, which stores the returned user, session
 * cookies and a chat login before requesting the profile. textHttpResponseHandler then caches the
 * profile and closes the login screens. loginPhone, loginPwd and userDao are shared across these
 * steps, so logIn must run before the handlers and onViewCreated before the profile reply. The
 * progress dialog opened on click is closed on failure, in onFinish and in onDestroyView.
 */
package com.cynezo.app.newlogin.fragment;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.cynezo.app.newregister.NewRegisterActivity;
import com.cynezo.app.ui.LoginActivity;
import com.cynezo.app.ui.LoginWindows;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NewLoginWithPswFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These fields are package-visible so the generated binder in the same package can assign
     * them; they are null before onCreateView and after onDestroyView.
     */
    @Bind(R.id.setpsw_et1)
    EditText setpswEt1;
    @Bind(R.id.setpsw_et2)
    EditText setpswEt2;
    @Bind(R.id.eye2)
    ImageView eye2;
    @Bind(R.id.login_btn)
    TextView loginBtn;
    @Bind(R.id.clear)
    ImageView clear;
    private String mParam1;
    private String mParam2;

    /**
     * True while the password is masked. The eye2 click flips this flag together with the field's
     * transformation so the two stay in step.
     */
    private boolean pswoff = true;
    /**
     * Created in onViewCreated and used only when the profile reply arrives.
     */
    private UserDao userDao;
    /**
     * Captured in logIn so the success handler stores exactly the values that were sent, even if
     * the fields are edited while the request runs.
     */
    private String loginPhone;
    private String loginPwd;

    public NewLoginWithPswFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments go in a Bundle so they survive the system recreating the fragment through the
     * empty constructor.
     */
    public static NewLoginWithPswFragment newInstance(String param1, String param2) {
        NewLoginWithPswFragment fragment = new NewLoginWithPswFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built without newInstance, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_login_with_psw, container, false);
        // Must run before onViewCreated, because etListener there uses the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etListener();
        userDao=new UserDao(getActivity());
    }

    /**
     * Both watchers apply the same rule, each from its own field's side, so the colour is
     * re-checked whichever field changes. The button is white when the phone has exactly 11
     * characters and the password at least 6, and light blue otherwise. Example: a phone of 11 and
     * a password of 5 give light blue, and a sixth password character turns it white. Only the
     * colour changes; the click handler does its own checks.
     */
    private void etListener() {
        setpswEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the phone field holds text.
                if (s.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
                // Here s is the phone text, so a 12-character phone turns the button light blue
                // again.
                if (setpswEt2.getText().length() >= 6 && s.length() == 11) {
                    loginBtn.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    loginBtn.setTextColor(Color.parseColor("#7ac8ff"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setpswEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 6 && setpswEt1.getText().length() == 11) {
                    loginBtn.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    loginBtn.setTextColor(Color.parseColor("#7ac8ff"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references. Dismissing the dialog here keeps it from outliving the
        // view if a request is still running.
        ButterKnife.unbind(this);
        ProgressDialogShowUtil.dismisDialog();
    }

    @OnClick({R.id.clear, R.id.eye2, R.id.login_btn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.clear:
                setpswEt1.setText("");
                break;
            case R.id.eye2:
                // After the transformation changes, setSelection puts the cursor back at the end
                // of the text.
                if (pswoff) {
                    pswoff = false;
                    eye2.setImageResource(R.drawable.eye_on);
                    setpswEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    setpswEt2.setSelection(setpswEt2.getText().length());

                } else {
                    pswoff = true;
                    eye2.setImageResource(R.drawable.eye_off);
                    setpswEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    setpswEt2.setSelection(setpswEt2.getText().length());

                }
                break;
            case R.id.login_btn:
                // Incomplete input is ignored with no message. Together these checks need at least
                // 11 phone characters and 6 password characters, so a 10-character phone returns
                // here.
                if (setpswEt1.getText().length() == 0) {
                    return;
                }
                if (setpswEt2.getText().length() == 0) {
                    return;
                }
                if (setpswEt1.getText().length() < 11) {
                    return;
                }
                if (setpswEt2.getText().length() < 6) {
                    return;
                }
                // Without a network no request is sent and no dialog opens. With one, the dialog
                // opens before logIn so it covers the whole request chain.
                if (NetUtil.checkNet(getActivity())) {
                    ProgressDialogShowUtil.showProgressDialog(getActivity(), "正在请求");
                    logIn();
                } else {
                    ToastUtils.showToast(getActivity(), "当前网络不可用，请检查网络设置");
                }

                break;
        }
    }

    private void logIn() {


        // The values are read once here and kept for mjsHandler, which builds the stored User from
        // them.
        loginPhone = setpswEt1.getText().toString();
        loginPwd = setpswEt2.getText().toString();
        CyneZoApi.login(loginPhone, loginPwd, mjsHandler);
    }

    /**
     * Handles the login reply. onSuccess carries the chain on to the profile request, and
     * onFailure ends it.
     */
    private final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
            super.onSuccess(statusCode, headers, jsonObject);
            // Records a login-success event through ZhuGeUtil and saves the login type in SpUtils
            // before any parsing.
            ZhuGeUtil.getmInstance().addEvent("登录成功", "登录类型", "账号登录");
            SpUtils.saveString(getActivity(), SpUtils.LOGIN_TYPE, "密码登录");
                LoginUserBean loginUserBean = new LoginUserBean();
                User user = new User();
                Result result = new Result();
                // The result is built locally rather than read from the reply, and handleLoginBean
                // branches on its OK().
                result.setErrorCode(1);
                int id = -1;
                // Keys are read in order, so a missing key stops reading at that point. If userid
                // is missing, id stays -1 and the method toasts and returns. If a later key such
                // as access_token is missing, id is already set and the flow goes on with a partly
                // filled User.
                try {

                    id = jsonObject.getInt("userid");
                    Log.d("NewLoginWithPswFragment", "id:" + id);
                    String tocken = jsonObject.getString("access_token");
                    String show_teacher = jsonObject.getString("show_teacher");
                    String token_timestamp = jsonObject.getString("token_timestamp");
                    String is_cmy = jsonObject.getString("is_cmy");
                    user.setId(id);
                    user.setPhone(loginPhone);
                    user.setShow_teacher(show_teacher);
                    user.setIs_cmy(is_cmy);
                    user.setPwd(loginPwd);
                    user.setAccess_token(tocken);
                    user.setToken_timestamp(token_timestamp);
                    JSONObject params = new JSONObject();
                    params.put("mobile", loginPhone);
                    // Resets the saved counter to 0 on every successful login.
                    SpUtils.saveInt(getActivity(), "apply_maxid_previous", 0);
                } catch (JSONException e) {
                    TLog.warn(e.toString());
                    if (id == -1) {
                        ProgressDialogShowUtil.dismisDialog();
                        ToastUtils.showToast(getActivity(), "登录失败");
                        return;
                    }
                }
                // USER_RUN_ID is written here and written again from the profile reply.
                SpUtils.saveString(getActivity(), SpUtils.USER_RUN_ID, id + "");
                loginUserBean.setUser(user);
                loginUserBean.setResult(result);
                handleLoginBean(loginUserBean, headers);
                // The chat login uses the numeric user id as its account name.
                logEase(id+"","CHAT_PASSWORD_PLACEHOLDER");

            // The profile request starts right after the chat login call, without waiting for that
            // callback.
            CyneZoApi.UserInfosNew(textHttpResponseHandler);

        }

        // Logs into the EMClient chat service. On success it loads groups and conversations, then
        // pushes the nickname and avatar last saved in SpUtils into the DemoHelper profile
        // manager. The profile reply is what writes those values. Progress and errors are only
        // logged.
        public void logEase(final String mobile, String pwd) {

            EMClient.getInstance().login(mobile, pwd, new EMCallBack() {

                @Override
                public void onSuccess() {
                    Log.e("环信FUCK", "登录环信成功");
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    String mNickname = SpUtils.getString(getActivity(), SpUtils.USER_RUN_NICKNAME, "");
                    String mAvatar = SpUtils.getString(getActivity(), SpUtils.USER_RUN_AVATAR, "");

                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(mNickname);
                    DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(mAvatar);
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
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
            super.onFailure(statusCode, headers, throwable, jsonObject);
            ProgressDialogShowUtil.dismisDialog();
            if (jsonObject != null) {
                TLog.warn(jsonObject.toString());
                TLog.warn(throwable.toString());
                String msg = "";
                try {
                    msg = jsonObject.getString("error_message");
                } catch (Exception e) {
                    TLog.warn(e.toString());
                    msg = "登录失败";
                }
                ToastUtils.showToast(getActivity(), msg);
                ZhuGeUtil.getmInstance().addEvent("登录失败", "登录类型", "账号登录");
                ZhuGeUtil.getmInstance().addEvent("登录失败", "失败原因", msg);
            } else {
                ToastUtils.showToast(getActivity(), "连接服务器失败");
            }

        }
    };
    /**
     * Handles the profile reply that follows a successful login. On success it caches the profile
     * and closes the login screens, and onFinish closes the dialog.
     */
    private final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            TLog.warn(String.valueOf(throwable));
            ToastUtils.showToast(getActivity(), "获取用户信息失败");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {

            try {
                // Any exception inside this block is logged and skipped, so the screen-closing
                // step below still runs.
                final Expert expert = JSON.parseObject(responseString, Expert.class);

                if (expert != null) {
                    int userid = expert.getUserid();
                    String avatar = expert.getAvatar();
                    String gs = expert.getGs();
                    String nickname = expert.getNickname();
                    String zy = expert.getZy();
                    final String groupid = expert.getGroupid();
                    String introduction = expert.getIntroduction();
                    String friend_num = expert.getFriend_num();
                    final String identity_list = expert.getIdentity_list();
                    final int point = expert.getPoint();

                    // These SpUtils keys are the ones logEase reads for the chat profile.
                    SpUtils.saveString(getActivity(), SpUtils.USER_RUN_AVATAR, expert.getAvatar());
                    SpUtils.saveString(getActivity(), SpUtils.USER_RUN_NICKNAME, expert.getNickname());
                    SpUtils.saveString(getActivity(), SpUtils.USER_RUN_ID, expert.getUserid() + "");
                    SpUtils.saveString(getActivity(), SpUtils.USER_RUN_GROUPID, expert.getGroupid() + "");
                    // Saves the contact under the username here and again under the nickname
                    // below, so the later call decides the stored name.
                    userDao.saveOrUpdateContact(expert.getUserid() + "", expert.getUsername(), expert.getAvatar());

                    AppContext.getInstance().saveUserInfo(expert);
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("avatar", avatar);
                    jsonObject.put("name", nickname);
                    jsonObject.put("朋友数量", friend_num);
                    // Only groupid values 4, 9 and 10 add a certification label; any other value
                    // adds none.
                    switch (groupid) {
                        case "4":
                            jsonObject.put("认证身份", "认证CIO");
                            break;
                        case "9":
                            jsonObject.put("认证身份", "认证专家");
                            break;
                        case "10":
                            jsonObject.put("认证身份", "认证教师");
                            break;
                    }
                    // Drops the last character, so "a,b," becomes "a,b".
                    if (!TextUtils.isEmpty(identity_list))
                        jsonObject.put("用户身份", identity_list.substring(0, identity_list.length() - 1));
                    jsonObject.put("积分数量", point);
                    // isNotificationEnabled needs KitKat, so older devices leave this entry out.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        boolean notificationEnabled = isNotificationEnabled(getActivity());
                        jsonObject.put("是否开启通知", notificationEnabled ? "是" : "否");
                    }
                    // An end_static of "0" is recorded as non-member, and any other value as
                    // member.
                    if (expert.getMember_user().getEnd_static().equals("0")) {
                        ZhuGeUtil.getmInstance().addEvent("全局模块", "是否会员", "否");
                    } else {
                        ZhuGeUtil.getmInstance().addEvent("全局模块", "是否会员", "是");
                    }
                    userDao.saveOrUpdateContact(userid + "", nickname, avatar);
                    userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://images.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                }
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            // When isWindows is "Windows", every login-related screen shown here is finished and
            // no new activity starts. Otherwise the main activity is launched first, then the two
            // login activities are finished. Both branches clear the static flags of the
            // message-code fragment.
            if (NewLoginActivity.isWindows.equals("Windows")) {
                NewLoginWithMsgCodeFragment.sending = false;
                NewLoginWithMsgCodeFragment.noDestory = false;
                if (NewRegisterActivity.instance != null) {//登录成功 销毁注册界面
                    NewRegisterActivity.instance.finish();
                }
                if (LoginActivity.instance != null) {//登录成功 销毁老登录界面
                    LoginActivity.instance.finish();
                }
                if (NewLoginActivity.instance != null) {//登录成功 销毁登录界面
                    NewLoginActivity.instance.finish();
                }
                if (LoginWindows.instance != null) {//登录成功 销毁登录窗口
                    LoginWindows.instance.finish();
                }
            } else {
                NewLoginWithMsgCodeFragment.sending = false;
                NewLoginWithMsgCodeFragment.noDestory = false;
                UIHelper.showMainActivity(getActivity());
                if (LoginActivity.instance != null) {
                    LoginActivity.instance.finish();
                }
                if (NewLoginActivity.instance != null) {
                    NewLoginActivity.instance.finish();
                }
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            ProgressDialogShowUtil.dismisDialog();

        }
    };

    /**
     * Stores the session after login. When the result is OK it saves cookies and the remembered
     * user. Otherwise it clears stored login data and shows the result's error message.
     */
    private void handleLoginBean(LoginUserBean userBean, Header[] headers) {
        if (userBean.getResult().OK()) {
            // The cookie store is read from the shared client's HTTP context. If it is absent, no
            // cookie is saved, but the user is still stored.
            CookieStore cookieStore = (CookieStore) ApiHttpClient.getHttpClient().getHttpContext().getAttribute("http.cookie-store");
            if (cookieStore != null) {
                StringBuilder cookies = new StringBuilder();
                // Each cookie becomes name=value followed by ';', so two cookies give "a=1;b=2;"
                // with the trailing semicolon kept.
                for (Cookie cookie : cookieStore.getCookies()) {
                    cookies.append(cookie.getName() + "=" + cookie.getValue() + ";");
                }
                //get from returned headers if cookie is still empty
                if (TextUtils.isEmpty(cookies.toString()) && headers != null) {
                    // Names are matched with contains, and each matching header's whole value is
                    // appended; only on this path is the final ';' removed afterwards.
                    for (Header header : headers) {
                        String name = header.getName();
                        String value = header.getValue();
                        //get Set-Cookie field
                        if (name.contains("Set-Cookie")) {
                            cookies.append(value + ";");
                        }
                    }

                    //remove last ';'
                    if (cookies.length() > 0) {
                        cookies = cookies.delete(cookies.length() - 1, cookies.length());
                    }
                }
                // The string is saved as the app's cookie property and then read back through
                // ApiHttpClient.getCookie to configure the client.
                AppContext.getInstance().setProperty("cookie", cookies.toString());
                ApiHttpClient.setCookie(ApiHttpClient.getCookie(AppContext.getInstance()));
            }
            // The user is marked remember-me before saving. updateAsynClinet then passes the same
            // user to AppContext.
            userBean.getUser().setRememberMe(true);
            AppContext.getInstance().saveUserInfo(userBean.getUser());
            AppContext.getInstance().updateAsynClinet(userBean.getUser());
        } else {
            AppContext.getInstance().cleanLoginInfo();
            AppContext.showToast(userBean.getResult().getErrorMessage());
        }

    }

    /**
     * Checks whether the app may post notifications by asking AppOpsManager about the notification
     * op for this app's uid and package; MODE_ALLOWED means yes. Any failure in the reflection or
     * the call gives false.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            // checkOpNoThrow and OP_POST_NOTIFICATION are hidden, so they are reached via reflection
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String.class);

            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the object passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
