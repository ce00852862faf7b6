package com.applovin.sdk;

/**
 * Stand-in for the configuration AppLovin MAX hands to its initialization listener. No ad network
 * is configured here, so it carries nothing.
 */
public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
