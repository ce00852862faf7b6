/*
 * Value class wrapping one required payload, with equality and hash based on that payload.
 */
package event;

import com.google.android.gms.internal.play_billing.zzlk;

/** An event with a payload; its code is always null and its priority always DEFAULT. */
public final class Event {
    public final Object payload;

    public Event(zzlk payload) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            Event other = (Event) o;
            // Since every Event has the same priority, two events are equal exactly when their
            // payloads are equal.
            if (payload.equals(other.payload)) {
                Priority2 priority = Priority2.DEFAULT;
                if (priority.equals(priority)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Int multiplication wraps on overflow; the payload hash is mixed between constant
        // multipliers.
        int hash = (1000003 * 1000003 ^ payload.hashCode()) * 1000003;
        // An enum's hashCode is its identity hash, so this value is consistent within one process
        // but may differ between runs.
        return Priority2.DEFAULT.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + payload + ", priority=" + Priority2.DEFAULT + "}";
    }
}
