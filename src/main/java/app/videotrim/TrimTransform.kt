package app.videotrim

import java.io.File
import kotlin.jvm.internal.Ref.IntRef
import media.render.VideoInfo
import media.render.ResizeStrategy
import media.render.VideoInfoTransform
import helper.ResourceHelper

class TrimTransform(
	val cropLeft: Float,
	val cropTop: Float,
	val cropRight: Float,
	val cropBottom: Float,
	val outputFile: File,
	val width: IntRef,
	val height: IntRef
) : VideoInfoTransform {

	val pipeline: ResizeStrategy = ResizeStrategy(4)

	/**
	 * Width and height are shared refs: rounding them here changes the values seen by every holder
	 * of the same refs, including the log message.
	 */
	override fun transform(frame: VideoInfo): VideoInfo {
		val pipelinedFrame = pipeline.transform(frame)
		val w = width.element
		val h = height.element

		// Rounds an odd dimension down to the next even value
		fun evenDim(value: Int): Int {
			// Example: 541 becomes 540; 540 stays 540. Clearing the low bit keeps the size even.
			return if ((value and 1) == 1) value - 1 else value
		}

		width.element = evenDim(w)
		height.element = evenDim(h)

		// Mask 24 keeps the bit rate and frame rate of the pipelined frame.
		val copy = VideoInfo.copyWith(pipelinedFrame, width.element, height.element, 0, 0f, 24)
		ResourceHelper.execute(
			null,
			OutputFileMessage(cropLeft, cropTop, cropRight, cropBottom, outputFile, width, height)
		)
		return copy
	}
}
