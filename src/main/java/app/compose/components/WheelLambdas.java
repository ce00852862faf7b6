/*
 * Supplies the bodies for the wheel's composable singletons through three shared instances, one
 * per kind, each taking a Composer and a changed int. Every branch first decides whether to skip.
 * Otherwise it wraps its work in an optional trace section whose key equals the one used when
 * WheelLambdaHost3 registers the lambda.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Bodies of the wheel's singleton composable lambdas; kind picks which one runs.
public final class WheelLambdas implements Function2 {
    /**
     * Instances are created once at class load and reused. WheelLambdaHost3 wraps them, so kinds 0
     * to 2 must keep their mapping or a host lambda runs the wrong body.
     */
    public static final WheelLambdas lambda1 = new WheelLambdas(0);
    public static final WheelLambdas lambda2 = new WheelLambdas(1);
    public static final WheelLambdas lambda3 = new WheelLambdas(2);
    public final int kind;

    public WheelLambdas(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits equal 2, no parameter changed and no run is forced, so
                // while the composer is skipping the whole group is skipped. Otherwise the body
                // runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Start and end are each guarded by isTraceInProgress, so a trace section is
                    // opened and closed only while tracing is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1763410118, intValue, -1, "io.belvinor.android.box.ui.compose.components.ComposableSingletons$WheelKt.lambda-1.<anonymous> (Wheel.kt:52)");
                    }
                    // Passes flags 0, so the wheel sees no argument as changed or forced.
                    WheelFunctions.wheelAnimated(null, 0.0f, 0L, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(708168552, intValue2, -1, "io.belvinor.android.box.ui.compose.components.ComposableSingletons$WheelKt.lambda-2.<anonymous> (Wheel.kt:84)");
                    }
                    // Same shape as kind 0, but calls the non-animated wheel with the same null,
                    // zero and 0-flag arguments.
                    WheelFunctions.wheel(null, 0.0f, 0L, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(879043360, intValue3, -1, "io.belvinor.android.box.ui.compose.components.ComposableSingletons$WheelKt.lambda-3.<anonymous> (Wheel.kt:232)");
                    }
                    // This body opens and closes the trace section with no composable call between
                    // them.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
