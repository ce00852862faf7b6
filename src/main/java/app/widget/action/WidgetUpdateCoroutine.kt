package app.widget.action

import app.measurement.PlaybackTracker
import kotlinx.coroutines.delay

// Waits two seconds, then stops playback unless the track has changed meanwhile.
class WidgetUpdateCoroutine(
    val owner: PlaybackTracker
) {
    suspend fun invoke() {
        // The stop check reads the shared flag only after the delay, so a track change during the
        // wait keeps playback running.
        delay(2000L)
        if (!PlaybackTracker.trackChanged) {
            owner.stopPlayback()
        }
    }
}
