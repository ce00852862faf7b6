// Stand-in for the MIUI store's install-referrer library (com.miui.referrer, not served by the registry):
// the listener AppsFlyer's MIUI referrer reader implements. Only the members AppsFlyer calls.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
