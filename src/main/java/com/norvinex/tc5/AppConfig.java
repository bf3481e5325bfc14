/*
 * Holds one process-wide instance whose volatile fields a broadcast listener writes and any thread
 * may read without locking.
 */
package com.norvinex.tc5;

/**
 * The current network state, kept up to date by BaseApplication's NetStateChangeReceiver listener.
 */
public class AppConfig {
    private static final AppConfig appConfig = new AppConfig();

    public volatile boolean isNetworkAvilable;
    public volatile String netType = "";

    public static AppConfig getAppConfig() {
        return appConfig;
    }
}
