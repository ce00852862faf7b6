package app.dispatch3

import app.widget9.WidgetManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * AgreementUpdateScope launches it as a coroutine block (DelayedMusicUpdate(2)): kind is the merged
 * class's case, and case 2, the delayed widget set-up, is the only body the tree gives.
 */
class DelayedMusicUpdate(val kind: Int = 2) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        // Waits 300 ms so that state changes made just before have time to settle before the
        // widgets are set up.
        delay(300L)
        WidgetManager.initializeOnce()
    }

    override suspend fun invoke(scope: CoroutineScope) = run()
}
