/*
 * Restart callback that keeps the modifier, page index and two expiry flags of one AgeAnimation
 * call, then replays that call on the same BirthAnimationActivity whenever it runs with a
 * Composer.
 */
package app.birth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.ui.birth.BirthAnimationActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BirthModifierContent implements Function2 {
    public final /* synthetic */ BirthAnimationActivity this$0;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ int $pageIndex;
    public final /* synthetic */ boolean $isExpireSingle;
    public final /* synthetic */ boolean $isExpireDouble;
    public final /* synthetic */ int $$changed;

    /**
     * Values are stored as given, and the modifier is held by reference. The changed mask stays
     * untouched until invoke runs.
     */
    public BirthModifierContent(BirthAnimationActivity activity, Modifier modifier, int pageIndex, boolean isExpireSingle, boolean isExpireDouble, int changed) {
        this.this$0 = activity;
        this.$modifier = modifier;
        this.$pageIndex = pageIndex;
        this.$isExpireSingle = isExpireSingle;
        this.$isExpireDouble = isExpireDouble;
        this.$$changed = changed;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        ((Integer)changedArg).intValue();
        // The saved mask gets its lowest bit set and goes through updateChangedFlags. The int
        // unboxed just above does not affect the call.
        this.this$0.AgeAnimation(this.$modifier, this.$pageIndex, this.$isExpireSingle, this.$isExpireDouble, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
