/*
 * Hosts WebFragment fullscreen, and on each new intent it passes that intent's extras to the
 * fragment's tracking parameters and reloads.
 */
package io.belvinor.android.box.ui

import android.content.Intent
import android.os.Bundle
import app.ui.binding.BaseBindingFragment
import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import app.web.WebFragment

class WebViewActivity : FragHubActivity() {
    override fun createFragment(): BaseFragment {
        return WebFragment()
    }

    override fun isFullscreen(): Boolean {
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (fragment as? BaseBindingFragment<*>)?.run {
            // Runs only if the fragment is a BaseBindingFragment; otherwise the new intent changes
            // nothing on the page.
            createAltTrackingParams().invoke(intent.extras ?: Bundle())
            loadData(true)
        }
    }
}
