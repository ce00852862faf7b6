package watcherbase

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * A page of the watcher's debug query screen: DebugQueryActivity hosts it, hands it the launching
 * intent once it is attached, and forwards the search box's text to it.
 */
abstract class ComposeCallback : Fragment() {
    /** Loads the page's data for the launching intent; runs after the fragment is committed. */
    open fun requestLoadData(intent: Intent) {
    }

    /** The search text changed (null when the search closes); true when the page handled it. */
    open fun onQueryKeyChanged(key: String?): Boolean = false
}
