/*
 * Acts as a callback that carries five untyped slots and a selector, and each branch casts the
 * slots to the types it needs. Branch 0 fills a lazy list with ExploreItemComposable items.
 * Branches 1 and 2 handle a dialog button click: they launch ActivityLauncher and, when a
 * trackable is found, report a popup click. Branch 3 saves the chosen app packages to AppPrefs and
 * hides a sheet. Branch 4 builds a staggered grid in sections. Any other selector installs
 * tracking builders on an EventReporter. The secondary constructors fix the slot order for
 * branches 1, 2 and 4.
 */
package app.standby.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import com.ralrero.widgetbox.proto.WidgetSizeType
import app.actions.lambda.ComposeBlockLambda
import app.bluetooth.popup.ZenteNixViewModel
import app.zentenix.BottomSheetHideLambda
import app.folder.settings.SheetStateHolder
import app.ui.material.ClickableWidgetContent
import app.ui.material.ComposeItemRenderer
import app.ui.material.PreviewLambdaHolder
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.home.MapFunction as ActionItem
import app.viewbinding.PurchaseDialogHuaweiBinding
import app.viewbinding.ViewLoadingBinding
import analytics.events.WidgetTrackable
import analytics.events.EventReporter
import analytics.actions.AnalyticsEvents
import analytics.actions.TrackEventAction
import util.DimenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The slots are stored as Any?, so a caller that puts values in the wrong slots gets a
 * ClassCastException only when invoke runs.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class WidgetSectionLambda(
    val bundle: Any?,
    val binding: Any?,
    val context: Any?,
    val title: Any?,
    val subtitle: Any?,
    val selector: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Fallback size for branches 1 and 2 when arguments are null or hold no WidgetSizeType
        // under widget_size_type.
        val wrapSize = WidgetSizeType.SIZE_TYPE_UNSPECIFIED
        val unit = Unit
        when (selector) {
            0 -> {
                val items = bundle as List<*>
                val listState = binding as LazyListState
                val context = this.context as Context
                val onClick = title as Function1<*, *>
                val selectedIndex = subtitle as MutableIntState
                val listScope = value as LazyListScope
                // Item count is the list size, so every index passed to ExploreItemComposable is
                // valid; there are no keys, and the content type is null for each item.
                listScope.items(
                    items.size,
                    null,
                    { _: Int -> null },
                    (ExploreItemComposable(items, listState, context, onClick, selectedIndex)
                        as @Composable LazyItemScope.(Int) -> Unit)
                )
                return unit
            }

            1 -> {
                // WidgetAddDialogAction builds kinds 1 and 2 as (context, bundle, binding, ...).
                val context = this.bundle as Context
                // May be null; the launch below then gets a new bundle.
                val arguments = this.binding as Bundle?
                val binding = this.context as PurchaseDialogHuaweiBinding
                val trackMethod = title as String
                val buttonTrackMethod = subtitle as String
                val view = value as View

                val trackable = DimenUtils.findTrackable(context)
                if (trackable != null) {
                    AnalyticsEvents.trackGotoPurchaseClick(trackable)
                }

                // A non-null bundle is changed in place, so the caller's Bundle keeps
                // to_life_purchase set; a null one is replaced by a bundle holding only that flag.
                val launchArguments = if (arguments != null) {
                    arguments.putBoolean("to_life_purchase", true)
                    arguments
                } else {
                    bundleOf(
                        "to_life_purchase" to true
                    )
                }

                // Launches before the popup event is reported, so the launch does not depend on a
                // trackable being found.
                ActivityLauncher.start(
                    context,
                    launchArguments
                )

                val trackable1 = DimenUtils.findTrackable(context)
                if (trackable1 != null) {
                    // The lifetime card's title and description, as its popup view event reports them.
                    val accountTrackParam = binding.tvTitle.text.toString()
                    val methodTrackParam = binding.tvDesc.text.toString()
                    // A missing key or a value of another type falls back to SIZE_TYPE_UNSPECIFIED
                    // through the safe cast.
                    val wrapSize = (arguments
                        ?.getSerializable("widget_size_type") as? WidgetSizeType)
                        ?: wrapSize

                    val styleTrackParam = arguments?.getString("widget_track_style") ?: ""

                    // The dialog name is lifetime_purchase_dialog; the size and style come from
                    // the possibly modified arguments.
                    AnalyticsEvents.trackPopupWindowClick(
                        88,
                        accountTrackParam,
                        methodTrackParam,
                        trackMethod,
                        null,
                        "lifetime_purchase_dialog",
                        buttonTrackMethod,
                        styleTrackParam,
                        null,
                        wrapSize,
                        trackable1
                    )
                }

                return unit
            }

            2 -> {
                val context = this.bundle as Context
                val arguments = this.binding as Bundle?
                val binding = this.context as ViewLoadingBinding
                val trackMethod = title as String
                val buttonTrackMethod = subtitle as String
                val view = value as View

                // Unlike branch 1, no flag is added and arguments are passed as given, possibly
                // null.
                ActivityLauncher.start(
                    context,
                    arguments
                )

                val trackable = DimenUtils.findTrackable(context)
                if (trackable != null) {
                    // Like branch 1: the card's title and description.
                    val accountTrackParam = binding.tvTitle.text.toString()
                    val methodTrackParam = binding.tvDesc.text.toString()
                    val wrapSize = (arguments
                        ?.getSerializable("widget_size_type") as? WidgetSizeType)
                        ?: wrapSize

                    val styleTrackParam = arguments?.getString("widget_track_style") ?: ""

                    // Reports the same fields as branch 1, with the loading dialog's name.
                    AnalyticsEvents.trackPopupWindowClick(
                        88,
                        accountTrackParam,
                        methodTrackParam,
                        trackMethod,
                        null,
                        "free_feature_watch_ad_loading_dialog",
                        buttonTrackMethod,
                        styleTrackParam,
                        null,
                        wrapSize,
                        trackable
                    )
                }

                return unit
            }

            3 -> {
                val viewModel = bundle as ZenteNixViewModel
                val runningMainApps = viewModel.receiverPackages
                val scope = binding as CoroutineScope
                val onDismissHandler = context as SheetStateHolder
                @Suppress("UNCHECKED_CAST")
                val sheetCoroutineController = title as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val finishDeleteApps = subtitle as () -> Unit
                // Throws ClassCastException if the argument is not a list.
                val runningSelectedApps = value as List<ApplicationData>

                val selectedApps = runningSelectedApps.map { appInfo ->
                    appInfo.appPackage
                }

                // Computed before the state is overwritten below; for example, stored [a, b, c]
                // with selection [b, d] gives [a, c], saved as "a,c".
                val runningMainDeletedApps = runningMainApps.value
                    .minus(selectedApps)

                AppPrefs.putString(
                    "key_dynamic_island_notification_receivership_app_packages_minus",
                    runningMainDeletedApps.joinToString(",")
                )

                // The state and the saved string both become the new selection, for example "b,d".
                runningMainApps.value = selectedApps
                AppPrefs.putString(
                    "key_dynamic_island_notification_receivership_app_packages",
                    selectedApps.joinToString(",")
                )

                // The sheet is hidden only after both preference writes have been made.
                scope.launch(
                    block = BottomSheetHideLambda(
                        onDismissHandler,
                        sheetCoroutineController,
                        finishDeleteApps,
                        viewModel
                    )
                )
                return unit
            }

            4 -> {
                val pinnedItems = bundle as State<*>
                val recommendedItems = binding as State<*>
                val eventReporter = title as WidgetTrackable
                val onApplyClick = subtitle as State<*>
                val context = this.context as Context

                // Items are added in order: the pinned section, then the recommended section, then
                // the preview, then one item for each entry of onApplyClick's list.
                val stateList = value as LazyStaggeredGridScope
                stateList.item(
                    span = StaggeredGridItemSpan.FullLine,
                    content = (ComposeBlockLambda(pinnedItems, 3) as @Composable LazyStaggeredGridItemScope.() -> Unit)
                )

                // The recommended section is omitted when its list is empty.
                if ((recommendedItems.value as List<*>).isNotEmpty()) {
                    stateList.item(
                        span = StaggeredGridItemSpan.FullLine,
                        content = { ClickableWidgetContent(eventReporter, recommendedItems as State<List<*>>) }
                    )
                }

                // The preview appears only when both the recommended and the onApplyClick lists
                // are non-empty.
                if ((recommendedItems.value as List<*>).isNotEmpty() &&
                    (onApplyClick.value as List<*>).isNotEmpty()
                ) {
                    stateList.item(
                        span = StaggeredGridItemSpan.FullLine,
                        content = (PreviewLambdaHolder.previewLambda as @Composable LazyStaggeredGridItemScope.() -> Unit)
                    )
                }

                // The list is read once here, so the item count and the list given to
                // ComposeItemRenderer match.
                val itemList = onApplyClick.value as List<*>
                stateList.items(
                    itemList.size,
                    null,
                    { _: Int -> null },
                    null,
                    (ComposeItemRenderer(
                            itemList,
                            eventReporter,
                            context,
                            onApplyClick,
                            0
                        ) as @Composable LazyStaggeredGridItemScope.(Int) -> Unit)
                )

                return unit
            }

            else -> {
                // In this branch all five slots are strings and the argument is the reporter.
                val trackMethod = bundle as String
                val trackParam = binding as String
                val trackParam2 = context as String
                val funcName = title as String
                val oldAlias = subtitle as String
                val trackAspect = value as EventReporter

                // Replaces any builders the reporter already had.
                trackAspect.contentBuilder = TrackEventAction(
                    trackMethod,
                    trackParam,
                    trackParam2,
                    7
                )

                trackAspect.widgetBuilder = ActionItem(
                    funcName,
                    oldAlias,
                    12
                )
                return unit
            }
        }
    }

    /**
     * Puts context in the bundle slot, bundle in the binding slot and binding in the context slot,
     * matching the casts in branches 1 and 2.
     */
    constructor(
        context: Context,
        bundle: Bundle?,
        binding: ViewBinding,
        title: String,
        subtitle: String,
        selector: Int,
    ) : this(context as Any?, bundle, binding, title, subtitle, selector)

    /**
     * Fixes selector 4 and puts the trackable in the title slot and state2 in the subtitle slot,
     * as branch 4 reads them.
     */
    constructor(
        state: State<*>,
        state1: State<*>,
        trackable: WidgetTrackable,
        state2: State<*>,
        context: Context,
    ) : this(
        state,
        state1,
        context,
        trackable,
        state2,
        4
    )
}
