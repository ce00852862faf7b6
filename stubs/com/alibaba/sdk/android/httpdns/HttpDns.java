package com.alibaba.sdk.android.httpdns;

import android.content.Context;

/** Stand-in for Aliyun HTTPDNS's entry point: hands out the one (empty) resolver. */
public final class HttpDns {
    private static final HttpDnsService service = new HttpDnsService();

    private HttpDns() {
    }

    public static HttpDnsService getService(Context context, String accountId, String secretKey) {
        return service;
    }
}
