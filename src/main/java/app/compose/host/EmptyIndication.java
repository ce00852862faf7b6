/*
 * Supplies an Indication that ignores its interaction source and always returns the single shared
 * EmptyIndicationInstance, so one object serves every caller.
 */
package app.compose.host;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationInstance;
import androidx.compose.foundation.OooO0O0_2;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class EmptyIndication implements Indication {
    public static final EmptyIndication INSTANCE = new EmptyIndication();

    @Override
    public final IndicationInstance rememberUpdatedInstance(InteractionSource interactionSource, Composer composer, int i) {
        // checks the argument, opens the replaceable group and reports whether tracing is on
        if (OooO0O0_2.checkParameterAndStartGroup(interactionSource, "interactionSource", composer, -1449685971)) {
            ComposerKt.traceEventStart(-1449685971, i, -1, "io.belvinor.android.box.ui.base.EmptyIndication.rememberUpdatedInstance (Indications.kt:16)");
        }
        // The trace end is guarded separately from the start, so it only closes an event while
        // tracing is actually in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the replaceable group that the check call opened; leaving it open would unbalance
        // the composer's group stack.
        composer.endReplaceableGroup();
        return EmptyIndicationInstance.INSTANCE;
    }
}
