/*
 * Performs one widget action for an explore item, chosen by actionType when invoked. Types 1 to 3
 * add the item to the current ExploreDataHolder factory and post a MusicEvent, which
 * MySubscribeFragment's onEvent answers by reloading. Types 0 and 4 only build and return a
 * string. Any other type marks the first matching item paid and reloads the factory.
 */
package app.settings

import app.explore.actions.ExploreDataHolder
import app.explore.ui.MusicEvent
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import org.greenrobot.eventbus.EventBus

class WidgetActionLambda(
    val actionType: Int,
    val item: ExploreItemData<*>
) : () -> Any {
    override fun invoke(): Any {

        return when (actionType) {
            0 -> {
                "startSinglePurchaseDialogWidgetType $item"
            }

            // Cases 1 to 3 run identical code; the cast changes only the erased generic argument,
            // so it does not check the entry type.
            1 -> {
                ExploreDataHolder.WidgetDataFactory.current().addWidget(item as ExploreItemData<ExploreItemDefaultEntry>)
                EventBus.getDefault().post(MusicEvent())
            }

            2 -> {
                ExploreDataHolder.WidgetDataFactory.current().addWidget(item as ExploreItemData<ExploreItemDefaultEntry>)
                EventBus.getDefault().post(MusicEvent())
            }

            3 -> {
                ExploreDataHolder.WidgetDataFactory.current().addWidget(item as ExploreItemData<ExploreItemDefaultEntry>)
                EventBus.getDefault().post(MusicEvent())
            }

            4 -> {
                "addWidgetToDesktopWithStatus  ${item.widgetType}"
            }

            else -> {
                val classes = ExploreDataHolder.WidgetDataFactory.current().classes
                // With null classes, actionType 5 for example skips the marking and only reloads.
                if (classes != null) {
                    // first category holding a widget of the same type
                    val classify = classes.firstOrNull { exploreClassify ->
                        exploreClassify.items?.firstOrNull { it.widgetType == item.widgetType } != null
                    }
                    val itemMy = classify?.items?.firstOrNull { it.widgetType == item.widgetType }
                    itemMy?.config?.paymentInfo?.isPaid = true
                }

                ExploreDataHolder.WidgetDataFactory.current().reload()
                Unit
            }
        }


    }
}
