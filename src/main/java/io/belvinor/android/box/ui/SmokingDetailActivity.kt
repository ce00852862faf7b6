package io.belvinor.android.box.ui

import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import smoking.SmokingDetailFragment

/**
 * Hosts SmokingDetailFragment in fullscreen; nothing else is overridden.
 */
class SmokingDetailActivity : FragHubActivity() {
    override fun createFragment(): BaseFragment {
        return SmokingDetailFragment()
    }

    override fun isFullscreen(): Boolean {
        return true
    }
}
