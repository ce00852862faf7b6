package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.explore3.DialogFactory
import io.belvinor.android.box.R

/**
 * The dialog shown for a locked member feature (HomeDialogHandler 22: feature "bluetooth" and the
 * clicked widget's id): confirming runs [onConfirm].
 */
fun DialogFactory.showFeatureDialog(
    context: Context,
    feature: String,
    widgetId: String,
    onConfirm: () -> Any?,
): AlertDialog = showConfirmDialog(
    context,
    context.getString(R.string.widget_purchase_unlock),
    context.getString(R.string.unlock_default_advanced_features),
    onConfirm = onConfirm,
)
