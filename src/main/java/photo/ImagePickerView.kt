package photo

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Reading: the picked-image strip. app.charging.ActionLambda 14 binds its slots (the widget
 * [family] sets a slot's width), and app.car.AgreeClickListener 25 hands a slot's delete click to
 * [onItemClick] with the slot's position.
 */
class ImagePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var family: String = ""
    var onItemClick: (Int) -> Any? = {}

    // An empty slot's click (picker.PickImageLambda 20): the host's image picking.
    var onAddClick: () -> Any? = {}
}
