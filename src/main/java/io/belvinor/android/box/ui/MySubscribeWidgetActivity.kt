/*
 * Shows MySubscribeFragment through FragHubActivity, and isFullscreen returns true for this page.
 */
package io.belvinor.android.box.ui

import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import app.settings.MySubscribeFragment

class MySubscribeWidgetActivity : FragHubActivity() {
    override fun createFragment(): BaseFragment {
        return MySubscribeFragment()
    }

    override fun isFullscreen(): Boolean {
        return true
    }
}
