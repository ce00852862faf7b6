/*
 * Wraps several UI callbacks in one no-argument function object: a private constructor stores an
 * integer kind and five untyped slots, and each public constructor fills those slots in its own
 * order. invoke() switches on kind and casts each slot back to the type its branch expects.
 * Because of this, a constructor's slot layout and its branch must always be changed together. The
 * branches launch ContextSuspendTask and log a popup click, close or toggle a widget-adding sheet,
 * open a bottom sheet or run a callback, open an image picker, or update a stored Bluetooth record
 * by address and show a toast.
 */
package app.standby.ui

import analytics.actions.AnalyticsEvents
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.hybrid.WidgetBridgeHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import coroutines.CoroutineLauncher
import app.explore3.DeviceUtils
import app.ui.helpers2.DialogHelper
import dimen.DimenUtils
import app.bluetooth.popup.ZenteNixViewModel
import events.ServiceEventsConfig
import app.hybrid.bridge.HybridActionHolder
import app.language.ui.LanguageOption
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadOpenPhotoLibraryPicker
import io.belvinor.android.webview.hybrid.method.HybridAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.alvadex.PictureCallbacks
import app.db.migration.WidgetRepository
import app.zentenix.showBottomSheetSuspend
import app.folder.settings.SheetStateHolder
import toast.ToastUtils

// kind selects which action invoke() runs; each public constructor sets its own kind.
class HybridActionTask private constructor(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
) : () -> Unit {
    /**
     * Kind 3 puts context, maxCount, interceptor, handler and action into slots one to five, in
     * parameter order.
     */
    constructor(
        context: Context,
        maxCount: Int?,
        interceptor: HybridPayloadOpenPhotoLibraryPicker,
        handler: WidgetBridgeHandler,
        action: HybridAction,
    ) : this(3, context, maxCount, interceptor, handler, action)

    /**
     * Kind 1 puts context first, then extras, widgetsUpdated, dialogRef and isAddingWidgets, so
     * the slots do not follow parameter order.
     */
    constructor(
        extras: SnapshotStateMap<*, Boolean>,
        widgetsUpdated: () -> Unit,
        dialogRef: Ref.ObjectRef<BottomSheetDialogFragment?>,
        context: Context,
        isAddingWidgets: MutableState<Boolean>,
    ) : this(1, context, extras, widgetsUpdated, dialogRef, isAddingWidgets)

    /**
     * Slots hold context, tapY, tapResult, callback and jsonData in that order; invoke() reads
     * them in the else branch.
     */
    constructor(
        tapY: Bluetooth?,
        tapResult: String,
        callback: String,
        jsonData: String,
        context: Context,
    ) : this(5, context, tapY, tapResult, callback, jsonData)

    /**
     * The slots hold context, then data before onClick, then jsonObject and key, so onClick and
     * data swap places compared with the parameter list.
     */
    constructor(
        onClick: String,
        data: String,
        jsonObject: String,
        key: HybridActionHolder,
        context: Context,
    ) : this(4, context, data, onClick, jsonObject, key)

    /**
     * Kind 2 puts the scope in slot two and isAddingWidget in slot three, which reverses their
     * parameter order.
     */
    constructor(
        widgetState: ZenteNixViewModel,
        isAddingWidget: MutableState<Boolean>,
        widgetViewModel: CoroutineScope,
        callback: () -> Unit,
        widgetData: SheetStateHolder,
    ) : this(2, widgetState, widgetViewModel, isAddingWidget, callback, widgetData)

    /**
     * Kind 0 puts context, scope, showAdFailedToast, addWidgetData and adHelper into slots one to
     * five.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        showAdFailedToast: String,
        addWidgetData: ExploreItemData<*>,
        adHelper: WidgetStateHolder,
    ) : this(0, context, scope, showAdFailedToast, addWidgetData, adHelper)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Starts ContextSuspendTask in the given scope with the stored WidgetStateHolder
                // and context.
                CoroutineLauncher.launch(secondArg as CoroutineScope) {
                    ContextSuspendTask(fifthArg as WidgetStateHolder, firstArg as Context)
                }
                // The click is logged only when a tracker can be obtained from the context;
                // otherwise nothing is recorded.
                val trackable = tracking.DimenUtils.getTracker(firstArg as Context)
                if (trackable != null) {
                    // The showAdFailedToast text goes in as the third argument, and the widget
                    // type is taken from the stored ExploreItemData.
                    AnalyticsEvents.trackPopupWindowClick(
                        860,
                        "",
                        thirdArg as String,
                        null,
                        null,
                        "free_feature_watch_ad_loading_dialog",
                        (fourthArg as ExploreItemData<*>).widgetType,
                        null,
                        null,
                        null,
                        trackable,
                    )
                }
            }

            1 -> {
                val selectedWidgets = secondArg as SnapshotStateMap<*, Boolean>
                // An empty map follows the same path as a map whose entries are all true: the
                // callback runs, then the dialog in the Ref is dismissed if one is set.
                if (selectedWidgets.isNotEmpty()) {
                    // While any entry is still false, flip the adding state and show a toast instead of closing.
                    if (selectedWidgets.values.any { !it }) {
                        val context = firstArg as Context
                        val isAddingWidgets = fifthArg as MutableState<Boolean>
                        // The value is toggled rather than set, so two taps in a row with an
                        // unchecked entry return it to its earlier value.
                        isAddingWidgets.value = !isAddingWidgets.value
                        ToastUtils.showToast(context.getString(2131887582))
                    } else {
                        (thirdArg as () -> Unit).invoke()
                        (fourthArg as Ref.ObjectRef<BottomSheetDialogFragment?>).element?.dismiss()
                    }
                } else {
                    (thirdArg as () -> Unit).invoke()
                    (fourthArg as Ref.ObjectRef<BottomSheetDialogFragment?>).element?.dismiss()
                }
            }

            2 -> {
                // With no receiver packages, the branch marks widget adding as active and opens
                // the sheet in the stored scope. Otherwise it only runs the callback.
                if ((firstArg as ZenteNixViewModel).receiverPackages.value.isEmpty()) {
                    (thirdArg as MutableState<Boolean>).value = true
                    val scope = secondArg as CoroutineScope
                    scope.launch { showBottomSheetSuspend(fifthArg as SheetStateHolder) }
                } else {
                    (fourthArg as () -> Unit).invoke()
                }
            }

            3 -> {
                // Opens the gallery for images only, hides the camera, and caps the selection at
                // the stored count.
                val pictureSelectionModel = PictureSelector.create(firstArg as Context)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setMaxSelectNum(secondArg as Int)
                // Limits results to JPEG, PNG and WebP, and takes the size cap from the payload's
                // maxSize, using the literal default when that is null.
                pictureSelectionModel
                    .setQueryOnlyMimeType("image/jpeg", "image/png", "image/jpg", "image/webp")
                    .setFilterMaxFileSize((thirdArg as HybridPayloadOpenPhotoLibraryPicker).maxSize ?: 2097152L)
                    .isGif(false)
                    .setCompressEngine(PictureCallbacks(12))
                    .isPageStrategy(true)
                    .setImageEngine(DeviceUtils.imageEngine)
                    .isGif(false)
                    .forResult(
                        ServiceEventsConfig(
                            firstArg as Context,
                            fourthArg as WidgetBridgeHandler,
                            fifthArg as HybridAction,
                            thirdArg as HybridPayloadOpenPhotoLibraryPicker,
                            18
                        )
                    )
            }

            else -> {
                // A null Bluetooth value skips the whole branch: no database access and no toast.
                val bluetooth = secondArg as Bluetooth?
                if (bluetooth != null) {
                    val widgetRepository = WidgetRepository.instanceLazy
                    val bluetoothDatabaseDao = WidgetRepository.getInstance().db.bluetoothAnimationDao()
                    val address = bluetooth.address
                    // The record is looked up by the device address. Only an existing row is
                    // rewritten, and no new row is inserted.
                    val findByAddress = bluetoothDatabaseDao.findByAddress(address)
                    if (findByAddress != null) {
                        // The copy keeps every other field of the found row and replaces the
                        // window type, image path, audio path and theme with the stored strings.
                        bluetoothDatabaseDao.update(
                            findByAddress.copy(
                                windowType = "window_type_gif",
                                imagePath = thirdArg as String,
                                audioPath = fourthArg as String,
                                theme = fifthArg as String,
                            )
                        )
                        ToastUtils.showToast((firstArg as Context).getString(2131888127))
                    } else {
                        // When no row matches the address, a different string resource is shown
                        // and the database is left unchanged.
                        ToastUtils.showToast((firstArg as Context).getString(2131888017))
                    }
                }
            }
        }
    }
}
