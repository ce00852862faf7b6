/*
 * Holds two composable bodies, chosen by stage, that nest the screen's content. Stage 1 (LAMBDA3)
 * provides EmptyIndication as the local indication and renders ObreNiaSingletons.lambda2. lambda2
 * runs stage 0 (LAMBDA2), which calls BoxColorsLocal.provide with lambda1 as its content. As a
 * result, whatever lambda1 draws runs inside BoxColorsLocal.provide and sees the empty indication.
 */
package obrenia;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import app.compose.host.EmptyIndication;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.BoxColorsLocal;

public final class ObreNiaLambda implements Function2 {

    public final int stage;

    /**
     * The constant names do not match the stages: LAMBDA2 holds stage 0 and LAMBDA3 holds stage 1,
     * following the ObreNiaSingletons fields that wrap them.
     */
    public static final ObreNiaLambda LAMBDA2 = new ObreNiaLambda(0);
    public static final ObreNiaLambda LAMBDA3 = new ObreNiaLambda(1);

    public ObreNiaLambda(int i) {
        this.stage = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.stage;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches skip via skipToGroupEnd when the low two flag bits equal 2 and the
                // composer is skipping. Otherwise they trace under the key that ObreNiaSingletons
                // gives the wrapping lambda.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(744830620, intValue, -1, "io.belvinor.android.box.ui.obrenia.ComposableSingletons$ObreNiaActivityKt.lambda-2.<anonymous> (ObreNiaActivity.kt:42)");
                    }
                    BoxColorsLocal.provide(null, (Function2) ObreNiaSingletons.lambda1, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1631109596, intValue, -1, "io.belvinor.android.box.ui.obrenia.ComposableSingletons$ObreNiaActivityKt.lambda-3.<anonymous> (ObreNiaActivity.kt:39)");
                    }
                    CompositionLocalKt.CompositionLocalProvider(IndicationKt.getLocalIndication().provides(EmptyIndication.INSTANCE), (Function2) ObreNiaSingletons.lambda2, composer, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
