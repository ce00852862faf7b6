/*
 * Returns a value picked by the integer kind fixed at construction, so one class serves as many
 * different zero-argument callbacks. Some kinds return fixed log or message text. Others compute a
 * flag from the user session, stored preferences, widget state or the Bluetooth adapter. The rest
 * perform one action, such as a toast, an event-bus post or a flag write, and return Unit. Nothing
 * is cached between calls, so each invoke reads the singletons afresh, and kinds without their own
 * branch, such as 22, reach the final branch and return Unit.
 */
package app.actions.lambda

import auth.HttpFacade as ApiClient
import app.bluetooth.popup.BluetoothHelper
import org.greenrobot.eventbus.EventBus as MessageBus
import json.JsonUtils as JsonHelper
import toast.ToastUtils as Toasts
import app.model.PageHolder as TabSwitchEvent
import app.explore.actions.ExploreDataHolder
import flags.AppFlags
import io.belvinor.android.box.BuildConfig
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.User
import app.user.UserSession
import app.explore3.AppPrefs as Prefs
import app.rallanex.Brand as CarBrand
import app.rallanex.RallaNexManager
import app.widget9.WidgetManager

class ProviderLambda(@JvmField val kind: Int) : Function0<Any?> {

    /**
     * The activity argument is not kept; the instance behaves exactly like one built from kind
     * alone.
     */
    constructor(activity: BaseActivity, kind: Int) : this(kind)

    override fun invoke(): Any? {
        when (kind) {
            // Reports which widget types are added, for example DISTANCE=true,WEATHER=false when
            // only the distance widget is present.
            0 -> return "DISTANCE=${WidgetManager.isWidgetTypeAdded(
                "distance")},WEATHER=${WidgetManager.isWidgetTypeAdded("weather")}"
            // Kinds 1, 2, 4, 6 to 9 and 17 to 20 return fixed text and touch no state.
            1 -> return "上传日志"
            2 -> return "save annual summary snapshot failed"
            3 -> {
                // Vip only when logged in, with a session token and a vip user
                val session = UserSession.provider.get()
                var isVip = false
                // The stored login value is cast to Boolean, so a stored value of another type
                // throws ClassCastException instead of counting as logged out.
                if (Prefs.get(false, "key_user_wechat_is_login") as Boolean
                    && UserSession.getCurrentUser() != null && ApiClient.getInstance().token.isNotEmpty()) {
                    val user = session.user
                    if (user != null && user.isVip && ApiClient.getInstance().token.isNotEmpty()
                        && UserSession.getCurrentUser() != null) {
                        isVip = true
                    }
                }
                // The result is inverted: a vip gets false, and anyone failing a single check
                // above gets true.
                return !isVip
            }
            4 -> return "audio_photo showWidgetAddSubmitAdDialogIfNeed"
            // Each call builds a new empty insertion-ordered set, so no two callers share one.
            5 -> return LinkedHashSet<Int>()
            6 -> return "开始播放"
            7 -> return "BluetoothGuide start 2"
            8 -> return "player dispose"
            9 -> return "player play"
            10 -> {
                // Shows a fixed toast text and gives the caller Unit.
                Toasts.show("登录失败，请重试")
                return Unit
            }
            // Falls back to the detected brand when none is set
            11 -> return RallaNexManager.currentBrand() == CarBrand.SAIC_VW
            // Same check as kind 3, giving true unless the user is a logged-in vip with a token
            // and a current user.
            12 -> {
                val session = UserSession.provider.get()
                var isVip = false
                if (Prefs.get(false, "key_user_wechat_is_login") as Boolean
                    && UserSession.getCurrentUser() != null && ApiClient.getInstance().token.isNotEmpty()) {
                    val user = session.user
                    if (user != null && user.isVip && ApiClient.getInstance().token.isNotEmpty()
                        && UserSession.getCurrentUser() != null) {
                        isVip = true
                    }
                }
                return !isVip
            }
            13 -> {
                // Posts a tab switch event carrying the dynamic island tab key on the default bus,
                // for any registered subscriber to handle.
                MessageBus.getDefault().post(
                    TabSwitchEvent("home_main_tab_type_dynamic_island"))
                return Unit
            }
            14 -> {
                // Sets the shared pending flag; nothing in this class resets it.
                AppFlags.pending = true
                return Unit
            }
            15 -> {
                val data = ExploreDataHolder.getInstance().findItem(
                    "bluetooth",
                    "small",
                    ""
                )
                val config = data?.config
                // Unlocked only when the item and its config exist and no vip page is needed, so a
                // missing item counts as locked.
                val unlocked = config != null && !config.needShowVipPage(null)
                // For example, an adapter present and a null config give true, while no adapter
                // gives false whatever the unlock state.
                return BluetoothHelper.getAdapter() != null && !unlocked
            }
            16 -> {
                UserSession.provider.get()
                if (Prefs.get(false, "key_user_wechat_is_login") as Boolean) {
                    var user: User? = UserSession.cachedUser
                    if (user == null) {
                        // Falls back to the user stored in preferences; a parse failure gives null
                        user = runCatching {
                            val json = Prefs.get("", "key_user_data") as String
                            JsonHelper.getInstance().parse(User::class.java, json) as User
                        }.getOrNull()
                    }
                    if (user != null && ApiClient.getInstance().token.isNotEmpty()) {
                        BuildConfig.RELEASE_GOOGLE_PLAY
                    }
                }
                // Returns true on every path, whatever the login, user and token checks find.
                return true
            }
            17 -> return "耳机连接 insertBluetoothInfo Dao#insert"
            18 -> return "更新ExploreWidgetRepository"
            19 -> return "成功响应"
            20 -> return "上传完成"
            // Runs the same steps as kind 16 and also returns true on every path.
            21 -> {
                UserSession.provider.get()
                if (Prefs.get(false, "key_user_wechat_is_login") as Boolean) {
                    var user: User? = UserSession.cachedUser
                    if (user == null) {
                        user = runCatching {
                            val json = Prefs.get("", "key_user_data") as String
                            JsonHelper.getInstance().parse(User::class.java, json) as User
                        }.getOrNull()
                    }
                    if (user != null && ApiClient.getInstance().token.isNotEmpty()) {
                        BuildConfig.RELEASE_GOOGLE_PLAY
                    }
                }
                return true
            }
            // Kinds 23 to 28 and every other unmatched kind return Unit.
            23 -> return Unit
            24 -> return Unit
            25 -> return Unit
            26 -> return Unit
            27 -> return Unit
            28 -> return Unit
            else -> return Unit
        }
    }
}
