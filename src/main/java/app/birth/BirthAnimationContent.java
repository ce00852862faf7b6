package app.birth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.belvinor.android.box.ui.birth.BirthAnimationActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Recompose callback that re-invokes stage2 with the values captured at construction.
 */
public final /* synthetic */ class BirthAnimationContent implements Function2 {
    public final /* synthetic */ BirthAnimationActivity this$0;
    public final /* synthetic */ int $pageIndex;
    public final /* synthetic */ int $count;
    public final /* synthetic */ String $userName;
    public final /* synthetic */ boolean $isExpireVIP;
    public final /* synthetic */ boolean $isExpireSingle;
    public final /* synthetic */ boolean $isExpireDouble;
    public final /* synthetic */ int $$changed;

    public BirthAnimationContent(BirthAnimationActivity activity, int pageIndex, int count, String userName, boolean isExpireVIP, boolean isExpireSingle, boolean isExpireDouble, int changed) {
        this.this$0 = activity;
        this.$pageIndex = pageIndex;
        this.$count = count;
        this.$userName = userName;
        this.$isExpireVIP = isExpireVIP;
        this.$isExpireSingle = isExpireSingle;
        this.$isExpireDouble = isExpireDouble;
        this.$$changed = changed;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        ((Integer)changedArg).intValue();
        // Setting bit 1 of the captured changed flags marks this call as a forced recomposition,
        // so stage2 does not skip on unchanged arguments.
        this.this$0.Stage2(this.$pageIndex, this.$count, this.$userName, this.$isExpireVIP, this.$isExpireSingle, this.$isExpireDouble, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
