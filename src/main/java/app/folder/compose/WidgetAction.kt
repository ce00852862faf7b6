/*
 * Turns an integer id into a runnable action bound to a context. Invoking it either causes a side
 * effect and returns Unit, or returns a value for the caller to use: a Typeface, a pixel size or a
 * renderer. Side effects include navigation, analytics tracking, event-bus posts, dialogs,
 * settings screens and a broadcast. The caller has to know which kind of result its id produces
 * and cast the Any? to match. Ids without their own branch fall through to a default broadcast.
 */
package app.folder.compose

import analytics.DimenUtils
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import auth.HttpFacade as AuthManager
import countdownwidget.CountDownWidgetProvider as CountDownAppWidget
import app.explore.actions.ExploreDataHolder
// Case 9's date picker (dates from 7 October 2012 to today) opens the daily sentence of the picked day.
import app.pager.SentenceDatePickerListener as DateSelectedListener
import app.ui.helpers2.DialogHelper
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.model.PageHolder as TabSwitchEvent
import app.model.WallpaperSetEvent as WallpaperTabEvent
import json.JsonUtils
import toast.ToastUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.User
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.MaterialSearchActivity
import io.belvinor.android.box.ui.countdown.CountDownDayActivity
import app.widget.info.InfoWidgetRenderer
import weather.WeatherCardRenderer
import java.util.Calendar
import app.explore3.ActivityLauncher as ActivityStarter
import navigation.Navigator
import app.explore3.DeviceUtils
import app.explore3.AppPrefs as Preferences
import resource.ResourceHelper
import app.user.UserSession
import trackingparams.ButtonClickParams
import app.userprofile.EditProfileFragment as UserCenterFragment
import app.explore3.ActivityLauncher
import app.language.ui.LocaleUtils
import app.links.WebUrls
import app.widget.WidgetUtils as WidgetChecker

/**
 * Pairs a context with a numeric action id, so the action can be stored as a plain function value
 * and run later.
 */
class WidgetAction(
    val context: Context,
    val actionId: Int
) : () -> Any? {
    /**
     * Cases 21 to 28 return their value directly. Every other branch falls through to the final
     * return of Unit.
     */
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                // Checks two type and size combinations in the explore data first. It asks the
                // platform for placed instances of the countdown provider class only when neither
                // combination is found.
                var hasCountDownWidget = WidgetChecker.hasWidget(
                    "countdown",
                    "medium"
                ) || WidgetChecker.hasWidget(
                    "commemoration-day",
                    "small"
                )
                if (!hasCountDownWidget) {
                    hasCountDownWidget =
                        WidgetChecker.hasWidgetInstances(context, CountDownAppWidget::class.java)
                }
                // When a countdown widget exists, the home tab event is posted on the default bus
                // and no page is opened here.
                if (hasCountDownWidget) {
                    val tabTypeEvent =
                        TabSwitchEvent("home_main_tab_type_event")
                    EventDispatcher.getDefault().post(tabTypeEvent)
                } else {
                    // With no widget, a medium countdown entry decides whether the countdown day
                    // screen opens. If there is no entry, a toast is shown instead.
                    val currentCountDown =
                        ExploreDataHolder.instance().find("countdown", "medium", "")
                    if (currentCountDown != null) {
                        ActivityStarter.start(context, CountDownDayActivity::class, null)
                    } else {
                        ToastUtils.show(
                            R.string.only_support_add_one_widget
                        )
                    }
                }
            }

            1 -> {
                // Tracking fires only when a page can be resolved from the context; the screen
                // start below runs either way. The click parameter differs per case: 6 here, 4 for
                // wallpaper and 5 for charging animation.
                DimenUtils.findTrackPage(context)?.let {
                    DimenUtils.trackEvent("button_click", it, ButtonClickParams(6))
                }
                ActivityStarter.start(
                    context, AgreementActivity::class,
                    bundleOf(
                        "home_square_tab_type" to
                                "home_square_tab_type_bluetooth_ear_pop"
                    )
                )
            }

            2 -> {
                DimenUtils.findTrackPage(context)?.let {
                    DimenUtils.trackEvent("button_click", it, ButtonClickParams(4))
                }
                // The square tab extra selects the wallpaper tab. After the start call, a
                // wallpaper event is also posted on the default bus.
                ActivityStarter.start(
                    context, AgreementActivity::class,
                    bundleOf(
                        "home_square_tab_type" to
                                "home_square_tab_type_wallpaper"
                    )
                )

                val eventData = WallpaperTabEvent()
                EventDispatcher.getDefault().post(eventData)
            }

            3 -> {
                DeviceUtils.finishActivity(context)
            }

            4 -> {
                ActivityStarter.start(
                    context, MaterialSearchActivity::class,
                    null
                )
            }

            5 -> {
                // Refreshes the session first, then routes to the profile page or the login page.
                UserSession.current.refresh()
                val hasBindWechatShot: Boolean =
                    Preferences.get(false, "key_user_wechat_is_login")
                // The stored user is only looked at once the login flag is set
                val u = if (hasBindWechatShot) {
                    // Prefers the in-memory user and otherwise parses the saved JSON. Any
                    // exception during parsing becomes null through runCatching instead of
                    // propagating.
                    ResourceHelper.user ?: runCatching {
                        JsonUtils.getInstance().fromJson(User::class.java, Preferences.get("", "key_user_data"))
                    }.getOrNull()
                } else {
                    null
                }
                // Login needs both a user object and a non-empty token. For example, with the flag
                // set and a user parsed but an empty token, the login page still opens.
                val isLoggedIn = u != null && AuthManager.getInstance().token.isNotEmpty()
                if (hasBindWechatShot && isLoggedIn) {
                    val userCenter = Intent(
                        context,
                        FragHubActivity::class.java
                    )
                    // The same intent is passed three times, together with a map naming the
                    // profile fragment class under the fragment_hub key.
                    ActivityLauncher.launchWithExtras(
                        userCenter,
                        mapOf("fragment_hub" to UserCenterFragment::class.java),
                        userCenter,
                        context,
                        userCenter
                    )
                } else {
                    ActivityLauncher.openLogin(context, null)
                }
            }

            6 -> {
                // Repeats case 5 line for line, so a change to either login check has to be copied
                // to the other.
                UserSession.current.refresh()
                val hasBindWechatShot: Boolean =
                    Preferences.get(false, "key_user_wechat_is_login")
                val u = if (hasBindWechatShot) {
                    ResourceHelper.user ?: runCatching {
                        JsonUtils.getInstance().fromJson(User::class.java, Preferences.get("", "key_user_data"))
                    }.getOrNull()
                } else {
                    null
                }
                val isLoggedIn = u != null && AuthManager.getInstance().token.isNotEmpty()

                if (hasBindWechatShot && isLoggedIn) {
                    val userCenter = Intent(
                        context,
                        FragHubActivity::class.java
                    )
                    ActivityLauncher.launchWithExtras(
                        userCenter,
                        mapOf("fragment_hub" to UserCenterFragment::class.java),
                        userCenter,
                        context,
                        userCenter
                    )
                } else {
                    ActivityLauncher.openLogin(context, null)
                }
            }

            7 -> {
                DimenUtils.findTrackPage(context)?.let {
                    DimenUtils.trackEvent("button_click", it, ButtonClickParams(5))
                }
                ActivityStarter.start(
                    context, AgreementActivity::class,
                    bundleOf(
                        "home_square_tab_type" to
                                "home_square_tab_type_charging_animation"
                    )
                )
            }

            8 -> {
                Navigator.openFeaturePage(context)
            }

            9 -> {
                // Today's date both preselects the picker and later becomes its maximum, so future
                // days cannot be picked.
                val mCalendar = Calendar.getInstance()
                val year = mCalendar[Calendar.YEAR]
                val month = mCalendar[Calendar.MONTH]
                val day = mCalendar[Calendar.DAY_OF_MONTH]

                val context = context
                val dateSetListener = DateSelectedListener(context)

                val dialog = DatePickerDialog(context, dateSetListener, year, month, day)
                // A second Calendar holds the lower bound. Only year, month and day are set, so
                // its time of day stays at the current clock time.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, 2012)
                calendar.set(Calendar.MONTH, 9)
                calendar.set(Calendar.DAY_OF_MONTH, 7)
                dialog.datePicker.minDate = calendar.timeInMillis
                dialog.datePicker.maxDate = mCalendar.timeInMillis
                // An AlertDialog's buttons exist only after it is shown, so the recoloring below
                // has to come after show.
                dialog.show()

                val negativeButton =
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                val positiveButton =
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                // Both buttons get the same color; the negative one reads it through
                // ResourceHelper and the positive one through ContextCompat.
                negativeButton.setTextColor(
                    ResourceHelper.getColor(
                        context,
                        R.color.gray_86ABAB
                    )
                )
                positiveButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_86ABAB
                    )
                )
            }

            10 -> {
                // Opens the widget page with network_data as its only widget_type parameter.
                Navigator.openWidgetPage(
                    context,
                    mapOf("widget_type" to "network_data")
                )
            }

            11 -> {
                DialogHelper.showNoticeDialog(context)
            }

            12 -> {
                Navigator.openToolPage(context)
            }

            15 -> {
                // The purchase page's close button (PurchaseLifeVipScreenKt) closes its page.
                DeviceUtils.finishActivity(context)
            }

            16 -> {
                ActivityLauncher.openWeb(
                    context, WebUrls.agreementUrl()
                )
            }

            17 -> {
                ActivityLauncher.openWeb(
                    context, WebUrls.paymentAgreementUrl
                )
            }

            18 -> {
                // The Chinese statement page is chosen when the locale check reports Chinese;
                // every other locale gets the default page.
                val defaultUrl = "https://post.example/copyright-statement/"
                val chineseUrl =
                    "https://post.example/copyright-statement-zh"
                val iUrl = if (LocaleUtils.isChineseLocale()) {
                    chineseUrl
                } else {
                    defaultUrl
                }
                ActivityLauncher.openWeb(context, iUrl)
            }

            19 -> {
                // Unlike the web openings in cases 16 to 18, this call passes a third argument of
                // false.
                ActivityLauncher.openWeb(
                    context, WebUrls.dailyWordUrl(),
                    false
                )
            }

            20 -> {
                // Opens the usage access settings only when access is missing. Any failure to
                // start that screen is swallowed, so the user then sees nothing.
                if (!ActivityStarter.hasUsageAccess(context)) {
                    try {
                        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                    } catch (e: Throwable) {
                    }
                } else {
                    ToastUtils.show(context.getString(R.string.has_permissions))
                }
            }

            21 -> {
                // Loads the font from the app's assets on every call; the caller receives it as
                // Any?.
                return Typeface.createFromAsset(
                    context.assets,
                    "fonts/jxzk.ttf"
                )
            }

            22 -> {
                // Cases 22 and 24 both return 260 dp converted to pixels, and cases 23 and 25 both
                // return 28 dp.
                return util.DimenUtils.dpToPx(context, 260)
            }

            23 -> {
                return util.DimenUtils.dpToPx(context, 28)
            }

            24 -> {
                return util.DimenUtils.dpToPx(context, 260)
            }

            25 -> {
                return util.DimenUtils.dpToPx(context, 28)
            }

            26 -> {
                // Cases 26 and 27 build the same renderer and differ only in the third flag.
                return InfoWidgetRenderer(context, false, false)
            }

            27 -> {
                return InfoWidgetRenderer(context, false, true)
            }

            28 -> {
                return WeatherCardRenderer(context)
            }

            else -> {
                // Any id without its own branch, such as 13, 14 or a negative value, lands here.
                // The charging preview broadcast is limited to this package and carries the flag
                // that also reaches stopped packages.
                context.sendBroadcast(Intent().setAction("charging_animation_preview").setPackage(context.packageName).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES))
            }
        }
        // Only the side-effect branches reach this line; the value cases have already returned.
        return Unit
    }

}
