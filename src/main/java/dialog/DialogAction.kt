package dialog

import app.viewbinding.DialogHostBinding
import io.belvinor.android.box.ui.dialog.EditEventDialogView

/**
 * Item callbacks of HomeDialogHandler's dialogs, chosen by [kind]. Kind 4 is the edit-event repeat
 * picker (HomeDialogHandler 7): the picked label is shown in the repeat row (the same steps as
 * EditEventDialogView's own picker) and the picker closes.
 */
class DialogAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            4 -> {
                val binding = first as DialogHostBinding
                val items = second as List<*>
                val view = third as EditEventDialogView
                binding.titleView.text = items[p1 as Int] as CharSequence?
                view.repeatModeDialog.dismiss()
            }
            // Kind 15 (the share dialog's import after the media permissions) has no body in the tree.
            else -> throw IllegalArgumentException("DialogAction kind $kind")
        }
        return Unit
    }
}
