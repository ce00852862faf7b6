/*
 * Describes one explore item as a Parcelable that is generic over its entry payload. It maps the
 * string widgetFamily to a numeric view type and to a tracking size enum, and it reads payment
 * data through config's paymentInfo.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import app.explore3.WidgetKindItem
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.ralrero.widgetbox.proto.WidgetSizeType

@Keep
@Parcelize
data class ExploreItemData<T : Parcelable>(
    var id: String = "",
    var type: String = "",
    var name: String = "",
    override var widgetType: String = "",
    override var widgetFamily: String = "",
    var config: ExploreItemConfig? = null,
    val entry: T? = null,
    var isTrack: Boolean = false
) : Parcelable, WidgetKindItem {

    /** The form the setting screens and widgets call: type, name, widget type and family, without an id. */
    constructor(type: String, name: String, widgetType: String, widgetFamily: String, config: ExploreItemConfig? = null) :
        this("", type, name, widgetType, widgetFamily, config)

    companion object {
        const val ITEM_WIDGET_SMALL = 0
        const val ITEM_WIDGET_MEDIUM = 1
        const val ITEM_WIDGET_LARGE = 2
    }

    /**
     * Maps the family to a view-type int; any family other than "small" or "medium", including ""
     * or "large", gives ITEM_WIDGET_LARGE.
     */
    fun getItemType(): Int {
        return when (widgetFamily) {
            "small" -> ITEM_WIDGET_SMALL
            "medium" -> ITEM_WIDGET_MEDIUM
            else -> ITEM_WIDGET_LARGE
        }
    }

    fun isSmallWidget(): Boolean = widgetFamily == "small"

    fun isMediumWidget(): Boolean = widgetFamily == "medium"

    fun isLargeWidget(): Boolean = widgetFamily == "large"

    /**
     * Returns the first product whose paymentType is exactly "ONCE", or null if config,
     * paymentInfo or products is null, or if none match.
     */
    fun onceProduct(): ProductData? {
        return config?.paymentInfo?.products?.find {
            it.paymentType == "ONCE"
        }
    }

    /**
     * Large widgets and unknown families both fall to SIZE_TYPE_UNSPECIFIED, whereas getItemType
     * counts both as large.
     */
    fun trackWidgetSizeType(): WidgetSizeType {
        return when {
            isSmallWidget() -> {
                WidgetSizeType.SMALL
            }
            isMediumWidget() -> {
                WidgetSizeType.MIDDLE
            }
            else -> {
                WidgetSizeType.SIZE_TYPE_UNSPECIFIED
            }
        }
    }
}
