/*
 * Composable body of the countdown screen, invoked with a Composer and change flags. It gets a
 * CountDownViewModel from the current ViewModelStoreOwner and remembers a CountDownItemRenderer.
 * It starts a LaunchedEffect that runs CountDownCollectSuspend with both objects. It then builds
 * four remembered callbacks and passes them, with the view model's removed and active event lists,
 * to CountDownEventContent. Each remembered value is rebuilt only when the view model, renderer or
 * context it depends on changes.
 */
package countdown.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;


import app.car.ActionLambda;

import app.explore.actions.CallbackDispatcher;

import app.ui.callbacks.UiLambda;

import app.widget.countdown.CountDownViewModel;

import widget.countdown.CountDownItemRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CountDownScreen implements Function2 {

    /**
     * Shared instance wrapped by CountDownComposablesA.
     */
    public static final CountDownScreen INSTANCE = new CountDownScreen();

    /**
     * obj is the Composer and obj2 the change flags, as an Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        // When the low two bits equal 2 and the composer allows skipping, the previous output is
        // kept. Flags of 6 give 6 & 3 = 2 and skip; flags of 0 run the body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1098619433, intValue, -1, "io.belvinor.android.box.ui.countdown.ComposableSingletons$CountDownEventFragmentKt.lambda-1.<anonymous> (CountDownEventFragment.kt:49)");
        }
        // The Android context is read once here and used by the renderer and the action callback.
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceableGroup(1729797275);
        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        // Fails with IllegalStateException when the composition provides no ViewModelStoreOwner.
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // Creation extras come from the owner when it has a default factory, otherwise empty. The
        // same owner yields the same view model instance on later recompositions.
        ViewModel viewModel = ViewModelKt.viewModel(CountDownViewModel.class, current, null, null, defaultViewModelCreationExtras, composer, 36936, 0);
        composer.endReplaceableGroup();
        CountDownViewModel countDownViewModel = (CountDownViewModel) viewModel;
        composer.startReplaceableGroup(442958131);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The Empty sentinel means nothing is stored yet, so the renderer is created only on the
        // first composition.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new CountDownItemRenderer(context);
            composer.updateRememberedValue(rememberedValue);
        }
        CountDownItemRenderer countDownItemRenderer = (CountDownItemRenderer) rememberedValue;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(442962152);
        boolean changedInstance = composer.changedInstance(countDownItemRenderer) | composer.changed(countDownViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        // The collect lambda is rebuilt when the renderer instance or the view model changes.
        if (changedInstance || rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new CountDownCollectSuspend(countDownViewModel, countDownItemRenderer, null);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function2 collectEffect = (Function2) rememberedValue2;
        composer.endReplaceableGroup();
        // Keyed on Unit, so the effect starts once when the screen enters composition and is not
        // restarted when a rebuilt collect lambda arrives.
        EffectsKt.LaunchedEffect(unit, collectEffect, composer, 6);
        // Both lists are snapshot state, so changes to them recompose the content that reads them.
        SnapshotStateList removedEvents = countDownViewModel.removedEvents;
        SnapshotStateList countDownEvents = countDownViewModel.countDownEvents;
        composer.startReplaceableGroup(442986146);
        boolean changed = composer.changed(countDownViewModel);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed || rememberedValue3 == companion.getEmpty()) {
            rememberedValue3 = new CallbackDispatcher(countDownViewModel, 4);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function2 dispatcher = (Function2) rememberedValue3;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(442990116);
        // This callback also depends on the context, so it is rebuilt when either the context or
        // the view model changes.
        boolean changedInstance2 = composer.changedInstance(context) | composer.changed(countDownViewModel);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue4 == companion.getEmpty()) {
            rememberedValue4 = new ActionLambda(9, context, countDownViewModel);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function1 action = (Function1) rememberedValue4;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(442999793);
        boolean changed2 = composer.changed(countDownViewModel);
        Object rememberedValue5 = composer.rememberedValue();
        if (changed2 || rememberedValue5 == companion.getEmpty()) {
            rememberedValue5 = new UiLambda(countDownViewModel, 10);
            composer.updateRememberedValue(rememberedValue5);
        }
        Function1 uiAction = (Function1) rememberedValue5;
        composer.endReplaceableGroup();
        // All state and callbacks are in place before the content is composed.
        CountDownEventFragmentKt.CountDownEventContent(removedEvents, countDownEvents, dispatcher, action, uiAction, composer, 0);
        // Closes the trace section opened at the start of this call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
