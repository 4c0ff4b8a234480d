/*
 * Queues lecture-message uploads and sends their requests one at a time, spaced five seconds
 * apart. addUploadTaskToLink wraps each request in a task. addTask appends that task to taskQueue
 * and signals a background looper thread, whose handler takes a permit from threadPoolSh and hands
 * the oldest task to the thread pool. The task posts the request data to requestHandler, sleeps,
 * then returns the permit, so with the default single permit the next task waits. requestHandler
 * either sends the content straight to the server or first uploads it through QiniuUtil and sends
 * the resulting address. clearTask drops pending tasks, stops the looper and the pool, and resets
 * the singleton.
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

public class WorkChatInformManage {
    private static WorkChatInformManage instance;

    /** 默认线程数 **/
    private static final int DEFAULT_THREAD_COUNT = 1;

    /** 任务队列 **/
    private LinkedList<Runnable> taskQueue;

    /** 后台轮询线程 **/
    private Thread pollingThread;

    private Handler pollingThreadHandler;

    /**
     * Starts with no permits; the polling thread releases one once pollingThreadHandler exists,
     * which lets addTask or clearTask wait for the handler.
     */
    private Semaphore pollingThreadHandlerSh = new Semaphore(0);

    /**
     * One permit per pool thread: the polling handler takes one before dispatching a task, and the
     * task gives it back after its sleep, so at most threadCount tasks are in flight.
     */
    private Semaphore threadPoolSh;

    /** 线程池 **/
    private ExecutorService threadPool;

    private boolean isSuccessWork = false;

    private String TAG = getClass().getSimpleName();

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that first
     * calls getInstance, and the upload requests start on that thread, not on the pool. Only what
     * 7 is handled.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 7) {
                Bundle bundle = msg.getData();
                String lectureId = bundle.getString("lectureId");
                String type = bundle.getString("type");
                String content = bundle.getString("content");
                String recordLen = bundle.getString("recordLen");
                int uploadType = bundle.getInt("uploadType");
                workUploadTask(lectureId,type,content,recordLen,uploadType);

            }
        }
    };

    /**
     * Double-checked lazy creation; after clearTask sets instance to null, the next call builds a
     * new manager with a fresh thread, queue and pool.
     */
    public static WorkChatInformManage getInstance() {
        if (instance == null) {
            synchronized (WorkChatInformManage.class) {
                if (instance == null) {
                    instance = new WorkChatInformManage(DEFAULT_THREAD_COUNT);
                }
            }
        }
        return instance;
    }

    private WorkChatInformManage(int threadCount) {
        init(threadCount);
    }


    private void init(int threadCount) {
        // 后台轮询线程
        pollingThread = new Thread() {
            @Override
            public void run() {
                // The looper must be prepared before the Handler is built so that the Handler
                // binds to this thread.
                Looper.prepare();
                Log.e(TAG, "run: running");
                pollingThreadHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            // Blocks this looper thread until a running task releases its permit,
                            // so further empty messages wait in the looper meanwhile.
                            threadPoolSh.acquire();
                        } catch (InterruptedException e) {
                        }
                        synchronized (WorkChatInformManage.this) {
                            Runnable runnable = getTask();
                            if (runnable != null) {
                                threadPool.execute(runnable);
                            }
                        }

                    }
                };
                // Released before loop() because loop() does not return until the looper quits.
                pollingThreadHandlerSh.release();
                Looper.loop();
            }
        };
        pollingThread.start();

        // 创建线程池
        threadPool = Executors.newFixedThreadPool(threadCount);
        threadPoolSh = new Semaphore(threadCount);
        taskQueue = new LinkedList<Runnable>();
    }

    private void workUploadTask(final String lectureId, final String type, final String content, final String recordLen, int uploadType){
        // uploadType 1 sends content as given; any other value passes content to
        // QiniuUtil.uploadFile and sends the returned file address instead.
        if (uploadType == 1) {
            uploadInformToServer(lectureId, type, content, recordLen);
        }else{
            // A failed token request, an unparsable reply, a missing token or empty content all
            // end without any server call.
            CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    JSONObject result = JSON.parseObject(responseString);
                    if (result != null) {
                        String uploadToken = result.getString("upload_token");
                        if (!StringUtils.isEmpty(uploadToken) && !StringUtils.isEmpty(content)) {
                            //上传本地文件
                            String key = QiniuUtil.getInstance().uploadFile(content, uploadToken, type);
                            //返回http访问地址
                            String fileLocation = QiniuUtil.getInstance().getFileLocation(key);
                            uploadInformToServer(lectureId, type, fileLocation, recordLen);
                        }
                    }
                }
            });
        }
    }

    private void uploadInformToServer(String lectureId, String type, String content, String recordLen){
        CyneZoApi.uploadLectureInform(lectureId,type, content, recordLen, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
                // Set on failure as well as success, so it marks only that a request finished.
                isSuccessWork = true;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                isSuccessWork = true;
            }
        });
    }

    /**
     * 添加上传到工作链的任务
     */
    public void addUploadTaskToLink(final String lectureId, final String type, final String content, final String recordLen, final int uploadType){
        addTask(new Runnable() {
            @Override
            public void run() {
                Message requestTaskMessage =  requestHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("lectureId",lectureId);
                bundle.putString("type", type);
                bundle.putString("content", content);
                bundle.putString("recordLen", recordLen);
                bundle.putInt("uploadType", uploadType);
                requestTaskMessage.what = 7;
                requestTaskMessage.setData(bundle);
                // Only the message is sent from the pool thread; the network calls start on
                // requestHandler's thread.
                requestHandler.sendMessage(requestTaskMessage);

                try {
                    // Holds the permit for five seconds after posting, which spaces the requests.
                    // For example, three tasks queued together post at about 0, 5 and 10 seconds.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //  释放一个信号量
                threadPoolSh.release();

            }
        });
    }

    /**
     * Synchronized on the instance, the same lock the polling handler uses around getTask. Each
     * added task sends exactly one empty message, which triggers one dispatch attempt.
     */
    private synchronized void addTask(Runnable runnable) {
        taskQueue.add(runnable);

        // Waits only if the polling thread has not yet created its handler.
        if (pollingThreadHandler == null)
            try {
                pollingThreadHandlerSh.acquire();
            } catch (InterruptedException e) {
            }
        pollingThreadHandler.sendEmptyMessage(0);
    }

    /**
     * pollFirst hands out tasks in the order addTask queued them.
     */
    private synchronized Runnable getTask() {
        // 队列被清空时返回 null
        return taskQueue.pollFirst();
    }

    /**
     * Pending tasks are dropped, but a task already running on the pool still finishes, because
     * shutdown does not interrupt it.
     */
    public synchronized void clearTask(){
        if (taskQueue != null && taskQueue.size() > 0){
            taskQueue.clear();
        }
        if (pollingThreadHandler == null) {
            pollingThreadHandlerSh.acquireUninterruptibly();
        }
        // Ends the polling thread's loop; messages still queued for that looper are discarded.
        pollingThreadHandler.getLooper().quit();
        if (threadPool != null) {
            threadPool.shutdown();
        }
        instance = null;
    }
}
