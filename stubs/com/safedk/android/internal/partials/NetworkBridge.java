package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for SafeDK's shared network-hook state (the generated JPush/Sentry network bridges of this package use
 * it): the tracked stream of each open HttpURLConnection (a) and the request info of each OkHttp response or body,
 * keyed by identity hash (b).
 */
public final class NetworkBridge {
    private NetworkBridge() {
    }

    public static final Map<HttpURLConnection, f> a = new ConcurrentHashMap<>();

    public static final Map<Integer, RequestInfo> b = new ConcurrentHashMap<>();

    /** Writes a WebView URL load by sdkPackage to logcat. */
    public static void logWebviewLoadURLRequest(String sdkPackage, WebView webView, String url) {
        Logger.d("SafeDKNetwork", sdkPackage + " webview load " + url);
    }

    /** What is known of one request: the SDK that sent it and its URL. */
    public static final class RequestInfo {
        public final String sdkPackage;
        public final String url;

        public RequestInfo(String sdkPackage, String url) {
            this.sdkPackage = sdkPackage;
            this.url = url;
        }

        @Override
        public String toString() {
            return "RequestInfo(" + sdkPackage + ", " + url + ")";
        }
    }
}
