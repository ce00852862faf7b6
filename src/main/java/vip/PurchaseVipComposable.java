/*
 * Builds the purchase screen's composable content in two layers chosen by index. Any index other
 * than 0 wraps a fresh index-0 instance in a composable lambda and passes it to
 * ActivityContentHost.setContent. Index 0 picks one of two screens from
 * activity.isLifetimePurchase(). The lifetime path starts a one-shot PurchaseVipLaunchCoroutine
 * effect and shows PurchaseLifeVipScreen. The other path shows PurchaseVipScreen with the
 * from_guide intent flag and a remembered VipPurchaseAction callback.
 */
package vip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.vip.PurchaseVipActivity;

import app.compose.host.ActivityContentHost;

import app.explore.viewmodel.MainViewModel;

import app.clear.PurchaseLifeVipScreenKtKt;
import app.clear.PurchaseVipScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PurchaseVipComposable implements Function2 {
	public final int index;
	public final PurchaseVipActivity activity;

    public PurchaseVipComposable(PurchaseVipActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (index) {
        default:
            Composer composer = (Composer) p1;
            int intValue = ((Number) p2).intValue();
            // Low two bits of 2 mean the inputs are unchanged; with a skipping composer the group
            // is skipped. A mask of 2 skips, while 0 or 1 run the body.
            if ((intValue & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1469332840, intValue, -1, "io.belvinor.android.box.ui.vip.PurchaseVipActivity.onCreate.<anonymous> (PurchaseVipActivity.kt:90)");
                }
                // A new index-0 instance is built on every run of this layer; composableLambda
                // lets the inner content recompose without rerunning this one.
                ActivityContentHost.setContent(activity, (Function2) ComposableLambdaKt.composableLambda(composer, -1845347012, true, new PurchaseVipComposable(activity, 0)), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        case 0:
            Composer composer2 = (Composer) p1;
            int intValue2 = ((Number) p2).intValue();
            if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1845347012, intValue2, -1, "io.belvinor.android.box.ui.vip.PurchaseVipActivity.onCreate.<anonymous>.<anonymous> (PurchaseVipActivity.kt:91)");
                }
                // Each branch opens its own replaceable group under a different key, so switching
                // between lifetime and regular purchase replaces the previous branch's slots
                // instead of reusing them.
                if (activity.isLifetimePurchase()) {
                    composer2.startReplaceableGroup(570513660);
                    composer2.startReplaceableGroup(-397236649);
                    boolean changedInstance = composer2.changedInstance(activity);
                    Object rememberedValue = composer2.rememberedValue();
                    // The coroutine is created only on first composition or when the activity
                    // instance changes, and is kept in the slot table otherwise.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PurchaseVipLaunchCoroutine(activity, null);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function2 launchEffect = (Function2) rememberedValue;
                    composer2.endReplaceableGroup();
					// Unit never changes as a key, so the effect starts once when this branch
					// enters composition and is cancelled when it leaves.
					EffectsKt.LaunchedEffect(Unit.INSTANCE, launchEffect, composer2, 6);
                    PurchaseLifeVipScreenKtKt.PurchaseLifeVipScreen(activity.getVipViewModel(), activity.isLifetimePurchase(), composer2, 0);
                    composer2.endReplaceableGroup();
                } else {
                    composer2.startReplaceableGroup(570763241);
                    MainViewModel viewModel = activity.getVipViewModel();
                    // Defaults to false when the intent lacks the extra, and is read again on
                    // every recomposition of this branch.
                    boolean fromGuide = activity.getIntent().getBooleanExtra("from_guide", false);
                    composer2.startReplaceableGroup(-397224802);
                    boolean changedInstance = composer2.changedInstance(activity);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // Remembered like the coroutine above, so PurchaseVipScreen gets the same
                        // callback object until the activity changes.
                        rememberedValue = new VipPurchaseAction(activity, 2);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 purchaseAction = (Function0) rememberedValue;
                    composer2.endReplaceableGroup();
                    PurchaseVipScreenKt.PurchaseVipScreen(viewModel, null, fromGuide, purchaseAction, composer2, 0, 2);
                    composer2.endReplaceableGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
