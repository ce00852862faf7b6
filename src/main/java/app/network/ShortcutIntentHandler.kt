/*
 * Dispatches shortcut, widget and deep-link actions through one two-argument function object,
 * where the integer id fixed at construction picks the branch that invoke runs. Most branches cast
 * the first argument to a Context and the second to the launching Intent, copy selected string
 * extras into a Bundle, and start a target activity. Some branches check stored login state,
 * device-admin status or payment preferences first and fall back to a login or settings screen. A
 * few branches write request headers, settings or widget state instead of navigating. The
 * companion helpers wrap activity starts with a log line and a null check.
 */
package app.network

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.core.os.bundleOf as createBundle
import app.callback2.ScreenActionThunk
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import app.compose.components.CountDownPageState
import app.content.TextContentFragment
import app.core.ResourceHelper as AppCore
import coroutines.CoroutineLauncher.appScope
import app.deeplink2.DeepLinkHandler
import app.deeplink2.WallpaperDetailFetcher
import app.delivery.DeliveryConfig
import app.model.IndexHolder as MainTabEvent
import app.explore.actions.ExploreDataHolder
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.HashUtils
import app.explore3.areNotificationsEnabled2
import app.explore3.startTargetActivity
// The promotion page's product text is the product link the user copied.
import app.explore3.takeClipboardText
import net.RequestHeaders
import app.language.ui.LocaleUtils
import app.language.ui.UiHelpers
import navigation.Navigator
import app.sentry.AppContextHolder
import app.settings.AdvancedSettingsFragment
import app.settings.WorkCountdownFragment
import app.router.PathHandler as ShortcutEntry
import app.theme.BackgroundLayer
import app.user.UserSession
import app.util.ActivityStarter
import json.JsonUtils
import toast.ToastUtils
import app.widget.dao.DesktopWidgetDaoImpl
import app.widget9.WidgetManager
import com.safedk.android.utils.Logger
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.belvinor.android.box.admin.BoxAdminReceiver
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.User
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.standby.StandbyActivity
import io.belvinor.android.box.ui.DeliveryH5Activity
import io.belvinor.android.box.ui.MaterialSearchActivity
import io.belvinor.android.box.ui.ShortcutSettingActivity
import io.belvinor.android.box.ui.obrenia.ObreNiaActivity
import io.belvinor.android.box.ui.distance.DistanceSettingActivity
import io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity
import io.belvinor.android.box.ui.folder.model.ShortcutData
import io.belvinor.android.box.ui.material.MaterialAggregateLandingActivity
import io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity
import io.belvinor.android.box.ui.weather.WeatherActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** Shared two-argument handler; [id] selects the action that [invoke] runs. */
class ShortcutIntentHandler(@JvmField val id: Int) : (Any?, Any?) -> Any? {

    /**
     * Fixes the id at 19, the payment-shortcut branch; the launcher argument is not stored.
     */
    constructor(launcher: DeepLinkHandler) : this(19)

    /**
     * Fixes the id at 21, the scan-shortcut branch; neither argument is stored.
     */
    constructor(entry: ShortcutEntry, launcher: DeepLinkHandler) : this(21)

    /**
     * Each branch casts its arguments to the types it expects, so a caller that passes other types
     * gets a ClassCastException. Branches that only act return Unit; branches 1, 3 and 5 return a
     * value.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Ids with no branch of their own, including 10, negatives and anything above 28, fall
        // through to the else branch.
        when (id) {
            0 -> {
                // Fills the outgoing headers map in place; the caller keeps the same
                // RequestHeaders object.
                val headers = first as RequestHeaders
                // Bit flags: 1 = contacts, 2 = fine location, 4 = areNotificationsEnabled2
                var permissions = if (DialogHelper.hasPermission(AppContextHolder.context, "android.permission.READ_CONTACTS")) 1 else 0
                val context = AppContextHolder.context
                val hasLocation = DialogHelper.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                val notificationsEnabled = areNotificationsEnabled2(AppContextHolder.context)
                if (hasLocation) {
                    permissions += 2
                }
                // Adds the flags, so contacts and notifications without location give 1 + 4 = 5,
                // and all three give 7.
                val permissionValue = (if (notificationsEnabled) permissions + 4 else permissions).toString()
                headers.values["App-Permissions"] = permissionValue
                // Sends the current locale code next to the permission sum on each request that
                // passes through this branch.
                headers.values["Language"] = LocaleUtils.currentLanguageCode()
                return Unit
            }
            1 -> {
                // Returns the layer's enabled flag unchanged as the function result.
                val background = first as BackgroundLayer
                return background.enabled
            }
            2 -> {
                // A null string is allowed and means the custom name should be removed.
                val text = first as String?
                AppState.deviceId = text
                if (text != null) {
                    AppSettings.carCustomName.set(text)
                } else {
                    AppSettings.carCustomName.delete()
                }
                // The widgets are refreshed only after the setting has been saved or deleted, so
                // they read the new value.
                ToastUtils.show("\u4fdd\u5b58\u6210\u529f\uff0c\u5237\u65b0\u7ec4\u4ef6\u4e2d\uff0c\u8bf7\u67e5\u770b")
                WidgetManager.refreshCarWidgets()
                return Unit
            }
            3 -> {
                // Reads the second argument, not the first; the first is ignored here.
                val state = second as CountDownPageState
                // Wraps the saved value in a one-element list.
                return listOf(state.savedValue())
            }
            4 -> {
                // Does nothing and returns Unit.
                return Unit
            }
            5 -> {
                val list = first as List<*>
                val index = second as Int
                // An index outside the list gives null rather than throwing, for example index 3
                // on a two-item list.
                return list.getOrNull(index) as ShortcutData?
            }
            6 -> {
                val context = first as Context
                // The session is loaded before its user id is read in the check below.
                val accountStore = UserSession.instance
                accountStore.ensureLoaded()
                // Stored login flag defaults to false, so a missing key sends the user to login.
                if (AppPrefs.get(false, "key_user_wechat_is_login") as Boolean) {
                    var user = AppCore.cachedUser
                    if (user == null) {
                        // Falls back to the user JSON in preferences; a missing or unparsable
                        // value gives null and leads to the login screen.
                        user = runCatching {
                            val userJson = AppPrefs.get("", "key_user_data") as String
                            JsonUtils.get().fromJson(User::class.java, userJson) as User
                        }.getOrNull()
                    }
                    // A user object alone is not enough; the session must also hold a non-empty
                    // user id.
                    if (user != null && UserSession.get().userId.isNotEmpty()) {
                        val shareCode = DeliveryConfig.shareCode
                        // The same timestamp goes into both the signed string and the URL, so the
                        // server can rebuild the signature.
                        val timestamp = System.currentTimeMillis()
                        accountStore.ensureLoaded()
                        val userId = accountStore.userId
                        val secretKey = DeliveryConfig.secretKey
                        // Signs shareCode, timestamp, userId and secretKey in that fixed order as
                        // a hex digest, upper-cased; the secret key is part of the signed text but
                        // is not added to the URL.
                        val sign = HashUtils.digestHex(
                            "shareCode=$shareCode&timestamp=$timestamp&userId=$userId&secretKey=$secretKey".toByteArray()
                        ).uppercase()
                        val url = "https://delivery.example/privilege-api/express/delivery/auth/index?timestamp=" +
                            "$timestamp&shareCode=$shareCode&userId=$userId&sign=$sign"
                        // Opens the page with the toolbar shown and hybrid mode off.
                        val bundle = bundleOf(
                            "url" to url,
                            "web_tool_bar" to true,
                            "web_hybrid" to false
                        )
                        startTargetActivity(context, DeliveryH5Activity::class, bundle)
                    } else {
                        ActivityLauncher.toLogin(context, null)
                    }
                } else {
                    ActivityLauncher.toLogin(context, null)
                }
                return Unit
            }
            7 -> {
                val context = first as Context
                startTargetActivity(context, AgreementActivity::class, null)
                // Posted as sticky, so a subscriber that registers after this call still receives
                // the tab index 2.
                EventBus.getDefault().postSticky(MainTabEvent(2))
                return Unit
            }
            8 -> {
                val context = first as Context
                val intent = second as Intent
                val keyword = intent.getStringExtra("keyword")
                // A missing category stays null, but a non-numeric one such as "abc" throws
                // NumberFormatException from toInt.
                val category = intent.getStringExtra("category")?.toInt()
                val bundle = bundleOf("keyword" to keyword, "category" to category)
                startTargetActivity(context, MaterialSearchActivity::class, bundle)
                return Unit
            }
            9 -> {
                val context = first as Context
                startTargetActivity(context, ObreNiaActivity::class, null)
                return Unit
            }
            11 -> {
                val context = first as Context
                val intent = second as Intent
                UserSession.instance.ensureLoaded()
                // Same login gate as branch 6: the stored flag, a cached or parsed user, and a
                // non-empty session user id.
                if (AppPrefs.get(false, "key_user_wechat_is_login") as Boolean) {
                    var user = AppCore.cachedUser
                    if (user == null) {
                        user = runCatching {
                            val userJson = AppPrefs.get("", "key_user_data") as String
                            JsonUtils.get().fromJson(User::class.java, userJson) as User
                        }.getOrNull()
                    }
                    if (user != null && UserSession.get().userId.isNotEmpty()) {
                        // A missing or non-numeric id becomes -1, for example "" or "x1" both give
                        // -1.
                        val itemId = (intent.getStringExtra("id") ?: "").toIntOrNull() ?: -1
                        val widgetType = intent.getStringExtra("widget_type") ?: ""
                        val widgetFamily = intent.getStringExtra("widget_family") ?: ""
                        val bundle = bundleOf(
                            "id" to itemId,
                            "widget_type" to widgetType,
                            "widget_family" to widgetFamily
                        )
                        startTargetActivity(context, DistanceSettingActivity::class, bundle)
                    } else {
                        ActivityLauncher.toLogin(context, null)
                    }
                } else {
                    ActivityLauncher.toLogin(context, null)
                }
                return Unit
            }
            12 -> {
                val context = first as Context
                // Hands the context to the navigator; this branch reads no extras.
                Navigator.openFeaturePage(context)
                return Unit
            }
            13 -> {
                val context = first as Context
                val hubIntent = Intent(context, FragHubActivity::class.java)
                // Opens the hub activity, which is told which fragment to show through the
                // fragment_hub entry.
                UiHelpers.startWithExtras(
                    hubIntent,
                    createBundle("fragment_hub" to AdvancedSettingsFragment::class.java),
                    hubIntent,
                    context,
                    hubIntent
                )
                return Unit
            }
            14 -> {
                val context = first as Context
                ActivityLauncher.openWeb(
                    context,
                    "https://h5-beta.promo.example/618-2023/productDetail?text=" + Uri.encode(takeClipboardText(context))
                )
                return Unit
            }
            15 -> {
                val context = first as Context
                val intent = second as Intent
                val detailId = intent.getStringExtra("id")
                // Without an id nothing is fetched and the branch returns quietly.
                if (detailId != null) {
                    // runCatching only covers starting the coroutine; errors thrown inside
                    // fetchDetail are not caught here.
                    runCatching {
                        appScope().launch {
                            WallpaperDetailFetcher(context, detailId).fetchDetail()
                        }
                    }
                }
                return Unit
            }
            16 -> {
                val context = first as Context
                val intent = second as Intent
                // Locking needs this app's admin receiver to be active on the device policy
                // manager.
                val manager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                val adminComponent = ComponentName(
                    "io.belvinor.android.box",
                    BoxAdminReceiver::class.java.canonicalName ?: "io.belvinor.android.box.admin.BoxAdminReceiver"
                )
                if (manager.isAdminActive(adminComponent)) {
                    // Locks the screen first, then starts the home screen through ActivityStarter
                    // in a new task.
                    manager.lockNow()
                    val homeIntent = Intent("android.intent.action.MAIN")
                    homeIntent.addCategory("android.intent.category.HOME")
                    homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    safeStarterStartActivity(homeIntent)
                } else {
                    // Without admin rights, the tool settings screen is opened with
                    // need_lock_screen set, carrying the item id, or -1 when it is missing or not
                    // numeric.
                    val itemId = (intent.getStringExtra("id") ?: "").toIntOrNull() ?: -1
                    val bundle = bundleOf("id" to itemId, "need_lock_screen" to true)
                    startTargetActivity(context, ShortcutToolSettingActivity::class, bundle)
                }
                return Unit
            }
            17 -> {
                val context = first as Context
                val intent = second as Intent
                val itemId = intent.getStringExtra("id")
                // Opens the agreement screen on the bluetooth earphone pop-up tab; the id may be
                // null.
                val bundle = bundleOf(
                    "home_square_tab_type" to "home_square_tab_type_bluetooth_ear_pop",
                    "id" to itemId
                )
                startTargetActivity(context, AgreementActivity::class, bundle)
                return Unit
            }
            18 -> {
                val context = first as Context
                val intent = second as Intent
                val title = intent.getStringExtra("title") ?: ""
                val content = intent.getStringExtra("content") ?: ""
                // Missing title or content become empty strings, so the fragment always receives
                // both keys.
                val bundle = bundleOf("title" to title, "content" to content)
                val hubIntent = Intent(context, FragHubActivity::class.java)
                val hubArgs = createBundle("fragment_hub" to TextContentFragment::class.java)
                if (bundle != null) {
                    // Merges title and content into the same bundle that names the fragment.
                    hubArgs.putAll(bundle)
                }
                UiHelpers.startWithExtras(hubIntent, hubArgs, hubIntent, context, hubIntent)
                return Unit
            }
            19 -> {
                val context = first as Context
                // A non-null AppState.flagB overrides the stored preference.
                val useAlipay = AppState.flagB ?: AppSettings.shortcutPayUseAlipay.get()
                val payIntent: Intent
                // Only an explicit false picks the com.tencent.mm wallet shortcut; true, or null
                // from both sources, opens the alipays URI.
                if (useAlipay == false) {
                    payIntent = Intent("com.tencent.mm.action.BIZSHORTCUT")
                    payIntent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_offline_wallet")
                    payIntent.setPackage("com.tencent.mm")
                    // NO_HISTORY keeps the launched screen out of the back stack once the user
                    // leaves it.
                    payIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                } else {
                    payIntent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("alipays://platformapi/startapp?appId=20000056")
                    ).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                }
                // Both intents go through startActivitySafely, so the behaviour when the target
                // app is absent depends on that helper.
                DeepLinkHandler.startActivitySafely(context, payIntent)
                return Unit
            }
            20 -> {
                val context = first as Context
                val intent = second as Intent
                val itemId = intent.getStringExtra("id")
                val bundle = bundleOf(
                    "home_square_tab_type" to "home_square_tab_type_charging_animation",
                    "id" to itemId
                )
                startTargetActivity(context, AgreementActivity::class, bundle)
                return Unit
            }
            21 -> {
                val context = first as Context
                // Any exception in the whole scan flow is swallowed, so a failure shows nothing to
                // the user.
                runCatching {
                    val useAlipay = AppSettings.shortcutScanUseAlipay.get()
                    if (useAlipay == false) {
                        // Checks installation first and shows a toast instead of sending the
                        // request when the app is absent.
                        if (!WXAPIFactory.createWXAPI(AppContextHolder.context, "YOUR_WECHAT_APP_ID", true).isWXAppInstalled) {
                            ToastUtils.show("\u672a\u5b89\u88c5\u5fae\u4fe1")
                        } else {
                            // Creates a second API instance and registers the app id before
                            // sending the mini-program request.
                            val api = WXAPIFactory.createWXAPI(AppContextHolder.context, "YOUR_WECHAT_APP_ID", true)
                            api.registerApp("YOUR_WECHAT_APP_ID")
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "YOUR_MINI_PROGRAM_ID"
                            req.path = "pages/qrcode/index.html"
                            // Mini-program type 0 is passed as a plain number to the SDK.
                            req.miniprogramType = 0
                            api.sendReq(req)
                        }
                    } else {
                        val scanIntent: Intent
                        // With key_shortcut_scheme_2 set, the URI is sent to this app's
                        // ShortcutSettingActivity as intent data instead of straight to a VIEW
                        // handler.
                        if (AppPrefs.get(false, "key_shortcut_scheme_2") as Boolean) {
                            val settingIntent = Intent(context, ShortcutSettingActivity::class.java)
                            settingIntent.data = Uri.parse("alipays://platformapi/startapp?appId=200011235&chInfo=ch_partner&sceneCode=KF_CHANGSHANG&shareUserId=SHARE_USER_ID&partnerId=ch_partner&pikshemo=YES")
                                .buildUpon().build()
                            // NEW_TASK is set on both paths, so the scan intent can be started
                            // from a context that is not an activity.
                            scanIntent = settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        } else {
                            scanIntent = Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("alipays://platformapi/startapp?appId=200011235&chInfo=ch_partner&sceneCode=KF_CHANGSHANG&shareUserId=SHARE_USER_ID&partnerId=ch_partner&pikshemo=YES")
                            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        DeepLinkHandler.startActivitySafely(context, scanIntent)
                    }
                }
                return Unit
            }
            22 -> {
                val context = first as Context
                val hubIntent = Intent(context, FragHubActivity::class.java)
                // Same hub pattern as branch 13, naming the work countdown fragment.
                UiHelpers.startWithExtras(
                    hubIntent,
                    createBundle("fragment_hub" to WorkCountdownFragment::class.java),
                    hubIntent,
                    context,
                    hubIntent
                )
                return Unit
            }
            23 -> {
                val context = first as Context
                val intent = second as Intent
                val url = intent.getStringExtra("url") ?: ""
                val share = intent.getBooleanExtra("web_share", false)
                // The toolbar shows when the extra is empty or "true"; a missing extra gives null,
                // so the toolbar is hidden, and "false" also hides it.
                val showToolBar = intent.getStringExtra("web_tool_bar") == "" ||
                    intent.getStringExtra("web_tool_bar") == "true"
                val hybrid = intent.getBooleanExtra("web_hybrid", false)
                // Logs the request before opening it, passing the intent, url and toolbar choice.
                AppCore.log(null, ScreenActionThunk(intent, url, showToolBar, 3))
                // share and hybrid default to false when their extras are missing.
                ActivityLauncher.openWeb(context, url, share, showToolBar, hybrid)
                return Unit
            }
            24 -> {
                val context = first as Context
                val intent = second as Intent
                // A missing or non-numeric appWidgetId becomes -1, and -1 is still used for the
                // database lookup.
                val widgetId = (intent.getStringExtra("appWidgetId") ?: "").toIntOrNull() ?: -1
                // This database query runs on the caller's thread.
                val widget = WidgetRepository.getInstance().db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
                val bundle = bundleOf(
                    "widget_id" to widgetId,
                    "id" to (widget?.position ?: -1)
                )
                startTargetActivity(context, WeatherActivity::class, bundle)
                return Unit
            }
            25 -> {
                val context = first as Context
                val intent = second as Intent
                val url = intent.getStringExtra("url") ?: ""
                // Failures such as no app handling the URL are swallowed, so an empty or bad url
                // does nothing visible.
                runCatching {
                    safeContextStartActivity(context, Intent("android.intent.action.VIEW", Uri.parse(url)))
                }
                return Unit
            }
            26 -> {
                val context = first as Context
                val intent = second as Intent
                // Passes all of the launching intent's extras through unchanged; null extras give
                // a null bundle.
                startTargetActivity(context, StandbyActivity::class, intent.extras)
                return Unit
            }
            27 -> {
                val context = first as Context
                val intent = second as Intent
                val widgetType = intent.getStringExtra("widget_type") ?: ""
                val widgetFamily = intent.getStringExtra("widget_family") ?: ""
                val widgetPattern = intent.getStringExtra("widget_pattern") ?: ""
                // Finds the explore item by type, family and pattern; missing extras are looked up
                // as empty strings.
                val data = ExploreDataHolder.getInstance().findItem(widgetType, widgetFamily, widgetPattern)
                // When no item matches, nothing is opened.
                if (data != null) {
                    ActivityLauncher.openExploreItem(context, data, "")
                }
                return Unit
            }
            28 -> {
                val context = first as Context
                // Uses a fixed lookup; the result may be null and is put into the bundle either
                // way.
                val data = ExploreDataHolder.getInstance().findItem("drift-bottle", "small", "")
                val bundle = bundleOf("widget_data" to data)
                startTargetActivity(context, RenleVelSettingActivity::class, bundle)
                return Unit
            }
            else -> {
                val context = first as Context
                val intent = second as Intent
                val itemId = intent.getStringExtra("id")
                // The id may be null when the extra is missing.
                val bundle = bundleOf("id" to itemId)
                startTargetActivity(context, MaterialAggregateLandingActivity::class, bundle)
                return Unit
            }
        }
    }

    /**
     * Helpers that log the call and return early on a null intent before starting an activity.
     */
    companion object {

        @JvmStatic
        fun safeContextStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun safeStarterStartActivity(intent: Intent?): Boolean {
            Logger.d("SafeDK-Special|SafeDK: Call> LOoooOo0/o000O0o;->startActivity(Landroid/content/Intent;)Z")
            if (intent == null) {
                return false
            }
            return ActivityStarter.startActivity(intent)
        }
    }
}
