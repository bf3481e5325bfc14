/*
 * Shares one cached thread pool across the app: it starts a new thread when none is idle and
 * reuses idle ones, with no upper limit on the thread count.
 */
package com.norvinex.tc5.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ThreadManager {
    private static final ThreadManager instance = new ThreadManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadManager getInstance() {
        return instance;
    }

    public ExecutorService get() {
        return executor;
    }
}
