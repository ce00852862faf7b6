/*
 * Hosts MaterialSearchFragment and, when a running instance gets a new intent, hands that intent's
 * extras to the fragment's tracking parameters and then reloads its data.
 */
package io.belvinor.android.box.ui

import android.content.Intent
import android.os.Bundle
import app.ui.binding.BaseBindingFragment
import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import material.search.MaterialSearchFragment

class MaterialSearchActivity : FragHubActivity() {
    override fun createFragment(): BaseFragment {
        return MaterialSearchFragment()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (fragment as? BaseBindingFragment<*>)?.run {
            // An intent with no extras passes an empty Bundle, so the tracking step still runs
            // before the reload.
            createAltTrackingParams().invoke(intent.extras ?: Bundle())
            loadData(true)
        }
    }
}
