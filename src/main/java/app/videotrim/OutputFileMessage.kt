/*
 * Formats the export's output file, crop edges and current width and height into one message
 * string.
 */
package app.videotrim

import java.io.File
import kotlin.jvm.internal.Ref.IntRef

class OutputFileMessage(
	val cropLeft: Float,
	val cropTop: Float,
	val cropRight: Float,
	val cropBottom: Float,
	val outputFile: File,
	val width: IntRef,
	val height: IntRef
) : () -> Any? {

	override fun invoke(): Any {
		// The refs are read on each call, so values TrimTransform rounded to even appear here.
		val width = width.element
		val height = height.element
		return "outputFile $outputFile $cropLeft $cropTop $cropRight $cropBottom $width $height"
	}
}
