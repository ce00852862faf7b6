package com.safedk.android.internal;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;

/**
 * Stand-in for SafeDK's WebView bridge (see com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager):
 * it is told of each URL an SDK loads into a WebView; this one writes it to logcat.
 */
public final class SafeDKWebAppInterface {
    private SafeDKWebAppInterface() {
    }

    public static void a(String sdkPackage, WebView webView, String url) {
        Logger.d("SafeDKWebView", sdkPackage + " loads " + url + " into " + webView);
    }
}
