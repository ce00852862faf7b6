/*
 * Reads one pager value selected by kind, for use as a snapshotFlow source.
 */
package device.identifier

import graphics.ImageLoader
import kotlin.jvm.internal.Lambda

class PagerStateReader(
    val pagerState: MdidState,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> this.pagerState.listState.isScrollInProgress
            1 -> this.pagerState.firstVisibleItemInfo()?.index
            2 -> {
                val info = this.pagerState.currentItemInfo()
                    ?: return 0f
                // The negated offset is divided by size plus spacing; offset -50, size 180 and
                // spacing 20 give 0.25. The result then goes to coerceInFloat with bounds ±0.5,
                // and no current item yields 0f.
                val fracDelta =
                    (-info.offset).toFloat() / (pagerState.itemSpacing() + info.size)
                ImageLoader.coerceInFloat(fracDelta, -0.5f, 0.5f)
            }
            else -> this.pagerState.listState.layoutInfo.totalItemsCount
        }
    }
}
