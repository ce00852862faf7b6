/*
 * Holds every argument of one HomeCollector.ActionButton call so the call can be replayed. invoke
 * receives a Composer and an Integer and calls ActionButton again with the stored modifier,
 * enabled flag, index, three texts, duration, loading flag and content lambda. The constructor is
 * the only place these fields are set, so each replay passes the same values.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ActionButtonContent implements Function2 {
    public final Modifier modifier;
    public final String subtitle;
    public final int changedFlags2;
    public final int index;
    public final Function3 content;
    public final String label;
    public final String title;
    public final boolean loading;
    public final boolean enabled;
    public final long duration;
    public final int changedFlags;

    public ActionButtonContent(Modifier modifier, boolean z, int i, String str, String str2, String str3, long j, boolean z2, Function3 modifierMaterializer, int i2, int i3) {
        this.modifier = modifier;
        this.enabled = z;
        this.index = i;
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.duration = j;
        this.loading = z2;
        this.content = modifierMaterializer;
        this.changedFlags = i2;
        this.changedFlags2 = i3;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // The first changed mask gets bit 0 set and goes through updateChangedFlags, which Compose
        // reads as a forced call. The second mask is passed exactly as stored.
        HomeCollector.ActionButton(this.modifier, this.enabled, this.index, this.title, this.subtitle, this.label, this.duration, this.loading, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
