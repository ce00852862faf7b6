/*
 * Runs a suspend task behind two gates and reports each stage by posting events. For
 * throttleRequest, the gates are a 5-second in-memory debounce per key and a minimum interval
 * since the last success stored in prefs. For checkSyncAllowed, the gates are an optional login
 * check and TimeUtils.isNewDay on the stored timestamp. In both methods, a true task result stores
 * the current time under the key, so only successes move the stored time.
 */
package app.throttle

import app.user.UserSession
import authstate.AuthRequired
import common.ResourceHelper
import io.belvinor.android.box.data.User
import app.actions.lambda.MessageSupplier
import app.explore3.AppPrefs
import auth.HttpFacade
import app.theme2.ValueFactory
import json.JsonUtils
import time.TimeUtils

object RequestThrottle {
    /**
     * This map holds the time of the last attempt per key in memory and is separate from the
     * persisted success time kept in prefs under the same key.
     */
    private val lastRequestTimes = mutableMapOf<String, Long>()
    private const val TIME_BETWEEN_REQUESTS = 5000L // 5秒

    suspend fun throttleRequest(
        key: String,
        minInterval: Long,
        task: suspend () -> Boolean
    ) {
        // A call made 3000 ms after the previous attempt returns silently with no event posted.
        if (System.currentTimeMillis() - (lastRequestTimes[key] ?: 0L) < TIME_BETWEEN_REQUESTS) return

        // The attempt is stamped before the interval check, so rejected and failed attempts also
        // open a new 5-second window.
        lastRequestTimes[key] = System.currentTimeMillis()
        // A key with no stored value reads as 0, so the elapsed time is huge and the check passes.
        val last = AppPrefs.getValue(0L, key)
        val elapsed = System.currentTimeMillis() - last

        if (elapsed < minInterval) {
            ResourceHelper.postEvent(null, ThrottleMessage(false, key, elapsed, minInterval))
            return
        }

        ResourceHelper.postEvent(null, MessageSupplier(key, 20))

        if (task()) {
            ResourceHelper.postEvent(null, ValueFactory(12))
            // On failure the stored time is left alone, so the task can run again once the
            // 5-second debounce has passed.
            AppPrefs.putValue(key, System.currentTimeMillis())
        } else {
            ResourceHelper.postEvent(null, ValueFactory(13))
        }
    }

    suspend fun checkSyncAllowed(
        key: String,
        needAuth: Boolean,
        task: suspend () -> Boolean
    ) {
        val last = AppPrefs.getValue(0L, key)
        val isAuthenticated = if (needAuth) {
            // The login state is refreshed before the prefs flag is read.
            UserSession.instance.refreshLoginState()
            if (AppPrefs.getValue(false, "key_user_wechat_is_login")) {
                // When there is no current user, the stored JSON is parsed; a parse failure
                // becomes null and counts as not authenticated.
                val user: User? = ResourceHelper.currentUser ?: runCatching {
                    JsonUtils.getInstance().fromJson(User::class.java, AppPrefs.getValue("", "key_user_data"))
                }.getOrNull()
                user != null && HttpFacade.getInstance().token.isNotEmpty()
            } else false
        } else true

        val isNewDay = TimeUtils.isNewDay(last)
        // Sync runs once a day: only when the last success was not today.
        val canSync = isAuthenticated && isNewDay

        // Unlike throttleRequest, this method posts an event when it refuses, carrying both the
        // auth result and the day check.
        if (!canSync) {
            ResourceHelper.postEvent(
                null,
                AuthRequired(
                    key,
                    isAuthenticated,
                    isNewDay
                )
            )
            return
        }

        ResourceHelper.postEvent(null, MessageSupplier(key, 19))

        if (task()) {
            ResourceHelper.postEvent(null, ValueFactory(12))
            AppPrefs.putValue(key, System.currentTimeMillis())
        } else {
            ResourceHelper.postEvent(null, ValueFactory(13))
        }
    }
}
