/*
 * Maps a file to a fixed prefix plus its reversed absolute path.
 */
package app.file

import app.misc.WidgetRenderContext
import java.io.File

object FileNameReverser : WidgetRenderContext {
    override fun setScale(d: Double) {
    }

    override fun reversePath(file: File): String = "null_._${StringBuffer(file.absolutePath).reverse()}"
}
