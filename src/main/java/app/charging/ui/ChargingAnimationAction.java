/*
 * Acts as a no-argument action behind the charging-animation switch. One instance shows a submit
 * dialog. The action handed to that dialog is a second instance, which records a tracking event
 * and turns the animation on in the view model.
 */
package app.charging.ui;

import android.content.Context;

import app.ui.helpers2.DialogHelper;
import app.ui.helpers2.WidgetAddSubmitAdKt;

import app.page.AdLogMessageSupplier;

import analytics.events.ActionHandler;
import analytics.events.WidgetTrackable;

import app.explore.ChargingAnimationViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import tracking.DimenUtils;

public final class ChargingAnimationAction implements Function0 {
    // 0 shows the submit dialog, any other value enables the animation.
    public final int kind;
    public final Context context;
    public final ChargingAnimationViewModel callback;

    public ChargingAnimationAction(Context context, ChargingAnimationViewModel chargingAnimationViewModel, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = chargingAnimationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The dialog gets a new kind-1 instance that shares this context and view model,
                // so the animation is enabled only if the dialog later invokes that action, not
                // when the dialog opens.
                WidgetAddSubmitAdKt.showWidgetAddSubmitAdDialog(DialogHelper.INSTANCE, this.context, "charging_animation", "", null, new ChargingAnimationAction(this.context, this.callback, 1), new AdLogMessageSupplier(4));
                return Unit.INSTANCE;
            default:
                WidgetTrackable findTrackContext = DimenUtils.findTrackContext(this.context);
                // Tracking is skipped when no track context is found for the context, but the
                // animation is still enabled.
                if (findTrackContext != null) {
                    DimenUtils.trackEventOnContext("enable_charging_animation_alert_window", findTrackContext, new ActionHandler(1));
                }
                this.callback.setChargingAnimationEnabled(true);
                return Unit.INSTANCE;
        }
    }
}
