package app.ui.helpers2

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.explore3.DialogFactory
import io.belvinor.android.box.R
import toast.ToastUtils

/**
 * The network data page's usage row for a member (ComposeCallback 20): traffic can be counted only
 * with usage access. Without it ([usageAccessGranted] false, the page's view model reads it every
 * second) the dialog [title]/[message] asks for it and its confirm opens the system's usage access
 * screen; with it, a toast says the permission is there (as the folder widget's usage row does,
 * WidgetAction 20).
 */
fun DialogHelper.showVipDialog(context: Context, title: String, message: String, usageAccessGranted: Boolean) {
    if (usageAccessGranted) {
        ToastUtils.show(context.getString(R.string.has_permissions))
        return
    }
    DialogFactory.showConfirmDialog(context, title, message, onConfirm = {
        runCatching { context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)) }
    })
}
