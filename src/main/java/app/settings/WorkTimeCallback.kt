/*
 * Applies the value picked or entered on the work countdown settings screen, with caseId, fixed at
 * construction, choosing which setting the two untyped arguments update. The time cases cast p1
 * and p2 to hour and minute and check them against work and break times read from AppSettings. On
 * success, such a case rewrites the row's TextView through CountdownSpanFormatter, sets the
 * AppSettings property and writes the same value to MMKV under a string key. Each successful
 * branch ends with WidgetUtils.getMiuiWidgetIntent on host.rootContext. The time branches show
 * only a toast when they reject a value, changing no stored setting.
 */
package app.settings

import android.widget.TextView
import app.rallanex.AppSettings
import app.viewbinding.PreferenceListBinding as TeldeMexCountdownSettingBinding
import app.explore3.AppPrefs
import app.toast.ToastUtils
import common.CoroutineUtils.Companion.setSpanText
import app.widget.WidgetUtils
import io.belvinor.android.box.R

/**
 * caseId meanings: 0 work start, 1 hourly wage, 2 dinner end, 3 lunch end, 4 dinner start, 5 lunch
 * start, 6 boss name, and any other value work end. These numbers differ from the caseId each
 * branch passes to CountdownSpanFormatter, which uses its own scheme.
 */
class WorkTimeCallback(
    val binding: TeldeMexCountdownSettingBinding,
    val host: WorkCountdownFragment,
    val caseId: Int
) : (Any?, Any?) -> Unit {

    /**
     * This builds the same object with the parameters in (host, binding, caseId) order and only
     * forwards to the primary constructor.
     */
    constructor(host: WorkCountdownFragment, binding: TeldeMexCountdownSettingBinding, caseId: Int) :
        this(binding, host, caseId)

    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            0 -> {
                // start
                val h = p1 as Int
                val m = p2 as Int
                // The start is refused only when its hour equals the stored end hour and the end
                // minute is not above the new minute. With the end at 18:20, a start of 18:20 or
                // 18:45 is refused and 18:10 is accepted. Different hours are not compared here.
                if ((AppSettings.teldeMexCountdownEndHour.get() as Number).toInt() == h &&
                    (AppSettings.teldeMexCountdownEndMinute.get() as Number).toInt() <= m
                ) {
                    ToastUtils.show(host.getString(R.string.start_at_work_setting_end_time_must_over_start_time))
                } else {
                    val view: TextView = binding.tvStartTitle
                    // Formatter case 2 is the start layout.
                    view.setSpanText(CountdownSpanFormatter(host, h, m, 2))
                    AppSettings.teldeMexCountdownStartHour.set(h)
                    AppSettings.teldeMexCountdownStartMinute.set(m)

                    // The value is kept twice: in the AppSettings property above and in MMKV under
                    // this key.
                    AppPrefs.getMmkv().encode("key_fish_work_countdown_start_hour", h)
                    AppPrefs.getMmkv().encode("key_fish_work_countdown_start_minute", m)

                    // Only the work start and work end changes call refreshCountdowns; the
                    // break-time cases do not.
                    host.refreshCountdowns(binding)
                    WidgetUtils.getMiuiWidgetIntent(host.rootContext)
                }
            }

            1 -> {
                // hourly wage
                val hourWage = p1 as Float
                try {
                    // bindHourWage runs first, so if it throws, the wage is saved neither in
                    // AppSettings nor in prefs, and only the illegal-wage toast appears.
                    host.bindHourWage(binding, hourWage)
                    AppSettings.teldeMexMoneyHourWage.set(hourWage)
                    AppPrefs.putPref("key_fish_work_money_hour_wage", hourWage)

                    WidgetUtils.getMiuiWidgetIntent(host.rootContext)
                } catch (_: Throwable) {
                    ToastUtils.show(host.getString(R.string.start_at_work_money_wage_rule_is_illegal))
                }
            }

            2 -> {
                // dinner end
                val h = p1 as Int
                val m = p2 as Int
                // A new break time must pass WidgetUtils.isTimeInRange against the stored work
                // start and end. It must also pass isEarlier against its paired break time. Both
                // are read at this moment, so the outcome depends on what the other pickers last
                // saved.
                val inWorkTime = WidgetUtils.isTimeInRange(
                    h, m,
                    (AppSettings.teldeMexCountdownStartHour.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownStartMinute.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownEndHour.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownEndMinute.get() as Number).toInt()
                )
                // Dinner end passes the stored dinner start first and the new time second. Case 4
                // reverses the order, passing the new dinner start first and the stored dinner end
                // second.
                if (inWorkTime && WorkCountdownFragment.isEarlier(
                        (AppSettings.teldeMexCountdownDinnerStartHour.get() as Number).toInt(),
                        (AppSettings.teldeMexCountdownDinnerStartMinute.get() as Number).toInt(), h, m
                    )
                ) {
                    // Formatter case 4 is the dinner end layout.
                    binding.tvDinnerEndTitle.setSpanText(CountdownSpanFormatter(host, h, m, 4))
                    AppSettings.teldeMexCountdownDinnerEndHour.set(h)
                    AppSettings.teldeMexCountdownDinnerEndMinute.set(m)

                    AppPrefs.getMmkv().encode("key_work_countdown_dinner_end_hour", h)
                    AppPrefs.getMmkv().encode("key_fish_work_countdown_dinner_end_minute", m)

                    WidgetUtils.getMiuiWidgetIntent(host.rootContext)
                } else {
                    ToastUtils.show(host.getString(R.string.start_at_work_setting_serious_time_will_occur_logic_error))
                }
            }

            3 -> {
                // lunch end
                val h = p1 as Int
                val m = p2 as Int
                val inWorkTime = WidgetUtils.isTimeInRange(
                    h, m,
                    (AppSettings.teldeMexCountdownStartHour.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownStartMinute.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownEndHour.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownEndMinute.get() as Number).toInt()
                )
                // Lunch end is checked like dinner end, with the stored lunch start as the first
                // argument.
                if (inWorkTime && WorkCountdownFragment.isEarlier(
                        (AppSettings.teldeMexCountdownLunchStartHour.get() as Number).toInt(),
                        (AppSettings.teldeMexCountdownLunchStartMinute.get() as Number).toInt(), h, m
                    )
                ) {
                    // Formatter case 0 is the lunch end layout.
                    binding.tvLunchEndTitle.setSpanText(CountdownSpanFormatter(host, h, m, 0))
                    AppSettings.teldeMexCountdownLunchEndHour.set(h)
                    AppSettings.teldeMexCountdownLunchEndMinute.set(m)
                    AppPrefs.getMmkv().encode("key_fish_work_countdown_lunch_end_hour", h)
                    AppPrefs.getMmkv().encode("key_fish_work_countdown_lunch_end_minute", m)
                    WidgetUtils.getMiuiWidgetIntent(host.rootContext)
                } else {
                    ToastUtils.show(host.getString(R.string.start_at_work_setting_serious_time_will_occur_logic_error))
                }
            }

            4 -> {
                // dinner start
                val h = p1 as Int
                val m = p2 as Int
                val inWorkTime = WidgetUtils.isTimeInRange(
                    h, m,
                    (AppSettings.teldeMexCountdownStartHour.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownStartMinute.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownEndHour.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownEndMinute.get() as Number).toInt()
                )
                // The new dinner start comes first and the stored dinner end second.
                if (inWorkTime && WorkCountdownFragment.isEarlier(
                        h, m,
                        (AppSettings.teldeMexCountdownDinnerEndHour.get() as Number).toInt(),
                        (AppSettings.teldeMexCountdownDinnerEndMinute.get() as Number).toInt()
                    )
                ) {
                    // Formatter case 3 is the dinner start layout.
                    binding.tvDinnerStartTitle.setSpanText(CountdownSpanFormatter(host, h, m, 3))
                    AppSettings.teldeMexCountdownDinnerStartHour.set(h)
                    AppSettings.teldeMexCountdownDinnerStartMinute.set(m)

                    AppPrefs.getMmkv().encode("key_fish_work_countdown_dinner_start_hour", h)
                    AppPrefs.getMmkv().encode("key_fish_work_countdown_dinner_start_minute", m)

                    WidgetUtils.getMiuiWidgetIntent(host.rootContext)
                } else {
                    ToastUtils.show(host.getString(R.string.start_at_work_setting_serious_time_will_occur_logic_error))
                }
            }

            5 -> {
                // lunch start
                val h = p1 as Int
                val m = p2 as Int
                val inWorkTime = WidgetUtils.isTimeInRange(
                    h, m,
                    (AppSettings.teldeMexCountdownStartHour.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownStartMinute.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownEndHour.get() as Number).toInt(),
                    (AppSettings.teldeMexCountdownEndMinute.get() as Number).toInt()
                )
                // The new lunch start comes first and the stored lunch end second, the reverse of
                // case 3.
                if (inWorkTime && WorkCountdownFragment.isEarlier(
                        h, m,
                        (AppSettings.teldeMexCountdownLunchEndHour.get() as Number).toInt(),
                        (AppSettings.teldeMexCountdownLunchEndMinute.get() as Number).toInt()
                    )
                ) {
                    // 5 has no branch of its own in CountdownSpanFormatter and falls to its else
                    // branch, the lunch start layout.
                    binding.tvLunchStartTitle.setSpanText(CountdownSpanFormatter(host, h, m, 5))
                    AppSettings.teldeMexCountdownLunchStartHour.set(h)
                    AppSettings.teldeMexCountdownLunchStartMinute.set(m)

                    AppPrefs.getMmkv().encode("key_fish_work_countdown_lunch_start_hour", h)
                    AppPrefs.getMmkv().encode("key_fish_work_countdown_lunch_start_minute", m)

                    WidgetUtils.getMiuiWidgetIntent(host.rootContext)
                } else {
                    ToastUtils.show(host.getString(R.string.start_at_work_setting_serious_time_will_occur_logic_error))
                }
            }

            6 -> {
                // boss name
                val bossName = p1 as String
                binding.tvBossName.text = bossName
                AppSettings.teldeMexMoneyBossName.set(bossName)
                AppPrefs.putPref("key_fish_work_money_boss_name", bossName)
                WidgetUtils.getMiuiWidgetIntent(host.rootContext)
            }

            else -> {
                // end
                val h = p1 as Int
                val m = p2 as Int
                // This mirrors case 0: the end is refused only when the hours match and the new
                // minute is not after the start minute. With the start at 09:30, an end of 09:30
                // or 09:15 is refused and 09:45 passes.
                if ((AppSettings.teldeMexCountdownStartHour.get() as Number).toInt() == h &&
                    m <= (AppSettings.teldeMexCountdownStartMinute.get() as Number).toInt()
                ) {
                    ToastUtils.show(host.getString(R.string.start_at_work_setting_end_time_must_over_start_time))
                } else {
                    // Formatter case 1 is the end layout, with the accent asterisk.
                    binding.tvEndTitle.setSpanText(CountdownSpanFormatter(host, h, m, 1))
                    AppSettings.teldeMexCountdownEndHour.set(h)
                    AppSettings.teldeMexCountdownEndMinute.set(m)
                    AppPrefs.getMmkv().encode("key_fish_work_countdown_end_hour", h)
                    AppPrefs.getMmkv().encode("key_fish_work_countdown_end_minute", m)
                    // This runs only after the new end is written to both AppSettings and MMKV.
                    host.refreshCountdowns(binding)
                    WidgetUtils.getMiuiWidgetIntent(host.rootContext)
                }
            }
        }
    }
}
