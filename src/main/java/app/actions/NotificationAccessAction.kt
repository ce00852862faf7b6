/*
 * Runs one of several actions from an action sheet, picked by the index fixed at construction, and
 * in every branch dismisses the sheet held in callback. Indexes 1 and 2 show the background
 * permission dialog, index 5 opens a brand-specific companion app, and 3 and 4 only dismiss. Any
 * index above 5 opens the notification listener settings screen, passing this app's listener
 * service as an argument, and falls back to a plain settings intent when that cannot be resolved
 * or fails.
 */
package app.actions

import android.content.Context
import android.content.Intent
import com.safedk.android.utils.Logger
import device.MemoryInfoKind
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.service.NotificationMusicListenerService
import app.web.ActionSheetDialog
import app.explore3.ActivityLauncher

/**
 * 弹窗按钮回调
 * 按 index 执行对应操作，并关闭弹窗；默认分支打开通知使用权设置页
 */
class NotificationAccessAction(
    val callback: ActionSheetDialog,
    val context: Context,
    val index: Int,
) : Function0<Unit> {

    /**
     * Takes the context first and the dialog second, then forwards both to the primary constructor
     * in its order, so either form builds the same object.
     */
    constructor(context: Context, callback: ActionSheetDialog, index: Int) : this(callback, context, index)

    override fun invoke() {
        when (index) {
            // The page is opened before the sheet is dismissed, so the sheet stays visible until
            // openPage returns.
            0 -> {
                ActivityLauncher.openPage(context)
                callback.dismiss()
            }
            // Indexes 1 and 2 behave the same: the sheet is dismissed before the permission dialog
            // is shown.
            1 -> {
                callback.dismiss()
                DialogHelper.showBackgroundPermissionDialog(context)
                return
            }

            2 -> {
                callback.dismiss()
                DialogHelper.showBackgroundPermissionDialog(context)
                return
            }

            3 -> {
                callback.dismiss()
                return
            }

            4 -> {
                callback.dismiss()
                return
            }

            // The first brand check that matches picks the package to open, so at most one app is
            // launched; if no check matches, only the dismissal happens.
            5 -> {
                callback.dismiss()
                if (MemoryInfoKind.isVivo()) {
                    ActivityLauncher.openApp(context, "com.android.vivo.tws.vivotws")
                } else {
                    if (MemoryInfoKind.isXiaomi()) {
                        ActivityLauncher.openApp(context, "com.xiaomi.bluetooth")
                    } else {
                        if (MemoryInfoKind.isOplus()) {
                            ActivityLauncher.openApp(context, "com.oplus.melody")
                        }
                    }
                }
                return
            }

            else -> {
                val result = runCatching {
                    val intent = android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    // The tag has the form "<packageName>/<class name of
                    // NotificationMusicListenerService>", and it is sent twice: once as a direct
                    // extra and once inside a Bundle under the show-fragment-args key.
                    val tag = "${context.packageName}/${NotificationMusicListenerService::class.java.name}"
                    intent.putExtra(":settings:fragment_args_key", tag)
                    val extras = android.os.Bundle()
                    extras.putString(":settings:fragment_args_key", tag)
                    intent.putExtra(":settings:show_fragment_args", extras)
                    // resolveActivity returns null when no activity can take this intent, and in
                    // that case a bare intent with the same action and no extras is started
                    // instead.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        startActivityLogged(context, intent)
                    } else {
                        startActivityLogged(context, android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
                    }
                }
                // 带参数的跳转失败时，退回到普通的设置页
                if (result.exceptionOrNull() != null) {
                    // This retry runs outside runCatching, so if it throws, invoke exits before
                    // callback.dismiss() is reached.
                    startActivityLogged(context, android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
                }
                callback.dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
