/*
 * Runs one of three jobs against a shared TeldeMexCountdownController, picked by the kind given at
 * construction. Kind 0 pushes two widget updates, then replaces the controller's countdown timer
 * with a new DailyCountdownTimer that carries a kind 2 supplier of this same class. Kind 1 returns
 * the AppWidgetManager for the controller's context. Any other kind compares the wall clock with
 * the controller's start time and pushes one more update when the start is near. Kinds 0 and 2
 * return Unit.
 */
package app.widget.action;

import android.appwidget.AppWidgetManager;
import android.os.CountDownTimer;

import java.util.Calendar;

import app.drasadex.UiActionFunction;
import app.teldemex.DailyCountdownTimer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetTimerSupplier implements Function0 {
    public final int kind;
    public final TeldeMexCountdownController state;

    public WidgetTimerSupplier(TeldeMexCountdownController teldeMexCountdownController, int i) {
        this.kind = i;
        this.state = teldeMexCountdownController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The two updates go out in this order, the UiActionFunction before the
                // ConnectionState of kind 0, and both go out before the timer is touched.
                UiActionFunction doWork = new UiActionFunction(11);
                TeldeMexCountdownController teldeMexCountdownController = this.state;
                teldeMexCountdownController.updateWidget(doWork);
                teldeMexCountdownController.updateWidget(new ConnectionState(teldeMexCountdownController, 0));
                try {
                    // Restart the countdown timer, dropping any running one first
                    CountDownTimer dailyCountdownTimer = teldeMexCountdownController.getTimer();
                    if (dailyCountdownTimer != null) {
                        dailyCountdownTimer.cancel();
                    }
                    // The field is cleared before the replacement is built, so if construction or
                    // start throws, the controller holds no timer rather than the cancelled one.
                    teldeMexCountdownController.setTimer(null);
                    // The replacement timer receives a kind 2 supplier, so invoking it runs the
                    // start-time check in the default branch.
                    WidgetTimerSupplier widgetTimerSupplier = new WidgetTimerSupplier(teldeMexCountdownController, 2);
                    CountDownTimer newTimer = new DailyCountdownTimer(teldeMexCountdownController, widgetTimerSupplier, 1);
                    teldeMexCountdownController.setTimer(newTimer);
                    newTimer.start();
                    break;
                } catch (Throwable e) {
                    // Any throwable from cancel, construction or start is caught here; the failure
                    // value is not kept, and invoke still returns Unit.
                    ResultKt.createFailure(e);
                    break;
                }
            case 1:
                return AppWidgetManager.getInstance(this.state.getContext());
            default:
                Calendar instance = Calendar.getInstance();
                // Calendar field 12 is MINUTE and field 11 is HOUR_OF_DAY, so hour runs from 0 to
                // 23.
                int minute = instance.get(12);
                int hour = instance.get(11);
                TeldeMexCountdownController teldeMexCountdownController2 = this.state;
                int i = teldeMexCountdownController2.getStartHour();
                // An hour of 0 counts as 24
                if ((i == 0 ? 24 : i) - hour == 0
                        || (i == 0 ? 24 : i) - hour == 1 && Math.abs(minute - teldeMexCountdownController2.getStartMinute()) <= 60) {
                    teldeMexCountdownController2.updateWidget(new ConnectionState(teldeMexCountdownController2, 3));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
