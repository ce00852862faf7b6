/*
 * Singleton listener that turns each background-to-foreground transition into a last-activity
 * time. When notifyEnabled is set, it sends that time to the AdSessionBase of every context in
 * SessionRegistry.activeSessions. The static block builds the only instance with a RingBuffer and
 * its own ActivityLifecycleObserver.
 */
package app.session;

import java.util.Collections;
import java.util.Date;

import ad.omsdk.AdSessionContext;

import app.session.event.AdSessionBase;

import app.eventbus.RingBuffer;

/**
 * 追踪应用前后台状态变化，并在应用进入前台时通知广告会话
 */
public final class ForegroundTracker implements AppStateListener {

    public static final ForegroundTracker INSTANCE;

    public ActivityLifecycleObserver lifecycleObserver;

    /**
     * 上次应用进入前台时间
     */
    public Date lastActiveTime;
    public RingBuffer clock;

    /**
     * 应用当前是否处于前台
     */
    public boolean foreground;
    public boolean notifyEnabled;

    static {

        ActivityLifecycleObserver observer = new ActivityLifecycleObserver();
        ForegroundTracker tracker = new ForegroundTracker();
        tracker.clock = new RingBuffer(13);
        tracker.lifecycleObserver = observer;
        INSTANCE = tracker;
    }

    /**
     * 前后台状态变化时回调
     *
     * @param foreground true 前台状态，反之为后台
     */
    @Override
    public final void onForegroundChanged(boolean foreground) {

        if (!this.foreground && foreground) {
            Date activeTime = new Date();
            // The stored time only moves forward: if the clock reads the same or an earlier
            // moment, for example after the wall clock is set back, nothing is recorded and no
            // session is told.
            if (lastActiveTime == null || activeTime.after(lastActiveTime)) {
                lastActiveTime = activeTime;

                if (notifyEnabled) {
                    for (Object session : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.activeSessions)) {
                        AdSessionContext sessionContext = (AdSessionContext) session;
                        final AdSessionBase adSessionBase = sessionContext.sessionBase;
                        //通知最近活跃时间
                        adSessionBase.setLastActivity(lastActiveTime != null ? (Date) lastActiveTime.clone() : null);
                    }
                }
            }
        }
        // Stored on every call, so a second foreground call in a row is not treated as a new
        // transition until a background call resets the flag.
        this.foreground = foreground;
    }
}
