package app.ui.helpers2

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.explore3.ActivityLauncher
import io.belvinor.android.box.R

/**
 * The start-up helper's dialog (DelayedDialogTask: half a second after a page with a helper
 * starts, where the page was asked for its widget guide). The helper is the page's widget guide
 * (BaseActivity.createWidgetGuide); the widget function runs through the app's accessibility
 * service (WidgetAccessibility keeps the widget services bound and runs the widget timer), so
 * while that service is off the tree's accessibility explanation is shown (as
 * DialogHelper.showAccessibilityTutorial), and confirming runs [onAction]. Null while the service
 * is on: nothing to ask then.
 */
fun FragmentActivity.showActionDialog(onAction: () -> Any?): Dialog? {
    if (ActivityLauncher.hasAccessibilityPermission(this)) return null
    val dialog = AlertDialog.Builder(this)
        .setMessage(R.string.accessibility_service_tip)
        .setPositiveButton(R.string.go_setting) { _, _ -> onAction() }
        .setNegativeButton(R.string.cancel, null)
        .create()
    dialog.show()
    // Asked once: the page's other helpers (its fragments') show no second one.
    intent.removeExtra("show_widget_add_tutorial_if_need_is_from_miui")
    return dialog
}
