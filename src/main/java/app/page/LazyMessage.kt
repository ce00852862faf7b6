package app.page

/**
 * A deferred value for a log line or a visibility check, chosen by [kind]: 0 answers whether the
 * dialog's input shows (it always does once an input is set up), 6 the audio paths a preview
 * opens with, 7 the page a notification opens.
 */
class LazyMessage(private val first: String, private val second: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> true
        6 -> "startVelroZaPreview m4a: $first mp3: $second"
        else -> "notification page: $first hitokoto_id: $second"
    }
}
