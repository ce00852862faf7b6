/*
 * Holds an immutable set of counters and timestamps for one named event from one origin. The
 * constructor rejects an empty name or origin and negative start, end, count or duration values;
 * lastTimestamp and the boxed fields are not checked. The with methods build a new snapshot
 * through the same constructor, so its checks apply again, and they never change this instance.
 */
package app.measurement;

public final class EventSnapshot {
    public final String name;
    public final String origin;
    public final long startTime;
    public final long endTime;
    public final long count;
    public final long lastTimestamp;
    public final long duration;
    public final Long firstTimestamp;
    public final Long lastEndTime;
    public final Long sessionId;
    public final Boolean isActive;

    public EventSnapshot(String name, String origin, long startTime, long endTime, long count, long lastTimestamp,
                  long duration, Long firstTimestamp, Long lastEndTime, Long sessionId, Boolean isActive) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(origin);
        com.google.android.gms.common.internal.Preconditions.checkArgument(startTime >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(endTime >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(count >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(duration >= 0);

        this.name = name;
        this.origin = origin;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.lastTimestamp = lastTimestamp;
        this.duration = duration;
        this.firstTimestamp = firstTimestamp;
        this.lastEndTime = lastEndTime;
        this.sessionId = sessionId;
        this.isActive = isActive;
    }

    public final EventSnapshot withEndTimes(Long lastEndTime, Long sessionId, Boolean isActive) {
        // A false isActive is stored as null, so this path only ever stores true or null. Example:
        // passing false gives a snapshot whose isActive is null.
        if (isActive != null && !isActive) {
            isActive = null;
        }
        return new EventSnapshot(this.name, this.origin, this.startTime,
                this.endTime, this.count, this.lastTimestamp,
                this.duration, this.firstTimestamp, lastEndTime, sessionId, isActive);
    }

    /**
     * Returns a copy whose lastTimestamp is the given value; count and every other field are
     * carried over unchanged.
     */
    public final EventSnapshot withCount(long count) {
        return new EventSnapshot(this.name, this.origin, this.startTime,
                this.endTime, this.count, count,
                this.duration, this.firstTimestamp, this.lastEndTime, this.sessionId, this.isActive);
    }
}
