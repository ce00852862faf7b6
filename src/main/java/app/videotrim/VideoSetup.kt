/*
 * Configures an EditBuilder for export by installing a TrimTransform for the output size, a
 * CropRectProvider for the fixed crop edges and a full-frame ScaledTransformer layer. The width
 * and height IntRefs are handed to TrimTransform, which rounds them to even values in place and
 * passes them on to OutputFileMessage, so all three read the same values.
 */
package app.videotrim

import java.io.File
import kotlin.jvm.internal.Ref.IntRef
import app.render.mesh.ScaledTransformer
import app.render.mesh.VideoTransformer
import media.render.RectMapper
import media.render.VideoInfoTransform
import app.eventhub.EditBuilder

class VideoSetup(
	val cropLeft: Float,
	val cropTop: Float,
	val cropRight: Float,
	val cropBottom: Float,
	val outputFile: File,
	val width: IntRef,
	val height: IntRef
) : (Any?) -> Any? {

	override fun invoke(builder: Any?): Any {
		// This throws ClassCastException unless it is given an EditBuilder.
		val editBuilder = builder as EditBuilder
		val transform: VideoInfoTransform = TrimTransform(cropLeft, cropTop, cropRight, cropBottom, outputFile, width, height)
		val cropProvider: RectMapper = CropRectProvider(cropLeft, cropTop, cropRight, cropBottom)
		editBuilder.transform = transform

		editBuilder.cropProvider = cropProvider
		val transformer: VideoTransformer = ScaledTransformer()
		// The display rectangle is set to the unit square before updateFlipMatrix is called.
		transformer.displayRect.set(0f, 0f, 1f, 1f)
		transformer.updateFlipMatrix()
		editBuilder.layers.add(transformer)
		return Unit
	}
}
