/*
 * Implements the click, dialog and network callbacks of the car control screen as one function
 * object, where the caseIndex given at construction picks the branch that invoke runs. Case 9
 * binds a FragmentCarControlBinding. It styles the cards, restores the lock state from stored
 * widget data, starts a position lookup for the stored brand and attaches new CarControlHandler
 * instances with other indices as listeners, so later taps re-enter this class. Door lock commands
 * send their responses back into cases 4 and 6, which change fragment.isLocked only on success.
 * Image choice runs from the default branch's list dialog into case 2, and a cropped file handed
 * to case 8 ends in case 1, which saves it and refreshes the widgets. Most settings are read from
 * AppState first and from AppSettings storage when the in-memory value is null.
 */
package app.car

import app.actions.lambda.DebugLongClickListener
import app.actions.lambda.UiActionFunction
import app.album.LoginConsumer
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import bundles.toBundle
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.rallanex.Brand
import app.rallanex.RallaNexManager
import io.sentry.Sentry
import app.crop.CropSetup
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showListDialog
import helpers.ResourceHelper
import home.BoxContentHelper
import auth.HttpFacade
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.AmapLocationResponse
import io.belvinor.android.box.data.CarWidgetData
import io.belvinor.android.box.data.ConfigBasicInfo
import io.belvinor.android.box.data.FawvwLoginData
import io.belvinor.android.box.data.NormelioControlResponse
import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.data.NormelioServiceParametersRequest
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import app.network.ShortcutIntentHandler
import app.observable.MappedObservable
import defaults.DefaultCropSettings
import tips.TipsFragment
import app.explore3.ActivityLauncher
import app.explore3.DeviceUtils
import app.explore3.DialogFactory
import app.explore3.ImageHelper
import app.explore3.ImageUtils
import app.explore3.setClickListenerSafe
import json.JsonUtils
import toast.ToastUtils
import app.normelio.request.FawApiRequests
import app.normelio.request.sendControlCommand
import databinding.FragmentCarControlBinding
import app.widget9.WidgetManager

/**
 * The fragment reference gives every branch its binding, context, lock state and disposables. The
 * caseIndex never changes after construction, so one instance always runs the same branch.
 */
internal class CarControlHandler(
     private val fragment: CarControlFragment,
     private val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * arg is read according to caseIndex: a Uri for 1, an Int list position for 2, a
     * NormelioControlResponse for 4 and 6, a file path String for 8 and a
     * FragmentCarControlBinding for 9. The other cases ignore it. A value of another type makes
     * the cast throw ClassCastException. The result is always Unit, including on the early return
     * in case 1.
     */
    override fun invoke(arg: Any?): Any? {
        // These no-op consumer and action objects fill the third and fourth arguments of each
        // MappedObservable built below.
        val emptyConsumer = DefaultCropSettings.emptyConsumer
        val emptyAction = DefaultCropSettings.emptyAction
        when (caseIndex) {
            0 -> {
                // Clears drasaDexSuccess before DrasaDexFragment is opened inside FragHubActivity.
                // Case 9 reads this flag to choose between the control group and the login hint.
                AppSettings.drasaDexSuccess.set(false)
                val context = fragment.rootContext
                val intent = Intent(context, FragHubActivity::class.java)
                ActivityLauncher.startWithExtras(
                    intent,
                    toBundle(Pair("fragment_hub", DrasaDexFragment::class.java)),
                    intent, context, intent
                )
            }
            1 -> {
                val uri = arg as Uri
                val context = fragment.rootContext
                // Only the Uri's path is used, so the image is decoded from that file path.
                val bmp = ImageUtils.decodeBitmapFromPath(6, uri.path.toString(), 0f)
                // Saved images go to the carImage folder in the app's external files directory,
                // which is created if absent. Each file is named with the current time in
                // milliseconds plus .png, so saves made in different milliseconds get separate
                // files.
                val dirPath = context.getExternalFilesDir("carImage")!!.absolutePath
                ResourceHelper.withCallback(null) { dirPath }
                val dir = File(dirPath)
                if (!dir.exists()) {
                    dir.mkdir()
                }
                val fileName = System.currentTimeMillis().toString() + ".png"
                val savePath = File(dir, fileName)
                var newPath = ""
                try {
                    // The Sentry-instrumented stream is closed in finally, even when compress
                    // throws. PNG is lossless, so the quality value 100 has no effect on it.
                    val out = SentryFileOutputStream.Factory.create(FileOutputStream(savePath), savePath)
                    try {
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                    } finally {
                        out.close()
                    }
                    // The written file is also inserted into the shared MediaStore image
                    // collection, and a media scan broadcast is sent for it, so gallery apps can
                    // list it.
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        savePath.absolutePath, fileName, null
                    )
                    val mediaUri = Uri.fromFile(savePath)
                    context.sendBroadcast(
                        Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", mediaUri)
                    )
                    // If an IOException occurs, nothing below is stored, refreshed or reported
                    // as saved.
                    newPath = dirPath + '/' + fileName
                } catch (e: IOException) {
                    e.printStackTrace()
                    return Unit
                }
                (fragment.binding as FragmentCarControlBinding).startIcon.setImageURI(uri)
                val pathStr = newPath
                // The preview set above shows the incoming Uri, while the stored path points at
                // the new copy in carImage. The widgets are refreshed only after carLocalImagePath
                // has been written.
                AppState.lastQuery = pathStr
                if (pathStr != null) {
                    AppSettings.carLocalImagePath.set(pathStr)
                } else {
                    AppSettings.carLocalImagePath.delete()
                }
                WidgetManager.refreshCarWidgets()
                ToastUtils.show("保存成功，刷新组件中，请查看")
            }
            2 -> {
                // arg is the position tapped in the default branch's list dialog: 0 is the custom
                // image entry, and any other position is the online matting entry. The dialog is
                // dismissed before either path runs.
                val index = arg as Int
                fragment.pendingRequest?.dismiss()
                if (index == 0) {
                    // The custom image path asks for permissions through DialogHelper, with a
                    // BoxContentHelper as the next step. If the fragment has no context, as when
                    // it is detached, nothing happens.
                    val ctx = fragment.context
                    ctx?.let {
                        DialogHelper.requestAllPermissions(it, BoxContentHelper(fragment, 1))
                    }
                } else {
                    // 打开在线抠图 URL
                    var config: ConfigBasicInfo? = AppState.basicConfig
                    // The in-memory config is preferred. When it is null, the JSON stored in
                    // configBasicInfo is parsed instead.
                    if (config == null) {
                        val jsonStr = AppSettings.configBasicInfo.get()
                        config = JsonUtils.gson().fromJson(ConfigBasicInfo::class.java, jsonStr as String?)
                    }
                    // A missing config and a null imageMattingUrl both lead to the fixed cutout
                    // page in the else branch.
                    val matteUrl = config?.imageMattingUrl
                    if (matteUrl != null) {
                        ActivityLauncher.openUrl(fragment.rootContext, matteUrl)
                    } else {
                        ActivityLauncher.openUrl(fragment.rootContext, "https://tool.lu/index.php/cutout/")
                    }
                }
            }
            3 -> {
                // 先检查配置
                var basicCfg = AppState.basicConfig ?: JsonUtils.gson().fromJson(ConfigBasicInfo::class.java, AppSettings.configBasicInfo.get() as String?)
                // Only an explicit false blocks the command. A null config or a null
                // carAdvancedFeatureEnable passes through to the brand check. Cases 5 and 7 apply
                // the same rule.
                if (basicCfg?.carAdvancedFeatureEnable == false) {
                    ToastUtils.show("不可操作")
                } else {
                    // 只支持 NORMELIO 和 GEELY
                    if ((AppState.userState ?: AppSettings.carType.get() as Brand?) != Brand.NORMELIO &&
                        (AppState.userState ?: AppSettings.carType.get() as Brand?) != Brand.GEELY
                    ) {
                        // Reached when the brand, taken from AppState.userState or else the stored
                        // carType, is neither NORMELIO nor GEELY. This includes the case where
                        // both sources are null.
                        ToastUtils.show("暂不支持")
                    } else {
                        // The value from sessionToken or the stored carNormelioVin must be
                        // non-empty, or only the tip is shown. Otherwise fragment.isLoading
                        // chooses the confirm dialog: true offers stopping with
                        // CarCommandTask(fragment, 0), false offers starting with
                        // CarCommandTask(fragment, 1). Nothing is sent until the user confirms.
                        val token = AppState.sessionToken ?: AppSettings.carNormelioVin.get() as String?
                        if (token.isNullOrEmpty()) {
                            fragment.showTip()
                        } else {
                            // 弹出确认框：若 isLoading，则是“熄火”，否则是“启动车辆”
                            if (fragment.isLoading) {
                                // 点击“熄火”
                                DialogFactory.showConfirmDialog(
                                    fragment.rootContext,
                                    "熄火",
                                    "确定熄火吗？",
                                    onConfirm = CarCommandTask(fragment, 0)
                                )
                            } else {
                                // 点击“启动车辆”
                                DialogFactory.showConfirmDialog(
                                    fragment.rootContext,
                                    "启动车辆",
                                    "确定启动吗？",
                                    onConfirm = CarCommandTask(fragment, 1)
                                )
                            }
                        }
                    }
                }
            }
            4 -> {
                // This is the response to the RDU command from case 7. Only a successful response
                // marks the fragment unlocked and redraws the lock button, so a failure leaves
                // isLocked unchanged.
                val resp = arg as NormelioControlResponse
                if (resp.isSuccess) {
                    fragment.isLocked = false
                    fragment.updateLockButton()
                    ToastUtils.show("操作成功")
                } else {
                    ToastUtils.show("操作错误")
                }
            }
            5 -> {
                // 鸣笛闪灯
                var cfg = AppState.basicConfig ?: JsonUtils.gson().fromJson(ConfigBasicInfo::class.java, AppSettings.configBasicInfo.get() as String?)
                if (cfg?.carAdvancedFeatureEnable == false) {
                    ToastUtils.show("不可操作")
                } else {
                    // 只支持 NORMELIO 或 GEELY
                    if (RallaNexManager.getCarBrand() != Brand.NORMELIO && RallaNexManager.getCarBrand() != Brand.GEELY) {
                        ToastUtils.show("暂不支持")
                    } else {
                        // The value later sent as vin must be non-empty. Otherwise the fragment
                        // shows its tip and no request is made.
                        val token = AppState.sessionToken ?: AppSettings.carNormelioVin.get() as String?
                        if (token.isNullOrEmpty()) {
                            fragment.showTip()
                        } else {
                            val tokenVal = AppState.sessionToken ?: AppSettings.carNormelioVin.get() as String? ?: ""
                            // userId and accessToken come from the in-memory Normelio login, or
                            // else from the stored carDataNormelio JSON. Missing values become
                            // empty strings, and the command is still sent with them.
                            val lc = AppState.normelioLogin ?: JsonUtils.gson().fromJson(NormelioLoginResponse::class.java, AppSettings.carDataNormelio.get() as String?)
                            val userId = lc?.userId ?: ""
                            val lcAgain = AppState.normelioLogin ?: JsonUtils.gson().fromJson(NormelioLoginResponse::class.java, AppSettings.carDataNormelio.get() as String?)
                            val accessToken = lcAgain?.accessToken ?: ""
                            // Horn and light flash uses service RHL, with a single rhl /
                            // horn-light-flash parameter passed as durationObj.
                            val command = sendControlCommand(
                                vin = tokenVal,
                                userId = userId,
                                accessToken = accessToken,
                                command = "start",
                                serviceId = "RHL",
                                durationObj = NormelioServiceParametersRequest("rhl", "horn-light-flash")
                            ).timeout()
                            // composeWithContext ties the request to the fragment's context.
                            // Success goes to CountAction(0) and errors go to CountAction(1), each
                            // wrapped in a LoginConsumer.
                            MappedObservable(
                                DeviceUtils.composeWithContext(command, fragment.rootContext),
                                LoginConsumer(CountAction(0), 25),
                                emptyConsumer,
                                emptyAction
                            ).doOnError(LoginConsumer(CountAction(1), 26))
                             .subscribe()
                        }
                    }
                }
            }
            6 -> {
                // This is the response to the RDL command from case 7, and it mirrors case 4.
                // Success marks the doors locked and redraws the button, while failure changes
                // nothing.
                val resp = arg as NormelioControlResponse
                if (resp.isSuccess) {
                    fragment.isLocked = true
                    fragment.updateLockButton()
                    ToastUtils.show("操作成功")
                } else {
                    ToastUtils.show("操作错误")
                }
            }
            7 -> {
                // 车门上锁/解锁
                var cfg = AppState.basicConfig ?: JsonUtils.gson().fromJson(ConfigBasicInfo::class.java, AppSettings.configBasicInfo.get() as String?)
                if (cfg?.carAdvancedFeatureEnable == false) {
                    ToastUtils.show("不可操作")
                } else {
                    if ((AppState.userState ?: AppSettings.carType.get() as Brand?) != Brand.NORMELIO &&
                        (AppState.userState ?: AppSettings.carType.get() as Brand?) != Brand.GEELY
                    ) {
                        ToastUtils.show("暂不支持")
                    } else {
                        val token = AppState.sessionToken ?: AppSettings.carNormelioVin.get() as String?
                        if (token.isNullOrEmpty()) {
                            fragment.showTip()
                        } else {
                            // The command follows the current state: locked sends RDU with
                            // time.window set to 1, and unlocked sends RDL. isLocked changes only
                            // when case 4 or 6 gets a successful response, so a second tap before
                            // the reply arrives sends the same command again.
                            if (fragment.isLocked) {
                                // 已上锁：发送解锁命令
                                val tokenVal = AppState.sessionToken ?: AppSettings.carNormelioVin.get() as String? ?: ""
                                val lcCfg = AppState.normelioLogin ?: JsonUtils.gson().fromJson(NormelioLoginResponse::class.java, AppSettings.carDataNormelio.get() as String?)
                                val userId = lcCfg?.userId ?: ""
                                val lcCfg2 = AppState.normelioLogin ?: JsonUtils.gson().fromJson(NormelioLoginResponse::class.java, AppSettings.carDataNormelio.get() as String?)
                                val accessToken = lcCfg2?.accessToken ?: ""
                                val command = sendControlCommand(
                                    vin = tokenVal,
                                    userId = userId,
                                    accessToken = accessToken,
                                    command = "start",
                                    serviceId = "RDU",
                                    query = listOf(NormelioServiceParametersRequest("time.window", "1"))
                                ).timeout()
                                // A successful reply is passed into a new CarControlHandler for
                                // case 4, and errors go to CountAction(2).
                                MappedObservable(
                                    DeviceUtils.composeWithContext(command, fragment.rootContext),
                                    LoginConsumer(CarControlHandler(fragment, 4), 27),
                                    emptyConsumer,
                                    emptyAction
                                ).doOnError(LoginConsumer(CountAction(2), 28))
                                 .subscribe()
                            } else {
                                // 未上锁：发送上锁命令
                                val tokenVal2 = AppState.sessionToken ?: AppSettings.carNormelioVin.get() as String? ?: ""
                                val lcCfg3 = AppState.normelioLogin ?: JsonUtils.gson().fromJson(NormelioLoginResponse::class.java, AppSettings.carDataNormelio.get() as String?)
                                val userId2 = lcCfg3?.userId ?: ""
                                val lcCfg4 = AppState.normelioLogin ?: JsonUtils.gson().fromJson(NormelioLoginResponse::class.java, AppSettings.carDataNormelio.get() as String?)
                                val accessToken2 = lcCfg4?.accessToken ?: ""
                                val command = sendControlCommand(
                                    vin = tokenVal2,
                                    userId = userId2,
                                    accessToken = accessToken2,
                                    command = "start",
                                    serviceId = "RDL"
                                ).timeout()
                                // The lock branch wraps its callbacks in CallbackAdapter rather
                                // than LoginConsumer. Success reaches case 6 and errors reach
                                // CountAction(3).
                                MappedObservable(
                                    DeviceUtils.composeWithContext(command, fragment.rootContext),
                                    CallbackAdapter(CarControlHandler(fragment, 6), 1),
                                    emptyConsumer,
                                    emptyAction
                                ).doOnError(CallbackAdapter(CountAction(3), 2))
                                 .subscribe()
                            }
                        }
                    }
                }
            }
            8 -> {
                // arg is a file path. The cropper built from it delivers its result to case 1,
                // which reads it as a Uri. The subscription is kept among the fragment's
                // disposables.
                val path = arg as String
                val activity = fragment.requireActivity()
                val cropper = CropSetup.createCropper(activity, File(path), UiActionFunction(28))
                val listener = cropper.subscribe(LoginConsumer(CarControlHandler(fragment, 1), 24))
                fragment.addDisposable(listener)
            }
            9 -> {
                // Case 9 runs once the binding exists. It styles the three cards and the two small
                // tiles, fills in the lock state, distance and car image, starts the position
                // lookup and attaches the click handlers.
                val binding = arg as FragmentCarControlBinding
                val cardT = binding.cardContainer
                val cardTopRight = binding.label6
                val startHintText = binding.layLogin
                val distanceRow = binding.label1
                cardT.background = ImageHelper.createRoundedDrawable(2131100884, 0, 8f, 0f, 28)
                binding.secondRow.background = ImageHelper.createRoundedDrawable(2131100884, 0, 8f, 0f, 28)
                binding.thirdRow.background = ImageHelper.createRoundedDrawable(2131100884, 0, 8f, 0f, 28)
                val carFromJson = JsonUtils.gson().fromJson(
                    CarWidgetData::class.java, AppSettings.carWidgetData.get() as String?
                )
                // The initial lock state comes from the stored widget data. If the data, any link
                // of the chain, or allDoorsIsLock() yields null, the doors count as locked.
                // updateLockButton runs after this assignment so the button matches it.
                val isLocked = carFromJson
                    ?.normelioCarData
                    ?.vehicleInfo?.data
                    ?.allDoorsIsLock() ?: true
                fragment.isLocked = isLocked
                CarControlFragment.bindDistanceToEmpty(binding)
                fragment.updateLockButton()
                CarControlFragment.bindCarImage(binding)
                // runCatching catches any exception thrown while reading the brand or the widget
                // data or while building a request, and the distance row is then cleared. Failures
                // delivered later through the subscriptions are not caught here.
                val result = runCatching {
                    val brand = AppState.userState ?: AppSettings.carType.get() as Brand?
                    when (brand) {
                        Brand.NORMELIO, Brand.GEELY -> {
                            val carWidget = JsonUtils.gson().fromJson(
                                CarWidgetData::class.java, AppSettings.carWidgetData.get() as String?
                            )
                            // NORMELIO and GEELY take the car position from the stored widget
                            // data. If vehicleInfo, its data or the position is null, no lookup
                            // starts and the row keeps its current text.
                            val vehicle = carWidget.normelioCarData.vehicleInfo
                            val pos = vehicle?.data?.vehicleStatus?.basicVehicleStatus?.position
                            pos?.let {
                                // 坐标值除以 3600000 换算为度
                                var lon = it.longitude.toFloat()
                                var lat = it.latitude.toFloat()
                                // Worked example: raw values of 432000000 and 144000000 divide to
                                // 120.0 and 40.0. The division is done in Float, so large values
                                // keep only about seven significant digits.
                                lon /= 3600000f
                                lat /= 3600000f
                                val lonStr = lon.toString()
                                val latStr = lat.toString()
                                // The reverse geocoding host is read from the setting amap.regeo.url (default: AMap's).
                                val url = System.getProperty("amap.regeo.url", "https://restapi.amap.com/v3/geocode/regeo") + "?key=YOUR_AMAP_KEY"
                                // The location parameter puts longitude first and latitude second,
                                // joined by a comma. With the example above it is "120.0,40.0".
                                val loc = "$lonStr,$latStr"
                                val request = HttpFacade.getRequest(url, AmapLocationResponse::class)
                                request.addParam(loc, "location")
                                // CarPositionUpdater(binding, 1) handles the geocoding response.
                                // The subscription is added to the fragment's disposables, like
                                // the FAW_VW one below.
                                fragment.addDisposable(MappedObservable(
                                    request.dataObservable(),
                                    LoginConsumer(CarPositionUpdater(binding, 1), 29),
                                    emptyConsumer,
                                    emptyAction
                                ).subscribe())
                            }
                        }
                        // FAW_VW asks the FAW API for the position, using the stored vehicle and
                        // the login's access token. With no login in memory or storage, no request
                        // is made.
                        Brand.FAW_VW -> {
                            val fawLogin = AppState.fawvwLogin ?: JsonUtils.gson().fromJson(
                                FawvwLoginData::class.java, AppSettings.carDataFawvwLogin.get() as String?
                            )
                            fawLogin?.let {
                                fragment.addDisposable(MappedObservable(
                                    FawApiRequests.fetchVehiclePosition(fawLogin.vehicle, fawLogin.tokenInfo.access_token),
                                    CallbackAdapter(CarPositionUpdater(binding, 2), 0),
                                    emptyConsumer,
                                    emptyAction
                                ).subscribe())
                            }
                        }
                        else -> {
                            // Brands other than NORMELIO, GEELY and FAWVW get a placeholder instead
                            // of a location.
                            distanceRow.text = "开发中..."
                        }
                    }
                }
                if (result.exceptionOrNull() != null) {
                    distanceRow.text = ""
                }
                // Exactly one of the control group and the login hint is visible, chosen by
                // drasaDexSuccess. Case 0 resets that flag to false.
                binding.layControlGroup.visibility = if (AppSettings.drasaDexSuccess.get() as Boolean) View.VISIBLE else View.GONE
                startHintText.visibility = if (!(AppSettings.drasaDexSuccess.get() as Boolean)) View.VISIBLE else View.GONE
                // Each target gets a new handler with its own case. The hint opens case 0, the
                // tips view case 10, label6 case 11, and label5 falls to the default branch's
                // image options. The start, horn-light and lock rows use cases 3, 5 and 7.
                startHintText.setClickListenerSafe(CarControlHandler(fragment, 0))
                binding.tvTips.setClickListenerSafe(CarControlHandler(fragment, 10))
                cardTopRight.background = ImageHelper.createRoundedDrawable(2131099916, 0, 8f, 0f, 28)
                cardTopRight.setClickListenerSafe(CarControlHandler(fragment, 11))
                cardTopRight.setOnLongClickListener(DebugLongClickListener(6))
                binding.ivLocation.setClickListenerSafe(CountAction(6))
                val row5 = binding.label5
                row5.background = ImageHelper.createRoundedDrawable(2131099916, 0, 8f, 0f, 28)
                row5.setClickListenerSafe(CarControlHandler(fragment, 12))
                row5.setOnLongClickListener(DebugLongClickListener(3))
                val row6 = binding.subtitleText
                row6.background = ImageHelper.createRoundedDrawable(2131099916, 0, 8f, 0f, 28)
                // subtitleText is handled by a CarPositionUpdater built from the fragment and the
                // binding, rather than by a case of this class.
                row6.setClickListenerSafe(CarPositionUpdater(fragment, binding))
                row6.setOnLongClickListener(DebugLongClickListener(4))
                cardTopRight.setOnLongClickListener(DebugLongClickListener(5))
                binding.layStart.setClickListenerSafe(CarControlHandler(fragment, 3))
                binding.layLook.setClickListenerSafe(CarControlHandler(fragment, 5))
                binding.layLock.setClickListenerSafe(CarControlHandler(fragment, 7))
                // loadConfig with CarPositionUpdater(binding, 4) is called only when Sentry
                // reports that it is enabled.
                if (Sentry.isEnabled()) {
                    RallaNexManager.loadConfig(CarPositionUpdater(binding, 4))
                }
            }
            // Opens TipsFragment inside FragHubActivity, in the same way that case 0 opens
            // DrasaDexFragment.
            10 -> {
                val ctx = fragment.rootContext
                val intent = Intent(ctx, FragHubActivity::class.java)
                ActivityLauncher.startWithExtras(
                    intent,
                    toBundle(Pair("fragment_hub", TipsFragment::class.java)),
                    intent, ctx, intent
                )
            }
            // Shows an input dialog whose title and message come from string resources. The
            // prefilled text is AppState.deviceId, else the stored carCustomName, else an empty
            // string. ShortcutIntentHandler(2) is passed as the dialog's handler.
            11 -> {
                val ctx = fragment.rootContext
                val title = fragment.getString(2131887175)
                val content = fragment.getString(2131887176)
                val copyText = AppState.deviceId ?: AppSettings.carCustomName.get() as String?
                DialogFactory.showInputDialog(ctx, title, content, copyText.orEmpty(), ShortcutIntentHandler(2))
            }
            else -> {
                // Any case index not listed above, including the 12 set on label5, shows the
                // two-item image options dialog. The dialog is kept in pendingRequest so that case
                // 2 can dismiss it once an entry is chosen.
                fragment.pendingRequest = DialogHelper.showListDialog(
                    fragment.rootContext,
                    listOf("自定义图片", "在线抠图"),
                    "选项",
                    onItemSelected = CarControlHandler(fragment, 2)
                )
            }
        }
        return Unit
    }
}
