/*
 * Runs one of nine composable bodies, chosen by arity, each drawing on the value captured in
 * receiver, behind a single Function3 entry point. Every call gets a scope or value in p1, the
 * Composer in p2 and a change bitmask in p3. Every branch except arity 5 first checks that mask
 * together with composer.skipping and, when allowed, skips straight to the end of its group.
 * Otherwise the body runs, wrapped in trace events that are emitted only while tracing is active.
 * Callbacks and values that must survive recomposition are kept in the composer's remembered slots
 * inside replaceable groups, and most are rebuilt only when the receiver instance changes.
 */
package app.actions.lambda

import kotlinx.coroutines.launch
import androidx.appcompat.view.menu.OooO00o_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.TextStyle
import io.belvinor.android.box.R
import io.belvinor.android.box.data.AggRecommendData
import app.language.ui.LocaleUtils
import obrenia.ObreNiaStage
import obrenia.GeneratedObreNia
import obrenia.PrepareSummaryScreen
import obrenia.PermissionViewModel
import obrenia.ScreenActionHandler
import app.ui.shared.FunctionRefAdapter
import obrenia.SummaryResult
import app.chart.dispatch.ApplicationSelector
import app.chart.dispatch.ComposeCallbackProvider
import app.ui.material.MaterialComposables
import app.ui.material.MaterialSearchViewModel
import app.ui.material.MaterialSearchTypeFragment
import app.ui.material.SearchAutoLoad
import app.ui.material.aggregateLandingTop
import app.pager.SentenceSettingHandler
import app.shortcut.ui.ShortcutBottomSheet
import app.shortcut.ui.WidgetSettingViewModel
import app.status2.WidgetStateViewModel
import androidx.compose.ui.Modifier
import app.compose.components.SingleImageBitmapPreview
import app.ui.theme.BoxColors
import app.ui.theme.BoxColorsLocal
import ui.sysinfo.overview.infoHeader
import ui.sysinfo.overview.infoItem
import app.compose.state.BoxPermissionSettingCustomHorizontalItemEndImage
import app.explore3.getRomName
import app.explore3.AppPrefs
import app.explore3.localizeDurationUnits
import app.ui.shared.ContextUtilsKt
import kotlin.coroutines.Continuation
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope

/**
 * Composable lambda bodies shared by several screens; [arity] selects the body
 * and [receiver] is the value it captured.
 */
class ComposeBlockLambda(
    val receiver: Any?,
    val arity: Int,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * p1 is the scope or value handed to the body, p2 must be a Composer and p3 a Number holding
     * the change mask; a different type in any of them fails at its cast. Every branch returns
     * Unit, so the Any result carries no data.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        // changed is a var because arities 1 and 2 OR extra bits into it before deciding whether
        // to skip.
        var changed = (p3 as Number).toInt()
        // Only 0 to 7 are matched here; every other arity, negative ones included, falls through
        // to the else branch.
        when (arity) {
            0 -> {
                val column = p1 as ColumnScope
                // Worked example: changed = 0x10 gives 0x10 and 0x11 = 0x10, so the body is
                // skipped when the composer allows it; changed = 0x11 gives 0x11, so the body
                // always runs.
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(377458355, changed, -1, "io.belvinor.android.box.ui.DebugFragment.composeViewDebug.<anonymous>.<anonymous> (DebugFragment.kt:528)")
                    }
                    // This is called on every composition that is not skipped, and its result is
                    // passed on as the selector's viewModel.
                    val colors = ComposeCallbackProvider.rememberApplicationSelectorState(null, composer, 1)
                    composer.startReplaceableGroup(-1578414046)
                    // changedInstance compares by identity, so the remembered callback is rebuilt
                    // only when a different fragment object is captured; a receiver of any other
                    // type fails this cast.
                    val expression = composer.changedInstance(receiver as PathPickerFragment)
                    var value = composer.rememberedValue()
                    // On the first composition the slot holds Composer.Empty, so the callback is
                    // created at that point even if the fragment has not changed.
                    if (expression || value === Composer.Empty) {
                        // The select-all pick: toast the list and hide the sheet (logAndHideSheet, in
                        // the sheet's composition scope).
                        val fragment = receiver as PathPickerFragment
                        value = { picked: Any? -> fragment.sheetState.launch { logAndHideSheet(picked as List<*>, fragment) }; Unit }
                        composer.updateRememberedValue(value)
                    }
                    // The group opened above must be closed before the remembered value is used,
                    // so the slot table stays balanced.
                    composer.endReplaceableGroup()
                    // The remembered slot is untyped, so the value is cast back to a one-argument
                    // callback before it is handed to the selector.
                    val callback = value as Function1<Any?, Unit>
                    // The selector shows the select-all action, and picking it runs the remembered
                    // callback.
                    val selector: @Composable () -> Unit = {
                        ApplicationSelector(title = stringResource(R.string.sheet_title_quick_access), viewModel = colors, onSelectAll = callback, showSelectAll = true)
                    }
                    (selector as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            1 -> {
                // Arity 1 captures the view model, while the stage arrives in p1 and can change
                // between calls.
                val receiver2 = receiver as PermissionViewModel
                val scope = p1 as ObreNiaStage
                // When bits 1 and 2 are both clear, the caller has not said whether the stage
                // changed, so the composer is asked and the answer is recorded: 4 for changed, 2
                // for unchanged.
                if ((changed and 6) == 0) {
                    // Bit 8 picks the comparison: composer.changed, which uses equality, when it
                    // is clear, and changedInstance, which uses identity, when it is set.
                    val flag = if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
                    changed = changed or (if (flag) 4 else 2)
                }
                // Worked example: starting from 0x10 with an unchanged stage, changed becomes 0x12
                // and 0x12 and 0x13 = 0x12, so the body may be skipped; a changed stage gives
                // 0x14, which masks to 0x10, so the body runs.
                if ((changed and 0x13) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1846743796, changed, -1, "io.belvinor.android.box.ui.obrenia.ComposableSingletons\$ObreNiaActivityKt.lambda-1.<anonymous>.<anonymous>.<anonymous> (ObreNiaActivity.kt:59)")
                    }
                    // Any stage other than SummaryResult shows the preparation screen with three
                    // callbacks; a SummaryResult shows the generated view instead.
                    if (scope !is SummaryResult) {
                        // The two branches open groups with different keys, so switching from one
                        // to the other drops the remembered callbacks of the branch that is left.
                        composer.startReplaceableGroup(490324423)
                        composer.startReplaceableGroup(-1923841286)
                        val expression2 = composer.changedInstance(receiver2)
                        var value2 = composer.rememberedValue()
                        if (expression2 || value2 === Composer.Empty) {
                            // The view model's togglePermissionState is wrapped as a function
                            // reference and remembered, so the same callback object is reused
                            // until the view model instance changes.
                            value2 = FunctionRefAdapter(1, receiver2, PermissionViewModel::class.java, "togglePermissionState", "togglePermissionState(Z)V", 0, 7)
                            composer.updateRememberedValue(value2)
                        }
                        composer.endReplaceableGroup()
                        val callback2 = (value2 as KFunction<*>) as (Boolean) -> Unit
                        composer.startReplaceableGroup(-1923838676)
                        val expression3 = composer.changedInstance(receiver2)
                        var value3 = composer.rememberedValue()
                        if (expression3 || value3 === Composer.Empty) {
                            // Same caching pattern as above for the view model's explore action,
                            // which is passed to the screen as a no-argument callback.
                            value3 = ScreenActionHandler(0, receiver2, PermissionViewModel::class.java, "explore", "explore()V", 0, 0)
                            composer.updateRememberedValue(value3)
                        }
                        composer.endReplaceableGroup()
                        val callback3 = (value3 as KFunction<*>) as () -> Unit
                        composer.startReplaceableGroup(-1923836467)
                        val expression4 = composer.changedInstance(receiver2)
                        var value4 = composer.rememberedValue()
                        if (expression4 || value4 === Composer.Empty) {
                            // Third remembered reference, to the view model's generate, which the
                            // screen later invokes as a String callback.
                            value4 = FunctionRefAdapter(1, receiver2, PermissionViewModel::class.java, "generate", "generate(Lio/belvinor/android/box/ui/folder/ui/app_selector/ApplicationData;)V", 0, 8)
                            composer.updateRememberedValue(value4)
                        }
                        composer.endReplaceableGroup()
                        val callback4 = (value4 as KFunction<*>) as Function1<Any?, Unit>
                        val prepare: @Composable () -> Unit = {
                            PrepareSummaryScreen(scope, callback2, callback3, callback4 as (String) -> Unit)
                        }
                        (prepare as (Composer, Int) -> Unit).invoke(composer, 0)
                        // Closes the outer group for the preparation branch. The nested groups for
                        // the three callbacks are already closed by this point.
                        composer.endReplaceableGroup()
                    } else {
                        // The summary branch needs no callbacks; it only passes the stage on to
                        // the generated view.
                        composer.startReplaceableGroup(490703429)
                        val generated: @Composable () -> Unit = { GeneratedObreNia(Modifier, scope) }
                        (generated as (Composer, Int) -> Unit).invoke(composer, 0)
                        composer.endReplaceableGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            2 -> {
                val content = p1 as Function2<Composer, Int, Unit>
                // p1 is the inner content lambda. Its change bits come from the composer when the
                // caller left them unset, using the same 4 or 2 encoding as arity 1.
                if ((changed and 6) == 0) {
                    val flag2 = composer.changedInstance(content)
                    changed = changed or (if (flag2) 4 else 2)
                }
                // The captured query is only tested for emptiness, and a receiver that is not a
                // String fails this cast.
                val query = receiver as String
                if ((changed and 0x13) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1740150444, changed, -1, "io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationSearchBar.<anonymous>.<anonymous> (ApplicationSearchBar.kt:66)")
                    }
                    composer.startReplaceableGroup(704822072)
                    // The hint is drawn only while the query is empty, so typing any character
                    // removes it on the next recomposition.
                    if (query.isEmpty()) {
                        composer.startReplaceableGroup(-943207085)
                        if (isTraceInProgress()) {
                            traceEventStart(-943207085, 6, -1, "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)")
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        composer.endReplaceableGroup()
                        val hintText: @Composable () -> Unit = {
                            val palette = BoxColorsLocal.localBoxColors.current
                            Text(stringResource(R.string.app_search_hint), style = TextStyle(color = palette.hintTextColor(), fontSize = 16.sp))
                        }
                        (hintText as (Composer, Int) -> Unit).invoke(composer, 0)
                    }
                    composer.endReplaceableGroup()
                    // The content lambda is run through this helper with only its own bits
                    // (changed and 14); the Boolean it returns decides whether the trace section
                    // is closed here.
                    if (OooO00o_2.invokeAndCheckTracing(composer, changed and 14, content)) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            3 -> {
                val entry = p1 as LazyStaggeredGridItemScope
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1448857028, changed, -1, "io.belvinor.android.box.ui.material.MaterialAggregateLandingContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MaterialAggregateLandingUI.kt:170)")
                    }
                    // The State is read inside composition, so a new AggRecommendData value
                    // recomposes this grid item and the top section is redrawn with it.
                    val top: @Composable () -> Unit = { aggregateLandingTop((receiver as State<AggRecommendData?>).value) }
                    (top as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            4 -> {
                val entry2 = p1 as LazyStaggeredGridItemScope
                val holder = receiver as MaterialSearchTypeFragment
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-988675309, changed, -1, "io.belvinor.android.box.ui.material.MaterialSearchTypeFragment.setupView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MaterialSearchTypeFragment.kt:117)")
                    }
                    composer.startReplaceableGroup(1442974885)
                    val expression5 = composer.changedInstance(holder)
                    var value5 = composer.rememberedValue()
                    if (expression5 || value5 === Composer.Empty) {
                        // The auto-load effect is remembered per fragment instance; the null is
                        // passed as its second constructor argument.
                        value5 = SearchAutoLoad(holder, null)
                        composer.updateRememberedValue(value5)
                    }
                    composer.endReplaceableGroup()
                    val effect = value5 as suspend CoroutineScope.() -> Unit
                    // isLoading is read on every pass through this body, and the possibly null
                    // Boolean it holds is passed straight on to the loading footer.
                    val isComposeTheme = (holder.viewModel as MaterialSearchViewModel).isLoading.value as Boolean?
                    val footer: @Composable () -> Unit = {
                        LaunchedEffect(Unit, effect)
                        MaterialComposables.LoadingFooter(isComposeTheme)
                    }
                    (footer as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            5 -> {
                // Arity 5 has no skip check, so the preview is rebuilt on every invocation,
                // whatever the change mask holds.
                val image = p1 as ImageBitmap
                if (isTraceInProgress()) {
                    traceEventStart(-814964093, changed, -1, "io.belvinor.android.box.ui.sentence.SentenceSettingHandler.preview.<anonymous> (SentenceSettingHandler.kt:97)")
                }
                // The handler's widgetFamily is read at composition time and sets the size that
                // the image preview is drawn at.
                val size2 = (receiver as SentenceSettingHandler).widgetFamily
                val preview: @Composable () -> Unit = { SingleImageBitmapPreview(Modifier, image, size2) }
                (preview as (Composer, Int) -> Unit).invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            6 -> {
                val column2 = p1 as ColumnScope
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1430451627, changed, -1, "io.belvinor.android.box.ui.shortcut.ShortcutToolSettingPage.<anonymous> (ShortcutTool.kt:97)")
                    }
                    // The captured view model is cast inside the content lambda, so a receiver of
                    // the wrong type fails only when the sheet is composed.
                    val sheet: @Composable () -> Unit = { ShortcutBottomSheet(receiver as WidgetSettingViewModel) }
                    (sheet as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            7 -> {
                val column3 = p1 as ColumnScope
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-998751307, changed, -1, "io.belvinor.android.box.ui.sysinfo.overview.SystemAndMemoryInfo.<anonymous>.<anonymous> (SystemAndMemory.kt:39)")
                    }
                    composer.startReplaceableGroup(197196314)
                    // Unlike the other branches, these three remembers have no key, so each value
                    // is computed once when this slot is first composed and then reused on every
                    // recomposition.
                    var value6 = composer.rememberedValue()
                    if (value6 === Composer.Empty) {
                        value6 = AppPrefs.deviceName()
                        composer.updateRememberedValue(value6)
                    }
                    composer.endReplaceableGroup()
                    val cpuName = value6 as String
                    composer.startReplaceableGroup(197199151)
                    var value7 = composer.rememberedValue()
                    if (value7 === Composer.Empty) {
                        // The ROM name is cached the same way as the device name above it, so
                        // later calls to getRomName are not made for this slot.
                        value7 = getRomName()
                        composer.updateRememberedValue(value7)
                    }
                    composer.endReplaceableGroup()
                    val romName = value7 as String
                    composer.startReplaceableGroup(197201752)
                    var value8 = composer.rememberedValue()
                    if (value8 === Composer.Empty) {
                        // The memory size string is shown raw for Chinese locales and passed
                        // through the app's unit localization (localizeDurationUnits) otherwise.
                        value8 = if (ContextUtilsKt.isChinese()) {
                            AppPrefs.memorySize()
                        } else {
                            AppPrefs.memorySize().localizeDurationUnits()
                        }
                        composer.updateRememberedValue(value8)
                    }
                    composer.endReplaceableGroup()
                    // Of the four rows, only the status row reads live state, through valueText;
                    // the device, ROM and memory strings stay as they were when first remembered.
                    val ramSize = value8 as String
                    val info: @Composable () -> Unit = {
                        infoHeader(cpuName, R.drawable.title_phone)
                        infoItem(stringResource(R.string.system_rom), romName)
                        infoItem(stringResource(R.string.system_ram), ramSize)
                        infoItem(stringResource(R.string.label_system_status), (receiver as WidgetStateViewModel).valueText.value as String)
                    }
                    (info as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                // Any unmatched arity is treated as a row item whose receiver is a nullable
                // Boolean.
                val row = p1 as RowScope
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1322173952, changed, -1, "io.belvinor.android.box.ui.utils.compose.BoxPermissionSettingCustomItem.<anonymous> (PermissionSetting.kt:599)")
                    }
                    // The Boolean, null included, is passed unchanged to the end image, which
                    // decides what to draw for it.
                    val endImage: @Composable () -> Unit = { BoxPermissionSettingCustomHorizontalItemEndImage(Modifier, receiver as Boolean?) }
                    (endImage as (Composer, Int) -> Unit).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                // Like every other branch, it returns Unit once the body has run or been skipped.
                return Unit
            }
        }
    }
}
