/*
 * Composable body for the purchase screen inside a BoxWithConstraints. It sizes a header from the
 * available height, then lays out a full-size column that holds the header and a weighted,
 * top-rounded sheet. The header gets the view model's explore item and onAction. The sheet gets
 * the same item, the latest values of the primary and secondary product flows, and a remembered
 * ActionCallback built from context, listener, model and onAction. Recomposition is skipped when
 * the scope is unchanged and the composer allows it.
 */
package app.clear

import actions.ActionCallback
import android.content.Context
import androidx.appcompat.view.menu.OooO00o_2
import androidx.compose.foundation.OooO0O0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsKt
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.explore.viewmodel.ExploreDetailViewModel
import app.purchase.PurchaseProduct
import async.WorkScope
import io.belvinor.android.box.data.ExploreItemData
import ranges.RangeUtils

class PurchaseWidgetContent(
    private val viewModel: ExploreDetailViewModel,
    private val onAction: Function0<Any?>,
    private val context: Context,
    private val listener: WorkScope,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as BoxWithConstraintsScope
        val composer = o1 as Composer
        var intValue = (o2 as Number).toInt()
        // If the caller left flag bits 1 and 2 empty, they are filled in here: 4 when the scope
        // changed since the last pass, 2 when it did not.
        if ((intValue and 6) == 0) {
            intValue = intValue or if (composer.changed(scope)) 4 else 2
        }
        // Mask 0x13 keeps bits 0, 1 and 4, and only the pattern 18 can skip. Flags 16 with an
        // unchanged scope become 18 and skip when the composer is skipping. Flags 0 become 2 and
        // always run.
        if ((intValue and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -422317879,
                    intValue,
                    -1,
                    "io.belvinor.android.box.ui.vip.ui.PurchaseWidgetScreen.<anonymous> (PurchaseWidgetScreen.kt:49)"
                )
            }
            val density = composer.consume(LocalDensity)
            // constraints.maxHeight is in pixels and is turned into Dp with the current density.
            val maxHeight = with(density) { scope.constraints.maxHeight.toDp() }
            val values = WindowInsetsKt.asPaddingValues(
                WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6),
                composer,
                0
            )
            // With a 700 dp box and a 24 dp top bar, the offset is 158 dp and the header gets 700
            // - 446 - 158 = 96 dp. An 800 dp box gives 196, capped at 155, and a 500 dp box goes
            // negative and becomes 0.
            val reservedHeight = 446.dp
            val topPadding = values.calculateTopPadding()
            val topOffset = 134.dp + topPadding
            // Header height is what is left of the screen, kept between 0 and 155 dp.
            val headerHeight = RangeUtils.coerceIn(
                maxHeight - reservedHeight - topOffset,
                0.dp,
                155.dp
            ) as Dp
            val companion = Modifier
            // The column fills the whole box and is painted with a color resource before its
            // children are placed.
            val modifier = companion.fillMaxSize()
                .background(ColorResources_androidKt.colorResource(2131099953, composer, 6))
            composer.startReplaceableGroup(-483455358)
            val top = Arrangement.Top
            val policy = OooO0O0_2.OooOOO(Alignment.Companion, top, composer, 0, -1323940314)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            val materializer = LayoutKt.modifierMaterializerOf(modifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // As in any layout, the node is created on first composition and reused later, and its
            // composite key hash is rewritten only when inserting or changed.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val nodeComposer: Composer = composer
            val hashSetter = OooO00o_2.OooOo0O(
                nodeCompanion,
                nodeComposer,
                policy,
                nodeComposer,
                currentCompositionLocalMap
            )
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
                OooO00o_2.OooOo(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, hashSetter)
            }
            OooO00o_2.OooOoO0(
                0,
                materializer,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585
            )
            val instance = ColumnScopeInstance
            val headerModifier = companion.fillMaxWidth()
            val model = viewModel
            val data: ExploreItemData<*> = model.exploreItem
            val action = onAction
            // The header goes first in the column and takes the clamped headerHeight.
            PurchaseWidgetScreens.purchaseHeader(headerModifier, data, headerHeight, action, composer, 6)
            val sheetData: ExploreItemData<*> = model.exploreItem
            // Both product flows are collected with a null initial value, so the sheet gets null
            // products until each flow emits.
            val state: State<*> = SnapshotStateKt.collectAsState(model.primaryProductFlow, null, null, composer, 48, 2)
            val state1: State<*> = SnapshotStateKt.collectAsState(model.secondaryProductFlow, null, null, composer, 48, 2)
            // weight(1.0f) gives the sheet all the column height left after the header.
            val weighted = with(instance) { companion.fillMaxWidth().weight(1.0f) }
            val colorResource = ColorResources_androidKt.colorResource(2131099956, composer, 6)
            val corner = 24f
            // Only the top two corners are rounded, with a 24 dp radius.
            val sheetModifier = weighted.background(
                colorResource,
                RoundedCornerShape(topStart = Dp(corner), topEnd = Dp(corner))
            )
            val value = state.value as PurchaseProduct?
            val value1 = state1.value as PurchaseProduct?
            composer.startReplaceableGroup(2079465730)
            val changedInstance = composer.changedInstance(context)
            // The non-short-circuit or makes every changed and changedInstance call run each time,
            // so each key's slot is updated even when an earlier key already changed.
            val changed = changedInstance or composer.changedInstance(listener) or
                composer.changedInstance(model) or composer.changed(action)
            var remembered = composer.rememberedValue()
            // The callback is rebuilt on first composition, when the slot is still Composer.Empty,
            // or when any key changed. Otherwise the remembered instance is reused, so
            // purchaseSheet receives the same callback object.
            if (changed || remembered == Composer.Empty) {
                val callback = ActionCallback(context, listener, model, action, 14)
                composer.updateRememberedValue(callback)
                remembered = callback
            }
            val sheetCallback = remembered as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            PurchaseWidgetScreens.purchaseSheet(sheetModifier, sheetData, value, value1, sheetCallback, composer, 0)
            if (OooO0O0_2.OooOoo0(composer)) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
