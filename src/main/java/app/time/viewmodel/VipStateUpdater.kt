/*
 * Polls once per second the usage-stats permission and the stored login, credential and session
 * flags, and writes the results into the countdown and widget view model states.
 */
package app.time.viewmodel

import android.content.Context
import app.countdown.CountdownViewModel
import app.explore3.AppPrefs
import app.explore3.hasUsageStatsPermission
import app.resource.ResourceHelper
import app.sentry.AppContextHolder
import app.status2.WidgetStateViewModel
import app.user.UserSession
import auth.HttpFacade
import io.belvinor.android.box.R
import kotlinx.coroutines.delay

suspend fun updateVipState(
    stateHolder: CountdownViewModel,
    appContext: Context,
    vipStateHolder: WidgetStateViewModel
) {
    // Refresh the permission and VIP state once per second.
    repeat(Int.MAX_VALUE) {
        // One permission check drives both the hint text and wechatLogged, so the two agree on
        // each tick.
        val usageStatsPermissionStatus = appContext.hasUsageStatsPermission()
        stateHolder.hint.value = AppContextHolder.context.getString(if (usageStatsPermissionStatus) R.string.hint_logged_in else R.string.hint_not_logged_in)
        stateHolder.wechatLogged.value = usageStatsPermissionStatus

        val session = UserSession.Instance.get()
        // Every condition must hold: missing login info, an empty token, or a null or non-VIP
        // current user yields false.
        val isVipUser = (AppPrefs.getPref(false, "key_user_wechat_is_login")
                && ResourceHelper.getLoginInfo() != null
                && HttpFacade.getCredentials().token.isNotEmpty()
                && session.currentUser?.isVip == true
                && HttpFacade.getCredentials().token.isNotEmpty()
                && ResourceHelper.getLoginInfo() != null)

        stateHolder.isVip.value = isVipUser

        val userSession = UserSession.Instance.get()
        val isLoggedInWithAllCredentials =
            AppPrefs.getPref(false, "key_user_wechat_is_login")
                    && ResourceHelper.getLoginInfo() != null
                    && HttpFacade.getCredentials().token.isNotEmpty()
                    && userSession.currentUser?.isVip == true
                    && HttpFacade.getCredentials().token.isNotEmpty()
                    && ResourceHelper.getLoginInfo() != null

        // expanded is only set to true here, so a later false result leaves it as it was.
        if (isLoggedInWithAllCredentials) {
            vipStateHolder.expanded.value = true
        }
        // delay is cancellable, so cancelling the coroutine is what stops the repeat before its
        // Int.MAX_VALUE count.
        delay(1000L)
    }
}
