package app.theme2

import android.content.Context
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import androidx.fragment.app.Fragment
import androidx.paging.compose.LazyPagingItems
import app.chart.dispatch.AppSelectorState
import listscroll.LazyScrollState
import app.explore3.ActivityLauncher
import app.hybrid.WidgetBridgeHandler
import app.logging.DateUtils
import app.sharemusic.loadAppSelectorSheet
import app.util.ResourceHelper
import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.data.MaterialItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click and follow-up actions shared by several screens; id picks the body, the other fields are
 * the values that body captured. The companion also builds the log messages of the music cache
 * refresh, the standby clock appearance pass and the widget providers' receive.
 */
class WidgetTaskRunner private constructor(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : () -> Unit {

    /** Kind 18: runs the given click action. */
    constructor(action: () -> Unit, id: Int) : this(id, action, null, null)

    /** The report picker's confirm: hands the option the wheel rests on to onSelect. */
    constructor(id: Int, onSelect: (Int) -> Unit, options: List<String>, state: LazyScrollState, dismissed: Boolean) :
            this(id, onSelect, options, state)

    /** Kind 5: opens the bridge's link once bluetooth may be used. */
    constructor(uri: String, handler: WidgetBridgeHandler, id: Int, message: String) : this(id, uri, handler, message)

    /** Kind 19: reloads the share-music app selector and shows its sheet. */
    internal constructor(scope: CoroutineScope, store: AppSelectorState, id: Int, sheetState: ModalBottomSheetState) :
            this(id, scope, store, sheetState)

    /** Kind 20: opens the detail of one of the user's posts, with the loaded posts around it. */
    constructor(page: Fragment, item: MaterialItem, id: Int, pagingItems: LazyPagingItems<MaterialItem>) :
            this(id, page, item, pagingItems)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (id) {
            5 -> {
                val handler = second as WidgetBridgeHandler
                ActivityLauncher.openLink(handler.host.context, first as String, third as String)
            }
            18 -> {
                val state = third as? LazyScrollState
                if (state == null) {
                    (first as () -> Unit).invoke()
                } else {
                    val options = second as List<String>
                    // Only an index inside the option list is reported.
                    if (state.currentIndex in options.indices) {
                        (first as (Int) -> Unit).invoke(state.currentIndex)
                    }
                }
            }
            19 -> {
                val store = second as AppSelectorState
                val sheetState = third as ModalBottomSheetState
                (first as CoroutineScope).launch { loadAppSelectorSheet(store, sheetState) }
            }
            20 -> {
                val page = first as Fragment
                val item = second as MaterialItem
                val items = (third as LazyPagingItems<MaterialItem>).itemSnapshotList.items.map { it.item }
                DateUtils.openMaterialDetail(page.requireContext(), item.item.id ?: "", items)
            }
        }
    }

    companion object {
        /** Log messages: kind 9 the standby clock pass (appearance, type, widget), 12 the music image refresh (manager, path, stored path). */
        @JvmStatic
        operator fun invoke(first: Any?, second: String, id: Int, third: Any?): () -> String = {
            when (id) {
                9 -> "appearance of $second widget $third: $first"
                else -> "music image cache refresh: path=$second, stored=$third"
            }
        }

        /** Log message of a widget provider's receive. */
        @JvmStatic
        fun handleReceive(provider: BaseWidgetProvider, context: Context, intent: Intent, withExtras: Boolean): String =
            "${provider.javaClass.simpleName} onReceive ${intent.action}" + if (withExtras) " ${intent.extras}" else ""

        @JvmStatic
        fun post(tag: String?, message: Function0<*>) = ResourceHelper.post(tag, message)
    }
}
