package app.widget.helper

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import app.logging.AbstractLogger
import app.logging.TaggedLogger

/** Styled attributes of custom views and widget keys. */
object AppIconUtils {
    /** Reads the view's attributes of the styleable, hands them to the block and recycles them. */
    @JvmStatic
    fun useStyledAttrs(view: View, attrs: AttributeSet?, styleable: IntArray, block: (TypedArray) -> Any?) {
        val typedArray = view.context.obtainStyledAttributes(attrs, styleable)
        try {
            block(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    /** The key a widget setting handler is registered under (utils.AppIconUtils.buildWidgetKey). */
    @JvmStatic
    fun widgetKey(widgetType: String, widgetFamily: String): String = utils.AppIconUtils.buildWidgetKey(widgetType, widgetFamily)

    /** The logger that writes [logger]'s lines under the fixed [tag] (TaggedLogger mode 1, as withTag). */
    @JvmStatic
    fun withFixedTag(logger: AbstractLogger, tag: String): TaggedLogger = TaggedLogger(logger, tag, 1)
}

/** Reads the view's attributes of the styleable with them as the block's receiver; nothing runs without attributes. */
fun View.runNotNull(attrs: AttributeSet?, styleable: IntArray, block: TypedArray.() -> Unit) {
    if (attrs != null) AppIconUtils.useStyledAttrs(this, attrs, styleable) { it.block() }
}
