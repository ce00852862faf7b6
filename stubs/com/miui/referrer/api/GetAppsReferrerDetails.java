// Stand-in for the MIUI store's install-referrer library (com.miui.referrer, not served by the registry):
// the referrer details AppsFlyer reads. Only the members AppsFlyer calls.
package com.miui.referrer.api;

public class GetAppsReferrerDetails {
    private final String installReferrer;
    private final String installVersion;
    private final long clickSeconds;
    private final long installSeconds;

    public GetAppsReferrerDetails(String installReferrer, String installVersion, long clickSeconds, long installSeconds) {
        this.installReferrer = installReferrer;
        this.installVersion = installVersion;
        this.clickSeconds = clickSeconds;
        this.installSeconds = installSeconds;
    }

    public String getInstallReferrer() { return installReferrer; }

    public String getInstallVersion() { return installVersion; }

    public long getReferrerClickTimestampSeconds() { return clickSeconds; }

    public long getReferrerClickTimestampServerSeconds() { return clickSeconds; }

    public long getInstallBeginTimestampSeconds() { return installSeconds; }

    public long getInstallBeginTimestampServerSeconds() { return installSeconds; }
}
