/*
 * Network-call replacements tagged "cn.jpush". Each logs the call, performs the real URLConnection
 * or WebView operation, and reports URLs, streams and headers to CreativeInfoManager.
 * urlConnectionGetInputStream and httpUrlConnectionDisconnect share the static NetworkBridge.a
 * map. The first records an HttpURLConnection against the f stream it returns. The second removes
 * that entry and calls a() on the stream before disconnecting, so an entry lasts from a tracked
 * read until disconnect. webviewLoadUrl reports each load to NetworkBridge, SafeDKWebAppInterface
 * and, when configured, CreativeInfoManager before the WebView loads it.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.AdNetworkConfiguration;
import com.safedk.android.analytics.brandsafety.creatives.AdNetworkDiscovery;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class JPushNetworkBridge {
    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("JPushNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JPushNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        String url = targetInstance.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + url);
        // Headers are read before the body.
        Map<String, List<String>> headerFields = targetInstance.getHeaderFields();
        InputStream inputStream = null;
        try {
            // A failure here is logged and an IOException is passed on to the caller.
            inputStream = targetInstance.getInputStream();
        } catch (Throwable e) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage());
            if (e instanceof IOException) {
                throw (IOException) e;
            }
        }
        // The caller gets whatever CreativeInfoManager.a returns for this url, stream and headers,
        // in place of the stream from getInputStream.
        InputStream wrappedStream = CreativeInfoManager.a("cn.jpush", url, inputStream, headerFields);
        // Remember the wrapped stream so it can be released when the connection disconnects
        if ((targetInstance instanceof HttpURLConnection) && (wrappedStream instanceof f)) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + wrappedStream);
            // Recording the pair here lets httpUrlConnectionDisconnect find this stream later from
            // the connection alone.
            NetworkBridge.a.put((HttpURLConnection) targetInstance, (f) wrappedStream);
            ((f) wrappedStream).a((HttpURLConnection) targetInstance);
        }
        return wrappedStream;
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("JPushNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JPushNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = targetInstance.getResponseCode();
        // Only codes 200 through 299 trigger reporting; a 301, 404 or 500 is returned without
        // opening the body.
        if (responseCode >= 200 && responseCode < 300) {
            String url = targetInstance.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
            // The body stream is opened and reported with the headers, but the result of this call
            // is dropped and the caller still gets only the code.
            CreativeInfoManager.a("cn.jpush", url, targetInstance.getInputStream(), targetInstance.getHeaderFields());
        }
        return responseCode;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection targetInstance) {
        Logger.d("JPushNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JPushNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            // A connection that was never read through urlConnectionGetInputStream finds null here
            // and goes straight to disconnect.
            f trackedStream = NetworkBridge.a.remove(targetInstance);
            if (trackedStream != null) {
                trackedStream.a();
            }
        } catch (Throwable ignored) {
        }
        // This sits outside the try block, so the real disconnect runs even when the lookup or
        // release above throws.
        targetInstance.disconnect();
    }

    public static void webviewLoadUrl(WebView webView, String url) {
        Logger.d("JPushNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JPushNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + webView.toString());
        NetworkBridge.logWebviewLoadURLRequest("cn.jpush", webView, url);
        AdNetworkDiscovery discovery = CreativeInfoManager.g("cn.jpush");
        // The resource-loaded report happens only when a discovery object exists for the tag and
        // its configuration has the loadUrl flag set.
        if (discovery != null && discovery.d().b(AdNetworkConfiguration.USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION)) {
            CreativeInfoManager.a(url, "cn.jpush", webView, "cn.jpush");
        }
        SafeDKWebAppInterface.a("cn.jpush", webView, url);
        // The real load runs last, so every report above sees the URL before the WebView starts
        // loading it.
        webView.loadUrl(url);
    }
}
