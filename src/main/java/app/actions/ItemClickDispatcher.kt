/*
 * Turns one stored target and a numeric kind into both an RxJava Consumer and an item-click
 * listener. accept uses the kind to pick the target's concrete type, casts the target to it and
 * passes the consumed value to its invoke. onItemClick instead treats the same target as a
 * selectable adapter. Target and kind are fixed at construction, so a caller must pair them
 * consistently, and a dispatcher works in the other role only if the target also fits that role's
 * cast.
 */
package app.actions

import android.view.View
import app.drasadex.CarInfoErrorHandler
import app.drasadex.CommonCarInfoErrorHandler
import app.drasadex.FawvwLoginHandler
import app.drasadex.FawvwTokenMapper
import app.drasadex.UiActionFunction
import app.charging.ActionLambda
import app.renlevel.WidgetActionLambda
import app.fliptime.UiActionHandler
import app.hybrid.HybridErrorHandler
import handlers.VerificationResource
import app.island.ClickActionHandler
import app.listener.OnItemClickListener
import io.reactivex.functions.Consumer
import app.ui.selector.AppItemAdapter
import app.userprofile.CancelUserActionHandler
import app.videotrim.TrimCallback
import app.widget.item.SelectableItemAdapter
import app.widget.item.SelectorInfo
import app.widget.preview.HomeDialogHandler

// Forwards a consumed value to the target chosen by kind; also handles item selection clicks.
class ItemClickDispatcher(
    private val target: Any,
    private val kind: Int
) : Consumer<Any?>, OnItemClickListener {

    /**
     * Each kind fixes the target's type; the cast throws if the target given at construction does
     * not match its kind. Every kind passes the value to the target's invoke; kinds with no branch,
     * including 10, fall through to FawvwLoginHandler.
     */
    override fun accept(value: Any?) {
        // Each kind matches at most one case, so branch order does not matter, and several kinds
        // share a target type. For example, 4, 20 and 23 all reach ActionLambda, and 5, 6 and 7
        // reach HybridErrorHandler.
        when (kind) {
            1 -> (target as CancelUserActionHandler).invoke(value)
            13 -> (target as CarInfoErrorHandler).invoke(value)
            17 -> (target as WidgetActionLambda).invoke(value)
            19 -> (target as WidgetActionLambda).invoke(value)
            21 -> (target as ClickActionHandler).invoke(value)
            25 -> (target as UiActionHandler).invoke(value)
            // PermissionRequestAction builds dispatchers with kinds 0 and 2, each around a
            // PermissionDialogAction, so the result of a permission request arrives here.
            0 -> (target as PermissionDialogAction).invoke(value)
            16 -> (target as FawvwTokenMapper).invoke(value)
            18 -> (target as FawvwTokenMapper).invoke(value)
            15 -> (target as HomeDialogHandler).invoke(value)
            9 -> {
                (target as UiActionHandler).invoke(value)
            }
            22 -> (target as VerificationResource).invoke(value)
            8 -> (target as VerificationResource).invoke(value)
            3 -> (target as CancelUserActionHandler).invoke(value)
            11 -> {
                (target as TrimCallback).invoke(value)
            }
            4 -> (target as ActionLambda).invoke(value)
            27 -> (target as ClickActionHandler).invoke(value)
            20 -> (target as ActionLambda).invoke(value)
            23 -> (target as ActionLambda).invoke(value)
            2 -> (target as PermissionDialogAction).invoke(value)
            14 -> (target as CommonCarInfoErrorHandler).invoke(value)
            12 -> (target as CarInfoErrorHandler).invoke(value)
            24 -> (target as WidgetActionLambda).invoke(value)
            7 -> (target as HybridErrorHandler).invoke(value)
            26 -> (target as UiActionFunction).invoke(value)
            28 -> (target as VerificationResource).invoke(value)
            6 -> (target as HybridErrorHandler).invoke(value)
            5 -> (target as HybridErrorHandler).invoke(value)
            else -> (target as FawvwLoginHandler).invoke(value)
        }
    }

    /**
     * The target must be a SelectableItemAdapter whose items are all SelectorInfo, or the casts
     * throw; the appItemAdapter and view parameters are not read. With three items and index 1,
     * items 0 and 2 get isSelected false and item 1 gets true.
     */
    override fun onItemClick(appItemAdapter: AppItemAdapter, view: View, index: Int) {
        // Marks only the clicked item as selected.
        (target as SelectableItemAdapter<*>).items.forEachIndexed { itemIndex, item ->
            (item as SelectorInfo).isSelected = itemIndex == index
        }
        // The cast above smart-casts target, so items and updateItem resolve on the adapter; an
        // index outside items throws here.
        target.updateItem(target.items[index] as SelectorInfo, index)
        // A full refresh follows the single-item update so rows that were just deselected redraw
        // as well.
        target.notifyDataSetChanged()
    }
}
