/*
 * Orders Size values by delegating to compareSizes, for use wherever a Comparator is needed.
 */
package app.image

import android.util.Size
import sizing.compareSizes

object SizeComparator : Comparator<Size> {
    override fun compare(o1: Size, o2: Size): Int = compareSizes(o1, o2)
}
