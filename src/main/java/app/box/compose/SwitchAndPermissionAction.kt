/*
 * A two-argument function object whose behaviour is picked by the constant kind set at
 * construction, while first and second carry the state for that kind and are cast back on every
 * call. Kind 0 handles a switch toggle: it either sends the user to a permission settings screen
 * or saves the new state, and in both cases it tracks which permissions are missing. Kind 1
 * listens to lifecycle events and, on resume, re-checks every listed permission into a shared
 * snapshot map that the UI can observe. Any other kind turns chosen audio and photo paths into
 * final import data for a dialog callback.
 */
package app.box.compose

import analytics.actions.AnalyticsEvents
import analytics.events.ActionHandler
import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.Lifecycle
import app.ads.AgreeClickListener
import app.explore3.AppPrefs
import app.explore3.PermissionUtils
import app.explore3.startTargetActivity
import app.ui.helpers2.DialogHelper
import app.widget9.WidgetManager
import androidx.core.os.bundleOf
import io.belvinor.android.box.data.VelroZaImportData
import io.belvinor.android.box.ui.photo.domain.VelroZaImportFinalData
import io.belvinor.android.box.ui.photo.domain.VelroZaShareOrImportDialogView
import io.belvinor.android.box.ui.utils.PermissionSettingActivity
import io.belvinor.android.box.view.BoxSwitchView
import toast.ToastUtils
import tracking.DimenUtils

/**
 * kind is never changed after construction, so each instance keeps one behaviour; first, second
 * and the invoke arguments must match the types that branch casts them to.
 */
class SwitchAndPermissionAction(
    private val kind: Int,
    private val context: Context,
    private val first: Any?,
    private val second: Any?,
) : (Any?, Any?) -> Unit {

    /**
     * Fixes kind to 1 and places the permission list in first and the result map in second, which
     * is the order branch 1 casts them back in.
     */
    constructor(
        permissions: List<AgreeClickListener>,
        context: Context,
        granted: SnapshotStateMap<AgreeClickListener, Boolean>,
    ) : this(1, context, permissions, granted)

    /**
     * The casts to generic types such as List and SnapshotStateMap are unchecked, so a wrong
     * element type only fails when an element is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // 生活服务开关切换
            0 -> {
                val switchState = first as OverlayViewModel
                val canToggle = second as State<Boolean>
                val checked = p1 as Boolean
                val view = p2 as BoxSwitchView?
                if (!canToggle.value) {
                    view?.setOpened(false)
                    ToastUtils.show(context.getString(2131888144))
                    val bundle = bundleOf("type" to "type_life_service", "login_for_pyramid" to true, )
                    startTargetActivity(context, PermissionSettingActivity::class, bundle)
                } else {
                    // With no tracker found, the event is skipped but the state below is still
                    // updated.
                    DimenUtils.findTracker(context)?.let {
                        DimenUtils.track(
                            if (checked) "enable_pyramid" else "turn_off_pyramid",
                            it,
                            ActionHandler(1)
                        )
                    }
                    // The view model drives the UI and the preference keeps the choice between
                    // launches; widgets are refreshed after both writes, and the switch view is
                    // set last.
                    switchState.serviceOpen.value = checked
                    AppPrefs.put("key_life_service_is_open", checked)
                    WidgetManager.updateWidgets(context)
                    view?.setOpened(checked)
                }
                // This runs after either branch, so a refused toggle is tracked as well.
                DimenUtils.findTracker(context)?.let { tracker ->
                    val missing = ArrayList<String>()
                    if (!switchState.overlayPermission.value) {
                        missing.add("floating")
                    }
                    if (!switchState.accessibilityGranted.value) {
                        missing.add("accessibility")
                    }
                    // For example, with both permissions missing the content is
                    // "floating,accessibility"; with none missing it is an empty string.
                    val content = missing.joinToString(",")
                    val presentingType = if (checked) "off" else "on"
                    DimenUtils.track("switch_click", tracker, AnalyticsEvents(content, presentingType, 5))
                }
            }

            // 页面恢复时刷新各项权限状态
            1 -> {
                val permissions = first as List<AgreeClickListener>
                val granted = second as SnapshotStateMap<AgreeClickListener, Boolean>
                val event = p2 as Lifecycle.Event
                // Only ON_RESUME refreshes the map, so changes the user made in system settings
                // while the page was in the background show up on return.
                if (event != Lifecycle.Event.ON_RESUME) {
                    return
                }

                // Only keys in the list are written; other entries already in the map keep their
                // values.
                permissions.forEach {
                    when (it) {
                        AgreeClickListener.CLIPS -> {
                            granted[it] = DialogHelper.hasAllPermissions(
                                context,
                                *when {
                                    // Example: on API 32 only READ_EXTERNAL_STORAGE is checked, on
                                    // API 33 images and video, and on API 34 and above also
                                    // READ_MEDIA_VISUAL_USER_SELECTED; every permission in the
                                    // array must be granted.
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                                        Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VIDEO,
                                    )

                                    else -> arrayOf(
                                        Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VIDEO,
                                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                                    )
                                }
                            )
                        }

                        AgreeClickListener.CAMERA -> {
                            granted[it] =
                                DialogHelper.hasPermission(
                                    context,
                                    Manifest.permission.CAMERA
                                )
                        }

                        AgreeClickListener.BLUETOOTH -> {
                            val hasPermission: Boolean
                            val bluetoothManager = context.getSystemService(
                                Context.BLUETOOTH_SERVICE
                            ) as BluetoothManager
                            val enabled: Boolean = bluetoothManager.getAdapter().isEnabled()
                            // BLUETOOTH_CONNECT is a runtime permission only from Android 12, so
                            // on older versions the result depends only on whether the adapter is
                            // enabled, e.g. enabled on API 30 gives true.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                hasPermission = DialogHelper.hasPermission(
                                    context,
                                    Manifest.permission.BLUETOOTH_CONNECT
                                )
                            } else {
                                hasPermission = true
                            }
                            granted[it] =
                                enabled && hasPermission
                        }

                        AgreeClickListener.CHAT_VOICE -> {
                            granted[it] =
                                DialogHelper.hasAllPermissions(
                                    context,
                                    *when {
                                        // From API 33 audio access needs its own media permission,
                                        // so READ_MEDIA_AUDIO replaces the legacy storage check.
                                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        else -> arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
                                    }
                                )
                        }

                        // Both keys share the same lock screen check, so they always get the same
                        // value.
                        AgreeClickListener.LOCK_SCREEN, AgreeClickListener.LOCK_VIEW -> {
                            granted[it] =
                                (PermissionUtils.isLockScreenPermissionGranted(context))
                        }

                        AgreeClickListener.BACKGROUND_START -> {
                            granted[it] = PermissionUtils.isBgActivityAllowed(context)
                        }

                        AgreeClickListener.NOTIFICATION -> {
                            granted[it] = (PermissionUtils.isPermissionGranted(context))
                        }

                        AgreeClickListener.HIGH_FLOW -> {
                            // The map holds whether the app may currently draw overlays.
                            if (Settings.canDrawOverlays(context)) {
                                granted.put(it, true)
                            } else {
                                granted.put(it, false)
                            }
                        }

                        AgreeClickListener.RECORDING -> {
                            granted[it] =
                                DialogHelper.hasAllPermissions(
                                    context,
                                    *when {
                                        // Unlike CLIPS, this case checks images only and leaves
                                        // out video.
                                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                                            Manifest.permission.READ_MEDIA_IMAGES
                                        )

                                        else -> arrayOf(
                                            Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                                        )
                                    }
                                )
                        }

                        // This check uses the legacy storage permission on every API level.
                        AgreeClickListener.STORAGE -> {
                            granted[it] = (DialogHelper.hasPermission(
                                context,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ))
                        }
                    }
                }
            }

            // 音频与照片选好后回传导入结果
            else -> {
                // This branch is taken for every kind other than 0 and 1.
                val dialogView = first as VelroZaShareOrImportDialogView
                // A null importData gives an empty title and subtitle in the final data.
                val importData = second as VelroZaImportData?
                val audioPath = p1 as String
                // Both paths must be non-null strings; a null argument fails at the cast before
                // the toast is shown.
                val photoPath = p2 as String
                // The toast is shown before onImport is invoked, so the user sees it even if the
                // callback takes time.
                ToastUtils.show(context.getString(2131888018))
                dialogView.onImport.invoke(
                    VelroZaImportFinalData(
                        importData?.title ?: "",
                        importData?.subtitle ?: "",
                        audioPath,
                        photoPath,
                    )
                )
            }
        }
    }
}
