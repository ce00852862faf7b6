package com.google.firebase.auth;

/** Stand-in for Firebase Auth's email-link settings: the continue URL and the app packages to open it in. */
public class ActionCodeSettings {
    private final String url;
    private final String iOSBundle;
    private final String iOSAppStoreId;
    private final String androidPackageName;
    private final boolean androidInstallApp;
    private final String androidMinimumVersion;
    private final boolean handleCodeInApp;
    private final String locale;
    private final int requestType;
    private final String dynamicLinkDomain;

    public ActionCodeSettings(String url, String iOSBundle, String iOSAppStoreId, String androidPackageName,
                              boolean androidInstallApp, String androidMinimumVersion, boolean handleCodeInApp,
                              String locale, int requestType, String dynamicLinkDomain) {
        this.url = url;
        this.iOSBundle = iOSBundle;
        this.iOSAppStoreId = iOSAppStoreId;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.handleCodeInApp = handleCodeInApp;
        this.locale = locale;
        this.requestType = requestType;
        this.dynamicLinkDomain = dynamicLinkDomain;
    }

    public String getUrl() {
        return url;
    }
}
