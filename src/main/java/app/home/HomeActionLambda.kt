/*
 * Turns one Function1 object into many different callbacks: the integer kind picks a handler, and
 * that handler casts the three captured values (first, second, third) to the types it expects and
 * treats the call argument as its input. Callers build an instance with the right values in the
 * right slots and hand it over as a click listener, view binder, Rx consumer or coroutine trigger.
 * If a kind is paired with the wrong values, nothing fails at construction; a ClassCastException
 * is thrown only when the callback runs. The widget row binders build further instances for
 * select, delete and open, capturing the adapter, widget and holder so that a later click acts on
 * that row. The login handler also chains into the vehicle handler, and most handlers return Unit;
 * the promotion handler returns a disposable wrapper and the node finder returns the search result
 * or null.
 */
package app.home

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import app.home.AppsFlyerCallbacks as AppUpdateChecker
import app.home.InstallStateListener as UpdateStateListener
import app.widget.openWidget
import app.widget.renderWidget
import kotlinx.coroutines.MainScope
import android.app.Activity
import android.app.Service
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import car.CarFragment
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.safedk.android.utils.Logger
import common.AppKit
import confirm.ConfirmLambda
import databinding.CarEntryBinding
import databinding.FloatPanelBinding
import app.viewbinding.ReadRecordListBinding as ItemExploreClassifyBinding
import app.viewbinding.LoadingPageBinding as ItemMyWidgetBinding
import app.viewbinding.ListItemMyWidgetMediumBinding
import databinding.NotificationItemBinding
import app.widget.data.FolderWidgetData as FolderData
import app.widget.data.MyLocalWidget as InstalledWidget
import app.explore.actions.ExploreSpanSizeLookup as ClassifySpanLookup
import app.explore.actions.ExploreClassifyDelegate as ExploreClassifyAdapter
import app.explore.actions.ExploreWidgetProvider as ExploreEntryAdapter
import app.explore.actions.ExploreDataHolder as ExploreItemRegistry
import ext.CommonExt
import app.explore3.DialogFactory as DialogExt
import ext.ViewExt
import ext.WidgetTypes
import app.widget.WidgetUtils
import finder.NodeFinder
import finder.ProductSearchTask
import finder.SearchLogLambda
import app.transform.glide.RoundedCornersTransform as RoundBorderTransform
import app.image.ImageLoader
import io.belvinor.android.box.R
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import io.belvinor.android.box.data.ExploreClassify
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.FawvwLoginData
import io.belvinor.android.box.data.FawvwLoginTokenData
import io.belvinor.android.box.data.FawvwVehiclesData
import io.belvinor.android.box.data.NotificationData
import io.belvinor.android.box.data.PyramidGoodsPromotionResponse
import io.belvinor.android.box.data.SharedAlbumItemData
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.data.User
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.pyramid.PyramidGoodsRequest
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import logging.AppLog
import ads.reward.LogMessageSupplier as MessageLambda
import misc.PackageLambda
import mywidgets.CircleFolderLambda
import mywidgets.DeleteWidgetLambda
import mywidgets.DigitalClockGridLambda
import mywidgets.DigitalClockSmallLambda
import mywidgets.LoadFolderAppsLambda as LoadFolderAppsGridLambda
import mywidgets.LoadFolderAppsLambda
import mywidgets.LocalWidgetPreview
import mywidgets.MbtiGridLambda
import mywidgets.MbtiListLambda
import mywidgets.MbtiSmallLambda
import mywidgets.MoonGridLambda
import mywidgets.MoonListLambda
import mywidgets.MoonSmallLambda
import app.widget.preview.SmallWidgetSelectItem as MyWidgetGridAdapter
import app.widget.preview.WidgetTypeItemDelegate as MyWidgetListAdapter
import app.widget.preview.GlideLoadOptions as PreviewOptionsLambda
import mywidgets.SkylineClockGridLambda
import mywidgets.SkylineClockSmallLambda
import mywidgets.SystemInfoGridLambda
import mywidgets.WidgetItemLambda
import OoooOo0.JsonText
import OoooOo0.ShortToast
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import panel.NotificationPanel
import panel.PanelState
import app.widget.item.SelectorInfo as SelectableItem
import app.db.migration.WidgetRepository
import tracking.TrackLambda
import app.widget.updateSizeOptional
import app.widget.item.SelectorInfo
import app.widget.preview.MediumWidgetSelectItem
import io.belvinor.android.box.databinding.ListItemMyWidgetBinding
import app.widget.data.MyLocalWidget
import app.explore.actions.ExploreDataHolder
import app.transform.glide.RoundedCornersTransform
import util.DimenUtils
import app.widget.preview.GlideLoadOptions
import app.widget.preview.FunctionObserver
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import app.explore3.ActivityLauncher
import app.widget.data.WidgetStyle
import kotlinx.coroutines.launch
import app.explore3.DialogFactory
import auth.HttpFacade
import app.normelio.request.FunctionalAdapter
import app.normelio.request.ResponseMapper
import app.observable.MappedObservable
import account.AccountCenter
import app.box.compose.DisposableAction
import sharedalbum.UserItemView
import app.language.ui.ActionDispatcher
import app.album.LoginConsumer
import app.album.FollowResultHandler
import app.explore3.DeviceUtils
import common.ResourceHelper
import app.bluetooth.popup.BluetoothPopupViewModel
import app.bluetooth.ui.selectAppAndHide
import app.bluetooth.popup.UploadViewModel
import app.bluetooth.ui.DialogDismissAction
import app.bluetooth.ui.DialogDismissAction2
import app.bluetooth.popup.uploadAndReport
import app.bluetooth.popup.uploadWithAttachment
import standby.ScrollToItemJob
import standby.StandbyViewModel
import analytics.events.EventReporter
import app.normelio.request.FawApiRequests
import io.reactivex.functions.Consumer
import app.drasadex.DispatchConsumer
import app.drasadex.UiActionFunction
import app.rallanex.AppState
import app.rallanex.AppSettings
import common.checkPayment
import app.island.LyricSupplier
import app.album.AlbumPhotoItemFragment

// Shared callback; [kind] selects which action runs on the captured values.
class HomeActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?,
) : Function1<Any?, Any?> {

    /**
     * Stores the request as first, onDispose as second and the activity as third with kind 14,
     * which is the slot order onPyramidPromotion casts them back from.
     */
    constructor(request: PyramidGoodsRequest, activity: Activity, onDispose: Function0<Any?>) :
        this(request, onDispose, 14, activity)

    /**
     * Builds the kind 0 update-check callback from the manager, listener and activity; the checker
     * argument selects this overload but is not captured.
     */
    internal constructor(
        manager: AppUpdateManager,
        listener: UpdateStateListener,
        activity: Activity,
        checker: AppUpdateChecker,
    ) : this(manager, listener, 0, activity)

    /**
     * Builds the kind 16 notification tap callback from the panel, the notification and the
     * service; the binding argument is not captured.
     */
    constructor(
        panel: NotificationPanel,
        data: NotificationData,
        binding: NotificationItemBinding,
        service: Service,
    ) : this(panel, data, 16, service)

    /**
     * Each kind from 0 to 28 maps to exactly one handler, and any other value falls through to
     * onSubmitPopup, so a new kind must get its own branch above else or it will run the popup
     * submit.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> onGooglePlayReviewResult(value)
            1 -> onCategoryBindViewHolder(value)
            2 -> onBindListWidget(value)
            3 -> onSelectListWidget(value)
            4 -> onDeleteListWidget(value)
            5 -> onOpenListWidget(value)
            6 -> onBindGridWidget(value)
            7 -> onSelectGridWidget(value)
            8 -> onDeleteGridWidget(value)
            9 -> onOpenGridWidget(value)
            10 -> onBindSmallWidget(value)
            11 -> onSelectSmallWidget(value)
            12 -> onOpenSmallWidget(value)
            13 -> onDeleteSmallWidget(value)
            14 -> onPyramidPromotion(value)
            15 -> onFindNode(value)
            16 -> onRemoveNotification(value)
            17 -> onToggleDeviceAdmin(value)
            18 -> onLazyItemIndex(value)
            19 -> onExploreItem(value)
            20 -> onWidgetPropertiesClick(value)
            21 -> onSharedAlbumClick(value)
            22 -> onFriendClick(value)
            23 -> onDeviceAdmin(value)
            24 -> onItemSelected(value)
            25 -> onCarPayment(value)
            26 -> onLoginToken(value)
            27 -> onVehicles(value)
            28 -> onSheetSelect(value)
            else -> onSubmitPopup(value)
        }
    }

    /**
     * Handles the AppUpdateInfo delivered by the Play Core update check. In that library,
     * updateAvailability 2 means an update is available, installStatus 11 means an update has been
     * downloaded, and availability 3 means a developer-triggered update is already in progress;
     * type 0 is the flexible flow. Branches are tested in that order, so an available update that
     * allows the flexible type always starts a new flow, even if another state also matches.
     */
    private fun onGooglePlayReviewResult(value: Any?): Any? {
        val manager = first as AppUpdateManager
        val listener = second as UpdateStateListener
        val activity = third as Activity
        val requestResult = value as AppUpdateInfo
        if (requestResult.updateAvailability() == 2 &&
            requestResult.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))
        ) {
            // The listener is registered before the flow starts so that it receives every
            // install-state change the flow produces, including the final download.
            manager.registerListener(listener)
            // Starts the flexible flow over the given activity; the activity later receives
            // request code 52202 in its result callback.
            manager.startUpdateFlowForResult(requestResult, 0, activity, 52202)
            AppLog.info(null, MessageLambda(19))
        } else if (requestResult.installStatus() == 11) {
            AppLog.info(null, MessageLambda(20))
            // Applies an update that was already downloaded instead of asking the user again.
            manager.completeUpdate()
        } else if (requestResult.updateAvailability() == 3) {
            AppLog.info(null, MessageLambda(21))
            // Only re-attaches the listener, so progress of the flow already running is reported
            // and no second flow is started.
            manager.registerListener(listener)
        } else {
            AppLog.info(null, MessageLambda(18))
        }
        return Unit
    }

    /**
     * Binds one explore category row: a title, a nested six-column grid of the category's entries,
     * and, for the last row only, extra bottom padding taken from the adapter's container height.
     */
    private fun onCategoryBindViewHolder(value: Any?): Any? {
        val holder = first as SimpleBindingViewHolder<*>
        val category = second as ExploreClassify
        val adapter = third as ExploreClassifyAdapter
        val binding = value as ItemExploreClassifyBinding

        val heightHolder = binding.root
        val paddingView = binding.rvItems

        // The first row, at layout position 0, hides its title, and every later row shows it.
        binding.tvTitle.let { it.visibility = if (holder.layoutPosition != 0) View.VISIBLE else View.GONE }
        binding.tvTitle.text = category.title
        // Nested scrolling is turned off so that drags inside the inner grid scroll the outer list
        // instead of being taken by the grid.
        paddingView.isNestedScrollingEnabled = false

        val context = adapter.context
        val heightCache = adapter.heightCache
        // The grid has six spans; ClassifySpanLookup reads the category to decide how many of the
        // six each entry takes.
        paddingView.layoutManager = GridLayoutManager(context, 6).apply {
            spanSizeLookup = ClassifySpanLookup(category)
        }
        val itemAdapter = ExploreEntryAdapter()
        itemAdapter.apply {
            // When the category has no item list, setList is not called and the inner adapter
            // stays empty.
            category.items?.let(this::setList)
        }
        paddingView.adapter = itemAdapter
        // The last row is padded so its bottom reaches the container height. Its measured height
        // is cached by position on the first bind only, so later binds do not measure a view that
        // already carries the padding. Example: container 1600 px, first measured height 500 px
        // gives a bottom padding of 1100 px on every later bind of that row.
        if (holder.absoluteAdapterPosition == adapter.data.size - 1) {
            heightCache.putIfAbsent(holder.absoluteAdapterPosition, heightHolder.measuredHeight)
            val diff = adapter.containerHeight - heightCache[holder.absoluteAdapterPosition]!!
            heightHolder.setPadding(heightHolder.paddingLeft, heightHolder.paddingTop, heightHolder.paddingRight, diff)
        } else {
            // All other rows reset their bottom padding to 0, because a recycled holder may still
            // carry the padding it got as the last row.
            heightHolder.setPadding(heightHolder.paddingLeft, heightHolder.paddingTop, heightHolder.paddingRight, 0)
        }
        return Unit
    }

    /**
     * Binds a row of the list-style widget picker. It sets control visibility from the adapter
     * mode, resolves the catalogue entry for the widget's type, family and pattern, and draws a
     * live preview or a static image depending on the type. It then sets the label and wires the
     * checkbox, install, delete and row clicks to further callbacks.
     */
    private fun onBindListWidget(value: Any?): Any? {
        val item = first as SelectableItem
        val adapter = second as MyWidgetListAdapter
        val holder = third as SimpleBindingViewHolder<*>
        val binding = value as ItemMyWidgetBinding
        val widget = item.info as InstalledWidget
        val db = WidgetRepository.get().db
        val layInstall = binding.layInstall
        val checkbox = binding.checkbox
        val ivDelete = binding.ivDelete
        val layWidget = binding.layWidget
        val ivImage = binding.ivImage
        val mode = adapter.mode
        val scope = adapter.scope
        // In "type_query" mode the install and delete controls show and the checkbox is removed;
        // in every other mode the checkbox shows, and INVISIBLE keeps the other two taking space
        // so the row layout does not shift.
        layInstall.visibility = if (mode == "type_query") View.VISIBLE else View.INVISIBLE
        ivDelete.visibility = if (mode == "type_query") View.VISIBLE else View.INVISIBLE
        checkbox.visibility = if (mode != "type_query") View.VISIBLE else View.GONE
        // The checkbox click becomes a kind 3 callback holding this adapter, widget and holder, so
        // the selection step can read the holder's position at click time.
        ViewExt.onClick(checkbox, HomeActionLambda(adapter, widget, 3, holder))
        val type = widget.type
        var name = ""
        // For film-music and ipod-music widgets, extra is the pattern stored in their data row
        // under widgetDataId; a missing row or any other type gives an empty string. The same
        // value goes to both findItem and renderWidget.
        val extra = if (type == "film-music") {
            db.filmMusicWidgetDao().findById(widget.widgetDataId)?.pattern ?: ""
        } else if (type == "ipod-music") {
            WidgetRepository.getIpodMusicById(widget.widgetDataId)?.pattern ?: ""
        } else {
            ""
        }
        val data = ExploreItemRegistry.instance().findItem(widget.type, widget.family, extra)
        val widgetType = widget.type
        if (widgetType == "folder") {
            layWidget.visibility = View.VISIBLE
            ivImage.visibility = View.INVISIBLE
            val style = db.widgetStyleDao().findById(widget.widgetStyleId)
            // runBlocking on the IO dispatcher blocks the binding thread until the folder's apps
            // are loaded, then the result is cast to FolderData for rendering.
            val folder = runBlocking(Dispatchers.IO, LoadFolderAppsLambda(db, widget, null)) as FolderData
            WidgetUtils.renderWidget(
                adapter.context, widget.type, widget.family, layWidget,
                style?.style ?: WidgetStyle.DEFAULT, style?.colorRes, folder, extra, null, null
            )
        } else if (widgetType == "circle-folder") {
            layWidget.visibility = View.VISIBLE
            ivImage.visibility = View.INVISIBLE
            val style = db.widgetStyleDao().findById(widget.widgetStyleId)
            // A fresh MainScope is created for this bind instead of using adapter.scope, and
            // CircleFolderLambda draws the circle folder inside it.
            val folderScope = MainScope()
            folderScope.launch(
                block =
                CircleFolderLambda(db, widget, adapter, binding, style, extra, null)
            )
        } else if (WidgetTypes.renderedTypes.contains(widgetType)) {
            layWidget.visibility = View.VISIBLE
            // The image view takes the live layout's current height before it is hidden, so both
            // views keep the same size.
            ivImage.updateSizeOptional(height = layWidget.height)
            ivImage.visibility = View.INVISIBLE
            val style = db.widgetStyleDao().findById(widget.widgetStyleId)
            WidgetUtils.renderWidget(
                adapter.context, widget.type, widget.family, layWidget,
                style?.style ?: WidgetStyle.DEFAULT, style?.colorRes, runBlocking { LocalWidgetPreview.loadData(widget) }, extra, null, null
            )
        } else if (widgetType == "mbti") {
            // Mbti and moon rows are drawn by coroutines in the adapter's scope; the visibility of
            // the live and static views is left to those lambdas.
            scope.launch(block = MbtiListLambda(binding, db, widget, null))
        } else if (widgetType == "moon") {
            scope.launch(block = MoonListLambda(binding, db, widget, null))
        } else {
            // Any type not matched above shows the catalogue preview image, center-cropped with 10
            // dp corners, instead of a live widget; a missing catalogue entry passes a null image
            // to the loader.
            layWidget.visibility = View.GONE
            ivImage.visibility = View.VISIBLE
            val crop = CenterCrop()
            val corners = RoundBorderTransform(AppKit.dpToPx(adapter.context, 10), 0, 0, 14)
            val previewImg = data?.config?.previewImg
            ImageLoader.load(ivImage, previewImg, PreviewOptionsLambda(crop, corners, 0))
        }
        // The user's own widget name wins; otherwise the catalogue name is used, and with neither
        // the label starts empty. For example, an unnamed widget 12 whose catalogue entry is
        // "Clock" shows "Clock 12".
        val customName = widget.name
        if (customName == null) {
            val itemName = data?.name
            if (itemName != null) {
                name = itemName
            }
        } else {
            name = customName
        }
        binding.tvName.text = "$name ${widget.id}"
        // Variant 0 of WidgetItemLambda handles the install button for this list layout.
        ViewExt.onClick(binding.layInstall, WidgetItemLambda(data, binding, adapter, widget, 0))
        ViewExt.onClick(ivDelete, HomeActionLambda(adapter, db, 4, widget))
        // In "type_add" mode tapping the row does nothing; in other modes it becomes a kind 5 open
        // callback.
        if (mode != "type_add") {
            ViewExt.onClick(binding.root, HomeActionLambda(data, adapter, 5, widget))
        }
        return Unit
    }

    /**
     * Enforces a single selection: only the entry at the holder's layout position, read at click
     * time, is marked selected. The widget is reported to onSelected, and every row is redrawn so
     * the old checkmark clears.
     */
    private fun onSelectListWidget(value: Any?): Any? {
        val adapter = first as MyWidgetListAdapter
        val widget = second as InstalledWidget
        val holder = third as SimpleBindingViewHolder<*>
        adapter.data.forEachIndexed { index, item ->
            (item as SelectableItem).isSelected = index == holder.layoutPosition
        }
        adapter.onSelected.invoke(widget)
        adapter.notifyDataSetChanged()
        return Unit
    }

    /**
     * Deletion waits for the confirm dialog; only the confirm action, DeleteWidgetLambda variant
     * 0, touches the database.
     */
    private fun onDeleteListWidget(value: Any?): Any? {
        val adapter = first as MyWidgetListAdapter
        val db = second as AppDb
        val widget = third as InstalledWidget
        val context = adapter.context
        val title = adapter.context.getString(2131887494)
        val message = adapter.context.getString(2131887493)
        DialogExt.showConfirmDialog(context, title, message, null, null, DeleteWidgetLambda(db, widget, 0), null, 8172)
        return Unit
    }

    /**
     * Opening needs a catalogue entry; when the bind found none, the row click does nothing.
     */
    private fun onOpenListWidget(value: Any?): Any? {
        val data = first as ExploreItemData<*>?
        val adapter = second as MyWidgetListAdapter
        val widget = third as InstalledWidget
        if (data != null) {
            WidgetUtils.openWidget(adapter.context, data, widget.id)
        }
        return Unit
    }

    /**
     * Binds the grid-style picker row with the same flow as the list binder. Here system info,
     * skyline clock and digital clock widgets get their own coroutine renderers, circle-folder has
     * no special case, and the fallback image gets a 1 dp border.
     */
    private fun onBindGridWidget(value: Any?): Any? {
        val item = first as SelectableItem
        val adapter = second as MyWidgetGridAdapter
        val holder = third as SimpleBindingViewHolder<*>
        val binding = value as ListItemMyWidgetMediumBinding
        val widget = item.info as InstalledWidget
        val db = WidgetRepository.get().db
        val layInstall = binding.layInstall
        val checkbox = binding.checkbox
        val ivDelete = binding.ivDelete
        val layWidget = binding.layWidget
        val ivImage = binding.ivImage
        val mode = adapter.mode
        val scope = adapter.scope
        layInstall.visibility = if (mode == "type_query") View.VISIBLE else View.INVISIBLE
        ivDelete.visibility = if (mode == "type_query") View.VISIBLE else View.INVISIBLE
        checkbox.visibility = if (mode != "type_query") View.VISIBLE else View.GONE
        // The checkbox click becomes a kind 7 callback, the grid counterpart of kind 3.
        ViewExt.onClick(checkbox, HomeActionLambda(adapter, widget, 7, holder))
        val type = widget.type
        var name = ""
        val extra = if (type == "film-music") {
            db.filmMusicWidgetDao().findById(widget.widgetDataId)?.pattern ?: ""
        } else if (type == "ipod-music") {
            WidgetRepository.getIpodMusicById(widget.widgetDataId)?.pattern ?: ""
        } else {
            ""
        }
        val data = ExploreItemRegistry.instance().findItem(widget.type, widget.family, extra)
        val widgetType = widget.type
        if (widgetType == "folder") {
            layWidget.visibility = View.VISIBLE
            ivImage.visibility = View.INVISIBLE
            val style = db.widgetStyleDao().findById(widget.widgetStyleId)
            // Blocks the binding thread on the IO dispatcher until the folder apps are loaded, as
            // the list binder does.
            val folder = runBlocking(Dispatchers.IO, LoadFolderAppsGridLambda(db, widget, null)) as FolderData
            WidgetUtils.renderWidget(
                adapter.context, widget.type, widget.family, layWidget,
                style?.style ?: WidgetStyle.DEFAULT, style?.colorRes, folder, extra, null, null
            )
        } else if (widgetType == "systemInfoOS") {
            // systemInfoOS is tested before the renderedTypes check, so it always takes this
            // coroutine path; the first branch whose test matches decides how a type is drawn.
            scope.launch(block = SystemInfoGridLambda(db, binding, adapter, null, widget))
        } else if (WidgetTypes.renderedTypes.contains(widgetType)) {
            layWidget.visibility = View.VISIBLE
            ivImage.updateSizeOptional(height = layWidget.height)
            ivImage.visibility = View.INVISIBLE
            val style = db.widgetStyleDao().findById(widget.widgetStyleId)
            WidgetUtils.renderWidget(
                adapter.context, widget.type, widget.family, layWidget,
                style?.style ?: WidgetStyle.DEFAULT, style?.colorRes, runBlocking { LocalWidgetPreview.loadData(widget) }, extra, null, null
            )
        } else if (widgetType == "mbti") {
            scope.launch(block = MbtiGridLambda(binding, db, widget, null))
        } else if (widgetType == "skyline-clock") {
            layWidget.visibility = View.VISIBLE
            ivImage.visibility = View.INVISIBLE
            scope.launch(block = SkylineClockGridLambda(db, binding, adapter, null, widget))
        } else if (widgetType == "digital-clock") {
            layWidget.visibility = View.VISIBLE
            ivImage.visibility = View.INVISIBLE
            scope.launch(block = DigitalClockGridLambda(db, binding, adapter, null, widget))
        } else if (widgetType == "moon") {
            scope.launch(block = MoonGridLambda(binding, db, widget, null))
        } else {
            layWidget.visibility = View.GONE
            ivImage.visibility = View.VISIBLE
            val crop = CenterCrop()
            // The fallback preview uses a 10 dp corner radius with a 1 dp border in the given
            // color, where the list binder uses no border.
            val corners = RoundBorderTransform(
                AppKit.dpToPx(adapter.context, 10),
                AppKit.dpToPxExact(adapter.context, 1),
                adapter.context.getColor(2131099730),
                2
            )
            val previewImg = data?.config?.previewImg
            ImageLoader.load(ivImage, previewImg, PreviewOptionsLambda(crop, corners, 1))
        }
        val customName = widget.name
        if (customName == null) {
            val itemName = data?.name
            if (itemName != null) {
                name = itemName
            }
        } else {
            name = customName
        }
        binding.tvName.text = "$name ${widget.id}"
        // Variant 1 of WidgetItemLambda handles the install button for the grid layout.
        ViewExt.onClick(binding.layInstall, WidgetItemLambda(data, binding, adapter, widget, 1))
        // Delete and open become kinds 8 and 9, the grid versions of kinds 4 and 5.
        ViewExt.onClick(ivDelete, HomeActionLambda(adapter, db, 8, widget))
        if (mode != "type_add") {
            ViewExt.onClick(binding.root, HomeActionLambda(data, adapter, 9, widget))
        }
        return Unit
    }

    /**
     * Grid counterpart of kind 3: marks only the clicked position selected, reports the widget,
     * then redraws all rows.
     */
    private fun onSelectGridWidget(value: Any?): Any? {
        val adapter = first as MyWidgetGridAdapter
        val widget = second as InstalledWidget
        val holder = third as SimpleBindingViewHolder<*>
        adapter.data.forEachIndexed { index, item ->
            (item as SelectableItem).isSelected = index == holder.layoutPosition
        }
        adapter.onSelected.invoke(widget)
        adapter.notifyDataSetChanged()
        return Unit
    }

    private fun onDeleteGridWidget(value: Any?): Any? {
        val adapter = first as MyWidgetGridAdapter
        val db = second as AppDb
        val widget = third as InstalledWidget
        val context = adapter.context
        val title = adapter.context.getString(2131887494)
        val message = adapter.context.getString(2131887493)
        DialogExt.showConfirmDialog(context, title, message, null, null, DeleteWidgetLambda(db, widget, 1), null, 8172)
        return Unit
    }

    private fun onOpenGridWidget(value: Any?): Any? {
        val data = first as ExploreItemData<*>?
        val adapter = second as MyWidgetGridAdapter
        val widget = third as InstalledWidget
        if (data != null) {
            WidgetUtils.openWidget(adapter.context, data, widget.id)
        }
        return Unit
    }

    /**
     * Binds a row of the small and medium selector. It uses adapter.type as the mode and GONE
     * rather than INVISIBLE, loads the static preview first for every type, and then lets a type
     * branch replace it with a live view. Audio-photo and photo rows observe the widget's photo
     * row through LiveData tied to the current fragment.
     */
    private fun onBindSmallWidget(value: Any?): Any? {
        val item = first as SelectorInfo
        val adapter = second as MediumWidgetSelectItem
        val holder = third as SimpleBindingViewHolder<*>
        val binding = value as ListItemMyWidgetBinding
        val widget = item.info as MyLocalWidget
        val db = WidgetRepository.get().db
        val type = widget.type
        val extra = if (type == "film-music") {
            db.filmMusicWidgetDao().findById(widget.widgetDataId)?.pattern ?: ""
        } else if (type == "ipod-music") {
            WidgetRepository.getIpodMusicById(widget.widgetDataId)?.pattern ?: ""
        } else {
            ""
        }
        val data = ExploreDataHolder.instance().findItem(widget.type, widget.family, extra)
        // Uses the widget's own name, then the catalogue name, then an empty string.
        val name = widget.name ?: data?.name ?: ""
        val tvName = binding.titleView
        val layWidget = binding.layWidget
        val ivDelete = binding.ivDelete
        val checkbox = binding.checkbox
        val ivSmallImage = binding.ivSmallImage
        tvName.text = "$name ${widget.id}"
        val mode = adapter.type
        val scope = adapter.scope
        checkbox.visibility = if (mode != "type_query") View.VISIBLE else View.GONE
        ViewExt.onClick(checkbox, HomeActionLambda(adapter, widget, 11, holder))
        // GONE removes the install and delete controls from the layout outside query mode.
        binding.layInstall.visibility = if (mode == "type_query") View.VISIBLE else View.GONE
        ivDelete.visibility = if (mode == "type_query") View.VISIBLE else View.GONE
        ViewExt.onClick(binding.tvInstall, WidgetItemLambda(data, binding, adapter, widget, 2))
        val crop = CenterCrop()
        val corners = RoundedCornersTransform(
            DimenUtils.dpToPx(adapter.context, 18),
            DimenUtils.dpToPx(adapter.context, 1),
            adapter.context.getColor(2131099730),
            2
        )
        // The sharedAlbumEntry type shows a bundled drawable resource instead of the catalogue's
        // preview URL.
        val preview: Any? = if (data?.widgetType == "sharedAlbumEntry") {
            2131233031
        } else {
            data?.config?.previewImg
        }
        // The preview is loaded before the type branch, so branches that draw a live widget only
        // need to hide the image view.
        ImageLoader.load(ivSmallImage, preview, GlideLoadOptions(crop, corners, 3))
        if (mode != "type_add") {
            ViewExt.onClick(binding.root, HomeActionLambda(data, adapter, 12, widget))
        }
        ViewExt.onClick(ivDelete, HomeActionLambda(adapter, db, 13, widget))
        // A recycled row stops observing the photo row of the widget it showed before.
        val hostFragment = (adapter.context as? FragHubActivity)?.currentFragment
        if (hostFragment != null) (binding.root.getTag(R.id.photo_observer) as? LiveData<*>)?.removeObservers(hostFragment)
        val widgetType = widget.type
        if (widgetType == "audio-photo") {
            layWidget.visibility = View.VISIBLE
            ivSmallImage.visibility = View.INVISIBLE
            val style = db.widgetStyleDao().findById(widget.widgetStyleId)
            val activity = adapter.context as? FragHubActivity
            if (activity != null) {
                val fragment = activity.currentFragment
                if (fragment != null) {
                    // The LiveData is saved in the view tag so the next bind of this recycled view
                    // can detach it. Observation follows the current fragment's lifecycle, and
                    // with no FragHubActivity or no current fragment nothing is observed.
                    db.photoWidgetDao().observeWidget(widget.widgetDataId).also { binding.root.setTag(R.id.photo_observer, it) }
                        .observe(fragment, FunctionObserver(WidgetItemLambda(adapter, widget, binding, style), 0))
                }
            }
        } else if (widgetType == "folder") {
            layWidget.visibility = View.VISIBLE
            ivSmallImage.visibility = View.INVISIBLE
            val style = db.widgetStyleDao().findById(widget.widgetStyleId)
            // With EmptyCoroutineContext, runBlocking runs the loader on the calling thread's own
            // event loop, whereas the list and grid binders use the IO dispatcher.
            val folder = runBlocking(EmptyCoroutineContext, LoadFolderAppsLambda(db, widget, null))
            WidgetUtils.renderWidget(
                adapter.context, widget.type, widget.family, layWidget,
                style?.style ?: WidgetStyle.DEFAULT, style?.colorRes, folder, null
            )
        } else if (WidgetTypes.renderedTypes.contains(widgetType)) {
            layWidget.visibility = View.VISIBLE
            ivSmallImage.visibility = View.INVISIBLE
            val style = db.widgetStyleDao().findById(widget.widgetStyleId)
            WidgetUtils.renderWidget(
                adapter.context, widget.type, widget.family, layWidget,
                style?.style ?: WidgetStyle.DEFAULT, style?.colorRes, runBlocking { LocalWidgetPreview.loadData(widget) }, widget.pattern ?: ""
            )
        } else if (widgetType == "mbti") {
            scope.launch(block = MbtiSmallLambda(db, widget, binding, null))
        } else if (widgetType == "moon") {
            scope.launch(block = MoonSmallLambda(db, widget, binding, null))
        } else if (widgetType == "photo") {
            // The ObjectRef gives the observer callback one mutable slot that persists across the
            // photo row's emissions.
            val photoRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            val photoCrop = CenterCrop()
            val photoCorners = RoundedCornersTransform(
                DimenUtils.dpToPx(adapter.context, 18),
                DimenUtils.dpToPx(adapter.context, 1),
                adapter.context.getColor(2131099730),
                2
            )
            val activity = adapter.context as? FragHubActivity
            if (activity != null) {
                val fragment = activity.currentFragment
                if (fragment != null) {
                    // Same tag-and-observe sequence as audio-photo, but variant 4 of
                    // WidgetItemLambda puts the photo into the image view with the shared crop and
                    // corners.
                    db.photoWidgetDao().observeWidget(widget.widgetDataId).also { binding.root.setTag(R.id.photo_observer, it) }.observe(
                        fragment,
                        FunctionObserver(WidgetItemLambda(photoRef, binding, photoCrop, photoCorners, 4), 0)
                    )
                }
            }
        } else if (widgetType == "skyline-clock") {
            layWidget.visibility = View.VISIBLE
            ivSmallImage.visibility = View.INVISIBLE
            scope.launch(block = SkylineClockSmallLambda(db, widget, adapter, binding, null))
        } else if (widgetType == "digital-clock") {
            layWidget.visibility = View.VISIBLE
            ivSmallImage.visibility = View.INVISIBLE
            scope.launch(block = DigitalClockSmallLambda(db, widget, adapter, binding, null))
        } else {
            // Other types hide the live layout and end with the static preview image visible.
            layWidget.visibility = View.GONE
            ivSmallImage.visibility = View.INVISIBLE
            ivSmallImage.visibility = View.VISIBLE
        }
        return Unit
    }

    /**
     * Same single-selection rule as kinds 3 and 7, applied through this adapter's items list and
     * onItemClick.
     */
    private fun onSelectSmallWidget(value: Any?): Any? {
        val adapter = first as MediumWidgetSelectItem
        val widget = second as MyLocalWidget
        val holder = third as SimpleBindingViewHolder<*>
        adapter.items.forEachIndexed { index, item ->
            (item as SelectorInfo).isSelected = index == holder.layoutPosition
        }
        adapter.onItemClick.invoke(widget)
        adapter.notifyDataSetChanged()
        return Unit
    }

    private fun onOpenSmallWidget(value: Any?): Any? {
        val data = first as ExploreItemData<*>?
        val adapter = second as MediumWidgetSelectItem
        val widget = third as MyLocalWidget
        if (data != null) {
            WidgetUtils.openWidget(adapter.context, data, widget.id)
        }
        return Unit
    }

    /**
     * Confirms deletion and then runs DeleteWidgetLambda variant 2 for the selector layout.
     */
    private fun onDeleteSmallWidget(value: Any?): Any? {
        val adapter = first as MediumWidgetSelectItem
        val db = second as AppDb
        val widget = third as MyLocalWidget
        val context = adapter.context
        val title = adapter.context.getString(2131887494)
        val message = adapter.context.getString(2131887493)
        DialogFactory.showConfirmDialog(context, title, message, null, null, DeleteWidgetLambda(db, widget, 2), null, 8172)
        return Unit
    }

    /**
     * Requests the promotion for the item and platform type. The response is mapped by
     * ResponseMapper and handed to AccountCenter variant 8 with the activity and request, while
     * errors go to RxJava's missing-error handler. The returned DisposableAction wraps the
     * subscription so the caller can cancel the request.
     */
    private fun onPyramidPromotion(value: Any?): Any? {
        val request = first as PyramidGoodsRequest
        val activity = third as Activity
        val onDispose = second as Function0<Any?>
        val itemId = request.itemId
        val platformType = request.platformType
        val builder = HttpFacade.newApiRequest(PyramidGoodsPromotionResponse::class.java, "/1.0/widget-pyramid/goods/promotion")
        builder.addParam(itemId, "id")
        builder.addParam(platformType, "platformType")
        val response = builder.toObservable()
        val mapped = response.map(FunctionalAdapter(ResponseMapper(10), 7))
        val withPromotion = MappedObservable(
            mapped,
            AccountCenter(8, activity, request),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
        // doFinally calls onDispose once the stream completes, fails or is disposed, so the
        // caller's cleanup runs on every exit path.
        val observer = withPromotion.doFinally { onDispose.invoke() }.subscribe()
        return DisposableAction(observer, 1)
    }

    /**
     * Runs the finder over the accessibility node. On an exception it logs the error with the
     * label, records a product_search event, tells the task's listener about the failure and
     * returns null; on success it returns the finder's result unchanged.
     */
    private fun onFindNode(value: Any?): Any? {
        val info = first as AccessibilityNodeInfo
        val task = second as ProductSearchTask
        val label = third as String
        val finder = value as NodeFinder
        val result = runCatching { finder.find(info) }
        val error = result.exceptionOrNull()
        if (error != null) {
            ResourceHelper.logError(1, error, ActionDispatcher(11, label, finder))
            helpers.DimenUtils.logEvent("product_search", null, SearchLogLambda(task, 0))
            task.listener.onFailure()
        }
        return result.getOrNull()
    }

    private fun onRemoveNotification(value: Any?): Any? {
        val viewModel = first as NotificationPanel
        val agent = second as NotificationData
        val service = third as Service
        // The panel is dismissed before the notification's action runs, so the target screen is
        // not covered by the panel.
        viewModel.dismiss()
        val pendingIntent = agent.pendingIntent
        if (pendingIntent != null) {
            // If sending the PendingIntent throws, for example because it was cancelled, the app
            // is launched by its package name instead.
            runCatching { pendingIntent.send() }.exceptionOrNull()?.let {
                ActivityLauncher.launchApp(service, agent.packageName)
                it.printStackTrace()
            }
            // The entry is removed from the panel's list only when it had a PendingIntent; a
            // notification without one stays listed after the tap.
            viewModel.adapter?.items?.remove(agent)
        }
        return Unit
    }

    /**
     * Flips PanelState.isPinned after haptic feedback, and unpinning also clears
     * NotificationPanel.isLocked. Example: pinned true becomes false and the lock is cleared;
     * pinned false becomes true and the lock is left as it was. The panel is then redrawn through
     * the binding.
     */
    private fun onToggleDeviceAdmin(value: Any?): Any? {
        val service = first as Service
        val viewModel = second as NotificationPanel
        val adapter = third as FloatPanelBinding
        CommonExt.performFeedback(service)
        val wasPinned = PanelState.isPinned
        PanelState.isPinned = !wasPinned
        if (wasPinned) {
            NotificationPanel.isLocked = false
        }
        viewModel.refresh(adapter)
        return Unit
    }

    private fun onLazyItemIndex(value: Any?): Any? {
        val scope = first as CoroutineScope
        val state = second as LazyListState
        val selected = third as State<*>
        // The clicked index becomes the call argument, and ScrollToItemJob scrolls the lazy list
        // to it inside the given scope.
        scope.launch(block = ScrollToItemJob(state, value as Int, selected))
        return Unit
    }

    private fun onExploreItem(value: Any?): Any? {
        val scope = first as CoroutineScope
        val state = second as StandbyViewModel
        val activity = third as Context
        // Adds the clicked explore item to the standby screen from a coroutine, because addWidget
        // is called inside launch; the false flag is passed unchanged.
        scope.launch { state.addWidget(activity, value as ExploreItemData<*>, false) }
        return Unit
    }

    /**
     * Asks for confirmation before acting on the shared album. The dialog uses the fragment's host
     * context, and ConfirmLambda variant 8 receives the fragment, the album and the view when the
     * user confirms.
     */
    private fun onSharedAlbumClick(value: Any?): Any? {
        val fragment = first as AlbumPhotoItemFragment
        val view = second as TextView
        val album = third as SharedAlbumItemData
        val context = fragment.requireHostContext()
        val title = view.context.getString(2131886728)
        val message = view.context.getString(2131886790)
        DialogFactory.showConfirmDialog(context, title, message, null, null, ConfirmLambda(fragment, album, 8, view), null, 8172)
        return Unit
    }

    /**
     * Fills the EventReporter's builders: TrackLambda variant 17 supplies the content from pno,
     * and PackageLambda variant 12 supplies the extra fields from the action and package name.
     */
    private fun onWidgetPropertiesClick(value: Any?): Any? {
        val pno = first as String
        val action = second
        val packageName = third as String
        (value as EventReporter).apply {
            contentBuilder = TrackLambda(pno, 17)
            contentAddBuilder = PackageLambda(action, packageName, 12)
        }
        return Unit
    }

    /**
     * Chooses the friend action from the current state. A friend gets a confirm dialog whose
     * action is ActionDispatcher 19; a user with no pending request gets an apply call; otherwise
     * the pending request is approved. Both network calls are tied to the activity's lifecycle, so
     * body.context must be an AppCompatActivity.
     */
    private fun onFriendClick(value: Any?): Any? {
        val data = first as User
        val body = second as TextView
        val profile = third as UserItemView
        if (data.isFriend) {
            DialogFactory.showConfirmDialog(
                body.context,
                body.context.getString(2131887978),
                body.context.getString(2131886876),
                null,
                null,
                ActionDispatcher(19, data, body),
                null,
                8172
            )
        } else {
            val receivedRequest = profile.isRequested
            val onComplete = Functions.EMPTY_ACTION
            val onError = Functions.ON_ERROR_MISSING
            if (!receivedRequest) {
                // The apply call returns a User, and AccountCenter variant 23 updates the text
                // view and profile view with it.
                val request = HttpFacade.request("/v1/friends/apply", User::class)
                request.addParam(data.id, "userId")
                val observable = request.toObservable()
                val consumer = AccountCenter(23, body, profile)
                val disposable = MappedObservable(observable, consumer, onError, onComplete).subscribe()
                DeviceUtils.bindToActivityLifecycle(disposable, body.context as AppCompatActivity)
            } else {
                val request = HttpFacade.request("/v1/friends/approve", SuccessResponse::class)
                request.addParam(data.id, "userId")
                // The friends page takes the accepted user (FollowResultHandler's event) on the main thread.
                val observable = DeviceUtils.composeWithContext(request.toObservable(), body.context)
                // On approval, FollowResultHandler gets the user and view, wrapped by
                // LoginConsumer variant 15.
                val consumer = LoginConsumer(FollowResultHandler(data, body), 15)
                val disposable = MappedObservable(observable, consumer, onError, onComplete).subscribe()
                DeviceUtils.bindToActivityLifecycle(disposable, body.context as AppCompatActivity)
            }
        }
        return Unit
    }

    /**
     * Locking needs an active device admin. With one, a toast says the permission is held and the
     * screen locks right away; without one, a toast says permission is missing and the system
     * screen for granting it opens with an explanation line.
     */
    private fun onDeviceAdmin(value: Any?): Any? {
        val manager = first as DevicePolicyManager
        val name = second as ComponentName
        val fragment = third as Fragment
        if (manager.isAdminActive(name)) {
            ShortToast.show("已拥有设备管理权限")
            manager.lockNow()
        } else {
            ShortToast.show("没有权限，现在去开启")
            // The admin component and explanation are the extras the system's add-device-admin
            // screen reads to show which admin is asking and why.
            Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
                putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, name)
                putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "让小组件盒子使用锁屏功能")
            }.let { safedkFragmentStartActivity(fragment, it) }
        }
        return Unit
    }

    /**
     * A trialing payment opens the car page at once. A null config, a null paymentInfo or a
     * non-trialing state all go to checkPayment for "car", which receives ConfirmLambda variant 13
     * (page, binding, callback) and LyricSupplier variant 5.
     */
    private fun onCarPayment(value: Any?): Any? {
        val page = first as CarFragment
        val binding = second as CarEntryBinding
        val callback = third as () -> Any?
        (value as ExploreDefaultEntryItemData).config?.paymentInfo.let {
            if (it?.isTrialing == true) {
                page.openCar(binding, callback)
            } else {
                AppKit.checkPayment("car", ConfirmLambda(page, binding, 13, callback), LyricSupplier(5))
            }
        }
        return Unit
    }

    /**
     * First login step: fetches the user's vehicles with the access token and delivers them
     * through the page's host context. Each result goes to a kind 27 callback holding the token,
     * the earlier login data and the completion callback. doOnError hands failures to
     * DispatchConsumer before they reach the default error handler.
     */
    private fun onLoginToken(value: Any?): Any? {
        val page = first as CarFragment
        val loginData = second as FawvwLoginData
        val callback = third as () -> Any?
        val token = value as FawvwLoginTokenData
        val repository = FawApiRequests
        val vehicles = DeviceUtils.composeWithContext(repository.fetchUserVehicles(token.access_token), page.requireHostContext())
        val onVehicles = Consumer<FawvwVehiclesData> { HomeActionLambda(token, loginData, 27, callback).invoke(it) }
        val observable = MappedObservable(vehicles, onVehicles, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        observable.doOnError(DispatchConsumer(UiActionFunction(2), 5)).subscribe()
        return Unit
    }

    /**
     * Second login step: rebuilds the login record from the token, the first vehicle (or an empty
     * string when the list is empty) and the earlier user info. The record is stored in AppState
     * and saved as JSON in settings before the callback runs, so the callback already sees the new
     * login.
     */
    private fun onVehicles(value: Any?): Any? {
        val login = first as FawvwLoginTokenData
        val loginData = second as FawvwLoginData
        val callback = third as () -> Any?
        (value as FawvwVehiclesData).let {
            FawvwLoginData(
                login,
                it.userVehicles.vehicle.firstOrNull() ?: "",
                loginData.userInfo
            ).let { data ->
                AppState.fawvwLogin = data
                AppSettings.carDataFawvwLogin.set(JsonText.toJson(data))
            }
        }
        callback.invoke()
        return Unit
    }

    private fun onSheetSelect(value: Any?): Any? {
        val scope = first as CoroutineScope
        val selector = second as BluetoothPopupViewModel
        val sheetState = third as ModalBottomSheetState
        // selectAppAndHide is started in the caller's scope with the chosen app and the sheet
        // state.
        scope.launch { selectAppAndHide(selector, value as ApplicationData, sheetState) }
        return Unit
    }

    private fun onItemSelected(value: Any?): Any? {
        val scope = first as CoroutineScope
        val sheetState = second as ModalBottomSheetState
        val viewState = third as (Any?) -> Any?
        val item = value as ApplicationData
        // hide() suspends until the sheet is closed, so the selected item is passed on only after
        // the sheet has gone.
        scope.launch { sheetState.hide(); viewState.invoke(item) }
        return Unit
    }

    /**
     * Validates the popup form and uploads it. A VIDEO popup needs a video path, STATIC and
     * DYNAMIC need an image path, and every type needs a title. A type that passes the checks but
     * is not one of these three only closes the dialog.
     */
    private fun onSubmitPopup(value: Any?): Any? {
        val context = first as Context
        val viewModel = second as UploadViewModel
        val onDone = third as Function0<Any?>
        val category = value as String
        // The loading dialog is shown before validation. Failed checks show a toast and dismiss
        // the dialog.
        val dialog = DialogFactory.showLoading(context, 7, null)
        val onSuccess = DialogDismissAction2(context, dialog, onDone, 0)
        val onFailure = DialogDismissAction(dialog, 1)
        if (viewModel.currentUiState().windowType == "VIDEO" && viewModel.currentUiState().videoPath.length == 0) {
            ShortToast.show("请添加视频文件")
            dialog.dismiss()
        } else if (viewModel.currentUiState().windowType != "STATIC" && viewModel.currentUiState().windowType != "DYNAMIC" ||
            viewModel.currentUiState().imagePath.length != 0
        ) {
            if (viewModel.currentUiState().title.length == 0) {
                ShortToast.show("请输入你的弹窗标题")
                dialog.dismiss()
            } else {
                when (viewModel.currentUiState().windowType) {
                    "VIDEO" -> viewModel.viewModelScope.launch(Dispatchers.IO) {
                        uploadAndReport(viewModel, onFailure, category, onSuccess)
                    }
                    "STATIC", "DYNAMIC" -> viewModel.viewModelScope.launch(Dispatchers.IO) {
                        uploadWithAttachment(viewModel, onFailure, category, onSuccess)
                    }
                    else -> dialog.dismiss()
                }
            }
        } else {
            ShortToast.show("请添加图片文件")
            dialog.dismiss()
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun safedkFragmentStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
