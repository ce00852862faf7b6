/*
 * Supplies the render pipeline with a crop rectangle whose edges are fixed at construction.
 */
package app.videotrim

import android.graphics.RectF
import media.render.RectMapper

class CropRectProvider(
	val cropLeft: Float,
	val cropTop: Float,
	val cropRight: Float,
	val cropBottom: Float
) : RectMapper {

	override fun mapRect(
		inputSize: android.util.Size,
		outputSize: android.util.Size
	): RectF {
		// Both sizes are ignored, so every call returns the same edges.
		return RectF(cropLeft, cropTop, cropRight, cropBottom)
	}
}
