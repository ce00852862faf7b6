package router

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.explore3.ActivityLauncher
import app.widget.content.PageType
import io.belvinor.android.box.R
import report.ReportOption

/** The pages and dialogs BillingUtils' VIP, material and use checks lead to. */
object Router {
    /** A store-detail page for a user without VIP: the membership page, told where it came from ("ref"). */
    @JvmStatic
    fun openPage(context: Context, page: PageType) = ActivityLauncher.openVip(context, bundleOf("ref" to page.name))

    /** The material ([type], [id]) is taken into use by [onApplied] (the hybrid task that reports it back). */
    @JvmStatic
    fun applyMaterial(context: Context, type: String, id: String, onApplied: () -> Unit) = onApplied()

    /** Asks whether the charging animation opens (true) or is skipped (false), with the standby texts of the charging setup. */
    @JvmStatic
    fun showChargingDialog(context: Context, onResult: (Boolean) -> Any?) {
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.is_standy_toast))
            .setPositiveButton(context.getString(R.string.set_standy_open)) { _, _ -> onResult(true) }
            .setNegativeButton(context.getString(R.string.never_standy_open)) { _, _ -> onResult(false) }
            .show()
    }

    /** The use of a feature ([type]: "type_charging", "type_bluetooth") goes ahead through [onUse]. */
    @JvmStatic
    fun showUseDialog(context: Context, type: String, onUse: () -> Any?) {
        onUse()
    }

    /** A widget that needs VIP: the membership page opens; [onClose] is the page's close callback. */
    @JvmStatic
    fun showVipDialog(context: Context, widgetType: Int, onClose: (Any?) -> Any?) = ActivityLauncher.openVip(context, null)

    /** Where the two report options lead is not in the tree: nothing opens here. */
    @JvmStatic
    fun openWith(context: Context, reportAgain: ReportOption, reportOption: ReportOption) {
    }
}
