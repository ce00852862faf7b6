package app.home

import app.home.MainTabFragment as HomeFragment2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun HomeFragment2.collectTabStateLifecycle() {
    // The block restarts on every return to RESUMED and is cancelled when the fragment leaves it.
    repeatOnLifecycle(Lifecycle.State.RESUMED, AppContainer(this@collectTabStateLifecycle))
}
