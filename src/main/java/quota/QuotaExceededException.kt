/*
 * Signals that a transfer quota was reached, as an IOException. Its constructors build the message
 * from a fixed default, a given text, a source-target file pair or a cause.
 */
package quota

import java.io.File
import java.io.IOException

open class QuotaExceededException : IOException {

    constructor() : super("已达到每日流量使用上限", null)
    constructor(message: String) : super(message)
    constructor(
        source: File,
        target: File?,
        reason: String?,
    ) : super(buildMessage(source, target, reason))

    // The Int argument is ignored.
    constructor(variant: Int) : super()
    constructor(message: String?, variant: Int) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)

    companion object {
        // Source /a, target /b and reason "full" give "/a -> /b: full". A null target gives "/a:
        // full", and a null reason prints as "null".
        private fun buildMessage(
            source: File,
            target: File?,
            reason: String?,
        ): String = buildString {
            append(source.toString())
            if (target != null) append(" -> $target")
            append(": $reason")
        }
    }
}
