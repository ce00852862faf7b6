/*
 * Runs one of many small UI callbacks from a single Function1 object, picked by caseIndex. The
 * four stored values are cast, case by case, to the types that case reads, and the invoke argument
 * p1 carries the per-call input: a render result, a flag, a count, a lazy-list or grid scope, a
 * text or event builder, an error or a typed string. The casts are unchecked until invoke runs, so
 * a builder must store the values in the exact order its case reads them, or the call fails with a
 * ClassCastException. Most cases change views or state, or start navigation, and then return Unit;
 * cases 20 and 21 instead return the widget handler's result.
 */
package app.widget.preview

import com.blankj.utilcode.util.KeyboardUtils

import app.user.UserSession as UserStore
import app.explore3.StringSupplier
import actions.StringAction
import analytics.actions.AnalyticsEvents
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import bluetooth.BluetoothWidgetHelper
import callback.ActionCallback
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import confirm.ConfirmedAction
import app.viewbinding.CameraBinding as DialogAudioPhotoShareBinding
import app.viewbinding.DialogHostBinding as DialogEditEventBinding
import databinding.DialogExploreDetailBinding
import databinding.DialogExplorePreviewBinding
import databinding.DialogExploreWidgetBinding
import databinding.DialogHomeOperateBinding
import databinding.DialogHomeWidgetKitBinding
// The give-up dialog's binding (variant 7: titleView = title, subtitleView = subtitle).
import app.viewbinding.DialogViewBinding as DialogHomeWidgetKitGiveUpBinding
import databinding.FloatingWindowBinding
import device.DeviceMonitor
import dialog.DialogAction
import app.explore3.DialogFactory as DialogUtils
import dialogs.showFeatureDialog
import display.DisplayUtils
import floating.FloatingContentTask
import floating.FloatingSettings
import floating.FloatingTouchListener
// The floating window is the island controller; its card members are extensions in floating.
import app.island.ZenteNixController as FloatingWindow
import floating.animateTo
import floating.collapse
import floating.getHeight
import floating.sizeType
import floating.updateViewLayout
import app.image.ImageLoader
import io.belvinor.android.box.base.CustomDialogView
import io.belvinor.android.box.data.VelroZaShareSuccessResponse
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.HomeOperateDialogInfo
import io.belvinor.android.box.data.NormelioLoginResponse
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView
import io.belvinor.android.box.ui.dialog.EditEventDialogView
import io.belvinor.android.box.ui.dialog.HomeOperateDialogView
import io.belvinor.android.box.ui.dialog.HomeWidgetKitDialogView
import io.belvinor.android.box.ui.dialog.HomeWidgetKitGiveUpDialogView
import io.belvinor.android.box.ui.photo.domain.VelroZaShareOrImportDialogView
import io.belvinor.android.box.ui.weather.WeatherActivity
import io.belvinor.android.box.widget.car.CarInfoWidget
import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.material.ComposeItemRenderer
import app.chart.dispatch.AppSelectorState
import material.MaterialTracker
import com.ralrero.widgetbox.proto.WidgetSizeType
import paging.PagingItemKey
import properties.TrackPropertiesProvider
import app.widget5.RenleVelSettingViewModel as RepeatPickerState
import app.explore.actions.ExploreDataHolder
import auth.HttpFacade
import app.text.span.SpanItem
import app.text.span.SpanTextBuilder
import system.LocationPermissions
import task.ToggleSettingTask
import json.JsonUtils as JsonParser
import toast.ToastUtils as Toasts
import analytics.events.EventReporter
// The page a material event is tracked under (MaterialItemContent passes its WidgetTrackable).
import analytics.events.WidgetTrackable as TrackPage
import tracking.TrackExtrasProvider
import app.transform.glide.RoundedCornersTransform as CornerTransform
import ui.DeferredAction
import ui.GridComposables
import app.theme2.ThemeInstallIconItem
import app.theme2.ThemeListItemContent as StaggeredItemContent
import userlist.UserListActions
import userlist.UserListComposables
import userlist.UserListItem
import util.ActivityUtils
import ext.ViewExt
import util.DimenUtils
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showListDialog
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs as Prefs
import app.explore.ui.SettingsViewModel
import app.widget9.WidgetManager
import io.belvinor.android.box.data.SimpleWidget
import widgetmodel.RenderResult
import widgetmodel.RenderStyle
import widgetmodel.WidgetInfo
import widgetmodel.WidgetRenderConfig

/**
 * Click and content callbacks; [caseIndex] selects which one runs.
 */
class HomeDialogHandler(
    @JvmField val value0: Any?,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?,
    @JvmField val value3: Any?,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments into the slots case 3 reads: the dialog goes to value0, the binding
     * to value1, the nullable config to value2 and the widget info to value3. Passing them to the
     * primary constructor in declared order would break case 3's casts.
     */
    constructor(
        dialog: ExploreWidgetDialog,
        container: WidgetInfo,
        vh: DialogExploreWidgetBinding,
        config: WidgetRenderConfig?
    ) : this(dialog, vh, config, container, 3)

    /** The material grid's apply handler (case 11), built by MaterialItemContent with named arguments. */
    constructor(
        trackable: TrackPage,
        type: String,
        data: MaterialData?,
        subType: String,
        sourceMode: Int
    ) : this(trackable as Any?, type as Any?, data as Any?, subType as Any?, sourceMode)

    /**
     * The when chooses the branch by caseIndex alone. Any index outside 0 to 23 falls into the
     * else branch, which fills the user list. Case 22 may also return early, and cases 20 and 21
     * return their own result.
     */
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            // Cases 0, 1 and 2 follow one flow for three dialog types. They show the loading view,
            // block the apply area, and then ask ActivityLauncher to apply the item. Only the
            // binding type, the loading-callback class and the index given to WidgetAddedAction
            // differ.
            0 -> {
                val explore = value0 as ExploreItemData<*>?
                val vh = value1 as DialogExplorePreviewBinding
                val dialog = value2 as ExplorePreviewDialog
                val container = value3 as WidgetInfo

                // A null explore item skips the whole branch, so the tap changes no view and
                // starts no apply.
                explore?.let { item ->
                    vh.loadingView.startAnimation(
                        AnimationUtils.loadAnimation(vh.loadingView.context, android.R.anim.fade_in)
                    )
                    vh.loadingView.visibility = View.VISIBLE
                    // A disabled frame stops taking clicks, so a second tap cannot start another
                    // apply until other code enables it again.
                    vh.frameLayout.isEnabled = false
                    vh.loadingView.visibility = View.VISIBLE
                    // The title is hidden with INVISIBLE rather than GONE, so it keeps its space
                    // and the layout does not shift under the loading view.
                    vh.titleView.visibility = View.INVISIBLE

                    // WidgetAddedAction gets the same index as this case, so it can tell which
                    // dialog added the widget. The three loading callbacks fill fixed argument
                    // slots, so each kind number has to stay in its slot.
                    ActivityLauncher.applyWidget(
                        dialog.context,
                        item,
                        WidgetAddedAction(container, 0),
                        null,
                        false,
                        false,
                        CardLoadingAction(vh, 2),
                        CardLoadingAction(vh, 0),
                        CardLoadingAction(vh, 1),
                        252
                    )
                }
            }
            // Same flow as case 0, for the detail dialog's binding, with the panel loading
            // callbacks in kind order 2, 0, 1.
            1 -> {
                val explore = value0 as ExploreItemData<*>?
                val vh = value1 as DialogExploreDetailBinding
                val dialog = value2 as ExploreDetailDialog
                val container = value3 as WidgetInfo

                explore?.let { item ->
                    vh.loadingView.startAnimation(
                        AnimationUtils.loadAnimation(vh.loadingView.context, android.R.anim.fade_in)
                    )
                    vh.loadingView.visibility = View.VISIBLE
                    vh.frameLayout.isEnabled = false
                    vh.loadingView.visibility = View.VISIBLE
                    vh.titleView.visibility = View.INVISIBLE

                    ActivityLauncher.applyWidget(
                        dialog.context,
                        item,
                        WidgetAddedAction(container, 1),
                        null,
                        false,
                        false,
                        PanelLoadingAction(vh, 2),
                        PanelLoadingAction(vh, 0),
                        PanelLoadingAction(vh, 1),
                        252
                    )
                }
            }
            // Same flow as case 0, for the widget dialog's binding, with the widget loading
            // callbacks in kind order 0, 1, 2.
            2 -> {
                val explore = value0 as ExploreItemData<*>?
                val vh = value1 as DialogExploreWidgetBinding
                val dialog = value2 as ExploreWidgetDialog
                val container = value3 as WidgetInfo

                explore?.let { item ->
                    vh.loadingView.startAnimation(
                        AnimationUtils.loadAnimation(vh.loadingView.context, android.R.anim.fade_in)
                    )
                    vh.loadingView.visibility = View.VISIBLE
                    vh.loadingView.visibility = View.VISIBLE
                    vh.frameLayout.isEnabled = false
                    vh.titleView.visibility = View.INVISIBLE

                    ActivityLauncher.applyWidget(
                        dialog.context,
                        item,
                        WidgetAddedAction(container, 2),
                        null,
                        false,
                        false,
                        WidgetLoadingAction(vh, 0),
                        WidgetLoadingAction(vh, 1),
                        WidgetLoadingAction(vh, 2),
                        252
                    )
                }
            }
            // Draws the widget preview into the binding's layWidget from the render result passed
            // as p1. The slot order matches the secondary constructor: value0 is the dialog and
            // value3 is the widget info.
            3 -> {
                val dialog = value0 as ExploreWidgetDialog
                val container = value3 as WidgetInfo
                val vh = value1 as DialogExploreWidgetBinding
                val config = value2 as WidgetRenderConfig?
                val result = p1 as RenderResult?

                val context = dialog.context
                val type = container.type
                val family = container.family
                val layout = vh.layWidget
                // With a null config the style falls back to RenderStyle.DEFAULT and no options
                // are passed. So config null gives renderWidget(context, type, family, layout,
                // DEFAULT, null, result, ...).
                val style = config?.style ?: RenderStyle.DEFAULT
                ActivityLauncher.renderWidget(
                    context, type, family, layout, style, config?.options, result,
                    null, null, null, 448
                )
            }
            // Shows the first image of the result in the small image view and stores the result in
            // a shared Ref. Any code holding the same ObjectRef sees the latest result.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val resultRef = value0 as Ref.ObjectRef<RenderResult?>
                val vh = value1 as DialogExploreWidgetBinding
                val crop = value2 as CenterCrop
                val transform = value3 as CornerTransform
                val result = p1 as RenderResult?

                if (result != null) {
                    val imageView = vh.ivSmallImage
                    // firstOrNull gives null when the result has no images, so the loader gets a
                    // null source instead of throwing.
                    ImageLoader.load(imageView, result.images.firstOrNull(), ImageRequestConfig(crop, transform, 2))
                    vh.ivSmallImage.visibility = View.VISIBLE
                }
                // The ref is written even when the result is null. A null result therefore clears
                // any earlier result and leaves the small image's visibility unchanged.
                resultRef.element = result
            }
            // Toggles the floating window. A collapsed window is expanded, filled and animated,
            // and an expanded one is collapsed.
            5 -> {
                val window = value0 as FloatingWindow
                val binding = value1 as FloatingWindowBinding
                val content = value2 as String
                val defaultTitle = value3 as String

                if (!window.isExpanded) {
                    val service = window.service
                    // The expanded flag is set before any layout or animation work, so the next
                    // tap takes the collapse branch.
                    window.isExpanded = true
                    binding.groupView.visibility = View.GONE
                    val title = window.title
                    // An empty stored title falls back to the default title passed in value3.
                    binding.tvTitle.text = if (title.length != 0) title else defaultTitle
                    binding.tvContent.text = content
                    // The scale is the window's height in dp divided by 40. For example, a height
                    // of 80dp gives a scale of 2.0.
                    val scale = DisplayUtils.pxToDp(service, window.getHeight(window.sizeType)) / 40.0f
                    val sizes = IntArray(3)
                    // The available width is the screen width minus 40dp, and widthScale compares
                    // it with 155dp. For example, at density 3 on a 1080px screen: 1080 - 120 =
                    // 960, and 960 / 465 is about 2.06.
                    val availableWidth = DisplayUtils.getScreenWidth(service) - DisplayUtils.dp2px(service, 40)
                    val widthScale = availableWidth.toFloat() / DisplayUtils.dp2px(service, 155)
                    val layout = binding.layContainer
                    val onEnd = StringSupplier(24)
                    // The size array holds the current height, the screen width minus 20dp and the
                    // available width, in the order animateTo reads them.
                    sizes[0] = window.getHeight(window.sizeType)
                    sizes[1] = DisplayUtils.getScreenWidth(service) - DisplayUtils.dp2px(service, 20)
                    sizes[2] = availableWidth
                    window.animateTo(layout, scale, widthScale, true, onEnd, sizes)
                    // The auto-hide timer is cancelled and then started, so its countdown starts
                    // again from the full time on every expand.
                    if (FloatingSettings.autoHide) {
                        window.timer?.cancel()
                        window.timer?.start()
                    }
                    // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT. updateViewLayout
                    // then applies the new height to the window.
                    window.layoutParams?.height = -1
                    window.updateViewLayout()
                    // The content task runs in the window's own coroutine scope, so it is tied to
                    // that scope's lifetime.
                    window.scope.launch(block = FloatingContentTask(binding, null))
                    // A new touch listener is set on each expand and replaces the one set before.
                    binding.layTouch.setOnTouchListener(FloatingTouchListener(window, binding))
                } else {
                    // A tap on an expanded window only collapses it; the content, timer and layout
                    // params are left to collapse.
                    window.collapse(binding)
                }
            }
            // Fills an event reporter passed as p1. Both providers are built with kind 2 from the
            // page name, element name, widget size and extra string.
            6 -> {
                val pageName = value0 as String
                val elementName = value1 as String
                // The one caller (trackVideoAdLoadError) passes the widget size and hands in the
                // event reporter.
                val item = value2 as WidgetSizeType
                val extra = value3 as String
                val builder = p1 as EventReporter

                builder.contentBuilder = TrackPropertiesProvider(pageName, elementName, 2)
                builder.widgetBuilder = TrackExtrasProvider(item, extra, 2)
            }
            // Opens the repeat-mode list dialog, titled from a string resource. The returned
            // dialog is kept on the view.
            7 -> {
                val view = value0 as EditEventDialogView
                val context = value1 as Context
                val list = value2 as List<*>
                val binding = value3 as DialogEditEventBinding

                val title = context.getString(2131886611)
                // DialogAction kind 4 gets the binding, the list and the view, so it can act on
                // the chosen entry.
                view.repeatModeDialog = DialogHelper.showListDialog(
                    context, list as List<String>, title, 0.0f, DialogAction(binding, list, 4, view), 24
                )
            }
            // Handles a tap on the home popup. The popup is dismissed first, then the click is
            // tracked, then the landing page is opened.
            8 -> {
                val view = value0 as HomeOperateDialogView
                val context = value1 as Context
                val binding = value2 as DialogHomeOperateBinding
                val info = value3 as HomeOperateDialogInfo

                view.dismissAction.invoke()
                // Tracking runs only when a trackable page can be found from the context.
                // Navigation runs either way.
                val page = DimenUtils.findTrackable(context)
                if (page != null) {
                    AnalyticsEvents.trackPopupWindowClick(
                        972, (binding.tvTitle as TextView).text.toString(), binding.tvContent.text.toString(),
                        null, info.type, info.id, null, null, null, null, page
                    )
                }
                val landingPage = info.landingPage
                // A landing page that is not of widget type opens its link, or an empty string
                // when the link is null. A null landing page goes to the else branch, where a null
                // widget list leads to no navigation.
                if (landingPage != null && !landingPage.isWidgetType()) {
                    ActivityLauncher.openLink(context, info.landingPage?.link ?: "")
                } else {
                    val firstWidget = info.landingPage?.widgets?.firstOrNull()
                    // Prefer the first widget already added on the desktop, else fall back to the first one
                    val widget = info.landingPage?.widgets?.firstOrNull {
                        WidgetManager.hasActiveWidget(it.widgetType, it.widgetFamily)
                    } ?: firstWidget
                    if (widget != null) {
                        // The widget is looked up by type and family with an empty third argument.
                        // When no explore item matches, nothing is opened.
                        val data = ExploreDataHolder.getInstance()
                            .findItem(widget.widgetType, widget.widgetFamily, "")
                        if (data != null) {
                            ActivityLauncher.openExploreItem(context, data, "")
                        }
                    }
                }
            }
            // Handles the widget-kit dialog's main button. It tracks the click under the
            // hot_widget_kit source when a page is found, then adds the kit's widgets and reports
            // to the view's finish listener.
            9 -> {
                val context = value0 as Context
                val binding = value1 as DialogHomeWidgetKitBinding
                val list = value2 as List<*>
                val view = value3 as HomeWidgetKitDialogView

                val page = DimenUtils.findTrackable(context)
                if (page != null) {
                    AnalyticsEvents.trackPopupWindowClick(
                        988, "\u70ed\u95e8\u7ec4\u4ef6\u5957\u88c5\u4e00\u952e\u83b7\u53d6",
                        (binding.tvTitle as TextView).text.toString(), null, null, "hot_widget_kit",
                        null, null, null, null, page
                    )
                }
                // The list is cast to SimpleWidget without a check, so every element must really
                // be a SimpleWidget.
                WidgetManager.updateWidgets(context, list as List<SimpleWidget>, view.finishListener)
            }
            // Same as case 9 for the give-up dialog. It tracks the title and subtitle texts under
            // the hot_widget_kit_give_up source.
            10 -> {
                val context = value0 as Context
                val binding = value1 as DialogHomeWidgetKitGiveUpBinding
                val list = value2 as List<*>
                val view = value3 as HomeWidgetKitGiveUpDialogView

                val page = DimenUtils.findTrackable(context)
                if (page != null) {
                    AnalyticsEvents.trackPopupWindowClick(
                        988, (binding.titleView as TextView).text.toString(),
                        (binding.subtitleView as TextView).text.toString(), null, null, "hot_widget_kit_give_up",
                        null, null, null, null, page
                    )
                }
                WidgetManager.updateWidgets(context, list as List<SimpleWidget>, view.finishListener)
            }
            // Tracks a material apply only when p1 is true. A false flag does nothing.
            11 -> {
                val page = value0 as TrackPage
                val source = value1 as String
                val material = value2 as MaterialData?
                val position = value3 as String

                if (p1 as Boolean) {
                    val sourceName = MaterialTracker.sourceName(source)
                    // A null material, or one without an id, is tracked with an empty id.
                    MaterialTracker.trackApply(page, sourceName, material?.id ?: "", position)
                }
            }
            // In share mode it copies the share key and tracks the click; otherwise it starts the
            // import.
            12 -> {
                val view = value0 as VelroZaShareOrImportDialogView
                val response = value1 as VelroZaShareSuccessResponse?
                val context = value2 as Context
                val binding = value3 as DialogAudioPhotoShareBinding

                if (view.isShareMode) {
                    // Nothing is copied when the response or its key is null, yet the click is
                    // still tracked with an empty code and the toast still shows.
                    response?.key?.let { ViewExt.copyToClipboard(it) }
                    val code = response?.key ?: ""
                    tracking.EventTracker.track(2, "share_content_click", StringAction(code, 19))
                    Toasts.show(context.getString(2131887981))
                } else {
                    val activity = ActivityUtils.compatActivity(context) as AppCompatActivity
                    // Only continue once every requested media permission is granted (the app's own
                    // media permission request does the request-and-filter of the original chain).
                    DialogHelper.requestMediaPermissions(activity) { DialogAction(view, binding, 15, context).invoke(true) }
                }
            }
            // Checks a new repeat count passed as p1 against the limit for the current repeat
            // type. A count over the limit shows a toast with that limit and changes nothing.
            13 -> {
                val context = value0 as Context
                val picker = value1 as RepeatPickerState
                val typeState = value2 as State<*>
                val selectedState = value3 as State<*>
                val count = p1 as Int

                // The month limit is the number of days in the current month. For example, in a
                // non-leap February it is 28, so a count of 30 shows the toast with 28.
                val actualMaximum = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
                // Type 1 is capped at 7 and type 2 at the month's length. Any other type accepts
                // every count.
                if ((typeState.value as Number).toInt() == 1 && count > 7) {
                    val string = context.getString(2131887829)
                    Toasts.show(String.format(string, 7))
                } else if ((typeState.value as Number).toInt() == 2 && count > actualMaximum) {
                    val string = context.getString(2131887829)
                    Toasts.show(String.format(string, actualMaximum))
                } else {
                    picker.setRefreshCount(count)
                    val selected = (selectedState.value as Number).toInt()
                    // The selected index is clamped to the new count. For example, selected 5 with
                    // count 3 becomes 3, and selected 2 with count 3 stays 2.
                    picker.setSelectedIndex(if (selected <= count) selected else count)
                    // Clearing the saving state is the last step and is reached only after both
                    // setters ran.
                    picker.savingState.value = false
                }
            }
            // Starts the settings toggle as a coroutine in the given scope. It passes the new
            // checked value and the change callback, so the result is reported through that
            // callback.
            14 -> {
                val context = value0 as Context
                val scope = value1 as CoroutineScope
                val viewModel = value2 as SettingsViewModel
                val onChanged = value3 as ActionCallback
                val checked = p1 as Boolean

                val activity = ActivityUtils.compatActivity(context) as AppCompatActivity
                scope.launch(block = ToggleSettingTask(viewModel, activity, checked, onChanged, null))
            }
            // Fills the staggered grid from the paging items, one cell per item with a paging key,
            // followed by a full-width footer.
            15 -> {
                val items = value0 as LazyPagingItems<*>
                val gridState = value1 as LazyStaggeredGridState
                val page = value2 as TrackPage
                val context = value3 as Context
                val scope = p1 as LazyStaggeredGridScope

                // itemCount is read when the scope is built, so the grid is rebuilt when the
                // paging items change. Each cell runs StaggeredItemContent with its own index.
                scope.items(
                    count = items.itemCount,
                    key = PagingItemKey(items, 13),
                    itemContent = { index ->
                        StaggeredItemContent(items as LazyPagingItems<MaterialData>, gridState, page, context)(this, index)
                    }
                )
                // The footer is added after the items and spans the full line, so it always sits
                // below the last item.
                scope.item(span = StaggeredGridItemSpan.FullLine, content = GridComposables.footer)
            }
            16 -> {
                // The one builder (ThemeReplaceIconScreenKt's app selector) passes the filtered
                // apps, the selector state, the name field state and the keyboard controller; each
                // row is ComposeItemRenderer kind 1, which reads them in that order, run with the
                // row's composer (a composable lambda object is no 4-argument function to a cast).
                // The key lambda of the original items() call stands nowhere, so rows are keyed by
                // position.
                val list = value0 as List<*>
                val selector = value1 as AppSelectorState
                val state = value2 as MutableState<*>
                val controller = value3 as SoftwareKeyboardController?
                val scope = p1 as LazyListScope

                scope.items(list.size, null, { null }) { index: Int ->
                    ComposeItemRenderer(list, selector, state, controller, 1).invoke(this, index, currentComposer, 0)
                }
            }
            // Saves the edited icon name and closes the name field. The keyboard is hidden first,
            // then the text is copied, then the field is hidden.
            17 -> {
                val controller = value0 as SoftwareKeyboardController?
                // The one builder of this case (ThemeReplaceIconScreenKt's name field) passes the
                // icon item whose name is being edited.
                val searchState = value1 as ThemeInstallIconItem
                val textState = value2 as MutableState<*>
                @Suppress("UNCHECKED_CAST")
                val visibleState = value3 as MutableState<Boolean>

                controller?.hide()
                // The state must hold a TextFieldValue, and only its plain text is stored on the
                // icon item.
                val text = (textState.value as TextFieldValue).text
                searchState.name = text
                visibleState.value = false
            }
            // Builds the background-permission text in this order: a resource string, the app name
            // span, a second resource string, the setting span, and then the tail text.
            18 -> {
                val context = value0 as FragmentActivity
                val appName = value1 as String
                val tail = value2 as String
                val view = value3 as BackgroundPermissionDialogView
                val builder = p1 as SpanTextBuilder

                builder.append(context.getString(2131886859), null)
                // Each span text starts with a space, which separates it from the text appended
                // before it.
                val appSpan = SpanItem(" $appName")
                appSpan.textColor = ViewExt.colorOf(view, 2131099742)
                // Spans are added straight to the builder's span list between the appends, so the
                // order of append and add calls sets their place in the text.
                val items = builder.spans
                items.add(appSpan)
                builder.append(context.getString(2131886861), null)
                val settingSpan = SpanItem(" " + context.getString(2131886862))
                settingSpan.textColor = ViewExt.colorOf(view, 2131099742)
                items.add(settingSpan)
                builder.append(tail, null)
            }
            // Same text as case 18 for the weather screen. When a background location option
            // exists, the tail is replaced by fixed text and two more colored spans.
            19 -> {
                val context = value0 as WeatherActivity
                val appName = value1 as String
                val tail = value2 as String
                val view = value3 as BackgroundPermissionDialogView
                val builder = p1 as SpanTextBuilder

                builder.append(context.getString(2131886859), null)
                val appSpan = SpanItem(" $appName")
                appSpan.textColor = ViewExt.colorOf(view, 2131099742)
                val items = builder.spans
                items.add(appSpan)
                builder.append(context.getString(2131886861), null)
                val settingSpan = SpanItem(" " + context.getString(2131886862))
                settingSpan.textColor = ViewExt.colorOf(view, 2131099742)
                items.add(settingSpan)
                // Only one of the two endings is used: the location text with its two spans, or
                // the tail text from value2.
                if (LocationPermissions.hasBackgroundOption()) {
                    builder.append("\u8bf7\u5728\u6388\u6743", null)
                    val locationSpan = SpanItem(" \u4f4d\u7f6e\u4fe1\u606f\u6743\u9650")
                    locationSpan.textColor = ViewExt.colorOf(view, 2131099742)
                    items.add(locationSpan)
                    builder.append("\u65f6\u9009\u62e9", null)
                    val alwaysSpan = SpanItem(" \u59cb\u7ec8\u5141\u8bb8")
                    alwaysSpan.textColor = ViewExt.colorOf(view, 2131099742)
                    items.add(alwaysSpan)
                    builder.append(
                        "\uff0c\u8fd9\u6837\u5f53\u5e94\u7528\u5904\u4e8e\u540e\u53f0\u65f6\u4e5f\u4f1a\u5b9a\u65f6\u83b7\u53d6\u66f4\u65b0",
                        null
                    )
                } else {
                    builder.append(tail, null)
                }
            }
            // This returns the handler's own result instead of Unit.
            // The widget's handler takes the retry (here: the callback with the cached response)
            // and the error.
            20 -> return CarInfoWidget.handleLoginError(
                { (value0 as Function1<Any?, Any?>).invoke(value1 as NormelioLoginResponse?) }, p1 as Throwable
            )
            // The widget's handler takes the retry (here: the callback with the cached response)
            // and the error.
            21 -> return CommonCarInfoWidget.handleLoginError(
                { (value0 as Function1<Any?, Any?>).invoke(value1 as NormelioLoginResponse?) }, p1 as Throwable
            )
            // Handles a tap on the bluetooth widget. The click is recorded and the device monitor
            // refreshed before any login check, so both happen even when login follows.
            22 -> {
                val helper = value0 as BluetoothWidgetHelper
                val widgetId = value1 as String
                val context = value2 as Context
                val widgetName = value3 as String

                BluetoothWidgetHelper.recordClick(widgetId)
                DeviceMonitor.instance.update()
                // The login flag defaults to false when it is not stored, which leads straight to
                // the login screen.
                if (Prefs.get(false, "key_user_wechat_is_login") as Boolean) {
                    // The in-memory user is used first. Otherwise the stored JSON is parsed, and
                    // any parse or cast failure gives null through runCatching.
                    val user = UserStore.currentUser ?: runCatching {
                        val json = Prefs.get("", "key_user_data") as String
                        JsonParser.getInstance().parse(User::class.java, json) as User
                    }.getOrNull()
                    // Both a user and a non-empty token are required. If either is missing,
                    // control falls through to the login screen.
                    if (user != null && HttpFacade.getInstance().token.length > 0) {
                        if (!BluetoothWidgetHelper.isUnlocked()) {
                            // A locked helper opens the page with a ref bundle and returns without
                            // running the action or refreshing the helper.
                            ActivityLauncher.openWithRef(
                                context,
                                bundleOf("ref" to "CONTENT_PREVIEW_DETAIL", "ref_type" to "bluetooth")
                            )
                            return Unit
                        }
                        val action = DeferredAction(8, context, widgetName, helper)
                        if (BluetoothWidgetHelper.isUnlocked()) {
                            action.invoke()
                        } else {
                            DialogUtils.showFeatureDialog(context, "bluetooth", widgetId, ConfirmedAction(action, 2))
                        }
                        // The helper is refreshed after the action runs, and then the branch
                        // returns before the login fallback.
                        helper.refresh(context)
                        return Unit
                    }
                }
                // Reached when the login flag is false, no user can be found, or the token is
                // empty.
                ActivityLauncher.openLogin(context, null)
            }
            // Checks a typed number passed as p1. Only values from 0 to 9999 are accepted.
            23 -> {
                val context = value0 as Context
                val view = value1 as CustomDialogView
                val dialog = value2 as AlertDialog
                val onConfirm = value3 as (Int, AlertDialog) -> Any?
                val str = p1 as String

                runCatching {
                    // For example, "42" hides the keyboard, dismisses the dialog and calls
                    // onConfirm with 42. "10000" shows the range toast, and "abc" or "" throws
                    // NumberFormatException and shows the other toast.
                    val number = Integer.parseInt(str)
                    if (number >= 0 && number <= 9999) {
                        KeyboardUtils.hideSoftInput(view)
                        // The keyboard is hidden and the dialog dismissed before onConfirm runs,
                        // so the callback sees a dialog that is already dismissed.
                        DialogHelper.dismissSafely(dialog)
                        onConfirm.invoke(number, dialog)
                    } else {
                        Toasts.show(context.getString(2131886807))
                    }
                }.onFailure {
                    Toasts.show(context.getString(2131887997))
                }
            }
            else -> {
                // Fills the user list: one item per user from the state, plus a footer after the
                // last one. An empty list adds no items and no footer.
                val usersState = value0 as State<*>
                val itemState = value1 as State<*>
                val listActions = value2 as UserListActions
                val extraState = value3 as State<*>
                val scope = p1 as LazyListScope

                (usersState.value as List<*>).forEachIndexed { index, element ->
                    val user = element as User
                    // Each row is a composable lambda over a UserListItem built from the user and
                    // the three shared values.
                    scope.item(
                        content = (composableLambdaInstance(
                            1157022818, true, UserListItem(user, itemState, listActions, extraState)
                        ) as @Composable LazyItemScope.() -> Unit)
                    )
                    // The size is read again from the state on each pass. When the index equals
                    // size - 1, the footer goes right after the last user.
                    if (index == (usersState.value as List<*>).size - 1) {
                        scope.item(content = UserListComposables.footer)
                    }
                }
            }
        }
        // Every case that does not return earlier ends here with Unit.
        return Unit
    }
}
