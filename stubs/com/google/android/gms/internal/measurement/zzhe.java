// Stand-in for Firebase Analytics (play-services-measurement internals, not served): the loader of the
// remote phenotype flags that Google Play services publishes through a content provider. This build
// reads no such provider, so there is no loader and MeasurementFlags.loadRemoteFlags keeps every
// flag at its declared default.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public final class zzhe {
    private final Map<String, String> flags;

    private zzhe(Map<String, String> flags) {
        this.flags = flags;
    }

    /**
     * The loader for the flags published at uri; null when none is published (always here).
     * onChange would run whenever the published flags change.
     */
    public static zzhe zza(ContentResolver resolver, Uri uri, Runnable onChange) {
        return null;
    }

    /** The loaded flags, key to value. */
    public Map<String, String> zzc() {
        return Collections.unmodifiableMap(flags);
    }
}
