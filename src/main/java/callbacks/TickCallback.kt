package callbacks

/** What a repeating countdown runs on each tick (ActionCountDownTimer kind 0). */
fun interface TickCallback {
    fun invoke()
}
