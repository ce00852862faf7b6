package app.values

/** Lazy log line carrying one value; kind 25 is the window type the connected popup opens with. */
class ValueLogMessage(val value: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        25 -> "耳机连接 windowType=$value"
        else -> value.toString()
    }
}
