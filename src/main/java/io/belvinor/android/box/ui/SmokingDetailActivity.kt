package io.belvinor.android.box.ui

import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import app.smoking.SmokingFragment

/**
 * Hosts SmokingFragment in fullscreen; nothing else is overridden.
 */
class SmokingDetailActivity : FragHubActivity() {
    override fun createFragment(): BaseFragment {
        return SmokingFragment()
    }

    override fun isFullscreen(): Boolean {
        return true
    }
}
