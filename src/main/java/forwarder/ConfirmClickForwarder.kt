package forwarder

/** Holds when the scheduled task last ran, so the updater can space its runs. */
class ConfirmClickForwarder {
    var lastTimeMillis: Long = 0L
}
