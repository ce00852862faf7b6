/*
 * Checks and requests storage, media, background-popup, lock-screen and notification permissions,
 * choosing the check by device type. The storage and media permission arrays are built from the
 * SDK level when the object initialises. The background-popup and lock-screen checks go either to
 * a content provider or to AppOps op codes read through reflection, and each is* check maps a
 * caught failure to false. The require* methods run onSuccess only when their check passes and
 * otherwise show a ShortcutTip. Notification requests are throttled by a stored timestamp unless
 * noDelay is set.
 */
package app.explore3

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import app.sentry.SentryLogger
import app.shortcut.ShortcutTip
import app.ui.helpers2.DialogHelper
import time.TimeUtils
import toast.ToastUtils
import device.MemoryInfoKind
import io.belvinor.android.box.R

/**
 * 权限帮助类，封装了权限检查和特殊权限请求逻辑
 */
object PermissionUtils {

    // 基础权限配置
    val requiredPermissions: Array<String> =
        arrayOf(*getReadMediaPermissions(), *getWriteStoragePermissions())

    // 相机及存储权限
    private val cameraPermissions: Array<String> =
        arrayOf(Manifest.permission.CAMERA, *getReadMediaPermissions(), *getWriteStoragePermissions())

    // 相机、录音及写存储权限
    private val cameraAudioPermissions: Array<String> =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, *getWriteStoragePermissions())

    /**
     * 检查 vivo 后台弹出界面权限
     */
    fun isBgActivityAllowed(context: Context): Boolean {
        // Queries the provider for this package's row. A null cursor or an empty result leaves
        // state at 1, which is not 0 and so reads as not allowed. Any exception from the query or
        // the read returns false.
        val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
        val selectionArgs = arrayOf(context.packageName)

        val state = try {
            context.contentResolver.query(uri, null, "pkgname = ?", selectionArgs, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getInt(cursor.getColumnIndex("currentstate"))
                    } else 1 // 默认视为未允许
                } ?: 1
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return state == 0 // 0 表示允许，1 表示拒绝
    }

    /**
     * 检查 AppOps 10020（锁屏显示）权限
     */
    fun isAppOpCode10020Allowed(context: Context): Boolean {
        // Calls the int-op overload of checkOpNoThrow by reflection, passing op 10020, this
        // process's uid and the package name. A reflection failure returns false, and only
        // MODE_ALLOWED counts as granted.
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = try {
            appOps.javaClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            ).invoke(appOps, 10020, android.os.Process.myUid(), context.packageName) as Int
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * 检查 vivo 锁屏显示权限
     */
    fun isControlLockedScreenAllowed(context: Context): Boolean {
        val url = "content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action"
        val selectionArgs = arrayOf(context.packageName)

        return try {
            // The cursor is closed by use on every path; an exception from getInt still falls
            // through to false.
            val cursor = context.contentResolver.query(Uri.parse(url), null, "pkgname = ?", selectionArgs, null)
            // Only a first row with currentstate 0 returns true, from inside use; every other path
            // reaches the false below.
            cursor?.use {
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndex("currentstate"))
                    if (status == 0) { // 0 表示允许
                        return true
                    }
                }
            }
            false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 要求后台弹出界面权限
     */
    fun requireBgActivityPermission(context: Context, onSuccess: () -> Unit) {
        // Branches are tried in order, so the MemoryInfoKind check wins over the device checks,
        // and devices matching none of them go straight to onSuccess. When the permission is
        // missing, onSuccess is not called and the user only sees the tip. Any Throwable,
        // including one thrown by onSuccess itself, is logged and shown as a toast.
        try {
            when {
                MemoryInfoKind.isBackgroundStartFree() -> onSuccess()
                DeviceUtils.isMiuiUi() -> {
                    if (!isAppOpCode10021Allowed(context)) {
                        ShortcutTip(context).show(context.getString(R.string.allow_start_background_activity))
                    } else {
                        onSuccess()
                    }
                }
                MemoryInfoKind.isVivo() -> {
                    if (!isBgActivityAllowed(context)) {
                        ShortcutTip(context).show(context.getString(R.string.allow_start_background_activity))
                    } else {
                        onSuccess()
                    }
                }
                else -> onSuccess()
            }
        } catch (e: Throwable) {
            SentryLogger.logException(e)
            ToastUtils.show("出了一些问题，您可以选择跳过该步骤")
        }
    }

    /**
     * 要求锁屏显示权限
     */
    fun requireLockScreenPermission(context: Context, onSuccess: () -> Unit) {
        // Same shape as requireBgActivityPermission but without the MemoryInfoKind shortcut, so
        // the device checks decide first and all other devices succeed at once.
        try {
            when {
                DeviceUtils.isMiuiUi() -> {
                    if (!isAppOpCode10020Allowed(context)) {
                        ShortcutTip(context).show(context.getString(R.string.allow_display_in_lock_screen))
                    } else {
                        onSuccess()
                    }
                }
                MemoryInfoKind.isVivo() -> {
                    if (!isControlLockedScreenAllowed(context)) {
                        ShortcutTip(context).show(context.getString(R.string.allow_display_in_lock_screen))
                    } else {
                        onSuccess()
                    }
                }
                else -> onSuccess()
            }
        } catch (e: Throwable) {
            SentryLogger.logException(e)
            ToastUtils.show("出了一些问题，您可以选择跳过该步骤")
        }
    }

    /**
     * 获取写存储权限（根据 Android 版本返回不同权限）
     */
    @JvmStatic
    fun getWriteStoragePermissions(): Array<String> {
        // From S upward no write permission is requested, so the empty array spreads to nothing in
        // the arrays above.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            emptyArray()
        }
    }

    /**
     * 获取读取媒体权限（根据 Android 版本返回不同权限）
     */
    @JvmStatic
    fun getReadMediaPermissions(): Array<String> {
        // Below TIRAMISU the single legacy read permission is returned. From TIRAMISU up to just
        // below UPSIDE_DOWN_CAKE the three granular media permissions are returned, and later
        // levels add the user-selected visual permission, giving four entries.
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
            }
            else -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            }
        }
    }

    /**
     * 检查后台弹出界面权限是否已授予
     */
    fun isPermissionGranted(context: Context): Boolean {
        // Mirrors the branch order of requireBgActivityPermission, so a true result here means
        // that method would call onSuccess, barring an exception.
        return when {
            MemoryInfoKind.isBackgroundStartFree() -> true
            DeviceUtils.isMiuiUi() -> isAppOpCode10021Allowed(context)
            MemoryInfoKind.isVivo() -> isBgActivityAllowed(context)
            else -> true
        }
    }

    /** The background-popup permission the Bluetooth popup needs; same check as [isPermissionGranted]. */
    fun isAgreementGranted(context: Context): Boolean = isPermissionGranted(context)

    /**
     * 检查锁屏显示权限是否已授予
     */
    fun isLockScreenPermissionGranted(context: Context): Boolean {
        // Mirrors the branches of requireLockScreenPermission; devices matching neither check
        // count as granted.
        return when {
            DeviceUtils.isMiuiUi() -> isAppOpCode10020Allowed(context)
            MemoryInfoKind.isVivo() -> isControlLockedScreenAllowed(context)
            else -> true
        }
    }

    fun isAppOpCode10021Allowed(context: Context): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Same reflective call as isAppOpCode10020Allowed but with op 10021; this is the check the
        // background-popup methods use in their isMiuiUi branch.
        val mode = try {
            val method = appOpsManager.javaClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            method.invoke(appOpsManager, 10021, Process.myUid(), context.packageName) as Int
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun requestNotificationPermission(activity: AppCompatActivity, noDelay: Boolean) {
        // Without noDelay, the call returns early whenever TimeUtils.isRecent accepts the last
        // stored request time.
        if (!noDelay) {
            val lastTime: Long = AppPrefs.getPref(0L, "key_request_post_notification_permission_time")
            if (TimeUtils.isRecent(lastTime)) {
                return
            }
        }

        // 记录当前时间戳
        AppPrefs.putPref(
            "key_request_post_notification_permission_time",
            System.currentTimeMillis()
        )
        // The timestamp is written before any permission check, so the throttle restarts even when
        // notifications are already allowed or no prompt appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!DialogHelper.hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                // A denied request opens notification settings only when noDelay is set. The
                // subscription's disposable is passed with the activity to
                // DeviceUtils.bindToActivityLifecycle.
                val disposable = DialogHelper.createActivityPermissionRequester(activity)
                    .request(Manifest.permission.POST_NOTIFICATIONS)
                    .subscribe({
                        if (!it.granted) {
                            if (noDelay) {
                                ActivityLauncher.openNotificationSettings(activity)
                            }
                        }
                    })
                DeviceUtils.bindToActivityLifecycle(disposable, activity)
            }
        } else {
            // Before TIRAMISU there is no runtime prompt. Disabled notifications lead to the
            // settings screen only when noDelay is set; otherwise nothing happens.
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                if (noDelay) {
                    ActivityLauncher.openNotificationSettings(activity)
                }
            }
        }
    }
}
