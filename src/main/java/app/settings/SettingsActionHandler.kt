/*
 * Dispatches every callback of a work countdown settings screen through one function object. The
 * integer type picks the branch and decides what the single argument must be: a View for click
 * handlers, a SpanTextBuilder for span text, a Bundle for arguments, or a PreferenceListBinding
 * for binding the whole screen. The binding branch is the entry point. It styles the rows, fills
 * them from AppSettings and AppPrefs, and creates further instances of this class with types 0 to
 * 3 as the listeners of specific views. Type 4 stores the fragment's arguments in fields that the
 * binding branch reads later, so it has to run first for those values to take effect.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.OooO0O0_2
import app.callbacks.Dispatcher2
import com.safedk.android.utils.Logger
import common.ScreenMetrics
import toast.ToastUtils
import app.rallanex.AppSettings
import app.ui.helpers2.DialogHelper
import errors.logError
import app.home.ContentLambda
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import app.language.ui.LocaleUtils
import app.language.ui.UiHelpers
import resources.ResourceHelper
import app.text.span.SpanItem
import app.text.span.SpanTextBuilder
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.ActivityLauncher.hasUsageStatsPermission
import app.explore3.setClickListenerSafe
import kotlin.Lazy
import app.viewbinding.PreferenceListBinding
import app.settings.WorkCountdownFragment
import common.CoroutineUtils
import app.widget.WidgetUtils

/**
 * Each instance is fixed to one type for its lifetime. The fragment is shared by every instance,
 * and its fields carry state between branches.
 */
class SettingsActionHandler(
    @JvmField val type: Int,
    @JvmField val fragment: WorkCountdownFragment
) : Function1<Any?, Any?> {

    /**
     * Each branch casts the argument to the type its code expects, so passing the wrong kind of
     * object throws ClassCastException. The result is always Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (type) {
            // Type 0 is attached to layIgnoreBatteryOpt in the binding branch, and only the
            // activity is used, not the clicked view.
            0 -> (arg as View).run {
                fragment.requireActivity().let { activity ->
                    ActivityLauncher.openBatterySettings(activity)
                }
            }
            // Type 1 is the click listener of tvEarningsTitle.
            1 -> (arg as View).run {
                // The earnings tick only while the app may run in the background: the dialog
                // explains that permission and leads to its settings.
                DialogHelper.showBackgroundPermissionDialog(
                    fragment.rootContext,
                )
            }
            // Type 2 builds the text of tvUsagePermission. The plain description is always
            // appended. A coloured tag span with the language warning is added only when
            // LocaleUtils reports a Chinese locale.
            2 -> (arg as SpanTextBuilder).run {
                val str = fragment.getString(R.string.first_aid_desc)
                append(str, null)
                if (LocaleUtils.isChineseLocale()) {
                    val string = fragment.getString(R.string.language_warning)
                    val spanItem: SpanItem = UiHelpers.newLocaleTag(string, "\$this\$append")
                    spanItem.textColor = 14
                    // The tag background comes from the subtitle_color resource resolved against
                    // the fragment, so it follows the current theme.
                    spanItem.backgroundColor = UiHelpers.getColorRes(R.color.subtitle_color, fragment)
                    spans.add(spanItem)
                }
            }
            // Type 3 is layUsagePermission's click. Once usage access is granted, taps feed the
            // counter below. Without it, a tap opens the system usage access settings.
            3 -> (arg as View).run {
                if (hasUsageStatsPermission(fragment.rootContext)) {
                    // Enough taps within the interval trigger the hidden action.
                    val arr = fragment.timestamps
                    // The timestamps array works as a sliding window: shifting left by one drops
                    // the oldest tap, and the newest tap goes into the last slot. For example,
                    // with five slots and an interval of 2000 ms, the action fires on the fifth
                    // tap only if the first of those five was no more than 2000 ms earlier. Empty
                    // slots hold 0, so the check fails until the window is full, unless the device
                    // has been up for less than the interval.
                    System.arraycopy(arr, 1, arr, 0, arr.size - 1)
                    fragment.timestamps[fragment.timestamps.size - 1] = SystemClock.uptimeMillis()
                    // The current time is read again here. It can only be equal to or later than
                    // the stored tap, so the window is measured up to this moment.
                    if (fragment.timestamps[0] >= SystemClock.uptimeMillis() - fragment.intervalMillis) {
                        // The array is replaced by sampleCount zeros, so the next trigger needs a
                        // complete new set of taps and cannot reuse the ones just counted.
                        fragment.timestamps = LongArray(fragment.sampleCount)
                        WidgetUtils.getMiuiWidgetIntent(fragment.rootContext)
                        // The shared flag is set before the toast, so anything reading
                        // CoroutineUtils.pendingFlag sees it as soon as the user is told.
                        CoroutineUtils.pendingFlag = true
                        ToastUtils.show(fragment.getString(R.string.started))
                    }
                } else {
                    val context = fragment.rootContext
                    // Any failure from starting the settings activity, including the case where no
                    // activity handles the intent, is caught and logged, so the tap never crashes
                    // the screen.
                    try {
                        startActivitySafely(context, Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                    } catch (e: Throwable) {
                        logError(e)
                    }
                }
            }
            // Type 4 copies the fragment's arguments into its fields. The parcelable stored under
            // "widget_data" may be absent, which leaves item null.
            4 -> (arg as Bundle).run {
                fragment.item = UiHelpers.readParcelable(
                    this,
                    "<this>",
                    "show_widget_add_tutorial_if_need_is_from_miui",
                    false,
                    "widget_data"
                ) as ExploreItemData<*>?
                if (fragment.isAdded) {
                    fragment.actionHelper = fragment.createHelper()
                }
                // A missing "widget_id" or "id" becomes -1, and a missing "need_toolbar" becomes
                // false, which the binding branch then shows as a hidden toolbar.
                fragment.anchor = getInt("widget_id", -1)
                fragment.position = getInt("id", -1)
                // The work started by ContentLambda receives the Bundle itself, not the fields
                // that were just set.
                ResourceHelper.launchAsync(null, ContentLambda(2, this))
                fragment.enabled = getBoolean("need_toolbar", false)
            }
            else -> (arg as PreferenceListBinding).run {
                // Window insets for the fragment's frame layout are handled by Dispatcher2,
                // registered again on each bind.
                ViewCompat.setOnApplyWindowInsetsListener(fragment.binding.frameLayout, Dispatcher2(15))
                // The values 0 and 8 are View.VISIBLE and View.GONE. The choice depends on the
                // enabled flag set by type 4.
                toolbar.visibility = if (fragment.enabled) 0 else 8
                DeviceUtils.tintDrawable(
                    ResourceHelper.getDrawable(fragment.rootContext, R.drawable.ic_logo),
                    -0x1000000
                ).let { tintDrawable ->
                    toolbar.navigationIcon = tintDrawable
                    // The tinted logo is used as the navigation icon, and its click goes to
                    // OooO0O0_2 with the fragment.
                    toolbar.setNavigationOnClickListener(OooO0O0_2(fragment, 12))
                    // The card-style groups use a radius of 12 on light_dark_background. The three
                    // clear buttons use a radius of 5 on white_black. The other arguments are
                    // passed through unchanged.
                    rowI.background = ImageHelper.createRoundedDrawable(
                        R.color.light_dark_background,
                        0,
                        12.0f,
                        0.0f,
                        28
                    )
                    layIgnoreBatteryOpt.background = ImageHelper.createRoundedDrawable(
                        R.color.light_dark_background,
                        0,
                        12.0f,
                        0.0f,
                        28
                    )
                    tvWorkTimeClear.background =
                        ImageHelper.createRoundedDrawable(R.color.white_black, 0, 5.0f, 0.0f, 28)
                    tvLunchTimeClear.background =
                        ImageHelper.createRoundedDrawable(R.color.white_black, 0, 5.0f, 0.0f, 28)
                    tvDinnerTimeClear.background =
                        ImageHelper.createRoundedDrawable(R.color.white_black, 0, 5.0f, 0.0f, 28)
                    groupLayout.background = ImageHelper.createRoundedDrawable(
                        R.color.light_dark_background,
                        0,
                        12.0f,
                        0.0f,
                        28
                    )
                    // Each tappable row gets its own ripple background, created fresh for it.
                    layUsagePermission.background = ImageHelper.createRippleRoundedDrawable(10)
                    layBoss.background = ImageHelper.createRippleRoundedDrawable(14)
                    layHourWage.background = ImageHelper.createRippleRoundedDrawable(6)
                    layStartTime.background = ImageHelper.createRippleRoundedDrawable(10)
                    layEndTime.background = ImageHelper.createRippleRoundedDrawable(6)
                    layLunchStartTime.background = ImageHelper.createRippleRoundedDrawable(10)
                    layLunchEndTime.background = ImageHelper.createRippleRoundedDrawable(6)
                    layDinnerStartTime.background = ImageHelper.createRippleRoundedDrawable(10)
                    layDinnerEndTime.background = ImageHelper.createRippleRoundedDrawable(6)
                    val store: Lazy<*> = AppPrefs.prefs
                    // When "key_allow_meal_notify" has never been stored, the switch starts on,
                    // because true is the default.
                    switchView.isOpened = AppPrefs.getPref(true, "key_allow_meal_notify")
                    switchView.setOnClickListener(ClickHandler(0, fragment, this))
                    // Types 1, 2 and 3 of this class are wired here to tvEarningsTitle,
                    // tvUsagePermission and layUsagePermission. A type code and its view have to
                    // change together.
                    tvEarningsTitle.setClickListenerSafe(SettingsActionHandler(1, fragment))
                    CoroutineUtils.setSpanText(tvUsagePermission, SettingsActionHandler(2, fragment))
                    // The stored hourly wage is converted to Float before it is bound.
                    fragment.bindHourWage(this, AppSettings.teldeMexMoneyHourWage.value.toFloat())
                    textB.setText(AppSettings.teldeMexMoneyBossName.value)
                    layUsagePermission.setClickListenerSafe(SettingsActionHandler(3, fragment))
                    // The boss row uses WidgetSettingsClickHandler code 3 and the wage row uses
                    // code 4. The wage row also has a long-click listener,
                    // SettingLongClickListener with code 1.
                    layBoss.setClickListenerSafe(WidgetSettingsClickHandler(fragment, this, 3))
                    layHourWage.setClickListenerSafe(WidgetSettingsClickHandler(fragment, this, 4))
                    layHourWage.setOnLongClickListener(SettingLongClickListener(fragment, 1))
                    // The nested lets read each stored hour and minute pair and give it to
                    // CountdownSpanFormatter for the matching title. The codes are 2 for work
                    // start, 1 for work end, 5 for lunch start, 0 for lunch end, 3 for dinner
                    // start and 4 for dinner end. Each code has to stay paired with its field.
                    AppSettings.teldeMexCountdownStartHour.value.let { workStartHour ->
                        AppSettings.teldeMexCountdownStartMinute.value.let { workStartMinute ->
                            CoroutineUtils.setSpanText(
                                tvStartTitle,
                                CountdownSpanFormatter(
                                    fragment,
                                    workStartHour,
                                    workStartMinute,
                                    2
                                )
                            )
                            AppSettings.teldeMexCountdownEndHour.value.let { workEndHour ->
                                AppSettings.teldeMexCountdownEndMinute.value.let { workEnd ->
                                    CoroutineUtils.setSpanText(
                                        tvEndTitle,
                                        CountdownSpanFormatter(
                                            fragment,
                                            workEndHour,
                                            workEnd,
                                            1
                                        )
                                    )
                                    AppSettings.teldeMexCountdownLunchStartHour.value.let { lunchStartHour ->
                                        AppSettings.teldeMexCountdownLunchStartMinute.value.let { lunchStart ->
                                            CoroutineUtils.setSpanText(
                                                tvLunchStartTitle,
                                                CountdownSpanFormatter(
                                                    fragment, lunchStartHour, lunchStart, 5
                                                )
                                            )
                                            AppSettings.teldeMexCountdownLunchEndHour.value.let { lunchEndHour ->
                                                AppSettings.teldeMexCountdownLunchEndMinute.value.let { lunchEnd ->
                                                    CoroutineUtils.setSpanText(
                                                        tvLunchEndTitle,
                                                        CountdownSpanFormatter(
                                                            fragment, lunchEndHour, lunchEnd, 0
                                                        )
                                                    )
                                                    AppSettings.teldeMexCountdownDinnerStartHour.value.let { dinnerStart ->
                                                        AppSettings.teldeMexCountdownDinnerStartMinute.value.let { dinnerStartMinute ->
                                                            CoroutineUtils.setSpanText(
                                                                tvDinnerStartTitle,
                                                                CountdownSpanFormatter(
                                                                    fragment,
                                                                    dinnerStart,
                                                                    dinnerStartMinute,
                                                                    3
                                                                )
                                                            )
                                                            AppSettings.teldeMexCountdownDinnerEndHour.value.let { dinnerEndHour ->
                                                                AppSettings.teldeMexCountdownDinnerEndMinute.value.let { dinnerEnd ->
                                                                    CoroutineUtils.setSpanText(
                                                                        tvDinnerEndTitle,
                                                                        CountdownSpanFormatter(
                                                                            fragment,
                                                                            dinnerEndHour,
                                                                            dinnerEnd,
                                                                            4
                                                                        )
                                                                    )
                                                                    // The six time rows get WidgetSettingsClickHandler
                                                                    // codes 5 to 10, in the order work start, work end,
                                                                    // lunch start, lunch end, dinner start and dinner
                                                                    // end.
                                                                    layStartTime.setClickListenerSafe(
                                                                        WidgetSettingsClickHandler(
                                                                            fragment,
                                                                            this,
                                                                            5
                                                                        )
                                                                    )
                                                                    layEndTime.setClickListenerSafe(
                                                                        WidgetSettingsClickHandler(
                                                                            fragment,
                                                                            this,
                                                                            6
                                                                        )
                                                                    )
                                                                    layLunchStartTime.setClickListenerSafe(
                                                                        WidgetSettingsClickHandler(
                                                                            fragment,
                                                                            this,
                                                                            7
                                                                        )
                                                                    )

                                                                    layLunchEndTime.setClickListenerSafe(
                                                                        WidgetSettingsClickHandler(
                                                                            fragment,
                                                                            this,
                                                                            8
                                                                        )
                                                                    )
                                                                    layDinnerStartTime.setClickListenerSafe(
                                                                        WidgetSettingsClickHandler(
                                                                            fragment,
                                                                            this,
                                                                            9
                                                                        )
                                                                    )
                                                                    layDinnerEndTime.setClickListenerSafe(
                                                                        WidgetSettingsClickHandler(
                                                                            fragment,
                                                                            this,
                                                                            10
                                                                        )
                                                                    )
                                                                    // The workday setting is a comma-separated string,
                                                                    // and positions 0 to 6 map to Monday through Sunday.
                                                                    // An empty setting still splits into a list with one
                                                                    // empty element, so bindCheckBox receives a one-item
                                                                    // list rather than an empty one.
                                                                    AppSettings.teldeMexCountdownWorkday.value.split(
                                                                        ","
                                                                    ).let { str ->
                                                                        fragment.bindCheckBox(
                                                                            checkboxMonday,
                                                                            str,
                                                                            0
                                                                        )
                                                                        fragment.bindCheckBox(
                                                                            checkboxTuesday,
                                                                            str,
                                                                            1
                                                                        )
                                                                        fragment.bindCheckBox(
                                                                            checkboxWednesday,
                                                                            str,
                                                                            2
                                                                        )
                                                                        fragment.bindCheckBox(
                                                                            checkboxThursday,
                                                                            str,
                                                                            3
                                                                        )
                                                                        fragment.bindCheckBox(
                                                                            checkboxFriday,
                                                                            str,
                                                                            4
                                                                        )
                                                                        fragment.bindCheckBox(
                                                                            checkboxSaturday,
                                                                            str,
                                                                            5
                                                                        )
                                                                        fragment.bindCheckBox(
                                                                            checkboxSunday,
                                                                            str,
                                                                            6
                                                                        )
                                                                        // The three clear buttons take codes 0, 1 and 2 of
                                                                        // the same handler, for work, lunch and dinner
                                                                        // times.
                                                                        tvWorkTimeClear.setClickListenerSafe(
                                                                            WidgetSettingsClickHandler(
                                                                                fragment,
                                                                                this,
                                                                                0
                                                                            )
                                                                        )
                                                                        tvLunchTimeClear.setClickListenerSafe(
                                                                            WidgetSettingsClickHandler(
                                                                                fragment,
                                                                                this,
                                                                                1
                                                                            )
                                                                        )
                                                                        tvDinnerTimeClear.setClickListenerSafe(
                                                                            WidgetSettingsClickHandler(
                                                                                fragment,
                                                                                this,
                                                                                2
                                                                            )
                                                                        )
                                                                        (fragment.rootContext.getSystemService(
                                                                            Context.POWER_SERVICE
                                                                        ) as PowerManager).run {
                                                                            // The check is made once per bind, against the app's
                                                                            // own package name. If the app is already exempt
                                                                            // from battery optimisation, both the row and its
                                                                            // title are hidden. If not, they are shown, and the
                                                                            // row opens battery settings through type 0. The
                                                                            // state is not checked again until the screen is
                                                                            // bound again.
                                                                            isIgnoringBatteryOptimizations(
                                                                                ScreenMetrics.getAppPackageName()
                                                                            )
                                                                        }.let { ignoring ->
                                                                            layIgnoreBatteryOpt.visibility =
                                                                                if (ignoring) 8 else 0
                                                                            tvBackgroundTitle.visibility =
                                                                                if (ignoring) 8 else 0
                                                                            layIgnoreBatteryOpt.setClickListenerSafe(
                                                                                SettingsActionHandler(
                                                                                    0,
                                                                                    fragment
                                                                                )
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            // A fixed marker is logged before the intent is checked, so it appears even when
            // nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
