package app.videotrim

import android.graphics.RectF
import render.ScaleStrategy

/**
 * Returns the fixed crop rectangle regardless of input and output sizes.
 */
class CropRectProvider(
	val cropLeft: Float,
	val cropTop: Float,
	val cropRight: Float,
	val cropBottom: Float
) : ScaleStrategy {

	override fun computeBounds(
		inputSize: android.util.Size,
		outputSize: android.util.Size
	): RectF {
		return RectF(cropLeft, cropTop, cropRight, cropBottom)
	}
}
