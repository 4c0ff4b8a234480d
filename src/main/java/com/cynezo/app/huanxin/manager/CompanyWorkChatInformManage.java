/*
 * Runs queued upload jobs one after another, with a pause between them. addUploadTaskToLink wraps
 * a job's values in a Runnable, and addTask queues it and messages a looper thread. That thread
 * takes a permit from threadPoolSh, pulls the oldest task and hands it to a fixed thread pool. The
 * task posts the values to requestHandler and holds the permit for five seconds, so with the
 * single default permit no two tasks start closer together than that. requestHandler sends the
 * content to the server directly or after uploading it through QiniuUtil, and clearTask stops
 * everything and drops the shared instance.
 */
package com.cynezo.app.huanxin.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class CompanyWorkChatInformManage {

    /**线程池模型*/
    private ExecutorService threadPool;
    /**任务队列：上传任务*/
    private LinkedList<Runnable> taskQueue;

    private static CompanyWorkChatInformManage instance;
    private static final int DEFAULT_THREAD_COUNT = 1;
    private Thread pollingThread;
    private Handler pollingThreadHandler;
    /**
     * The polling thread releases this once pollingThreadHandler exists; addTask waits for it.
     */
    private Semaphore pollingThreadHandlerSh = new Semaphore(0);

    /** threadCount permits: how many tasks go to the pool before one of them releases. */
    private Semaphore threadPoolSh;
    private boolean isSuccessWork = false;
    private String TAG = getClass().getSimpleName();

    /**
     * Lazily builds one instance with DEFAULT_THREAD_COUNT (1). The first call also fixes whose
     * looper requestHandler uses, and after clearTask the next call builds a new instance with
     * fresh threads.
     */
    public static CompanyWorkChatInformManage getInstance() {
        if (instance == null) {
            synchronized (CompanyWorkChatInformManage.class) {
                if (instance == null) {
                    instance = new CompanyWorkChatInformManage(DEFAULT_THREAD_COUNT);
                }
            }
        }
        return instance;
    }

    private CompanyWorkChatInformManage(int threadCount) {
        init(threadCount);
    }


    private void init(int threadCount) {
        // threadPool and threadPoolSh are assigned after this thread starts, but handleMessage
        // reads them only once a task has been added, which needs the constructor to have
        // returned.
        pollingThread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Log.e(TAG, "run: running");
                // 轮询线程：每收到一条消息就从队列取出一个任务交给线程池执行
                pollingThreadHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            // Blocks the polling thread until a running task releases its permit;
                            // meanwhile further messages, one per added task, wait in the looper
                            // queue.
                            threadPoolSh.acquire();
                        } catch (InterruptedException e) {
                        }
                        synchronized (CompanyWorkChatInformManage.this) {
                            Runnable runnable = getTask();
                            if (runnable != null) {
                                threadPool.execute(runnable);
                            }
                        }
                    }
                };
                pollingThreadHandlerSh.release();
                Looper.loop();
            }
        };
        pollingThread.start();
        threadPool = Executors.newFixedThreadPool(threadCount);
        threadPoolSh = new Semaphore(threadCount);

        taskQueue = new LinkedList<>();
    }

    /**
     * Created with the looper of the thread that first calls getInstance, so that thread needs a
     * looper. workUploadTask then runs on that thread, not on a pool thread.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 7, as built in addUploadTaskToLink, carry upload values; any
            // other message is ignored.
            if (msg.what == 7) {
                Bundle data = msg.getData();
                workUploadTask(data.getString("lectureId"), data.getString("type"),
                        data.getString("content"), data.getString("recordLen"), data.getInt("uploadType"));
            }
        }
    };

    /**
     * 具体的上传逻辑的地方
     */
    private void workUploadTask(final String lectureId, final String type, final String content, final String recordLen, final int uploadType) {

        // uploadType 为 1 时直接上传内容，否则先把文件传到七牛再上传文件地址
        if (uploadType == 1) {
            uploadInformToServer(lectureId, type, content, recordLen);
        }else{
            CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    // Nothing is sent to the server for this job if the token request fails, the
                    // body does not parse to an object, or the token or content is empty.
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject != null) {
                        String uploadToken = jsonObject.getString("upload_token");
                        if(!StringUtils.isEmpty(uploadToken) && !StringUtils.isEmpty(content)) {
                            // content is handed to QiniuUtil as the upload source, and the
                            // location taken from its result replaces content in the server call.
                            String uploadResult = QiniuUtil.getInstance().uploadFile(content, uploadToken, type);
                            String fileLocation = QiniuUtil.getInstance().getFileLocation(uploadResult);
                            uploadInformToServer(lectureId, type, fileLocation, recordLen);
                        }
                    }
                }
            });
        }
    }

    /**
     * 上传具体的上传信息
     */
    private void uploadInformToServer(String lectureId, String type, String content, String recordLen) {
        // Success and failure are handled alike: each only sets isSuccessWork, and the response
        // body is not examined.
        CyneZoApi.uploadLectureInformCompany(lectureId, type, content, recordLen, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                isSuccessWork = true;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                isSuccessWork = true;
            }
        });
    }

    /**
     * 将上传任务加入队列，由轮询线程依次交给线程池执行
     */
    public void addUploadTaskToLink(final String lectureId, final String type, final String content, final String recordLen, final int uploadType) {

        //这里 new Runnable放在TaskQueue中去，然后每次调用getTask轮询Task的时候，它就会去执行Runnable，也就是这个方法
        addTask(new Runnable() {
            @Override
            public void run() {
                Message msg = requestHandler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("lectureId", lectureId);
                data.putString("type", type);
                data.putString("content", content);
                data.putString("recordLen", recordLen);
                data.putInt("uploadType", uploadType);
                msg.what = 7;
                msg.setData(data);

                requestHandler.sendMessage(msg);

                try {
                    // The pool thread keeps the permit for 5000 ms after posting the request,
                    // which spaces out consecutive tasks; the request itself runs meanwhile on
                    // requestHandler's thread.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // 释放信号量，允许轮询线程取下一个任务
                threadPoolSh.release();

            }
        });


    }

    /**
     * 添加task并通知轮询线程去取它
     */
    private synchronized void addTask(Runnable runnable) {
        taskQueue.add(runnable);
        // Waits only when a task is added before the polling thread has built its handler. That
        // thread releases the semaphore without taking this object's lock, so waiting here while
        // holding the lock cannot stall it.
        if (pollingThreadHandler == null) {
            try {
                pollingThreadHandlerSh.acquire();
            } catch (InterruptedException e) {
            }
        }
        // One empty message per task, so the polling thread pulls exactly one task per message.
        pollingThreadHandler.sendEmptyMessage(0);
    }

    /*轮询 Task*/
    private synchronized Runnable getTask() {
        // pollFirst returns null on an empty queue, and the polling handler skips a null task.
        return taskQueue.pollFirst();
    }

    /*清除组Task并置空*/
    public synchronized void clearTask() {
        if (taskQueue != null && taskQueue.size() > 0) {
            taskQueue.clear();
        }
        // If the handler does not exist yet, waits for it so that its looper can be quit; this
        // takes the permit the polling thread releases.
        if (pollingThreadHandler == null) {
            pollingThreadHandlerSh.acquireUninterruptibly();
        }
        // Quitting the looper drops pending messages, interrupt and shutdownNow interrupt the
        // waiting and sleeping threads, and clearing instance makes the next getInstance start
        // over.
        pollingThreadHandler.getLooper().quit();
        pollingThread.interrupt();
        threadPool.shutdownNow();
        instance = null;
    }
}
