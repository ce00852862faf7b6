package debug

import java.io.File

/** Log line of a cache entry the measurement adapter just cleared: the entry's path ([kind] is the call site's index). */
class FileMessage(val file: File, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = file.path
}
