/*
 * Picks at most one popup for the home screen when the home operate dialog response arrives, or
 * opens a url for any other type. For type 0 it walks a fixed chain: a widget-kit popup, then the
 * Play in-app review, then a star-comment popup, and last the server-sent operate dialogs, kept
 * only when they pass filters on VIP state, install source, device maker, widget counts, saved
 * widgets and installed apps. State is shared through AppPrefs keys and mutable static flags on
 * DeviceUtils, DimenUtils and HomePopupState, and these flags gate and rate-limit later calls.
 * Each popup is posted to the UI thread. The operate dialog that is shown is saved by id and time,
 * so it is not offered again and the next one waits ten minutes.
 */
package app.home.popup

import android.app.Activity
import android.os.Build
import android.text.format.DateUtils
import app.action.RatingCompleteListener
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceInfo
import app.explore3.DeviceUtils
import privacy.AgreeClickListener
import app.home.popup.DialogShowTask as HomePopupRunnable
import app.home.popup.HomeDialogLifecycleCallbacks as HomePopupState
import app.user.UserSession
import app.widget9.WidgetManager
import auth.HttpFacade
import helper.ResourceHelper
import io.belvinor.android.box.data.HomeOperateDialogResponse
import io.sentry.okhttp.OooO00o_2
import java.util.Locale
import kotlin.math.abs
import rating.ReviewFinishAction
import sysinfo.MemoryInfoKind
import time.TimeUtils
import ui.DimenUtils

/**
 * Callback whose behaviour is fixed by type at construction: 0 expects a
 * HomeOperateDialogResponse, and any other value expects a url String.
 */
class HomeDialogHandler(@JvmField val activity: Activity, @JvmField val type: Int) : Function1<Any?, Any?> {

    private companion object {

        /**
         * Boolean flag, read together with KEY_SHOW_GP_APP_REVIEW_TIME, that asks for the Play
         * review flow on a later day.
         */
        const val KEY_SHOW_GP_APP_REVIEW = "key_need_show_gp_app_review_for_tomorrow"

        /**
         * Time in milliseconds checked against today; the review runs only when this stored day is
         * not today.
         */
        const val KEY_SHOW_GP_APP_REVIEW_TIME = "key_need_show_gp_app_review_for_tomorrow_now_time_mills"

        /**
         * Time in milliseconds of the last operate dialog shown, used for the ten-minute gap.
         */
        private const val KEY_HOME_OPERATE_DIALOG_LAST_SHOW_TIME_MILLS = "key_home_operate_dialog_last_show_time_mills"

        /**
         * Comma-joined ids of the operate dialogs already shown; each dialog that is shown appends
         * one id.
         */
        private const val KEY_HOME_OPERATE_DIALOG_SHOWN_IDS = "key_home_operate_dialog_shown_ids"
    }

    /**
     * Type 0 shows at most one home popup for the response; among the operate dialogs that pass
     * their filters, the one with the highest priority is shown. Other types open the given url.
     */
    override fun invoke(o: Any?) {
        when (type) {
            0 -> {
                // A null response does nothing; the cast fails only if a non-null object of
                // another type is passed.
                val resp = o as HomeOperateDialogResponse?
                if (resp != null) {
                    val data = resp.data
                    // Nothing is shown until the privacy agreement has been accepted.
                    if (AgreeClickListener.isAgree()) {
                        // The widget-kit popup needs its pref to be true (the default), no
                        // floating-window permission, a Play Store launch and a cleared
                        // DeviceUtils.isMiui flag. Otherwise the rest of the chain runs only while
                        // all three HomePopupState flags are set.
                        if (AppPrefs.getPref(
                                true, "key_need_show_home_widget_kit_dialog"
                            ) && !MemoryInfoKind.isAppFloatingWindowAuthorized() &&
                            ActivityLauncher.launchedByPlayStore(activity) && !DeviceUtils.isMiui
                        ) {
                            // Setting the flag makes the branch's last condition fail, so this
                            // popup is posted at most once while the flag stays set.
                            DeviceUtils.isMiui = true
                            activity.runOnUiThread(HomePopupRunnable(activity, 0))
                        } else if (HomePopupState.shouldShowHomeDialog &&
                            HomePopupState.shouldShowPopup &&
                            HomePopupState.shouldTrack
                        ) {
                            // Example: the flag was saved yesterday with yesterday's time, so
                            // today the review flow runs. On the same day it falls through to
                            // nothing, because this branch has no else.
                            if (AppPrefs.getPref(false, KEY_SHOW_GP_APP_REVIEW) &&
                                !TimeUtils.isToday(
                                    AppPrefs.getPref(0L, KEY_SHOW_GP_APP_REVIEW_TIME)
                                )) {
                                // in-app review flow of Google Play
                                val finish = ReviewFinishAction(4)
                                // Without cached review info, nothing is launched and nothing else
                                // is shown on this call.
                                val reviewInfo = app.widget.util.reviewInfo
                                if (reviewInfo != null) {
                                    // The start time goes to the completion listener together with
                                    // the activity and the finish action.
                                    val startTimeMillis = System.currentTimeMillis()
                                    app.widget.util.reviewManager?.launchReviewFlow(activity, reviewInfo)
                                        ?.addOnCompleteListener(
                                            RatingCompleteListener(startTimeMillis, false, activity, finish)
                                        )
                                }
                            } else {
                                // Both counters default to 0, so a missing pref never triggers the
                                // star-comment popup.
                                val needShowUserStarCommentDialogForNewUserViewVipCount =
                                    AppPrefs.getPref(0, "key_need_show_user_star_comment_dialog_for_new_user_view_vip_count")
                                var shouldShowUserStarCommentDialogForNewUser = false
                                val needShowUserStarCommentDialogForFeatureUseCount =
                                    AppPrefs.getPref(0, "key_need_show_user_star_comment_dialog_for_feature_use_count")
                                var shouldShowUserStarCommentDialogForFeatureUseCount = false
                                // Example: a count of 4 passes the check, and the popup can then
                                // show only within 72 hours of install.
                                if (needShowUserStarCommentDialogForNewUserViewVipCount > 3) {
                                    // installed less than 72 hours ago
                                    val firstInstallTime =
                                        activity.runCatching {
                                            // If the lookup throws, runCatching turns it into null
                                            // and 0L is used. Measured from 0, the hour difference
                                            // is far above 72, so the new-user case is not chosen.
                                            packageManager.getPackageInfo(
                                                activity.packageName,
                                                0
                                            ).firstInstallTime
                                        }.getOrNull() ?: 0L
                                    // timeDiff with HOUR_IN_MILLIS gives hours since install; a failed
                                    // lookup uses 0 as the install time.
                                    val currentHour = TimeUtils.timeDiff(DateUtils.HOUR_IN_MILLIS, firstInstallTime)
                                    // abs keeps a negative difference, for example from a clock
                                    // change, from turning into a very large value.
                                    shouldShowUserStarCommentDialogForNewUser =
                                        abs(currentHour) < 72
                                }

                                // This flag blocks the star-comment popup instead of allowing it:
                                // feature use above 2 inside isInWx goes on to the operate
                                // dialogs.
                                if (needShowUserStarCommentDialogForFeatureUseCount > 2 &&
                                    ActivityLauncher.isInWx(activity)) {
                                    shouldShowUserStarCommentDialogForFeatureUseCount = true
                                }

                                // Example: feature count 3, not isInWx, and a stored rating of 0
                                // post the popup with 1. The same counts with a stored rating of 5
                                // fall through to the operate-dialog path.
                                if ((shouldShowUserStarCommentDialogForNewUser ||
                                        needShowUserStarCommentDialogForFeatureUseCount > 2) &&
                                    !shouldShowUserStarCommentDialogForFeatureUseCount &&
                                    AppPrefs.getPref(0, "key_user_star_comment_rating") == 0) {
                                    activity.runOnUiThread(HomePopupRunnable(activity, 1))
                                } else {
                                    // While canOpen is set, this call shows nothing. The flag is
                                    // only cleared once more than 10 minutes have passed since
                                    // DimenUtils.currentTimeMillis, and the next call then goes on
                                    // past this check.
                                    if (DimenUtils.canOpen) {
                                        if (abs(TimeUtils.timeDiff(DateUtils.MINUTE_IN_MILLIS, DimenUtils.currentTimeMillis)) > 10) {
                                            DimenUtils.canOpen = false
                                        }
                                    } else {
                                        // calls within 10 seconds only move the timestamp
                                        if (abs(TimeUtils.timeDiff(DateUtils.SECOND_IN_MILLIS, HomePopupState.lastTrackTime)) < 10) {
                                            // Each early return resets the window, so calls that
                                            // keep arriving less than 10 seconds apart keep
                                            // returning here.
                                            HomePopupState.lastTrackTime = System.currentTimeMillis()
                                            return
                                        }
                                        // A missing pref is 0, so the minute difference is huge
                                        // and the first operate dialog is never held back.
                                        val needShowDeviceOperateDialogLastShowTimeMills =
                                            abs(
                                                TimeUtils.timeDiff(
                                                    DateUtils.MINUTE_IN_MILLIS,
                                                    AppPrefs.getPref(
                                                        0L,
                                                        KEY_HOME_OPERATE_DIALOG_LAST_SHOW_TIME_MILLS
                                                    )
                                                )
                                            )
                                        // Operate dialogs are offered at most once per 10 minutes:
                                        // timeDiff with MINUTE_IN_MILLIS gives minutes since the stored time,
                                        // e.g. 12 minutes passes, 7 does not.
                                        if (needShowDeviceOperateDialogLastShowTimeMills > 10) {
                                            // last shown dialog ids
                                            val lastShownDialogIds = AppPrefs.getPref<String>(
                                                "", KEY_HOME_OPERATE_DIALOG_SHOWN_IDS
                                            )
                                            // A dialog is kept only if every check below lets it
                                            // through. A null filter, or a null field in it, sets
                                            // no limit.
                                            data.filter {
                                                // Ids are compared whole after the split, so a
                                                // stored "12" does not block the id "1".
                                                val lastShownDialogIds = lastShownDialogIds.split(",")
                                                if (lastShownDialogIds.contains(it.id)) {
                                                    return@filter false
                                                }

                                                // The VIP state is true only with the login flag
                                                // set, a valid cookie, a non-empty token and a
                                                // current user marked VIP. Example: isVip = false
                                                // hides the dialog from such users, and isVip = true
                                                // shows it only to them.
                                                if (it.filter?.isVip != null
                                                    && (it.filter?.isVip != (
                                                            AppPrefs.getPref(
                                                                false, "key_user_wechat_is_login") &&
                                                                    ResourceHelper.getValidCookie() != null &&
                                                                    HttpFacade.getCredentials().token.isNotEmpty() &&
                                                                    UserSession.sessionMutex.currentUser?.isVip == true &&
                                                                    HttpFacade.getCredentials().token.isNotEmpty() &&
                                                                    ResourceHelper.getValidCookie() != null
                                                            ))
                                                ) {
                                                    return@filter false
                                                }

                                                // isNewUser must equal whether the app was launched
                                                // by the Play Store for this activity.
                                                if (it.filter?.isNewUser != null && it.filter?.isNewUser != ActivityLauncher.launchedByPlayStore(activity)) {
                                                    return@filter false
                                                }
                                                // The maker is compared in lowercase with
                                                // Locale.ROOT, so entries in devices must be
                                                // lowercase to match.
                                                if (it.filter?.devices != null && it.filter?.devices!!.isNotEmpty()) {
                                                    val deviceKind = Build.MANUFACTURER.lowercase(Locale.ROOT)
                                                    if (!it.filter?.devices!!.contains(deviceKind)) {
                                                        // With "others" listed, a maker missing from devices
                                                        // still passes unless it is in
                                                        // HomePopupState.BRANDS, so "others" covers only
                                                        // brands outside that list.
                                                        if (it.filter?.devices!!.contains("others")) {
                                                            if (HomePopupState.BRANDS.contains(deviceKind)) {
                                                                return@filter false
                                                            }
                                                        } else {
                                                            return@filter false
                                                        }
                                                    }
                                                }

                                                // 已安装多少个小组件
                                                if (it.filter?.saveWidgetCountRange != null) {
                                                    // Bounds are the first and second list entries and
                                                    // both are inclusive. Example: [1, 3] keeps 1 to 3
                                                    // active widgets and drops 0 or 4; a one-entry list
                                                    // sets only a lower bound.
                                                    val from = it.filter?.saveWidgetCountRange?.firstOrNull()
                                                    val to = it.filter?.saveWidgetCountRange?.getOrNull(1)
                                                    if (from != null && to != null) {
                                                        val activeSize = WidgetManager.countActiveWidgets()
                                                        if (from > activeSize || activeSize > to) {
                                                            return@filter false
                                                        }
                                                    } else if (from != null) {
                                                        if (WidgetManager.countActiveWidgets() < from) {
                                                            return@filter false
                                                        }
                                                    } else if (to != null) {
                                                        if (WidgetManager.countActiveWidgets() > to) {
                                                            return@filter false
                                                        }
                                                    }
                                                }

                                                // The saved-widget check applies only to widget-type
                                                // dialogs, and only when blockIfAlreadySaved is
                                                // true.
                                                if (it.isWidgetType) {
                                                    // 小组件无重复
                                                    if (it.filter?.blockIfAlreadySaved != null) {
                                                        if (it.filter?.blockIfAlreadySaved == true) {
                                                            var hasSavedFromSameWidgetKind = false
                                                            // One landing-page widget that is already active,
                                                            // matched by both type and family, is enough to drop
                                                            // the dialog.
                                                            it.landingPage?.widgets?.forEach { widget ->
                                                                if (WidgetManager.hasActiveWidget(
                                                                        widget.widgetType,
                                                                        widget.widgetFamily
                                                                    )) {
                                                                    hasSavedFromSameWidgetKind = true
                                                                }
                                                            }

                                                            if (hasSavedFromSameWidgetKind) {
                                                                return@filter false
                                                            }
                                                        }
                                                    }
                                                }

                                                // 屏蔽若安装指定应用
                                                if (it.filter?.blockIfInstalledSpecificApps != null) {
                                                    // An empty list sets no limit. The dialog is dropped
                                                    // if any listed package owns a launcher activity.
                                                    if (it.filter?.blockIfInstalledSpecificApps?.isNotEmpty() == true) {
                                                        var hasInstalledSpecificApp = false
                                                        it.filter?.blockIfInstalledSpecificApps?.forEach { app ->
                                                            // 判断用户是否已安装应用
                                                            val allLauncherActivities =
                                                                DeviceInfo.allLauncherActivities()
                                                                    .map { activity ->
                                                                        activity.activityInfo.packageName
                                                                    }
                                                            if (allLauncherActivities.contains(app)) {
                                                                hasInstalledSpecificApp = true
                                                            }
                                                        }

                                                        if (hasInstalledSpecificApp) {
                                                            return@filter false
                                                        }
                                                    }
                                                }

                                                // 已安装若干指定应用也展示
                                                if (it.filter?.showIfInstalledSpecificApps != null) {
                                                    if (it.filter?.showIfInstalledSpecificApps?.isNotEmpty() == true) {
                                                        // The flag starts as "hide" and clears when any
                                                        // listed package owns a launcher activity, so one
                                                        // installed app out of several is enough to keep the
                                                        // dialog.
                                                        var hasInstalledSpecificApp = true
                                                        it.filter?.showIfInstalledSpecificApps?.forEach { app ->
                                                            // 判断用户是否已安装应用
                                                            val allLauncherActivities =
                                                                DeviceInfo.allLauncherActivities()
                                                                    .map { activity ->
                                                                        activity.activityInfo.packageName
                                                                    }
                                                            if (allLauncherActivities.contains(app)) {
                                                                hasInstalledSpecificApp = false
                                                            }
                                                        }

                                                        if (hasInstalledSpecificApp) {
                                                            return@filter false
                                                        }
                                                    }
                                                }

                                                return@filter true
                                            }
                                                .takeIf { it.isNotEmpty() }
                                                ?.runCatching {
                                                    // shouldTrack is checked again here, right before
                                                    // anything is saved or shown.
                                                    if (HomePopupState.shouldTrack) {
                                                        // 优先挑 priority 大的弹窗进行展示
                                                        maxByOrNull { it.priority }?.let {
                                                            // Saving the time starts the ten-minute wait for the
                                                            // next operate dialog.
                                                            AppPrefs.putPref(
                                                                KEY_HOME_OPERATE_DIALOG_LAST_SHOW_TIME_MILLS,
                                                                System.currentTimeMillis()
                                                            )
                                                            // Example: a stored "a,b" becomes "a,b,c" when the
                                                            // dialog with id c is shown, so c is filtered out on
                                                            // later calls.
                                                            AppPrefs.putPref(
                                                                KEY_HOME_OPERATE_DIALOG_SHOWN_IDS,
                                                                "${lastShownDialogIds},${it.id}"
                                                            )
                                                            // The chosen dialog is passed with the activity and
                                                            // the value 18 to a task run on the UI thread.
                                                            activity.runOnUiThread(
                                                                OooO00o_2(
                                                                    18,
                                                                    activity,
                                                                    it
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

            else -> {
                // Any non-zero type needs a non-null String; a null value throws at !!. The url is
                // launched with the value 4.
                val url = o as String?
                ActivityLauncher.launchUrl(activity, 4, url!!)
            }
        }
    }
}
