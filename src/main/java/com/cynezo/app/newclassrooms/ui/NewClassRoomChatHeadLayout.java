/*
 * Header view for a classroom chat screen that shows the speaker's avatar and name with the
 * lecture title, a viewer count, and the lecture's PDF in a pager. setLayoutData fills the views
 * and decides how the PDF loads: on Wi-Fi it opens a cached copy or downloads one, otherwise it
 * shows a tap-to-load panel whose click first requests storage permissions. DownFile streams the
 * file on a new thread into an image-cache folder on external storage, then posts through handler1
 * so openPdf or downFailed change views on the thread that built this view. Clicks go through
 * onWorkClick to a ChatRoomHeadListener, and the isClick, isShowHead and workIsNoShow flags decide
 * whether the update button toggles the content panel.
 */
package com.cynezo.app.newclassrooms.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.PdfViewPager;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class NewClassRoomChatHeadLayout extends FrameLayout {
    @Bind(R.id.ava)
    ImageView ava;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.viewpager)
    PdfViewPager viewpager;
    @Bind(R.id.name_title)
    TextView name_title;
    @Bind(R.id.update)
    ImageView update;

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
    /**
     * Holds the lecture last passed to setLayoutData; the avatar and load-panel clicks read its
     * ids and PPT URL from here.
     */
    ClassRoomLectureBean newlectureBean;

    private String showTitleContent = "";
    private String reallyTitleContent = "";

    public NewClassRoomChatHeadLayout(final Context context) {
        super(context);
        initializeView();
    }

    public NewClassRoomChatHeadLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.new_layout_class_room_chat_head, this);

        ButterKnife.bind(this, rootView);
    }

    private ChatRoomHeadListener chatRoomHeadListener;

    public void setChatRoomHeadListener(ChatRoomHeadListener l) {
        this.chatRoomHeadListener = l;
    }

    public void setChatRoomHeadShareListener(ChatRoomHeadShareListener l) {
        this.headShareListener = l;
    }

    /**
     * Hides the content panel and sets workIsNoShow to false, so the next update click flips it to
     * true and shows the panel again; the listener is told false.
     */
    public void workScrollView() {
        workIsNoShow = false;
        setContentTipShow(false);
        if (chatRoomHeadListener != null)
            chatRoomHeadListener.onWorkOverWay(false);
    }

    /**
     * Becomes true when the lecture has a PPT URL or a PDF has opened, and false when there is no
     * URL; while it is false, update clicks do nothing.
     */
    private boolean isClick = false;//标记当前的滑动控件是否可以使用

    /**
     * Holds the state that each update click flips and passes to setContentTipShow and
     * onWorkOverWay, where true shows the panel; setLayoutData resets it to true.
     */
    private boolean workIsNoShow = true;//记录自己当前工作计划的显示情况
    private boolean isShowHead = true;//记录当前讲者信息布局是否被隐藏，true表示未被隐藏，可以显示，false表示被隐藏；


    public void setLayoutData(ClassRoomLectureBean lectureBean,boolean isShowHead) {
        this.newlectureBean = lectureBean;
        workIsNoShow = true;
        this.isShowHead = isShowHead;
        // With isShowHead true the content panel is hidden, otherwise shown; the next call repeats
        // that visibility and also sets the matching arrow icon.
        llCrChatHeadContent.setVisibility(isShowHead ? View.GONE : View.VISIBLE);
        setContentTipShow(!isShowHead);
        ImageLoaderUtil.SetImaForNetCril(lectureBean.getAvatarHeadImage(), ava);
        name_title.setSelected(true);

        // The user name is used when present, falling back to the nickname, joined to the title by
        // a full-width colon, e.g. name "A" and title "B" give "A：B".
        if (TextUtils.isEmpty(lectureBean.getUserName())) {
            name_title.setText(lectureBean.getNickname() + "：" + lectureBean.getTitle());
        } else {
            name_title.setText(lectureBean.getUserName() + "：" + lectureBean.getTitle());
        }
        boolean wifiOpen = TDevice.isWifiOpen();
        lectureBeanPpt = lectureBean.getPpt();
        // Four cases: Wi-Fi with a URL loads the PDF now; with no URL the update button is greyed
        // out on either network; off Wi-Fi with a URL, the tap-to-load panel is shown instead.
        if (wifiOpen) {
            linearWifi.setVisibility(View.GONE);
            linearPro.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(lectureBeanPpt)) {
                isClick = true;

                // The file name is the text after the last '/', e.g. "x/y/a.pdf" gives "a.pdf".
                // With no slash, lastIndexOf returns -1, so the whole string is used.
                String fileName = lectureBeanPpt.substring(
                        lectureBeanPpt.lastIndexOf("/") + 1);
                OpenPdf(fileName, lectureBeanPpt);
            } else {
                isClick = false;


                // setContentTipShows hides the panel and sets the empty icon, while isClick false
                // blocks update clicks.
                setContentTipShows(false);//按钮置灰然后不能操作
            }
        } else {
            if (StringUtils.isEmpty(lectureBeanPpt)) {
                isClick = false;

                setContentTipShows(false);//按钮置灰然后不能操作
            } else {
                isClick = true;

                // isClick is already true here even though nothing has loaded, so the update
                // button works before the user taps to load.
                linearWifi.setVisibility(View.VISIBLE);
                linearPro.setVisibility(View.GONE);
            }

        }
    }

    public void setLayoutText(String str) {

        // Appends a count suffix to the given text, e.g. "12" gives "12人次".
        numberOfPeople.setText(str + "人次");
    }

    private String lectureBeanPpt;

    /**
     * Single handler for all five clickable views; the binder wraps it in debouncing listeners.
     */
    @OnClick({R.id.close, R.id.ava, R.id.linear_wifi, R.id.update, R.id.guide})
    void onWorkClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                //发出监听关闭监听事件
                if (chatRoomHeadListener != null) chatRoomHeadListener.onCloseLeature();
                break;
            case R.id.ava://跳转到个人中心
                if (newlectureBean != null) {
                    String groupid = newlectureBean.getGroupid();
                    String lectureId = newlectureBean.getLectureId();
                    // Without a group id the expert-detail screen opens with the lecture id; with
                    // one, both ids are passed to the other-user center.
                    if (TextUtils.isEmpty(groupid)) {
                        UIHelper.showExpertDetail(getContext(), lectureId);
                    } else {
                        UIHelper.goIntoOtherCenter(getContext(), lectureId, groupid);
                    }
                }
                break;
            case R.id.linear_wifi://继续加载
                linearWifi.setVisibility(View.GONE);
                linearPro.setVisibility(View.VISIBLE);
                // Same last-segment naming as in setLayoutData, so this download lands at the path
                // OpenPdf checks.
                final String name = newlectureBean.getPpt().substring(newlectureBean.getPpt().lastIndexOf("/") + 1);
                // 需要应用内申请的权限
                RxPermissions rxPermissions = new RxPermissions((Activity) getContext());
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // For a request of several permissions, onNext receives true only when all
                        // of them are granted; otherwise only a toast is shown and the progress
                        // panel stays visible.
                        if (aBoolean) {
                            DownFile(name, newlectureBean.getPpt());
                        } else {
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
                // The toggle works only when a PPT URL exists and the layout was set up with
                // isShowHead false.
                if (isClick) {

                    if (!isShowHead) {
                        workIsNoShow = !workIsNoShow;
                        setContentTipShow(workIsNoShow);
                        if (chatRoomHeadListener != null) {
                            chatRoomHeadListener.onWorkOverWay(workIsNoShow);
                        }
                    }
                }

                break;
            case R.id.guide:
                if (chatRoomHeadListener != null) chatRoomHeadListener.onDialogLeature();
                break;
            default:
                break;
        }
    }

    /**
     * 打开pdf文件
     *
     * @param fileName 文件名称
     * @param url      地址
     */
    private void OpenPdf(String fileName, String url) {
        // Cached PDFs live in an image-cache folder under external storage, keyed by file name, so
        // a file that already exists opens without any network use.
        String path = Environment.getExternalStorageDirectory()
                + "/com.cynezo/imagecache";
        File filePdf = new File(path + "/" + fileName);
        if (filePdf.exists()) {
            linearPro.setVisibility(View.VISIBLE);
            openPdf(path + "/" + fileName);
        } else {
            // GetNetype returns -1 both when no network is active and for network types other than
            // mobile or Wi-Fi, and both cases show the no-network toast.
            int netWorkType = GetNetype(getContext());
            if (netWorkType == -1) {// 无网络
                AppContext.showToast("没有可用的网络", 1000, 0, Gravity.CENTER);
            } else {

                DownFile(fileName, url);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
        }
    };

    /**
     * The folder is created before the thread starts; the request, the file write and the progress
     * updates all run on the new thread.
     */
    public void DownFile(final String name, final String url) {

        final String path = Environment.getExternalStorageDirectory()
                + "/com.cynezo/imagecache";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        new Thread() {
            public void run() {

                HttpClient httpclient = new DefaultHttpClient();
                HttpGet httpget = new HttpGet(url);
                InputStream is = null;
                FileOutputStream fos = null;
                boolean done = false;
                try {
                    HttpResponse response = httpclient.execute(httpget);
                    if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                        throw new IOException("HTTP " + response.getStatusLine().getStatusCode());
                    }
                    HttpEntity entity = response.getEntity();
                    // The content length sets the bar's maximum, and progress is counted in the
                    // same bytes, so the bar fills as the file is written.
                    int lenghtOfFile = (int) entity.getContentLength();
                    customProgressBar.setMax(lenghtOfFile);
                    is = entity.getContent();
                    if (is != null) {

                        File file = new File(path, name);
                        fos = new FileOutputStream(file);

                        // Reads in chunks of up to 1024 bytes and updates progress after each one,
                        // e.g. a 3000-byte body can report 1024, 2048 and then 3000.
                        byte[] buf = new byte[1024];
                        int ch = -1;
                        int count = 0;
                        while ((ch = is.read(buf)) != -1) {

                            fos.write(buf, 0, ch);
                            count += ch;

                            customProgressBar.setProgress(count);
                        }

                    }
                    fos.flush();
                    if (fos != null) {
                        fos.close();
                    }

                    // done becomes true only after the body has been written and the stream
                    // closed; the finally block uses it to tell success from failure.
                    done = true;
                    String filePdf = path + "/" + name;

                    openPdf(filePdf);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (!done) {
                        // On failure the request is aborted so its connection is released before
                        // the connection manager shuts down.
                        httpget.abort();
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    httpclient.getConnectionManager().shutdown();
                    // A partial file is removed only if an output stream had been opened;
                    // downFailed then runs whether or not a file was removed.
                    if (!done) {
                        if (fos != null) {
                            new File(path, name).delete();
                        }
                        downFailed();
                    }
                }

            }

        }.start();
    }

    /**
     * Posts to handler1's thread, where it hides the progress panel and shows a failure toast for
     * 1000 ms.
     */
    private void downFailed() {
        handler1.post(new Runnable() {
            @Override
            public void run() {
                linearPro.setVisibility(View.GONE);
                AppContext.showToast("加载失败", 1000, 0, Gravity.CENTER);
            }
        });
    }

    private void openPdf(final String filePdf) {
        handler1.post(new Runnable() {

            @Override
            public void run() {
                isClick = true;
                linearPro.setVisibility(View.GONE);
                Uri uri = Uri.parse("file://" + filePdf);
                if (uri != null) {
                    viewpager.setVisibility(View.VISIBLE);
                    viewpager.setDataList(uri);
                } else {
                    viewpager.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 获取网络状态
     *
     * @param context
     * @return int
     */
    public int GetNetype(Context context) {
        // Mapping: no active network gives -1, Wi-Fi gives 1, mobile gives 3 when its extra info
        // equals "cmnet" ignoring case and 2 otherwise, and any other type stays -1. This class
        // checks only for -1.
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }

    /**
     * 设置当前工作计划按钮的显示布局以及图片显示
     *
     * @param isShowContent true表示显示，false表示隐藏
     */
    private void setContentTipShow(boolean isShowContent) {
        // True shows the panel with the btx_packup icon, and false hides it with btx_unfold.
        // Image-loader exceptions are swallowed, so the visibility still changes when the icon
        // fails.
        llCrChatHeadContent.setVisibility(isShowContent ? View.VISIBLE : View.GONE);
        int resId = isShowContent ? R.drawable.btx_packup : R.drawable.btx_unfold;
        try {//图片加载失败时忽略
            ImageLoaderUtil.displayFromDrawables(resId, update);
        } catch (Exception e) {
        }
    }

    /**
     * 设置当前工作计划按钮的显示布局以及图片显示
     *
     * @param isShowContent true表示显示，false表示隐藏
     */
    private void setContentTipShows(boolean isShowContent) {
        // Sets the same visibility as setContentTipShow, but always shows the btx_null icon
        // whatever the argument is.
        llCrChatHeadContent.setVisibility(isShowContent ? View.VISIBLE : View.GONE);
        ImageLoaderUtil.displayFromDrawables(R.drawable.btx_null, update);

    }


    public void setHeadTitleBtNum(int index, boolean type) {

    }

    private ChatRoomHeadShareListener headShareListener;

    public interface ChatRoomHeadShareListener {
        void onWorkShareClick();
    }

    /**
     * onWorkOverWay is called from update clicks and workScrollView, onCloseLeature from the close
     * button, and onDialogLeature from the guide view; every call is skipped while no listener is
     * set.
     */
    public interface ChatRoomHeadListener {
        /**
         * 工作计划的显示与隐藏监听事件
         *
         * @param isShow 工作计划是否显示
         */
        void onWorkOverWay(boolean isShow);


        /**
         * 关闭课堂监听
         */
        void onCloseLeature();

        /**
         * 小黑板监听事件
         */
        void onDialogLeature();

        void onCharHeadBack();//点返回时候
    }
}
