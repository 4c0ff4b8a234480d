/*
 * Runs Runnables on a shared pool of six threads that is created on first use. Tasks beyond six
 * wait in the pool's queue.
 */
package com.cynezo.app.improve.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程执行
 */
public final class AppOperator {

    private static ExecutorService EXECUTORS_INSTANCE;

    /**
     * Synchronized so that two simultaneous first calls cannot each create a pool.
     */
    private static synchronized ExecutorService getExecutor() {
        if (EXECUTORS_INSTANCE == null) {
            EXECUTORS_INSTANCE = Executors.newFixedThreadPool(6);
        }
        return EXECUTORS_INSTANCE;
    }

    public static void runOnThread(Runnable runnable) {
        getExecutor().execute(runnable);
    }
}
