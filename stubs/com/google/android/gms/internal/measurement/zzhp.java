// Stand-in for Firebase Analytics (play-services-measurement internals, not served): the address of
// a package's phenotype flags in Google Play services' phenotype content provider.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class zzhp {
    private zzhp() {
    }

    /** content://com.google.android.gms.phenotype/ followed by the encoded package name. */
    public static Uri zza(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
