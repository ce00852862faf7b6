/*
 * Each time the fragment reaches RESUMED, collects the tab view model's tab list into an
 * ExploreStateCollector, cancelling collection below RESUMED.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun MainTabFragment.collectTabLifecycle() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        getTabViewModel().tabs.collect(ExploreStateCollector(this@collectTabLifecycle, 0))
    }
}
