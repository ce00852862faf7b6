package com.alibaba.sdk.android.httpdns;

/**
 * Stand-in for Aliyun HTTPDNS's resolver (com.aliyun.ams:alicloud-android-httpdns is not on the
 * registry). There is no HTTPDNS account behind it, so it resolves nothing and callers fall back
 * to the system DNS.
 */
public final class HttpDnsService {
    HttpDnsService() {
    }

    public String[] getIpsByHostAsync(String host) {
        return new String[0];
    }
}
