package app.explore.ui

/** The log line of a RenleVel sample notification: the value it was started with. */
class ShowProgressTask(val value: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value.toString()
}
