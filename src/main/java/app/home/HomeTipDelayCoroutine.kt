package app.home

import kotlinx.coroutines.delay

// Waits three seconds, then clears the delayed home tip flag.
internal suspend fun HomeFragment.hideTipAfterDelay() {
    // The flag stays set only if this coroutine is not cancelled first.
    delay(3000L)
    shouldShowDelayedHomeTip = false
}
