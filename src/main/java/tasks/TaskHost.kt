package tasks

/** Something that runs its pending task when asked (io.sentry.android.replay.OooO0OO_2 kind 8 posts execute()). */
interface TaskHost {
    fun execute()
}
