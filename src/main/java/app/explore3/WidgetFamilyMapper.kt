package app.explore3

import android.view.ViewGroup
import android.widget.LinearLayout
import com.ralrero.widgetbox.proto.WidgetSizeType

/**
 * Maps a widget family ("small", "medium", "large") to the size type the tracking protos carry,
 * and holds the shared layout params of list rows. The callers reach the mapping under several
 * names; each gives the same answer.
 */
object WidgetFamilyMapper {

    /** Full width, wrapping its content. */
    @JvmStatic
    val defaultLayoutParams: ViewGroup.LayoutParams
        get() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /** A row of a vertical LinearLayout: full width, wrapping its content. */
    @JvmStatic
    val itemLayoutParams: LinearLayout.LayoutParams
        get() = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

    @JvmStatic
    val defaultParams: ViewGroup.LayoutParams
        get() = defaultLayoutParams

    @JvmStatic
    val layoutParams: ViewGroup.LayoutParams
        get() = defaultLayoutParams

    /** SMALL, MIDDLE or LARGE for the family; SIZE_TYPE_UNSPECIFIED for anything else. */
    @JvmStatic
    fun getSizeType(widgetFamily: String?): WidgetSizeType = when (widgetFamily) {
        "small" -> WidgetSizeType.SMALL
        "medium" -> WidgetSizeType.MIDDLE
        "large" -> WidgetSizeType.LARGE
        else -> WidgetSizeType.SIZE_TYPE_UNSPECIFIED
    }

    @JvmStatic
    fun map(widgetFamily: String?): WidgetSizeType = getSizeType(widgetFamily)

    @JvmStatic
    fun sizeOf(widgetFamily: String?): WidgetSizeType = getSizeType(widgetFamily)

    @JvmStatic
    fun sizeName(widgetFamily: String?): WidgetSizeType = getSizeType(widgetFamily)

    @JvmStatic
    fun resolve(widgetFamily: String?): WidgetSizeType = getSizeType(widgetFamily)

    @JvmStatic
    fun toImageResource(widgetFamily: String?): WidgetSizeType = getSizeType(widgetFamily)

    @JvmStatic
    fun toLayoutParams(widgetFamily: String?): WidgetSizeType = getSizeType(widgetFamily)

    @JvmStatic
    fun layoutParams(widgetFamily: String?): WidgetSizeType = getSizeType(widgetFamily)
}
