/*
 * Shows the WidgetEditFragment from app.widget.settings, and isFullscreen returns false for this
 * page.
 */
package io.belvinor.android.box.ui

import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import app.widget.settings.WidgetEditFragment

class NormalWidgetSettingActivity : FragHubActivity() {
    override fun createFragment(): BaseFragment {
        return WidgetEditFragment()
    }

    override fun isFullscreen(): Boolean {
        return false
    }
}
