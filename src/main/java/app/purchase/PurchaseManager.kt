package app.purchase

import android.app.Dialog

/**
 * One of R8's merged holder classes ([kind] tells which): as a purchase step it keeps the dialog
 * shown while the step runs, which DismissDialogTask (kind 0) dismisses when the step ends.
 */
class PurchaseManager(@JvmField val kind: Int) {
    @JvmField
    var dialog: Dialog? = null
}
