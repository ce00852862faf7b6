/*
 * Provides the composable bodies for the notification list fragment, selected by kind. Any kind
 * other than 0 applies the app theme around a kind-0 instance; kind 0 draws NotificationList with
 * a remembered ActivityFinisher of kind 0 built from the fragment. Both paths skip when Compose
 * reports unchanged inputs, and trace only while tracing runs.
 */
package app.zentenix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.theme.BoxColorsLocal;

import kotlin.Unit;

public final class NotificationListContent implements Function2 {
    public final int kind;
    public final ComposeFragment fragment;

    public NotificationListContent(ComposeFragment composeFragment, int i) {
        this.kind = i;
        this.fragment = composeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Low changed bits equal to 2 on a skipping composer mean no input changed, so the
                // group is skipped as a whole.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1092494690, changed, -1, "io.belvinor.android.box.ui.zenteNix.ZenteNixNotificationListFragment.setupView.<anonymous>.<anonymous>.<anonymous> (ZenteNixNotificationListFragment.kt:16)");
                    }
                    composer.startReplaceableGroup(98663191);
                    ComposeFragment composeFragment = this.fragment;
                    // The ActivityFinisher is rebuilt only when the fragment differs from the one
                    // recorded last time or the slot is still empty, so NotificationList otherwise
                    // keeps getting the same callback.
                    boolean fragmentChanged = composer.changed(composeFragment);
                    Object remembered = composer.rememberedValue();
                    if (fragmentChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActivityFinisher(composeFragment, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    // Ending the group before NotificationList is called keeps the remembered slot
                    // apart from the slots that call creates.
                    composer.endReplaceableGroup();
                    NotificationListUiKt.NotificationList((Function0) remembered, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-336689298, changed2, -1, "io.belvinor.android.box.ui.zenteNix.ZenteNixNotificationListFragment.setupView.<anonymous>.<anonymous> (ZenteNixNotificationListFragment.kt:15)");
                    }
                    // The inner content is created under the key that case 0 traces with, so the
                    // composer keeps a single lambda object for it across recompositions.
                    BoxColorsLocal.ThemedContent(null, (Function2) ComposableLambdaKt.composableLambda(composer2, 1092494690, true, new NotificationListContent(this.fragment, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
