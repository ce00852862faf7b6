package app.logging

// Mode 0 prefixes the message with the tag, other modes replace the tag
class TaggedLogger(
    private val target: AbstractLogger,
    private val tag: String,
    private val mode: Int
) : AbstractLogger() {
    override fun println(priority: Int, tag: String, throwable: Throwable?, message: () -> Any?) {
        if (mode == 0) {
            // this.tag is prepended to the message, while the caller's tag is passed through
            // unchanged.
            target.println(priority, tag, throwable, MessageDecorator(this.tag, message))
        } else {
            target.println(priority, this.tag, throwable, message)
        }
    }
}
