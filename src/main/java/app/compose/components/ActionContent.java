/*
 * Holds every argument of one HomeCollector.ActionItem call and replays it when invoked with a
 * Composer and an Integer. The Integer is unboxed and dropped, so a non-Integer would fail the
 * cast. The fields are set once in the constructor and forwarded in the same order.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActionContent implements Function2 {
    public final boolean enabled;
    public final String label;
    public final Modifier modifier;
    public final Function2 onClick;
    public final int changedFlags2;
    public final int changedFlags;
    public final int count;
    public final String title;
    public final String subtitle;
    public final boolean selected;

    public ActionContent(Modifier modifier, boolean z, int i, String str, boolean z2, String str2, String str3, Function2 function2, int i2, int i3) {
        this.modifier = modifier;
        this.enabled = z;
        this.count = i;
        this.title = str;
        this.selected = z2;
        this.subtitle = str2;
        this.label = str3;
        this.onClick = function2;
        this.changedFlags = i2;
        this.changedFlags2 = i3;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // changedFlags gets bit 0 set before updateChangedFlags, which Compose reads as a forced
        // call, while changedFlags2 is passed unchanged.
        HomeCollector.ActionItem(this.modifier, this.enabled, this.count, this.title, this.selected, this.subtitle, this.label, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
