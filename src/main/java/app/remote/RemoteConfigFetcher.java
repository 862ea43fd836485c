/*
 * Starts asynchronous HTTP GET requests for a version check and for configuration data through one
 * shared instance, handing each response to a callback object. Each fetch stores a fresh
 * OkHttpClient in the shared mHttpClient field before enqueuing, so the field holds whichever
 * client was created last.
 */
package app.remote;

import config.ConfigStore;

import android.text.TextUtils;

import logging.Logger;

import apconfig.ApConfigCallback;
import apconfig.ApsConfigCallback;

import api.ApiUrls;

import guard.RequestGuard;

import version.VersionCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RemoteConfigFetcher {

    public static final RemoteConfigFetcher instance = new RemoteConfigFetcher();
    public boolean enabled;
    public OkHttpClient mHttpClient;

    public void fetchData() {
        Logger.log("start getData");
        // Appending the current time in milliseconds makes each request URL differ; the apv
        // parameter is left with no value.
        StringBuilder builder = new StringBuilder(ApiUrls.versionUrl).append(System.currentTimeMillis()).append("&apv=");
        String url = builder.toString();
        Logger.log("请求检查版本:" + url);
        Request request = new Request.Builder().url(url).get().build();
        mHttpClient = new OkHttpClient();
        // enqueue returns at once, and the callback runs later on an OkHttp worker thread.
        mHttpClient.newCall(request).enqueue(new VersionCallback());
    }

    public void fetchApsConfig() {
        String url = ConfigStore.current.apConfigUrl;
        // TextUtils.isEmpty is true for null as well as for an empty string, so an unset URL ends
        // the call quietly.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (RequestGuard.shared.shouldSkip()) {
            // When the guard says to skip, this reports code 2 with an empty message and sends no
            // request.
            Logger.instance.reporter.report(2, "");
            return;
        }
        Logger.log("start getAPSConfig");
        Request request = new Request.Builder().url(url).get().build();
        mHttpClient = new OkHttpClient();
        mHttpClient.newCall(request).enqueue(new ApsConfigCallback());
    }


    public void fetchApConfig() {
        String url = ConfigStore.current.apConfigUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (RequestGuard.shared.shouldSkip()) {
            Logger.instance.reporter.report(2, "");
            return;
        }
        Logger.log("start getAPConfig");
        Request request = new Request.Builder().url(url).get().build();
        mHttpClient = new OkHttpClient();
        mHttpClient.newCall(request).enqueue(new ApConfigCallback());
    }


    public void fetchUrlData() {
        Logger.log("start getData");
        String url = ApiUrls.versionUrl;
        Logger.log(" Url:" + url);
        Request request = new Request.Builder().url(url).get().build();
        mHttpClient = new OkHttpClient();
        mHttpClient.newCall(request).enqueue(new VersionCallback());
    }

}
