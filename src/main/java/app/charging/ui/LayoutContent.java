/*
 * Serves as a Compose restart lambda for chargingUpload. It stores a modifier, a context, four
 * callbacks, three flags and the caller's changed flags, and each call re-invokes that composable
 * with the Composer it is given.
 */
package app.charging.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LayoutContent implements Function2 {
    public final Modifier modifier;
    public final Context context;
    public final Function0 onAction;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final boolean visible;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onDismiss;
    /**
     * Caller's changed-flag bits; invoke sets bit 0 and passes them through updateChangedFlags
     * before each re-run.
     */
    public final int changedFlags;

    public LayoutContent(Modifier modifier, Context context, Function0 function0, Function1 callback1, Function1 callback12, boolean z, boolean z2, boolean z3, Function1 callback13, int i) {
        this.modifier = modifier;
        this.context = context;
        this.onAction = function0;
        this.onClick = callback1;
        this.onLongClick = callback12;
        this.visible = z;
        this.enabled = z2;
        this.selected = z3;
        this.onDismiss = callback13;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments follow the constructor's order, so adding or reordering a parameter of
        // chargingUpload needs the same change here and in the constructor.
        ChargingAnimationSettingKtKt.chargingUpload(this.modifier, this.context, this.onAction, this.onClick, this.onLongClick, this.visible, this.enabled, this.selected, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
