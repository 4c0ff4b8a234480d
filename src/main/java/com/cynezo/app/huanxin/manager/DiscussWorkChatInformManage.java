/*
 * Queues the chat messages of a discussion session and uploads them to the server one at a time,
 * with a fixed pause between them. addUploadTaskToLink wraps each message in a Runnable and
 * appends it to taskQueue. addTask then posts one empty message to a handler on a dedicated looper
 * thread. That handler takes a threadPoolSh permit, removes the oldest task and runs it on the
 * pool. The task passes its fields to requestHandler, whose thread makes the upload, then sleeps
 * five seconds before returning the permit. getInstance supplies the single shared instance, and
 * clearTask tears it down so the next getInstance builds a new one.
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

/**
 * 类描述：研讨会聊天消息的上传队列，任务按顺序逐个上传到服务器
 */
public class DiscussWorkChatInformManage {
    /**
     * One pool thread and one permit, so tasks run one after another in the order they were
     * queued.
     */
    private static final int DEFAULT_THREAD_COUNT = 1;
    // 通道使用信号量
    private Semaphore pollingThreadHandlerSh = new Semaphore(0);

    /**
     * Permits equal the pool's thread count. The polling handler takes one before dispatching a
     * task, and the task gives it back after its pause, so the next dispatch waits for the
     * previous task to finish sleeping.
     */
    private Semaphore threadPoolSh;
    private static DiscussWorkChatInformManage instance;

    //线程池
    private ExecutorService threadPool;
    //任务队列
    private LinkedList<Runnable> taskQueue;
    // 轮询的线程
    private Thread pollingThread;
    /**
     * Assigned on the polling thread once its Looper is prepared and null until then, which is why
     * addTask and clearTask may first wait on pollingThreadHandlerSh.
     */
    private Handler pollingThreadHandler;
    private boolean isSuccessWork = false;

    private DiscussWorkChatInformManage(int threadCount) {
        // 单例方式获取该对象，则初始化过程只进行一次
        init(threadCount);
    }

    private void init(int threadCount) {
        // Handling queue messages on a thread with its own Looper keeps them serial, and blocking
        // on a permit here stalls only this thread, not the callers of addTask.
        pollingThread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                pollingThreadHandler = new Handler() {
                    // 取出队列中的任务交给线程池执行
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            // With one permit, this blocks the looper until the running task has
                            // slept and released it.
                            threadPoolSh.acquire();
                        } catch (InterruptedException e) {
                        }
                        // Same lock that addTask and clearTask hold, so the queue is never read
                        // while it is being added to or cleared.
                        synchronized (DiscussWorkChatInformManage.this) {
                            Runnable runnable = getTask();
                            if (runnable != null) {
                                threadPool.execute(runnable);
                            }
                        }
                    }
                };
                // Released once, so only the first caller that waits in addTask or clearTask
                // consumes it; later callers already find the handler set.
                pollingThreadHandlerSh.release();
                Looper.loop();
            }
        };
        pollingThread.start();

        threadPool = Executors.newFixedThreadPool(threadCount);
        // 信号量许可数与线程数一致，同时最多执行这么多个任务
        threadPoolSh = new Semaphore(threadCount);
        taskQueue = new LinkedList<Runnable>();
    }

    /**
     * Lazy singleton with double-checked locking. requestHandler is a field initializer, so it
     * binds to the Looper of the thread making the first call, and that thread must have one or
     * the Handler constructor throws.
     */
    public static DiscussWorkChatInformManage getInstance() {
        if (instance == null) {
            synchronized (DiscussWorkChatInformManage.class) {
                if (instance == null) {
                    instance = new DiscussWorkChatInformManage(DEFAULT_THREAD_COUNT);
                }
            }
        }
        return instance;
    }

    /**
     * The upload runs here, on the instance creator's thread, not on the pool thread; what 7 marks
     * a message built by a queued task.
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
                workUploadTask(lectureId, type, content, recordLen, uploadType);
            }
        }
    };

    // uploadType为1时直接上传内容，否则先把文件传到七牛再上传文件地址
    private void workUploadTask(final String lectureId, final String type, final String content, final String recordLen, int uploadType) {
        // uploadType 1 sends content as it is. Any other value treats content as a local file
        // path: it fetches an upload token, uploads the file with QiniuUtil and sends the file
        // location instead.
        if (uploadType == 1) {
            uploadInformToServer(lectureId, type, content, recordLen);
        } else {
            TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // The response must be a JSON object with an upload_token field. If the token
                    // or content is empty, nothing is sent for this message.
                    JSONObject accessTokenObj = JSON.parseObject(responseString);
                    if (accessTokenObj != null) {
                        String uploadToken = accessTokenObj.getString("upload_token");
                        if (!StringUtils.isEmpty(uploadToken) && !StringUtils.isEmpty(content)) {
                            //content这里是图片本地地址，如果存在*/name/mp3名称+.后缀
                            String resultFile = QiniuUtil.getInstance().uploadFile(content, uploadToken, type);
                            String location = QiniuUtil.getInstance().getFileLocation(resultFile);
                            uploadInformToServer(lectureId, type, location, recordLen);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.e("classroom", "onFailure: " + responseString, throwable);
                }
            };
            // Asynchronous, so this returns at once; the upload may still be under way when the
            // task's five-second pause ends.
            CyneZoApi.getQiniuAccessToken(responseHandler);
        }
    }

    /***
     * 这里上传是有返回的
     * @param lectureId
     * @param type
     * @param content
     * @param recordLen
     */
    private void uploadInformToServer(String lectureId, String type, String content, String recordLen) {

        // Content equal to this fixed text is dropped without any request.
        if (content.equals("加入专题研讨会")) {
            return;
        }

        // Both outcomes only log and set isSuccessWork; the queue moves on after its fixed pause,
        // not on this response.
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("classroom", "onFailure: " + responseString);
                isSuccessWork = true;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e("classroom", "onSuccess: " + responseString);
                isSuccessWork = true;
            }
        };
        CyneZoApi.uploadLectureInformDiscuss(lectureId, type, content, recordLen, textHttpResponseHandler);
    }

    public void addUploadTaskToLink(final String lectureId, final String type, final String content, final String recordLen, final int uploadType) {
        // The Runnable captures the arguments and copies them into a Bundle when it runs on the
        // pool thread, so the same values reach workUploadTask.
        addTask(new Runnable() {
            @Override
            public void run() {
                final Message m2 = requestHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("lectureId", lectureId);
                bundle.putString("type", type);
                bundle.putString("content", content);
                bundle.putString("recordLen", recordLen);
                bundle.putInt("uploadType", uploadType);
                m2.what = 7;
                m2.setData(bundle);
                requestHandler.sendMessage(m2);
                try {
                    // 一旦访问通信状态的方式是异步这里必须休眠
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Returns the permit that the polling handler took; without it, no further queued
                // task would be dispatched.
                threadPoolSh.release();
            }
        });
    }

    // 这里添加任务给队列
    private synchronized void addTask(Runnable runnable) {
        // Runs under the instance lock. A call made just after getInstance, before the polling
        // thread has built its handler, blocks below until that thread signals.
        taskQueue.add(runnable);
        if (pollingThreadHandler == null) {
            try {
                pollingThreadHandlerSh.acquire();
            } catch (InterruptedException e) {
            }
        }
        // One message per task and each message dispatches at most one task, so n calls give n
        // dispatches in FIFO order.
        pollingThreadHandler.sendEmptyMessage(0);
    }

    private synchronized Runnable getTask() {
        // pollFirst gives null on an empty queue, for example when messages are still pending
        // after clearTask has emptied it.
        return taskQueue.pollFirst();
    }

    /**
     * 类描述：结束工作的时候 把这个队列给清楚
     * 其实是当退出立即清除队列
     */
    public synchronized void clearTask() {
        // Removes only waiting tasks; a task already handed to the pool keeps running.
        if (taskQueue != null && taskQueue.size() > 0) {
            taskQueue.clear();
        }
        if (pollingThreadHandler == null) {
            try {
                pollingThreadHandlerSh.acquire();
            } catch (InterruptedException e) {
            }
        }
        // Quitting the looper drops pending dispatch messages and ends the polling thread's loop.
        if (pollingThreadHandler != null) {
            pollingThreadHandler.getLooper().quit();
        }
        // shutdown lets an already submitted task finish but accepts no new ones.
        threadPool.shutdown();
        // Clearing the singleton makes the next getInstance create a new queue, thread and pool.
        instance = null;
    }
}
