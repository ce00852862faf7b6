/*
 * Shared composable lambda whose body emits nothing: when invoked it either skips its group or, if
 * tracing is active, records a start and an end trace event with nothing in between.
 */
package app.birth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingletonComposableLambda implements Function2 {
    public static final SingletonComposableLambda INSTANCE = new SingletonComposableLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2, nothing has changed and the call is not forced, so a
        // skipping composer jumps to the group end; for example, flags 2 skip, while flags 3 give
        // 3 and run the body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-996968912, intValue, -1, "io.belvinor.android.box.ui.birth.ComposableSingletons$BirthAnimationActivityKt.lambda-1.<anonymous> (BirthAnimationActivity.kt:238)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
