package com.safedk.android.internal;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Stand-in for SafeDK's tracked response stream (see com.safedk.android.analytics.brandsafety.creatives
 * .CreativeInfoManager): a pass-through InputStream bound to the connection it reads from (a(connection)) and
 * released when that connection disconnects (a()).
 */
public class f extends FilterInputStream {
    private HttpURLConnection connection;

    public f(InputStream in) {
        super(in);
    }

    /** Binds the stream to its connection. */
    public void a(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** Releases the binding when the connection disconnects. */
    public void a() {
        connection = null;
    }
}
