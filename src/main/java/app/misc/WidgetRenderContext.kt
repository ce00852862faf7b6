package app.misc

import java.io.File

/**
 * What the disk cache store needs from its entry namer (FileNameReverser): the stored name of a
 * file, and the scale setting it is handed.
 */
interface WidgetRenderContext {
    fun setScale(d: Double)

    fun reversePath(file: File): String
}
