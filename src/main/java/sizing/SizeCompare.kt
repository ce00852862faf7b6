package sizing

import android.util.Size

/**
 * Orders two sizes by their pixel area (width times height), smaller first.
 */
fun compareSizes(a: Size, b: Size): Int =
    java.lang.Long.signum(a.width.toLong() * a.height - b.width.toLong() * b.height)
