/*
 * Logs a user in with a phone number and a one-time SMS code. The user types the phone into
 * setpswEt1 and the 4-digit code into setpswEt2. getMsgCodeTv registers an SMSSDK handler and
 * requests a code; on success a 60-second countdown thread runs. login_btn posts phone and code to
 * sms_verify. A non-zero userid stores cookies and the user through handleLoginBean, then logs
 * into the chat client. It then fetches the profile, whose handler caches it and closes the login
 * screens. A zero userid opens nickname setup for a new account. The static flag sending, shared
 * by every instance, blocks repeat requests and stops the countdown.
 */
package com.cynezo.app.newlogin.fragment;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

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
import com.cynezo.app.newregister.SettingNickNameActivity;
import com.cynezo.app.newregister.bean.VerfysSMSBean;
import com.cynezo.app.newregister.bean.VerifyPhoneResultBean;
import com.cynezo.app.ui.LoginActivity;
import com.cynezo.app.ui.LoginWindows;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过手机号码登录
 */
public class NewLoginWithMsgCodeFragment extends Fragment {
    /**
     * Phone field: its length, 11 for a full number, gates the login button's colour and the login
     * checks.
     */
    @Bind(R.id.setpsw_et1)
    EditText setpswEt1;
    /**
     * Code field: its length, 4 for a full code, gates the button together with the phone length.
     */
    @Bind(R.id.setpsw_et2)
    EditText setpswEt2;
    @Bind(R.id.getMsgCodeTv)
    TextView getMsgCodeTv;
    @Bind(R.id.login_btn)
    TextView loginBtn;
    @Bind(R.id.clear)
    ImageView clear;
    /**
     * Bundle keys used by newInstance; onCreate reads the values back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private UserDao userDao;
    /**
     * Countdown thread, created anew by timerTv after each code is sent.
     */
    private MyThread myThread;
    /**
     * The one SMSSDK handler this fragment keeps registered; initSDK replaces it before each
     * request.
     */
    private EventHandler eventHandler;
    /**
     * Static, so shared by all instances. It is true while a countdown runs, during which code
     * taps do nothing. It is also MyThread's loop condition, so clearing it ends the countdown at
     * the next check.
     */
    public static boolean sending;
    /**
     * Static flag cleared when the view is destroyed and when the profile handler finishes the
     * login.
     */
    public static boolean noDestory=true;
    public NewLoginWithMsgCodeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewLoginWithMsgCodeFragment.
     */
    public static NewLoginWithMsgCodeFragment newInstance(String param1, String param2) {
        NewLoginWithMsgCodeFragment fragment = new NewLoginWithMsgCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_login_with_msg_code, container, false);
        // Must run before etlistener, which dereferences the bound fields.
        ButterKnife.bind(this,view);
        userDao=new UserDao(getActivity());
        etlistener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields. Clearing sending afterwards makes a running MyThread
        // leave its loop, and lets a new view request a code at once.
        ButterKnife.unbind(this);
        // Closes any progress dialog still shown by a pending code or login request.
        ProgressDialogShowUtil.dismisDialog();
        sending=false;
        noDestory=false;
    }

    /**
     * EditText右侧清空
     */
    private void etlistener() {
        // Shows the clear icon only while the phone field holds text; the clear case in
        // onViewClicked empties it, which hides the icon again.
        setpswEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        setpswEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // White marks the button as ready only when the code has exactly 4 chars and the
                // phone exactly 11. Any other pair, such as 4 and 10, gives the pale colour. Only
                // edits to the code field rerun this check, so a later phone edit leaves the
                // colour unchanged.
                if(s.length()==4&&setpswEt1.getText().length()==11){
                    loginBtn.setTextColor(0xffffffff);
                }else{
                    loginBtn.setTextColor(Color.parseColor("#7ac8ff"));
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    /**
     * Dispatches the three bound clicks: request a code, verify and log in, or clear the phone
     * field.
     */
    @OnClick({R.id.getMsgCodeTv,R.id.clear,R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getMsgCodeTv:
                // Only emptiness is checked, not length, so a 5-digit number still reaches
                // getSMSCode.
                if (setpswEt1.getText().length()==0) {
                    ToastUtils.showToast(getActivity(), "请输入正确手机号");
                    return;
                }
                if (!NetUtil.checkNet(getActivity())) {
                    ToastUtils.showToast(getActivity(), "当前网络不可用,请检查网络设置");
                    return;
                }
                // While a countdown runs, a tap shows no dialog and sends no request.
                if (!sending) {
                    ProgressDialogShowUtil.showProgressDialog(getActivity(), "正在请求");
                    // initSDK must run before getSMSCode, so the result handler is registered
                    // before the request goes out.
                    initSDK();
                    getSMSCode();
                }
                break;
            case R.id.login_btn:
                if (!NetUtil.checkNet(getActivity())) {
                    ToastUtils.showToast(getActivity(), "当前网络不可用，请检查网络设置");
                    return;
                }
                // Each early return leaves without a toast. Together the checks require at least
                // 11 phone chars and 4 code chars, whatever the button colour shows.
                if (setpswEt1.getText().length()==0) {
                    return;
                }
                if (setpswEt2.getText().length()==0) {
                    return;
                }
                if (setpswEt1.getText().length()<11) {
                    return;
                }
                if (setpswEt2.getText().length()<4) {
                    return;
                }
                ProgressDialogShowUtil.showProgressDialog(getActivity(), "正在请求");
                CyneZoApi.sms_verify(setpswEt1.getText().toString(), setpswEt2.getText().toString(), new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        ProgressDialogShowUtil.dismisDialog();
                        // Saved before the response is parsed, so it is written for new numbers
                        // too.
                        SpUtils.saveString(getActivity(), SpUtils.LOGIN_TYPE, "验证码登录");
                        VerfysSMSBean verfysSMSBean = new Gson().fromJson(responseString, VerfysSMSBean.class);
                        // A non-zero userid means the phone already has an account, so the user
                        // logs in. Zero sends the user to nickname setup with this phone.
                        if (verfysSMSBean.getUserid() != 0) {
                            ZhuGeUtil.getmInstance().addEvent("登录成功","登录类型","验证码登录");
                            LoginUserBean loginUserBean = new LoginUserBean();
                            User user = new User();
                            Result result = new Result();
                            // handleLoginBean branches on this Result; only its OK() branch saves
                            // cookies and the user.
                            result.setErrorCode(1);
                            int userid = -1;
                            // Only JSONException is caught. If it is thrown by put, the user
                            // fields already set stay, and saving continues below.
                            try {
                                userid = verfysSMSBean.getUserid();
                                String is_cmy=verfysSMSBean.getIs_cmy();
                                user.setId(userid);
                                user.setPwd("");
                                user.setPhone(setpswEt1.getText().toString());
                                user.setIs_cmy(is_cmy);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("mobile", setpswEt1.getText().toString());
                                SpUtils.saveInt(getActivity(), "apply_maxid_previous", 0);
                            } catch (JSONException e) {

                            }
                            // Saved as text. textHttpResponseHandler later overwrites it with the
                            // profile's userid.
                            SpUtils.saveString(getActivity(), SpUtils.USER_RUN_ID, userid+"");
                            loginUserBean.setUser(user);
                            loginUserBean.setResult(result);
                            // Order: first the cookies and user are saved, then the chat login
                            // starts, then the profile is fetched. The profile handler closes the
                            // login screens.
                            handleLoginBean(loginUserBean, headers);
                            // The chat login uses the numeric userid as its username.
                            logEase(userid + "", "EASEMOB_PASSWORD");
                            CyneZoApi.UserInfosNew(textHttpResponseHandler);
                        } else {
                            ZhuGeUtil.getmInstance().addEvent("用户验证码注册");
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), SettingNickNameActivity.class);
                            intent.putExtra("phone", setpswEt1.getText().toString());
                            intent.putExtra("psw", "没有密码");
                            // Passes the login mode on from NewLoginActivity, so the next screen
                            // receives the same value.
                            intent.putExtra("Windows", NewLoginActivity.isWindows);
                            startActivity(intent);
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ProgressDialogShowUtil.dismisDialog();
                        // A null body gets a generic server message. Otherwise the body is parsed
                        // for error_message, and a parse failure falls back to that same generic
                        // message. Only a parsed error records the two failure events.
                        if (responseString==null){
                            ToastUtils.showToast(getActivity(),"服务器不给力");
                        }else{
                            try {
                            VerifyPhoneResultBean verifyPhoneResultBean = new Gson().fromJson(responseString, VerifyPhoneResultBean.class);
                            ToastUtils.showToast(getActivity(),verifyPhoneResultBean.getError_message());
                            ZhuGeUtil.getmInstance().addEvent("登录失败","登录类型","验证码登录");
                            ZhuGeUtil.getmInstance().addEvent("登录失败","失败原因",verifyPhoneResultBean.getError_message());
                            } catch (Exception e) {
                                ToastUtils.showToast(getActivity(),"服务器不给力");
                            }
                        }
                    }
                });
                break;
            case R.id.clear:
                setpswEt1.setText("");
                break;
        }
    }

    /**
     * des：定时器60s
     */
    private void timerTv() {
        // A new thread per successful send. sending then blocks repeat requests until it ends or
        // is cleared.
        myThread = new MyThread();
        myThread.start();
    }

    /**
     * des：短信校验初始化
     */
    private void initSDK() {
        // Unregistering first keeps one handler per fragment, so one result cannot start two
        // countdowns.
        if (eventHandler != null) {
            SMSSDK.unregisterEventHandler(eventHandler);
        }
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                ProgressDialogShowUtil.dismisDialog();
                // Any result other than RESULT_COMPLETE counts as an error, and data is cast to
                // Throwable for getErrorMsg.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    timerTv();
                } else {
                    getErrorMsg((Throwable) data);
                }
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
    }
    /**
     * des：获取短信验证码
     */
    private void getSMSCode() {
        // A second network check, by TDevice, after NetUtil's check in onViewClicked.
        if (!TDevice.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
        } else {
            String phone = setpswEt1.getText().toString();
            if (!StringUtils.isEmpty(phone)) {
                // Requests the code for the phone with country code 86. The outcome arrives in the
                // handler registered by initSDK.
                SMSSDK.getVerificationCode("16731316", "86", phone);
            } else {
                AppContext.showToastShort("手机号不合法");
            }
        }
    }

    /**
     * des：获取校验的错误信息msg
     *
     * @param throwable
     */
    private void getErrorMsg(Throwable throwable) {
        try {
            throwable.printStackTrace();
            // The message must be JSON with status and detail. A non-JSON message lands in the
            // catch, which shows a generic failure toast. JSON with status 0 or an empty detail
            // shows nothing.
            JSONObject object = new JSONObject(throwable.getMessage());
            final String des = object.optString("detail");
            int status = object.optInt("status");
            if (status > 0 && !TextUtils.isEmpty(des)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), des, Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
        } catch (Exception e) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(getActivity(), "获取验证码失败");
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every SMSSDK handler, not only the one this fragment registered.
        SMSSDK.unregisterAllEventHandler();

    }
    /**
     * 处理登陆返回的结果
     *
     * @param resultBean
     */
    private void handleLoginBean(LoginUserBean resultBean, Header[] headers) {
        // Prefers cookies from the shared client's store, joined as name=value; so two cookies
        // give "a=1;b=2;". Only if that yields nothing are Set-Cookie header values used; they are
        // joined with ; and the last ; is trimmed. If the store is null, no cookie is saved.
        if (resultBean.getResult().OK()) {
            CookieStore cookieStore = (CookieStore) ApiHttpClient.getHttpClient().getHttpContext()
                    .getAttribute("http.cookie-store");
            if (cookieStore != null) {
                String cookies = "";
                for (Cookie cookie : cookieStore.getCookies()) {
                    cookies += cookie.getName() + "=" + cookie.getValue() + ";";
                }
                //保存cookie
                if (TextUtils.isEmpty(cookies) && headers != null) {
                    for (Header header : headers) {
                        String name = header.getName();
                        String value = header.getValue();
                        if (name.contains("Set-Cookie")) {
                            cookies += value + ";";
                        }
                    }
                    if (cookies.length() > 0)
                        cookies = cookies.substring(0, cookies.length() - 1);
                }
                // Stored as an app property, then read back into the HTTP client, so later API
                // calls carry the session.
                AppContext.getInstance().setProperty("cookie", cookies);
                ApiHttpClient.setCookie(ApiHttpClient.getCookie(AppContext.getInstance()));
            }
            // Marks the user as remembered, then saves it and refreshes the async client with it.
            resultBean.getUser().setRememberMe(true);
            AppContext.getInstance().saveUserInfo(resultBean.getUser());
            AppContext.getInstance().updateAsynClinet(resultBean.getUser());
        } else {
            // On a failed result the saved login is cleared and the server's error message shown.
            AppContext.getInstance().cleanLoginInfo();
            AppContext.showToast(resultBean.getResult().getErrorMessage());
        }
    }
    /**
     * Logs into the EMClient chat service. On success it loads groups and conversations, then sets
     * the profile nickname and avatar from SharedPreferences. Those hold whatever was last saved
     * there, which the profile handler also writes.
     */
    public void logEase(String username, String pwd) {
        EMClient.getInstance().login(username, pwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                Log.e("环信FUCK", "登录环信成功");
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                String userNickname = SpUtils.getString(getActivity(),SpUtils.USER_RUN_NICKNAME,"");
                String userRunAvatar = SpUtils.getString(getActivity(),SpUtils.USER_RUN_AVATAR,"");
                DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(userNickname);
                DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userRunAvatar);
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
    /**
     * Posts cid and content with a fixed tag. Both callbacks are empty, so the outcome is ignored.
     */
    public void sendClient(String cid,String content) {
        CyneZoApi.getui(cid, content, "CYNEZO", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
    /**
     * Handles the profile fetched after login. It parses the body into Expert and caches avatar,
     * nickname, id and group id. It saves the contact and user and builds a JSON of profile
     * traits, then closes the login screens in every case.
     */
    private final TextHttpResponseHandler textHttpResponseHandler=new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {

            try {
                JSONObject jsonObject = new JSONObject();
                Expert expert= JSON.parseObject(responseString,Expert.class);
                if(expert!=null) {
                    int userid = expert.getUserid();
                    String avatar = expert.getAvatar();
                    String gs=expert.getGs();
                    String nickname=expert.getNickname();
                    String zy=expert.getZy();
                    String groupid=expert.getGroupid();
                    String introduction=expert.getIntroduction();
                    String friend_num=expert.getFriend_num();
                    String identity_list=expert.getIdentity_list();
                    int point = expert.getPoint();
                    SpUtils.saveString(getActivity(), SpUtils.USER_RUN_AVATAR, expert.getAvatar());
                    SpUtils.saveString(getActivity(), SpUtils.USER_RUN_NICKNAME, expert.getNickname());
                    SpUtils.saveString(getActivity(), SpUtils.USER_RUN_ID, expert.getUserid() + "");
                    SpUtils.saveString(getActivity(), SpUtils.USER_RUN_GROUPID, expert.getGroupid() + "");
                    // Keyed by the userid as text, with username here; the save further down
                    // rewrites the same key with nickname.
                    userDao.saveOrUpdateContact("" + expert.getUserid(),
                            expert.getUsername(),
                            expert.getAvatar());
                    AppContext.getInstance().saveUserInfo(expert);

                    jsonObject.put("avatar",avatar);
                    jsonObject.put("name",nickname);
                    jsonObject.put("朋友数量",friend_num);
                    // Group ids "10", "9" and "4" map to certified labels; any other id adds no
                    // key.
                    switch (groupid){
                        case "10":
                            jsonObject.put("认证身份","认证教师");
                            break;
                        case "9":
                            jsonObject.put("认证身份","认证专家");
                            break;
                        case "4":
                            jsonObject.put("认证身份","认证CIO");
                            break;
                    }
                    if (!TextUtils.isEmpty(identity_list)){
                        // Drops the last char, so "a,b," becomes "a,b".
                        jsonObject.put("用户身份",identity_list.substring(0,identity_list.length()-1));
                    }
                    jsonObject.put("积分数量",point);
                    // isNotificationEnabled needs API 19, so older devices omit this key.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        boolean notificationEnabled = isNotificationEnabled(getActivity());
                        if (notificationEnabled){
                            jsonObject.put("是否开启通知","是");
                        }else{
                            jsonObject.put("是否开启通知","否");
                        }
                    }
                    //判断是否是会员
                    if (expert.getMember_user().getEnd_static().equals("0")){
                        ZhuGeUtil.getmInstance().addEvent("全局模块", "是否会员", "否");
                    }else{
                        ZhuGeUtil.getmInstance().addEvent("全局模块", "是否会员", "是");
                    }
                    userDao.saveOrUpdateContact("" + userid, nickname, avatar);
                    userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://images.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                }
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            // "Windows" mode closes every login and register screen and returns to whatever opened
            // them. Any other mode opens the main activity and closes the two login screens.
            if (NewLoginActivity.isWindows.equals("Windows")){
                Random random=new Random();
                int ra=random.nextInt(4);
                // Ends any countdown, so a later login screen can request a code at once.
                sending=false;
                noDestory=false;
                if(LoginActivity.instance!=null){
                    LoginActivity.instance.finish();
                }
                if(NewLoginActivity.instance!=null){
                    NewLoginActivity.instance.finish();
                }
                if(NewRegisterActivity.instance!=null){
                    NewRegisterActivity.instance.finish();
                }
                if(LoginWindows.instance!=null){
                    LoginWindows.instance.finish();
                }
            } else{
                sending=false;
                noDestory=false;
                UIHelper.showMainActivity(getActivity());
                if(LoginActivity.instance!=null){
                    LoginActivity.instance.finish();
                }
                if(NewLoginActivity.instance!=null){
                    NewLoginActivity.instance.finish();
                }
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showToast(getActivity(), "获取用户信息失败");
            // Passes a null body on, so the same caching attempt and screen closing run after a
            // failed fetch. Parse errors are logged by the catch.
            onSuccess(statusCode, headers, (String) null);
        }
    };
    /**
     *计时器内部类
     */
    private class MyThread extends Thread {
        /**
         * Counts from 60 down to 0, with one label per second: 61 updates over about 61 s. The
         * loop also exits when sending turns false, checked once per second.
         */
        @Override
        public void run() {
            sending=true;
            for (int i = 60; i >= 0&&sending; i--) {
                final int finalI = i;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getMsgCodeTv.setText(finalI +"s");
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // After the final sleep at 0, sending is cleared on the UI thread and the label
                // restored, so a new code can be requested.
                if (i == 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sending = false;
                            getMsgCodeTv.setText("获取验证码");
                        }
                    });
                }
            }
        }
    }

    /**
     * 判断应用的通知权限是否被打开
     *
     * @param context
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {

        // Calls AppOpsManager.checkOpNoThrow by reflection with the OP_POST_NOTIFICATION op, this
        // app's uid and its package. MODE_ALLOWED means notifications are on. Any reflection
        // failure is logged and counts as off.
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the object passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
