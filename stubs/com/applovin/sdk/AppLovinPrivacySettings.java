package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin MAX's privacy flags (the served 13.1.0 lacks setIsAgeRestrictedUser).
 * Keeps the flags the app sets for the process.
 */
public final class AppLovinPrivacySettings {
    private static volatile boolean hasUserConsent;
    private static volatile boolean ageRestrictedUser;
    private static volatile boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
        ageRestrictedUser = restricted;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }
}
