// Stand-in for the MIUI store's install-referrer library (com.miui.referrer, not served by the registry):
// the client AppsFlyer's MIUI referrer reader builds. No MIUI store runs on this host, so a connection
// attempt reports the service as unavailable (response code 1) and the client never becomes ready.
package com.miui.referrer.api;

import android.content.Context;

public class GetAppsReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final Companion Companion = new Companion();

    private boolean ready;

    public void startConnection(GetAppsReferrerStateListener listener) {
        ready = false;
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public boolean isReady() { return ready; }

    public void endConnection() { ready = false; }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("not connected");
    }

    public static final class Companion {
        public Builder newBuilder(Context context) { return new Builder(context); }
    }

    public static final class Builder {
        Builder(Context context) { }

        public GetAppsReferrerClient build() { return new GetAppsReferrerClient(); }
    }
}
