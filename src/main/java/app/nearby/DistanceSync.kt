/*
 * Decides whether a distance widget row needs a network refresh. It returns null unless the user
 * is logged in with a stored profile and a non-empty token, and it limits refreshes to one per
 * minute per target user. Otherwise it hands the row to DistanceUpdateCoroutine on the IO
 * dispatcher.
 */
package app.nearby

import app.explore3.AppPrefs
import app.db.migration.WidgetRepository
import app.user.UserSession
import auth.HttpFacade
import common.ResourceHelper
import io.belvinor.android.box.data.User
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DistanceSync {

    suspend fun refreshDistance(widgetId: Int): Any? {
        val result: Any?
        val session = UserSession.sessionMutex
        session.refresh()
        if (!(AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean)) {
            return null
        }
        // Falls back to parsing the profile JSON stored in prefs; a parse failure yields null,
        // which ends the call.
        val cachedUser = ResourceHelper.cachedUser ?: runCatching {
            JsonUtils.gson().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data") as String) as User
        }.getOrNull()
        if (cachedUser == null || HttpFacade.getCredentials().token.length <= 0) {
            return null
        }
        val currentUser = session.refresh().currentUser
        if (currentUser != null && !currentUser.isBindPhone) {
            // Users without a bound phone are not rejected here.
        }
        val dao = WidgetRepository.getInstance().database.distanceWidgetDao()
        val entry = dao.findById(widgetId) ?: return null
        val user2 = entry.user
        val key = "key_update_distance_time_with_userid_" + user2.id
        // The timestamp is written before the network work starts. For example, after a refresh at
        // t=0, a call at t=30 s returns the stored row unchanged.
        if (System.currentTimeMillis() - (AppPrefs.getPref(0L, key) as Number).toLong() > 60000L) {
            AppPrefs.putPref("key_update_distance_time_with_userid_" + user2.id, System.currentTimeMillis())
            result = withContext(Dispatchers.IO) {
                DistanceUpdateCoroutine(this@DistanceSync, entry, dao).invoke()
            }
        } else {
            result = entry
        }
        return result
    }

}
