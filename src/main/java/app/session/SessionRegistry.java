/*
 * Singleton that holds session contexts in two plain ArrayLists; ForegroundTracker walks
 * activeSessions when the app returns to the foreground.
 */
package app.session;

import java.util.ArrayList;

import ad.omsdk.AdSessionContext;

/**
 * 会话注册类
 */
public final class SessionRegistry {

    public static final SessionRegistry INSTANCE = new SessionRegistry();
    public final ArrayList<AdSessionContext> sessions;
    public final ArrayList<AdSessionContext> activeSessions;

    public SessionRegistry() {
        this.sessions = new ArrayList<>();
        this.activeSessions = new ArrayList<>();
    }
}
