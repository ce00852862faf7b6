/*
 * Counts consecutive RECONNECTING states passed to this function object and, on the tenth in a
 * row, resets the session, then either refreshes the current user from the server or stops the
 * helper's check. The counter, the last refresh time and the current state all live on the shared
 * helper.
 */
package app.widget10

import common.ResourceHelper
import app.subsidy.widget.ActionDispatcher
import io.belvinor.android.box.data.User
import java.util.concurrent.TimeUnit
import json.JsonUtils
import app.nearby.WidgetLogSupplier
import auth.HttpFacade
import io.reactivex.internal.functions.Functions
import app.observable.MappedObservable
import app.socket.ConnectionState
import app.user.UserSession
import app.explore3.AppPrefs

class RenleVelListener(val helper: RenleVelHelper) : (ConnectionState) -> Unit {
    override fun invoke(it: ConnectionState) {
        val state = it
        when (state) {
            ConnectionState.RECONNECTING -> {
                helper.retryCount += 1
            }
            else -> {
                helper.retryCount = 0
            }
        }
        // After ten reconnect attempts in a row, reset the session and check the login
        if (helper.retryCount == 10) {
            ResourceHelper.logEvent("RenleVelHelper", WidgetLogSupplier(14))
            UserSession.resetSession()
            var user: User? = null
            if (AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean) {
                // If the stored JSON fails to parse or cast, runCatching turns the failure into
                // null, and control goes to the stop branch.
                user = ResourceHelper.currentUser ?: runCatching {
                    JsonUtils.get().parse(User::class.java, AppPrefs.getPref("", "key_user_data") as String) as User
                }.getOrNull()
            }
            if (user != null && HttpFacade.getCredentials().token.isNotEmpty()) {
                // Allows at most one refresh per 20 minutes. lastUpdateMillis only advances on
                // success, so after a failed request the next streak may try again.
                if (System.currentTimeMillis() - helper.lastUpdateMillis > TimeUnit.MINUTES.toMillis(
                        20
                    )
                ) {
                    ResourceHelper.logEvent("RenleVelHelper", WidgetLogSupplier(9))
                    val request = HttpFacade.api.get(User::class.java, "/v1/users/me").execute()
                    MappedObservable(request, { _: Any? ->
                        helper.lastUpdateMillis = System.currentTimeMillis()
                        helper.retryCount = 0
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).subscribe()
                }
            } else {
                ResourceHelper.logEvent("RenleVelHelper", WidgetLogSupplier(8))
                helper.stopCheckBottleDetail()
            }
        }
        ResourceHelper.logEvent("RenleVelHelper", ActionDispatcher(state, 29))
        helper.connectionState = state
    }
}
