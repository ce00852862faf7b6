/*
 * Drives a 4x2 home-screen car widget. onRequest either reuses the JSON cache or fetches fresh
 * status for the bound brand, and every result is stored through setCachedData, which keeps the
 * in-memory copy and AppSettings.carWidgetData in step. onRenderData and onRenderDefault both lead
 * into onRender, which fills the RemoteViews, wires a refresh broadcast and a tap action, and
 * scales text to the widget's width. Login state is read from AppState first and from the JSON in
 * AppSettings second. An expired token is refreshed by a separately subscribed request, and when
 * that succeeds WidgetManager.requestUpdateAll starts the cycle again; the companion holds static
 * forms of these callbacks.
 */
package io.belvinor.android.box.widget.car

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.annotation.DrawableRes
import app.widget9.BaseWidget
import app.rallanex.Brand as CarBrand
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.rallanex.RallaNexManager
import app.normelio.request.DeviceApiRequests as SaicVwApi
import app.normelio.request.FawApiRequests as FawVwApi
import app.normelio.request.getVehicleStatus
import app.normelio.request.passwordLogin
import app.normelio.request.refreshAccessToken
import kotlinx.coroutines.rx2.await
import display.DisplayUtils
import app.explore3.DeviceUtils
import app.explore3.ImageUtils
import app.widget9.WidgetManager
import androidx.core.os.bundleOf
import auth.HttpFacade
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
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import java.text.SimpleDateFormat
import java.util.Date
import logging.Logger
import json.JsonUtils
import time.TimeUtils
import app.viewability.ToastUtils

/**
 * Bound to Common4x2WidgetProvider and the widget_base_r4x2 layout under the key "car"; the data
 * type handed between the request and render steps is CarWidgetData.
 */
class CommonCarInfoWidget(context: Context) : BaseWidget<CarWidgetData>(
    context,
    Common4x2WidgetProvider::class,
    R.layout.widget_base_r4x2,
    "car"
) {

    /**
     * In-memory copy of the last CarWidgetData. It is null until setCachedData runs or until
     * cachedData first loads the stored JSON, and setCachedData keeps it equal to
     * AppSettings.carWidgetData.
     */
    private var carWidgetData: CarWidgetData? = null

    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "car"

    /**
     * Chooses between the cache and a fetch and renders nothing itself. A fetched result reaches
     * the widget only through setCachedData. A failed network call surfaces as an exception thrown
     * out of the awaited request.
     */
    override suspend fun onRequest(bindWidgetId: Int?) {
        // The gap since the last refresh is measured in 60000 ms steps (minutes), and its absolute
        // value is taken, so a clock set backwards also counts. For example, a last refresh 12
        // minutes ago gives 12 > 10 and triggers a fetch, while 8 minutes ago serves the cache.
        // A sign-in on the car login page asks for fresh data at once (widgetsNeedRefresh).
        val shouldRefreshData = AppSettings.widgetsNeedRefresh.get() || Math.abs(
            TimeUtils.elapsed(
                60000, AppSettings.lastRefreshTime.get()
            )
        ) > 10
        // Both flags are reset before any network work. As a result, a slow or failing fetch still
        // waits the full 10 minutes before the next try, and a pending sign-in refresh is used up
        // even when the trial check stops this call.
        AppSettings.widgetsNeedRefresh.set(false)
        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
        // The trial check runs only for a bound car. When it fails, neither the cache nor the
        // network is touched on this call.
        if (RallaNexManager.isVipBrand() && !requestTrailCanContinue()) return Unit
        //获取缓存，没有请求
        if (!shouldRefreshData) {
            // The cache path parses AppSettings.carWidgetData and passes it through setCachedData.
            // That writes the same JSON back and refreshes the field that cachedData returns.
            setCachedData(
                JsonUtils.parser().fromJson(
                    CarWidgetData::class.java,
                    AppSettings.carWidgetData.get()
                )
            )
            return Unit
        }

        // A brand other than the four handled below gets no fetch, so the previous cache stays as
        // it is.
        val selectedCar = RallaNexManager.currentBrand()
        when {
            // Both brands share one fetch routine, which picks the request host itself. It may
            // also switch the stored brand to GEELY when only the second host knows the account's
            // vehicles.
            selectedCar == CarBrand.NORMELIO || selectedCar == CarBrand.GEELY -> {
                //geely 可以复用lynkco
                normelioOrGeelyGetInfo()
            }
            selectedCar == CarBrand.FAW_VW -> {
                fawVwGetInfo()
            }
            // SAIC_VW uses the same flow as FAW_VW, but through SaicVwApi, and it reads and writes
            // the same FawvwLoginData storage.
            selectedCar == CarBrand.SAIC_VW -> {
                saicVwGetInfo()
            }
        }


        return Unit
    }

    /**
     * Fetches the widget's payment config and returns false only when a trial is running and its
     * expiry has passed. A paid account, or a config without payment info, passes. A failed
     * request throws out of await, so onRequest then ends with that exception rather than with
     * false.
     */
    suspend fun requestTrailCanContinue(): Boolean {

        //获取付费，限制
        val defaultEntryData: ExploreDefaultEntryItemData = (
            HttpFacade.get2(ExploreDefaultEntryItemData::class.java, "/v1/widgets/car/get").dataObservable()
                .firstOrError()
            ).await() as ExploreDefaultEntryItemData
        // isTrialing must be exactly true; null or false skips the expiry test. A missing
        // trialExpiredAt falls back to a new Date and is compared with another new Date.
        if (defaultEntryData.config?.paymentInfo?.isTrialing == true) {
            //体验过期的判断
            if (TimeUtils.diff(
                    defaultEntryData.config?.paymentInfo?.trialExpiredAt ?: Date(),
                    Date(),
                    86400000
                ) < 0
            ) {
                // The false result stops onRequest before any cache or network access.
                // carTrialEnabled is cleared so that other readers of that flag see the trial as
                // over.
                Toast.makeText(context, "体验权限到期，内测组件仅限会员使用", Toast.LENGTH_SHORT).show()
                AppSettings.carTrialEnabled.set(false)
                return false
            }
        }
        return true
    }

    /**
     * Reports the bound brand's name as the only paid feature when isVipBrand() is true, and an
     * empty list otherwise. This is the same condition that gates the trial check in onRequest.
     */
    override fun usedVipFeatures(bindWidgetId: Int?): List<String> {
        return if (RallaNexManager.isVipBrand()) {
            listOf(
                RallaNexManager.currentBrand().toString()
            )
        } else {
            emptyList()
        }
    }

    /**
     * Rendering without data calls onRender with data null. That sets only the stored car image
     * and name, then the shared brand icon, refresh label, click wiring and font scaling.
     */
    override suspend fun onRenderDefault(
        remoteViews: RemoteViews,
        bindWidgetId: Int
    ) {
        onRender(remoteViews, bindWidgetId)
        return Unit
    }

    /**
     * Renders fetched or cached data through the same onRender path, with data passed on.
     */
    override suspend fun onRenderData(
        remoteViews: RemoteViews,
        data: CarWidgetData,
        bindWidgetId: Int
    ) {
        onRender(remoteViews, bindWidgetId, data)
        return Unit
    }

    /**
     * Fills the layout in a fixed order: background, the brand-specific data block, brand icon,
     * refresh label and its broadcast, the background tap action, then font scaling. The data
     * block is chosen by the brand bound at render time, so it reads the matching section of
     * CarWidgetData for that brand.
     */
    suspend fun onRender(
        remoteViews: RemoteViews,
        bindWidgetId: Int,
        data: CarWidgetData? = null
    ) {
        val allDoor = "已关锁"
        val notLocked = "未关锁"
        val doorNotClose = "车门未关闭"
        val doorNotCloseColor = context.getColor(R.color.red)
        val doorAllClose = "车门车窗已关闭"
        val doorAllCloseColor = context.getColor(R.color.greencolor)

        // Starts as the red doors-open text. Both values are written to allCarStatus only when
        // status data exists; otherwise that view keeps whatever the layout or an earlier render
        // left there.
        var text = doorNotClose
        var textColor = doorNotCloseColor

        renderBackground(remoteViews, bindWidgetId, R.drawable.ill_widget_car_info_bg)
        Logger.logTagged(null) { "CarWidgetData onRender ${JsonUtils.toJson(data)}" }

        if (data != null) {
            // Brands other than these four get no data-specific drawing even when data exists. The
            // icon, label and clicks below still run.
            if (RallaNexManager.currentBrand() == CarBrand.NORMELIO || RallaNexManager.currentBrand() == CarBrand.GEELY) {
                // Only the account's first vehicle is shown. An empty list leaves normelioCarInfo
                // null, and the null-safe reads below then yield null or empty values.
                val normelioCarInfo = data.normelioCarData.carInfo.list.firstOrNull()
                val vehicleStatus = data.normelioCarData.vehicleInfo

                // %s prints a null series or colour name as the word null. Whitespace is then
                // removed: series "A 1" and colour "Grey" give "A1Grey", the key renderCar hands
                // to fetchCarImage when no image URL is known.
                val carModel =
                    String.format("%s%s", normelioCarInfo?.seriesName, normelioCarInfo?.colorName)
                val carModelName = carModel.replace("\\s".toRegex(), "")
                val carUrl = normelioCarInfo?.vehiclePhotoSmall ?: ""


                renderCar(
                    remoteViews = remoteViews,
                    carModelName = carModelName,
                    carUrl = carUrl
                )

                // A car name set by the user wins. A null or empty one falls back to the series
                // name, or to an empty string.
                val carFullname = RallaNexManager.carName()
                remoteViews.setTextViewText(
                    R.id.carname,
                    if (!carFullname.isNullOrEmpty()) {
                        RallaNexManager.carName()
                    } else {
                        normelioCarInfo?.seriesName ?: ""
                    }
                )
                val normelioStatus = vehicleStatus?.data
                // isEmpty() is the status object's own test. When it holds, or status is null, the
                // range, fuel, odometer and lock views keep their earlier or layout text.
                if (normelioStatus != null && !normelioStatus.isEmpty()) {
                    remoteViews.setTextViewText(
                        R.id.elooecterRange,
                        "${normelioStatus.vehicleStatus.basicVehicleStatus.distanceToEmpty}KM"
                    )
                    // This brand reports fuel in litres, while the FAW_VW and SAIC_VW branch shows
                    // a percentage in the same view.
                    remoteViews.setTextViewText(
                        R.id.elooecterElectricity,
                        "${normelioStatus.vehicleStatus.additionalVehicleStatus.runningStatus.fuelLevel}L"
                    )
                    // The odometer arrives as text. It is parsed as a float and truncated, so
                    // "12345.8" shows as 12345km and text that cannot be parsed shows 0km.
                    val distance =
                        normelioStatus.vehicleStatus.additionalVehicleStatus.maintenanceStatus.odometer.toFloatOrNull()
                            ?.toInt() ?: 0
                    remoteViews.setTextViewText(R.id.distance, "${distance}km")
                    remoteViews.setTextViewText(
                        R.id.carStatus,
                        if (normelioStatus.allDoorsIsLock()) {
                            allDoor
                        } else {
                            notLocked
                        }
                    )

                    // There are three outcomes. Doors and windows closed gives the all-closed
                    // text. Doors closed with a window open gives the windows-open text. Any open
                    // door gives the doors-open text whatever the windows are.
                    text = when {
                        normelioStatus.allDoorsIsClose() && normelioStatus.allWindowsIsClose() -> {
                            doorAllClose
                        }

                        normelioStatus.allDoorsIsClose() -> {
                            "车窗未关闭"
                        }

                        else -> {
                            doorNotClose
                        }
                    }
                    // The colour repeats only the first condition, so both the windows-open and
                    // doors-open texts are drawn in red.
                    textColor = if (normelioStatus.allDoorsIsClose()
                        && normelioStatus.allWindowsIsClose()
                    ) {
                        doorAllCloseColor
                    } else {
                        doorNotCloseColor
                    }

                    remoteViews.setTextColor(R.id.allCarStatus, textColor)
                    remoteViews.setTextViewText(R.id.allCarStatus, text)
                }
            } else if (RallaNexManager.currentBrand() == CarBrand.FAW_VW || RallaNexManager.currentBrand() == CarBrand.SAIC_VW) {
                // 设置 车型名称
                remoteViews.setTextViewText(
                    R.id.carname,
                    RallaNexManager.carName()?.takeIf { it.isNotEmpty() }
                        ?: data.fawvwCarData.userInfo.defaultCarModel
                )

                // For these brands only a locally stored image is used. With none, carImg keeps
                // its earlier or layout image, since this branch has no URL fallback.
                val carUrl = RallaNexManager.carImagePath()
                carUrl?.takeIf { it.isNotEmpty() }?.let {
                    remoteViews.setImageViewBitmap(
                        R.id.carImg,
                        ImageUtils.loadScaledBitmap(path = RallaNexManager.carImagePath() ?: "")
                    )
                }
                // fawvwDetailData is null when the detail request failed with a non-401 error,
                // because that path caches the user info alone. The status views then stay
                // untouched while the name is still set.
                val carDetailData = data.fawvwCarData.fawvwDetailData
                carDetailData?.let {
                    remoteViews.setTextViewText(
                        R.id.elooecterRange,
                        "${it.getDistanceToEmpty()}KM"
                    )
                    // These brands report fuel as a percentage; the same view shows litres for the
                    // other branch.
                    remoteViews.setTextViewText(
                        R.id.elooecterElectricity,
                        "${it.getFuelLevel()}%"
                    )
                    // The odometer is parsed and truncated exactly as in the other branch, with 0
                    // for text that cannot be parsed.
                    remoteViews.setTextViewText(
                        R.id.distance,
                        "${it.getOdometer().toFloatOrNull()?.toInt() ?: 0}km"
                    )
                    remoteViews.setTextViewText(
                        R.id.carStatus,
                        if (it.allDoorsIsLock()) {
                            allDoor
                        } else {
                            notLocked
                        }
                    )

                    text = when {
                        it.allDoorsIsClose() && it.allWindowsIsClose() -> {
                            doorAllClose
                        }

                        it.allDoorsIsClose() -> {
                            "车窗未关闭"
                        }

                        else -> {
                            doorNotClose
                        }
                    }
                    textColor = if (it.allDoorsIsClose()
                        && it.allWindowsIsClose()
                    ) {
                        doorAllCloseColor
                    } else {
                        doorNotCloseColor
                    }
                    remoteViews.setTextColor(R.id.allCarStatus, textColor)
                    remoteViews.setTextViewText(R.id.allCarStatus, text)

                }

            }


        } else {
            // With no data, only a stored local image and the car name are set. The name falls
            // back to a fixed default model name when none is stored.
            val backgroundCarUrl = RallaNexManager.carImagePath()
            if (!backgroundCarUrl.isNullOrEmpty()) {
                remoteViews.setImageViewBitmap(
                    R.id.carImg,
                    ImageUtils.loadScaledBitmap(path = RallaNexManager.carImagePath() ?: "")
                )
            }
            val carFullname = RallaNexManager.carName()
            remoteViews.setTextViewText(
                R.id.carname,
                if (!carFullname.isNullOrEmpty()) {
                    RallaNexManager.carName()
                } else {
                    "领克 03"
                }
            )
        }

        // FAW_VW and SAIC_VW put their icon in imgCar and hide providerIcon. Every other brand,
        // unknown ones included, uses providerIcon and hides imgCar. INVISIBLE keeps the hidden
        // view's space in the layout.
        val model = RallaNexManager.currentBrand()
        val brandIcon = when (model) {
            CarBrand.NORMELIO -> R.drawable.brand_normelio
            CarBrand.GEELY -> R.drawable.brand_geely
            CarBrand.FAW_VW, CarBrand.SAIC_VW -> R.drawable.fawvw_small
            else -> R.drawable.ill_widget_car_sign_normelio
        }
        if (model == CarBrand.FAW_VW || model == CarBrand.SAIC_VW) {
            remoteViews.setImageViewResource(R.id.imgCar, brandIcon)
            remoteViews.setViewVisibility(R.id.imgCar, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.providerIcon, View.INVISIBLE)
        } else {
            remoteViews.setImageViewResource(R.id.providerIcon, brandIcon)
            remoteViews.setViewVisibility(R.id.providerIcon, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.imgCar, View.INVISIBLE)
        }
        // The label comes from carWidgetRefreshLastTime, an HH:mm string written by the fetch
        // paths on success and on non-401 errors. A render from the cache therefore shows the time
        // of the last fetch.
        remoteViews.setTextViewText(
            R.id.refreshDate,
            "上次刷新 " + AppSettings.carWidgetRefreshLastTime.get()
        )
        // A tap on the label sends the custom carrefresh action to Common4x2WidgetProvider.
        // Request code 2 and FLAG_UPDATE_CURRENT make every instance share one PendingIntent.
        // Android 12 and later require mutability to be stated, hence FLAG_IMMUTABLE.
        val clickIntent = Intent(context, Common4x2WidgetProvider::class.java).apply {
            action = "io.belvinor.android.box.widget.carrefresh"
        }

        val refreshIntent = PendingIntent.getBroadcast(
            context,
            2,
            clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.refreshDate, refreshIntent)

        // A tap anywhere on the background opens AgreementActivity, with home_main_tab_type set to
        // the main-info tab value. The label keeps its own refresh click.
        setClickAction(
            remoteViews,
            android.R.id.background,
            AgreementActivity::class.java,
            bindWidgetId,
            0,
            bindWidgetId,
            null,
            bundleOf("home_main_tab_type" to "home_main_tab_type_main_info"),
            false
        )

        // 根据尺寸调整布局
        resizeByRenderSize(bindWidgetId, remoteViews)
    }

    /**
     * Draws drawableRes as a rounded image through BaseWidget.renderRoundedImage into a fixed view
     * id. The corner size is read from a dimension resource, and a second drawable is passed as
     * the last argument.
     */
    private suspend fun renderBackground(
        remoteViews: RemoteViews,
        bindWidgetId: Int,
        @DrawableRes drawableRes: Int
    ) {
        renderRoundedImage(
            remoteViews,
            bindWidgetId,
            2131362511,
            drawableRes,
            DisplayUtils.getDimensionPixel(context, 2131165308),
            null,
            R.drawable.ill_widget_maoxuan_bg_1
        )
    }

    /**
     * Scales fonts and title padding to the widget's width. The width is divided by 2.1225805 and
     * converted to dp, and the ratio to a 155 dp reference is capped at 1, so sizes only shrink.
     * For example, 124 dp gives ratio 0.8, 14.4 dp titles, 9.6 dp secondary text and 80% of the 10
     * dp padding.
     */
    private fun resizeByRenderSize(
        bindWidgetId: Int,
        remoteViews: RemoteViews,
    ){
        val size = getWidgetSize(bindWidgetId)
        val networkDisplayWidth = (size.width / 2.1225805f).toInt()
        val calcPx = DisplayUtils.pxToDp(context, networkDisplayWidth)
        var ratio = calcPx / 155f
        if (ratio > 1f) ratio = 1f
        Logger.log { "carinfo-renderHeight$calcPx" }
        val textFontSize = 18 * ratio
        val secondFontSize = 12 * ratio
        // The padding is scaled after the dp-to-px conversion and truncated to whole pixels. It is
        // applied to the top and bottom of titleLinear only.
        val titlePadding = (DisplayUtils.dpToPx(context, 10) * ratio).toInt()
        // Only carname and elooecterRange get the larger size. The refresh label, fuel, odometer
        // and lock status all get the smaller one.
        remoteViews.setTextViewTextSize(R.id.carname, TypedValue.COMPLEX_UNIT_DIP, textFontSize)
        remoteViews.setTextViewTextSize(
            R.id.elooecterRange,
            TypedValue.COMPLEX_UNIT_DIP,
            textFontSize
        )
        remoteViews.setTextViewTextSize(
            R.id.refreshDate,
            TypedValue.COMPLEX_UNIT_DIP,
            secondFontSize
        )
        remoteViews.setTextViewTextSize(
            R.id.elooecterElectricity,
            TypedValue.COMPLEX_UNIT_DIP,
            secondFontSize
        )
        remoteViews.setTextViewTextSize(
            R.id.distance,
            TypedValue.COMPLEX_UNIT_DIP,
            secondFontSize
        )
        remoteViews.setTextViewTextSize(
            R.id.carStatus,
            TypedValue.COMPLEX_UNIT_DIP,
            secondFontSize
        )
        remoteViews.setViewPadding(R.id.titleLinear, 0, titlePadding, 0, titlePadding)
    }

    /**
     * Picks the car image in this order: a local file path from RallaNexManager, the URL from the
     * status response, then a previously fetched image URL. With none, fetchCarImage looks one up
     * by carModelName, and its callback asks every widget to update, so the image appears on a
     * later render.
     */
    private suspend fun renderCar(
        remoteViews: RemoteViews,
        carModelName: String,
        carUrl: String
    ) {
        Logger.logTagged(null) {
            val carImage = RallaNexManager.carImagePath()
            val carImageInfo = RallaNexManager.carImageUrl()
            "getCarImage carInfo $carImage $carModelName $carImageInfo  $carUrl"
        }
        val localCarImage = RallaNexManager.carImagePath()
        // A local file takes precedence over any URL, and the early return skips both network
        // loads.
        if (!localCarImage.isNullOrEmpty()) {
            remoteViews.setImageViewBitmap(
                R.id.carImg,
                ImageUtils.loadScaledBitmap(path = RallaNexManager.carImagePath() ?: "")
            )
            return
        }

        if (carUrl.isEmpty()) {
            //没有图片地址时重新获取车辆图片
            if (RallaNexManager.carImageUrl().isNullOrEmpty()) {
                // The return leaves carImg unchanged on this render; the callback's update request
                // draws the image once a URL is known.
                RallaNexManager.fetchCarImage(carModelName) {
                    WidgetManager.requestUpdateAll()
                }
                return
            }
            loadCarUrl(
                remoteViews = remoteViews,
                url = RallaNexManager.carImageUrl() ?: ""
            )
        } else {
            loadCarUrl(
                remoteViews = remoteViews,
                url = carUrl
            )
        }

    }

    /**
     * Loads url through BaseWidget.loadRoundedBitmap. A null bitmap, for example from an empty url
     * or a failed load, puts a fixed placeholder resource into carImg instead.
     */
    suspend fun loadCarUrl(
        remoteViews: RemoteViews,
        url: String
    ) {
        loadRoundedBitmap(url, null)?.let {
            remoteViews.setImageViewBitmap(R.id.carImg, it)
        } ?: kotlin.run {
            remoteViews.setImageViewResource(
                R.id.carImg,
                2131100793
            )
        }
    }

    /**
     * Fetches the account's vehicle list, then the first vehicle's status. It uses the login in
     * AppState.normelioLogin or the JSON in AppSettings.carDataNormelio, and with neither it
     * returns without caching. A 401 on any request starts refreshLogin, which falls back to
     * relogin with the stored phone and DeviceUtils-hashed password. These recoveries run as
     * separate subscriptions and end in requestUpdateAll, while the awaited request still throws.
     */
    suspend fun normelioOrGeelyGetInfo() {
        //领克
        val relogin = {
            val phone = AppSettings.drasaDexPhone.get()
            val pwd = DeviceUtils.hashBytes(AppSettings.drasaDexPwd.get().toByteArray(Charsets.UTF_8))
            passwordLogin(phone, pwd)
                .doOnNext { result ->
                    val response = result as NormelioLoginResponse?
                    AppState.normelioLogin = response
                    // The new login replaces the stored one, and a null response deletes it. The
                    // toast and the update request run in either case.
                    if (response != null) {
                        AppSettings.carDataNormelio.set(JsonUtils.toJson(response))
                    } else {
                        AppSettings.carDataNormelio.delete()
                    }
                    ToastUtils.show("重新登录成功，刷新组件中，请查看")
                    WidgetManager.requestUpdateAll()
                }
                .doOnError {
                    // Stamping lastRefreshTime holds off the next fetch for the 10-minute window
                    // after a failed relogin.
                    AppSettings.lastRefreshTime.set(System.currentTimeMillis())
                    Toast.makeText(context, "刷新过期，请重新登录汽车组件", Toast.LENGTH_LONG).show()
                }
                .subscribe()
        }
        // Trades the stored refresh and access tokens for new ones and persists them. A response
        // that is not isSuccess falls back to relogin. A transport error does so only when
        // drasaDexRemember is set; otherwise the fetch is delayed and the user is asked to sign in
        // again.
        val refreshLogin: (NormelioLoginResponse) -> Unit = { loginData ->
            refreshAccessToken(loginData.refreshToken, loginData.accessToken)
                .doOnNext { result ->
                    val response = result as NormelioLoginResponse
                    if (response.isSuccess()) {
                        AppState.normelioLogin = response
                        AppSettings.carDataNormelio.set(JsonUtils.toJson(response))
                        WidgetManager.requestUpdateAll()
                        Logger.logTagged(null) { "normelioCarData 登录过期 刷新成功" }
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
        // Memory takes precedence over the persisted JSON. A parsed login is not written back to
        // AppState here, so each call reads the JSON again until a login or refresh sets
        // AppState.normelioLogin.
        val permanentData =
            AppState.normelioLogin
                ?: JsonUtils.parser().fromJson(
                    NormelioLoginResponse::class.java,
                    AppSettings.carDataNormelio.get()
                )

        permanentData ?: return

        var normelioCarInfo: NormelioCarInfoResponse
        // GEELY accounts query the device-api host only. Other brands query the api host first and
        // try the device-api host when it returns no vehicles. System properties
        // car.device.api.url and car.api.url override the hosts.
        if ((RallaNexManager.currentBrand()) == CarBrand.GEELY) {
            val geelyRequest = HttpFacade.get(
                System.getProperty("car.device.api.url", "https://device-api.xchanger.cn") + "/device_platform/user/vehicle",
                NormelioCarInfoResponse::class
            )
            geelyRequest.addHeader("ApplicationId", "YOUR_NORMELIO_APP_ID")
            geelyRequest.addHeader("X-APP-ID", "YOUR_GEELY_APP_ID")
            // The access token goes into Authorization as it is, with no scheme prefix, and userId
            // is passed to addParam under the name id.
            geelyRequest.addHeader("Authorization", permanentData.accessToken)
            geelyRequest.addParam(permanentData.userId, "id")
            // firstOrError().await() suspends for one response. doOnError only starts the token
            // refresh when the message contains 401 and does not recover, so the exception leaves
            // this method and no cache is written.
            normelioCarInfo = (
                geelyRequest.dataObservable().firstOrError().doOnError { e ->
                    if (e.message?.contains("401") == true) {
                        refreshLogin(permanentData)
                    }
                    e.printStackTrace()
                    e.printStackTrace()
                }
            ).await() as NormelioCarInfoResponse
        } else {
            val normelioRequest = HttpFacade.get(
                System.getProperty("car.api.url", "https://api.xchanger.cn") + "/device_platform/user/vehicle",
                NormelioCarInfoResponse::class
            )
            normelioRequest.addHeader("ApplicationId", "YOUR_NORMELIO_APP_ID")
            normelioRequest.addHeader("X-OPERATOR-CODE", "NORMELIO")
            normelioRequest.addHeader("X-APP-ID", "YOUR_NORMELIO_APP_ID")
            normelioRequest.addHeader("Authorization", permanentData.accessToken)
            normelioRequest.addParam(permanentData.userId, "id")
            normelioCarInfo = (
                normelioRequest.dataObservable().firstOrError().doOnError { e ->
                    if (e.message?.contains("401") == true) {
                        refreshLogin(permanentData)
                    }
                    e.printStackTrace()
                    e.printStackTrace()
                }
            ).await() as NormelioCarInfoResponse
            // 领克账号下没有车辆时再按吉利查询
            if (normelioCarInfo.list.isEmpty()) {
                val geelyRequest = HttpFacade.get(
                    System.getProperty("car.device.api.url", "https://device-api.xchanger.cn") + "/device_platform/user/vehicle",
                    NormelioCarInfoResponse::class
                )
                geelyRequest.addHeader("ApplicationId", "YOUR_NORMELIO_APP_ID")
                geelyRequest.addHeader("X-APP-ID", "YOUR_GEELY_APP_ID")
                geelyRequest.addHeader("Authorization", permanentData.accessToken)
                geelyRequest.addParam(permanentData.userId, "id")
                normelioCarInfo = (
                    geelyRequest.dataObservable().firstOrError().doOnError { e ->
                        if (e.message?.contains("401") == true) {
                            refreshLogin(permanentData)
                        }
                        e.printStackTrace()
                        e.printStackTrace()
                    }
            ).await() as NormelioCarInfoResponse
                // A vehicle found on the fallback host switches the app to GEELY in both
                // AppState.userState and AppSettings.carType. Later fetches then go to that host
                // directly, and renders take the matching branch.
                if (normelioCarInfo.list.isNotEmpty()) {
                    AppState.userState = CarBrand.GEELY
                    AppSettings.carType.set(CarBrand.GEELY)
                }
            }
        }

        // No vehicles on either host: nothing is cached, and the earlier cache stays in place.
        if (normelioCarInfo.list.isEmpty()) return
        val carModel = normelioCarInfo.list.firstOrNull()
        // The first vehicle's VIN is kept in AppState.sessionToken and persisted as carNormelioVin
        // before the status request uses it.
        AppState.sessionToken = carModel?.vin ?: ""
        AppSettings.carNormelioVin.set(AppState.sessionToken ?: "")

        // On a non-401 status error, the vehicle list is cached without status and both times are
        // stamped, so the widget still shows model and image. The error then propagates, so the
        // lines after await run only on success.
        val status =
            (
                getVehicleStatus(
                    carModel?.vin ?: "",
                    permanentData.userId,
                    permanentData.accessToken
                ).doOnError { e ->
                    if (e.message?.contains("401") == true) {
                        refreshLogin(permanentData)
                    } else {
                        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
                        AppSettings.carWidgetRefreshLastTime.set(
                            SimpleDateFormat("HH:mm").format(
                                Date()
                            )
                        )
                        setCachedData(CarWidgetData(normelioCarData = NormelioCarData(normelioCarInfo)))
                    }
                    e.printStackTrace()
                    e.printStackTrace()
                }
            ).await() as NormelioVehicleInfoResponse
        // On success, the fetch time and the HH:mm label (default locale and time zone) are
        // stamped. The list and status are then cached together.
        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
        AppSettings.carWidgetRefreshLastTime.set(
            SimpleDateFormat("HH:mm").format(
                Date()
            )
        )

        setCachedData(CarWidgetData(normelioCarData = NormelioCarData(normelioCarInfo, status)))
    }

    /**
     * Loads vehicle detail for the stored FawvwLoginData, read from AppState first and
     * AppSettings.carDataFawvwLogin second, and returns without caching when there is none. A 401
     * starts relogin, which replaces only the access token and persists it. Any other error caches
     * the user info without detail and asks for an immediate render, then propagates.
     */
    suspend fun fawVwGetInfo() {
        val relogin: (FawvwLoginData) -> Unit = { loginData ->
            FawVwApi.refreshToken(loginData.tokenInfo.refresh_token)
                .doOnNext { tokenData ->
                    val tokenInfo = loginData.tokenInfo
                    // tokenInfo is the same object loginData holds, so the login passed in is
                    // changed in place before the new FawvwLoginData is built. refresh_token and
                    // vehicle are carried over unchanged.
                    tokenInfo.access_token = tokenData.access_token
                    val newLoginData =
                        FawvwLoginData(tokenInfo, loginData.vehicle, loginData.userInfo)
                    AppState.fawvwLogin = newLoginData
                    AppSettings.carDataFawvwLogin.set(JsonUtils.toJson(newLoginData))
                    WidgetManager.requestUpdateAll()
                    Logger.logTagged(null) { "fawVwGetInfo 登录过期 刷新成功" }
                }
                .doOnError {
                    HttpFacade.runOnMain {
                        ToastUtils.show("重新登录成功，刷新组件中，请查看")
                        WidgetManager.requestUpdateAll()
                    }
                }
                .subscribe()
        }
        val permanentData =
            AppState.fawvwLogin
                ?: JsonUtils.parser().fromJson(
                    FawvwLoginData::class.java,
                    AppSettings.carDataFawvwLogin.get()
                )
        permanentData ?: return
        val vehicleId = permanentData.vehicle
        val fawvwDetail =
            (
                FawVwApi.getVehicleDetail(
                    vehicleId,
                    permanentData.tokenInfo.access_token
                ).doOnError { e ->
                    if (e.message?.contains("401") == true) {
                        relogin(permanentData)
                    } else {
                        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
                        AppSettings.carWidgetRefreshLastTime.set(
                            SimpleDateFormat("HH:mm").format(
                                Date()
                            )
                        )
                        // User info is read again from current state rather than from
                        // permanentData, so a login already replaced in AppState is used. A
                        // missing one becomes an empty FawvwUserData.
                        val userInfo = (AppState.fawvwLogin ?: JsonUtils.parser()
                            .fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get()))
                            ?.userInfo ?: FawvwUserData()
                        setCachedData(
                            CarWidgetData(
                                fawvwCarData = FawVwCarData(
                                    fawvwDetailData = null,
                                    userInfo = userInfo
                                )
                            )
                        )
                        // requestRender is called with null to repaint from the cache just
                        // written, since the error still propagates and no later line of this
                        // method runs.
                        requestRender(null)
                    }
                    e.printStackTrace()
                    e.printStackTrace()
                }
            ).await()
        // Reached only on success; both timestamps are written before the detail is cached.
        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
        AppSettings.carWidgetRefreshLastTime.set(
            SimpleDateFormat("HH:mm").format(
                Date()
            )
        )
        Logger.logTagged(null) {
            val loginData = AppState.fawvwLogin ?: JsonUtils.parser()
                .fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get())
            "CarWidgetData ${JsonUtils.toJson(loginData?.userInfo)}"
        }

        // Falls back to an empty FawvwUserData so the cached FawVwCarData always carries a user.
        // onRender reads its defaultCarModel when no car name is set.
        var userInfoKey = (AppState.fawvwLogin ?: JsonUtils.parser()
            .fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get()))
            ?.userInfo

        if (null == userInfoKey) {
            userInfoKey = FawvwUserData()
        }
        setCachedData(
            CarWidgetData(
                fawvwCarData = FawVwCarData(
                    fawvwDetailData = fawvwDetail,
                    userInfo = userInfoKey
                )
            )
        )
    }

    /**
     * Same flow as fawVwGetInfo, but through SaicVwApi. Both brands read and write
     * AppState.fawvwLogin and AppSettings.carDataFawvwLogin, so a login stored for one is what the
     * other's fetch uses.
     */
    suspend fun saicVwGetInfo() {
        val relogin: (FawvwLoginData) -> Unit = { loginData ->
            SaicVwApi.refreshToken(loginData.tokenInfo.refresh_token)
                .doOnNext { tokenData ->
                    val tokenInfo = loginData.tokenInfo
                    tokenInfo.access_token = tokenData.access_token
                    val newLoginData =
                        FawvwLoginData(tokenInfo, loginData.vehicle, loginData.userInfo)
                    AppState.fawvwLogin = newLoginData
                    AppSettings.carDataFawvwLogin.set(JsonUtils.toJson(newLoginData))
                    WidgetManager.requestUpdateAll()
                    Logger.logTagged(null) { "fawVwGetInfo 登录过期 刷新成功" }
                }
                .doOnError {
                    HttpFacade.runOnMain {
                        ToastUtils.show("重新登录成功，刷新组件中，请查看")
                        WidgetManager.requestUpdateAll()
                    }
                }
                .subscribe()
        }
        val permanentData =
            AppState.fawvwLogin
                ?: JsonUtils.parser().fromJson(
                    FawvwLoginData::class.java,
                    AppSettings.carDataFawvwLogin.get()
                )
        permanentData ?: return
        val vehicleId = permanentData.vehicle
        // The detail is stored in the same fawvwDetailData field and drawn by the shared FAW_VW
        // and SAIC_VW branch of onRender.
        val fawvwDetail =
            (
                SaicVwApi.getVehicleDetail(
                    vehicleId,
                    permanentData.tokenInfo.access_token
                ).doOnError { e ->
                    if (e.message?.contains("401") == true) {
                        // A 401 refreshes through SaicVwApi.refreshToken; the new access token
                        // goes into the shared login storage.
                        relogin(permanentData)
                    } else {
                        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
                        AppSettings.carWidgetRefreshLastTime.set(
                            SimpleDateFormat("HH:mm").format(
                                Date()
                            )
                        )
                        val userInfo = (AppState.fawvwLogin ?: JsonUtils.parser()
                            .fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get()))
                            ?.userInfo ?: FawvwUserData()
                        setCachedData(
                            CarWidgetData(
                                fawvwCarData = FawVwCarData(
                                    fawvwDetailData = null,
                                    userInfo = userInfo
                                )
                            )
                        )
                        requestRender(null)
                    }
                    e.printStackTrace()
                    e.printStackTrace()
                }
            ).await()
        AppSettings.lastRefreshTime.set(System.currentTimeMillis())
        AppSettings.carWidgetRefreshLastTime.set(
            SimpleDateFormat("HH:mm").format(
                Date()
            )
        )
        Logger.logTagged(null) {
            val loginData = AppState.fawvwLogin ?: JsonUtils.parser()
                .fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get())
            "CarWidgetData ${JsonUtils.toJson(loginData?.userInfo)}"
        }

        // Same empty-user fallback as in fawVwGetInfo.
        var userInfoKey = (AppState.fawvwLogin ?: JsonUtils.parser()
            .fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get()))
            ?.userInfo

        if (null == userInfoKey) {
            userInfoKey = FawvwUserData()
        }
        setCachedData(
            CarWidgetData(
                fawvwCarData = FawVwCarData(
                    fawvwDetailData = fawvwDetail,
                    userInfo = userInfoKey
                )
            )
        )
    }

    /**
     * Loads the stored JSON on the first read and keeps it in the field. When parsing yields null,
     * the field stays null and the JSON is parsed again on the next read.
     */
    override val cachedData: CarWidgetData? get() {
        return carWidgetData
            ?: JsonUtils.parser().fromJson(
                CarWidgetData::class.java,
                AppSettings.carWidgetData.get()
            ).also {
                carWidgetData = it
            }
    }

    /**
     * The onRequest cache path and every fetch path end here. Writing the field and
     * AppSettings.carWidgetData together keeps cachedData and the stored JSON in step.
     */
    fun setCachedData(data: CarWidgetData?) {
        carWidgetData = data
        AppSettings.carWidgetData.set(JsonUtils.toJson(data))
    }

    /**
     * Static forms of the login, token and error callbacks. They take as parameters the widget,
     * login data or callback that the inline lambdas above capture.
     */
    companion object {
        /**
         * A failed vehicle-detail request of fawVwGetInfo: a 401 starts the relogin of the stored
         * login; any other error caches the user info without detail and repaints at once.
         */
        @JvmStatic
        fun onLoadError(relogin: (FawvwLoginData) -> Unit, loginData: FawvwLoginData, widget: CommonCarInfoWidget, e: Throwable) {
            // The 401 test searches the exception message text, the same way the inline handlers
            // do.
            if (e.message?.contains("401") == true) {
                relogin(loginData)
            } else {
                AppSettings.lastRefreshTime.set(System.currentTimeMillis())
                AppSettings.carWidgetRefreshLastTime.set(SimpleDateFormat("HH:mm").format(Date()))
                val userInfo = (AppState.fawvwLogin
                    ?: JsonUtils.parser().fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get()))
                    ?.userInfo ?: FawvwUserData()
                widget.setCachedData(CarWidgetData(fawvwCarData = FawVwCarData(userInfo, null)))
                widget.requestRender(null)
            }
            e.printStackTrace()
        }

        /** The same for saicVwGetInfo's vehicle-detail request, which shares the login slots. */
        @JvmStatic
        fun onRefreshError(relogin: (FawvwLoginData) -> Unit, loginData: FawvwLoginData, widget: CommonCarInfoWidget, e: Throwable) =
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
            // tokenInfo is shared with loginData, so the login passed in also ends up holding the
            // new access token. The refresh token is kept, so a later refresh uses the same one.
            val tokenInfo = loginData.tokenInfo
            tokenInfo.access_token = tokenData.access_token
            val newLoginData = FawvwLoginData(tokenInfo, loginData.vehicle, loginData.userInfo)
            AppState.fawvwLogin = newLoginData
            AppSettings.carDataFawvwLogin.set(JsonUtils.toJson(newLoginData))
            WidgetManager.requestUpdateAll()
            Logger.logTagged(null) { "fawVwGetInfo 登录过期 刷新成功" }
            return Unit
        }

        // The login steps UiActionFunction kinds 5-10 hand on, as the neighbouring login code does them.
        @JvmStatic
        fun onDrasaDexError(error: Throwable) {
            // Prints the error and shows the retry toast; nothing is stored or cleared.
            error.printStackTrace()
            ToastUtils.show("登录失败，请重试")
        }

        /**
         * Stores a login in memory and as JSON without notifying widgets; onFawvwLoginReady adds
         * the update request.
         */
        @JvmStatic
        fun onFawvwLoginSaved(data: FawvwLoginData) {
            AppState.fawvwLogin = data
            AppSettings.carDataFawvwLogin.set(JsonUtils.toJson(data))
        }

        @JvmStatic
        fun onFawvwLoginReady(data: FawvwLoginData) {
            onFawvwLoginSaved(data)
            WidgetManager.requestUpdateAll()
        }

        /**
         * Passes requestUpdateAll as onClick, so a successful car login repaints every widget,
         * while a failed one only shows the retry toast.
         */
        @JvmStatic
        fun onNormelioLogin(response: NormelioLoginResponse) = handleNormelioLoginCommon({ WidgetManager.requestUpdateAll() }, response)

        /**
         * The client id is kept in AppState.locale and persisted as AppSettings.carVwClientId.
         */
        @JvmStatic
        fun onClientIdReceived(clientId: String) {
            AppState.locale = clientId
            AppSettings.carVwClientId.set(clientId)
        }

        /**
         * The Lynk relogin's doOnError as a static (drasadex LambdaDispatcher 0, which holds only
         * the widget): the refresh time is stamped and the expired-login toast shows.
         */
        @JvmStatic
        fun handleError(widget: CommonCarInfoWidget, error: Throwable) {
            AppSettings.lastRefreshTime.set(System.currentTimeMillis())
            Toast.makeText(widget.context, "刷新过期，请重新登录汽车组件", Toast.LENGTH_LONG).show()
        }

        /**
         * Only prints the error; no state changes and no toast.
         */
        @JvmStatic
        fun onCarInfoError(error: Throwable) {
            error.printStackTrace()
        }

        /**
         * The Lynk/Geely vehicle-list request's doOnError as a static (drasadex CommonErrorHandler: one handler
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
            // Returns Unit whether or not the refresh ran; the error is printed in both cases.
            if (e.message?.contains("401") == true) {
                refreshLogin(login)
            }
            e.printStackTrace()
            return Unit
        }

        /**
         * The log line after a FAW-VW or SAIC-VW refresh as a static (drasadex WidgetMessageSupplier 0):
         * the stored login's user info, as fawVwGetInfo and saicVwGetInfo log it.
         */
        @JvmStatic
        fun requestLogMessage(): String {
            val loginData = AppState.fawvwLogin ?: JsonUtils.parser()
                .fromJson(FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get())
            return "CarWidgetData ${JsonUtils.toJson(loginData?.userInfo)}"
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
        fun handleNormelioLoginCommon(onClick: () -> Any?, response: NormelioLoginResponse) {
            // isSuccess alone decides storage. A failed response neither stores nor clears, so an
            // earlier login stays in AppState and AppSettings.
            if (response.isSuccess()) {
                AppState.normelioLogin = response
                AppSettings.carDataNormelio.set(JsonUtils.toJson(response))
                onClick()
            } else {
                ToastUtils.show("登录失败，请重试")
            }
        }
    }
}
