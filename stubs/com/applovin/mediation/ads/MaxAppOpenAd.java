package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import java.util.ArrayList;
import java.util.List;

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

    /** The app's pages, the one resumed last at the end, followed from the first ad made on. */
    private static final List<Activity> pages = new ArrayList<>();
    private static Application followed;

    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        Application app = (Application) context.getApplicationContext();
        if (app != followed) follow(app);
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

    private static synchronized void follow(Application app) {
        pages.clear();
        followed = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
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
        Activity activity = null;
        for (int i = pages.size() - 1; i >= 0 && activity == null; i--) {
            if (!pages.get(i).isFinishing()) activity = pages.get(i);
        }
        if (!ready || activity == null) return;
        ready = false;
        final MaxAdListener target = listener;
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setTextSize(32);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(0x1A, 0x23, 0x7E));
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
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
