/*
 * Shows the header of a class-room chat screen for one lecture: the avatar, the name and title, an
 * attendance count, and a content panel (llCrChatHeadContent) that the update button collapses and
 * expands. setLayoutData stores the lecture and calls setBuyStatus, which chooses between a buy
 * panel, the linearWifi panel, and a download. The download writes the lecture's ppt file to
 * external storage on a worker thread and then hands its file Uri to the FormerPdfViewpager
 * through handler1. onWorkClick handles every click: it toggles the panel, opens the lecturer's
 * profile, starts a download or runs the points-payment dialog, and reports events to an optional
 * ChatRoomHeadListener. The flags isClick, workIsNoShow and isShowHead are shared by these paths
 * and decide whether the toggle does anything.
 */
package com.cynezo.app.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.other.WebGradeActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.FormerPdfViewpager;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Each constructor inflates the layout into the view itself, so the bound fields are ready as soon
 * as construction finishes. The (Activity) casts in this class require the view's context to be an
 * Activity.
 */
public class ClassRoomChatHeadLayout extends FrameLayout {
    @Bind(R.id.ava)
    ImageView ava;
    @Bind(R.id.update)
    ImageView update;
    @Bind(R.id.name_title)
    TextView name_title;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.viewpager)
    FormerPdfViewpager viewpager;
    @Bind(R.id.ll_cr_chat_head_content)
    RelativeLayout llCrChatHeadContent;
    @Bind(R.id.linear_wifi)
    LinearLayout linearWifi;
    @Bind(R.id.customProgressBar)
    ProgressBar customProgressBar;
    @Bind(R.id.linear_pro)
    LinearLayout linearPro;
    @Bind(R.id.number_of_people)
    TextView numberOfPeople;
    @Bind(R.id.rl_buy)
    RelativeLayout rl_buy;
    /**
     * Set by setLayoutData; the avatar and buy clicks ignore taps while it is null, but the
     * linear_wifi path reads it directly and so needs it to be set.
     */
    ClassRoomLectureBean newlectureBean;
    private ChatRoomHeadListener chatRoomHeadListener;
    /**
     * Parsed from the lecture's listen flag by setBuyStatus; it stays null until a non-empty flag
     * has been parsed.
     */
    private Boolean isBuy;
    /**
     * Gates the update toggle. It is set true when the lecture is unbought or its ppt download
     * path starts, and false when there is no ppt, Wi-Fi is off or storage permission is refused.
     */
    private boolean isClick = false;
    /**
     * State passed to setContentTipShow, where true shows llCrChatHeadContent. setLayoutData
     * resets it to true, workScrollView sets it to false, and each accepted update click flips it.
     */
    private boolean workIsNoShow = true;
    /**
     * While true, the content panel starts hidden and the update click is ignored.
     */
    private boolean isShowHead = true;

    public ClassRoomChatHeadLayout(Context context) {
        super(context);
        initializeView();
    }

    public ClassRoomChatHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    /**
     * Passing this as the root attaches the inflated views as children of this FrameLayout, so
     * contentView is this view and ButterKnife finds the ids among its children.
     */
    private void initializeView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_class_room_chat_head, this);
        ButterKnife.bind(this, contentView);
    }

    public void setChatRoomHeadListener(ChatRoomHeadListener chatRoomHeadListener) {
        this.chatRoomHeadListener = chatRoomHeadListener;
    }

    /**
     * Collapses the content panel from outside while keeping the icon and the listener in step
     * with workIsNoShow; the next accepted update click expands it again.
     */
    public void workScrollView() {
        workIsNoShow = false;
        setContentTipShow(false);
        if (chatRoomHeadListener != null) {
            chatRoomHeadListener.onWorkOverWay(workIsNoShow);
        }
    }

    /**
     * Dereferences the lecture straight away, so it must not be null. Every call resets
     * workIsNoShow to true.
     */
    public void setLayoutData(final ClassRoomLectureBean newlectureBean, final boolean isShowHead) {
        this.newlectureBean = newlectureBean;
        workIsNoShow = true;
        this.isShowHead = isShowHead;
        // isShowHead true hides the panel and false shows it; setContentTipShow on the next line
        // applies the same visibility and also picks the matching toggle icon.
        llCrChatHeadContent.setVisibility(isShowHead ? GONE : VISIBLE);
        setContentTipShow(!isShowHead);
        ImageLoaderUtil.SetImaForNetCril(newlectureBean.getAvatarHeadImage(), ava);
        name_title.setSelected(true);
        // setBuyStatus can override the icon set above: with an empty ppt it hides the panel and
        // swaps in the blank icon.
        setBuyStatus(TDevice.isWifiOpen(), newlectureBean.getIsListen(), newlectureBean.getPpt());
        // Example: nickname "A" and title "B" give "A|B"; a null part prints as "null" through
        // string concatenation.
        name_title.setText(newlectureBean.getNickname() + "|" + newlectureBean.getTitle());
        numberOfPeople.setText(newlectureBean.getPeoNumber() + "人次");
    }

    /**
     * Checks its inputs in a fixed order: no ppt, then no listen flag, then bought or not, then
     * Wi-Fi.
     */
    private void setBuyStatus(boolean isWifi, String isBy, String ppt) {
        // With no ppt there is nothing to download or toggle, so the panel is hidden and the icon
        // blanked before the listen flag is read.
        if (TextUtils.isEmpty(ppt)) {
            isClick = false;
            setContentTipShows(false);
            return;
        }
        // An empty listen flag leaves every panel, isBuy and isClick as they were.
        if (TextUtils.isEmpty(isBy)) {
            return;
        }
        // Boolean.valueOf is true only for "true" in any letter case; "1" or "yes" count as not
        // bought and show the buy panel.
        isBuy = Boolean.valueOf(isBy);
        if (isBuy) {
            rl_buy.setVisibility(View.GONE);
            if (isWifi) {
                linearWifi.setVisibility(GONE);
                if (!StringUtils.isEmpty(ppt)) {
                    isClick = true;
                    // The file name is the text after the last slash: "a/b/c.pdf" gives "c.pdf".
                    // With no slash, lastIndexOf returns -1 and the whole string is used.
                    final String name = ppt.substring(ppt.lastIndexOf("/") + 1);
                    // Both storage permissions are requested together, and onNext receives one
                    // combined result that is true only if both are granted.
                    new RxPermissions((Activity) getContext()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                // PDF下载
                                DownPdf(name, ppt);
                            } else {
                                // 拒绝授权
                                isClick = false;
                                // On refusal the linearWifi panel is shown again, so the user can
                                // retry through its own click.
                                linearWifi.setVisibility(VISIBLE);
                                linearPro.setVisibility(GONE);
                                rl_buy.setVisibility(GONE);
                                ToastUtils.showToastCenter("需要对应权限");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                } else {
                    isClick = false;
                    setContentTipShows(false);
                }
            } else {
                // Without Wi-Fi nothing is downloaded automatically; the linearWifi panel is shown
                // instead, and clicking it starts the download.
                isClick = false;
                linearWifi.setVisibility(VISIBLE);
                linearPro.setVisibility(GONE);
                rl_buy.setVisibility(GONE);
            }
        } else {
            // Not bought: the buy panel appears and the toggle is enabled, while the linearWifi
            // and progress panels keep their current visibility.
            isClick = true;
            rl_buy.setVisibility(View.VISIBLE);
        }
    }

    public void setLayoutText(String value) {
        numberOfPeople.setText(value + "人次");
    }

    /**
     * Ids that match no case fall out of the switch and do nothing.
     */
    @OnClick({R.id.close, R.id.ava, R.id.linear_wifi, R.id.update, R.id.guide, R.id.rl_buy})
    void onWorkClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                if (chatRoomHeadListener != null) {
                    chatRoomHeadListener.onCloseLeature();
                }
                break;
            case R.id.ava:
                if (newlectureBean == null) {
                    return;
                }
                // The tap is ignored when the stored run id, which defaults to "1" when absent,
                // equals the lecture id ignoring case. Otherwise the lecturer's detail screen
                // opens.
                String userRunId = SpUtils.getString(getContext(), SpUtils.USER_RUN_ID, "1");
                if (userRunId.equalsIgnoreCase(newlectureBean.getLectureId())) {
                    return;
                }
                UIHelper.showExpertDetail(getContext(), newlectureBean.getLectureId());
                break;
            case R.id.linear_wifi:
                // Unlike the automatic path, this click skips DownPdf's cache and network checks
                // and calls DownFile directly. A file with the same name is therefore overwritten
                // by a fresh download.
                new RxPermissions((Activity) getContext()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // PDF下载
                            linearPro.setVisibility(VISIBLE);
                            rl_buy.setVisibility(GONE);
                            linearWifi.setVisibility(GONE);
                            String name = newlectureBean.getPpt().substring(newlectureBean.getPpt().lastIndexOf("/") + 1);
                            DownFile(name, newlectureBean.getPpt());
                        } else {
                            // 拒绝授权
                            isClick = false;
                            linearWifi.setVisibility(VISIBLE);
                            linearPro.setVisibility(GONE);
                            rl_buy.setVisibility(GONE);
                            ToastUtils.showToastCenter("需要对应权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            case R.id.update:
                // The toggle only works once isClick is set and while isShowHead is false.
                if (!isClick) {
                    return;
                }
                if (isShowHead) {
                    return;
                }

                // Each accepted tap flips the state. For example, true becomes false, which hides
                // the panel and shows the unfold icon, and the listener receives the new value.
                workIsNoShow = !workIsNoShow;
                setContentTipShow(workIsNoShow);
                if (chatRoomHeadListener != null) {
                    chatRoomHeadListener.onWorkOverWay(workIsNoShow);
                }
                break;
            case R.id.rl_buy:
                if (newlectureBean == null) {
                    return;
                }

                // Payment needs a logged-in user; otherwise the login window opens and no dialog
                // is shown.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(getContext());
                    return;
                }
                showPayPoints();
                break;
            case R.id.guide:
                if (chatRoomHeadListener != null) {
                    chatRoomHeadListener.onDialogLeature();
                }
                break;
        }
    }

    /**
     * Switches to the progress panel first. It then opens the cached file if one with this name
     * exists, or otherwise downloads it when a network is active.
     */
    private void DownPdf(String name, String url) {
        String path = Environment.getExternalStorageDirectory() + "/com.cynezo/imagecache";
        File f = new File(path + "/" + name);
        linearPro.setVisibility(VISIBLE);
        rl_buy.setVisibility(GONE);
        linearWifi.setVisibility(GONE);
        // A file already at this path is opened directly, with no new download.
        if (f.exists()) {//判断此路径是否存在pdf文件
            openPdf(path + "/" + name);
        } else {
            //网络判断是否连接网络
            int netype = GetNetype(getContext());
            // GetNetype only returns -1, 1, 2 or 3, so every connected result reaches DownFile,
            // and -1 only shows a toast.
            if (netype == -1) {//没有连接网络
                AppContext.showToast("没有可用的网络", 1000, 0, Gravity.CENTER);
            } else if (netype == 1 || netype == 2 || netype == 3) {//连接上网络 下载文件
                DownFile(name, url);
            }
        }
    }

    /**
     * Created while the view is being constructed, so it posts to the looper of the constructing
     * thread. handleMessage is empty because the class only uses post, to move work from the
     * download thread back to that thread.
     */
    @SuppressLint("HandlerLeas")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Creates the cache directory if needed, then on a new thread streams url into path/name in 1
     * KB chunks, advancing the progress bar by the number of bytes read.
     */
    public void DownFile(String name, final String url) {
        final String path = Environment.getExternalStorageDirectory() + "/com.cynezo/imagecache";
        File file = new File(path);
        // mkdirs also creates missing parent folders. Its result is not checked, so a failure
        // surfaces later as an IOException when the output file is opened, which is handled by
        // downFailed.
        if (!file.exists()) {
            file.mkdirs();
        }
        new Thread() {
            @Override
            public void run() {
                OutputStream output = null;
                InputStream input = null;
                File file1 = null;
                try {
                    // 创建连接
                    HttpClient client = new DefaultHttpClient();
                    //创建访问的地址
                    HttpGet get = new HttpGet(url);
                    //执行
                    HttpResponse response = client.execute(get);
                    //获取返回体
                    HttpEntity entity = response.getEntity();
                    //获取文件的总长度
                    int fileLength = (int) entity.getContentLength();
                    //设置最大值
                    customProgressBar.setMax(fileLength);
                    // The progress maximum set above is the Content-Length cast to int, which is
                    // negative when the length is unknown.
                    input = entity.getContent();
                    if (input != null) {
                        file1 = new File(path, name);
                        output = new FileOutputStream(file1);
                        byte data[] = new byte[1024];
                        int count;
                        int currentDown = 0;
                        // read returns -1 at the end of the stream. For example, a 2,500-byte body
                        // may arrive as reads of 1024, 1024 and 452, and currentDown ends at 2500,
                        // matching the maximum.
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                            currentDown = currentDown + count;
                            customProgressBar.setProgress(currentDown);
                        }
                    }
                    // The stream is closed before openPdf, so the viewer reads a completed file.
                    // If an exception is thrown, the partial file is deleted, the progress panel
                    // is hidden and the viewer is not opened.
                    if (output != null) {
                        output.flush();
                        output.close();
                    }
                    // Built from the same path and name as file1, so openPdf receives the file
                    // that was just written.
                    String SuccessPath = path + "/" + name;
                    openPdf(SuccessPath);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    downFailed(file1);
                } catch (IOException e) {
                    e.printStackTrace();
                    downFailed(file1);
                } finally {
                    // Runs on both success and failure; closing output again after the explicit
                    // close above does no harm for a FileOutputStream.
                    closeQuietly(output);
                    closeQuietly(input);
                }
            }
        }.start();
    }

    /**
     * Runs on the download thread. The partial file is deleted there, and the panel changes are
     * posted to handler1 so the views are touched on the handler's thread.
     */
    private void downFailed(File file) {
        if (file != null) {
            file.delete();
        }
        handler1.post(new Runnable() {
            @Override
            public void run() {
                linearPro.setVisibility(GONE);
                linearWifi.setVisibility(VISIBLE);
                ToastUtils.showToastCenter("下载失败，请稍后再试");
            }
        });
    }

    /**
     * Close errors are logged and swallowed so that a failure closing one stream does not stop the
     * other from being closed in the finally block.
     */
    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts to handler1 so the pager is updated on the handler's thread even when called from the
     * download thread.
     */
    private void openPdf(String SuccessPath) {
        final String successPath = SuccessPath;
        handler1.post(new Runnable() {
            @Override
            public void run() {
                Uri data = Uri.parse("file://" + successPath);
                if (data != null) {
                    viewpager.setVisibility(View.VISIBLE);
                    viewpager.setDataList(data);
                } else {
                    viewpager.setVisibility(View.GONE);
                }
            }
        });
    }

    // 获取网络状态
    public int GetNetype(Context context) {
        // Codes: -1 for no active network or an unlisted type, 1 for Wi-Fi, 3 for mobile whose
        // extra info is "cmnet" in any case, and 2 for any other mobile network.
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            if (networkInfo.getExtraInfo() != null && networkInfo.getExtraInfo().toLowerCase().equals("cmnet")) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }

    //设置view是否显示
    private void setContentTipShow(boolean isShow) {
        // true shows the panel with the pack-up icon, and false hides it with the unfold icon.
        llCrChatHeadContent.setVisibility(isShow ? VISIBLE : GONE);
        ImageLoaderUtil.displayFromDrawables(isShow ? R.drawable.btx_packup : R.drawable.btx_unfold, update);
    }

    /**
     * Same visibility switch, but the icon is the blank drawable whatever isShow is. Both callers
     * also set isClick to false, so the toggle stays disabled.
     */
    private void setContentTipShows(boolean isShow) {
        llCrChatHeadContent.setVisibility(isShow ? VISIBLE : GONE);
        ImageLoaderUtil.displayFromDrawables(R.drawable.btx_null, update);
    }


    /**
     * Records an analytics event, then asks the user to confirm spending the lecture's point cost.
     * Only the confirm button sends the purchase request.
     */
    private void showPayPoints() {
        ZhuGeUtil.getmInstance().addEvent("购买讲座");
        String msg = "";
        // The message starts with the cost; for example, 20 points gives "20" followed by the
        // fixed text.
        msg += newlectureBean.getPoint();
        msg += "积分收听完整版";
        DialogHelp.getConfirmDialog(getContext(), "支付积分", msg, "确定", "取消", new DialogInterface
                .OnClickListener() {

            @Override
            public void onClick(DialogInterface dialoginterface, int i) {

                CyneZoApi.listenLectureRequest(newlectureBean.getId(), new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        if (chatRoomHeadListener != null) {
                            chatRoomHeadListener.onIsBuyListener();
                        }
                        // Marks the local lecture as listened, so later reads of its listen flag
                        // match the purchase.
                        newlectureBean.setIsListen("true");
                        boolean isWifi = TDevice.isWifiOpen();
                        String ppt = newlectureBean.getPpt();
                        // Running setBuyStatus again with "true" hides the buy panel and, on
                        // Wi-Fi, starts the permission request and the download.
                        setBuyStatus(isWifi, "true", ppt);
                        // Set after setBuyStatus so the toggle is enabled even when that call
                        // cleared isClick, for example with Wi-Fi off or an empty ppt.
                        isClick = true;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // A null body is treated like any other failure and shows the toast.
                        try {
                            // A body containing "1006" anywhere opens the insufficient-points
                            // dialog; any other failure only shows a toast. Exceptions thrown here
                            // are swallowed by the empty catch.
                            if (responseString != null && responseString.contains("1006")) {
                                showPointsLeft();
                            } else {
                                ToastUtils.showToast(getContext(), "支付积分失败，请稍后再试");
                            }
                        } catch (Exception e) {

                        }
                    }

                });
            }

        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirm opens WebGradeActivity and then dismisses the dialog; cancel only dismisses it.
     */
    private void showPointsLeft() {
        DialogHelp.getConfirmDialog(getContext(), "积分不足", "您的积分不足支付此次收听所需，查看积分获取方式？", "确定", "取消", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialoginterface, int i) {
                // Started from the view's context, which the casts elsewhere require to be an
                // Activity.
                Intent intent = new Intent(getContext(), WebGradeActivity.class);
                getContext().startActivity(intent);
                dialoginterface.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Each call from this class first checks that a listener has been set.
     */
    public interface ChatRoomHeadListener {
        void onCloseLeature();

        void onDialogLeature();

        /**
         * isShow is the new workIsNoShow value after a toggle or a collapse.
         */
        void onWorkOverWay(boolean isShow);

        /**
         * Called after a successful purchase, before the header updates its own panels and flags.
         */
        void onIsBuyListener();

        void onCharHeadBack();
    }
}
