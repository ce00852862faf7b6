package common

import com.ralrero.widgetbox.proto.WidgetSizeType

/**
 * Maps a widget family as the widgets name it ("small", "medium", "large") to the size type the
 * tracking events carry; any other family is unspecified.
 */
object SizeTypeParser {
    @JvmStatic
    fun parse(family: String?): WidgetSizeType = when (family) {
        "small" -> WidgetSizeType.SMALL
        "medium" -> WidgetSizeType.MIDDLE
        "large" -> WidgetSizeType.LARGE
        else -> WidgetSizeType.SIZE_TYPE_UNSPECIFIED
    }
}
