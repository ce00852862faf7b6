package app.widget11

import app.widget11.ZenteNixHandler

// Collapses the music island three seconds after being started.
suspend fun ZenteNixHandler.delayedDismiss() {
    // The delay suspends without blocking, so cancelling the calling coroutine during these three
    // seconds skips the collapse.
    kotlinx.coroutines.delay(3000L)
    musicIsland?.collapseIsland()
}
