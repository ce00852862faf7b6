/*
 * Routes calls from a hybrid web page to native actions. Each WidgetBridgeHandler is built for one
 * actionId, and handle picks its branch by that id, reading the request from action.payload.
 * Branches read and write preferences and the widget database, post events on the default
 * EventBus, start activities or ask for permissions through DialogHelper. Many of them answer the
 * page by passing action.resolveSuccessPayload(...) to host.dispatchAction. Several branches first
 * run the same login check and finish the hosting activity when it fails. Widget branches take the
 * app widget id from the page's widgetId query parameter or the key_widget_current_id preference,
 * find its desktop widget and then load the record stored under that widget's position.
 */
package app.hybrid

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.core.os.bundleOf

import com.safedk.android.utils.Logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.Response
import io.belvinor.android.box.data.User
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.main.HomeActivity
import io.belvinor.android.box.pyramid.PyramidGoodsRequest
import io.belvinor.android.box.pyramid.PyramidJumpActivity
import io.belvinor.android.box.pyramid.PyramidWithdrawActivity
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadCanUserSaveDiyPhoto
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadCatWeather
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadChangeWord
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadRenleVelUnread
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadGenshinCookie
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadGenshinLogin
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadGenshinParseCookie
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadGenshinRoute
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadLastRecord
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadMBTIResult
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadOpenPhotoLibraryPicker
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadSavePhotoData
import io.belvinor.android.box.util.widget.hybrid.HybridRequestHeadersParams
import io.belvinor.android.box.util.widget.hybrid.HybridSaveImageParams
import io.belvinor.android.box.util.widget.hybrid.HybridUseVelroZaParams
import io.belvinor.android.box.util.widget.hybrid.HybridUseBluetoothPopupParams
import io.belvinor.android.box.util.widget.hybrid.HybridUseChargingAnimationParams
import io.belvinor.android.webview.hybrid.method.HybridAction

import app.cache2.CallbackAdapter as ClickListener
import app.actions.PermissionDialogBlock
import app.actions.PermissionMessageBuilder
import app.actions.TrackerCloseAction
import app.actions.WidgetCallbackRunner
import app.analytics.AnalyticsHelper
import app.subsidy.widget.ActionDispatcher
import json.JsonUtils
import toast.ToastUtils
import app.core.ResourceHelper
import coroutines.CoroutineLauncher
// Case 28 (no payload, no answer to the page) starts the log upload job: it logs the app's directories,
// uploads the pending logs and toasts the result itself (built as (2, null) like every compiled coroutine body).
import app.actions.lambda.CacheClearCoroutine as HybridSuspendBlock
import org.greenrobot.eventbus.EventBus
import app.explore3.ActivityLauncher
import app.explore3.ActivityLauncher as ActivityStarter
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.JsonConverter
import app.explore3.PhotoPatterns
import app.hybrid.bridge.HybridActionHolder
import app.hybrid.bridge.HybridPageHost
import app.language.ui.LocaleUtils
import app.logging.DateUtils
import app.model.ResultHolder
import app.model.ValueHolder
import auth.HttpFacade
import app.standby.ui.HybridActionTask
import standby.BillingUtils
import app.observable.MappedObservable
import defaults.DefaultCropSettings
import app.theme2.WidgetTaskRunner
import app.ui.helpers2.DialogHelper
import app.db.migration.WidgetRepository
import app.ui.list.SettingsLambda as CarTabAdapter
import app.user.UserSession
import app.web.ActionSheetDialog
import app.web.EmptyMarker
import app.web.PopupState
import app.web.WebFragment
import app.widget9.WidgetManager as WidgetRefresher
import app.widget.WidgetUtils

/**
 * One handler serves one bridge method; actionId is fixed at construction and is the only thing
 * that decides which branch of handle runs.
 */
class WidgetBridgeHandler(host: HybridPageHost, val actionId: Int) : HybridActionHolder(host) {

    companion object {

        /**
         * Builds the task with tag 5 first. With fromDialog true it hands the task, wrapped in an
         * ActionDispatcher tagged 15, to DialogHelper.requestPermissionThen under the "bluetooth"
         * key. With fromDialog false it invokes the task at once, so no permission step runs.
         */
        @JvmStatic
        fun runOrRequestBluetooth(handler: WidgetBridgeHandler, message: String, uri: String, fromDialog: Boolean) {
            val action = WidgetTaskRunner(uri, handler, 5, message)
            if (fromDialog) {
                DialogHelper.requestPermissionThen(handler.host.context, "bluetooth", message, ActionDispatcher(action, 15))
            } else {
                action.invoke()
            }

        }

        /**
         * Logs a fixed line and then starts the intent on the given activity. A null intent
         * returns right after the log, so nothing is started. Case 18 starts its activity through
         * this method.
         */
        @JvmStatic
        fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(p0: Activity, p1: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (p1 == null) return
            p0.startActivity(p1)
        }
    }

    // Runs the bridge method this handler was created for, selected by actionId.
    override fun handle(action: HybridAction) {

        when (actionId) {
            // Cases 0, 2 and 7 differ only in the ActionDispatcher tag (13, 14, 16). Nothing is
            // registered when the context is not a FragHubActivity.
            0 -> {
                val service = this.host.context as? FragHubActivity
                service?.lifecycle?.let {
                    ActivityLauncher.observeLifecycle(it, this.host.context, ActionDispatcher(this, 13))
                }
            }
            // Login check used by several branches: the login flag pref must be true, and a user
            // must come from the session cache or from parsing key_user_data. The credentials'
            // second value must also be non-empty. Any failure ends in finishActivity.
            1 -> {
                UserSession.getInstance()
                if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                    val user = UserSession.cachedUser ?: runCatching {
                        JsonUtils.getGson().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
                    }.getOrNull()
                    if (user != null && HttpFacade.getCredentials().second.length > 0) {
                        // The payload is parsed only after login succeeds. A missing code or ref
                        // becomes "", so the permission request always gets non-null strings.
                        val params = JsonConverter.fromJson(action.payload, HybridUseVelroZaParams::class.java)
                        val code: String = params?.code ?: ""
                        val ref = params?.ref ?: ""
                        ResourceHelper.log(null) { "$code $ref" }
                        DialogHelper.requestPermissionThen(host.context, "audio_photo", code, PermissionRequestAction(this, code, ref, 0))
                        return
                    }
                }
                ActivityLauncher.finishActivity(this.host.context, null)
            }
            2 -> {
                val service = this.host.context as? FragHubActivity
                service?.lifecycle?.let {
                    ActivityLauncher.observeLifecycle(it, this.host.context, ActionDispatcher(this, 14))
                }
            }
            3 -> {
                UserSession.getInstance()
                if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                    val user = UserSession.cachedUser ?: runCatching {
                        JsonUtils.getGson().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
                    }.getOrNull()
                    if (user != null && HttpFacade.getCredentials().second.length > 0) {
                        // When the feature is not ready, the user gets a toast and is sent to
                        // AgreementActivity with the bluetooth tab selected, and the page gets no
                        // answer.
                        if (!AppPrefs.isBluetoothHeadsetReady()) {
                            ToastUtils.show(this.host.context.getString(2131887017))
                            ActivityStarter.startTargetActivity(this.host.context, AgreementActivity::class, bundleOf(Pair("home_main_tab_type", "home_main_tab_type_bluetooth")))
                            return
                        }
                        val params = JsonConverter.fromJson(action.payload, HybridUseBluetoothPopupParams::class.java)
                        val code: String = params?.code ?: ""
                        val ref = params?.ref ?: ""
                        ResourceHelper.log(null) { "$code $ref" }
                        if (!AppPrefs.isBluetoothHeadsetReady()) {
                            ToastUtils.show(this.host.context.getString(2131886550))
                            return
                        }
                        // The parsed params, code, ref and tag 11 go into BillingUtils, which
                        // DialogHelper receives as the follow-up for the bluetooth permission
                        // request.
                        DialogHelper.requestBluetoothPermissions(this.host.context, BillingUtils(this, params, code, ref, 11))
                        return
                    }
                }
                ActivityLauncher.finishActivity(this.host.context, null)
            }
            4 -> {
                val params = JsonConverter.fromJson(action.payload, HybridPayloadCanUserSaveDiyPhoto::class.java)
                // Tracking happens only when widget info is available; the save flow below runs
                // either way.
                val widgetInfo = AnalyticsHelper.getWidgetInfo(this.host.context)
                widgetInfo?.let {
                    AnalyticsHelper.track("save_photo_click", it, PhotoWidgetAction(params, 0))
                }
                // A needVip of null or false takes the permission path. The VIP path needs both
                // the login check and a currentUser with isVip set. When both hold, the page is
                // answered with true; otherwise the VIP page opens and the page gets no answer.
                if (params?.needVip == true) {
                    val userSession = UserSession.getInstance()
                    var loggedIn = false
                    if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                        val user = UserSession.cachedUser ?: runCatching {
                            JsonUtils.getGson().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
                        }.getOrNull()
                        loggedIn = user != null && HttpFacade.getCredentials().second.length > 0
                    }
                    var canSave = false
                    if (loggedIn) {
                        val currentUser = userSession.currentUser
                        if (currentUser != null && currentUser.isVip && HttpFacade.getCredentials().second.length > 0) {
                            val user = UserSession.cachedUser ?: runCatching {
                                JsonUtils.getGson().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
                            }.getOrNull()
                            canSave = user != null
                        }
                    }
                    if (canSave) {
                        this.host.dispatchAction(action.resolveSuccessPayload(HybridPayloadCanUserSaveDiyPhoto(true)))
                    } else {
                        ActivityLauncher.openVipPage(this.host.context, null)
                    }
                } else {
                    // The index is sent as text. When params is null, params?.index is null and
                    // toString() gives the string "null".
                    DialogHelper.requestPermissionThen(this.host.context, "DIY_photo", params?.index.toString(), WidgetCallbackRunner(13, this, action))
                }

            }
            5 -> {
                // The weather JSON saved earlier in preferences is parsed and sent back to the
                // page as-is. Nothing here fetches new data or checks how old it is.
                val string = AppPrefs.getPref("", "key_widget_weather_payload")

                val data = JsonUtils.getGson().fromJson(HybridPayloadCatWeather::class.java, string)

                val payload = action.resolveSuccessPayload(data)

                this.host.dispatchAction(payload)
            }
            6 -> {
                // Only an entry with a non-empty id is saved. The time and the entry JSON are
                // written before refreshing the "word" widgets, so the refresh can read the new
                // entry.
                JsonConverter.fromJson(action.payload, HybridPayloadChangeWord::class.java)?.entry?.let { entry ->
                    val id = entry.id
                    if (id != null && id.length != 0) {
                        AppPrefs.putPref("key_last_word_request_time", (System.currentTimeMillis()))
                        AppPrefs.putPref("key_widget_word_data", JsonUtils.toJson(entry))
                        WidgetRefresher.refreshWidgetsOfType("word")
                    }
                }

            }
            7 -> {
                val service = this.host.context as? FragHubActivity
                service?.lifecycle?.let {
                    ActivityLauncher.observeLifecycle(it, this.host.context, ActionDispatcher(this, 16))
                }
            }
            8 -> {
                UserSession.getInstance()
                if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                    val user = UserSession.cachedUser ?: runCatching {
                        JsonUtils.getGson().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
                    }.getOrNull()
                    if (user != null && HttpFacade.getCredentials().second.length > 0) {

                        // Same flow as case 3, but for the charging animation: when it is not
                        // ready, a toast is shown and AgreementActivity opens on the charging
                        // animation tab. Otherwise the floating window permission is requested
                        // with BillingUtils tag 12.
                        if (!AppPrefs.isChargingAnimationReady()) {
                            ToastUtils.show(this.host.context.getString(2131886605))
                            ActivityStarter.startTargetActivity(this.host.context, AgreementActivity::class, bundleOf(Pair("home_main_tab_type", "home_main_tab_type_charging_animation")))
                            return
                        }
                        val params = JsonConverter.fromJson(action.payload, HybridUseChargingAnimationParams::class.java)
                        val code: String = params?.code ?: ""
                        val ref = params?.ref ?: ""
                        ResourceHelper.log(null) { "$code $ref" }
                        if (!AppPrefs.isChargingAnimationReady()) {
                            ToastUtils.show(this.host.context.getString(2131886605))
                            return
                        }
                        DialogHelper.requestFloatingWindowPermission(this.host.context, BillingUtils(this, params, code, ref, 12))
                        return
                    }
                }
                ActivityLauncher.finishActivity(this.host.context, null)
            }
            9 -> {
                // A missing payload or count is posted as 0, so EventBus subscribers always
                // receive a number.
                val data = JsonConverter.fromJson(action.payload, HybridPayloadRenleVelUnread::class.java)
                val count = data?.count ?: 0

                ResourceHelper.log(null) { "$count" }
                EventBus.getDefault().post(ValueHolder(count))
            }
            10 -> {
                // Saves the payload's account fields into the current widget's record. A
                // serverType of "os" sets fromInternational to true; any other value, null
                // included, sets it to false. Absent strings are stored as "".
                val params = JsonConverter.fromJson(action.payload, HybridPayloadGenshinCookie::class.java)
                val current = AppPrefs.getPref(-1, "key_widget_current_id")
                if (current > -1) {
                    val db = WidgetRepository.getInstance().db
                    val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(current)
                    val widgetId = widget?.position
                    if (widgetId != null) {
                        val widgetDb = db.genshinWidgetDao().loadById(widgetId)
                        if (widgetDb != null) {
                            widgetDb.cookie = params?.cookie ?: ""
                            widgetDb.fromInternational = params?.serverType == "os"
                            widgetDb.uid = params?.uid ?: ""
                            widgetDb.region = params?.region ?: ""
                            db.genshinWidgetDao().update(widgetDb)
                        }
                    }
                    // The refresh and the jump to the home tab run whenever a current id is
                    // stored, even if no record was found to update.
                    WidgetRefresher.refreshGenshinWidgets()
                    ActivityStarter.startTargetActivity(this.host.context, AgreementActivity::class, bundleOf(Pair("home_main_tab_type", "home_main_tab_type_genshin")))
                }
            }
            11 -> {
                // This branch checks != -1 where the others check > -1. It clears the stored
                // account fields, then refreshes widgets and opens AgreementActivity whether or
                // not a record was cleared.
                val current = AppPrefs.getPref(-1, "key_widget_current_id")
                if (current != -1) {
                    val db = WidgetRepository.getInstance().db
                    val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(current)
                    if (widget != null) {
                        val widgetId = widget.position
                        val widgetDb = db.genshinWidgetDao().loadById(widgetId)
                        if (widgetDb != null) {
                            widgetDb.name = ""
                            widgetDb.cookie = ""
                            widgetDb.tipText = ""
                            widgetDb.region = ""
                            widgetDb.uid = ""
                            widgetDb.fromInternational = false
                            db.genshinWidgetDao().update(widgetDb)
                        }
                    }
                }

                WidgetRefresher.refreshGenshinWidgets()

                val service = this.host.context
                ActivityStarter.startTargetActivity(service, AgreementActivity::class, null)
            }
            12 -> {
                // The stored cookie is handed out at most once. It is sent to the page and then
                // reset to "", so a later call with nothing stored dispatches nothing.
                val string = AppPrefs.getPref("", "key_widget_genshin_cookie")
                if (string.length > 0) {
                    this.host.dispatchAction(action.resolveSuccessPayload(HybridPayloadGenshinLogin(string)))
                    AppPrefs.putPref("key_widget_genshin_cookie", "")
                }
            }
            13 -> {
                // The web page opens only when the payload has a url; the script may be null.
                // Every host other than HomeActivity is then finished.
                val payload = JsonConverter.fromJson(action.payload, HybridPayloadGenshinRoute::class.java)
                payload?.url?.let { url ->
                    ActivityLauncher.openWebPage(this.host.context, url, payload.script, 470)
                }

                if (this.host.context !is HomeActivity) {
                    (this.host.context as FragHubActivity).finish()
                }
            }
            14 -> {
                // Stores the payload url as the record's lastRecord, or "" when it is absent.
                // Widgets are refreshed whenever a current id is stored.
                val params = JsonConverter.fromJson(action.payload, HybridPayloadLastRecord::class.java)
                val current = AppPrefs.getPref(-1, "key_widget_current_id")
                if (current > -1) {
                    val db = WidgetRepository.getInstance().db
                    val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(current)
                    val widgetId = widget?.position
                    if (widgetId != null) {
                        val widgetDb = db.genshinWidgetDao().loadById(widgetId)
                        if (widgetDb != null) {
                            widgetDb.lastRecord = params?.url ?: ""
                            db.genshinWidgetDao().update(widgetDb)
                        }
                    }
                    WidgetRefresher.refreshGenshinWidgets()
                }
            }
            15 -> {
                // Answers the page with the analytics SDK's distinct id; no payload is read.
                this.host.dispatchAction(action.resolveSuccessPayload(SensorsDataAPI.sharedInstance().distinctId))
            }
            16 -> {
                // A missing payload or result is posted as "", so ResultHolder always holds a
                // string.
                val data = JsonConverter.fromJson(action.payload, HybridPayloadMBTIResult::class.java)?.result ?: ""
                EventBus.getDefault().post(ResultHolder(data))
            }
            17 -> {
                // The photo-only permission request runs only when the payload carries a count.
                // The log call runs in both cases, with the parsed data, which may be null.
                val data = JsonConverter.fromJson(action.payload, HybridPayloadOpenPhotoLibraryPicker::class.java)
                val count = data?.count
                val context = this.host.context

                if (count != null) {
                    DialogHelper.requestPhotoOnly(context, HybridActionTask(context, count, data, this, action))
                }
                ResourceHelper.log(null, ActionDispatcher(data, 17))
            }
            18 -> {
                // The parsed request goes to PyramidJumpActivity as the "data" extra. NEW_TASK is
                // added before the start; nothing happens when the payload does not parse.
                val data = JsonConverter.fromJson(action.payload, PyramidGoodsRequest::class.java)
                if (data != null) {
                    val asActivity = DeviceUtils.getActivity(host.context) as Activity
                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(asActivity, Intent(asActivity, PyramidJumpActivity::class.java).putExtra("data", data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            19 -> {
                // The page's widgetId query parameter wins over the stored id. For example, a url
                // with widgetId=12 gives 12 whatever the preference holds.
                val queryParameter = Uri.parse(this.host.url()).getQueryParameter("widgetId")
                var current = queryParameter?.toInt() ?: AppPrefs.getPref(-1, "key_widget_current_id")

                if (current > -1) {
                    val service = WidgetUtils.groupWidgetIdsByType(host.context)

                    // The stored widget is gone: fall back to the last known widget id.
                    if (service.none { it.contains(current) }) {
                        // Example: groups [[3, 5], [8]] and current 12 give 8, which is also saved
                        // as the new current id. With no groups, or an empty last group, current
                        // becomes -1, that -1 is saved and nothing is dispatched.
                        current = service.lastOrNull()?.lastOrNull() ?: -1
                        AppPrefs.putPref("key_widget_current_id", current)
                    }

                    if (current != -1) {
                        val db = WidgetRepository.getInstance().db
                        val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(current)
                        if (widget != null) {
                            val widgetId = widget.position
                            val widgetDb = db.genshinWidgetDao().loadById(widgetId)
                            val string = widgetDb?.cookie
                            // The server type is rebuilt from the stored flag: true gives "os",
                            // and false or a missing record gives "cn". This mirrors the mapping
                            // written in case 10.
                            val string1 = if (widgetDb != null && widgetDb.fromInternational) "os" else "cn"

                            if (string != null) {
                                this.host.dispatchAction(action.resolveSuccessPayload(HybridPayloadGenshinParseCookie(string, string1, widgetDb!!.uid, widgetDb.region)))
                            }
                        }
                    }
                }
            }
            20 -> {
                // Reads the widget id the same way as case 19 but has no fallback to existing
                // widgets. An id without a desktop widget, or with a null lastRecord, sends no
                // answer.
                val queryParameter = Uri.parse(this.host.url()).getQueryParameter("widgetId")
                val current = queryParameter?.toInt() ?: AppPrefs.getPref(-1, "key_widget_current_id")

                if (current > -1) {
                    val db = WidgetRepository.getInstance().db
                    val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(current)
                    if (widget != null) {
                        val widgetId = widget.position
                        val lastRecord = db.genshinWidgetDao().loadById(widgetId)?.lastRecord
                        if (lastRecord != null) {
                            this.host.dispatchAction(action.resolveSuccessPayload(HybridPayloadLastRecord(lastRecord)))
                        }
                    }
                }
            }
            21 -> {
                val service = this.host.context
                ActivityStarter.startTargetActivity(service, PyramidWithdrawActivity::class, null)
            }
            22 -> {
                val data = JsonConverter.fromJson(action.payload, HybridRequestHeadersParams::class.java)

                // A null payload or null forceRefresh counts as false and answers the headers
                // directly.
                if (data?.forceRefresh ?: false) {
                    UserSession.getInstance()
                    var loggedIn = false
                    if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                        val user = UserSession.cachedUser ?: runCatching {
                            JsonUtils.getGson().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
                        }.getOrNull()
                        loggedIn = user != null && HttpFacade.getCredentials().second.length > 0
                    }
                    if (loggedIn) {
                        // The user check is a GET on /v1/users/check. A user who fails the login
                        // check gets finishActivity and the page gets no answer.
                        val request = HttpFacade.client.get(Response::class.java, "/v1/users/check").build()
                        // After the user check the headers are answered as without forceRefresh.
                        val callback = { _: Any? -> resolveCommonHeaders(action) }
                        val listener = ClickListener(callback, 16)
                        MappedObservable(request, listener, DefaultCropSettings.errorHandler, DefaultCropSettings.completeAction).subscribe()
                    } else {

                        ActivityLauncher.finishActivity(this.host.context, null)

                    }
                } else {
                    resolveCommonHeaders(action)
                }
            }
            23 -> {
                val params = JsonConverter.fromJson(action.payload, HybridSaveImageParams::class.java)
                val url = params?.url ?: ""

                // When the header pattern is found anywhere in url, every match is removed and the
                // remainder is passed with true; otherwise the raw url is passed with false.
                val pattern = PhotoPatterns.BASE64_IMAGE_HEADER
                if (pattern.matcher(url).find()) {
                    val context = this.host.context
                    val nextBase64 = pattern.toRegex().replace(url, "")
                    DialogHelper.copyBase64ToGallery(context, nextBase64, true)
                } else {
                    DialogHelper.copyBase64ToGallery(this.host.context, url, false)
                }
            }
            24 -> {
                val params = JsonConverter.fromJson(action.payload, HybridPayloadSavePhotoData::class.java)
                // Same header handling as case 23, but the page is answered with isSuccess = true
                // on both paths right after the copy call, whatever its outcome.
                val data2 = params?.photo ?: ""

                val pattern = PhotoPatterns.BASE64_IMAGE_HEADER
                if (pattern.matcher(data2).find()) {

                    DialogHelper.copyBase64ToGallery(this.host.context, pattern.toRegex().replace(data2, ""), true)

                    this.host.dispatchAction(action.resolveSuccessPayload(HybridPayloadSavePhotoData(isSuccess = true)))
                } else {
                    DialogHelper.copyBase64ToGallery(this.host.context, data2, false)

                    this.host.dispatchAction(action.resolveSuccessPayload(HybridPayloadSavePhotoData(isSuccess = true)))
                }
            }
            25 -> {
                // An empty recordFilePath opens the app settings. Otherwise a permission dialog is
                // built and shown.
                if (com.google.android.gms.common.api.internal.o0Oo0oo_2.recordFilePath!!.length == 0) {
                    DateUtils.openAppSettings(this.host.context)
                } else {
                    val context = this.host.context
                    val confirmAction = ActionDispatcher(this, 18)
                    val behaviorView = BackgroundPermissionDialogView(context)
                    // The popup state is filled and passed to the PermissionDialogBlock before the
                    // ActionSheetDialog is built from it, so the dialog starts from the finished
                    // state.
                    val cardContainer = PermissionDialogBlock(behaviorView, 19)
                    val popupState = PopupState()
                    popupState.title = ""
                    popupState.items = ArrayList<Any?>()
                    popupState.message = ""
                    popupState.itemClickAction = CarTabAdapter(4)
                    popupState.scale = 16f
                    popupState.cancelable = true
                    cardContainer.invoke(popupState)

                    val dialog = ActionSheetDialog(context, popupState)
                    behaviorView.topImageRes = 2131232161
                    behaviorView.confirmString = (context.getString(2131886952))
                    behaviorView.cancelString = (context.getString(2131887969))
                    // The confirm and cancel listeners refer to dialog, so the dialog has to exist
                    // before they are assigned. Confirm runs ActionDispatcher tag 18 through
                    // WidgetCallbackRunner, and cancel runs TrackerCloseAction.
                    behaviorView.confirmClickListener = { WidgetCallbackRunner(11, dialog, confirmAction).invoke() }
                    behaviorView.title = (behaviorView.context.getString(2131887323))
                    behaviorView.cancelClickListener = { TrackerCloseAction(dialog, 27).invoke() }
                    behaviorView.contentSpanBuilder = (PermissionMessageBuilder(context, behaviorView, 10))
                    behaviorView.show()
                    dialog.show()
                }
                // The page is answered with a null success on both paths as soon as the dialog is
                // shown, not after the user picks.
                this.host.dispatchAction(action.resolveSuccessPayload(null))
            }
            26 -> {
                // The request is handed over along with ActionDispatcher tag 19. The page gets its
                // null success right away and does not wait for the permission results.
                DialogHelper.requestAllPermissions(this.host.context, ActionDispatcher(action, 19))
                this.host.dispatchAction(action.resolveSuccessPayload(null))
            }
            27 -> {
                // The EmptyMarker event is posted before the page is answered, so subscribers are
                // notified first.
                EventBus.getDefault().post(EmptyMarker())
                this.host.dispatchAction(action.resolveSuccessPayload(null))
            }
            28 -> {
                CoroutineLauncher.launch(CoroutineLauncher.scope(), block = HybridSuspendBlock(2, null))
            }
            else -> {

                // Any other actionId reloads the page's web view, and only when the host has a
                // session.
                val session = host.session
                if (session != null) {
                    (session as WebFragment).binding.webView.reload()
                }

            }
        }
    }

    /**
     * Builds the header map in a fixed order. The credentials pair goes in first, then the
     * client's global headers, which replace any entry with the same key. Language is set last, so
     * it always wins. For example, credentials ("K", "t") and global {"X": "1"} give {K=t, X=1,
     * Language=<current code>}. The credentials pair is included even when its value is empty.
     */
    fun resolveCommonHeaders(action: HybridAction) {
        val credentials = HttpFacade.getCredentials()
        val mutableMap = mutableMapOf(Pair(credentials.first, credentials.second))

        mutableMap.putAll(HttpFacade.client.clientConfig.globalHeaders.headers)
        mutableMap["Language"] = LocaleUtils.currentLanguageCode()
        val payload = action.resolveSuccessPayload(mutableMap)

        this.host.dispatchAction(payload)
    }

}
