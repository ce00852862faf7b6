// Stand-in for Firebase Analytics (play-services-measurement internals, not served): an upload bundle.
package com.google.android.gms.internal.measurement;

/** One measurement bundle: when it starts and how many bytes it takes once serialized. */
public final class zzfs {
    private final long startTimestampMillis;
    private final int serializedSize;

    public zzfs(long startTimestampMillis, int serializedSize) {
        this.startTimestampMillis = startTimestampMillis;
        this.serializedSize = serializedSize;
    }

    /** The bundle's start time in milliseconds. */
    public long zzd() {
        return startTimestampMillis;
    }

    /** The bundle's serialized size in bytes. */
    public int zzbw() {
        return serializedSize;
    }
}
