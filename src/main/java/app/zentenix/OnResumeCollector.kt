/*
 * Suspends for the fragment's life, running PermissionStateUpdater each time RESUMED is reached
 * and cancelling that run when the state drops below it.
 */
package app.zentenix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class OnResumeCollector(private val fragment: SettingsFragment) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            PermissionStateUpdater(fragment).update()
        }
    }

}
