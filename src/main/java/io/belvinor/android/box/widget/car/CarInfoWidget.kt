/*
 * Renders a medium home-screen car widget and refreshes its data from brand-specific vehicle
 * services. onRequest limits how often the network is used, then calls one of three fetch methods
 * chosen by RallaNexManager.currentBrand(). Each fetch method stores a CarWidgetData through
 * setCachedData, which keeps an in-memory copy and a persisted copy in AppSettings in step.
 * onRenderData and onRenderDefault both go to onRender, which draws from that data or from the
 * user's custom name and image. Logins are kept both in AppState and in AppSettings. An error
 * whose message contains "401" starts a token refresh or relogin in the background, and that ends
 * by asking WidgetManager to update every widget.
 */
package io.belvinor.android.box.widget.car

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.annotation.DrawableRes
import app.normelio.request.DeviceApiRequests
import app.normelio.request.FawApiRequests
import app.normelio.request.getVehicleStatus
import app.normelio.request.refreshAccessToken
import androidx.core.os.bundleOf
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.rallanex.Brand
import app.rallanex.RallaNexManager
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider as CommonWidgetProvider
import json.JsonUtils as GsonUtils
import time.TimeUtils
import app.viewability.ToastUtils
import app.ui.helpers2.DialogHelper
import app.explore3.DeviceUtils
import app.explore3.ImageUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.data.CarWidgetData
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.FawVwCarData
import io.belvinor.android.box.data.FawvwLoginData
import io.belvinor.android.box.data.FawvwLoginTokenData
import io.belvinor.android.box.data.FawvwUserData
import io.belvinor.android.box.data.NormelioCarData
import io.belvinor.android.box.data.NormelioCarInfoResponse
import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.data.NormelioVehicleInfoResponse
import io.belvinor.android.box.main.AgreementActivity
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.rx2.await
import logging.LogUtils
import auth.HttpFacade
import app.common2.DimenUtils
import app.widget9.BaseWidget
import app.widget9.WidgetManager

/**
 * Registers with the 4x2 common provider, the widget_car layout and the key "car". All data it
 * renders is a CarWidgetData.
 */
class CarInfoWidget constructor(context: Context) : BaseWidget<CarWidgetData>(
    context,
    CommonWidgetProvider::class,
    R.layout.widget_car, "car"
) {
    /**
     * In-memory copy of AppSettings.carWidgetData. getCachedData fills it lazily, and
     * setCachedData writes both, so a new process starts from the same data.
     */
    private var carWidgetData: CarWidgetData? = null

    /**
     * The args value is ignored. The result depends only on whether the current brand is a VIP
     * brand, and then holds that brand's toString() as its single entry.
     */
    override fun usedVipFeatures(args: Int?): List<String> {
        return if (RallaNexManager.isVipBrand()) {
            listOf(RallaNexManager.currentBrand().toString())
        } else {
            emptyList()
        }
    }

    override fun widgetFamily(): String {
        return "medium"
    }

    override fun widgetType(): String {
        return "car"
    }

    /**
     * The base class calls this when it has data. It draws the same view as onRenderDefault, plus
     * the brand-specific fields.
     */
    override suspend fun onRenderData(views: RemoteViews, data: CarWidgetData, appWidgetId: Int) {
        onRender(views, appWidgetId, data)
    }

    /**
     * With data left null, onRender takes its no-data branch: custom image, then custom name or
     * the fixed default name.
     */
    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        onRender(views, appWidgetId)
    }

    /**
     * The persisted JSON is parsed only while the field is null. If the parse yields null, the
     * field stays null and every read parses again.
     */
    override val cachedData: CarWidgetData? get() {
        if (carWidgetData == null) {
            carWidgetData =
                GsonUtils.gson().fromJson(CarWidgetData::class.java, AppSettings.carWidgetData.get())
        }
        return carWidgetData
    }

    /**
     * Called by each fetch method and by the throttled path of onRequest. Writing the field and
     * the setting together means a new process reads back the last stored value.
     */
    fun setCachedData(value: CarWidgetData?) {
        carWidgetData = value
        AppSettings.carWidgetData.set(GsonUtils.toJson(value))
    }

    /**
     * The background is drawn first and the click targets last. Every branch, including no data
     * and an unknown brand, still ends with the logo, the refresh time and both click handlers
     * set.
     */
    suspend fun onRender(views: RemoteViews, appWidgetId: Int, data: CarWidgetData? = null) {
        renderBackground(views, appWidgetId, R.drawable.shapes_widget_car_bg)
        LogUtils.d(null) { "CarWidgetData onRender " + GsonUtils.toJson(data) }
        if (data != null) {
            // The branch and the logo further down both follow RallaNexManager.currentBrand().
            if (RallaNexManager.currentBrand() == Brand.NORMELIO || RallaNexManager.currentBrand() == Brand.GEELY) {
                // Only the first car in the list is shown. An empty list makes carMD null, and the
                // name and image then come only from the saved settings.
                val carMD = data.normelioCarData.carInfo.list.firstOrNull()
                val vehicleMD = data.normelioCarData.vehicleInfo?.data

                // All whitespace is stripped after joining. For example, seriesName "X 5" and
                // colorName "Red" give "X5Red". This string is passed to renderCar and used only
                // as the argument to fetchCarImage.
                val mCarName =
                    (carMD?.seriesName + carMD?.colorName).replace("\\s".toRegex(), "")
                val carUrl = carMD?.vehiclePhotoSmall ?: ""
                renderCar(views, mCarName, carUrl)

                val savedName = RallaNexManager.carName()
                // A user-set car name wins over the series name. With neither present, the name is
                // empty.
                val name = if (!savedName.isNullOrEmpty()) {
                    RallaNexManager.carName()
                } else {
                    carMD?.seriesName ?: ""
                }
                views.setTextViewText(R.id.name_tv, name)
                // The status fields are filled only when vehicle status was fetched. When the
                // status request failed, only carInfo is cached, so these views keep whatever the
                // layout or an earlier render left.
                if (vehicleMD != null && !vehicleMD.isEmpty()) {
                    views.setTextViewText(
                        R.id.mileage_tv,
                        "${vehicleMD.vehicleStatus.basicVehicleStatus.distanceToEmpty}KM"
                    )
                    views.setTextViewText(
                        R.id.oil_tv,
                        "${vehicleMD.vehicleStatus.additionalVehicleStatus.runningStatus.fuelLevel}L"
                    )
                    // The odometer arrives as text and is truncated, not rounded. "12345.7" shows
                    // as "12345km", and text that does not parse shows as "0km".
                    val odometer = vehicleMD.vehicleStatus.additionalVehicleStatus.maintenanceStatus
                        .odometer.toFloatOrNull()
                    views.setTextViewText(R.id.total_mileage_tv, "${odometer?.toInt() ?: 0}km")
                    views.setTextViewText(R.id.padlock_tv, if (vehicleMD.allDoorsIsLock()) "已关锁" else "未关锁")
                    // Doors and windows both closed gives the all-closed label in the normal
                    // colour. Doors closed with a window open gives the window label. Any open
                    // door gives the door label, whatever the windows are. The last two use the
                    // warning colour.
                    val doorStatus = if (vehicleMD.allDoorsIsClose() && vehicleMD.allWindowsIsClose()) {
                        "车门车窗已关闭"
                    } else if (vehicleMD.allDoorsIsClose()) {
                        "车窗未关闭"
                    } else {
                        "车门未关闭"
                    }
                    views.setTextColor(
                        R.id.notice_tv,
                        if (vehicleMD.allDoorsIsClose() && vehicleMD.allWindowsIsClose()) {
                            context.getColor(R.color.car_status_normal)
                        } else {
                            context.getColor(R.color.car_status_warning)
                        }
                    )
                    views.setTextViewText(R.id.notice_tv, doorStatus)
                }
            } else if (RallaNexManager.currentBrand() == Brand.FAW_VW) {
                // This reads the user info saved with the stored login. A custom name set in
                // RallaNexManager replaces the default car model.
                val customName = RallaNexManager.carName()
                views.setTextViewText(
                    R.id.name_tv,
                    if (!customName.isNullOrEmpty()) RallaNexManager.carName()
                    else data.fawvwCarData.userInfo.defaultCarModel
                )
                // This branch does no URL fallback. Without a custom image path, car_iv keeps the
                // layout's image.
                val customImage = RallaNexManager.carImagePath()
                if (!customImage.isNullOrEmpty()) {
                    views.setImageViewBitmap(
                        R.id.car_iv,
                        ImageUtils.loadScaledBitmap(path = RallaNexManager.carImagePath() ?: "")
                    )
                }
                // The detail is null when the vehicle-detail request failed with anything but a
                // 401, because that path caches the user info alone. The widget then shows only
                // the name and image.
                val fawvwDetailData = data.fawvwCarData.fawvwDetailData
                if (fawvwDetailData != null) {
                    views.setTextViewText(R.id.mileage_tv, "${fawvwDetailData.getDistanceToEmpty()}KM")
                    // Fuel is shown as a percentage here, while the Normelio/Geely branch shows
                    // litres.
                    views.setTextViewText(R.id.oil_tv, "${fawvwDetailData.getFuelLevel()}%")
                    val odometer = fawvwDetailData.getOdometer().toFloatOrNull()
                    views.setTextViewText(R.id.total_mileage_tv, "${odometer?.toInt() ?: 0}km")
                    views.setTextViewText(
                        R.id.padlock_tv,
                        if (fawvwDetailData.allDoorsIsLock()) "已关锁" else "未关锁"
                    )
                    var doorStatus = "车门未关闭"
                    if (fawvwDetailData.allDoorsIsClose() && fawvwDetailData.allWindowsIsClose()) {
                        doorStatus = "车门车窗已关闭"
                    } else if (fawvwDetailData.allDoorsIsClose()) {
                        doorStatus = "车窗未关闭"
                    }
                    views.setTextColor(
                        R.id.notice_tv,
                        if (fawvwDetailData.allDoorsIsClose() && fawvwDetailData.allWindowsIsClose()) {
                            context.getColor(R.color.car_status_normal)
                        } else {
                            context.getColor(R.color.car_status_warning)
                        }
                    )
                    views.setTextViewText(R.id.notice_tv, doorStatus)
                }
            } else if (RallaNexManager.currentBrand() == Brand.SAIC_VW) {
                // SAIC_VW is drawn exactly like FAW_VW, because saicVwGetInfo stores its result in
                // the same fawvwCarData slot.
                val customName = RallaNexManager.carName()
                views.setTextViewText(
                    R.id.name_tv,
                    if (!customName.isNullOrEmpty()) RallaNexManager.carName()
                    else data.fawvwCarData.userInfo.defaultCarModel
                )
                val customImage = RallaNexManager.carImagePath()
                if (!customImage.isNullOrEmpty()) {
                    views.setImageViewBitmap(
                        R.id.car_iv,
                        ImageUtils.loadScaledBitmap(path = RallaNexManager.carImagePath() ?: "")
                    )
                }
                val fawvwDetailData = data.fawvwCarData.fawvwDetailData
                if (fawvwDetailData != null) {
                    views.setTextViewText(R.id.mileage_tv, "${fawvwDetailData.getDistanceToEmpty()}KM")
                    views.setTextViewText(R.id.oil_tv, "${fawvwDetailData.getFuelLevel()}%")
                    val odometer = fawvwDetailData.getOdometer().toFloatOrNull()
                    views.setTextViewText(R.id.total_mileage_tv, "${odometer?.toInt() ?: 0}km")
                    views.setTextViewText(
                        R.id.padlock_tv,
                        if (fawvwDetailData.allDoorsIsLock()) "已关锁" else "未关锁"
                    )
                    var doorStatus = "车门未关闭"
                    if (fawvwDetailData.allDoorsIsClose() && fawvwDetailData.allWindowsIsClose()) {
                        doorStatus = "车门车窗已关闭"
                    } else if (fawvwDetailData.allDoorsIsClose()) {
                        doorStatus = "车窗未关闭"
                    }
                    views.setTextColor(
                        R.id.notice_tv,
                        if (fawvwDetailData.allDoorsIsClose() && fawvwDetailData.allWindowsIsClose()) {
                            context.getColor(R.color.car_status_normal)
                        } else {
                            context.getColor(R.color.car_status_warning)
                        }
                    )
                    views.setTextViewText(R.id.notice_tv, doorStatus)
                }
            }
        } else {
            // With no data, no network values are shown. Only the custom image path and custom
            // name apply, and the name falls back to a fixed default string.
            val carImage = RallaNexManager.carImagePath()
            if (!carImage.isNullOrEmpty()) {
                views.setImageViewBitmap(
                    R.id.car_iv,
                    ImageUtils.loadScaledBitmap(path = RallaNexManager.carImagePath() ?: "")
                )
            }
            val carName = RallaNexManager.carName()
            views.setTextViewText(
                R.id.name_tv,
                if (!carName.isNullOrEmpty()) RallaNexManager.carName() else "领克 03"
            )
        }

        // The else arm covers SAIC_VW and any brand not listed, so such brands also get the
        // SAIC_VW logo.
        val logoRes = when (RallaNexManager.currentBrand()) {
            Brand.NORMELIO -> R.drawable.ic_widget_car_logo_normelio
            Brand.GEELY -> R.drawable.ic_widget_car_logo_geely
            Brand.FAW_VW -> R.drawable.ic_widget_car_logo_faw_vw
            else -> R.drawable.ic_widget_car_logo_saic_vw
        }
        // Volkswagen brands show their logo in a separate image view
        if (Brand.FAW_VW == (RallaNexManager.currentBrand())) {
            views.setImageViewResource(R.id.car_logo_vw_iv, logoRes)
            views.setViewVisibility(R.id.car_logo_vw_iv, View.VISIBLE)
            views.setViewVisibility(R.id.car_logo_iv, View.INVISIBLE)
        } else if (Brand.SAIC_VW == (RallaNexManager.currentBrand())) {
            views.setImageViewResource(R.id.car_logo_vw_iv, logoRes)
            views.setViewVisibility(R.id.car_logo_vw_iv, View.VISIBLE)
            views.setViewVisibility(R.id.car_logo_iv, View.INVISIBLE)
        } else {
            // Both logo views are set every time, so exactly one is visible. INVISIBLE keeps the
            // hidden view's space in the layout.
            views.setImageViewResource(R.id.car_logo_iv, logoRes)
            views.setViewVisibility(R.id.car_logo_iv, View.VISIBLE)
            views.setViewVisibility(R.id.car_logo_vw_iv, View.INVISIBLE)
        }
        // The time text is written as "HH:mm" by the fetch methods whenever they reach a result or
        // a non-401 error.
        views.setTextViewText(R.id.refresh_time_tv, "上次刷新 " + AppSettings.carWidgetRefreshLastTime.get())

        // A tap on the refresh time sends this custom action to the provider. The request code is
        // fixed at 2, so every widget instance shares one broadcast PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes it in place.
        val intent = Intent(context, CommonWidgetProvider::class.java)
        intent.action = "io.belvinor.android.box.widget.carrefresh"
        views.setOnClickPendingIntent(
            R.id.refresh_time_tv, PendingIntent.getBroadcast(
                context,
                2,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // The rest of the widget opens AgreementActivity with the tab extra. appWidgetId is passed
        // as both the request code and the widget id.
        views.setClickAction(
            android.R.id.background,
            AgreementActivity::class.java,
            requestCode = appWidgetId,
            appWidgetId = appWidgetId,
            extras = bundleOf("home_main_tab_type" to "home_main_tab_type_main_info")
        )
    }

    /**
     * The drawable is drawn into bg_iv with rounded corners, using the widget corner-radius
     * dimension in pixels. The car placeholder is shown while it loads.
     */
    private suspend fun renderBackground(views: RemoteViews, appWidgetId: Int, @DrawableRes id: Int) {
        views.renderRoundedImage(
            appWidgetId,
            R.id.bg_iv,
            id,
            DimenUtils.dimenPx(context, R.dimen.widget_corner_radius),
            placeholder = R.drawable.shape_rounded_widget_placeholder_car
        )
    }

    /**
     * Image precedence is the local custom path, then the url argument, then
     * RallaNexManager.carImageUrl(). If none exists, fetchCarImage is started and this render
     * sets no image.
     */
    private suspend fun renderCar(views: RemoteViews, type: String, url: String) {
        // The log text is built inside the lambda, so these reads happen only when LogUtils
        // evaluates it.
        LogUtils.d(null) {
            val carImagePath = RallaNexManager.carImagePath()
            val carInfo = RallaNexManager.carImageUrl()
            "getCarImage carInfo " + carImagePath + " " + type + " " + carInfo + "  " + url
        }
        val carImage = RallaNexManager.carImagePath()
        if (!carImage.isNullOrEmpty()) {
            views.setImageViewBitmap(
                R.id.car_iv, ImageUtils.loadScaledBitmap(path = RallaNexManager.carImagePath() ?: "")
            )
        } else if (url.isEmpty()) {
            if (RallaNexManager.carImageUrl().isNullOrEmpty()) {
                // The callback is empty, so this render sets no image for car_iv even after the
                // fetch completes.
                RallaNexManager.fetchCarImage(type) { }
            } else {
                loadCarUrl(views, RallaNexManager.carImageUrl() ?: "")
            }
        } else {
            loadCarUrl(views, url)
        }
    }

    /**
     * Uses the base class's loadRoundedBitmap. A null bitmap, for example after a failed download,
     * puts the placeholder colour into car_iv instead of leaving an older image.
     */
    suspend fun loadCarUrl(views: RemoteViews, url: String) {
        loadRoundedBitmap(url, null).let {
            if (it != null) {
                views.setImageViewBitmap(
                    R.id.car_iv,
                    it
                )
            } else {
                views.setImageViewResource(
                    R.id.car_iv,
                    R.color.widget_car_placeholder
                )
            }
        }
    }

    override suspend fun onRequest(args: Int?) {
        // Data is fetched from the network only when more than 10 minutes passed since the last request
        val lastCalled = AppSettings.lastRefreshTime.get()
        // The abs means a stored time in the future also counts by its distance. For example, with
        // the last request 12 minutes ago, 12 > 10 and a fetch runs. With 5 minutes, the cached
        // JSON is reused.
        val isRefresh = abs(TimeUtils.elapsed(60000, lastCalled)) > 10L
        // The timestamp is written before the trial check and before any fetch. So a call that
        // returns early or throws still starts a new 10-minute window, and the fetch methods write
        // it again when they finish.
        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
        if (RallaNexManager.isVipBrand()) {
            // For VIP brands, the trial check makes a network request on every call, even inside
            // the throttle window, because it runs before isRefresh is checked.
            if (requestTrailCanContinue().not()) return
        }
        if (!isRefresh) {
            // Inside the window, no request is made. The persisted JSON is read back into the
            // in-memory field, and setCachedData writes it to settings again.
            setCachedData(GsonUtils.gson().fromJson(CarWidgetData::class.java, AppSettings.carWidgetData.get()))
            return
        }

        val brand = RallaNexManager.currentBrand()
        // A brand outside these three fetches nothing, and whatever was cached earlier is left
        // unchanged.
        if (brand == Brand.NORMELIO || brand == Brand.GEELY) {
            normelioOrGeelyGetInfo()
        } else if (brand == Brand.FAW_VW) {
            fawVwGetInfo()
        } else if (brand == Brand.SAIC_VW) {
            saicVwGetInfo()
        }
    }

    /**
     * Returns true at once when the account is not trialing. A network failure makes await throw,
     * and that exception leaves onRequest.
     */
    suspend fun requestTrailCanContinue(): Boolean {
        val resp = HttpFacade.get2(ExploreDefaultEntryItemData::class.java, "/v1/widgets/car/get").dataObservable()
            .firstOrError()
            .await() as ExploreDefaultEntryItemData
        val trial = resp.config?.paymentInfo?.isTrialing == true
        if (!trial) return true

        // A missing expiry date becomes now, so the difference is 0 and the request continues.
        val expireAt = resp.config?.paymentInfo?.trialExpiredAt ?: Date()
        val interval = TimeUtils.diff(expireAt, Date(), 86400000)

        // The diff is in units of 86400000 ms (days). Only a negative result blocks: it shows the
        // toast, turns off carTrialEnabled and makes onRequest return before any fetch.
        if (interval < 0L) {
            Toast.makeText(context, "体验权限到期，内测组件仅限会员使用", Toast.LENGTH_SHORT).show()
            AppSettings.carTrialEnabled.set(false)
            return false
        }
        return true
    }

    /**
     * Reads login data from AppState or settings and returns when neither has it. Geely accounts
     * query the Geely host directly. Others try the Normelio host first, then fall back to the Geely
     * host.
     */
    suspend fun normelioOrGeelyGetInfo() {
        // Logs in again with the saved phone number and password
        val relogin = {
            val phone = AppSettings.drasaDexPhone.get()
            val pwd = DeviceUtils.hashBytes(AppSettings.drasaDexPwd.get().toByteArray(Charsets.UTF_8))
            HttpFacade.post(
                System.getProperty("car.api.url", "https://api.xchanger.cn") + "/api/v1/user/login",
                NormelioLoginResponse::class
            ).also {
                it.addHeader("ApplicationId", "APPLICATION_ID_PLACEHOLDER")
                it.addHeader("X-OPERATOR-CODE", "NORMELIO")
                it.addHeader("X-APP-ID", "NORMELIO_APP_ID_PLACEHOLDER")

                // addParam takes the value first and the key second. The password sent is the hash
                // computed from the stored text above, not the text itself.
                it.addParam(phone, "username")
                it.addParam(pwd, "password")
            }.dataObservable()
                .doOnNext { result ->
                    val response = result as NormelioLoginResponse?
                    AppState.normelioLogin = response
                    // A null response also clears the stored login. The login lookup in this
                    // method then finds nothing and returns on later calls.
                    if (response != null) {
                        AppSettings.carDataNormelio.set(GsonUtils.toJson(response))
                    } else {
                        AppSettings.carDataNormelio.delete()
                    }
                    // On success, every widget is asked to update so the new login is used.
                    ToastUtils.show("重新登录成功，刷新组件中，请查看")
                    WidgetManager.requestUpdateAll()
                }
                .doOnError {
                    // A failed relogin sets the timestamp, so onRequest waits a full window before
                    // the next try.
                    AppSettings.lastRefreshTime.set(System.currentTimeMillis())
                    Toast.makeText(context, "刷新过期，请重新登录汽车组件", Toast.LENGTH_LONG).show()
                }
                .subscribe()
        }
        // A successful refresh replaces the stored login. A response that is not a success falls
        // back to relogin. A transport error relogins only when the remember setting is on;
        // otherwise it shows the re-login toast and restarts the throttle window.
        val refreshToken: (NormelioLoginResponse) -> Unit = { loginData ->
            refreshAccessToken(loginData.refreshToken, loginData.accessToken)
                .doOnNext { result ->
                    val response = result as NormelioLoginResponse
                    if (response.isSuccess()) {
                        AppState.normelioLogin = response
                        AppSettings.carDataNormelio.set(GsonUtils.toJson(response))
                        WidgetManager.requestUpdateAll()
                        LogUtils.d(null) { "normelioCarData 登录过期 刷新成功 " }
                    } else {
                        relogin()
                    }
                }
                .doOnError {
                    if (AppSettings.drasaDexRemember.get()) {
                        relogin()
                    } else {
                        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
                        Toast.makeText(context, "刷新过期，请重新登录汽车组件", Toast.LENGTH_LONG).show()
                    }
                }
                .subscribe()
        }

        // The login is looked up in memory first, then in settings. When both are missing, the
        // method returns without touching the cache or the refresh time.
        val normelioLoginResponse = AppState.normelioLogin
            ?: GsonUtils.gson().fromJson(NormelioLoginResponse::class.java, AppSettings.carDataNormelio.get())
            ?: return

        val userId = normelioLoginResponse.userId
        val token = normelioLoginResponse.accessToken
        var d: NormelioCarInfoResponse
        val brand = RallaNexManager.currentBrand()
        if (brand == Brand.GEELY) {
            // On a 401, doOnError starts a background token refresh, but await still throws. This
            // call therefore ends with the exception, and the new token is used by a later
            // request.
            d = HttpFacade.get(
                System.getProperty("car.device.api.url", "https://device-api.xchanger.cn") + "/device_platform/user/vehicle",
                NormelioCarInfoResponse::class
            ).also {
                it.addHeader("ApplicationId", "APPLICATION_ID_PLACEHOLDER")
                it.addHeader("X-APP-ID", "GEELY_APP_ID_PLACEHOLDER")
                it.addHeader("Authorization", token)

                it.addParam(userId, "id")
            }.dataObservable()
                .firstOrError()
                .doOnError { e ->
                    if (e.message?.contains("401") == true) {
                        refreshToken(normelioLoginResponse)
                    }
                    e.printStackTrace()
                    e.printStackTrace()
                }
                .await() as NormelioCarInfoResponse
        } else {
            d = HttpFacade.get(
                System.getProperty("car.api.url", "https://api.xchanger.cn") + "/device_platform/user/vehicle",
                NormelioCarInfoResponse::class
            ).also {
                it.addHeader("ApplicationId", "APPLICATION_ID_PLACEHOLDER")
                it.addHeader("X-OPERATOR-CODE", "NORMELIO")
                it.addHeader("X-APP-ID", "NORMELIO_APP_ID_PLACEHOLDER")
                it.addHeader("Authorization", token)

                it.addParam(userId, "id")
            }.dataObservable()
                .firstOrError()
                .doOnError { e ->
                    if (e.message?.contains("401") == true) {
                        refreshToken(normelioLoginResponse)
                    }
                    e.printStackTrace()
                    e.printStackTrace()
                }
                .await() as NormelioCarInfoResponse
            // An empty list means the account may belong to Geely, so the Geely endpoint is tried
            if (d.list.isEmpty()) {
                d = HttpFacade.get(
                    System.getProperty("car.device.api.url", "https://device-api.xchanger.cn") + "/device_platform/user/vehicle",
                    NormelioCarInfoResponse::class
                ).also {
                    it.addHeader("ApplicationId", "APPLICATION_ID_PLACEHOLDER")
                    it.addHeader("X-APP-ID", "GEELY_APP_ID_PLACEHOLDER")
                    it.addHeader("Authorization", token)

                    it.addParam(userId, "id")
                }.dataObservable()
                    .firstOrError()
                    .doOnError { e ->
                        if (e.message?.contains("401") == true) {
                            refreshToken(normelioLoginResponse)
                        }
                        e.printStackTrace()
                        e.printStackTrace()
                    }
                    .await() as NormelioCarInfoResponse
                // The account is recorded as GEELY in both AppState.userState and
                // AppSettings.carType only when the second host returned vehicles.
                if (d.list.isNotEmpty()) {
                    AppState.userState = Brand.GEELY
                    AppSettings.carType.set(Brand.GEELY)
                }
            }
        }
        // With no vehicles on either host, the method returns, and the cache and the refresh time
        // keep their old values.
        if (d.list.isEmpty()) return

        // Only the first vehicle's VIN is used, or an empty string. It is stored in
        // AppState.sessionToken and in settings.
        val vin = d.list.firstOrNull()?.vin ?: ""
        AppState.sessionToken = vin
        AppSettings.carNormelioVin.set(vin)
        // On an error other than a 401, the car list is cached without vehicle status before await
        // rethrows. onRender then shows the name and image but skips the status fields.
        val vehicleInfo = getVehicleStatus(
            d.list.firstOrNull()?.vin ?: "",
            normelioLoginResponse.userId,
            normelioLoginResponse.accessToken
        )
            .doOnError { e ->
                if (e.message?.contains("401") == true) {
                    refreshToken(normelioLoginResponse)
                } else {
                    AppSettings.lastRefreshTime.set(System.currentTimeMillis())
                    AppSettings.carWidgetRefreshLastTime.set(
                        SimpleDateFormat(
                            "HH:mm"
                        ).format(Date())
                    )
                    setCachedData(CarWidgetData(normelioCarData = NormelioCarData(carInfo = d)))
                }
                e.printStackTrace()
                e.printStackTrace()
            }
            .await() as NormelioVehicleInfoResponse

        // Reached only when both the list and the status requests succeeded. The throttle time and
        // the displayed refresh time are both set to now.
        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
        AppSettings.carWidgetRefreshLastTime.set(
            SimpleDateFormat(
                "HH:mm"
            ).format(Date())
        )
        setCachedData(CarWidgetData(
            normelioCarData = NormelioCarData(
                carInfo = d,
                vehicleInfo = vehicleInfo
            )
        ))
    }

    /**
     * Loads the stored FawvwLoginData, requests the vehicle detail through DeviceApiRequests with
     * its vehicle and access token, and caches the user info together with the detail in
     * fawvwCarData. When no login is stored, it returns without changes.
     */
    suspend fun saicVwGetInfo() {
        // Refreshes only the access token: tokenInfo is changed in place and wrapped in a new
        // FawvwLoginData that is stored in AppState and settings. A failed refresh posts the
        // widget refresh to the main thread, as CommonCarInfoWidget does.
        val refreshToken: (FawvwLoginData) -> Unit = { loginData ->
            DeviceApiRequests.refreshToken(loginData.tokenInfo.refresh_token)
                .doOnNext { tokenData ->
                    val tokenInfo = loginData.tokenInfo
                    tokenInfo.access_token = tokenData.access_token
                    val newLoginData = FawvwLoginData(tokenInfo, loginData.vehicle, loginData.userInfo)
                    AppState.fawvwLogin = newLoginData
                    AppSettings.carDataFawvwLogin.set(GsonUtils.toJson(newLoginData))
                    WidgetManager.requestUpdateAll()
                    LogUtils.d(null) { "fawVwGetInfo 登录过期 刷新成功 " }
                }
                .doOnError {
                    HttpFacade.runOnMain {
                        ToastUtils.show("重新登录成功，刷新组件中，请查看")
                        WidgetManager.requestUpdateAll()
                    }
                }
                .subscribe()
        }
        // The lookup order is the same as in normelioOrGeelyGetInfo: memory first, then settings,
        // otherwise return.
        val saicLoginData = AppState.fawvwLogin
            ?: GsonUtils.gson().fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get())
            ?: return
        // On a 401, only the background token refresh starts. Any other error stores the user info
        // with a null detail and asks for an immediate repaint, because await then rethrows and
        // the success path below never runs.
        val saicResult = DeviceApiRequests.getVehicleDetail(
            saicLoginData.vehicle,
            saicLoginData.tokenInfo.access_token
        )
            .doOnError { e ->
                if (e.message?.contains("401") == true) {
                    refreshToken(saicLoginData)
                } else {
                    AppSettings.lastRefreshTime.set(System.currentTimeMillis())
                    AppSettings.carWidgetRefreshLastTime.set(
                        SimpleDateFormat(
                            "HH:mm"
                        ).format(Date())
                    )
                    val userInfo = (AppState.fawvwLogin
                        ?: GsonUtils.gson().fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get()))
                        ?.userInfo ?: FawvwUserData()
                    setCachedData(CarWidgetData(fawvwCarData = FawVwCarData(userInfo, null)))
                    // The repaint comes right away, because the exception that follows ends
                    // onRequest before any later render step.
                    requestRender(null)
                }
                e.printStackTrace()
                e.printStackTrace()
            }
            .await()

        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
        AppSettings.carWidgetRefreshLastTime.set(
            SimpleDateFormat(
                "HH:mm"
            ).format(Date())
        )
        LogUtils.d(null) {
            val loginData = AppState.fawvwLogin
                ?: GsonUtils.gson().fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get())
            "CarWidgetData " + GsonUtils.toJson(loginData?.userInfo)
        }

        // The user info is read again here instead of taken from saicLoginData, so a login
        // replaced while the request ran is used. With no login at all, an empty FawvwUserData is
        // cached.
        val userInfo = (AppState.fawvwLogin
            ?: GsonUtils.gson().fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get()))
            ?.userInfo ?: FawvwUserData()
        setCachedData(
            CarWidgetData(
                fawvwCarData = FawVwCarData(userInfo, saicResult)
            )
        )
    }

    /**
     * Same flow as saicVwGetInfo, but through FawApiRequests.
     */
    suspend fun fawVwGetInfo() {
        // Works like the refresh in saicVwGetInfo, but the token request goes through
        // FawApiRequests. tokenInfo is updated in place, so the old loginData object also sees the
        // new access token.
        val refreshToken: (FawvwLoginData) -> Unit = { loginData ->
            FawApiRequests.refreshToken(loginData.tokenInfo.refresh_token)
                .doOnNext { tokenData ->
                    val tokenInfo = loginData.tokenInfo
                    tokenInfo.access_token = tokenData.access_token
                    val newLoginData = FawvwLoginData(tokenInfo, loginData.vehicle, loginData.userInfo)
                    AppState.fawvwLogin = newLoginData
                    AppSettings.carDataFawvwLogin.set(GsonUtils.toJson(newLoginData))
                    WidgetManager.requestUpdateAll()
                    LogUtils.d(null) { "fawVwGetInfo 登录过期 刷新成功 " }
                }
                .doOnError {
                    HttpFacade.runOnMain {
                        ToastUtils.show("重新登录成功，刷新组件中，请查看")
                        WidgetManager.requestUpdateAll()
                    }
                }
                .subscribe()
        }
        val fawLoginData = AppState.fawvwLogin
            ?: GsonUtils.gson().fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get())
            ?: return

        // Uses the same login slots as saicVwGetInfo. Which method runs depends only on the
        // current brand in onRequest.
        val fawVwUserInfoResponse = FawApiRequests.getVehicleDetail(
            fawLoginData.vehicle,
            fawLoginData.tokenInfo.access_token
        )
            .doOnError { e ->
                if (e.message?.contains("401") == true) {
                    refreshToken(fawLoginData)
                } else {
                    AppSettings.lastRefreshTime.set(System.currentTimeMillis())
                    AppSettings.carWidgetRefreshLastTime.set(
                        SimpleDateFormat(
                            "HH:mm"
                        ).format(Date())
                    )
                    val userInfo = (AppState.fawvwLogin
                        ?: GsonUtils.gson().fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get()))
                        ?.userInfo ?: FawvwUserData()
                    setCachedData(CarWidgetData(fawvwCarData = FawVwCarData(userInfo, null)))
                    // Repaints at once with the user info only, before await rethrows the error.
                    requestRender(null)
                }
                e.printStackTrace()
                e.printStackTrace()
            }
            .await()

        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
        AppSettings.carWidgetRefreshLastTime.set(
            SimpleDateFormat(
                "HH:mm"
            ).format(Date())
        )
        LogUtils.d(null) {
            val loginData = AppState.fawvwLogin
                ?: GsonUtils.gson().fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get())
            "CarWidgetData " + GsonUtils.toJson(loginData?.userInfo)
        }

        val userInfo = (AppState.fawvwLogin
            ?: GsonUtils.gson().fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get()))
            ?.userInfo ?: FawvwUserData()
        // The detail is stored together with the user info that is current at this point, which
        // may come from a login updated during the request.
        setCachedData(
            CarWidgetData(
                fawvwCarData = FawVwCarData(userInfo, fawVwUserInfoResponse)
            )
        )
    }

    companion object {
        /**
         * A failed vehicle-detail request of fawVwGetInfo: a 401 starts the relogin of the stored
         * login; any other error caches the user info without detail and repaints at once.
         */
        @JvmStatic
        fun onLoadError(relogin: (FawvwLoginData) -> Unit, loginData: FawvwLoginData, widget: CarInfoWidget, e: Throwable) {
            // Token expiry is detected by a substring of the error message, so any message that
            // contains "401" takes the relogin path.
            if (e.message?.contains("401") == true) {
                relogin(loginData)
            } else {
                AppSettings.lastRefreshTime.set(System.currentTimeMillis())
                AppSettings.carWidgetRefreshLastTime.set(SimpleDateFormat("HH:mm").format(Date()))
                val userInfo = (AppState.fawvwLogin
                    ?: GsonUtils.gson().fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get()))
                    ?.userInfo ?: FawvwUserData()
                // Caches user info without detail, so onRender shows only the name and image, then
                // asks for an immediate repaint.
                widget.setCachedData(CarWidgetData(fawvwCarData = FawVwCarData(userInfo, null)))
                widget.requestRender(null)
            }
            e.printStackTrace()
        }

        /** The same for saicVwGetInfo's vehicle-detail request, which shares the login slots. */
        @JvmStatic
        fun onRefreshError(relogin: (FawvwLoginData) -> Unit, loginData: FawvwLoginData, widget: CarInfoWidget, e: Throwable) =
            onLoadError(relogin, loginData, widget, e)

        /**
         * A new token for a stored login (drasadex FawvwTokenMapper): only access_token is replaced,
         * the refresh token, vehicle and userInfo are carried over, as the relogin in fawVwGetInfo does.
         */
        @JvmStatic
        fun onFawvwLoginToken(loginData: FawvwLoginData, tokenData: FawvwLoginTokenData): Unit? =
            onFawvwRefreshToken(loginData, tokenData)

        /** The refreshed token of saicVwGetInfo's relogin, stored the same way. */
        @JvmStatic
        fun onFawvwRefreshToken(loginData: FawvwLoginData, tokenData: FawvwLoginTokenData): Unit? {
            // The same tokenInfo object is reused with only access_token replaced. The refresh
            // token and any other token fields carry over unchanged.
            val tokenInfo = loginData.tokenInfo
            tokenInfo.access_token = tokenData.access_token
            val newLoginData = FawvwLoginData(tokenInfo, loginData.vehicle, loginData.userInfo)
            AppState.fawvwLogin = newLoginData
            AppSettings.carDataFawvwLogin.set(GsonUtils.toJson(newLoginData))
            // Asks every widget to update so the next fetch uses the new token.
            WidgetManager.requestUpdateAll()
            LogUtils.d(null) { "fawVwGetInfo 登录过期 刷新成功 " }
            // The result is always Unit, never null, even though the return type allows null.
            return Unit
        }

        /**
         * The Lynk/Geely vehicle-list request's doOnError as a static (drasadex CarInfoErrorHandler: one handler
         * per request, holding the token refresh and the stored login): a 401 starts the token
         * refresh of that login, and the error is printed; the request itself still fails.
         */
        @JvmStatic
        fun onNormelioLoginError(refreshLogin: (NormelioLoginResponse) -> Any?, login: NormelioLoginResponse, e: Throwable): Unit? =
            onNormelioCallbackError(refreshLogin, login, e)

        /** The same for the vehicle request on the other host. */
        @JvmStatic
        fun onNormelioVehicleError(refreshLogin: (NormelioLoginResponse) -> Any?, login: NormelioLoginResponse, e: Throwable): Unit? =
            onNormelioCallbackError(refreshLogin, login, e)

        /** The same with the refresh held as a plain function (drasadex CommonCarInfoErrorHandler). */
        @JvmStatic
        fun onNormelioCallbackError(refreshLogin: (NormelioLoginResponse) -> Any?, login: NormelioLoginResponse, e: Throwable): Unit? {
            // The value returned by refreshLogin is ignored. The error is printed in both cases.
            if (e.message?.contains("401") == true) {
                refreshLogin(login)
            }
            e.printStackTrace()
            return Unit
        }

        /** A failed car login request: only the retry toast shows, onClick does not run. */
        @JvmStatic
        fun handleLoginError(onClick: () -> Any?, error: Throwable) {
            ToastUtils.show("登录失败，请重试")
        }

        /**
         * Login response of the car login page: a successful login is kept in memory and stored,
         * then onClick runs; a failed one only shows the retry toast.
         */
        @JvmStatic
        fun handleNormelioLogin(onClick: () -> Any?, response: NormelioLoginResponse) {
            // isSuccess() decides the outcome. Only a successful response is kept in AppState and
            // in settings before onClick runs.
            if (response.isSuccess()) {
                AppState.normelioLogin = response
                AppSettings.carDataNormelio.set(GsonUtils.toJson(response))
                onClick()
            } else {
                ToastUtils.show("登录失败，请重试")
            }
        }
    }
}
