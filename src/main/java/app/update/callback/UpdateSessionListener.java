package app.update.callback;

import com.google.protobuf.o000OOo0_2;

import analytics.events.EventLogger;

/**
 * Callbacks for update events, session reset and user identity.
 */
public interface UpdateSessionListener {
    void onUpdateEvent(EventLogger event);
    void onProtoEvent(o000OOo0_2 event);
    void onReset();
    String getDistinctId();
    void login(String userId);
}
