/*
 * Builds a closed Path around a Rect, rounding with quadratic curves the corners whose bits are
 * set in corners and leaving the others square. The path starts on the right edge one radius below
 * the top and runs counter-clockwise, drawing each corner and then the next edge, and ends back on
 * the right edge. ALL_CORNERS is a shared instance with all four bits set.
 */
package app.shape

import android.graphics.Path
import android.graphics.Rect
import kotlin.math.min

class CornerPathBuilder {
    /**
     * 要绘制圆角的角：1 左上，2 右上，4 右下，8 左下，15 为绘制四个角
     */
    var corners: Int = 0

    fun buildPath(rect: Rect, radius: Float): Path {
        val path = Path()
        var radius = radius
        val rectWidth = rect.width()
        val rectHeight = rect.height()
        // size / 2 is integer division: a 100x40 rect with radius 30 is clamped to 20, so w = 60
        // and h = 0. A size of 41 also gives 20.
        val size = min(rectWidth, rectHeight)
        /**
         * 如果要画的角的半径大于 min()/2，则会有问题
         */
        if (radius > size / 2) {
            radius = (size / 2).toFloat()
        }
        /** 真实要画的宽度和高度大小 */
        val w = rectWidth - 2 * radius
        val h = rectHeight - 2 * radius
        path.moveTo(rect.right.toFloat(), rect.top + radius)
        /**
         * 四个角：判断每一个角是否有对应的位去决定是否要
         */
        if ((corners and 0b0010) > 0) {
            // 画右上角
            path.rQuadTo(0f, -radius, -radius, -radius)
        } else {
            // For a square corner the path goes up by radius, then left by radius, and ends where
            // the curve would.
            path.rLineTo(0f, -radius)
            path.rLineTo(-radius, 0f)
        }
        // 向左画上边，到达左上角
        path.rLineTo(-w, 0f)
        if ((corners and 0b0001) > 0) {
            // 画左上角
            path.rQuadTo(-radius, 0f, -radius, radius)
        } else {
            // 无角向量路径
            path.rLineTo(-radius, 0f)
            path.rLineTo(0f, radius)
        }

        // 向下画左边，到达左下角
        path.rLineTo(0f, h)
        if ((corners and 0b1000) > 0) {
            // 画 左下角
            path.rQuadTo(0f, radius, radius, radius)
        } else {
            path.rLineTo(0f, radius)
            path.rLineTo(radius, 0f)
        }

        // 画 右下角
        path.rLineTo(w, 0f)
        if ((corners and 0b0100) > 0) {
            path.rQuadTo(radius, 0f, radius, -radius)
        } else {
            path.rLineTo(radius, 0f)
            path.rLineTo(0f, -radius)
        }

        // 闭合路径
        path.rLineTo(0f, -h)
        path.close()
        return path
    }

    override fun toString(): String {
        return corners.toString()
    }

    companion object {
        /** 四个角都绘制圆角的实例 */
        @JvmField
        val ALL_CORNERS = CornerPathBuilder().apply { corners = corners or 0b1111 }
    }
}
