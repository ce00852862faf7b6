/*
 * Callback object for the flip-time fragment whose behavior is chosen by caseId, and several cases
 * create more instances of itself as click or builder callbacks. Case 2 reads the arguments bundle
 * into the fragment's widgetType, isDarkStyle and standbyPreview fields. Case 1 (digit styling and
 * sizing), case 3 and case 6 later read those fields, so the bundle must be parsed before they
 * run. Case 1 starts a one-second Timer and stores it in fragment.flipTimer, and case 0 may cancel
 * that timer when a trial is unpaid. Case 0 uses login, VIP and payment state to decide whether
 * the page shows a trial banner, a VIP tip or no overlays.
 */
package app.fliptime

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.user.UserSession as AccountHolder
import app.dispatch.WidgetLambdaDispatcher
import time.TimeUtils
import toast.ToastUtils as Toasts
import analytics.events.EventReporter
import app.explore3.AppPrefs
import app.explore3.WidgetConstants
import app.explore3.DrawableUtils
import app.explore3.ViewUtils
import app.explore3.ActivityLauncher
import app.ui.material.ActivityInfo2
import app.widget.WidgetUtils
import viewutil.ViewUtils as ViewHelper
import app.scheduler.WidgetTimerTask
import app.widget.content.AudioBuilder
import app.user.UserSession
import display.DisplayUtils
import app.viewbinding.FragmentFlipTimeBinding
import app.widget.DimenUtils
import auth.HttpFacade
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import java.util.Calendar
import java.util.Date
import java.util.Timer

/**
 * Handles multiple StandbyWidget actions based on caseId:
 * 0 - Entry data loaded: trial / VIP state of the page
 * 1 - Binding setup: flip digits, sizes, date text and ticking timer
 * 2 - Arguments parsing
 * 3 - Widget setting config (standby only)
 * 4, 5, else - Opens the VIP page
 * 6 - Widget style selection
 */
internal class StandbyWidgetActions(
    private val fragment: FlipTimeFragment,
    private val caseId: Int
) : Function1<Any?, Any?> {
    /**
     * The type param must have depends on caseId: entry data, binding, Bundle, EventReporter or
     * AudioBuilder. An argument of the wrong type fails at the cast with a ClassCastException, and
     * every case returns Unit.
     */
    override fun invoke(param: Any?): Any? {
        return when (caseId) {
            0 -> {
                val data = param as ExploreDefaultEntryItemData
                val binding = fragment.binding
                val tvBeta = binding.tvTips1
                val session = UserSession.instance
                val user = session.currentUser
                // True when the user is not a logged-in VIP: the login pref is false, there is no
                // account, the token is empty, or the current user is null or not VIP. A logged-in
                // VIP skips both blocks and falls through to hiding the overlays.
                if (!(AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean) || AccountHolder.getAccount() == null
                    || HttpFacade.getCredentials().token.length <= 0
                    || user == null || !user.isVip
                    || HttpFacade.getCredentials().token.length <= 0 || AccountHolder.getAccount() == null
                ) {
                    val config = data.config
                    if (config != null) {
                        val paymentInfo = config.paymentInfo
                        // Only a trialing payment state takes this branch. With no config or no
                        // payment info, control drops to the VIP-tip check below.
                        if (paymentInfo != null && paymentInfo.isTrialing) {
                            tvBeta.background = DrawableUtils.createRoundedDrawable(2131099748, 0, 30.0f, 0.0f, 28)
                            // Tapping the banner runs case 4, which opens the VIP page.
                            ViewUtils.onClick(tvBeta, StandbyWidgetActions(fragment, 4))
                            val paidInfo = data.config?.paymentInfo
                            // Trialing but unpaid: show a toast and stop the flip timer so the
                            // digits stop advancing, leaving the banner without a day count.
                            if (paidInfo != null && !paidInfo.isPaid) {
                                Toasts.show(fragment.getString(2131887963))
                                fragment.flipTimer?.cancel()
                                return Unit
                            }
                            val trialInfo = data.config?.paymentInfo
                            if (trialInfo != null && trialInfo.isTrialing) {
                                val trialExpiredAt = data.config?.paymentInfo?.trialExpiredAt ?: Date()
                                // 86400000 is the number of milliseconds in a day, so the result
                                // is a whole-day count. A count of 0 selects the first message,
                                // and any other count is inserted into the second, e.g. 3 yields
                                // the second text with 3 in it.
                                val days = TimeUtils.diff(trialExpiredAt, Date(), 86400000)
                                tvBeta.text = if (days == 0L)
                                    "\u5185\u6d4b\u5269\u4f59\u65f6\u95f4\u4e0d\u8db3 1 \u5929"
                                else
                                    "\u5185\u6d4b\u5269\u4f59\u4f53\u9a8c\u65f6\u957f $days \u5929"
                                val relatedText = WidgetUtils.takeIfVisible(tvBeta, ActivityInfo2(15)) as TextView?
                                if (relatedText != null) {
                                    ViewUtils.onClick(relatedText, StandbyWidgetActions(fragment, 5))
                                }
                                // A paid trial returns here, so the overlays hidden at the end of
                                // case 0 stay as they are.
                                return Unit
                            }
                            return Unit
                        }
                    }
                }
                val session2 = UserSession.instance
                val user2 = session2.currentUser
                // Same non-VIP test as above, reached when there is no trialing payment info.
                if (!(AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean) || AccountHolder.getAccount() == null
                    || HttpFacade.getCredentials().token.length <= 0
                    || user2 == null || !user2.isVip
                    || HttpFacade.getCredentials().token.length <= 0 || AccountHolder.getAccount() == null
                ) {
                    val config = data.config
                    val paymentInfo = config?.paymentInfo
                    // Unpaid or missing payment info shows the VIP tip. Paid non-VIP users fall
                    // through and have the overlays hidden.
                    if (paymentInfo == null || !paymentInfo.isPaid) {
                        val vipFeatures = data.config?.vipFeatures
                        // The source string passed to showVipTip depends only on whether
                        // vipFeatures lists "Detail_Page".
                        if (vipFeatures != null && vipFeatures.contains("Detail_Page")) {
                            val itemData = data.toExploreItemData()
                            val source = fragment.getString(2131887968)
                            fragment.showVipTip(binding, itemData, source)
                            return Unit
                        }
                        val itemData = data.toExploreItemData()
                        val source = fragment.getString(2131887963)
                        fragment.showVipTip(binding, itemData, source)
                        return Unit
                    }
                }
                // Reached by logged-in VIPs and by paid users without an active trial: the mask,
                // the tip views and the banner are all hidden.
                binding.maskView.visibility = View.GONE
                binding.tvTips2.visibility = View.GONE
                binding.tvVipTips.visibility = View.GONE
                binding.tvTips3.visibility = View.GONE
                tvBeta.visibility = View.GONE
                Unit
            }
            1 -> {
                val binding = param as FragmentFlipTimeBinding
                val bitHourFirst = binding.layoutTop
                val tvDate = binding.layoutTitleMs
                bitHourFirst.setFlipBgType(fragment.isDarkStyle)
                val bitHourSecond = binding.layoutTop2
                bitHourSecond.setFlipBgType(fragment.isDarkStyle)
                val bitMinuteFirst = binding.layoutMid
                bitMinuteFirst.setFlipBgType(fragment.isDarkStyle)
                val bitMinuteSecond = binding.layoutMid2
                bitMinuteSecond.setFlipBgType(fragment.isDarkStyle)
                val bitSecondFirst = binding.layoutBot
                bitSecondFirst.setFlipBgType(fragment.isDarkStyle)
                val bitSecondSecond = binding.layoutBot2
                bitSecondSecond.setFlipBgType(fragment.isDarkStyle)
                binding.root.setBackgroundResource(if (fragment.isDarkStyle) 2131231085 else 2131230983)
                tvDate.setTextColor(if (fragment.isDarkStyle) Color.WHITE else Color.BLACK)
                binding.layoutTitleTop.setTextColor(if (fragment.isDarkStyle) Color.WHITE else Color.BLACK)
                binding.layoutTitleMid.setTextColor(if (fragment.isDarkStyle) Color.WHITE else Color.BLACK)
                binding.layoutTitleBot.setTextColor(if (fragment.isDarkStyle) Color.WHITE else Color.BLACK)
                // Each time unit is split into a tens digit and a units digit from
                // fragment.lastTime, e.g. 14:37:05 gives 1, 4, 3, 7, 0, 5.
                bitHourFirst.setDisplayValue(fragment.lastTime.get(Calendar.HOUR_OF_DAY) / 10, "HOUR_FIRST")
                bitHourSecond.setDisplayValue(fragment.lastTime.get(Calendar.HOUR_OF_DAY) % 10, "HOUR_SECOND")
                bitMinuteFirst.setDisplayValue(fragment.lastTime.get(Calendar.MINUTE) / 10, "MINUTE_FIRST")
                bitMinuteSecond.setDisplayValue(fragment.lastTime.get(Calendar.MINUTE) % 10, "MINUTE_SECOND")
                bitSecondFirst.setDisplayValue(fragment.lastTime.get(Calendar.SECOND) / 10, "SECOND_FIRST")
                bitSecondSecond.setDisplayValue(fragment.lastTime.get(Calendar.SECOND) % 10, "SECOND_SECOND")
                val screenWidth = DisplayUtils.getScreenWidth(fragment.requireHostContext())
                val activity = fragment.requireActivity()
                // Six digits share the width left after 60dp of margins, at a 3:4 aspect ratio
                val digitWidth = (screenWidth - DimenUtils.dpToPx(activity, 60)) / 6
                // With a 1080px screen and 60dp equal to 180px, each digit is (1080 - 180) / 6 =
                // 150px wide and 150 / 0.75 = 200px tall.
                val digitHeight = (digitWidth / 0.75f).toInt()
                ViewHelper.setSize(bitHourFirst, digitWidth, digitHeight, 0)
                ViewHelper.setSize(bitHourSecond, digitWidth, digitHeight, 0)
                ViewHelper.setSize(bitMinuteFirst, digitWidth, digitHeight, 0)
                ViewHelper.setSize(bitMinuteSecond, digitWidth, digitHeight, 0)
                ViewHelper.setSize(bitSecondFirst, digitWidth, digitHeight, 0)
                ViewHelper.setSize(bitSecondSecond, digitWidth, digitHeight, 0)
                val dateText = WidgetConstants.getDateText(fragment.requireHostContext())
                val dayText = WidgetConstants.getDayOfWeek(fragment.requireHostContext())
                // The date line always ends with a newline after the weekday text.
                tvDate.text = "$dateText $dayText\n"
                val timer = Timer()
                // The first tick fires after 1000 ms and then repeats every 1000 ms.
                timer.schedule(WidgetTimerTask(fragment, 3), 1000L, 1000L)
                fragment.flipTimer = timer
                // Called right after scheduling so the digits refresh at once rather than only at
                // the first tick.
                FlipTimeFragment.updateDigits(fragment)
                Unit
            }
            2 -> {
                val bundle = param as Bundle
                // The dispatcher receives the bundle before the fields below are set from it.
                WidgetLambdaDispatcher(fragment, 13).invoke(bundle)
                fragment.widgetType = bundle.getString("widget_type", "")
                // Any value other than exactly "DARK", including a missing key, selects the light
                // style.
                fragment.isDarkStyle = bundle.getString("type", "LIGHT") == "DARK"
                fragment.standbyPreview = bundle.getBoolean("is_standby", false)
                Unit
            }
            3 -> {
                val config = param as EventReporter
                // Outside standby preview, the reporter's pageBuilder is left untouched.
                if (fragment.standbyPreview) {
                    config.pageBuilder = StandbyWidgetActions(fragment, 6)
                }
                Unit
            }
            4 -> {
                ActivityLauncher.openVipPage(fragment.requireHostContext(), null)
                Unit
            }
            5 -> {
                ActivityLauncher.openVipPage(fragment.requireHostContext(), null)
                Unit
            }
            6 -> {
                val styleBuilder = param as AudioBuilder
                // The detail key follows the style parsed in case 2.
                styleBuilder.setDetail(if (fragment.isDarkStyle) "FLIP_TIME" else "FLIP_TIME_LIGHT")
                Unit
            }
            else -> {
                // Any caseId not listed behaves like cases 4 and 5 and opens the VIP page with a
                // null second argument.
                ActivityLauncher.openVipPage(fragment.requireHostContext(), null)
                Unit
            }
        }
    }
}
