package app.sheet

import app.web.ActionSheetDialog
import app.widget.edit.PhotoPickAction
import app.widget.edit.VelroZaWidgetFragment
import kotlin.jvm.internal.Ref

/**
 * Kind 22: a row of the audio-photo page's audio sheet (WidgetActionHandler 6) was tapped; [p1] is
 * the row's position. The sheet ([dialogRef], set once it is shown) closes, then the picker of that
 * row opens: row 0 takes the sound of a video from the gallery, row 1 an audio file (the page's
 * two audio pickers, PhotoPickAction 3 and 4, in that order).
 */
class ActionSheetHandler(
    @JvmField val kind: Int,
    @JvmField val fragment: VelroZaWidgetFragment,
    @JvmField val dialogRef: Ref.ObjectRef<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (dialogRef.element as ActionSheetDialog?)?.dismiss()
        when (p1 as Int) {
            0 -> PhotoPickAction(fragment, 3).invoke()
            1 -> PhotoPickAction(fragment, 4).invoke()
        }
        return Unit
    }
}
