/*
 * Extension loop that refreshes the view model's hours, minutes and seconds states once a second.
 * They are filled from DeviceUtils calls when all login, token and VIP checks pass, and they are
 * zeroed otherwise. The loop runs Int.MAX_VALUE times, so it should be launched in a scope
 * cancelled with its owner, and delay is where cancellation takes effect.
 */
package app.countdown

import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.ui.helpers.ResourceHelper
import app.user.UserSession
import auth.HttpFacade
import kotlinx.coroutines.delay

suspend fun CountdownViewModel.updateCountdownJob() {
    repeat(Int.MAX_VALUE) {
        val currentUser = UserSession.Instance.currentSession().currentUser
        // Values are only filled in for a logged-in VIP user; otherwise they are reset to zero.
        if (AppPrefs.read(false, "key_user_wechat_is_login") && ResourceHelper.token() != null &&
            HttpFacade.credentials.accessToken.isNotEmpty() && currentUser != null && currentUser.isVip &&
            HttpFacade.credentials.accessToken.isNotEmpty() && ResourceHelper.token() != null
        ) {
            // runCatching discards any exception from the DeviceUtils calls. States assigned
            // before the failure in that pass keep their new values, and the rest keep their
            // previous ones.
            runCatching {
                hours.value = DeviceUtils.getMobileTraffic(DeviceUtils.getTodayStartMillis(), System.currentTimeMillis())
                minutes.value = DeviceUtils.getWifiTraffic(DeviceUtils.getTodayStartMillis(), System.currentTimeMillis())
                seconds.value = DeviceUtils.getTodayTrafficTotal()
            }
        } else {
            hours.value = 0L
            minutes.value = 0L
            seconds.value = 0L
        }
        delay(1000)
    }
}
