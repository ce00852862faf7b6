/*
 * Immutable record of one user property value with its name, origin, app id and creation time.
 */
package app.measurement;

public final class UserPropertyEvent {
    public final String name;
    public final String origin;
    public final String appId;
    public final long creationTime;
    public final Object value;

    public UserPropertyEvent(String name, String origin, String appId, long creationTime, Object value) {
        // name and appId must be non-empty and are checked before any field is set. origin and
        // value are not checked and may be null.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        this.name = name;
        this.origin = origin;
        this.appId = appId;
        this.creationTime = creationTime;
        this.value = value;
    }
}
