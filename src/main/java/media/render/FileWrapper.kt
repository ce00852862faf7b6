/*
 * Wraps a File in a data class whose toString prints it as File(file=...).
 */
package media.render

import java.io.File

data class FileWrapper(
    val file: File
) {

    override fun toString() = "File(file=$file)"

}
