package app.measurement;

public final class UserPropertyEvent {
    public final String name;
    public final String origin;
    public final String appId;
    public final long creationTime;
    public final Object value;

    /**
     * The name and app id go through the same check; origin and value are stored as given.
     */
    public UserPropertyEvent(String str, String str2, String str3, long j, Object obj) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str3);
        this.name = str;
        this.origin = str2;
        this.appId = str3;
        this.creationTime = j;
        this.value = obj;
    }
}
