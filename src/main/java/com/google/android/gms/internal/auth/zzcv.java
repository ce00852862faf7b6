/*
 * Flag that parses its stored string value as a long. A value that is not a valid long, null
 * included, is logged with the flag name, and null is returned instead of an exception; for
 * example, "42" gives 42 and "4x" gives null.
 */
package com.google.android.gms.internal.auth;

import app.ui.helpers.UiHelpersKt;

import io.sentry.android.core.SentryLogcatAdapter;

final class zzcv extends zzdc {
    public zzcv(zzcz source, String str, Long l, boolean z) {
        super(source, str, l, true, null);
    }

    @Override
    public final Object zza(Object value) {
        try {
            // A value that is not a String fails the cast with ClassCastException, which the catch
            // below does not handle.
            return Long.parseLong((String) value);
        } catch (NumberFormatException unused) {
            SentryLogcatAdapter.e("PhenotypeFlag", UiHelpersKt.newBuilderOfThree("Invalid long value for ", zzc(), ": ").append((String) value).toString());
            return null;
        }
    }
}
