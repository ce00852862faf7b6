package com.applovin.mediation.ads;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for AppLovin MAX's app-open ad. No ad network is behind it: a load always fills (the
 * listener hears onAdLoaded on the main thread), and showing the loaded ad lays a plain placeholder
 * over the app's page in front (the SDK's ad page comes to the front), reports its display a moment
 * later and after {@link #SHOW_MILLIS} closes, with the listener told each step as the SDK tells it
 * (displayed, hidden).
 */
public class MaxAppOpenAd {
    /** How long the placeholder stands in for the ad. */
    public static final long SHOW_MILLIS = 2000;
    /** How long the placeholder takes to come up before its display is reported. */
    private static final long OPEN_MILLIS = 300;

    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        MaxRewardedAd.follow((Application) context.getApplicationContext());
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(AD);
        });
    }

    /** Shows the loaded ad once over the page in front; with none loaded it does nothing. */
    public void showAd() {
        if (!ready) return;
        final Dialog dialog = MaxRewardedAd.showPlaceholder();
        if (dialog == null) return;
        ready = false;
        final MaxAdListener target = listener;
        if (target == null) return;
        // As the SDK's own ad page does, the display is reported once the page is up, not from
        // within this call.
        main.postDelayed(() -> {
            target.onAdDisplayed(AD);
            main.postDelayed(() -> {
                dialog.dismiss();
                target.onAdHidden(AD);
            }, SHOW_MILLIS);
        }, OPEN_MILLIS);
    }

    /** The placeholder ad: no network and no revenue. */
    private static final MaxAd AD = new MaxAd() {
        @Override
        public double getRevenue() {
            return 0;
        }

        @Override
        public String getNetworkName() {
            return "placeholder";
        }
    };
}
