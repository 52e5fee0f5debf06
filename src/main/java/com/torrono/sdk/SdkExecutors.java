package com.torrono.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xj.ProxyManager;

/**
 * The SDK's shared context, main-thread handler, background worker and video proxy. The ad layer
 * hands it the application context once, before any ad is requested.
 */
public final class SdkExecutors {

    public static Context appContext;

    /** Runs the SDK's database and request work, in order, off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ad-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ProxyManager PROXY = new ProxyManager();

    private SdkExecutors() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Handler mainHandler() {
        return MAIN;
    }

    public static Handler getMainHandler() {
        return MAIN;
    }

    public static ProxyManager proxyManager() {
        return PROXY;
    }
}
