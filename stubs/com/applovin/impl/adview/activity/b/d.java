package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.n;

/**
 * Stand-in for AppLovin's full-screen ad presenter (the vendor build's obfuscated {@code d}; AppLovin
 * is not served). R8 merged its close-button click into the app's {@code standby.MenuClickListener}.
 * The stand-in SDK shows no ad, so no presenter is ever built.
 */
public class d {
    /** The presenter's close button: the ad's activity goes away. */
    public static void OooOOo0(d presenter, Activity activity, n sdk, View view) {
        activity.finish();
    }
}
