/*
 * Keeps a foreground flag for the app using only activity start and stop callbacks; the other
 * callbacks are empty and final. A start marks the app foreground. A stop asks the system for this
 * process's importance and marks the app background unless the process is still foreground or a
 * subclass forces it. Changes are reported only when notifyEnabled is set, first to the
 * overridable onVisibilityChanged hook and then to the listener; the flag itself updates either
 * way, and unchanged states report nothing.
 */
package app.session;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity生命周期管理类，内部判断app的前后台状态
 */
public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public boolean inForeground;
    public AppStateListener listener;
    public boolean notifyEnabled;

    /**
     * 将Activity置于前台时被回调
     */
    @Override
    public final void onActivityResumed(Activity activity) {
    }

    /**
     * Activity被置于后台时被回调
     */
    @Override
    public final void onActivityPaused(Activity activity) {
    }

    /**
     * Activity UI变得可见时被回调
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        if (!this.inForeground) {
            this.inForeground = true;
            if (this.notifyEnabled) {
                this.onVisibilityChanged(true);
                if (listener != null) {
                    this.listener.onForegroundChanged(true);
                }
            }
        }
    }

    /**
     * Activity界面不再可见时被回调
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        boolean visible;
        // getMyMemoryState fills the given object for the calling process, so stopping one
        // activity while another of the app's activities stays foreground leaves the flag
        // unchanged.
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        // 100 即 IMPORTANCE_FOREGROUND
        if (appProcessInfo.importance != 100 && !isForcedForeground()) {
            visible = false;
        } else {
            visible = true;
        }

        if (this.inForeground != visible) {
            this.inForeground = visible;
            if (this.notifyEnabled) {
                this.onVisibilityChanged(visible);
                if (listener != null) {
                    this.listener.onForegroundChanged(visible);
                }
            }
        }
    }

    /**
     * Subclass hook: returning true makes every stop count as still visible.
     */
    public boolean isForcedForeground() {
        return false;
    }

    public void onVisibilityChanged(boolean inForeground) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
