/*
 * Composes the content of a circular folder preview. When there are folder items, it draws a
 * circular cropped image and then lays a ConstraintLayout over it, whose children come from
 * FolderPreviewContent. The invoke method follows the Compose calling convention by hand: it reads
 * the scope, the composer and the changed-bit mask from its three untyped arguments. It remembers
 * a Measurer, a ConstraintLayoutScope and a Boolean state across recompositions, then builds the
 * measure policy from them. The settings object supplies both the image model and the scale factor
 * applied to the sizes.
 */
package app.folder.preview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import callbacks.MeasurerCallback
import image.RemoteImage
import kotlin.jvm.internal.Intrinsics

/** Draws the circular folder background and lays the folder items out over it. */
class ArrayUtils(
    @JvmField val styleId: Int,
    @JvmField val folderItems: List<String>,
    @JvmField val settings: CircleFolderSettingHandler,
    @JvmField val onClick: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The arguments must arrive as BoxScope, Composer and Number, in that order; any other type
     * fails the casts with ClassCastException before anything is drawn.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val boxScope = scopeArg as BoxScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        Intrinsics.checkNotNullParameter(boxScope, "\$this\$CircleFolderPreviewContainer")
        var flags = changed
        // When the caller has not said whether the box scope changed (bits 1 and 2 both clear),
        // the composer is asked: bit value 4 marks the scope as changed, and 2 marks it as
        // unchanged.
        if (flags and 0b110 == 0) {
            flags = flags or (if (composer.changed(boxScope)) 4 else 2)
        }
        // Skipping needs bit 4 set, bit 1 set and bit 0 clear. For example, changed = 16 with an
        // unchanged scope gives flags 18, and 18 and 0b10011 is 0b10010, so a skipping composer
        // jumps to the group end. changed = 0 gives flags 2, which never matches, so the body
        // always runs.
        if (flags and 0b10011 == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -501565151,
                flags,
                -1,
                "io.belvinor.android.box.widget.folder.CircleFolderSettingHandler.Style1.<anonymous> (CircleFolderSettingHandler.kt:718)",
            )
        }
        // With an empty folderItems list nothing is emitted, not even the background image; only
        // the trace markers run.
        if (folderItems.isNotEmpty()) {
            val config = settings
            // An empty folderTitle becomes null, so the elvis falls back to the fixed integer. The
            // image model is therefore either a non-empty string or that integer.
            val model: Any = config.folderTitle.ifEmpty { null }
                ?: 2131232143
            RemoteImage.Content(
                model,
                with(boxScope) {
                    // The circle's side scales linearly with settings.scale: a scale of 0.5 gives
                    // 179 × 0.5 = 89.5 dp, clipped round and centred in the box.
                    Modifier
                        .size(179.dp * config.scale)
                        .clip(CircleShape)
                        .align(Alignment.Center)
                },
                null,
                ContentScale.Crop,
                composer,
                1572912,
                952,
            )
            val measuredModifier = Modifier.fillMaxSize()
            // The returned value is treated as the remembered slot for the Measurer.
            // Composer.Empty means nothing is stored yet, so a new Measurer is created and stored,
            // and later recompositions reuse that same instance.
            var measurer = androidx.appcompat.view.menu.OooO00o_2.OooO0o0(-270267587, composer, -3687241)
            if (measurer === Composer.Empty) {
                measurer = Measurer()
                composer.updateRememberedValue(measurer)
            }
            composer.endReplaceableGroup()
            val measurerInstance = measurer as Measurer
            // Remembered values are matched by their position inside these groups, so each start
            // and end call must stay balanced and in this order. Inserting another remembered
            // value here would shift which stored object each rememberedValue read returns.
            composer.startReplaceableGroup(-3687241)
            var scopeLayout = composer.rememberedValue()
            if (scopeLayout === Composer.Empty) {
                scopeLayout = ConstraintLayoutScope()
                composer.updateRememberedValue(scopeLayout)
            }
            composer.endReplaceableGroup()
            val layoutScope = scopeLayout as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var remeasureRequesterState = composer.rememberedValue()
            if (remeasureRequesterState === Composer.Empty) {
                remeasureRequesterState = mutableStateOf(false)
                composer.updateRememberedValue(remeasureRequesterState)
            }
            composer.endReplaceableGroup()
            // The policy is built from the remembered scope, the Boolean state and the Measurer,
            // so all three keep their identity across recompositions. The returned pair carries
            // the measure policy first and a no-argument callback second.
            val constraintLayoutMeasurePolicy = rememberConstraintLayoutMeasurePolicy(
                257,
                layoutScope,
                remeasureRequesterState as MutableState<Boolean>,
                measurerInstance,
                composer,
                4544,
            )
            val policy = constraintLayoutMeasurePolicy.first as MeasurePolicy
            val onHelpersChanged = constraintLayoutMeasurePolicy.second as () -> Unit
            // The children are wrapped as a composable lambda holding the layout scope, that
            // callback, the items, styleId, settings and onClick, so FolderPreviewContent composes
            // them inside the constraint layout.
            val stableContent =
                composableLambda(
                    composer,
                    -819894182,
                    true,
                    FolderPreviewContent(
                        layoutScope,
                        onHelpersChanged,
                        folderItems,
                        styleId,
                        config,
                        onClick,
                        1,
                    ),
                )
            // The layout fills the whole box, so the children get the full box area while the
            // image keeps its scaled, centred size beneath them.
            MultiMeasureLayout(
                measuredModifier.semantics(
                    false,
                    MeasurerCallback(measurerInstance, 5),
                ),
                stableContent,
                policy,
                composer,
                48,
                0,
            )
            composer.endReplaceableGroup()
        }
        // The end marker is guarded by the same check as the start, so the trace events stay
        // paired even when folderItems is empty.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }
}
