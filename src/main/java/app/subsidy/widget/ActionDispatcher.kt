/*
 * Wraps a target object and an integer kind as a zero-argument function, and runs the branch for
 * that kind when invoked. Some kinds act on the target: they finish or launch screens, post
 * EventBus messages, request the camera permission or start live wallpaper setup, and they return
 * Unit. Other kinds only build a log string from the target's fields and return it. Each branch
 * casts target to the type its kind expects, so a mismatched pair fails with a ClassCastException
 * at invoke time, not at construction. Kind 19 creates a second dispatcher with kind 20 and passes
 * it to ResourceHelper.log.
 */
package app.subsidy.widget

import standby.ConsumerAdapter
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Size
import androidx.compose.foundation.ScrollState
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.widget.edit.VelroZaWidgetFragment
import org.greenrobot.eventbus.EventBus
import app.fliptime.UiActionHandler as CameraCallbacks
import com.google.android.gms.common.api.internal.o0Oo0oo_2
import com.safedk.android.utils.Logger
import common.ContextUtilsKt
import app.socket.ConnectionState
import device.MobileUtil
import app.core.ResourceHelper
import defaults.DefaultCropSettings
import app.userprofile.EditProfileFragment
import app.model.IndexHolder as HomeJumpTabBroadcastMessage
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.main.HomeActivity
import io.belvinor.android.box.service.livewapper.BoxWallpaperService
import io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity
import io.belvinor.android.box.ui.charging.ChargingAnimationUploadActivity
import io.belvinor.android.box.ui.renlevel.RenleVelView
import io.belvinor.android.box.ui.subsidy.SubsidySettingActivity
import io.belvinor.android.box.ui.utils.PermissionSettingActivity
import io.belvinor.android.box.ui.wallpapertheme.ThemeInstallActivity
import io.belvinor.android.box.ui.wallpapertheme.ThemeReplaceIconActivity
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadOpenPhotoLibraryPicker
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadStartRecord
import io.belvinor.android.box.util.widget.web.WebCameraCallbackActivity
import io.belvinor.android.box.view.DragVerticalView
import io.belvinor.android.box.view.videotrim.VideoTrimmerView
import io.belvinor.android.box.widget.car.CarInfoWidget
import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import io.belvinor.android.webview.hybrid.method.HybridAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.observable.MappedObservable as DoOnEachSource
import app.web.WebFragment as RecordWebHost
import app.web.AppContextHolder as StartRecordEvent
import app.hybrid.WidgetBridgeHandler
import upload.ConsumerBridge
import app.ui.helpers2.DialogHelper
import app.model.FinalMarkerE as TabBarBroadcastMessage
import app.theme2.WidgetTaskRunner
import app.theme2.ThemeInstallIconItem
import toast.ToastUtils
import app.user.UserSession
import app.explore3.ActivityLauncher
import app.explore3.JsonConverter
import app.explore3.DeviceUtils as RxUtil
import app.explore3.withLoading
import app.explore3.AppPrefs
import app.widget9.WorkState

/**
 * Runs one of several deferred actions or builds one of several log messages,
 * picked by [kind], on [target].
 */
class ActionDispatcher(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Kinds are matched exactly, and any kind without its own branch (4, 6, negatives or anything
     * above 28) falls to the ConnectionState branch at the end.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = target as SubsidySettingActivity
                // Builds a view model factory with one initializer for SubsidyViewModel:
                // SubsidyViewModelInitializer with kind 2, whose else branch builds the view model
                // from the activity's widgetId and widgetData.
                InitializerViewModelFactoryBuilder().apply {
                    // The cast is unchecked because the initializer is typed (Any?) -> Any?;
                    // erasure lets it pass at runtime, and the factory gets the right type only
                    // because kind 2 returns a SubsidyViewModel.
                    @Suppress("UNCHECKED_CAST")
                    addInitializer(
                        SubsidyViewModel::class,
                        SubsidyViewModelInitializer(activity, 2) as (CreationExtras) -> SubsidyViewModel,
                    )
                }.build()
            }

            1 -> {
                val activity = target as PermissionSettingActivity
                activity.finish()
            }

            2 -> {
                val fragment = target as EditProfileFragment
                // Sign-out sequence: clear the session, notify tab bar listeners, open
                // HomeActivity, leave a request for tab index 1, then finish the hosting activity.
                UserSession.getInstance().clear()
                EventBus.getDefault().post(TabBarBroadcastMessage())
                // requireContext() throws IllegalStateException if the fragment is not attached,
                // so this kind must run while it still is.
                ActivityLauncher.launch(fragment.requireContext(), HomeActivity::class, null)
                // Posted sticky, so EventBus keeps the event and also delivers it to subscribers
                // that register later, not only to those registered now.
                EventBus.getDefault().postSticky(HomeJumpTabBroadcastMessage(1))
                fragment.finishActivity()
                Unit
            }

            // Log text only; it reads animationStartTime and changes nothing.
            3 -> "wtf->recoverAt=${(target as RenleVelView).animationStartTime}"
            // Returns the scroll position as an Int in pixels, not as a string.
            5 -> (target as ScrollState).value
            7 -> {
                val module = target as RecordWebHost
                val action = HybridAction("start_recording")
                // The ?. chain skips the dispatch when ifWeb or its bridge is null, and the branch
                // still returns Unit.
                module.ifWeb?.bridge?.dispatchAction(action)
                Unit
            }

            // The template uses the item's toString().
            8 -> "ThemeInstallPageForStep2 onLongClicked ${target as ThemeInstallIconItem}"
            9 -> {
                val activity = target as ThemeInstallActivity
                // Clears the install screen's loading flag.
                activity.viewModel.loading.value = false
                Unit
            }

            10 -> {
                val activity = target as ThemeReplaceIconActivity
                "ThemeReplaceIconActivity ${activity.viewModel.errorMessage.value}"
            }

            11 -> {
                val activity = target as FragmentActivity
                val packageName = activity.packageName
                // Opens the system app details page for this app's own package.
                ActivityLauncher.openAppDetailsSettings(activity, packageName)
                Unit
            }

            12 -> {
                // target can be any zero-argument function; its result is dropped and Unit is
                // returned.
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
                Unit
            }

            13 -> {
                // Context comes from the bridge handler's host page; the page must still be
                // attached.
                val context = (target as WidgetBridgeHandler).host.context
                // The hub intent gets fragment_hub set to VelroZaWidgetFragment's class, and
                // putAll merges widget_type "audio-photo" and widget_family "small" into the same
                // bundle.
                val bundle = bundleOf("widget_type" to "audio-photo", "widget_family" to "small")
                val intent = Intent(context, FragHubActivity::class.java)
                val extras = bundleOf("fragment_hub" to VelroZaWidgetFragment::class.java)
                extras.putAll(bundle)
                ContextUtilsKt.startWithExtras(intent, extras, intent, context, intent)
                Unit
            }

            14 -> {
                val activity = target as WidgetBridgeHandler
                // No extras are passed, so the upload screen opens with only what the launcher
                // adds.
                ActivityLauncher.launch(activity.host.context, BluetoothUploadActivity::class, null)
                Unit
            }

            15 -> {
                (target as WidgetTaskRunner).invoke()
                Unit
            }

            16 -> {
                val activity = target as WidgetBridgeHandler
                ActivityLauncher.launch(activity.host.context, ChargingAnimationUploadActivity::class, null)
                Unit
            }

            17 -> {
                // target may be null; then both fields are null and the message reads "ifweb->null
                // null".
                val payload = target as HybridPayloadOpenPhotoLibraryPicker?
                val curCount = payload?.count
                val compression = payload?.compression
                "ifweb->$curCount $compression"
            }

            18 -> {
                val activity = target as WidgetBridgeHandler
                // Any exception from saving the pref, starting the wallpaper screen or
                // broadcasting is caught here; the trace is printed and a wallpaper error toast is
                // shown instead.
                runCatching {
                    // The path is saved first, so it is in prefs before either the wallpaper
                    // intent or the path-updated broadcast goes out.
                    AppPrefs.setPref("key_live_wallpaper_video_path", o0Oo0oo_2.recordFilePath)
                    Intent().apply {
                        // When needsWallpaperChooser() is true the generic live wallpaper chooser
                        // is used; otherwise the change action opens the component named in
                        // EXTRA_LIVE_WALLPAPER_COMPONENT.
                        action = if (MobileUtil.needsWallpaperChooser()) {
                            WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER
                        } else {
                            WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
                        }
                        // The component pairs this app's package name with BoxWallpaperService, so
                        // the change action points at the app's own wallpaper service.
                        putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(
                                activity.host.context.applicationContext.packageName,
                                BoxWallpaperService::class.java.name,
                            ),
                        )
                        // Goes through safeStartActivity, which throws ActivityNotFoundException
                        // if nothing handles the intent; runCatching catches that here.
                        safeStartActivity(activity.host.context, this)
                    }
                    // Sent after the wallpaper screen is started; the intent carries only its
                    // action, with no package or component set.
                    Intent("io.belvinor.android.box.service.ACTION_VIDEO_PATH_UPDATED").let {
                        activity.host.context.sendBroadcast(it)
                    }
                }.getOrElse {
                    it.printStackTrace()
                    ToastUtils.showWallpaperError(activity.host.context)
                }
            }

            19 -> {
                // fromJson may give null; then the ?: below posts a 2500 delay and the kind 20
                // message reads "JsHandlerStartScreenRecord null".
                val data = JsonConverter.fromJson(
                    (target as HybridAction).payload,
                    HybridPayloadStartRecord::class.java,
                )
                // Logging gets a kind 20 dispatcher holding data, not a string that has already
                // been built.
                ResourceHelper.log(null, ActionDispatcher(data, 20))
                EventBus.getDefault().post(StartRecordEvent(data?.delayTime ?: 2500))
                Unit
            }

            20 -> "JsHandlerStartScreenRecord ${(target as HybridPayloadStartRecord?)?.delayTime}"
            21 -> {
                val activity = target as WebCameraCallbackActivity
                // Requests the CAMERA runtime permission; the results go through ConsumerBridge
                // kind 9 to CameraCallbacks kind 25 built on this activity.
                val source = DialogHelper.createActivityPermissionRequester(activity).request("android.permission.CAMERA")
                val disposable = source.subscribe(ConsumerBridge(CameraCallbacks(activity, 25), 9))
                // The subscription is bound to the activity's lifecycle through RxUtil.
                RxUtil.bindToActivityLifecycle(disposable, activity)
                Unit
            }

            22 -> "setupDragListener downY=${(target as DragVerticalView).downY}"
            23 -> {
                val view = target as VideoTrimmerView
                // startTime and endTime are logged as read; the local names do not convert their
                // units.
                val startPercent = view.startTime
                val endPercent = view.endTime
                "VideoTrimmerView $startPercent $endPercent"
            }

            // The message text comes from the widget class's own describe function.
            24 -> CarInfoWidget.describe(target as CarInfoWidget)
            25 -> CommonCarInfoWidget.describe(target as CommonCarInfoWidget)
            26 -> "Common4x2WidgetProvider loadCircleBitmap ${(target as Size).width}"
            27 -> "updateWorkState ${target as WorkState}"
            28 -> {
                // Same as kind 12: runs the function and returns Unit.
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
                Unit
            }

            else -> {
                // Reached by every unmatched kind, so target must be a ConnectionState there.
                val connectionState = target as ConnectionState
                "connectionState被设置为$connectionState"
            }
        }
    }

    companion object {
        /** Starts [intent] from [context] after logging the call; a null intent is ignored. */
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when the intent is
            // null and nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // When context is not an Activity and the intent has no FLAG_ACTIVITY_NEW_TASK,
            // Android refuses the start with an exception.
            context.startActivity(intent)
        }
    }
}
