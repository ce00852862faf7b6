/*
 * Click action tied to one dialog and run as a no-argument function, with actionId choosing what
 * happens. Ids 0, 1 and 4 hide the keyboard and then dismiss. Id 3 toggles the keyboard off only
 * when it is visible, then dismisses. Id 2 dismisses and opens the tutorial link. Any other id
 * shows a not-supported toast, dismisses and calls DeviceUtils.launchFallback.
 */
package app.explore3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.viewability.ToastUtils
import com.blankj.utilcode.util.KeyboardUtils
import io.belvinor.android.box.R

class DialogCancelListener(
    private val context: Context,
    private val dialog: AlertDialog,
    private val actionId: Int // 用于标识是哪种点击事件
) : Function0<Any?> {

    // 第二个构造函数，用于通用操作
    constructor(dialog: AlertDialog, context: Context) : this(context, dialog, 2)
    override fun invoke() {
        when (actionId) {
            0 -> {
                // Ids 0, 1, 3 and 4 cast context to Activity, so they need an Activity context or
                // a ClassCastException is thrown.
                KeyboardUtils.hideSoftInput(context as Activity)
                DialogFactory.dismissDialog(dialog)
            }
            1 -> {
                KeyboardUtils.hideSoftInput(context as Activity)
                DialogFactory.dismissDialog(dialog)
            }
            2 -> {// 打开教程，无法跳转时改用浏览器打开链接
                DialogFactory.dismissDialog(dialog)
                val android10Uri =
                    Uri.parse(AppPrefs.getPref("snssdk1180://aweme/detail/1000000000000000001", "key_tutorials_scheme") as String)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context, which
                // id 2 accepts.
                val intent = Intent(Intent.ACTION_VIEW, android10Uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // resolveActivity returns null when nothing handles the stored URI. In that case
                // the browser gets the URL read from AppPrefs instead.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    ActivityLauncher.openUrlInBrowser(context, AppPrefs.getPref("https://vt.tiktok.com/ZSEXAMPLE1/", "key_tutorials_url") as String)
                }
            }
            3 -> {
                if (KeyboardUtils.isSoftInputVisible(context as Activity)) {
                    KeyboardUtils.toggleSoftInput()
                }
                DialogFactory.dismissDialog(dialog)
            }
            4 -> {
                KeyboardUtils.hideSoftInput(context as Activity)
                DialogFactory.dismissDialog(dialog)
            }
            else -> {
                ToastUtils.show(context.getString(R.string.toast_system_not_supported))
                DialogFactory.dismissDialog(dialog)
                DeviceUtils.launchFallback(context)
            }
        }
    }
}
