/*
 * Supplies the Compose content of the music jump screen as one Function2 whose $type picks the
 * layer. A non-zero type wraps a type-0 instance in ActivityContentHost.Content. Type 0 remembers
 * an ActivityFinisher for the activity and hands it to MusicJumpScreen. The finisher is rebuilt
 * only when the activity changes or nothing has been stored, so recompositions keep the same
 * callback.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.music.MusicJumpActivity;

import app.compose.host.ActivityContentHost;

import app.zentenix.ActivityFinisher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

// Lambda from MusicJumpActivity
// 父类原型: ComposeFunctions.Function2
public final class MusicJumpContent implements Function2 {
    /**
     * 0 renders the inner jump screen; any other value renders the outer host, which creates the
     * type-0 instance.
     */
    public final int $type;
    public final MusicJumpActivity activity;

    public MusicJumpContent(MusicJumpActivity activity, int type) {
        this.$type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int p2Val;
        switch ($type) {
            case 0: {
                Composer composer = (Composer) p1;
                p2Val = ((Number) p2).intValue();
                // When the low two bits of the mask are 2, meaning no input changed, and skipping
                // is allowed, the whole group is skipped.
                if ((p2Val & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1161647495, p2Val, -1, "io.belvinor.android.box.ui.music.MusicJumpActivity.setupView.<anonymous>.<anonymous> (MusicJumpActivity.kt:64)");
                    }
                    composer.startReplaceableGroup(360584926);
                    MusicJumpActivity act = this.activity;
                    // The equality check through changed decides whether a new finisher is needed;
                    // a different activity or the empty first-composition marker forces one.
                    boolean changed = composer.changed(act);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActivityFinisher(act, 20);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onFinish = (Function0) remembered;
                    composer.endReplaceableGroup();
                    // The finish callback is the only argument MusicJumpScreen receives from here,
                    // and 0 is passed as its changed flags.
                    MusicJumpUiKt.MusicJumpScreen(onFinish, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                p2Val = ((Number) p2).intValue();
                if ((p2Val & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1608911667, p2Val, -1, "io.belvinor.android.box.ui.music.MusicJumpActivity.setupView.<anonymous> (MusicJumpActivity.kt:63)");
                    }
                    MusicJumpActivity act = this.activity;
                    // Key -1161647495 matches the trace key of the type-0 branch, and true marks
                    // the lambda as tracked, so recompositions update it rather than replace it;
                    // 48 is the changed mask given to Content.
                    ActivityContentHost.Content(act, (Function2) ComposableLambdaKt.composableLambda(composer, -1161647495, true, new MusicJumpContent(act, 0)), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
