package vip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.vip.PurchaseWidgetActivity;

import app.compose.host.ActivityContentHost;

import app.explore.viewmodel.ExploreDetailViewModel;

import app.clear.PurchaseWidgetScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Inner content when index is 0, outer setContent wrapper for any other value.
 */
public final class PurchaseWidgetComposable implements Function2 {
	public final int index;
	public final PurchaseWidgetActivity activity;

	public PurchaseWidgetComposable(PurchaseWidgetActivity activity, int index) {
	    this.index = index;
	    this.activity = activity;
	}


	@Override
	public final Object invoke(Object p1, Object p2) {
	    switch (index) {
	    default:
	        Composer composer = (Composer) p1;
	        int intValue = ((Number) p2).intValue();
	        if ((intValue & 3) == 2 && composer.getSkipping()) {
	            composer.skipToGroupEnd();
	        } else {
	            if (ComposerKt.isTraceInProgress()) {
	                ComposerKt.traceEventStart(277898986, intValue, -1, "io.belvinor.android.box.ui.vip.PurchaseWidgetActivity.onCreate.<anonymous> (PurchaseWidgetActivity.kt:35)");
	            }
	            ActivityContentHost.setContent(activity, (Function2) ComposableLambdaKt.composableLambda(composer, 686569406, true, new PurchaseWidgetComposable(activity, 0)), composer, 48);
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
	                ComposerKt.traceEventStart(686569406, intValue2, -1, "io.belvinor.android.box.ui.vip.PurchaseWidgetActivity.onCreate.<anonymous>.<anonymous> (PurchaseWidgetActivity.kt:36)");
	            }
	            PurchaseWidgetActivity activity = this.activity;
	            // Reads the lazily held view model; the value is taken again on each
	            // recomposition.
	            ExploreDetailViewModel value = activity.getWidgetViewModel();
	            composer2.startReplaceableGroup(-449813323);
	            boolean changedInstance = composer2.changedInstance(activity);
	            Object value2 = composer2.rememberedValue();
				// Factory action is rebuilt only for a new activity instance or an empty slot,
				// keeping the callback stable otherwise.
				if (changedInstance || value2 == Composer.Companion.getEmpty()) {
	                value2 = new WidgetViewModelFactoryInit(activity, 1);
	                composer2.updateRememberedValue(value2);
	            }
	            Function0 widgetAction = (Function0) value2;
	            composer2.endReplaceableGroup();
	            // Called with changed flags 0, so the screen compares its arguments itself.
	            PurchaseWidgetScreenKtKt.PurchaseWidgetScreen(value, widgetAction, composer2, 0);
	            if (ComposerKt.isTraceInProgress()) {
	                ComposerKt.traceEventEnd();
	            }
	        }
	        return Unit.INSTANCE;
	    }
	}
}
