/*
 * Runs a work-countdown settings screen. It gives the base fragment its page type, analytics
 * helper, binding inflater and binding callback, and offers helpers that bind checkboxes, open a
 * time picker and show the hourly wage. Countdown times are kept both in AppSettings and in MMKV,
 * and -1 marks an unset hour or minute. refreshCountdowns clears a lunch or dinner window whose
 * endpoints isTimeInRange rejects against the main window, and the reset methods write -1 to both
 * stores and redraw the matching titles. onResume refreshes a status line from the usage-stats
 * permission.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import app.rallanex.AppSettings
import app.explore3.AppPrefs
import app.explore3.hasUsageStatsPermission
import app.home.HomeActivityTask
import app.ui.binding.BaseBindingFragment
import app.viewbinding.PreferenceListBinding
import app.settings.SettingsActionHandler as ActionHandlerBase
import common.CoroutineUtils
import common.CoroutineUtils.Companion.setSpanText
import app.widget.WidgetUtils.getMiuiWidgetIntent as getMiuiWidgetInfo
import app.widget.WidgetUtils.isTimeInRange
import com.google.android.material.timepicker.MaterialTimePicker
import app.util3.AnalyticsComponent
import app.widget.content.PageType

class WorkCountdownFragment : BaseBindingFragment<PreferenceListBinding>() {

    companion object {
        /**
         * A -1 hour on either side counts as unset and makes the result true. Otherwise it
         * compares hours, then minutes: (9,30,9,45) is true, (10,0,9,59) is false, and equal times
         * give false.
         */
        fun isEarlier(hour0: Int, minute0: Int, hour1: Int, minute1: Int): Boolean {
            return hour0 == -1 || hour1 == -1 || hour0 < hour1 || (hour0 == hour1 && minute0 < minute1)
        }
    }

    var timestamps = LongArray(5)
    var enabled = false
    val sampleCount = 5
    val intervalMillis = 2000L

    override fun getWidgetInfoProvider(): PageType {
        return PageType.FIWOCO_DETAIL
    }

    override fun createAltTrackingParams(): (android.os.Bundle) -> Any? {
        // This and the binding callback both come from ActionHandlerBase and differ only in the
        // first argument, 4 here and 5 below.
        return ActionHandlerBase(4, this)
    }

    override fun createHelper(): AnalyticsComponent {
        return HomeActivityTask(this, requireActivity(), 2)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any? {
        return TeldeMexCountdownSettingBindingInflater
    }

    override fun createBindingCallback(): (PreferenceListBinding) -> Any? {
        return ActionHandlerBase(5, this)
    }

    fun bindCheckBox(cb: CheckBox, list: List<String?>, index: Int) {
        // A missing entry falls back to the number 1, which never equals "1"
        val isChecked = (if (index >= 0 && index < list.size) list[index] else 1) == "1"
        cb.isChecked = isChecked
        // The listener gets the same index, so a toggle is tied to the list position that set its
        // starting state.
        cb.setOnCheckedChangeListener(WorkdayCountdownListener(index, this))
    }


    fun refreshCountdowns(binding: PreferenceListBinding) {
        // Each setting is cast to Number before use, so a stored value of any other type throws
        // ClassCastException here.
        val mainStartHour: Int = (AppSettings.teldeMexCountdownStartHour.get() as Number).toInt()
        val mainStartMinute: Int = (AppSettings.teldeMexCountdownStartMinute.get() as Number).toInt()
        val mainEndHour: Int = (AppSettings.teldeMexCountdownEndHour.get() as Number).toInt()
        val mainEndMinute: Int = (AppSettings.teldeMexCountdownEndMinute.get() as Number).toInt()
        val launchStartHour: Int = (AppSettings.teldeMexCountdownLunchStartHour.get() as Number).toInt() // Lunch start hour
        val launchStartMinute: Int = (AppSettings.teldeMexCountdownLunchStartMinute.get() as Number).toInt()
        val launchEndHour: Int = (AppSettings.teldeMexCountdownLunchEndHour.get() as Number).toInt() // Lunch end hour
        val launchEndMinute: Int = (AppSettings.teldeMexCountdownLunchEndMinute.get() as Number).toInt()
        val dinnerStartHour: Int = (AppSettings.teldeMexCountdownDinnerStartHour.get() as Number).toInt() // Dinner start hour
        val dinnerStartMinute: Int = (AppSettings.teldeMexCountdownDinnerStartMinute.get() as Number).toInt()
        val dinnerEndHour: Int = (AppSettings.teldeMexCountdownDinnerEndHour.get() as Number).toInt() // Dinner end hour
        val dinnerEndMinute: Int = (AppSettings.teldeMexCountdownDinnerEndMinute.get() as Number).toInt()

        // The lunch window is cleared as a whole when either its start or its end fails the range
        // check. A single bad endpoint therefore resets all four lunch values.
        if (!isTimeInRange(launchStartHour, launchStartMinute, mainStartHour, mainStartMinute, mainEndHour, mainEndMinute) ||
            !isTimeInRange(launchEndHour, launchEndMinute, mainStartHour, mainStartMinute, mainEndHour, mainEndMinute)
        ) {
            resetLunchCountdown(binding)
        }

        // Dinner is checked separately from lunch, so one meal can be reset while the other is
        // kept.
        if (!isTimeInRange(dinnerStartHour, dinnerStartMinute, mainStartHour, mainStartMinute, mainEndHour, mainEndMinute) ||
            !isTimeInRange(dinnerEndHour, dinnerEndMinute, mainStartHour, mainStartMinute, mainEndHour, mainEndMinute)
        ) {
            resetDinnerCountdown(binding)
        }
    }


    fun resetDinnerCountdown(binding: PreferenceListBinding) {
        // The AppSettings values and the MMKV keys are both set to -1, so both stores agree that
        // the window is unset.
        AppSettings.teldeMexCountdownDinnerStartHour.set(-1)
        AppSettings.teldeMexCountdownDinnerStartMinute.set(-1)
        AppSettings.teldeMexCountdownDinnerEndHour.set(-1)
        AppSettings.teldeMexCountdownDinnerEndMinute.set(-1)
        AppPrefs.getMmkv().encode("key_fish_work_countdown_dinner_start_hour", -1)
        AppPrefs.getMmkv().encode("key_fish_work_countdown_dinner_start_minute", -1)
        AppPrefs.getMmkv().encode("key_work_countdown_dinner_end_hour", -1)
        AppPrefs.getMmkv().encode("key_fish_work_countdown_dinner_end_minute", -1)
        // The titles are redrawn with -1 times at once, so the screen matches the cleared values
        // without a reload.
        binding.tvDinnerStartTitle.setSpanText(CountdownSpanFormatter(this, -1, -1, 3))
        binding.tvDinnerEndTitle.setSpanText(CountdownSpanFormatter(this, -1, -1, 4))
    }

    fun resetLunchCountdown(binding: PreferenceListBinding) {
        // Mirrors resetDinnerCountdown for the lunch window: both stores get -1, then both titles
        // are redrawn.
        AppSettings.teldeMexCountdownLunchStartHour.set(-1)
        AppSettings.teldeMexCountdownLunchStartMinute.set(-1)
        AppSettings.teldeMexCountdownLunchEndHour.set(-1)
        AppSettings.teldeMexCountdownLunchEndMinute.set(-1)
        AppPrefs.getMmkv().encode("key_fish_work_countdown_lunch_start_hour", -1)
        AppPrefs.getMmkv().encode("key_fish_work_countdown_lunch_start_minute", -1)
        AppPrefs.getMmkv().encode("key_fish_work_countdown_lunch_end_hour", -1)
        AppPrefs.getMmkv().encode("key_fish_work_countdown_lunch_end_minute", -1)
        binding.tvLunchStartTitle.setSpanText(CountdownSpanFormatter(this, -1, -1, 5))
        binding.tvLunchEndTitle.setSpanText(CountdownSpanFormatter(this, -1, -1, 0))
    }


    fun showTimePicker(hour: Int, minute: Int, listener: Function2<Int, Int, Unit>) {
        val timePicker = MaterialTimePicker.Builder()
            .setTheme(2131951929)
            .setHour(hour)
            .setMinute(minute)
            .setTimeFormat(1)
            .setInputMode(0)
            .build()
        // Only the positive button is wired, so the listener receives the chosen hour and minute
        // on confirm and no other dismissal calls it.
        timePicker.addOnPositiveButtonClickListener(ClickHandler(1, listener, timePicker))
        // Showing through childFragmentManager ties the dialog to this fragment's lifecycle.
        timePicker.show(childFragmentManager, "TimePicker")
    }

    override fun onResume() {
        super.onResume()
        val view = getBinding().textN
        // The permission is checked again on each resume, so the status text follows any change
        // made while the screen was away.
        if (getRootContext().hasUsageStatsPermission()) {
            view.text = getString(2131888040)
            CoroutineUtils.setStartDrawable(view, 2131231439)
            getMiuiWidgetInfo(getRootContext())
            // This return skips the no-permission text and drawable below.
            return
        }
        view.text = getString(2131887142)
        CoroutineUtils.setStartDrawable(view, 2131231348)
    }

    fun bindHourWage(binding: PreferenceListBinding, wage: Float) {
        val fullText = getRootContext().getString(2131887134)
        // SpanTextSetter receives the full string and the wage and does the span formatting
        // itself.
        binding.tvHourWage.setSpanText(SpanTextSetter(fullText, wage, this))
    }
}
