/*
 * Opens a document from a fixed download folder on external storage, fetching it first when it is
 * not there. Each public entry point builds a local path from a file name and stops if that path
 * resolves outside the folder. If the file exists, it opens it through FileDialogUtil. Otherwise
 * it checks the active network: it shows a notice when there is none, asks for confirmation on
 * mobile data, and downloads at once on Wi-Fi. Every download goes through a new DownPptService
 * with a fresh horizontal ProgressDialog and the one Handler held by the instance. The course
 * entry point first requests storage permissions and takes the file extension from the URL.
 */
package com.cynezo.app.newservice.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.cynezo.app.company.bean.CompanyFileBean;
import com.cynezo.app.company.bean.FileComBean;
import com.cynezo.app.newservice.bean.PopupShareBean;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

/**
 * Keeps no per-call state; its only fields are the lazily created instance and the handler passed
 * to every download.
 */
public class FileDownOpenUtil {

    /**
     * volatile so that a value written by getInstance on one thread is visible to reads on other
     * threads.
     */
    private static volatile FileDownOpenUtil mInstance;

    /**
     * Private so that instances come only from getInstance.
     */
    private FileDownOpenUtil() {

    }

    /**
     * The instance holds no Context.
     */
    public static FileDownOpenUtil getInstance() {
        // The first call creates the instance; once the field is set, later calls return it as it
        // stands.
        if (mInstance == null) {
            mInstance = new FileDownOpenUtil();
        }
        return mInstance;
    }

    /**
     * Opens or downloads a company file named by file_bean.getFile_name(). file_url is read only
     * when a download actually starts. OpenPptInvest and OpenPptShare follow the same steps and
     * differ only in the bean type.
     */
    public void OpenPpt(final Context context, final CompanyFileBean file_bean, final String file_url) {

        final String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        // The bean's name is appended after a slash exactly as given, which is why the folder
        // check comes next.
        File file = new File(file_path + "/" + file_bean.getFile_name());
        // Returns silently, with no dialog, when the name resolves outside the folder. For
        // example, "../x.ppt" canonicalises to the folder's parent and fails the prefix test.
        if (!isInDir(file_path, file)) {
            return;
        }
        // An existing file with the same name is opened directly, with no network check and no new
        // download.
        if (file.exists()) {
            final String filename = file_path + "/" + file_bean.getFile_name();
            FileDialogUtil.getInstance().openFiles(context, filename);
        } else {
            int isNet = GetNetype(context);
            // -1 also covers a connected network that is neither mobile nor Wi-Fi, because
            // GetNetype leaves -1 for those types. Both buttons of this notice do nothing.
            if (isNet == -1) {
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else if (isNet == 2 || isNet == 3) {
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        DownFile(context, file_bean.getFile_name(), file_url);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                // Reached only for code 1 (Wi-Fi), so no confirmation is asked.
                DownFile(context, file_bean.getFile_name(), file_url);
            }

        }
    }

    /**
     * Same flow as OpenPpt, taking the file name from a FileComBean.
     */
    public void OpenPptInvest(final Context context, final FileComBean file_bean, final String file_url) {

        final String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(file_path + "/" + file_bean.getFile_name());
        if (!isInDir(file_path, file)) {
            return;
        }
        if (file.exists()) {
            final String filename = file_path + "/" + file_bean.getFile_name();
            FileDialogUtil.getInstance().openFiles(context, filename);
        } else {
            int isNet = GetNetype(context);
            if (isNet == -1) {
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else if (isNet == 2 || isNet == 3) {
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        DownFile(context, file_bean.getFile_name(), file_url);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                DownFile(context, file_bean.getFile_name(), file_url);
            }

        }
    }

    /**
     * Same flow as OpenPpt, taking the file name from a PopupShareBean.
     */
    public void OpenPptShare(final Context context, final PopupShareBean file_bean, final String file_url) {

        final String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(file_path + "/" + file_bean.getFile_name());
        if (!isInDir(file_path, file)) {
            return;
        }
        if (file.exists()) {
            final String filename = file_path + "/" + file_bean.getFile_name();
            FileDialogUtil.getInstance().openFiles(context, filename);
        } else {
            int isNet = GetNetype(context);
            if (isNet == -1) {
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else if (isNet == 2 || isNet == 3) {
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        DownFile(context, file_bean.getFile_name(), file_url);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                DownFile(context, file_bean.getFile_name(), file_url);
            }

        }
    }

    /**
     * Canonical paths resolve "." and ".." segments and symbolic links before the prefix test.
     * Appending the separator to base stops a sibling such as ".../download2/a" from passing just
     * because it begins with ".../download". The folder itself also fails. An IOException during
     * resolution counts as outside.
     */
    private boolean isInDir(String dirPath, File file) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // -1: no network, 1: wifi, 2: mobile, 3: mobile via cmnet
    private int GetNetype(Context context) {
        // Stays -1 when there is no active network and for any type other than mobile or Wi-Fi.
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which is the early
        // return below.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            // For mobile networks the extra info may carry the access point name. It is
            // lower-cased first, so "CMNET" and "cmnet" both give 3; a null value falls through to
            // 2.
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
     * Builds a new service and dialog on each call. The dialog is shown before the service call,
     * so it is already visible when the service receives it along with the shared handler.
     */
    private void DownFile(Context context, String name, String url) {

        DownPptService service = new DownPptService(context);

        // Each download uses its own dialog, which the instance does not keep.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A single space replaces the "current/max" count text, so only the bar and the percentage
        // remain.
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        // A tap outside dismisses the dialog; nothing in this method cancels the service call when
        // that happens.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();

        service.downLoadFileCompany(name, url, handler, progressDialog);

    }

    /**
     * Same dialog setup as DownFile, but it calls downLoadFileCourse with the extension-less
     * course name.
     */
    private void DownFileCourse(Context context, String name, String url) {

        DownPptService service = new DownPptService(context);

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();

        service.downLoadFileCourse(name, url, handler, progressDialog);

    }

    /**
     * Casts context to Activity, so passing any other Context throws ClassCastException.
     * RxPermissions emits one Boolean for the two permissions, which is true only when both are
     * granted.
     */
    public void CourseDownPPt(final Context context, final String filename, final String file_url) {
        RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On grant, continues to the open-or-download flow. On denial, shows a
                        // centred toast saying the permission is needed. Errors from the
                        // permission stream are ignored.
                        if (aBoolean) {
                            extracted(context, filename, file_url);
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
    }

    private void extracted(final Context context, final String filename, final String file_url) {
        final String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        // Takes everything after the URL's last dot as the extension. For example, filename
        // "Week1" with ".../files/report.pptx" gives "Week1.pptx". With no dot at all, lastIndexOf
        // returns -1, substring(0) yields the whole URL, and that whole URL becomes the suffix.
        String houZhui = file_url.substring(file_url.lastIndexOf(".") + 1);

        File file = new File(file_path + "/" + filename + "." + houZhui);
        if (!isInDir(file_path, file)) {
            return;
        }
        if (file.exists()) {
            // Rebuilds the same path that was used for the existence check, so the file opened is
            // the one tested.
            final String s = file_path + "/" + filename + "." + houZhui;
            FileDialogUtil.getInstance().openFiles(context, s);
        } else {
            int isNet = GetNetype(context);
            if (isNet == -1) {
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {

                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else if (isNet == 2 || isNet == 3) {
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        // Passes the bare name without the extension; the extension is implied
                        // only by file_url.
                        DownFileCourse(context, filename, file_url);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                DownFileCourse(context, filename, file_url);
            }
        }
    }

    /**
     * The annotation silences lint's warning about an anonymous, non-static Handler. The
     * no-argument constructor binds the Handler to the Looper of the thread that first creates the
     * instance, and every download shares this one object.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };


}
