/*
 * Applies a preset configuration, chosen by kind, to the object it is invoked with. Kinds 0, 3, 4
 * and 9 install page and widget builders on an EventReporter. Every other kind sets a size and a
 * name on a PreviewLayoutHolder.
 */
package ads.reward

import analytics.actions.WidgetSizeAction
import analytics.events.EventReporter
import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType
import app.dispatch3.ProductTrackAction

/**
 * value, sizeType and kind are fixed at construction. invoke casts its argument to the type its
 * kind expects and throws ClassCastException for any other type.
 */
class ConfigureRequestAction(val value: String, val sizeType: WidgetSizeType?, val kind: Int) : (Any?) -> Unit {

    /**
     * Holds the same fields with the first two parameters swapped, so (size, "x", 1) builds the
     * same action as the primary ("x", size, 1).
     */
    constructor(sizeType: WidgetSizeType?, value: String, kind: Int) : this(value, sizeType, kind)

    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val cast = t as EventReporter
                // Kind 0 installs a kind-1 copy of this action, which later falls to the else
                // branch and configures a PreviewLayoutHolder.
                cast.widgetBuilder =
                    ConfigureRequestAction(sizeType,value,1)
            }

            3 -> {
                val cast = t as EventReporter
                // Kinds 3, 4 and 9 differ only in their code pairs: 15/1, 18/2 and 11/0 for
                // ProductTrackAction and WidgetSizeAction.
                cast.pageBuilder =
                    ProductTrackAction(value, 15)
                cast.widgetBuilder =
                    WidgetSizeAction(sizeType, 1) as (Any?) -> Any?
            }
            4 -> {
                val cast = t as EventReporter
                cast.pageBuilder =
                    ProductTrackAction(value, 18)
                cast.widgetBuilder =
                    WidgetSizeAction(sizeType, 2) as (Any?) -> Any?
            }
            5, 6 -> {
                val cast = t as PreviewLayoutHolder
                // Kinds 5 and 6 replace a null sizeType with SIZE_TYPE_UNSPECIFIED, while the else
                // branch passes sizeType on unchanged, null included.
                cast.setSize(sizeType ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED)
                cast.setName(value)
            }
            9 -> {
                val cast = t as EventReporter
                cast.pageBuilder = ProductTrackAction(value, 11)
                cast.widgetBuilder = WidgetSizeAction(sizeType, 0) as (Any?) -> Any?
            }
            else -> {
                val cast = t as PreviewLayoutHolder
                cast.setSize(sizeType)
                cast.setName(value)
            }
        }
    }

}
