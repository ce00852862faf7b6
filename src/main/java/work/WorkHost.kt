package work

/** Something that processes its queued work when asked (io.sentry.android.replay.OooO0OO_2 kind 9 posts process()). */
interface WorkHost {
    fun process()
}
