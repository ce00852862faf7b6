package utils

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

/** Keys of widget setting handlers. */
object AppIconUtils {
    /** The key a widget type and family are registered and looked up under. */
    @JvmStatic
    fun buildWidgetKey(widgetType: String, widgetFamily: String): String = "${widgetType}_$widgetFamily"

    /** Reads the view's attributes of [styleable] in [block], then recycles them. */
    @JvmStatic
    fun load(view: View, attrs: AttributeSet?, styleable: IntArray, block: TypedArray.() -> Unit) {
        val array = view.context.obtainStyledAttributes(attrs, styleable)
        try {
            array.block()
        } finally {
            array.recycle()
        }
    }
}
