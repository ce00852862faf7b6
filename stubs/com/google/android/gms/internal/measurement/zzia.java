// Stand-in for Firebase Analytics (play-services-measurement internals, not served): the version of
// the cached phenotype flag values. zzd() marks the cache stale (the remote flags changed), so a
// flag read after it sees a newer version and reads its value again.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class zzia {
    private static final AtomicInteger version = new AtomicInteger();

    private zzia() {
    }

    /** Marks every cached flag value stale. */
    public static void zzd() {
        version.incrementAndGet();
    }

    /** The current cache version. */
    public static int zzc() {
        return version.get();
    }
}
