/*
 * Flag that maps its stored string value to a Boolean using two patterns from zzcb. A match of zzc
 * gives TRUE; failing that, a match of zzd gives FALSE; otherwise the value is logged with the
 * flag name and null is returned.
 */
package com.google.android.gms.internal.auth;

import app.ui.helpers.UiHelpersKt;

import io.sentry.android.core.SentryLogcatAdapter;

final class zzcw extends zzdc {
    public zzcw(zzcz source, String str, Boolean bool, boolean z) {
        super(source, str, bool, true, null);
    }

    @Override
    public final Object zza(Object value) {
        // The true pattern is tried first, so a value that matches both patterns reads as TRUE.
        if (zzcb.zzc.matcher((CharSequence) value).matches()) {
            return Boolean.TRUE;
        }
        if (zzcb.zzd.matcher((CharSequence) value).matches()) {
            return Boolean.FALSE;
        }
        SentryLogcatAdapter.e("PhenotypeFlag", UiHelpersKt.newBuilderOfThree("Invalid boolean value for ", zzc(), ": ").append((String) value).toString());
        return null;
    }
}
