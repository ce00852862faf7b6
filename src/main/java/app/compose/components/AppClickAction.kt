/*
 * Builds a no-argument click action that either passes a layer position and its ComposeModifier to
 * a two-argument callback or opens a color picker dialog for that layer. The constructor used
 * decides the mode. The Context constructor sets type 2, which opens the picker. The other
 * constructor takes the type from its caller. invoke() always returns Unit.
 */
package app.compose.components

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import io.belvinor.android.box.R
import com.skydoves.colorpickerview.ColorPickerDialog
import util.DimenUtils

class AppClickAction : Function0<Any?> {
    // Selects what invoke() does: 0 and 1 forward the layer, any other value opens the color picker
    val type: Int
    val callback: Function2<Any?, Any?, Any?>
    val target: Any
    val position: Int

    constructor(context: Context, callback: Function2<Any?, Any?, Any?>, selectedLayer: Int) {
        type = 2
        target = context
        this.callback = callback
        this.position = selectedLayer
    }

    /**
     * Only types 0 and 1 suit this constructor: any other type sends invoke() to the picker
     * branch, where casting the ComposeModifier target to Context throws ClassCastException.
     */
    constructor(callback: Function2<Any?, Any?, Any?>, number: Int, symbol: ComposeModifier, type: Int) {
        this.type = type
        this.callback = callback
        position = number
        target = symbol
    }

    override fun invoke(): Any {
        val layerType: ComposeModifier
        when (type) {
            0 -> {
                // Both forwarding branches depend on this cast, which holds only for objects built
                // with the second constructor.
                layerType = target as ComposeModifier
                callback.invoke(position, layerType)
            }
            1 -> {
                layerType = target as ComposeModifier
                callback.invoke(position, layerType)
            }
            else -> {
                val context = target as Context
                val colorPicker = ColorPickerDialog.Builder(context)
                // The picker view saves its selected color under this preference name.
                colorPicker.colorPickerView.preferenceName = "MyColorPickerDialog"
                colorPicker.setPositiveButton(
                    context.getString(R.string.ok),
                    Collector(callback, position)
                )
                colorPicker.setNegativeButton(
                    context.getString(R.string.cancel),
                    DismissClickListener.INSTANCE
                )
                colorPicker.attachAlphaSlideBar(true)
                colorPicker.attachBrightnessSlideBar(true)
                // The 12 is in dp and is converted to pixels for the dialog's context before being
                // set as the bottom space.
                colorPicker.setBottomSpace(DimenUtils.dpToPx(colorPicker.context, 12))
                // The buttons are recolored only after show(), because AlertDialog.getButton
                // returns null until the dialog has been shown.
                colorPicker.show()
                    .apply {
                        getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.neutral_purple
                            )
                        )
                        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.neutral_purple
                            )
                        )
                    }
            }
        }
        return Unit
    }
}
