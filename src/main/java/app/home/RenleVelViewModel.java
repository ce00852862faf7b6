/*
 * View model holding two integer state flows. showBottle starts at 0 when shouldShowRenleVel
 * returns true and at 1 otherwise, evaluated once at construction. shouldShowRenleVel returns true
 * at once unless the user signed up or the app was installed within a day. For those users it
 * returns true only when the stored last-show time is at or after the current window start.
 */
package app.home;

import androidx.lifecycle.ViewModel;

import java.util.Calendar;

import app.explore3.ActivityLauncher;

import app.explore3.AppPrefs;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.sentry.AppContextHolder;

import app.model.ValueHolder;

import app.time.DateUtilsKtKt;

import time.TimeUtils;

public final class RenleVelViewModel extends ViewModel {
    /**
     * Starts at 1, and nothing in this class changes it.
     */
    public final MutableStateFlow showFirstTime = StateFlowKt.MutableStateFlow(1);
    /**
     * XOR with 1 flips the 0/1 flag, so true gives 0 and false gives 1.
     */
    public final MutableStateFlow showBottle = StateFlowKt.MutableStateFlow(1 ^ (shouldShowRenleVel() ? 1 : 0));

    public static boolean shouldShowRenleVel() {
        Long defaultTime = 0L;
        TimeUtils stability = TimeUtils.INSTANCE;
        boolean afterEvening = System.currentTimeMillis() >= DateUtilsKtKt.getEveningMillis();
        AppPrefs holder = AppPrefs.INSTANCE;
        // Missing prefs default to false and 0 ms, so a user with no stored show time gets false
        // inside this branch, because 0 is before either cutoff.
        if ((Boolean) AppPrefs.getPref(Boolean.FALSE, "key_drift_bottle_is_signup")
                || ActivityLauncher.isInstalledWithinDay(AppContextHolder.instance.getContext())) {
            // The last show time counts if it is after today's evening cutoff, or after yesterday 18:00 before that.
            if (afterEvening) {
                if (((Number) AppPrefs.getPref(defaultTime, "key_drift_bottle_last_show_time_mills")).longValue()
                        - DateUtilsKtKt.getEveningMillis() >= 0L) {
                    return true;
                }
            } else {
                long lastShowTime = ((Number) AppPrefs.getPref(defaultTime, "key_drift_bottle_last_show_time_mills"))
                        .longValue();
                Calendar yesterdayEvening = Calendar.getInstance();
                // Calendar is lenient by default, so day minus one rolls back across month edges;
                // for example, the 1st becomes the last day of the previous month.
                yesterdayEvening.set(Calendar.DAY_OF_MONTH, yesterdayEvening.get(Calendar.DAY_OF_MONTH) - 1);
                yesterdayEvening.set(Calendar.HOUR_OF_DAY, 18);
                yesterdayEvening.set(Calendar.SECOND, 0);
                yesterdayEvening.set(Calendar.MINUTE, 0);
                yesterdayEvening.set(Calendar.MILLISECOND, 0);
                // For example, a last show yesterday at 19:00 is after yesterday 18:00, so this
                // returns true until the evening cutoff is reached.
                if (lastShowTime - yesterdayEvening.getTimeInMillis() >= 0L) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
