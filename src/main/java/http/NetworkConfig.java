/*
 * Gathers HTTP client settings in one mutable object. The base URL and the three handlers start
 * null until set. The 10000-millisecond timeout, the client builder and both logging holders are
 * fixed at construction.
 */
package http;

import image.loader.TokenCache;

import app.page.CaseAction;

import app.network.ShortcutIntentHandler;

import net.RequestHeaders;
import net.RequestParams;

import okhttp3.OkHttpClient;

public final class NetworkConfig {
    public String baseUrl;
    public TokenCache authInterceptor;
    public CaseAction retryPolicy;
    public ShortcutIntentHandler errorHandler;
    public final long timeoutMillis = 10000;
    public final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    public final RequestHeaders requestLog = new RequestHeaders();
    public final RequestParams responseLog = new RequestParams();
}
