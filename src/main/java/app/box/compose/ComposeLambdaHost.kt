/*
 * Runs one of several Compose content bodies through a single three-argument function object,
 * picking the body by caseId and reading up to three captured values whose types and roles differ
 * from case to case. Each call receives a per-case argument (a jump step, a column or grid item
 * scope, a success state or a pager item), the current Composer and a changed bitmask. It casts
 * them, decides whether the composer may skip the body, opens a trace section when tracing is on,
 * and in several branches remembers callbacks inside replaceable groups. It then invokes the
 * content lambda with the composer and 0. Most paths return Unit; case 0 throws for a step ordinal
 * above 2.
 */
package app.box.compose

import androidx.appcompat.view.menu.OooO00o_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.widget3.WidgetViewModel as AppearanceViewModel
import kotlinx.coroutines.CoroutineScope
import app.bluetooth.popup.BluetoothPopupViewModel
import app.compose.components.RemoteViewContainer
import app.compose.components.WidgetBackgroundSelector
import app.compose.components.WidgetDescription
import folder.folderCountSetting
import folder.folderNameSetting
import folder.folderSelectActionSetting
import folder.folderSelectRadiusSetting
import app.folder.settings.FolderSheetLayout
import app.folder.settings.SheetStateHolder
import app.folder.coroutine.FolderWidgetViewModel
import app.folder.preview.CircleFolderSettingHandler
import app.folder.preview.CircleFolderSheetLayout
import helpers.ComposeGroups
import io.belvinor.android.box.data.ExploreItemConfig
import io.belvinor.android.box.pyramid.PyramidGoodsRequest
import lambdas.SheetCallback
import material.AutoChangeTask
import material.AutoModeChangeTask
import material.FeatureChangeTask
import app.ui.material.MaterialComposables
import app.membership.PayWallProducts
import app.links.Channel2 as PayTypeOption
import app.explore.viewmodel.MainViewModel as PayWallViewModel
import app.purchase.PurchaseProduct
import android.content.Context
import app.explore.viewmodel.SuccessState
import app.chart.dispatch.ApplicationSelector
import app.chart.dispatch.rememberAppSelectorState
import app.widget.data.WidgetAppearance

/**
 * Hosts the lambda bodies that were created inside the compose screens.
 * The caseId selects which body runs.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class ComposeLambdaHost(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val caseId: Int,
    @JvmField val capturedC: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a case-6 host from three states, reordering them. The first argument becomes
     * capturedC, which case 6 reads as the feature flag. The second becomes capturedA, the
     * auto-mode flag. The third becomes capturedB, the auto feature flag. Passing the states in
     * another order would swap which switch drives which callback.
     */
    constructor(state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>) : this(state1, state2, 6, state)

    /**
     * arg1 is the case's own parameter, composerArg must be a Composer and changed must be a
     * Number holding the bitmask. Every cast uses `as`, so a value of the wrong type fails with
     * ClassCastException before any composing starts.
     */
    override fun invoke(arg1: Any?, composerArg: Any?, changed: Any?): Any? {
        when (caseId) {
            0 -> {
                val goodsCallback = capturedA as () -> Unit
                val step = arg1 as PyramidJumpStep
                val composer = composerArg as Composer
                // The mask is a var because the branch may add its own verdict on whether step
                // changed before testing for a skip.
                var flags = (changed as Number).toInt()
                val state = capturedC as MutableState<*>
                // When bits 2 and 4 are both clear, the caller left the step's status open, so the
                // composer compares it. For example, flags 16 with an equal step becomes 18, and
                // with a new step it becomes 20.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(step)) 4 else 2
                }
                // 0x13 keeps bits 1, 2 and 16, so only a mask with 16 and 2 set and 1 clear, such
                // as 18, may skip. For example, 20 & 0x13 is 16, so a changed step always
                // recomposes.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1360051291, flags, -1,
                            "io.belvinor.android.box.pyramid.PyramidJumpScreen.<anonymous>.<anonymous> (PyramidJumpActivity.kt:113)")
                    }
                    // Each ordinal from 0 to 2 chooses one screen of the flow. All three branches
                    // close the groups they open before the trace ends.
                    when (step.ordinal) {
                        0 -> {
                            // The helper receives two group keys and returns the slot's remembered
                            // value. This branch then closes two replaceable groups: one after the
                            // callback and one after the content.
                            var remembered = OooO00o_2.startGroupsAndGetRemembered(-1914055237, composer, -1914053954)
                            // The callback is created only while the slot is empty and nothing
                            // keys it. It is therefore built once for this position and reused on
                            // later passes. Because it holds the MutableState itself, each call
                            // writes the state's current holder.
                            if (remembered == Composer.Empty) {
                                // The check's answer picks the next step: authorised goes on to the
                                // goods, otherwise the Taobao authorisation card shows.
                                remembered = { authorised: Any? ->
                                    (state as MutableState<PyramidJumpStep>).value =
                                        if (authorised == true) PyramidJumpStep.GOODS else PyramidJumpStep.TAOBAO_AUTH
                                }
                                // Storing the lambda here is what keeps it across recompositions.
                                // Without this line, a new instance would be built on every pass.
                                composer.updateRememberedValue(remembered)
                            }
                            val onStep = remembered as (Any?) -> Unit
                            // This closes the inner group opened by the helper. The outer group
                            // stays open until the content has run.
                            composer.endReplaceableGroup()
                            val entry: @Composable () -> Unit = { checkAuth(Modifier, onStep) }
                            (entry as (Composer, Int) -> Unit).invoke(composer, 0)
                            composer.endReplaceableGroup()
                        }
                        1 -> {
                            // These are the same two-group pattern and keys for the authorisation
                            // step. They differ from step 0's keys, so the two steps never share a
                            // remembered slot.
                            var remembered = OooO00o_2.startGroupsAndGetRemembered(-1914048542, composer, -1914047269)
                            if (remembered == Composer.Empty) {
                                // Going without authorisation goes on to the goods.
                                remembered = { (state as MutableState<PyramidJumpStep>).value = PyramidJumpStep.GOODS }
                                composer.updateRememberedValue(remembered)
                            }
                            val trigger = remembered as () -> Unit
                            composer.endReplaceableGroup()
                            // The remembered trigger moves the flow to the goods step, and
                            // goodsCallback, captured as capturedA, is passed along unchanged.
                            val auth: @Composable () -> Unit = { taobaoAuth(Modifier, trigger, goodsCallback) }
                            (auth as (Composer, Int) -> Unit).invoke(composer, 0)
                            composer.endReplaceableGroup()
                        }
                        2 -> {
                            // The goods step remembers nothing, so it opens just one replaceable
                            // group around its content.
                            composer.startReplaceableGroup(-1914041914)
                            // capturedB is cast only in this branch, so the other steps run even
                            // if it holds some other type.
                            val request = capturedB as PyramidGoodsRequest
                            val goods: @Composable () -> Unit = { goodsPromotion(Modifier, request, goodsCallback) }
                            (goods as (Composer, Int) -> Unit).invoke(composer, 0)
                            composer.endReplaceableGroup()
                        }
                        else -> {
                            // The empty group is opened and closed before the throw. Because the
                            // throw leaves the method, traceEventEnd is not reached on this path.
                            composer.startReplaceableGroup(-1914056346)
                            composer.endReplaceableGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Bottom-sheet body: capturedA is the coroutine scope, capturedB the sheet state and
            // capturedC the callback the sheet reports back to.
            1 -> {
                val scope = arg1 as ColumnScope
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                val back = capturedC as (Any?) -> Unit
                val sheet = capturedB as ModalBottomSheetState
                val sheetScope = capturedA as CoroutineScope
                // 0x11 keeps bits 1 and 16, so a skip needs exactly 16 among them. For example,
                // flags 16 may skip when the composer is skipping, while 17 or 0 always composes.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1050272022, flags, -1,
                            "io.belvinor.android.box.ui.obrenia.PrepareObreNia.<anonymous> (PrepareObreNia.kt:83)")
                    }
                    composer.startReplaceableGroup(-426383471)
                    // `or` on Booleans does not short-circuit, so all three comparisons run on
                    // every pass and the composer sees each of them, even once one has already
                    // reported a change.
                    val invalid = composer.changedInstance(sheetScope) or composer.changedInstance(sheet) or
                        composer.changed(back)
                    var remembered = composer.rememberedValue()
                    // The SheetCallback is rebuilt whenever the scope, the sheet instance or the
                    // back callback changes, so it never holds an older sheet or scope.
                    if (invalid || remembered == Composer.Empty) {
                        remembered = SheetCallback(sheetScope, sheet, 24, back)
                        composer.updateRememberedValue(remembered)
                    }
                    val onConfirm = remembered as (Any?) -> Unit
                    composer.endReplaceableGroup()
                    // The sheet is the app list under its title; the picked app goes to onConfirm.
                    val sheetBody: @Composable () -> Unit = {
                        val listState = rememberAppSelectorState()
                        val desc = stringResource(2131887863)
                        ApplicationSelector(title = desc, viewModel = listState, onSave = onConfirm)
                    }
                    (sheetBody as (Composer, Int) -> Unit).invoke(composer, 0)
                    // The trace section closes only on the non-skipped path, matching where it was
                    // opened.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // This branch has no skip check, so it composes on every call whatever the mask holds.
            2 -> {
                val state = arg1 as SuccessState
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(-1697226997, flags, -1,
                        "io.belvinor.android.box.ui.vip.ui.widget.PayWallSheet.<anonymous>.<anonymous> (PayWallSheet.kt:105)")
                }
                val payments = state.data
                // The selected plan comes from a State holding a Number and is truncated with
                // toInt. Reading .value here ties this body to that state, so a new plan
                // recomposes it.
                val planIndex = ((capturedB as State<*>).value as Number).toInt()
                val forwarder = capturedA as PayWallViewModel
                // Each of the three groups remembers one bound function reference on the view
                // model. A reference is replaced only when the view model instance changes.
                // Otherwise the same reference object is passed to the products content.
                composer.startReplaceableGroup(404731974)
                val planChanged = composer.changedInstance(forwarder)
                var rememberedPlan = composer.rememberedValue()
                if (planChanged || rememberedPlan == Composer.Empty) {
                    val reference = forwarder::selectPlan
                    composer.updateRememberedValue(reference)
                    rememberedPlan = reference
                }
                composer.endReplaceableGroup()
                val onSelectPlan = rememberedPlan as (PurchaseProduct) -> Unit
                // The pay type is read from capturedC's State on every pass, so the products
                // content gets the current option.
                val payType = (capturedC as State<*>).value as PayTypeOption
                composer.startReplaceableGroup(404735534)
                val payTypeChanged = composer.changedInstance(forwarder)
                var rememberedPayType = composer.rememberedValue()
                if (payTypeChanged || rememberedPayType == Composer.Empty) {
                    val reference = forwarder::setChannel
                    composer.updateRememberedValue(reference)
                    rememberedPayType = reference
                }
                composer.endReplaceableGroup()
                val onSelectPayType = rememberedPayType as (PayTypeOption) -> Unit
                // This third group keeps the purchase reference. It is cast to (Context) -> Unit
                // only inside the content lambda, where it is handed over.
                composer.startReplaceableGroup(404737611)
                val purchaseChanged = composer.changedInstance(forwarder)
                var rememberedPurchase = composer.rememberedValue()
                if (purchaseChanged || rememberedPurchase == Composer.Empty) {
                    val reference = forwarder::requestPurchase
                    composer.updateRememberedValue(reference)
                    rememberedPurchase = reference
                }
                composer.endReplaceableGroup()
                val products: @Composable () -> Unit = {
                    PayWallProducts(Modifier, payments, planIndex, onSelectPlan, payType, onSelectPayType,
                        rememberedPurchase as (Context) -> Unit)
                }
                (products as (Composer, Int) -> Unit).invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Same sheet pattern as case 1, with a different slot layout: capturedA is the scope,
            // capturedB the Bluetooth popup view model and capturedC the sheet state.
            3 -> {
                val scope = arg1 as ColumnScope
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                val sheet = capturedC as ModalBottomSheetState
                val viewModel = capturedB as BluetoothPopupViewModel
                val sheetScope = capturedA as CoroutineScope
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(588881923, flags, -1,
                            "io.belvinor.android.box.ui.bluetooth.compose.BluetoothAdvancedSetting.<anonymous> (BluetoothAdvancedSetting.kt:52)")
                    }
                    composer.startReplaceableGroup(1941081231)
                    val invalid = composer.changedInstance(sheetScope) or composer.changedInstance(viewModel) or
                        composer.changedInstance(sheet)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered == Composer.Empty) {
                        // The callback is keyed on the scope, the view model and the sheet
                        // instance. A change to any of them builds a fresh SheetCallback.
                        remembered = SheetCallback(sheetScope, viewModel, 28, sheet)
                        composer.updateRememberedValue(remembered)
                    }
                    val back = remembered as (Any?) -> Unit
                    composer.endReplaceableGroup()
                    val sheetBody: @Composable () -> Unit = {
                        val listState = rememberAppSelectorState()
                        val desc = stringResource(2131886554)
                        ApplicationSelector(title = desc, viewModel = listState, onSave = back)
                    }
                    (sheetBody as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Folder settings sheet: it casts the three captured values into the view model, the
            // appearance model and the sheet holder, and remembers nothing.
            4 -> {
                val scope = arg1 as ColumnScope
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1769108035, flags, -1,
                            "io.belvinor.android.box.ui.folder.ui.FolderSettingPage.<anonymous> (FolderSettingPage.kt:62)")
                    }
                    // These casts happen only after the skip check, so a skipped pass never
                    // touches the captured values.
                    val viewModel = capturedA as FolderWidgetViewModel
                    val appearance = capturedB as AppearanceViewModel
                    val sheet = capturedC as SheetStateHolder
                    // The folder sheet shows what the holder was opened for.
                    val sheetBody: @Composable () -> Unit = { FolderSheetLayout(viewModel, appearance, sheet) }
                    (sheetBody as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Folder settings list: capturedA is the folder view model, capturedB the back
            // callback passed to the rows that need it, and capturedC the appearance model.
            5 -> {
                val scope = arg1 as ColumnScope
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                val back = capturedB as (Any?) -> Unit
                val viewModel = capturedA as FolderWidgetViewModel
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(472875037, flags, -1,
                            "io.belvinor.android.box.ui.folder.ui.FolderSettingScreen.<anonymous> (FolderSettingPage.kt:93)")
                    }
                    // If either the config or its description is null, description is null and the
                    // content falls back to the string resource.
                    val config: ExploreItemConfig? = viewModel.widgetData.config
                    val description = config?.description
                    val appearance = capturedC as AppearanceViewModel
                    // The rows compose top to bottom in this order. Only the name and action rows
                    // get the back callback.
                    val items: @Composable () -> Unit = {
                        val desc = description ?: stringResource(2131887162)
                        WidgetDescription(Modifier, desc)
                        folderNameSetting(viewModel, back)
                        folderSelectActionSetting(viewModel, back)
                        folderCountSetting(viewModel)
                        folderSelectRadiusSetting(viewModel)
                        WidgetBackgroundSelector(viewModel = appearance)
                    }
                    (items as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Grid item for the feature switches. The three MutableStates come from the secondary
            // constructor's reordering.
            6 -> {
                val scope = arg1 as LazyStaggeredGridItemScope
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                val featureFlag = capturedC as MutableState<*>
                val autoFeature = capturedB as MutableState<*>
                val autoModeFlag = capturedA as MutableState<*>
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-581328096, flags, -1,
                            "io.belvinor.android.box.ui.material.RecommendMaterialFragment.setupView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RecommendMaterialFragment.kt:100)")
                    }
                    // Each value is cast to Boolean and read during this pass, so the block shows
                    // the states as they stand now, and a change to any of them recomposes it.
                    val featureOn = featureFlag.value as Boolean
                    val autoModeOn = autoModeFlag.value as Boolean
                    val autoFeatureOn = autoFeature.value as Boolean
                    // One replaceable group opens here and closes after the third callback. The
                    // helper calls in between take the next keys for the second and third slots.
                    composer.startReplaceableGroup(-760126008)
                    var rememberedFeature = composer.rememberedValue()
                    val companion = Composer.Companion
                    // Each task is built once while its slot is empty and has no keys. It holds
                    // the MutableState objects themselves, so a reused task still acts on the
                    // current values.
                    if (rememberedFeature == companion.Empty) {
                        // The feature task is given both the feature flag and the auto-mode flag.
                        rememberedFeature = FeatureChangeTask(featureFlag, autoModeFlag)
                        composer.updateRememberedValue(rememberedFeature)
                    }
                    val onFeatureChange = rememberedFeature as Function2<Any?, Any?, Any?>
                    var rememberedAutoMode = ComposeGroups.restartGroup(composer, -760112247)
                    if (rememberedAutoMode == companion.Empty) {
                        // The auto-mode task is given the auto-mode flag and the auto feature
                        // flag.
                        rememberedAutoMode = AutoModeChangeTask(autoModeFlag, autoFeature)
                        composer.updateRememberedValue(rememberedAutoMode)
                    }
                    val onAutoModeChange = rememberedAutoMode as Function2<Any?, Any?, Any?>
                    var rememberedAuto = ComposeGroups.restartGroup(composer, -760098493)
                    if (rememberedAuto == companion.Empty) {
                        // The auto task is given only the auto feature flag.
                        rememberedAuto = AutoChangeTask(autoFeature)
                        composer.updateRememberedValue(rememberedAuto)
                    }
                    val onAutoChange = rememberedAuto as Function2<Any?, Any?, Any?>
                    composer.endReplaceableGroup()
                    val block: @Composable () -> Unit = {
                        MaterialComposables.FeatureBlock(null, featureOn, autoModeOn, autoFeatureOn, onFeatureChange,
                            onAutoModeChange, onAutoChange)
                    }
                    (block as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Circle folder sheet: capturedA is the handler and capturedC the sheet holder that
            // the layout reads from.
            7 -> {
                val scope = arg1 as ColumnScope
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1145655369, flags, -1,
                            "io.belvinor.android.box.widget.folder.CircleFolderSettingHandler.container.<anonymous>.<anonymous> (CircleFolderSettingHandler.kt:277)")
                    }
                    val handler = capturedA as CircleFolderSettingHandler
                    val appearance = capturedB as AppearanceViewModel
                    val sheet = capturedC as SheetStateHolder
                    // The circle folder's sheet shows what the holder was opened for.
                    val sheetBody: @Composable () -> Unit = { CircleFolderSheetLayout(handler, sheet) }
                    (sheetBody as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // Any caseId other than 0 to 7 lands here and composes a pager item, with arg1 as
                // the item.
                val composer = composerArg as Composer
                var flags = (changed as Number).toInt()
                // When the item's status is open, bit 8 picks the comparison. For example, flags 0
                // uses changed(arg1), while flags 8 uses changedInstance(arg1). Either way, a 4 or
                // a 2 is then added to the mask.
                if ((flags and 6) == 0) {
                    val argChanged = if ((flags and 8) == 0) composer.changed(arg1) else composer.changedInstance(arg1)
                    flags = flags or if (argChanged) 4 else 2
                }
                // The skip test is the same as in case 0. For example, 16 plus an unchanged item
                // gives 18, which may skip, while 16 plus a changed item gives 20, which composes.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1881994999, flags, -1,
                            "io.belvinor.android.box.ui.compose.components.HorizontalPagerPreview.<anonymous> (Pagers.kt:86)")
                    }
                    // The pager item is shown in the widget's own host view, without side padding.
                    val item: @Composable () -> Unit = {
                        RemoteViewContainer(capturedA as String, capturedB as String, arg1,
                            capturedC as WidgetAppearance, false)
                    }
                    (item as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
        // Every branch that finishes returns Unit. The case-0 fallback throws instead.
        return Unit
    }
}
