/*
 * Hosts VipInfoFragment on a non-fullscreen page and refreshes it when a new intent reaches the
 * running instance.
 */
package io.belvinor.android.box.ui

import android.content.Intent
import android.os.Bundle
import app.ui.binding.BaseBindingFragment
import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import vip.VipInfoFragment

/**
 * VIP 页面。
 */
class VipActivity : FragHubActivity() {
    override fun createFragment(): BaseFragment {
        return VipInfoFragment()
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (fragment as? BaseBindingFragment<*>)?.run {
            // Missing extras become an empty Bundle. The fragment's tracking parameters are
            // applied before loadData(true), so the reload sees the new values.
            createAltTrackingParams().invoke(intent.extras ?: Bundle())
            loadData(true)
        }
    }
}
