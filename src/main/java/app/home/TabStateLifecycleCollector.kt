/*
 * Runs the AppContainer block whenever the fragment is RESUMED, cancelling it below that.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun MainTabFragment.collectTabStateLifecycle() {
    repeatOnLifecycle(Lifecycle.State.RESUMED, AppContainer(this@collectTabStateLifecycle))
}
