package picker

import android.view.View
import app.widget.edit.WidgetSizeItemBinder

/**
 * A click in the picked-image strip, chosen by [kind]. Kind 20 is an empty slot
 * (app.charging.ActionLambda 14): the strip's add action, which its host sets, picks a new image.
 */
class PickImageLambda(private val picker: WidgetSizeItemBinder, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        picker.onAddClick()
    }
}
