package app.dialog

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.explore3.DialogFactory
import app.toast.ToastUtils
import com.blankj.utilcode.util.KeyboardUtils
import io.belvinor.android.box.R

/**
 * OK button of an input dialog (CustomDialogView.onBtnOkClick): hands the typed text to
 * [onConfirm] and closes the dialog. Kind 1 passes the text as it is (a name); kind 2 passes it
 * as a Float (an hourly wage) and keeps the dialog open with a toast when it is not a number.
 */
class ConfirmClickListenerImpl(
    private val context: Context,
    private val dialog: AlertDialog,
    private val kind: Int,
    private val onConfirm: (Any?, Any?) -> Unit
) : (String) -> Any? {

    override fun invoke(text: String): Any? {
        when (kind) {
            2 -> {
                val value = text.trim().toFloatOrNull()
                if (value == null) {
                    ToastUtils.show(context.getString(R.string.start_at_work_money_wage_rule_is_illegal))
                    return null
                }
                close()
                onConfirm(value, dialog)
            }
            else -> {
                close()
                onConfirm(text, dialog)
            }
        }
        return null
    }

    private fun close() {
        if (context is Activity) KeyboardUtils.hideSoftInput(context)
        DialogFactory.dismissDialog(dialog)
    }
}
