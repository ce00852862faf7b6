package app.update.callback;

import com.google.protobuf.o000OOo0_2;

import analytics.events.EventLogger;

/**
 * The analytics SDK's face (EventTracker): event listeners, proto events, flush policy and user
 * identity.
 */
public interface UpdateSessionListener {
    void addListener(EventLogger listener);
    void trackModel(o000OOo0_2 record);
    void configureFlushPolicy();
    String getDistinctId();
    void login(String userId);
}
