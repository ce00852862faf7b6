/*
 * Blurs a packed ARGB IntArray in place, one direction per task: mode 1 handles a band of rows and
 * mode 2 handles a band of columns, both chosen by threadIndex out of threadCount. This lets
 * several tasks share nSrc. Each line keeps a circular stack of 2*radius+1 pixels and running
 * weighted sums per colour channel. The sums change by a fixed amount per pixel, so the window is
 * never added up again. Alpha comes from the original pixel; only the three colour bytes change. A
 * mode-2 task reads every row of its columns, so its output depends on whether mode-1 tasks on the
 * same array have already finished.
 */
package app.executor

import java.util.concurrent.Callable

/**
 * nSrc is read as row-major with width entries per row. radius both sizes the stack and indexes
 * CountAction's tables, so it must be non-negative and inside those tables.
 */
class StackBlurTask(
    val width: Int,
    val height: Int,
    val radius: Int,
    val threadCount: Int,
    val nSrc: IntArray,
    val threadIndex: Int,
    val mode: Int
): Callable<Any> {
    override fun call(): Any {
        var yi: Int
        var yw: Int
        var sir: IntArray
        val wm = width - 1
        val hm = height - 1
        val div = radius * 2 + 1
        // A weighted sum becomes an 8-bit value by multiplying by this per-radius factor, shifting
        // right by shr_sum and masking to 255. The window weights run 1,2,…,radius+1,…,2,1, which
        // totals (radius+1)^2; for radius 2 that is 1+2+3+2+1 = 9.
        val mul_sum = CountAction.multiplierTable[this.radius].toLong()
        val shr_sum = CountAction.shiftTable[this.radius].toInt()
        val stack = IntArray(div)
        // Any mode other than 1 or 2 leaves nSrc unchanged.
        when (this.mode) {
            1 -> {
                // 水平方向：处理本线程负责的行
                val minY = (threadIndex * height) / threadCount
                // Integer division splits the rows into contiguous bands that do not overlap. With
                // height 100 and threadCount 3, indices 0, 1 and 2 get rows 0–32, 33–65 and 66–99.
                val maxY = ((threadIndex + 1) * height) / threadCount
                var y = minY
                while (y < maxY) {
                    var sir0 = 0L
                    var sir1 = 0L
                    var sir2 = 0L
                    var routsum = 0L
                    var goutsum = 0L
                    var boutsum = 0L
                    var rinsum = 0L
                    var ginsum = 0L
                    var binsum = 0L
                    yi = width * y
                    var i = 0
                    // The left half and the centre hold the row's first pixel repeated radius+1
                    // times, with weights 1..radius+1, as if the edge colour extended leftward.
                    // These feed the out sums, which track the pixels that lose weight as the
                    // window moves right.
                    while (i <= radius) {
                        stack[i] = nSrc[yi]
                        val read = nSrc[yi]
                        sir = intArrayOf((16711680 and read) shr 16, (65280 and read) shr 8, (read and 255))
                        val rbs = i + 1
                        sir0 += (sir[0] * rbs).toLong()
                        sir1 += (sir[1] * rbs).toLong()
                        sir2 += (sir[2] * rbs).toLong()
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                        i++
                    }
                    var p = yi
                    i = 1
                    while (i <= radius) {
                        // p stops advancing once i passes the last column, so a narrow row repeats
                        // its final pixel. For width 2 and radius 3, all three right-hand slots
                        // hold pixel 1.
                        if (i <= wm) {
                            p++
                        }
                        stack[i + radius] = nSrc[p]
                        val `val` = nSrc[p]
                        sir = intArrayOf(
                            (16711680 and `val`) shr 16,
                            (65280 and `val`) shr 8,
                            (255 and `val`)
                        )
                        // Right-half weights fall from radius down to 1, and these pixels form the
                        // in sums.
                        val rbs1 = (radius + 1) - i
                        sir0 += (sir[0] * rbs1).toLong()
                        sir1 += (sir[1] * rbs1).toLong()
                        sir2 += (sir[2] * rbs1).toLong()
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                        i++
                    }
                    // xp is the column of the pixel that entered the window most recently, clamped
                    // to wm.
                    var xp = if (radius > wm) wm else radius
                    p = xp + yi
                    var stackpointer = radius
                    yw = yi
                    var x = 0
                    while (x < width) {
                        val tmp = nSrc[yw]
                        // The pixel is written back in place, keeping the original top (alpha)
                        // byte. Pixels left of x that still count are read from stack rather than
                        // nSrc, because nSrc already holds their blurred values.
                        nSrc[yw] = (tmp.toLong() and -16777216L or
                                (((sir0 * mul_sum) ushr shr_sum) and 255L shl 16) or
                                (((sir1 * mul_sum) ushr shr_sum) and 255L shl 8) or
                                (((sir2 * mul_sum) ushr shr_sum) and 255L)).toInt()
                        yw++
                        sir0 -= routsum
                        sir1 -= goutsum
                        sir2 -= boutsum
                        // stackstart is stackpointer − radius modulo div, the oldest slot, whose
                        // pixel now leaves the window. For radius 2 and stackpointer 0 it is 0 + 5
                        // − 2 = 3.
                        var stackstart = stackpointer + div - radius
                        if (stackstart >= div) stackstart -= div
                        val stack2 = stack[stackstart]
                        routsum -= (16711680 and stack2) shr 16
                        goutsum -= (65280 and stack2) shr 8
                        boutsum -= (stack2 and 255)
                        // The entering pixel comes from column xp+1 until the row ends. After
                        // that, the last pixel keeps re-entering.
                        if (xp < wm) {
                            p++
                            xp++
                        }
                        // The freed slot is reused for the entering pixel, so the stack stays
                        // exactly div entries long.
                        stack[stackstart] = nSrc[p]
                        val read1 = nSrc[p]
                        sir = intArrayOf(
                            (16711680 and read1) shr 16,
                            (65280 and read1) shr 8,
                            (read1 and 255)
                        )
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                        // Adding the in sums raises each right-half weight by one, which also
                        // gives the new pixel its weight of 1.
                        sir0 += rinsum
                        sir1 += ginsum
                        sir2 += binsum
                        // The next slot becomes the centre, and its pixel moves from the in sums
                        // to the out sums so that the split stays at the centre.
                        stackpointer++
                        if (stackpointer >= div) stackpointer = 0
                        val stack3 = stack[stackpointer]
                        routsum += (16711680 and stack3) shr 16
                        goutsum += (65280 and stack3) shr 8
                        boutsum += (stack3 and 255)
                        rinsum -= (16711680 and stack3) shr 16
                        ginsum -= (65280 and stack3) shr 8
                        binsum -= (stack3 and 255)
                        x++
                    }
                    y++
                }
            }
            2 -> {
                // 垂直方向：处理本线程负责的列
                val minX = (threadIndex * width) / threadCount
                // This is the same algorithm run along columns: indices step by width, hm bounds
                // the clamp, and the columns are banded like the rows.
                val maxX = ((threadIndex + 1) * width) / threadCount
                var x = minX
                while (x < maxX) {
                    var sir0 = 0L
                    var sir1 = 0L
                    var sir2 = 0L
                    var routsum = 0L
                    var goutsum = 0L
                    var boutsum = 0L
                    var rinsum = 0L
                    var ginsum = 0L
                    var binsum = 0L
                    var i = 0
                    while (i <= radius) {
                        stack[i] = nSrc[x]
                        val read = nSrc[x]
                        sir = intArrayOf((16711680 and read) shr 16, (65280 and read) shr 8, (read and 255))
                        val rbs = i + 1
                        sir0 += (sir[0] * rbs).toLong()
                        sir1 += (sir[1] * rbs).toLong()
                        sir2 += (sir[2] * rbs).toLong()
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                        i++
                    }
                    var p = x
                    i = 1
                    while (i <= radius) {
                        if (i <= hm) {
                            p += width
                        }
                        stack[i + radius] = nSrc[p]
                        val `val` = nSrc[p]
                        sir = intArrayOf(
                            (16711680 and `val`) shr 16,
                            (65280 and `val`) shr 8,
                            (255 and `val`)
                        )
                        val rbs1 = (radius + 1) - i
                        sir0 += (sir[0] * rbs1).toLong()
                        sir1 += (sir[1] * rbs1).toLong()
                        sir2 += (sir[2] * rbs1).toLong()
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                        i++
                    }
                    var yp = if (radius > hm) hm else radius
                    // p starts at row yp of column x; each later step of p moves down one row.
                    p = yp * width + x
                    var stackpointer = radius
                    yw = x
                    var y = 0
                    while (y < height) {
                        val tmp = nSrc[yw]
                        nSrc[yw] = (tmp.toLong() and -16777216L or
                                (((sir0 * mul_sum) ushr shr_sum) and 255L shl 16) or
                                (((sir1 * mul_sum) ushr shr_sum) and 255L shl 8) or
                                (((sir2 * mul_sum) ushr shr_sum) and 255L)).toInt()
                        yw += width
                        sir0 -= routsum
                        sir1 -= goutsum
                        sir2 -= boutsum
                        var stackstart = stackpointer + div - radius
                        if (stackstart >= div) stackstart -= div
                        val stack2 = stack[stackstart]
                        routsum -= (16711680 and stack2) shr 16
                        goutsum -= (65280 and stack2) shr 8
                        boutsum -= (stack2 and 255)
                        if (yp < hm) {
                            p += width
                            yp++
                        }
                        stack[stackstart] = nSrc[p]
                        val read1 = nSrc[p]
                        sir = intArrayOf(
                            (16711680 and read1) shr 16,
                            (65280 and read1) shr 8,
                            (255 and read1)
                        )
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                        sir0 += rinsum
                        sir1 += ginsum
                        sir2 += binsum
                        stackpointer++
                        if (stackpointer >= div) stackpointer = 0
                        val stack3 = stack[stackpointer]
                        routsum += (16711680 and stack3) shr 16
                        goutsum += (65280 and stack3) shr 8
                        boutsum += (stack3 and 255)
                        rinsum -= (16711680 and stack3) shr 16
                        ginsum -= (65280 and stack3) shr 8
                        binsum -= (stack3 and 255)
                        y++
                    }
                    x++
                }
            }
            else -> {}
        }
        // The Callable returns nothing useful; the result is what the task has written into nSrc.
        return Unit
    }
}
