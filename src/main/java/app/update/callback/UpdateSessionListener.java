package app.update.callback;

import com.google.protobuf.GeneratedMessageLite;

import analytics.events.EventLogger;

/**
 * The analytics SDK's face (EventTracker): event listeners, proto events, flush policy and user
 * identity.
 */
public interface UpdateSessionListener {
    void addListener(EventLogger listener);
    void trackModel(GeneratedMessageLite record);
    void configureFlushPolicy();
    String getDistinctId();
    void login(String userId);
}
