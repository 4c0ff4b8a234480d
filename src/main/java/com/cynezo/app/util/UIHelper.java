/*
 * Gathers the static helpers that screens call to open other activities, set up WebViews, send
 * app-wide broadcasts, clear the cache off the main thread, start the download service and open
 * the ShareSDK share sheet. Each share helper builds a fresh OnekeyShare, fills title, text, image
 * and link with fallbacks for empty input, may pin one platform, may attach a listener, and calls
 * show last. Where a listener is attached, a completed share either sends CyneZoApi.addPoint,
 * calls getData, or posts a point value on RxBus, and the point variants store "-1" under
 * post_point on error or cancel. The only class-level values are the log tag and the icon prefix
 * imgUrl, which are read here but never written, and initWindow is the one method that needs an
 * instance.
 */
package com.cynezo.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ZoomButtonsController;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.Comment;
import com.cynezo.app.bean.Notice;
import com.cynezo.app.improve.detail.activities.ExpertDetailActivity;
import com.cynezo.app.interf.ICallbackResult;
import com.cynezo.app.interf.OnWebViewImageListener;
import com.cynezo.app.newregister.NewRegisterActivity;
import com.cynezo.app.other.AllMessageActivity;
import com.cynezo.app.other.AllProPullActivity;
import com.cynezo.app.other.CommonActivity;
import com.cynezo.app.service.DownloadService;
import com.cynezo.app.ui.FeedBackActivity;
import com.cynezo.app.ui.ForgetPassActivity;
import com.cynezo.app.ui.LoginActivity;
import com.cynezo.app.ui.LoginWindows;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.ui.MoreActivity;
import com.cynezo.app.ui.OSCPhotosActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.net.URLDecoder;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class UIHelper {

    private static final String SHOWIMAGE = "ima-api:action=showImage&data=";

    /**
     * Log tag used by the point-reporting share listeners near the end of the class.
     */
    private static String TAG = "UIHelper";

    /**
     * Prefix that showSingleShareFile joins with icon file names; methods that take a parameter
     * called imgUrl shadow this field and never see it.
     */
    static String imgUrl = "http://images.newshub.example/";
    /**
     * Makes the status bar translucent on KitKat and later, then moves the first child of the
     * content frame down by the status bar height and puts a black view of that height at index 0.
     * The content parent must be a FrameLayout, because the child's params are cast to
     * FrameLayout.LayoutParams. Example: with a bar height of 60 and a child whose topMargin is 0,
     * the margin becomes 60 and a new black view 60 tall is inserted. Because this is an instance
     * method, callers need a UIHelper object.
     */
    public void initWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            // android.R.id.content is the frame that holds the activity layout, and its child at
            // index 0 is normally the layout passed to setContentView.
            ViewGroup mDecorView = (ViewGroup) activity.findViewById(android.R.id.content);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The same height is used both as the margin added to the content and as the height of
            // the tint view, so the two line up exactly.
            int statusBarHeight = TDevice.getStatusBarHeight();

            View childView = mDecorView.getChildAt(0);
            if (childView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childView.getLayoutParams();
                // The shift is skipped when the margin already reaches the bar height or when
                // index 0 already holds a view exactly as tall as the bar. On a repeated call,
                // index 0 is the tint view added last time, so margins do not stack. Fitting
                // system windows is switched off so the platform does not add its own inset on top
                // of the margin.
                if (lp != null && lp.topMargin < statusBarHeight && lp.height != statusBarHeight) {
                    ViewCompat.setFitsSystemWindows(childView, false);
                    lp.topMargin += statusBarHeight;
                    childView.setLayoutParams(lp);
                }
            }
            // Index 0 is read again. On a first call it is still the content child, which normally
            // fails the height test and leads to a new tint view. On later calls it is the earlier
            // tint view, which is only recoloured, so no second one is added.
            View statusBarTintView = mDecorView.getChildAt(0);
            if (statusBarTintView != null && (statusBarTintView.getLayoutParams() != null)
                    && statusBarTintView.getLayoutParams().height == statusBarHeight) {
                statusBarTintView.setBackgroundColor(activity.getResources().getColor(R.color.black));
            } else {
                statusBarTintView = new View(activity);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                statusBarTintView.setBackgroundColor(activity.getResources().getColor(R.color.black));
                // Inserting at index 0 draws the tint view first, beneath the content child, and
                // the content's added top margin leaves the bar-high strip uncovered.
                mDecorView.addView(statusBarTintView, 0, layoutParams);
            }
        }
    }

    /**
     * 显示用户登录页面
     */
    public static void showLoginActivity(Context context) {
        // None of these launchers adds a new-task flag, so the context passed in is expected to be
        // an Activity.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void showFeedBack(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    public static void showMoreActivity(Context context) {
        Intent intent = new Intent(context, MoreActivity.class);
        context.startActivity(intent);
    }

    /**
     * Unlike the other launchers, a null context returns quietly here instead of failing when the
     * intent is built.
     */
    public static void showMainActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示注册页面
     */
    public static void showRegisterActivity(Context context, String Windows) {
        // The Windows argument is stored unchanged under the extra key "Windows"; a null value is
        // stored as null, not skipped.
        Intent intent = new Intent(context, NewRegisterActivity.class);
        intent.putExtra("Windows", Windows);
        context.startActivity(intent);
    }

    /**
     * 显示忘记密码页面
     */
    public static void showForgetPassActivity(Context context) {
        Intent intent = new Intent(context, ForgetPassActivity.class);
        context.startActivity(intent);
    }

    /**
     * 登陆页面的窗体切换
     */
    public static void showLoginWindows(Context context) {
        Intent intent = new Intent(context, LoginWindows.class);
        context.startActivity(intent);
    }

    /**
     * The showExpertDetail and showCommont overloads only forward the id, as a long or as a
     * String, to the target activity's show method, which builds the intent itself.
     */
    public static void showExpertDetail(Context context, long uid) {
        ExpertDetailActivity.show(context, uid);
    }

    public static void showExpertDetail(Context context, String uid) {
        ExpertDetailActivity.show(context, uid);
    }

    public static void showCommont(Context context, long uid) {
        CommonActivity.show(context, uid);
    }


    /**
     * 跳转到个人中心
     *
     * @param id      id
     * @param type    用户类型
     */
    public static void goIntoOtherCenter(Context context, String id, String type) {
        // Only a type of exactly "2" opens CommonActivity; any other value, null included, opens
        // the expert page. Example: ("15", "2") shows CommonActivity for 15, while ("15", "1")
        // shows ExpertDetailActivity for 15. Long.parseLong throws NumberFormatException for a
        // null or non-numeric id before any screen starts.
        if ("2".equals(type)) {
            showCommont(context, Long.parseLong(id));
        } else {
            showExpertDetail(context, Long.parseLong(id));
        }
    }


    public static void showCommont(Context context, String uid) {
        CommonActivity.show(context, uid);
    }


    /**
     * 初始化WebView控件
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public static void initWebView(WebView view) {
        // Sets a default font size of 14, enables JavaScript and turns zoom off, so pages can
        // neither be pinch-zoomed nor show zoom buttons.
        WebSettings settings = view.getSettings();
        settings.setDefaultFontSize(14);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);//禁用放大缩小功能
        settings.setBuiltInZoomControls(false);
        // setDisplayZoomControls exists from Honeycomb on. On older releases, a
        // ZoomButtonsController is attached to the view so that its controls can be hidden
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zbc = new ZoomButtonsController(view);
            zbc.getZoomControls().setVisibility(View.GONE);  //隐藏webview缩放按钮
        }
    }

    /**
     * 显示webView图片
     */
    @JavascriptInterface
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public static void addWebImageShow(final Context context, WebView view) {
        // JavaScript is enabled here as well, so the bridge works even when initWebView was not
        // called first.
        view.getSettings().setJavaScriptEnabled(true);
        // Injects the listener under the script name mWebViewImageListener, so page script calls
        // mWebViewImageListener.showImagePreview(url). On API 17 and later, only methods marked
        // @JavascriptInterface on the injected object can be reached from script. The bridge
        // method runs on a thread owned by the WebView, not on the UI thread.
        view.addJavascriptInterface(new OnWebViewImageListener() {
            @Override
            @JavascriptInterface
            public void showImagePreview(String bigImageUrl) {
                // Null is rejected before StringUtils.isEmpty is consulted, and any value that it
                // treats as empty opens nothing.
                if (bigImageUrl != null && !StringUtils.isEmpty(bigImageUrl)) {
                    OSCPhotosActivity.showImagePreview(context, bigImageUrl);
                }
            }
        }, "mWebViewImageListener");
    }

    @SuppressWarnings("all")
    public static void openBrowser(final Context context, String url) {
        // Links that StringUtils.isImgUrl accepts open in the in-app photo preview. The topic
        // prefix is checked next with a case-sensitive startsWith, which throws on a null url.
        if (StringUtils.isImgUrl(url)) {
            OSCPhotosActivity.showImagePreview(context, url);
        } else if (url.startsWith("http://www.newshub.example/tweet-topic/")) {
            Bundle b = new Bundle();
            // The topic name is the text after the last slash, URL-decoded with the platform
            // default charset. Example: ".../tweet-topic/android%20tips" gives "android%20tips",
            // which decodes to "android tips"; a plus sign would also become a space.
            int index = url.lastIndexOf("/");
            if (index != -1)
                b.putString("topic", URLDecoder.decode(url.substring(index + 1)));
        } else {
            try {
                Bundle b = new Bundle();
                b.putString("browser_url", url);
            } catch (Exception e) {
                e.printStackTrace();
                AppContext.showToastShort("无法浏览此网页");
            }
        }
    }


    public static void openSysBrowser(final Context context, final String url) {
        // Hands the url to whatever app handles ACTION_VIEW. A missing handler, a null url or any
        // other exception is caught, logged and answered with a short toast instead of a crash.
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.showToastShort("无法浏览此网页");
        }
    }

    /**
     * 跳转全部消息
     */
    public static void showAllMesActivity(Context context, String temp_goal_id) {
        // The target id is sent under the extra key "friend_id", which the receiving screen must
        // read with the same key.
        Intent mIntent = new Intent(context, AllMessageActivity.class);
        mIntent.putExtra("friend_id", temp_goal_id);
        context.startActivity(mIntent);
    }

    /**
     * 跳转专家全部产品
     */
    public static void showAllProActivity(Context context, String anthorId) {
        // The author id is sent under the extra key "uid".
        Intent mIntent = new Intent(context, AllProPullActivity.class);
        mIntent.putExtra("uid", anthorId);
        context.startActivity(mIntent);
    }


    public static SpannableStringBuilder parseActiveReply(String author, String objectreply) {
        // Trims the reply, parses it as HTML and appends the result after the author name and a
        // full-width colon. A null reply or a null author fails with NullPointerException.
        Spanned span = Html.fromHtml(objectreply.trim());
        SpannableStringBuilder ssb = new SpannableStringBuilder(author + "："); //冒号:
        ssb.append(span);
        // Only characters 0 to author.length() get the green span, so the colon keeps the default
        // colour. Example: the author "Tom" colours indices 0 to 2, and the colon sits at index 3.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge uncoloured.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#008000")), 0, author.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 弹出程序异常提示对话框
     */
    public static void sendAppCrashReport(final Context cont) {
        // The confirm listener has an empty body, so pressing the button runs nothing here beyond
        // what the dialog built by DialogHelp does itself.
        DialogHelp.getConfirmDialog(cont, "程序发生异常", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }


    /**
     * 发送通知广播
     */
    public static void sendBroadCast(Context context, Notice notice) {
        // The application context is cast to AppContext, so the app's Application class must be
        // AppContext or a subclass of it. Nothing is broadcast unless a user is logged in and
        // notice is non-null.
        AppContext ac = (AppContext) context.getApplicationContext();
        if (!ac.isLogin() || notice == null)
            return;
        // Receivers must filter on this exact action string and read the notice back as a
        // Serializable under "notice_bean".
        Intent intent = new Intent("com.cynezo.action.APPWIDGET_UPDATE");
        Bundle bundle = new Bundle();
        bundle.putSerializable("notice_bean", notice);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    /**
     * 清除app缓存
     */
    public static void clearAppCache(final Activity activity) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, normally the main thread.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                // A what of 1 means success; any other value, including the -1 set on an
                // exception, shows the failure toast.
                if (msg.what == 1) {
                    AppContext.showToastShort("缓存清除成功");
                } else {
                    AppContext.showToastShort("缓存清除失败");
                }
            }
        };
        // Clearing runs on a new thread so that the disk work stays off the caller's thread. The
        // thread does not touch the activity and reports back only through the message.
        new Thread() {
            public void run() {
                Message msg = new Message();
                try {
                    AppContext.getInstance().clearAppCache();
                    msg.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                // sendMessage queues the result to the handler's thread, so the toast is shown
                // there rather than on the worker.
                handler.sendMessage(msg);
            }
        }.start();
    }

    public static void openDownLoadService(Context context, String url, String title) {
        // The callback has an empty body, so any result that the service reports through it is
        // dropped.
        ICallbackResult callback = new ICallbackResult() {
            public void OnBackResult(Object s) {
            }
        };
        ServiceConnection conn = new ServiceConnection() {
            // The cast to DownloadService.DownloadBinder works only when the service runs in the
            // same process and returns that binder. The callback is added before start so that it
            // is registered before the download begins.
            public void onServiceConnected(ComponentName name, IBinder service) {
                DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
                binder.addCallback(callback);
                binder.start();
                // Unbinding inside onServiceConnected ends this connection at once, so the empty
                // onServiceDisconnected is not relied on.
                context.unbindService(this);
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_url", url);
        intent.putExtra("title", title);
        // The service is started as well as bound so that it keeps running after the connection
        // unbinds itself; with binding alone, it would be destroyed once unbound.
        context.startService(intent);
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 发送广播 , 当评论数改变的时候
     *
     * @param opreation 操作 -1 减少评论数，1增加评论数
     */
    public static void sendBroadCastCommentChanged(Context activity, boolean isBlog, int id, int catalog, int opreation, Comment comment) {
        // Receivers of this action read the bundle keys below. comment must be Parcelable and may
        // be null, and opreation is passed through without checking, so values other than -1 and 1
        // are not rejected.
        Intent intent = new Intent("com.cynezo.action.COMMENT_CHANGED");
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_id", id);
        bundle.putInt("bundle_key_catalog", catalog);
        bundle.putBoolean("bundle_key_blog", isBlog);
        bundle.putInt("bundle_key_operation", opreation);
        bundle.putParcelable("bundle_key_comment", comment);
        intent.putExtras(bundle);
        activity.sendBroadcast(intent);
    }


    public static void shareNewH5(Context context, String url, String title, String img, String content) {
        // No platform is pinned, so the full platform grid opens. An img that is null or empty, by
        // the httpclient TextUtils.isEmpty check, falls back to the app logo.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(content);
        // url仅在微信（包括好友和朋友圈）中使用
        if (TextUtils.isEmpty(img)) {
            oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        } else {
            oks.setImageUrl(img);
        }
        oks.setUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                // A completed share sends CyneZoApi.addPoint with a handler whose callbacks are
                // empty, so the server's answer and any failure are ignored.
                CyneZoApi.addPoint(new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                // Errors are only logged under the tag shareSDK, and cancellations do nothing.
                Log.e("shareSDK", "onFailure: " + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(context);
    }



    @SuppressWarnings("all")
    public static void shareH5(Context context, String url) {
        // Only url varies: the title, text and image are fixed, and completion sends the same
        // addPoint request with an ignored response.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("NewsHub");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我在NewsHub!!");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        oks.setUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                CyneZoApi.addPoint(new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    public static void shareQuesH5(Context context, String title, String url) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我在NewsHub遇到一个问题!分享给你!");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        oks.setUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
        // These names are hidden from the grid, so a question cannot be shared to Sina Weibo or to
        // WeChat favourites from this sheet.
        oks.addHiddenPlatform("SinaWeibo");
        oks.addHiddenPlatform("WechatFavorite");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                CyneZoApi.addPoint(new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    public static void shareH5Message(Context context, String url, String title, String img, String content) {

        // Both link fields get "&formart=fx" appended, so url is expected to already carry a query
        // string. Example: ".../msg?id=7" becomes ".../msg?id=7&formart=fx".
        OnekeyShare oks = new OnekeyShare();


        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url + "&formart=fx");
        // text是分享文本，所有平台都需要这个字段

        if (android.text.TextUtils.isEmpty(content)) {
            // Null or empty content falls back to the fixed text "newshub" instead of an empty
            // string.
            oks.setText("newshub");
        } else {
            oks.setText(content);
        }
        // url仅在微信（包括好友和朋友圈）中使用
        if (TextUtils.isEmpty(img)) {
            oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        } else {
            oks.setImageUrl(img);
        }
        oks.setUrl(url + "&formart=fx");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                CyneZoApi.addPoint(new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                // getCause() may be null, in which case the log line ends in null.
                Log.e("lalala", "onError: "+throwable.getCause());
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    public static void shareH5Disscuss(Context context, String url, String title, String content) {
        // No listener is attached, so a finished share sends no addPoint request. The image is
        // always the app logo.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(content);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        oks.setUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
        // 启动分享GUI
        oks.show(context);
    }


    public static void shareImg(Context context, String imgUrl) {
        // The parameter imgUrl shadows the static icon prefix, so only the caller's value or the
        // logo is used. The title and title link are empty strings and no share link is set, so
        // the share carries the fixed text and the image.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("NewsHub APP-信息化课堂和资源库，IT相关人士终身学习和获取资源的平台。@NewsHub网");
        if (!StringUtils.isEmpty(imgUrl)) {
            oks.setImageUrl(imgUrl);
        } else {
            oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Completion calls getData, which does nothing when nobody is logged in.
                getData();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    public static void getData() {
        // Returns at once when no user is logged in, before any handler is built.
        if (!AppContext.getInstance().isLogin()) {
            return;
        }
        // In the handler, the failure path passes the raw response text to ErrorBeanUtil, and the
        // success path shows a fixed "+3" toast with the arguments 1000, 0 and Gravity.CENTER.
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                AppContext.showToast("+3积分", 1000, 0, Gravity.CENTER);
            }
        };
    }

    public static void shareH5Need(Context context, String shareUrl, String title, String description) {
        // Only the share link gets the "&formart=fx" suffix, and the title link keeps shareUrl as
        // passed. There is no listener, so nothing runs on completion.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();


        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(description);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        oks.setUrl(shareUrl + "&formart=fx");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
        // 启动分享GUI
        oks.show(context);
    }


    public static void shareH5NoFx(Context context, String shareUrl, String title, String description) {
        // Same as shareH5Need, except that neither link gets the suffix.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();


        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(description);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        oks.setUrl(shareUrl);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
        // 启动分享GUI
        oks.show(context);
    }


    public static void shareH5Img(Context context, String url, String title, String img, String content) {
        // Appends "&formart=fx" to both links like shareH5Message, but empty content gives empty
        // text instead of a default.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url + "&formart=fx");
        // text是分享文本，所有平台都需要这个字段

        if (android.text.TextUtils.isEmpty(content)) {
            oks.setText("");
        } else {
            oks.setText(content);
        }
        // url仅在微信（包括好友和朋友圈）中使用
        if (TextUtils.isEmpty(img)) {
            oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        } else {
            oks.setImageUrl(img);
        }
        oks.setUrl(url + "&formart=fx");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                CyneZoApi.addPoint(new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                Log.e("lalala", "onError: "+throwable.getCause());
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    public static void shareH5ImgAudio(Context context, String url, String title, String img, String content) {
        // Same fields and listener as shareH5Img, but both links use url unchanged.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url );
        // text是分享文本，所有平台都需要这个字段

        if (android.text.TextUtils.isEmpty(content)) {
            oks.setText("");
        } else {
            oks.setText(content);
        }
        // url仅在微信（包括好友和朋友圈）中使用
        if (TextUtils.isEmpty(img)) {
            oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        } else {
            oks.setImageUrl(img);
        }
        oks.setUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                CyneZoApi.addPoint(new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                Log.e("lalala", "onError: "+throwable.getCause());
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(context);
    }


    public static void showSingleShareFile(final Context context, String url, String title, String fileExt, String content, String filePath) {
        // Shares a local file to WeChat. The file path is set, the customize callback switches the
        // share type to SHARE_FILE, and the platform is pinned to Wechat before show, so no grid
        // appears.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段

        if (android.text.TextUtils.isEmpty(content)) {
            oks.setText("");
        } else {
            oks.setText(content);
        }
        // 按文件类型选择分享图标
        if (!fileExt.equals("docx") && !fileExt.equals("doc")) {
            if (!fileExt.equals("xlsx") && !fileExt.equals("xls")) {
                if (fileExt.equalsIgnoreCase("pdf")) {
                    // Each icon file name is appended to the static imgUrl prefix.
                    oks.setImageUrl(imgUrl + "atta_pdf@2x.png");
                } else if (!fileExt.equals("pptx") && !fileExt.equals("ppt")) {
                    if (!fileExt.equalsIgnoreCase("mp4") && !fileExt.equalsIgnoreCase("WMV") && !fileExt.equalsIgnoreCase("3GP") && !fileExt.equalsIgnoreCase("AVI") && !fileExt.equalsIgnoreCase("rmvb")) {
                        oks.setImageUrl(imgUrl + "atta_unknown@2x.png");
                    } else {
                        oks.setImageUrl(imgUrl + "atta_video@2x.png");
                    }
                } else {
                    oks.setImageUrl(imgUrl + "atta_ppt@2x.png");
                }
            } else {
                oks.setImageUrl(imgUrl + "atta_excel@2x.png");
            }
        } else {
            oks.setImageUrl(imgUrl + "atta_word@2x.png");
        }
        oks.setUrl(url);

        oks.setFilePath( filePath);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Runs for whichever platform is chosen and sets the share type to SHARE_FILE, so
                // the platform receives a file share instead of a link.
                paramsToShare.setShareType(Platform.SHARE_FILE);

            }
        });
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                CyneZoApi.addPoint(new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {


                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors and cancellations show toasts with the platform action code appended to
                // the message.
                Log.e("lalala", "onError: " + throwable.getCause());
                ToastUtils.showToast(context, throwable.getMessage() + i);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast(context, "用户取消" + i);
            }
        });
        // Pinning Wechat skips the grid and goes straight to the WeChat friends share.
        oks.setPlatform(Wechat.NAME);
        oks.show(context);
    }

    public static void showSingleShareWx(Context context, String url, String title,
                                         String content, String imgUrl) {
        // Pinned to Wechat with no listener. An empty title, text or image falls back to fixed
        // defaults, while url is passed as given.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (android.text.TextUtils.isEmpty(title)) {
            oks.setTitle("微信分享");
        } else {
            oks.setTitle(title);
        }

        if (android.text.TextUtils.isEmpty(content)) {
            oks.setText("新技术 新商业 新管理");
        } else {
            oks.setText(content);
        }

        if (TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl("http://images.newshub.example/applogo.png");
        } else {
            oks.setImageUrl(imgUrl);
        }
        //微信
        oks.setUrl(url);
        oks.setPlatform(Wechat.NAME);

        // 启动分享GUI
        oks.show(context);
    }

    public static void showSingleShareWx(Context context, String url, String title,
                                         String content, String imgUrl, final String wxpath,
                                         final boolean isApplet) {
        // Unlike the five-argument overload, SSO is not disabled and no platform is pinned, so the
        // full grid opens.
        OnekeyShare oks = new OnekeyShare();
        if (android.text.TextUtils.isEmpty(title)) {
            oks.setTitle("微信分享");
        } else {
            oks.setTitle(title);
        }

        if (android.text.TextUtils.isEmpty(content)) {
            oks.setText("新技术 新商业 新管理");
        } else {
            oks.setText(content);
        }

        if (TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl("http://images.newshub.example/applogo.png");
        } else {
            oks.setImageUrl(imgUrl);
        }
        //微信
        oks.setUrl(url);
        // Params are adjusted per platform after the user picks one. Only when isApplet is true
        // does a platform whose name is exactly "Wechat" get share type 11 with the user name and
        // wxpath. Every other case shares as a plain link.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // isApplet is tested first, so getName is only called when applet sharing is
            // requested, and the name match is exact and case-sensitive.
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 分享到微信好友时以小程序形式分享
                if (isApplet && platform.getName().equals("Wechat")) {
                    // Only this branch changes the params: wxpath is sent as given, and the user
                    // name is a fixed value.
                    paramsToShare.setShareType(11);
                    paramsToShare.setWxUserName("YOUR_WX_MINIPROGRAM_ID");
                    paramsToShare.setWxPath(wxpath);
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    public static void showSingleShareWxFriend(Context context, String url, String title,
                                               String content, String imgUrl) {
        // Pinned to WechatMoments. The title is used as passed with no default, empty text stays
        // empty, and an empty image becomes the logo.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);

        if (android.text.TextUtils.isEmpty(content)) {
            oks.setText("");
        } else {
            oks.setText(content);
        }

        if (TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl("http://images.newshub.example/applogo.png");
        } else {
            oks.setImageUrl(imgUrl);
        }
        //微信
        oks.setUrl(url);
        oks.setPlatform(WechatMoments.NAME);

        // 启动分享GUI
        oks.show(context);
    }

    public static void showSingleShareWeiBo(Context context, String url, String title,
                                            String content, String imgUrl) {
        // Same as the five-argument showSingleShareWxFriend, but pinned to SinaWeibo.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);

        if (android.text.TextUtils.isEmpty(content)) {
            oks.setText("");
        } else {
            oks.setText(content);
        }

        if (TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl("http://images.newshub.example/applogo.png");
        } else {
            oks.setImageUrl(imgUrl);
        }
        oks.setUrl(url);
        oks.setPlatform(SinaWeibo.NAME);

        // 启动分享GUI
        oks.show(context);
    }


    public static void showSingleShareWx(final Context context, String imgUrl) {
        // Image-only share to Wechat, with no title, text or link set. On completion, getData runs
        // and a success toast is shown; errors and cancellations are silent.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        } else {
            oks.setImageUrl(imgUrl);
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                getData();
                ToastUtils.showToast(context, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.setPlatform(Wechat.NAME);

        // 启动分享GUI
        oks.show(context);
    }

    public static void showSingleShareWxFriend(final Context context, String imgUrl) {
        // The same image-only flow as the Wechat overload, pinned to WechatMoments.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        if (TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        } else {
            oks.setImageUrl(imgUrl);
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                getData();
                ToastUtils.showToast(context, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.setPlatform(WechatMoments.NAME);

        // 启动分享GUI
        oks.show(context);
    }

    public static void showSingleShareWeiBo(final Context context, String content, String imgUrl) {
        // The Weibo version of the image-only flow; it also sets text, which defaults to an empty
        // string.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        if (android.text.TextUtils.isEmpty(content)) {
            oks.setText("");
        } else {
            oks.setText(content);
        }

        if (TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl("http://www.newshub.example/statics/images/applogo.jpg");
        } else {
            oks.setImageUrl(imgUrl);
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                getData();
                ToastUtils.showToast(context, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.setPlatform(SinaWeibo.NAME);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 支持奖励和失败减分的分享---Wx
     *
     * @param point 分享成功后通过RxBus发送的积分类型，失败或取消时记录为 -1
     */
    public static void showSingleShareWx(final Context context, String url, String title,
                                         String content, String imgUrl, final String point) {
        // On success, the caller's point string is posted to RxBus. On error or cancel, "-1" is
        // stored under "post_point" through SpUtils instead, and success leaves that stored value
        // untouched. Each outcome logs its action code under TAG.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (android.text.TextUtils.isEmpty(title)) {
            oks.setTitle("微信分享");
        } else {
            oks.setTitle(title);
        }

        if (android.text.TextUtils.isEmpty(content)) {
            oks.setText("新技术 新商业 新管理");
        } else {
            oks.setText(content);
        }

        if (TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl("http://images.newshub.example/applogo.png");
        } else {
            oks.setImageUrl(imgUrl);
        }
        //微信
        oks.setUrl(url);
        oks.setPlatform(Wechat.NAME);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // point is posted unchanged, so subscribers receive whatever string the caller
                // passed.
                RxBus.getInstance().post(point);
                Log.e(TAG, "onComplete: " + i);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The stored value is the string "-1", not a number, so readers of post_point have
                // to parse it.
                SpUtils.saveString(context, "post_point", "-1");
                Log.e(TAG, "onError: " + i);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                SpUtils.saveString(context, "post_point", "-1");
                Log.e(TAG, "onCancel: " + i);
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 支持奖励和失败减分的分享---pyq
     *
     * @param point 分享成功后通过RxBus发送的积分类型，失败或取消时记录为 -1
     */
    public static void showSingleShareWxFriend(final Context context, String url, String title,
                                               String content, String imgUrl, final String point) {
        // The Moments version of the point flow, with the same listener contract, but the title
        // has no default and empty text stays empty.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);

        if (android.text.TextUtils.isEmpty(content)) {
            oks.setText("");
        } else {
            oks.setText(content);
        }

        if (TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl("http://images.newshub.example/applogo.png");
        } else {
            oks.setImageUrl(imgUrl);
        }
        //微信
        oks.setUrl(url);
        oks.setPlatform(WechatMoments.NAME);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                RxBus.getInstance().post(point);
                Log.e(TAG, "onComplete: " + i);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                SpUtils.saveString(context, "post_point", "-1");
                Log.e(TAG, "onError: " + i);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                SpUtils.saveString(context, "post_point", "-1");
                Log.e(TAG, "onCancel: " + i);
            }
        }); // 启动分享GUI
        oks.show(context);
    }

    /**
     * 支持奖励和失败减分的分享---Wb
     *
     * @param point 分享成功后通过RxBus发送的积分类型，失败或取消时记录为 -1
     */
    public static void showSingleShareWeiBo(final Context context, String url, String title,
                                            String content, String imgUrl, final String point) {
        // The Weibo version of the point flow, with the same listener contract, pinned to
        // SinaWeibo and using the same title and text rules as the Moments version.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);

        if (android.text.TextUtils.isEmpty(content)) {
            oks.setText("");
        } else {
            oks.setText(content);
        }

        if (TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl("http://images.newshub.example/applogo.png");
        } else {
            oks.setImageUrl(imgUrl);
        }
        oks.setUrl(url);
        oks.setPlatform(SinaWeibo.NAME);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                RxBus.getInstance().post(point);
                Log.e(TAG, "onComplete: " + i);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                SpUtils.saveString(context, "post_point", "-1");
                Log.e(TAG, "onError: " + i);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                SpUtils.saveString(context, "post_point", "-1");
                Log.e(TAG, "onCancel: " + i);
            }
        });
        // 启动分享GUI
        oks.show(context);
    }
}
