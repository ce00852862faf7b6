package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AppLovin MAX's rewarded ad (one per ad unit). No ad network is behind it: a load
 * always fills (the listener hears onAdLoaded on the main thread), and showing the loaded ad lays a
 * plain placeholder over the app's page in front (the SDK's ad page comes to the front), starts its
 * video a moment later and after
 * {@link #SHOW_MILLIS} grants the reward and closes, with the listener told each step as the SDK tells it (displayed, video started, video completed,
 * rewarded, hidden).
 */
public class MaxRewardedAd {
    /** How long the placeholder stands in for the ad's video. */
    public static final long SHOW_MILLIS = 2000;
    /** How long the placeholder takes to come up before its video starts. */
    private static final long OPEN_MILLIS = 300;

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    /** The app's pages, the one resumed last at the end, followed from the first {@link #getInstance} on. */
    private static final List<Activity> pages = new ArrayList<>();
    private static Application followed;

    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        if (activity.getApplication() != followed) {
            follow(activity.getApplication());
            pages.add(activity);
        }
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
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

    /** Follows the app's pages, from here on, for the ads' placeholder (also the app-open ad's). */
    static synchronized void follow(Application app) {
        if (app == followed) return;
        pages.clear();
        followed = app;
        followed.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) { pages.remove(a); pages.add(a); }
            @Override public void onActivityCreated(Activity a, Bundle state) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { pages.remove(a); }
        });
    }

    /** Shows the loaded ad once over the page in front; with none loaded it does nothing. */
    public void showAd() {
        if (!ready) return;
        final Dialog dialog = showPlaceholder();
        if (dialog == null) return;
        ready = false;
        final MaxRewardedAdListener target = listener;
        if (target == null) return;
        // As the SDK's own ad page does, the display is reported once the page is up, not from
        // within this call.
        main.postDelayed(() -> {
            target.onAdDisplayed(AD);
            target.onRewardedVideoStarted(AD);
            main.postDelayed(() -> {
                target.onRewardedVideoCompleted(AD);
                target.onUserRewarded(AD, REWARD);
                dialog.dismiss();
                target.onAdHidden(AD);
            }, SHOW_MILLIS);
        }, OPEN_MILLIS);
    }

    /** Lays the plain "Ad" placeholder over the app's page in front; null when no page is up. */
    static Dialog showPlaceholder() {
        Activity activity = null;
        for (int i = pages.size() - 1; i >= 0 && activity == null; i--) {
            if (!pages.get(i).isFinishing()) activity = pages.get(i);
        }
        if (activity == null) return null;
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setTextSize(32);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(0x1A, 0x23, 0x7E));
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        return dialog;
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

    private static final MaxReward REWARD = new MaxReward() {
    };
}
