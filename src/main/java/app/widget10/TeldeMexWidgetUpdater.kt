/*
 * Rebuilds up to four widget drivers whenever the service is created or attached, and stops all of
 * them when it is destroyed. Each driver's old instance is stopped and cleared first; a new one is
 * made only if hasWidget or hasWidgetInstances reports its widget. The large money controller
 * reads its wage and schedule from preferences and MMKV and derives a per-second rate. It then
 * takes exactly one of four outcomes: a static restricted state, an unset-hours state, a
 * missing-permission-or-wage state, or a rest/work dispatch.
 */
package app.widget10

import android.app.Service
import common.ResourceHelper
import debug.DebugState
import app.widget.action.WidgetTimerSupplier
import app.widget.action.TeldeMexCountdownController
// The MIUI money widget's driver is WorkWidgetController (it pushes to MiuiTeldeMexMoneyWidgetProvider);
// its display modes are WidgetStateUpdater and its rest/work steps WidgetActionRunner 0/1.
import app.widget.action.WorkWidgetController as TeldeMexMoneyController
import app.widget.action.WidgetActionRunner as MoneyPeriodCallback
import app.widget.action.WidgetStateUpdater as MoneyWidgetCallback
import io.belvinor.android.box.widget.MiuiTeldeMexCountdownWidgetProvider
import io.belvinor.android.box.widget.MiuiTeldeMexMoneyWidgetProvider
import app.nearby.WidgetLogSupplier
import app.teldemex.CountDownWidgetUpdater
// The static countdown start lives on the work-state timer base (refreshAsync: rest-day check, then the state countdown).
import app.teldemex.WorkStateTimer as CountdownWidgetBase
import app.teldemex.WidgetRenderer
import app.widget.lifecycle.WidgetUpdater
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.hasUsageStatsPermission
import app.widget.WidgetUtils.hasWidget
import app.widget.WidgetUtils.hasWidgetInstances

class TeldeMexWidgetUpdater : WidgetUpdater {
    var countdownSmallWidget: WidgetRenderer? = null
    var moneySmallWidget: CountDownWidgetUpdater? = null
    var countdownWidget: TeldeMexCountdownController? = null
    var moneyWidget: TeldeMexMoneyController? = null

    override fun onServiceCreate(context: Service) {
        // Stopping the old renderer before clearing it keeps its countdown from running on
        // unreferenced. Because the field is then null, each call builds a fresh renderer instead
        // of reusing one.
        countdownSmallWidget?.cancelCountdown()
        countdownSmallWidget = null
        if (hasWidget("fiwoco", "small")) {
            if (countdownSmallWidget == null) {
                countdownSmallWidget = WidgetRenderer(context)
            }
            countdownSmallWidget?.let { CountdownWidgetBase.refreshAsync(it) }
        } else {
            countdownSmallWidget?.cancelCountdown()
            countdownSmallWidget = null
        }
        // This is the same reset as above: the previous small money updater's timers are stopped,
        // and a fresh updater is built on each call.
        moneySmallWidget?.stopTimers()
        moneySmallWidget = null
        if (hasWidget("fiwomo", "small")) {
            if (moneySmallWidget == null) {
                moneySmallWidget = CountDownWidgetUpdater(context)
            }
            // loadSettings reads the wage and hours and starts ticking inside the work hours.
            moneySmallWidget?.loadSettings()
        } else {
            moneySmallWidget?.stopTimers()
            moneySmallWidget = null
        }
        // Cancelling and nulling the timer before dropping the controller stops its scheduled task
        // from firing after the controller is replaced.
        countdownWidget?.let {
            it.timer?.cancel()
            it.timer = null
        }
        countdownWidget = null
        if (context.hasWidgetInstances(MiuiTeldeMexCountdownWidgetProvider::class.java)) {
            if (countdownWidget == null) {
                val wCountdown = TeldeMexCountdownController(context)
                countdownWidget = wCountdown
            }
            countdownWidget?.let { it.refreshFromPrefs { WidgetTimerSupplier(it, 0).invoke() } }
        } else {
            countdownWidget?.let {
                it.timer?.cancel()
                it.timer = null
            }
            countdownWidget = null
        }
        moneyWidget?.cancelTimers()
        moneyWidget = null
        if (context.hasWidgetInstances(MiuiTeldeMexMoneyWidgetProvider::class.java)) {
            // moneyWidget was set to null just above, so the elvis operator always yields a newly
            // constructed controller.
            val widgetFishMoney = moneyWidget ?: TeldeMexMoneyController(context)
            moneyWidget = widgetFishMoney
            val wage = AppPrefs.getPref(0f, "key_fish_work_money_hour_wage")
            // The value is cast through Number so it works whether it comes back as a Float or
            // another numeric type; a non-numeric value would throw here.
            val hourlyWage = (wage as Number).toFloat()
            widgetFishMoney.startHour = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_start_hour", 0)
            widgetFishMoney.startMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_start_minute", 0)
            widgetFishMoney.endHour = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_end_hour", 0)
            widgetFishMoney.endMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_end_minute", 0)
            // Break start hours default to -1, while every other time defaults to 0, so the
            // controller sees -1 when no lunch or dinner start was stored.
            widgetFishMoney.lunchStartHour = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_lunch_start_hour", -1)
            widgetFishMoney.lunchStartMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_lunch_start_minute", 0)
            widgetFishMoney.lunchEndHour = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_lunch_end_hour", 0)
            widgetFishMoney.lunchEndMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_lunch_end_minute", 0)
            widgetFishMoney.dinnerStartHour = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_dinner_start_hour", -1)
            widgetFishMoney.dinnerStartMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_dinner_start_minute", 0)
            widgetFishMoney.dinnerEndHour = AppPrefs.getMmkv().decodeInt("key_work_countdown_dinner_end_hour", 0)
            widgetFishMoney.dinnerEndMinute = AppPrefs.getMmkv().decodeInt("key_fish_work_countdown_dinner_end_minute", 0)
            // Hourly wage broken down to per second, then into 15 steps per second
            // For example, a wage of 54 per hour gives 0.015 per second; each of the 15 ticks a
            // second adds moneyPerSecond / 15 (WidgetTimerTask 6).
            widgetFishMoney.moneyPerSecond = hourlyWage / 60 / 60
            // This runs before the debug capture and before every branch below, so currentState
            // and all four outcomes use the schedule just loaded.
            widgetFishMoney.updateWorkState(false)
            if (DebugState.debugFlag) {
                DebugState.debugValue = widgetFishMoney.currentState
            }
            // On a restricted device with restriction enabled, the widget only renders a static
            // state and never starts a timer.
            // The same MIUI background-tip check the countdown controller makes.
            if (DeviceUtils.isMiuiUi() && AppPrefs.isRestrictionEnabled()) {
                // Returning here skips the permission, wage and hours checks entirely, so the
                // restricted path shows mode 0 whatever the settings are.
                widgetFishMoney.cancelTimers()
                widgetFishMoney.pushWidgetUpdate(MoneyWidgetCallback(widgetFishMoney, 0))
                return
            }
            // Both conditions are needed for a live widget. For example, a wage of 0 with
            // permission granted still falls through to the mode 1 push below.
            if (widgetFishMoney.service.hasUsageStatsPermission() && hourlyWage != 0f) {
                // No working hours configured yet
                if (widgetFishMoney.startHour == 0 && widgetFishMoney.startMinute == 0 &&
                    widgetFishMoney.endHour == 0 && widgetFishMoney.endMinute == 0
                ) {
                    ResourceHelper.logEvent(null, WidgetLogSupplier(1))
                    widgetFishMoney.cancelTimers()
                    widgetFishMoney.pushWidgetUpdate(MoneyWidgetCallback(widgetFishMoney, 2))
                    return
                }
                // Today's earnings so far first, as the small money widget's loadSettings does, so
                // both the rest and the work state start from them.
                widgetFishMoney.updateEarnings()
                // Each lambda builds a new runner and invokes it as soon as the lambda is called,
                // so no runner is kept on this object.
                widgetFishMoney.dispatchWorkState({ MoneyPeriodCallback(widgetFishMoney, 0)() }, { MoneyPeriodCallback(widgetFishMoney, 1)() })
                return
            }
            // This is reached when usage-stats permission is missing or the wage is zero. It logs
            // the same event as the unset-hours case but pushes mode 1 instead of 2.
            ResourceHelper.logEvent(null, WidgetLogSupplier(1))
            widgetFishMoney.cancelTimers()
            widgetFishMoney.pushWidgetUpdate(MoneyWidgetCallback(widgetFishMoney, 1))
        } else {
            moneyWidget?.cancelTimers()
            moneyWidget = null
        }
    }

    /**
     * Safe calls make each step a no-op for a driver that was never created, so destroy can follow
     * any create outcome, including the early returns.
     */
    override fun onServiceDestroy(context: Service) {
        countdownSmallWidget?.cancelCountdown()
        countdownSmallWidget = null
        moneySmallWidget?.stopTimers()
        moneySmallWidget = null
        countdownWidget?.let {
            it.timer?.cancel()
            it.timer = null
        }
        countdownWidget = null
        moneyWidget?.cancelTimers()
        moneyWidget = null
    }

    /**
     * Attach reruns the whole create path, so every attach rebuilds the drivers and rereads all
     * settings.
     */
    override fun onServiceAttach(context: Service) {
        onServiceCreate(context)
    }

    override fun onUpdate() {
    }

    override fun enable() = false
}
