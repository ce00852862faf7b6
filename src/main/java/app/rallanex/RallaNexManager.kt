package app.rallanex

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.box.compose.LocationHandler
import app.dispatch.WidgetLambdaDispatcher
import app.explore3.AppPrefs
import app.web.ActionSheetDialog
import app.web.PopupState
import auth.HttpFacade
import io.belvinor.android.box.R
import io.belvinor.android.box.data.Configs
import io.belvinor.android.box.data.HealthCodeResult
import io.reactivex.Observable
import json.JsonUtils
import kotlinx.coroutines.rx2.awaitFirstOrNull
import toast.ToastUtils

/**
 * The app's remote configuration and what is read from it: the car widgets' brand, name and image,
 * and the health-code shortcut's code, scan option and pay/riding/route choices. Values read from
 * the settings are kept in [AppState] so later reads skip the store.
 */
object RallaNexManager {

    // The tree names no endpoint for the configuration; this path follows the app's "/v1/..." API.
    private const val CONFIG_PATH = "/v1/config"

    // The brands whose car widget is a VIP feature (the Volkswagen sign-ins).
    private val vipBrands = setOf(Brand.FAW_VW, Brand.SAIC_VW)

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun configs(): Observable<Any> = HttpFacade.getRequest(CONFIG_PATH, Configs::class).dataObservable()

    // Requests the configuration and hands the result (or the failure) to the callbacks on the
    // main thread.
    private fun requestConfigs(onResult: (Any?) -> Any?, onError: (Any?) -> Any?) {
        configs().subscribe(
            { result -> mainHandler.post { onResult(result) } },
            { error -> mainHandler.post { onError(error) } },
        )
    }

    //
    // Configuration
    //

    /**
     * Reloads the configuration: the car image table, the basic car config and the chosen health
     * code are updated from it before [callback] gets it (null when the request fails).
     */
    @JvmStatic
    @JvmOverloads
    fun refresh(callback: ((Any?) -> Any?)? = null) {
        requestConfigs({ result ->
            LocationHandler(null, 1).invoke(result)
            LocationHandler(null, 3).invoke(result)
            getCachedHealthCode()?.let { WidgetLambdaDispatcher(it, 21).invoke(result) }
            callback?.invoke(result)
        }, { callback?.invoke(null) })
    }

    /** Loads the basic car config; [callback] gets it, or null when the request fails. */
    @JvmStatic
    fun loadConfig(callback: (Any?) -> Any?) {
        requestConfigs({ LocationHandler(callback, 3).invoke(it) }, { LocationHandler(callback, 4).invoke(it) })
    }

    //
    // Car
    //

    @JvmStatic
    fun currentBrand(): Brand = AppState.userState ?: AppSettings.carType.get().also { AppState.userState = it }

    @JvmStatic
    fun getCarBrand(): Brand = currentBrand()

    @JvmStatic
    fun isVipBrand(): Boolean = currentBrand() in vipBrands

    @JvmStatic
    fun hasCarVip(): Boolean = isVipBrand()

    /** The name the user gave the car, empty when none. */
    @JvmStatic
    fun carName(): String? = AppState.deviceId ?: AppSettings.carCustomName.get()

    /** The local image the user picked for the car, empty when none. */
    @JvmStatic
    fun carImagePath(): String? = AppState.lastQuery ?: AppSettings.carLocalImagePath.get()

    /** The car image url chosen from the configuration's image table, empty when none. */
    @JvmStatic
    fun carImageUrl(): String? = AppState.lastKeyword ?: AppSettings.carImage.get()

    /**
     * Loads the configuration's car image table (model name to image url) into [AppState.extras];
     * a table already loaded is reused unless [force]. [callback] gets the table, or null.
     */
    @JvmStatic
    fun loadCarImage(force: Boolean, callback: (Any?) -> Any?) {
        val loaded = AppState.extras
        if (!force && loaded != null) {
            callback(loaded)
            return
        }
        requestConfigs({ LocationHandler(callback, 1).invoke(it) }, { LocationHandler(callback, 2).invoke(it) })
    }

    /**
     * Picks the image for the car model [type] from the image table and keeps its url; the car
     * widgets are redrawn when one is found. [callback] gets the url, or null.
     */
    @JvmStatic
    fun fetchCarImage(type: String, callback: (String?) -> Unit) {
        loadCarImage(false) { table ->
            val url = (table as Map<*, *>?)?.get(type) as String?
            if (!url.isNullOrEmpty()) {
                AppState.lastKeyword = url
                AppSettings.carImage.set(url)
                app.widget9.WidgetManager.refreshCarWidgets()
            }
            callback(url)
        }
    }

    //
    // Health code shortcut
    //

    /** The chosen health code, read from the settings when not yet in memory. */
    @JvmStatic
    fun getCachedHealthCode(): HealthCodeResult? = AppState.healthCode
        ?: JsonUtils.fromJson(HealthCodeResult::class.java, AppPrefs.getPref("", "key_shortcut_health_code_json") as String?)
            ?.also { AppState.healthCode = it }

    /** Matches the chosen health code against the configuration's list and keeps the fresh entry. */
    @JvmStatic
    fun refreshHealthCode() {
        val current = getCachedHealthCode() ?: return
        requestConfigs({ WidgetLambdaDispatcher(current, 21).invoke(it) }, { Unit })
    }

    @JvmStatic
    fun scanOptionFromType(type: Int): ShortcutPlatform =
        ShortcutPlatform.entries.firstOrNull { it.type == type } ?: ShortcutPlatform.WECHAT

    /** The app the scan button opens, read from the settings when not yet in memory. */
    @JvmStatic
    fun getScanOption(): ShortcutPlatform = AppState.city
        ?: scanOptionFromType(AppPrefs.getPref(ShortcutPlatform.ALIPAY.type, "key_shortcut_scan_option") as Int)
            .also { AppState.city = it }

    @JvmStatic
    fun setScanOption(option: ShortcutPlatform) {
        AppState.city = option
        AppPrefs.putPref("key_shortcut_scan_option", option.type)
    }

    // Whether the pay, riding and route codes open Alipay (true) or WeChat (false).
    @JvmStatic
    fun isCachedFlagOne(): Boolean? = AppState.flagB ?: AppSettings.shortcutPayUseAlipay.get().also { AppState.flagB = it }

    @JvmStatic
    fun isCachedFlagTwo(): Boolean? = AppState.flagA ?: AppSettings.shortcutRidingUseAlipay.get().also { AppState.flagA = it }

    @JvmStatic
    fun isCachedFlagThree(): Boolean? = AppState.flagC ?: AppSettings.shortcutRouteUseAlipay.get().also { AppState.flagC = it }

    private fun showList(context: Context, title: String, items: List<String>, alpha: Float, onItemClick: (Any?) -> Any?): ActionSheetDialog {
        val state = PopupState()
        state.title = title
        state.items = ArrayList(items)
        state.alpha = alpha
        state.cancelable = true
        state.message = context.getString(R.string.cancel)
        state.itemClickAction = onItemClick
        return ActionSheetDialog(context, state).also { it.show() }
    }

    /**
     * Lists the scan apps; the chosen one becomes the scan option and [callback] gets its type.
     */
    @JvmStatic
    fun showScanOptionDialog(context: Context, callback: (Any?) -> Any?): ActionSheetDialog =
        showList(context, "请选择", ShortcutPlatform.entries.map { it.label }, 0.3f, LocationHandler(callback, 5))

    /**
     * Lists the health codes of the configuration's regions. [callback] gets the chosen index, its
     * text and the code. Null when the list cannot be loaded.
     */
    @JvmStatic
    suspend fun showHealthCodeSelector(context: Context, callback: (Int, String?, HealthCodeResult?) -> Any?): ActionSheetDialog? {
        val codes = runCatching { configs().awaitFirstOrNull() as Configs? }.getOrNull()?.data?.health_code
        if (codes.isNullOrEmpty()) {
            ToastUtils.show("获取健康码列表失败")
            return null
        }
        val texts = codes.map { it.area + it.name }
        return showList(context, "请选择", texts, 0.6f) { index ->
            val position = index as Int
            callback(position, texts[position], codes[position])
        }
    }

    /**
     * Lists the apps the chosen health code can open in. The choice is saved with the code;
     * [onDismiss] gets the scan target and [onReportSuccess] the chosen type.
     */
    @JvmStatic
    fun showHealthCodeDialog(
        requireContext: Context,
        licensePlate: String?,
        scanType: Int,
        healthCodeResult: HealthCodeResult?,
        onReportSuccess: (Any?) -> Any?,
        onDismiss: (Any?) -> Any?,
    ): ActionSheetDialog? {
        val result = healthCodeResult ?: return null
        val apps = mutableListOf("支付宝", "微信")
        if (result.otherAppName.isNotEmpty()) apps.add(result.otherAppName)
        return showList(requireContext, licensePlate ?: "请选择", apps, 0.3f, WidgetUpdateAction(scanType, onDismiss, result, onReportSuccess))
    }
}
