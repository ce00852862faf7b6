package app.explore3

import android.graphics.Bitmap
import app.executor.StackBlurTask
import app.executor.ThreadPools

/**
 * Stack-blurs a copy of [bitmap] with the given radius (1..254): every row slice is blurred on the
 * shared pool first, then every column slice, one task per processor. The source is left as it
 * is. Returns null when the wait for the pool is interrupted.
 */
fun fastBlur(radius: Int, bitmap: Bitmap): Bitmap? {
    val width = bitmap.width
    val height = bitmap.height
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    val cores = ThreadPools.processorCount
    val rows = (0 until cores).map { StackBlurTask(width, height, radius, cores, pixels, it, 1) }
    val columns = (0 until cores).map { StackBlurTask(width, height, radius, cores, pixels, it, 2) }
    try {
        // Rows must all be done before any column pass reads the array.
        ThreadPools.executor.invokeAll(rows)
        ThreadPools.executor.invokeAll(columns)
    } catch (e: InterruptedException) {
        return null
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
