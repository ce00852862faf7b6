/*
 * Restart callback that replays one Stage1 call, with its page index and the isExist and
 * isDeathDayToday flags, on the captured BirthAnimationActivity.
 */
package app.birth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.belvinor.android.box.ui.birth.BirthAnimationActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BirthOverlayContent implements Function2 {
    public final /* synthetic */ BirthAnimationActivity this$0;
    public final /* synthetic */ int $pageIndex;
    public final /* synthetic */ boolean $isExist;
    public final /* synthetic */ boolean $isDeathDayToday;
    public final /* synthetic */ int $$changed;

    public BirthOverlayContent(BirthAnimationActivity activity, int pageIndex, boolean isExist, boolean isDeathDayToday, int changed) {
        this.this$0 = activity;
        this.$pageIndex = pageIndex;
        this.$isExist = isExist;
        this.$isDeathDayToday = isDeathDayToday;
        this.$$changed = changed;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        ((Integer)changedArg).intValue();
        // Passes the original changed mask with its lowest bit set through updateChangedFlags, so
        // every rerun sends the same value. A non-Integer second argument makes the cast above
        // throw.
        this.this$0.Stage1(this.$pageIndex, this.$isExist, this.$isDeathDayToday, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
