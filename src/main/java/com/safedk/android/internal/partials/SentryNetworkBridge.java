/*
 * Network-call replacements tagged "io.sentry". They cover URLConnection input and output streams,
 * HttpURLConnection response codes and disconnects, and okhttp3 response bodies. Each one logs the
 * call, performs the real operation, and passes URLs, streams or headers to CreativeInfoManager or
 * to NetworkBridge's shared static maps. Input streams that come back as f are recorded in
 * NetworkBridge.a by connection and released by httpUrlConnectionDisconnect. okhttp3Response_body
 * moves a request-info entry in NetworkBridge.b from the Response's identity hash to its body's,
 * so the record follows the object that is read next.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class SentryNetworkBridge {
    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("SentryNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SentryNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        String url = targetInstance.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + url);
        // Headers are fetched before the body stream is opened.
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
        // The caller receives whatever CreativeInfoManager.a returns here, not the raw stream from
        // getInputStream.
        InputStream wrappedStream = CreativeInfoManager.a("io.sentry", url, inputStream, headerFields);
        // Remember the wrapped stream so it can be released when the connection disconnects
        if ((targetInstance instanceof HttpURLConnection) && (wrappedStream instanceof f)) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + wrappedStream);
            // Recording the pair here lets httpUrlConnectionDisconnect later find and release this
            // stream from the connection alone.
            NetworkBridge.a.put((HttpURLConnection) targetInstance, (f) wrappedStream);
            ((f) wrappedStream).a((HttpURLConnection) targetInstance);
        }
        return wrappedStream;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
        Logger.d("SentryNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SentryNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        // The stream is opened before the URL is read, so a failed open throws without logging.
        OutputStream outputStream = targetInstance.getOutputStream();
        String url = targetInstance.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);
        // The caller writes to whatever CreativeInfoManager.a returns for this url and stream.
        return CreativeInfoManager.a("io.sentry", url, outputStream);
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("SentryNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SentryNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = targetInstance.getResponseCode();
        // Only 2xx codes trigger reporting; for example, 204 is reported while 301 and 404 are
        // not.
        if (responseCode >= 200 && responseCode < 300) {
            String url = targetInstance.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
            // The result of this report is dropped, and the caller receives only the response
            // code.
            CreativeInfoManager.a("io.sentry", url, targetInstance.getInputStream(), targetInstance.getHeaderFields());
        }
        return responseCode;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection targetInstance) {
        Logger.d("SentryNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SentryNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            // A connection never read through urlConnectionGetInputStream finds null here and goes
            // straight to disconnect.
            f trackedStream = NetworkBridge.a.remove(targetInstance);
            if (trackedStream != null) {
                trackedStream.a();
            }
        } catch (Throwable ignored) {
        }
        // This sits outside the try block, so disconnect runs even if the lookup or release
        // throws.
        targetInstance.disconnect();
    }

    public static ResponseBody okhttp3Response_body(Response targetInstance) {
        Logger.d("SentryNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SentryNetworkBridge;->okhttp3Response_body(Lokhttp3/Response;)Lokhttp3/ResponseBody;");
        ResponseBody body = targetInstance.body();
        try {
            // Move the request info from the response to its body
            int identityHashCode = System.identityHashCode(targetInstance);
            // Because the entry is removed, a second body() call on the same Response finds null
            // and only logs a skip.
            NetworkBridge.RequestInfo info = NetworkBridge.b.remove(Integer.valueOf(identityHashCode));
            Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body response id " + identityHashCode + ", info " + info);
            if (info != null) {
                // If body is null, identityHashCode gives 0, so the info is stored under key 0.
                int bodyIdentityHashCode = System.identityHashCode(body);
                NetworkBridge.b.put(bodyIdentityHashCode, info);
                Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body, removing response Id:" + identityHashCode + ", adding  responseBodyId:" + bodyIdentityHashCode + ", RequestInfo:" + info);
            } else {
                Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body, skipping response Id:" + identityHashCode);
            }
        } catch (Throwable e) {
            // Any failure in this bookkeeping is logged and swallowed, so the body is still
            // returned to the caller.
            Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body error " + e.getMessage());
        }
        return body;
    }
}
