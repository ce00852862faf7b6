/*
 * Keeps shared image-loading settings in static fields; the loader and the HTTP client stay null
 * until some code assigns them.
 */
package app.glide2;

import com.bumptech.glide.request.RequestOptions;

import app.sentry.ImageLoader;

import okhttp3.OkHttpClient;

public abstract class GlideConfig {
    public static ImageLoader imageLoader;
    public static OkHttpClient httpClient;
    public static final RequestOptions defaultRequestOptions = new RequestOptions();
}
