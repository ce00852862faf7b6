/*
 * Captures every pager argument so that, when invoked with a Composer, it can call
 * DimenUtils.pagerWithDefaults again with the same values. The Compose runtime can therefore
 * re-run the pager call without its caller.
 */
package device.identifier

import androidx.compose.foundation.pager.PagerState as MdidState

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common2.DimenUtils
import kotlin.jvm.internal.Lambda
import app.function.Oooo0_2

class PagerContent(
    val pageCount: Int,
    val modifier: Modifier,
    val pagerState: MdidState,
    val pageSpacing: Float,
    val contentPadding: PaddingValues,
    val verticalAlignment: Alignment.Vertical,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val pageContent: Oooo0_2,
    val changedBits: Int,
    val changedBits2: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        var composerImpl = composer
        // The incoming changed value is ignored. The stored first mask gets bit 1 ORed in, the bit
        // Compose uses to force the call to run, and the second mask passes through unchanged.
        DimenUtils.pagerWithDefaults(
            this.pageCount,
            this.modifier,
            this.pagerState,
            this.pageSpacing,
            this.contentPadding,
            this.verticalAlignment,
            this.flingBehavior,
            this.userScrollEnabled,
            pageContent,
            composerImpl,
            this.changedBits or 1,
            this.changedBits2
        )
    }
}
