/*
 * Keeps the signed-in user in memory and mirrors it in ResourceHelper.user and in AppPrefs, as
 * JSON and as a separate id. One shared instance lives in the companion, and nearly every accessor
 * goes through refresh(), which reloads a user from ResourceHelper or the stored JSON whenever
 * none is held. updateUser writes all three stores and then refreshes the widgets. logout clears
 * them, publishes null, asks the server to drop the device token and clears notifications.
 * onPhoneLogin publishes the user, tags analytics and Sentry, and then starts a flow collection in
 * the session's scope.
 */
package app.user

import json.JsonUtils
import resource.ResourceHelper
import app.explore3.AppPrefs
import flags.AppFlags
import app.sentry.AppState
import app.sentry.SentryLogger
import app.sentry.SentryHolder
import app.home.EventMaps
import app.widget9.WidgetManager
import auth.HttpFacade
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import flowops.WrappedFlow
import cn.jpush.android.api.JPushInterface
import io.belvinor.android.box.data.Response
import io.belvinor.android.box.data.User
import io.sentry.Sentry
import io.sentry.android.core.SentryLogcatAdapter
import push.jiguang.JPushProcessStopper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import push.core.PushManager

class UserSession {
	/**
	 * startUserRefresh launches its collection into this main-dispatcher scope.
	 */
	val scope = MainScope()

	var currentUser: User? = null
		/**
		 * Only init, refresh, updateUser and logout change the held user.
		 */
		private set

	init {
		// fallback to persisted user if needed
		currentUser = ResourceHelper.user ?: runCatching {
			JsonUtils.gson().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
		}.getOrNull()
	}

	companion object {
		/** The one session; the other names below are the ones callers reach it by. */
		@JvmField var instance: UserSession = UserSession()
		/**
		 * Each alias below copies the object held in instance when the companion initializes, so
		 * reassigning instance later would not move them.
		 */
		@JvmField val sessionMutex: UserSession = instance
		@JvmField val holder: UserSession = instance
		@JvmField val current: UserSession = instance
		@JvmField val session: UserSession = instance
		@JvmField val manager: UserSession = instance
		/**
		 * HOLDER, Instance and provider return the companion itself, so calls made through them
		 * reach these companion members.
		 */
		@JvmField val HOLDER: Companion = this
		@JvmField val INSTANCE: UserSession = instance
		/**
		 * Like every session getter here, this goes through refresh(), so each call tries again to
		 * load a user when none is held.
		 */
		operator fun invoke(): UserSession = instance.refresh()
		fun refreshSession(): UserSession = instance.refresh()
		val provider: Companion get() = this
		@JvmField val Instance: Companion = this
		@get:JvmName("userIdValue") val userId: String get() = getUserId()

		fun get(): UserSession = instance.refresh()
		fun getInstance(): UserSession = instance.refresh()
		fun getImpl(): UserSession = instance.refresh()
		fun getSession(): UserSession = instance.refresh()
		fun session(): UserSession = instance.refresh()
		fun getUserSession(): UserSession = instance.refresh()
		fun current(): UserSession = instance.refresh()
		fun currentSession(): UserSession = instance.refresh()
		fun userManager(): UserSession = instance.refresh()
		fun ensureSession(): UserSession = instance.refresh()
		fun ensureInitialized(): UserSession = instance.refresh()
		fun refresh(): UserSession = instance.refresh()
		fun resetSession(): UserSession = instance.refresh()
		fun userInfo(): User? = instance.refresh().currentUser
		fun getCurrentUser(): User? = instance.refresh().currentUser
		/**
		 * All three names end in the same friend-flag write and widget refresh.
		 */
		fun setHasFriends(value: Boolean) = setHasFriend(value)
		fun updateFriendState(value: Boolean) = setHasFriend(value)
		fun requireSignedIn(value: Boolean) = setHasFriend(value)
		/** The colour of resource [resId] in [context]. */
		fun color(context: android.content.Context, resId: Int): Int = context.getColor(resId)
		// The user held in memory (set by updateUser or loaded from the stored JSON), under its callers' names.
		val cachedUser: User? get() = instance.refresh().currentUser
		val user: User? get() = instance.refresh().currentUser
		@get:JvmName("heldUser") val currentUser: User? get() = instance.refresh().currentUser
		val isLogin: Boolean get() = instance.isLogin
		fun currentUser(): User? = instance.refresh().currentUser
		fun getAccount(): User? = instance.refresh().currentUser
		fun loadUser(): User? = instance.refresh().currentUser
		fun getCurrentAccount(): User? = instance.refresh().currentUser
		fun checkLogin(): UserSession = instance.refresh()
		fun prepare(): UserSession = instance.refresh()

		/**
		 * False until setHasFriend stores a value, and false again after logout removes the key.
		 */
		fun hasFriend(): Boolean = AppPrefs.getPref(false, "key_user_has_friend")
		fun setHasFriend(value: Boolean) {
			AppPrefs.putPref("key_user_has_friend", value)
			// Changing the flag re-requests the shared album widgets.
			WidgetManager.refreshSharedAlbumWidgets(false)
		}

		/**
		 * onPhoneLogin sets this to true and logout sets it back to false.
		 */
		fun isPhoneLoggedIn(): Boolean = AppPrefs.getPref(false, "key_user_phone_is_login")

		/**
		 * updateUser writes this id and removes it again on null; with no id stored, the default
		 * is returned.
		 */
		fun getUserId(): String = AppPrefs.getPref("", "key_user_id")

		/** Fetches the current user from the server and hands it to [callback]. */
		fun fetchCurrentUser(callback: (User) -> Unit) {
			// The Disposable from subscribe is not kept, so a caller cannot cancel the request;
			// the callback runs only if the observable emits a user.
			HttpFacade.newApiRequest(User::class.java, "/v1/users/me")
				.dataObservable()
				.doOnNext { callback(it as User) }
				.subscribe()
		}
	}

	/** Loads the persisted user when none is held yet (as at creation); returns this session. */
	fun refresh(): UserSession {
		// An empty session is the only one this fills, so a user set by updateUser is never
		// replaced; after logout neither source holds a user, so nothing is reloaded.
		if (currentUser == null) currentUser = ResourceHelper.user ?: runCatching {
			JsonUtils.gson().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
		}.getOrNull()
		return this
	}

	/**
	 * Each of these returns refresh() and does nothing else.
	 */
	fun ensureLoaded(): UserSession = refresh()
	fun refreshSession(): UserSession = refresh()
	fun resetSession(): UserSession = refresh()
	fun release(): UserSession = refresh()
	fun unlock(): UserSession = refresh()
	fun lock(): UserSession = refresh()
	fun current(): UserSession = refresh()
	fun get(): UserSession = refresh()
	// A user is held (set at login or loaded from the stored JSON).
	val isLogin: Boolean get() = refresh().currentUser != null
	// The held user's VIP flag as the server reported it; no user means not VIP.
	val isCurrentUserVip: Boolean get() = refresh().currentUser?.isVip == true
	/**
	 * Read from the stored key_user_id, not from currentUser.
	 */
	val userId: String get() = getUserId()
	fun refreshLoginState(): UserSession = refresh()
	fun quickAccessCurrentUser(): User? = refresh().currentUser
	fun getSession(): UserSession = refresh()
	fun userStore(): UserSession = refresh()
	/** The friend flag of the shared session, as the companion keeps it. */
	fun setHasFriend(value: Boolean) = Companion.setHasFriend(value)
	fun userViewModel(): UserSession = refresh()
	fun userManager(): UserSession = refresh()
	@get:JvmName("sessionValue") val session: UserSession get() = refresh()
	/**
	 * Unlike the other getters, this skips refresh and can be null even when a stored user exists.
	 */
	val user: User? get() = currentUser
	fun save(user: User?) = updateUser(user)
	fun clear() = logout()

	/**
	 * Memory, ResourceHelper and prefs are updated before any widget refresh, so the widgets read
	 * the new user; null clears the stored user but leaves the login and friend flags untouched,
	 * unlike logout.
	 */
	fun updateUser(user: User?) {
		currentUser = user
		ResourceHelper.user = user

		if (user != null) {
			AppPrefs.putPref("key_user_data", JsonUtils.toJson(user))
			AppPrefs.putPref("key_user_id", user.id)
		} else {
			AppPrefs.removePref("key_user_data")
			AppPrefs.removePref("key_user_id")
		}

		// Refresh widgets
		WidgetManager.allWidgets.values.forEach { widget ->
			if (widget.isAdded()) {
				if (widget.isCommonWidget) widget.requestAllForCommon()
				else widget.requestUpdate()
			}
		}
	}

	fun restoreWechatLogin() {
		// Both the wechat flag and the stored wechat login flag must be true before anything runs.
		if (AppFlags.wechatEnabled &&
			AppPrefs.getPref(false, "key_user_wechat_is_login")
		) {
			// The user is checked in ResourceHelper and the stored JSON rather than in
			// currentUser.
			val user = ResourceHelper.user ?: runCatching {
				JsonUtils.gson().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
			}.getOrNull()

			// The server fetch needs a non-empty client token; its result replaces the held user
			// through updateUser.
			if (user != null && HttpFacade.getCredentials().clientToken.isNotEmpty()) {
				fetchCurrentUser { updateUser(it) }
			}
		}
	}

	/**
	 * Phone login response handling. */
	fun onPhoneLogin(user: User) {
		AppPrefs.putPref("key_user_phone_is_login", true)

		(UserLiveData.instance ?: UserLiveData().also { UserLiveData.instance = it })
			.update(user)

		val userId = user.id
		SensorsDataAPI.sharedInstance().login(userId)
		EventMaps.setCustomerUserId()

		// Attach the user to Sentry reports
		val userConfig: (io.sentry.protocol.User) -> Unit = SentryUserConfigurer(user, 0)
		// Sentry gets the user only when the looker is installed and not muted; if it is not
		// installed, an error goes to logcat instead, and if it is muted, nothing happens.
		if (SentryLogger.lookerInstalled) {
			if (!SentryLogger.lookerMuted) {
				val sentryUser = io.sentry.protocol.User()
				userConfig(sentryUser)
				Sentry.setUser(sentryUser)
			}
		} else {
			SentryLogcatAdapter.e("BoxSentry", "Looker Not Installed!! when setUser")
		}

		WidgetManager.refreshSharedAlbumWidgets(false)

		startUserRefresh()
	}

	fun logout() {
		// Local state is cleared first, so observers and widgets notified below already see no
		// user.
		currentUser = null
		ResourceHelper.user = null
		AppPrefs.putPref("key_user_phone_is_login", false)
		AppPrefs.putPref("key_user_wechat_is_login", false)
		AppPrefs.removePref("key_user_data")
		AppPrefs.removePref("key_user_id")
		AppPrefs.removePref("key_user_has_friend")

		(UserLiveData.instance ?: UserLiveData().also { UserLiveData.instance = it })
			.update(null)

		WidgetManager.requestUpdateAll()

		// Server-side deregister of the push token; the signed-out token is dropped once it ends
		if (HttpFacade.getCredentials().clientToken.isNotEmpty()) {
			val request = HttpFacade.newApiPostRequest(Response::class.java, "/v1/users/deleteDeviceToken")
			request.addParam(SentryHolder.vendor, "vendor")
			request.dataObservable()
				.ignoreElements()
				.onErrorComplete { true }
				.subscribe { HttpFacade.clearTokenCache() }
		} else {
			HttpFacade.clearTokenCache()
		}

		// When there is no notification manager, this step is skipped.
		PushManager.notificationManager?.cancelAll()

		for (key in PushManager.availableVendors) {
			// Vendors with no registered holder are skipped.
			val holder = PushManager.registeredVendors[key] ?: continue
			val ctx = (holder as JPushProcessStopper).context
			JPushInterface.clearAllNotifications(ctx)
			JPushInterface.clearLocalNotifications(ctx)
		}
	}

	fun startUserRefresh() {
		// Each call launches a further collection, and the earlier ones keep running in scope.
		scope.launch {
			WrappedFlow(AppState.refreshEvents, 4).collectLatest { }
		}
	}
}
