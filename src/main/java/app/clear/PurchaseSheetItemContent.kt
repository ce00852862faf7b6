/*
 * Composable body for one row of a purchase sheet. With no product it shows a single dash.
 * Otherwise it opens a horizontal row node, picks a period label from the product's period
 * ordinal, draws that label when it is not blank, and then draws the currency-and-price text.
 * Colors come from the BoxColors composition local, read fresh before each styled Text.
 * Replaceable group starts and ends stay paired in every branch, including the throwing one, so
 * the slot table lines up on recomposition.
 */
package app.clear

import androidx.appcompat.view.menu.OooO00o_2
import androidx.compose.foundation.OooO0O0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.language.ui.UiHelpers
import app.purchase.PurchaseProduct
import app.ui.theme.BoxColors
import app.ui.theme.BoxColorsLocal
import core.UnmatchedBranchException

class PurchaseSheetItemContent(
    private val item: PurchaseProduct?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Compose passes the Composer as o and the changed flags as o1. Both casts throw
     * ClassCastException if the body is invoked any other way.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val intValue = (o1 as Number).toInt()
        // Only the low two flag bits are tested. Flags 6 give 6 and 3 = 2 and skip when the
        // composer is skipping, while flags 7 give 3 and always run the body.
        if ((intValue and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1769622843,
                    intValue,
                    -1,
                    "io.belvinor.android.box.ui.vip.ui.PurchaseSheet.<anonymous>.<anonymous> (PurchaseWidgetScreen.kt:232)"
                )
            }
            val product = item
            // A null item shows a plain dash in the default style and emits no row.
            if (product == null) {
                composer.startReplaceableGroup(-1619975014)
                TextKt.Text__4IGK_g(
                    "-", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                composer.endReplaceableGroup()
            } else {
                // This branch opens two groups and a reusable node with no end call of its own
                // before UiHelpers.endRowLayout, so that call must stay last and no early return
                // may come between them.
                composer.startReplaceableGroup(-1619880588)
                composer.startReplaceableGroup(693286680)
                val companion = Modifier
                val start = Arrangement.Start
                val policy = OooO0O0_2.OooOOO0(Alignment.Companion, start, composer, 0, -1323940314)
                val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(companion)
                // A composer without an applier cannot host the layout node, so invalidApplier is
                // called before any node work.
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                // On first composition the node is built from the ComposeUiNode constructor. Later
                // passes reuse the existing node through useNode.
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
                // The composite key hash is rewritten only when inserting or when it differs from
                // the remembered value, so unchanged recompositions skip the update.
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
                // Ordinal 0 gives an empty label inside an empty group, so its group count matches
                // the other branches. Ordinals 1 to 4 each load their own resource id. Any other
                // ordinal closes its group and throws UnmatchedBranchException.
                val periodLabel: String = when (product.period.ordinal) {
                    0 -> {
                        composer.startReplaceableGroup(782584295)
                        composer.endReplaceableGroup()
                        ""
                    }

                    1 -> UiHelpers.stringResourceInGroup(
                        composer,
                        -1775869013,
                        2131888070,
                        composer,
                        6
                    )

                    2 -> UiHelpers.stringResourceInGroup(
                        composer,
                        -1775865780,
                        2131888071,
                        composer,
                        6
                    )

                    3 -> UiHelpers.stringResourceInGroup(
                        composer,
                        -1775859512,
                        2131888072,
                        composer,
                        6
                    )

                    4 -> UiHelpers.stringResourceInGroup(
                        composer,
                        -1775862584,
                        2131888073,
                        composer,
                        6
                    )

                    else -> {
                        composer.startReplaceableGroup(-1775872510)
                        composer.endReplaceableGroup()
                        throw UnmatchedBranchException(0)
                    }
                }
                composer.startReplaceableGroup(-1775856212)
                // A blank label, which ordinal 0 always gives, skips both the label Text and the
                // call with 8 after it, leaving the price alone in the row. The enclosing group
                // still opens and closes either way.
                if (!periodLabel.isBlank()) {
                    composer.startReplaceableGroup(-943207085)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -943207085,
                            6,
                            -1,
                            "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)"
                        )
                    }
                    // Reads the current BoxColors from LOCAL_COLORS. The cast throws if the
                    // provided value is of another type.
                    val colors = composer.consume(BoxColorsLocal.LOCAL_COLORS) as BoxColors
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    composer.endReplaceableGroup()
                    val labelColor = colors.labelColor()
                    val labelSize = 16.sp
                    TextKt.Text__4IGK_g(
                        periodLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle(color = labelColor, fontSize = labelSize),
                        composer, 0, 0, 65534
                    )
                    androidx.compose.material3.OooO00o_2.OooOoO0(8, companion, composer, 6)
                }
                composer.endReplaceableGroup()
                // The currency goes in first and the formatted price second, and the result is the
                // string the price Text shows.
                val priceText = androidx.compose.material3.OooO00o_2.OooOOO0(
                    product.currency,
                    product.formatPrice()
                )
                // Colors are read again here because the earlier read happens only inside the
                // non-blank label branch and is out of scope.
                composer.startReplaceableGroup(-943207085)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -943207085,
                        6,
                        -1,
                        "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)"
                    )
                }
                val colors = composer.consume(BoxColorsLocal.LOCAL_COLORS) as BoxColors
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                val priceColor = colors.priceColor()
                val priceSize = 16.sp
                val priceLineHeight = 22.sp
                // The price uses 16 sp text with a 22 sp line height in priceColor.
                TextKt.Text__4IGK_g(
                    priceText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle(color = priceColor, fontSize = priceSize, lineHeight = priceLineHeight),
                    composer, 0, 0, 65534
                )
                UiHelpers.endRowLayout(composer)
            }
            // This pairs with the trace start at the top of the else branch and is reached on both
            // the null path and the product path.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
