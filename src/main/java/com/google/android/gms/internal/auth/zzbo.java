/*
 * Task-based client for the auth proxy API. Each public method fills a TaskApiCall builder with an
 * operation object bound to this client and a fixed number, then builds it and submits it through
 * GoogleApi, returning a Task. The header call goes through doRead and the proxy call through
 * doWrite.
 */
package com.google.android.gms.internal.auth;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

import authproxy.ClientOptions;
import authproxy.AppPackageHolder;

public final class zzbo extends GoogleApi {

    public zzbo(@NonNull Context context, @Nullable ClientOptions options) {
        // A null options argument falls back to ClientOptions.DEFAULT_OPTIONS, so callers may pass
        // null. The second super argument is null here, whereas the Activity constructor passes
        // the activity again.
        super(context, null, AppPackageHolder.API, options == null ? ClientOptions.DEFAULT_OPTIONS : options,
                GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public zzbo(@NonNull Activity activity, @Nullable ClientOptions options) {
        // The activity is passed both as the context and as the second argument, with the same
        // null-options fallback as the Context constructor.
        super(
                activity,
                activity,
                AppPackageHolder.API,
                options == null ? ClientOptions.DEFAULT_OPTIONS : options,
                GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    /**
     * Retrieves a Spatula Header string.
     */
    public final Task<String> getSpatulaHeader() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // The operation object takes only this client, since a header request has no input of its
        // own.
        builder.OooO0OO = new zzbk(this);
        builder.OooO00o = 1520;
        return doRead(builder.build());
    }

    /**
     * Performs a request with the proxy.
     */
    public final Task<ProxyResponse> performProxyRequest(@NonNull ProxyRequest proxyRequest) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // The request is handed to the operation object together with this client, and this call
        // carries 1518 rather than 1520.
        builder.OooO0OO = new zzbl(this, proxyRequest);
        builder.OooO00o = 1518;
        return doWrite(builder.build());
    }
}
