/*
 * Renders one row of a Compose lazy list, chosen by kind. Kind 0 shows an ApplicationData entry
 * through AppItemViews.appItem, with a click action built from the Context in extra. Any other
 * kind shows a centered text label whose click passes the row index to the (Int) -> Unit in extra.
 * Both paths read the change bits for the LazyItemScope and the index, and skip the whole row when
 * nothing changed and the composer allows it. They cache the click object in the composer, so it
 * is rebuilt only when its inputs change.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.standby.ui.IndexedAction
import app.ui.material.MaterialItemAction
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlin.jvm.internal.Lambda

/**
 * invoke indexes items by the row index, so every index passed in must be inside it. Kind 0 needs
 * an ArrayList of ApplicationData, and other kinds need String entries.
 */
class AppSelectorItems(
    val items: List<*>,
    val extra: Any,
    val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                val context = extra as Context
                // Bits 1–3 (mask 14) hold the scope's change state. When the caller left them 0,
                // the composer is asked and sets 4 for changed or 2 for unchanged.
                val maskedFlags = if ((flags and 14) == 0) {
                    flags or if (composer.changed(scope)) 4 else 2
                } else {
                    flags
                }
                // The index works the same way in bits 4–6 (mask 112): 32 means changed and 16
                // means unchanged.
                val nextFlags = if ((flags and 112) == 0) {
                    maskedFlags or if (composer.changed(index)) 32 else 16
                } else {
                    maskedFlags
                }
                // The row is skipped only when the masked bits equal 146 and the composer is
                // skipping. For example, incoming flags 128 with an unchanged scope and index give
                // 128|2|16 = 146.
                if ((nextFlags and 731) != 146 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321,
                            nextFlags,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
                        )
                    }
                    // The cast to ArrayList throws for any other List implementation.
                    val data = (items as ArrayList<*>)[index] as ApplicationData
                    // Each startReplaceableGroup below is closed by a matching endReplaceableGroup
                    // in reverse order. Unbalanced groups would break the composer's slot table.
                    composer.startReplaceableGroup(1111879563)
                    composer.startReplaceableGroup(1559890016)
                    // The cached MaterialItemAction is replaced when the Context or the entry
                    // instance changes. On first composition the slot holds Composer.Empty, so one
                    // is created then too.
                    val changed = composer.changedInstance(context) or composer.changedInstance(data)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = MaterialItemAction(1, context, data)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    AppItemViews.appItem(Modifier.clickable(onClick = onClick), data, composer, 0)
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Keeps the previous output for the whole row instead of recomposing it.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                val callback = extra as (Int) -> Unit
                val maskedFlags = if ((flags and 14) == 0) {
                    flags or if (composer.changed(scope)) 4 else 2
                } else {
                    flags
                }
                val nextFlags = if ((flags and 112) == 0) {
                    maskedFlags or if (composer.changed(index)) 32 else 16
                } else {
                    maskedFlags
                }
                if ((nextFlags and 731) != 146 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1091073711,
                            nextFlags,
                            -1,
                            "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)"
                        )
                    }
                    val label = items[index] as String
                    composer.startReplaceableGroup(752368928)
                    // The 50 percent corners give a pill shape, and the padding sits inside the
                    // clip.
                    val modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(50)).padding(16.dp)
                    composer.startReplaceableGroup(1825392798)
                    // For the index, bits 32 count as changed without asking the composer, and
                    // bits 16 count as unchanged. Other caller-supplied patterns, such as 64 (64
                    // xor 48 = 112 > 32), let composer.changed(index) decide.
                    val changed = composer.changed(callback) or
                        (((nextFlags and 112) xor 48) > 32 && composer.changed(index) || (nextFlags and 48) == 32)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        // IndexedAction captures the callback and this row's index, so a click
                        // reports the index the row was composed with.
                        remembered = IndexedAction(callback, index, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    // Because clickable comes after padding in the chain, it covers the area
                    // inside the 16.dp padding.
                    val clickableModifier = modifier.clickable(onClick = onClick)
                    val fontSize = 16.sp
                    Text(
                        text = label,
                        modifier = clickableModifier,
                        color = colorResource(2131099993),
                        fontSize = fontSize,
                        textAlign = TextAlign.Center
                    )
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
