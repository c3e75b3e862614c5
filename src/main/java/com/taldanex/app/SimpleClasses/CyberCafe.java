/*
 * Application subclass that initializes Fresco and Firebase at process start and hands out one
 * lazily built HttpProxyCacheServer per process through getProxy.
 */
package com.taldanex.app.SimpleClasses;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;

public class CyberCafe extends Application {

    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();

        Fresco.initialize(this);
        FirebaseApp.initializeApp(this);
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast throws ClassCastException unless the running Application is a CyberCafe.
        CyberCafe app = (CyberCafe) context.getApplicationContext();
        // The first call builds and stores the proxy, and later calls return that same instance.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB), which still fits in an int; at most 20
        // cached files are kept.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)
                .maxCacheFilesCount(20)
                .build();
    }
}
