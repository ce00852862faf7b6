/*
 * Checks each started activity and may open the life purchase page. Signed-in VIP users, the
 * purchase, splash, agreement, guide and login screens, and pages showing the agreement or privacy
 * URLs are skipped. Every other activity must pass a preference and permission gate and a
 * day-interval check before the launch with to_life_purchase set.
 */
package vip

import android.app.Activity
import android.util.Log
import androidx.core.os.bundleOf
import io.belvinor.android.box.ui.vip.PurchaseVipActivity
import java.util.concurrent.TimeUnit
import app.user.UserSession as UserCache
import auth.HttpFacade
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.lifecycle.ActivityLifecycleListener
import app.links.WebUrls
import app.user.UserSession

/**
 * Monitors activity starts to open the life purchase page when needed.
 */
object VipLifecycleGuard : ActivityLifecycleListener {
    override fun onActivityStarted(activity: Activity) {
        val session = UserSession.holder.get()
        // Returns early only when the login flag is set, a current user exists, the token is
        // non-empty and the session user is VIP.
        if (AppPrefs.getPref(false, "key_user_wechat_is_login") && UserCache.currentUser() != null &&
            HttpFacade.getCredentials().token.isNotEmpty()) {
            val user = session.user
            if (user != null && user.isVip && HttpFacade.getCredentials().token.isNotEmpty() && UserCache.currentUser() != null) {
                return
            }
        }
        if (activity is PurchaseVipActivity ||
            activity is io.belvinor.android.box.main.SplashActivity ||
            activity is io.belvinor.android.box.main.AgreementActivity ||
            activity is io.belvinor.android.box.ui.guide.FeatureGalleryActivity ||
            activity is io.belvinor.android.box.ui.guide.GuideQuestionnaireActivity ||
            activity is io.belvinor.android.box.ui.LoginActivity) {
            // these activities never show the life purchase page
            return
        }
        if (activity.intent?.getStringExtra("url") == WebUrls.getAgreementUrl() || activity.intent?.getStringExtra("url") == WebUrls.getPrivacyPolicyUrl()) {
            // pages opened for the agreement or privacy policy URLs skip the life purchase page
            return
        }
        val canShow = AppPrefs.getPref(false, "key_can_show_life_purchase")
        Log.d("wtf->", "canShow=$canShow ${ActivityLauncher.hasUsageStatsPermission(activity)}")
        // With usage-stats permission the page needs key_can_show_life_purchase to be true;
        // without that permission this gate is passed regardless of the flag.
        if (!canShow && ActivityLauncher.hasUsageStatsPermission(activity)) {
            return
        }
        val lastToPurchaseTime = DeviceUtils.getDateOfDay(AppPrefs.getPref(0L, "key_last_to_purchase_time"))
        val now = DeviceUtils.getDateOfDay(System.currentTimeMillis())
        // toDays truncates, so times 36 hours apart give 1 and times 23 hours apart give 0.
        val diffDays = TimeUnit.MILLISECONDS.toDays(now.time - lastToPurchaseTime.time)
        Log.d("wtf->", "lastToPurchaseTime=$lastToPurchaseTime diffDays=$diffDays activity=${activity}")
        // The interval defaults to 1, so a launch happens once the day difference reaches one.
        if (diffDays >= AppPrefs.getPref(1, "key_to_life_purchase_interval_days")) {
            ActivityLauncher.startActivity(
                activity,
                bundleOf("to_life_purchase" to true)
            )
        }
    }
}
