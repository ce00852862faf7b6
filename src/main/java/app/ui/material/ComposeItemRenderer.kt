/*
 * Renders one lazy-list cell per call, choosing among three layouts by kind and reading the cell's
 * data from items at the given index. The four invoke arguments arrive untyped and are cast to a
 * lazy scope, an index, a Composer and a change mask. Each kind casts target, context and state to
 * different types, so whoever builds a renderer must fill those slots to match its kind. Each
 * branch works out which inputs changed and skips the cell when it may; otherwise it remembers a
 * click action keyed on its inputs and calls the item composable inside balanced replaceable
 * groups.
 */
package app.ui.material

import app.standby.ui.MaterialAction
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.wallpaper.ClickAction
import app.chart.dispatch.AppSelectorState
import app.theme2.applicationItem
import io.belvinor.android.box.data.MaterialItem
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import analytics.events.WidgetTrackable
import kotlin.jvm.internal.Lambda
import app.compose.components.AppClickAction
import app.compose.components.ColorItem
import app.compose.components.CountDownPageState
import app.compose.components.DefaultItem
import app.compose.components.ColorAppItem
import app.compose.components.CircleColorSelectorItem
import app.compose.components.CircleDrawableSelectorItem
import app.compose.components.CircleTextSelectorItem
import app.ui.theme.BoxColors
import app.ui.theme.BoxColorsLocal

/**
 * Lazy list item content; [kind] selects the material grid item (0),
 * the application selector item (1) or the color selector item (2).
 */
class ComposeItemRenderer(
    @JvmField val items: List<*>,
    @JvmField val target: Any?,
    @JvmField val context: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Builds a color selector renderer with kind 2: selected is stored as target, context as
     * context and onSelect as state, which are the slots the last branch of invoke casts them back
     * from.
     */
    constructor(
        items: List<*>,
        selected: CountDownPageState?,
        onSelect: Function2<*, *, *>?,
        context: Context?
    ) : this(items, selected, context, onSelect, 2)

    /**
     * Every cast here is unchecked. A wrong type in any constructor slot or argument fails with
     * ClassCastException when the cell composes, not when the renderer is built.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?) {
        // Only 0 and 1 have their own branch; 2 and every other value fall through to the color
        // selector branch.
        when (kind) {
            0 -> {
                val scope = scopeArg as LazyStaggeredGridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val itemState = state as State<*>
                val itemContext = context as Context
                // When the caller left the bits under mask 14 empty, the composer is asked whether
                // scope changed, and 4 (changed) or 2 (same) is ORed in; otherwise the caller's
                // bits are kept as they are.
                var dirty = if ((changed and 14) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Index gets the same treatment in the bits under mask 112: 32 if it changed, 16
                // if not.
                if ((changed and 112) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Worked example: changed = 128 with scope and index unchanged gives dirty = 128 |
                // 2 | 16 = 146, so the cell is skipped while the composer is skipping. With
                // changed = 0, dirty is 18, 18 and 731 is 18, and the cell always runs.
                if ((dirty and 731) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The start and end trace calls are guarded by the same check, so trace events
                    // stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            284833944,
                            dirty,
                            -1,
                            "androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed.<anonymous> (LazyStaggeredGridDsl.kt:381)"
                        )
                    }
                    // Throws if index is outside items or the element is not a MaterialItem.
                    val materialItem = items[index] as MaterialItem
                    composer.startReplaceableGroup(384384680)
                    val style = target as WidgetTrackable
                    val companion = Modifier.Companion
                    composer.startReplaceableGroup(1397875895)
                    // The click action is rebuilt only when the context instance, the item
                    // instance or the state differs from the last composition, or when nothing has
                    // been stored yet (Composer.Empty). Otherwise the stored MaterialAction is
                    // reused.
                    val changedInstance =
                        composer.changedInstance(itemContext) or composer.changedInstance(materialItem) or
                            composer.changed(itemState)
                    var remembered = composer.rememberedValue()
                    if (changedInstance || remembered === Composer.Empty) {
                        remembered = MaterialAction(itemContext, materialItem, itemState, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    // The composable call runs inside a @Composable lambda invoked with this
                    // composer; the lambda takes no arguments, so no stability bits are passed.
                    val itemView: @Composable () -> Unit = {
                        MaterialComposables.MaterialItemView(style, companion, materialItem, onClick)
                    }
                    (itemView as (Composer, Int) -> Unit).invoke(composer, 0)
                    // Closes the group opened before target was cast. Dropping either end call
                    // would leave the composer's groups unbalanced.
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            1 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The keyboard controller may be null. It only keys the remembered action and is
                // handed on to ClickAction.
                val controller = state as SoftwareKeyboardController?
                val selectedState = context as MutableState<*>
                val selector = target as AppSelectorState
                var dirty = if ((changed and 14) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 112) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if ((dirty and 731) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321,
                            dirty,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
                        )
                    }
                    // Same rule as kind 0: index must be in range and the element must be an
                    // ApplicationData.
                    val applicationData = items[index] as ApplicationData
                    composer.startReplaceableGroup(2128872886)
                    val companion2 = Modifier.Companion
                    composer.startReplaceableGroup(-1870987190)
                    // Selector and item are compared by instance, and selectedState and controller
                    // with changed. Any difference creates a new ClickAction.
                    val changedInstance2 =
                        composer.changedInstance(selector) or composer.changedInstance(applicationData) or
                            composer.changed(selectedState) or composer.changed(controller)
                    var remembered2 = composer.rememberedValue()
                    if (changedInstance2 || remembered2 === Composer.Empty) {
                        remembered2 = ClickAction(selector, applicationData, selectedState, controller)
                        composer.updateRememberedValue(remembered2)
                    }
                    val onClick2 = remembered2 as () -> Unit
                    composer.endReplaceableGroup()
                    // The row gets the remembered action through clickable and is drawn by
                    // applicationItem.
                    val appItem: @Composable () -> Unit = {
                        applicationItem(companion2.clickable(onClick = onClick2), applicationData)
                    }
                    (appItem as (Composer, Int) -> Unit).invoke(composer, 0)
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val itemContext = context as Context
                val selected = target as CountDownPageState?
                val onSelect = state as (Any?, Any?) -> Any?
                var dirty = if ((changed and 14) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 112) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if ((dirty and 731) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1091073711,
                            dirty,
                            -1,
                            "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)"
                        )
                    }
                    // The element may be null. Null, or a type none of the branches below match,
                    // reaches the last branch, which draws nothing.
                    val item3 = items[index] as CountDownPageState?
                    composer.startReplaceableGroup(-725678871)
                    // For a DefaultItem cell, the selected flag is true only when selected equals
                    // DefaultItem.NONE, and a click reports index together with DefaultItem.NONE
                    // to onSelect.
                    if (item3 is DefaultItem) {
                        composer.startReplaceableGroup(-725696573)
                        val z2 = selected == DefaultItem.NONE
                        val rgb = Color(4294111986L)
                        val companion3 = Modifier.Companion
                        composer.startReplaceableGroup(2054810821)
                        // Index part of the key, checked with traced values. If (dirty and 48) ==
                        // 32, index was already found changed. If the caller put other bits under
                        // mask 112, such as 64, then 64 xor 48 = 112 > 32 and the composer is
                        // asked again. With 16 (unchanged), 16 xor 48 = 32 and 16 and 48 = 16, so
                        // both tests fail.
                        val changedInstance3 = composer.changed(onSelect) or
                            (((dirty and 112) xor 48) > 32 && composer.changed(index) || (dirty and 48) == 32)
                        var rememberedValue = composer.rememberedValue()
                        if (changedInstance3 || rememberedValue === Composer.Empty) {
                            rememberedValue = { onSelect(index, DefaultItem.NONE); Unit }
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val onClick3 = rememberedValue as () -> Unit
                        composer.endReplaceableGroup()
                        val selectorItem: @Composable () -> Unit = { CircleDrawableSelectorItem(companion3.clickable(onClick = onClick3), rgb, z2) }
                        (selectorItem as (Composer, Int) -> Unit).invoke(composer, 0)
                        composer.endReplaceableGroup()
                    } else if (item3 is ColorAppItem) {
                        composer.startReplaceableGroup(-725188824)
                        // Any selected ColorAppItem marks this cell as selected, whatever its
                        // offset.
                        val z3 = selected is ColorAppItem
                        val companion4 = Modifier.Companion
                        composer.startReplaceableGroup(2054824096)
                        val changedInstance4 = composer.changedInstance(itemContext) or composer.changed(onSelect) or
                            (((dirty and 112) xor 48) > 32 && composer.changed(index) || (dirty and 48) == 32)
                        var rememberedValue2 = composer.rememberedValue()
                        if (changedInstance4 || rememberedValue2 === Composer.Empty) {
                            // AppClickAction gets context, onSelect and index. It is keyed on the
                            // same index rule plus the context instance.
                            rememberedValue2 = AppClickAction(itemContext, onSelect, index)
                            composer.updateRememberedValue(rememberedValue2)
                        }
                        val onClick4 = rememberedValue2 as () -> Unit
                        composer.endReplaceableGroup()
                        val clickable = companion4.clickable(onClick = onClick4)
                        // The shown color is the selected ColorAppItem's offset. When no offset is
                        // obtained, for example because selected is not a ColorAppItem, the
                        // theme's default color is used instead.
                        val selectedColor = (selected as? ColorAppItem)?.offset
                        composer.startReplaceableGroup(2054864778)
                        val argb = if (selectedColor == null) {
                            composer.startReplaceableGroup(-943207085)
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    -943207085,
                                    6,
                                    -1,
                                    "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)"
                                )
                            }
                            // Reads the BoxColors provided through BoxColorsLocal.LocalColors. Its
                            // defaultColor is turned into an ARGB Int so that both branches yield
                            // the same type for Color(argb).
                            val colors: BoxColors = composer.consume(BoxColorsLocal.LocalColors)
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                            composer.endReplaceableGroup()
                            colors.defaultColor.toArgb()
                        } else {
                            selectedColor
                        }
                        composer.endReplaceableGroup()
                        val selectorItem: @Composable () -> Unit = { CircleTextSelectorItem(clickable, Color(argb), z3) }
                        (selectorItem as (Composer, Int) -> Unit).invoke(composer, 0)
                        composer.endReplaceableGroup()
                    } else if (item3 is ColorItem) {
                        composer.startReplaceableGroup(-723478523)
                        // item3.index does two jobs: it is the selection key compared with the
                        // selected ColorItem's index, and it is the ARGB value drawn.
                        val z = selected is ColorItem && item3.index == selected.index
                        val colorValue = item3.index
                        // A white entry is drawn with the fixed rgb2 in both color slots. Any
                        // other entry passes its own color in both slots.
                        if (colorValue == Color.White.toArgb()) {
                            composer.startReplaceableGroup(-723306783)
                            val rgb2 = Color(4294243572L)
                            val companion5 = Modifier.Companion
                            composer.startReplaceableGroup(2054885437)
                            // item3 is part of the key because the click hands the item itself to
                            // onSelect.
                            val changedInstance5 = composer.changed(onSelect) or
                                (((dirty and 112) xor 48) > 32 && composer.changed(index) || (dirty and 48) == 32) or
                                composer.changed(item3)
                            var rememberedValue3 = composer.rememberedValue()
                            if (changedInstance5 || rememberedValue3 === Composer.Empty) {
                                rememberedValue3 = { onSelect(index, item3); Unit }
                                composer.updateRememberedValue(rememberedValue3)
                            }
                            val onClick5 = rememberedValue3 as () -> Unit
                            composer.endReplaceableGroup()
                            val selectorItem: @Composable () -> Unit = { CircleColorSelectorItem(companion5.clickable(onClick = onClick5), rgb2, rgb2, z) }
                            (selectorItem as (Composer, Int) -> Unit).invoke(composer, 0)
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(-722910169)
                            val rgb3 = Color(colorValue)
                            val companion6 = Modifier.Companion
                            composer.startReplaceableGroup(2054897277)
                            val changedInstance6 = composer.changed(onSelect) or
                                (((dirty and 112) xor 48) > 32 && composer.changed(index) || (dirty and 48) == 32) or
                                composer.changed(item3)
                            var rememberedValue4 = composer.rememberedValue()
                            if (changedInstance6 || rememberedValue4 === Composer.Empty) {
                                rememberedValue4 = { onSelect(index, item3); Unit }
                                composer.updateRememberedValue(rememberedValue4)
                            }
                            val onClick6 = rememberedValue4 as () -> Unit
                            composer.endReplaceableGroup()
                            val selectorItem: @Composable () -> Unit = { CircleColorSelectorItem(companion6.clickable(onClick = onClick6), Color(colorValue), rgb3, z) }
                            (selectorItem as (Composer, Int) -> Unit).invoke(composer, 0)
                            composer.endReplaceableGroup()
                        }
                        composer.endReplaceableGroup()
                    } else {
                        // This empty group keeps the start/end shape the same for null or
                        // unmatched elements while drawing nothing.
                        composer.startReplaceableGroup(-722493591)
                        composer.endReplaceableGroup()
                    }
                    // Closes the group opened right after the element lookup, so every branch
                    // leaves the composer balanced.
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
