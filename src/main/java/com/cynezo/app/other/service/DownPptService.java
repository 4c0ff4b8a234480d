/*
 * Downloads a remote file over HTTP on a background thread into a fixed download folder on
 * external storage and reports byte progress to a caller-supplied ProgressDialog. It then posts UI
 * work (opening the file, restoring an icon, showing a failure toast) through a caller-supplied
 * Handler. Every public download method first stores its Handler and dialog in the shared fields,
 * and the private helpers down, open, openActivity and openCourse read those fields later. A
 * second download started before the first finishes therefore replaces them for both. The variants
 * differ in how the local name is chosen: the last URL path segment, a caller name checked by
 * resolveInside, or a caller name plus the URL extension. They also differ in whether they publish
 * name, URL and length on RxBus or send them to the upload endpoint.
 */
package com.cynezo.app.other.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newactivity.adapter.ACServiceFileAdapter;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The fields are written on the calling thread and read both from worker threads and from
 * Runnables posted to handler.
 */
public class DownPptService {
    /**
     * Handler from the most recent download call; down, open, openActivity and openCourse all post
     * to it, so it must be set before any of them runs.
     */
    Handler handler;
    /**
     * Dialog from the most recent download call; worker threads set its maximum and progress, and
     * the open helpers cancel it.
     */
    ProgressDialog progressDialog;
    /**
     * Used to open downloaded files and to show toasts.
     */
    Context context;

    public DownPptService(Context context){
        this.context = context;
    }

    //下载文件
    public void downLoadFile(final String url, final ProgressDialog progressDialog, Handler timerHandler, String filePath,ImageView iv_down) {
        // Switches the icon to its downloading state at once on the calling thread; down restores
        // it when the worker ends, on success and on both caught failures.
        iv_down.setBackgroundResource(R.drawable.ppt_downloading);
        this.progressDialog = progressDialog;
        this.handler = timerHandler;

        // Every download method uses this same folder under external storage, created with its
        // parents when missing.
        final String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(file_path);
        if (!file.exists()) file.mkdirs();
        // The local name is the text after the last slash, e.g. a URL ending in /docs/b.ppt gives
        // b.ppt; a URL ending in a slash gives an empty name.
        final String name = url.substring(url.lastIndexOf("/") + 1);
        new Thread() {
            public void run() {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                FileOutputStream outputStream = null;
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    int statusCode = httpResponse.getStatusLine().getStatusCode();
                    // Only 2xx codes pass, 200 through 299; e.g. 404 or 301 becomes an
                    // IOException, which the catch below turns into the failure path.
                    if (statusCode < HttpStatus.SC_OK || statusCode >= HttpStatus.SC_MULTIPLE_CHOICES) {
                        throw new IOException("HTTP status " + statusCode);
                    }
                    HttpEntity httpEntity = httpResponse.getEntity();
                    // getContentLength is -1 when the server sends no length, and the value is
                    // cast to int; this same number goes to the RxBus report and becomes the
                    // dialog maximum.
                    int max = (int) httpEntity.getContentLength();
                    // Publishes name, URL and length on RxBus before the body is read, so
                    // subscribers hear of the file even when the copy afterwards fails.
                    UploadToserver(name, url, max + "");
                    DownPptService.this.progressDialog.setMax(max);
                    InputStream inputStream = httpEntity.getContent();
                    File outputFile = null;
                    if (inputStream != null) {
                        outputFile = new File(file_path, name);
                        outputStream = new FileOutputStream(outputFile);
                        // Copies in 1024-byte chunks and updates the dialog with the running byte
                        // total after each chunk; e.g. a 2500-byte body gives progress 1024, 2048,
                        // then 2500.
                        byte[] buffer = new byte[1024];
                        int readSize = 0;
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                            readSize += len;
                            DownPptService.this.progressDialog.setProgress(readSize);
                        }
                    }
                    outputStream.flush();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    // Restores the idle icon on the handler thread after a successful copy.
                    down(iv_down);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    // Failure path restores the icon, then downFailed dismisses the dialog and
                    // shows the network-error toast.
                    down(iv_down);
                    downFailed(progressDialog, timerHandler);
                } catch (IOException e) {
                    e.printStackTrace();
                    down(iv_down);
                    downFailed(progressDialog, timerHandler);
                } finally {
                    // Closing here covers an exception thrown mid-copy; on the success path the
                    // stream was already closed above.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Shuts down the connection manager on every exit so this one-shot client
                    // releases its connection.
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }.start();
    }

    /**
     * Canonicalises base and target, which resolves '..' and symbolic links, and accepts the child
     * only if the target lies strictly below the base; e.g. 'a.ppt' passes, while '../x' or a name
     * resolving to the base itself throws IOException. The returned File is built from the
     * uncanonicalised basePath and child, so its path keeps the caller's prefix.
     */
    private static File resolveInside(String basePath, String child) throws IOException {
        File base = new File(basePath).getCanonicalFile();
        File target = new File(base, child).getCanonicalFile();
        // Appending the separator stops a sibling folder whose name merely starts with the base
        // name from passing the prefix test.
        if (!target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid file name: " + child);
        }
        return new File(basePath, child);
    }

    /**
     * Posts the icon reset to handler because it is called from the worker thread, so the view
     * change runs on the handler's thread.
     */
    void down(ImageView iv_down) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                iv_down.setBackgroundResource(R.drawable.ppt_download);
            }
        });
    }


    /**
     * Uses the handler and dialog passed in rather than the shared fields, so it reports to the
     * call that failed even after a later call has replaced the fields.
     */
    private void downFailed(final ProgressDialog dialog, Handler failHandler) {
        failHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                ToastUtils.showToast(context, "网络异常");
            }
        });
    }

    //下载文件
    public void downLoadFileNoPro(final String url ,final Handler timerHandler, final ProgressDialog progressDialog) {
        // Same copy as downLoadFile but without the icon, the status check or the RxBus report; on
        // success the file goes to open.
        this.handler = timerHandler;
        this.progressDialog = progressDialog;
        final String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(file_path);
        if (!file.exists()) file.mkdirs();
        final String name = url.substring(url.lastIndexOf("/") + 1);
        new Thread() {
            public void run() {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    HttpEntity httpEntity = httpResponse.getEntity();
                    int max = (int) httpEntity.getContentLength();
                    DownPptService.this.progressDialog.setMax(max);
                    InputStream inputStream = httpEntity.getContent();
                    File outputFile = null;
                    FileOutputStream outputStream = null;
                    if (inputStream != null) {
                        outputFile = new File(file_path, name);
                        outputStream = new FileOutputStream(outputFile);
                        byte[] buffer = new byte[1024];
                        int readSize = 0;
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                            readSize += len;
                            DownPptService.this.progressDialog.setProgress(readSize);
                        }
                    }
                    outputStream.flush();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    // Rebuilds the same path as outputFile from the folder and the last URL
                    // segment.
                    String filePath = file_path + "/" + url.substring(url.lastIndexOf("/") + 1);
                    open(filePath);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    // Both failure paths dismiss the dialog and show the toast through the handler
                    // via downFailed.
                    downFailed(progressDialog, timerHandler);
                } catch (IOException e) {
                    e.printStackTrace();
                    downFailed(progressDialog, timerHandler);
                }
            }
        }.start();
    }

    //下载文件
    public void downLoadFileCompany(final String name, final String url, Handler timerHandler, final ProgressDialog progressDialog) {
        // Saves the file under the caller's name rather than the URL segment.
        this.handler = timerHandler;
        this.progressDialog = progressDialog;
        final String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(file_path);
        if (!file.exists()) file.mkdirs();
        new Thread() {
            // Kept as a field of the thread so the catch block can delete a partly written file.
            private File outputFile = null;
            public void run() {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    HttpEntity httpEntity = httpResponse.getEntity();
                    int max = (int) httpEntity.getContentLength();
                    DownPptService.this.progressDialog.setMax(max);
                    InputStream inputStream = httpEntity.getContent();
                    FileOutputStream outputStream = null;
                    if (inputStream != null) {
                        // The caller's name goes through resolveInside, so a name resolving
                        // outside the download folder throws before any file is opened and lands
                        // in the catch.
                        outputFile = resolveInside(file_path, name);
                        outputStream = new FileOutputStream(outputFile);
                        byte[] buffer = new byte[1024];
                        int readSize = 0;
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                            readSize += len;
                            DownPptService.this.progressDialog.setProgress(readSize);
                        }
                    }
                    outputStream.flush();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    String filePath = file_path + "/" + name;
                    open(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike downFailed, this dismiss and toast run directly on the worker thread,
                    // not through the handler.
                    DownPptService.this.progressDialog.dismiss();
                    ToastUtils.showToast(context, "网络异常");
                    // Deletes whatever was written, so a failed download leaves no truncated file
                    // under that name.
                    if (outputFile!=null)outputFile.delete();
                }
            }
        }.start();
    }

    //下载文件
    public void downLoadFileActivity(final String name, final String url, Handler timerHandler, final ProgressDialog progressDialog, final ACServiceFileAdapter mAdapter) {
        // Same flow as downLoadFileCompany, but success goes to openActivity so the given adapter
        // can refresh.
        this.handler = timerHandler;
        this.progressDialog = progressDialog;
        final String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(file_path);
        if (!file.exists()) file.mkdirs();
        new Thread() {
            private File outputFile = null;
            public void run() {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    HttpEntity httpEntity = httpResponse.getEntity();
                    int max = (int) httpEntity.getContentLength();
                    DownPptService.this.progressDialog.setMax(max);
                    InputStream inputStream = httpEntity.getContent();
                    FileOutputStream outputStream = null;
                    if (inputStream != null) {
                        outputFile = resolveInside(file_path, name);
                        outputStream = new FileOutputStream(outputFile);
                        byte[] buffer = new byte[1024];
                        int readSize = 0;
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                            readSize += len;
                            DownPptService.this.progressDialog.setProgress(readSize);
                        }
                    }
                    outputStream.flush();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    String filePath = file_path + "/" + name;
                    // Passes the adapter on; openActivity skips the refresh when it is null.
                    openActivity(filePath,mAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    DownPptService.this.progressDialog.dismiss();
                    ToastUtils.showToast(context, "网络异常");
                    if (outputFile!=null){
                        outputFile.delete();
                    }
                }
            }
        }.start();
    }

    //下载文件
    public void downLoadFiletoServer(final String url ,final Handler timerHandler, final ProgressDialog progressDialog) {
        // Same as downLoadFileNoPro plus the RxBus report made before the body is read; exceptions
        // here are only printed, with no dismiss or toast.
        this.handler = timerHandler;
        this.progressDialog = progressDialog;
        final String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(file_path);
        if (!file.exists()) file.mkdirs();
        final String name = url.substring(url.lastIndexOf("/") + 1);
        new Thread() {
            public void run() {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    HttpEntity httpEntity = httpResponse.getEntity();
                    int max = (int) httpEntity.getContentLength();
                    // Published before setMax, with -1 as the size when the server sends no
                    // length.
                    UploadToserver(name, url, max + "");
                    DownPptService.this.progressDialog.setMax(max);
                    InputStream inputStream = httpEntity.getContent();
                    File outputFile = null;
                    FileOutputStream outputStream = null;
                    if (inputStream != null) {
                        outputFile = new File(file_path, name);
                        outputStream = new FileOutputStream(outputFile);
                        byte[] buffer = new byte[1024];
                        int readSize = 0;
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                            readSize += len;
                            DownPptService.this.progressDialog.setProgress(readSize);
                        }
                    }
                    outputStream.flush();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    String filePath = file_path + "/" + url.substring(url.lastIndexOf("/") + 1);
                    open(filePath);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void downLoadFiletoNeed(final String url, Handler timerHandler, final ProgressDialog progressDialog) {
        // Like downLoadFiletoServer, except that name, URL and length go to UploadTosNeed, which
        // calls the upload endpoint itself instead of posting on RxBus.
        this.handler = timerHandler;
        this.progressDialog = progressDialog;
        final String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(file_path);
        if (!file.exists()) file.mkdirs();
        final String name = url.substring(url.lastIndexOf("/") + 1);
        new Thread() {
            public void run() {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    HttpEntity httpEntity = httpResponse.getEntity();
                    int max = (int) httpEntity.getContentLength();
                    // The request is started before the body is copied, so it reports the remote
                    // URL and the server's length rather than the local file.
                    UploadTosNeed(name, url, max + "");
                    DownPptService.this.progressDialog.setMax(max);
                    InputStream inputStream = httpEntity.getContent();
                    File outputFile = null;
                    FileOutputStream outputStream = null;
                    if (inputStream != null) {
                        outputFile = new File(file_path, name);
                        outputStream = new FileOutputStream(outputFile);
                        byte[] buffer = new byte[1024];
                        int readSize = 0;
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                            readSize += len;
                            DownPptService.this.progressDialog.setProgress(readSize);
                        }
                    }
                    outputStream.flush();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    String filePath = file_path + "/" + url.substring(url.lastIndexOf("/") + 1);
                    open(filePath);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Posts the finishing steps to handler: cancel the dialog, open the file with FileDialogUtil,
     * then send the file name, local path and current length on disk to UpLoadFilesToServer with
     * empty callbacks.
     */
    private void open(final String filePath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                progressDialog.cancel();
                FileDialogUtil.getInstance().openFiles(context, filePath);
                File file = new File(filePath);
                CyneZoApi.UpLoadFilesToServer(file.getName(), filePath, file.length() + "", new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String responseString) {
                    }
                });
            }
        });
        // Sent right after the post on the same handler, so message 1 is handled after the open
        // Runnable queued before it.
        handler.sendEmptyMessage(1);
    }

    /**
     * Like open without the upload or message 1; after opening the file it notifies the adapter,
     * if one was given, so its list can redraw.
     */
    private void openActivity(final String filePath,final ACServiceFileAdapter mAdapter) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                progressDialog.cancel();
                FileDialogUtil.getInstance().openFiles(context, filePath);
                if (mAdapter!=null){
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Packs name, URL and size into a list in that order and posts it on RxBus, so subscribers
     * read indexes 0, 1 and 2 in that order. It runs on the calling thread, which here is the
     * download worker.
     */
    public void UploadToserver(String name, String url, String size){
        List<String> info = new ArrayList<>();
        info.add(name);
        info.add(url);
        info.add(size);
        RxBus.getInstance().post(info);
    }

    /**
     * Builds the same three-item list but passes it straight to UpLoadFilesToServer and logs the
     * result.
     */
    public void UploadTosNeed(final String name, final String url, final String size){
        List<String> info = new ArrayList<>();
        info.add(name);
        info.add(url);
        info.add(size);
        // just emits at once, so subscribeOn(io) moves no real work; observeOn delivers the list
        // on the Android main thread, where the request is started.
        Observable.just(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> strings) {
                        // Indexes follow the add order above: 0 is the name, 1 the URL, 2 the
                        // size.
                        CyneZoApi.UpLoadFilesToServer(strings.get(0), strings.get(1), strings.get(2), new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                // Both outcomes are only logged, so callers of the download get no
                                // signal about the upload.
                                Log.e(getClass().getSimpleName(), "onFailure: " + s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                Log.e(getClass().getSimpleName(), "onSuccess: " + s);
                            }
                        });
                    }
                });

    }

    /**
     * Names the file from the caller's name plus the extension taken from the URL, and sends it to
     * openCourse.
     */
    public void downLoadFileCourse(final String name, final String url, Handler timerHandler, final ProgressDialog progressDialog) {
        this.handler = timerHandler;
        this.progressDialog = progressDialog;
        final String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        // Text after the last dot, e.g. a URL ending in lesson.pdf gives 'pdf'; a URL with no dot
        // at all yields the whole URL.
        final String endWith = url.substring(url.lastIndexOf(".") + 1);
        File file = new File(file_path);
        if (!file.exists()) file.mkdirs();
        new Thread() {
            public void run() {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    HttpEntity httpEntity = httpResponse.getEntity();
                    int max = (int) httpEntity.getContentLength();
                    DownPptService.this.progressDialog.setMax(max);
                    InputStream inputStream = httpEntity.getContent();
                    File outputFile = null;
                    FileOutputStream outputStream = null;
                    if (inputStream != null) {
                        // E.g. name 'Week1' and extension 'pdf' give Week1.pdf; resolveInside
                        // rejects a combined name that leaves the folder, and its IOException
                        // reaches downFailed.
                        outputFile = resolveInside(file_path, name + "." + endWith);
                        outputStream = new FileOutputStream(outputFile);
                        byte[] buffer = new byte[1024];
                        int readSize = 0;
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                            readSize += len;
                            DownPptService.this.progressDialog.setProgress(readSize);
                        }
                    }
                    outputStream.flush();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    // outputFile stays null only when the entity has no content stream.
                    if (outputFile != null) {
                        openCourse(outputFile.getAbsolutePath());
                    }
                    // Runs on the worker right after openCourse posts its Runnable, so the dialog
                    // can close here before that Runnable cancels it again.
                    DownPptService.this.progressDialog.cancel();
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    downFailed(progressDialog, timerHandler);
                } catch (IOException e) {
                    e.printStackTrace();
                    downFailed(progressDialog, timerHandler);
                }
            }
        }.start();
    }

    /**
     * Same steps as open, but no message is sent to the handler afterwards.
     */
    private void openCourse(final String filePath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String file_path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                progressDialog.cancel();
                FileDialogUtil.getInstance().openFiles(context, filePath);
                File file = new File(filePath);
                CyneZoApi.UpLoadFilesToServer(file.getName(), filePath, file.length() + "", new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String responseString) {
                    }
                });
            }
        });
    }

}
