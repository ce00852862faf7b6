/*
 * Provides the Compose content for the charging-animation upload screen as one Function2 whose
 * kind picks the level. The outer level wraps a new kind-0 instance in BoxTheme. The kind-0 level
 * builds two remembered callbacks from the activity and passes them to ChargingUpload. Both levels
 * skip their body when Compose reports nothing changed, and they emit trace events only while
 * tracing is on.
 */
package app.charging;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.charging.ChargingAnimationUploadActivity;

import app.settings.ActionDispatcher;

import app.actions.lambda.ProviderLambda;

import app.charging.ui.ChargingUploadKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.theme.BoxColorsLocal;

public final class ChargingUploadContentLambda implements Function2 {
    // 0 = inner upload content, otherwise the themed wrapper around it
    public final int kind;
    /**
     * The only captured state; both levels read it, and kind 0 keys both remembered callbacks on
     * this exact instance.
     */
    public final ChargingAnimationUploadActivity activity;

    public ChargingUploadContentLambda(ChargingAnimationUploadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // When the low two flag bits are 2 and the composer allows skipping, the group is
                // skipped and the previous output stays on screen.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each traceEventStart is matched by the traceEventEnd after the content call,
                    // and both sit behind the same tracing check so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1834200042, intValue, -1, "io.belvinor.android.box.ui.charging.ChargingAnimationUploadActivity.onCreate.<anonymous>.<anonymous> (ChargingAnimationUploadActivity.kt:32)");
                    }
                    // The replaceable group fixes where this remembered slot lives, so the next
                    // composition reads back the same cached provider.
                    composer.startReplaceableGroup(-1649978561);
                    ChargingAnimationUploadActivity activity = this.activity;
                    boolean changedActivity = composer.changedInstance(activity);
                    Object rememberedProvider = composer.rememberedValue();
                    // A new ProviderLambda is built only on the first composition, when the slot
                    // is still empty, or when a different activity instance arrives. Otherwise the
                    // cached one is reused, so ChargingUpload sees an unchanged argument.
                    if (changedActivity || rememberedProvider == Composer.Companion.getEmpty()) {
                        rememberedProvider = new ProviderLambda(activity, 21);
                        composer.updateRememberedValue(rememberedProvider);
                    }
                    Function0 provider = (Function0) rememberedProvider;
                    composer.endReplaceableGroup();
                    // A second group with its own key keeps the action's cached value apart from
                    // the provider's.
                    composer.startReplaceableGroup(-1649976372);
                    boolean changedAction = composer.changedInstance(activity);
                    Object rememberedAction = composer.rememberedValue();
                    if (changedAction || rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new ActionDispatcher(activity, 25);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    Function0 action = (Function0) rememberedAction;
                    composer.endReplaceableGroup();
                    // Provider and action are handed over here; the leading null and the trailing
                    // ints are passed unchanged on every composition.
                    ChargingUploadKtKt.ChargingUpload(null, provider, action, composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(283820834, intValue, -1, "io.belvinor.android.box.ui.charging.ChargingAnimationUploadActivity.onCreate.<anonymous> (ChargingAnimationUploadActivity.kt:31)");
                    }
                    // The wrapped kind-0 instance is registered under the same key that kind 0
                    // uses for its trace event, and BoxTheme composes it as its content.
                    BoxColorsLocal.BoxTheme(null, (Function2) ComposableLambdaKt.composableLambda(composer, -1834200042, true, new ChargingUploadContentLambda(activity, 0)), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
