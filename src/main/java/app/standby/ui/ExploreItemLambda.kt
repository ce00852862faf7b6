/*
 * Serves as one callback type for six roles, all bound to the same ExploreItemData and chosen by
 * selector. Selectors 0 and 3 set a ConfigSetter's category from the widget type. Selectors 1 and
 * 4 set a PreviewLayoutHolder's size and style. Selector 2 and any other value install two new
 * instances of this class as an EventReporter's content and widget builders: 0 and 1 for selector
 * 2, and 3 and 4 otherwise. Every branch casts its argument and returns Unit.
 */
package app.standby.ui

import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import app.widget.content.ConfigSetter
import app.widget.content.PreviewLayoutHolder
import app.explore3.WidgetFamilyMapper
import analytics.events.EventReporter

/**
 * Any selector other than 0 to 4 takes the reporter branch that wires selectors 3 and 4.
 */
class ExploreItemLambda(
    val selector: Int,
    val itemData: ExploreItemData<*>,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val baseCode = ""
        val unit = Unit
        val tabData = itemData
        when (selector) {
            0 -> {
                // Throws ClassCastException if the argument is not a ConfigSetter.
                val configSetter = value as ConfigSetter
                configSetter.setCategory(tabData.widgetType)
                return unit
            }
            1 -> {

                val previewLayout = value as PreviewLayoutHolder

                // The size is WidgetFamilyMapper's mapping of the item's widget family.
                previewLayout.setSize(WidgetFamilyMapper.map(tabData.widgetFamily))

                // A safe cast: an entry of another type yields null here.
                val defaultEntry = tabData.entry
                 as? ExploreItemDefaultEntry

                // When the entry is not an ExploreItemDefaultEntry, or its pattern is null,
                // baseCode is used as the style.
                previewLayout.setStyle(
                    defaultEntry?.pattern ?: baseCode
                )

                return unit
            }
            2 ->{
                val reporter = value as EventReporter

                // Each builder is a new instance that shares the same item data.
                reporter.contentBuilder = ExploreItemLambda(0,tabData)
                reporter.widgetBuilder = ExploreItemLambda(1,tabData)

                return unit
            }
            3->{
                val configSetter = value as ConfigSetter
                configSetter.setCategory(tabData.widgetType)
                return unit
            }
            4 -> {

                val previewLayout = value as PreviewLayoutHolder

                // Same steps as selector 1, for the second reporter pairing.
                previewLayout.setSize(WidgetFamilyMapper.map(tabData.widgetFamily))

                val defaultEntry = tabData.entry
                as? ExploreItemDefaultEntry

                previewLayout.setStyle(
                    defaultEntry?.pattern ?: baseCode
                )

                return unit
            }
            else -> {
                val reporter = value as EventReporter

                // Wires the 3 and 4 pair; otherwise this branch matches selector 2.
                reporter.contentBuilder = ExploreItemLambda(3,tabData)
                reporter.widgetBuilder = ExploreItemLambda(4,tabData)

                return unit
            }
        }
    }
}
