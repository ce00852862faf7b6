package app.ui.helpers2

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.explore3.ActivityLauncher
import app.explore3.DeviceUtils
import app.permission2.PermissionRequester
import coil.size.Size
import io.belvinor.android.box.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitFirstOrNull
import kotlinx.coroutines.rx2.awaitFirstOrNull as awaitFirstOrNullRx2
import kotlinx.coroutines.rx2.await as awaitRx2
import java.io.Closeable
import java.io.File
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** Permission requests with their explaining dialogs, dialog dismissal and awaiting Rx results from coroutines. */
object DialogHelper {

    /** Set once the media session has reported buffering / playing. */
    @JvmField
    var bufferingSeen: Boolean = false

    @JvmField
    var playingSeen: Boolean = false

    @JvmField
    var exoPlayerReflectionReady: Boolean = false

    @JvmField
    var debugFlag: Boolean = false

    private val requestKeys = AtomicInteger()

    /**
     * Runs a page's start-up work ([block], e.g. ExploreActivityAction: AppBootstrap.init) for
     * [activity], unless the activity is already going away.
     */
    @JvmStatic
    fun runIfGooglePlay(activity: FragmentActivity, block: () -> Any?) {
        if (activity.isFinishing || activity.isDestroyed) return
        block()
    }

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** A coil image size of width x height pixels. */
    @JvmStatic
    fun sizeOf(width: Int, height: Int): Size = Size(width, height)

    /** A permission requester working through a fragment added to activity's fragment manager. */
    @JvmStatic
    fun createActivityPermissionRequester(activity: FragmentActivity): PermissionRequester = PermissionRequester(activity)

    /** A permission requester working through the fragment manager of fragment's host activity. */
    @JvmStatic
    fun createFragmentPermissionRequester(fragment: Fragment): PermissionRequester = PermissionRequester(fragment)

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasAllPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { hasPermission(context, it) }

    /**
     * Runs onGranted at once when every permission is held; otherwise asks for the missing ones
     * through the activity's result registry and runs onGranted when all of them are granted.
     * A context without a ComponentActivity behind it cannot ask, so nothing runs then.
     */
    @JvmStatic
    fun requestPermissions(context: Context, permissions: Array<String>, onGranted: () -> Any?) =
        requestPermissionsForResult(context, permissions) { granted -> if (granted) onGranted() }

    /** As requestPermissions, but onResult runs with whether all were granted, also after a refusal. */
    @JvmStatic
    fun requestPermissionsForResult(context: Context, permissions: Array<String>, onResult: (Boolean) -> Unit) {
        val missing = permissions.filterNot { hasPermission(context, it) }
        if (missing.isEmpty()) {
            onResult(true)
            return
        }
        val activity = DeviceUtils.unwrap(context) as? ComponentActivity ?: return
        val key = "DialogHelper#" + requestKeys.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            onResult(result.values.all { it })
        }
        launcher.launch(missing.toTypedArray())
    }

    /**
     * Explains with title and content why the location is needed; confirming asks for it and then
     * runs onDone whatever the answer. With the permission already held, onDone runs at once.
     */
    @JvmStatic
    fun requestLocationForWidget(context: Context, title: String?, content: String?, onDone: () -> Any?) {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (hasAllPermissions(context, *permissions)) {
            onDone()
            return
        }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(R.string.confirm) { _, _ -> requestPermissionsForResult(context, permissions) { onDone() } }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Asks for the permissions a feature of the given type needs ("bluetooth", or a photo feature), then runs block. */
    @JvmStatic
    fun requestPermissionThen(context: Context, type: String, message: String?, block: () -> Any?) {
        if (type == "bluetooth") requestBluetoothPermissions(context, block)
        else requestPhotoOnly(context, block)
    }

    private fun imagePermissions(): Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun imageVideoPermissions(): Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Storage access for picking and saving pictures and videos. */
    @JvmStatic
    fun requestAllPermissions(context: Context, onGranted: () -> Any?) =
        requestPermissions(context, imageVideoPermissions(), onGranted)

    @JvmStatic
    fun requestPhotoVideoOnly(context: Context, onGranted: () -> Any?) =
        requestPermissions(context, imageVideoPermissions(), onGranted)

    @JvmStatic
    fun requestPhotoOnly(context: Context, onGranted: () -> Any?) =
        requestPermissions(context, imagePermissions(), onGranted)

    @JvmStatic
    fun requestMediaPermissions(context: Context, onGranted: () -> Any?) =
        requestPermissions(context, imageVideoPermissions(), onGranted)

    @JvmStatic
    fun requestMusicAudioPermission(context: Context, onGranted: () -> Any?) =
        requestPermissions(context,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), onGranted)

    @JvmStatic
    fun requestCameraPermission(context: Context, onGranted: () -> Any?) =
        requestPermissions(context, arrayOf(Manifest.permission.CAMERA), onGranted)

    @JvmStatic
    fun requestBluetoothPermissions(context: Context, onGranted: () -> Any?) =
        requestPermissions(context,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), onGranted)

    /**
     * Runs onGranted when the app may draw over other apps; otherwise opens the system page where
     * the user grants it (onGranted does not run then; the page is asked again on the next try).
     */
    @JvmStatic
    fun requestFloatingWindowPermission(context: Context, onGranted: () -> Any?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            onGranted()
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Saves an image to the gallery (Pictures/Box) off the main thread: data is the image's base64
     * text when isBase64 is set, else its URL, which is downloaded. A failure only prints its trace.
     */
    @JvmStatic
    fun copyBase64ToGallery(context: Context, data: String, isBase64: Boolean) {
        val appContext = context.applicationContext
        Thread {
            try {
                val bytes = if (isBase64) Base64.decode(data, Base64.DEFAULT) else URL(data).openStream().use { it.readBytes() }
                val name = "IMG_" + System.currentTimeMillis() + ".jpg"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, name)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Box")
                    }
                    val resolver = appContext.contentResolver
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@Thread
                    resolver.openOutputStream(uri)?.use { it.write(bytes) }
                } else {
                    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Box")
                    dir.mkdirs()
                    val file = File(dir, name)
                    file.writeBytes(bytes)
                    MediaScannerConnection.scanFile(appContext, arrayOf(file.absolutePath), null, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Explains that a permission is needed before asking: confirming runs block (which makes the
     * request), cancelling only closes the dialog.
     */
    @JvmStatic
    fun showBackgroundPermissionWithBlock(context: Context, block: () -> Any?): Dialog {
        val dialog = AlertDialog.Builder(context)
            .setMessage(R.string.request_permission_action)
            .setPositiveButton(R.string.confirm) { _, _ -> block() }
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.show()
        return dialog
    }

    private fun showSettingsDialog(context: Context, message: Int, openSettings: () -> Unit): Dialog {
        val dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.go_setting) { _, _ -> openSettings() }
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.show()
        return dialog
    }

    /** Asks to allow running in the background; confirming opens the settings page for it. */
    @JvmStatic
    fun showBackgroundDialog(context: Context): Dialog =
        showSettingsDialog(context, R.string.need_background_permission) { ActivityLauncher.openBackgroundSettings(context) }

    /** Tells that the headset features need background running; confirming opens its settings. */
    @JvmStatic
    fun showBluetoothHeadsetBgTips(context: Context): Dialog =
        showSettingsDialog(context, R.string.bluetooth_tips_dialog_message) { ActivityLauncher.openBackgroundSettings(context) }

    @JvmStatic
    fun showBackgroundPermissionDialog(context: Context): Dialog = showBackgroundDialog(context)

    /**
     * The notice after widgets are pushed on a domestic ROM (WidgetDialogCoroutine): they keep
     * updating only while background running is allowed, so it is the background dialog.
     */
    @JvmStatic
    fun showNoticeDialog(context: Context): Dialog = showBackgroundDialog(context)

    @JvmStatic
    fun openBackgroundPermissionSettings(context: Context) = ActivityLauncher.openBackgroundSettings(context)

    /**
     * Asks for the launcher's shortcut permission (needed on MIUI to add widgets to the home
     * screen); confirming opens the app's settings page, then runs onConfirm.
     */
    @JvmStatic
    fun showShortcutPermissionDialog(context: Context, onConfirm: () -> Any?): Dialog =
        showSettingsDialog(context, R.string.shortcut_permission_request) {
            ActivityLauncher.openAppSettings(context)
            onConfirm()
        }

    /**
     * Runs block at once unless the launcher's shortcut permission is off (MIUI, app op not
     * allowed, as WidgetManager.updateWidgets checks); then the shortcut permission dialog is shown
     * and block runs once it is confirmed. The theme install page (ThemeFragmentConfigurer) adds
     * its icons as shortcuts.
     */
    @JvmStatic
    fun requestPermissionUnlessEnabled(context: Context, block: () -> Any?) {
        if (DeviceUtils.isMiuiUi() && shortcut.WidgetRenderContext.getShortcutState(context) != 0) {
            showShortcutPermissionDialog(context, block)
        } else {
            block()
        }
    }

    /** Explains the accessibility service; confirming opens the accessibility settings. */
    @JvmStatic
    fun showAccessibilityTutorial(context: Context): Dialog =
        showSettingsDialog(context, R.string.accessibility_service_tip) { ActivityLauncher.openAccessibilitySettings(context) }

    /** Shows the accessibility explanation only while the app's service is off. */
    @JvmStatic
    fun showAccessibilityTutorialIfNeeded(context: Context) {
        if (!ActivityLauncher.hasAccessibilityPermission(context)) showAccessibilityTutorial(context)
    }

    /** Dismisses a showing dialog, ignoring a window that is already gone. */
    @JvmStatic
    fun dismissDialogSafely(dialog: Dialog?) {
        try {
            if (dialog != null && dialog.isShowing) dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun dismissSafely(dialog: Dialog?) = dismissDialogSafely(dialog)

    /** Closes the resource after a failure, keeping a close failure as suppressed on the original one. */
    @JvmStatic
    fun closeSuppressed(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeFailure: Throwable) {
            cause.addSuppressed(closeFailure)
        }
    }

    /** Suspends until the observable's first item; null when it completes empty. phase only tags the call site. */
    @JvmStatic
    suspend fun <T : Any> await(observable: Observable<T>, phase: Int = 0): T? = observable.awaitFirstOrNull()

    @JvmStatic
    suspend fun <T : Any> awaitResult(observable: Observable<T>, phase: Int = 0): T? = observable.awaitFirstOrNull()

    @JvmStatic
    suspend fun <T : Any> awaitResult(single: Single<T>, phase: Int = 0): T = single.await()

    /** The same wait for the RxJava 2 observables that the http requests give (HttpRequest.dataObservable). */
    @JvmStatic
    suspend fun <T> awaitResult(observable: io.reactivex.Observable<T>, phase: Int = 0): T? =
        observable.awaitFirstOrNullRx2()

    @JvmStatic
    suspend fun <T : Any> awaitResult2(observable: Observable<T>, phase: Int = 0): T? = observable.awaitFirstOrNull()

    /** Suspends until the RxJava 2 single's item (an http request's one answer); its error is thrown. */
    @JvmStatic
    suspend fun <T : Any> awaitResult2(single: io.reactivex.Single<T>, phase: Int = 0): T = single.awaitRx2()
}
