package io.belvinor.android.camera.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.TextureView

/**
 * The camera preview's TextureView. It keeps the preview's aspect ratio and fills its parent, so
 * part of the preview may lie outside the parent; size changes are reported to the listener set
 * with [setOnSizeChanged].
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : TextureView(context, attrs, defStyle) {
    private var ratioWidth = 0
    private var ratioHeight = 0
    private var onSizeChanged: ((Int, Int) -> Unit)? = null

    fun setOnSizeChanged(listener: (Int, Int) -> Unit) {
        onSizeChanged = listener
    }

    /** [size] is the preview size as the sensor gives it (landscape); the view shows it upright. */
    fun setAspectRatio(size: Size) {
        ratioWidth = size.height
        ratioHeight = size.width
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
        } else if (width.toLong() * ratioHeight >= height.toLong() * ratioWidth) {
            setMeasuredDimension(width, (width.toLong() * ratioHeight / ratioWidth).toInt())
        } else {
            setMeasuredDimension((height.toLong() * ratioWidth / ratioHeight).toInt(), height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChanged?.invoke(w, h)
    }
}
