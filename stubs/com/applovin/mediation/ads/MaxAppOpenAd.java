package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for AppLovin MAX's app-open ad. No ad network is behind it: a load reports no fill to
 * the listener on the main thread and the ad never becomes ready, so the app's no-ad path runs.
 */
public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        final MaxAdListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                target.onAdLoadFailed(adUnitId, new MaxErrorImpl(MaxErrorImpl.NO_FILL, "No Fill")));
    }

    /** Shows the loaded ad; as nothing is ever loaded (isReady stays false) there is nothing to show. */
    public void showAd() {
    }
}
