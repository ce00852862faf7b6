/*
 * A non-fullscreen WebFragment page tagged PageType.PRICE_HISTORY and marked as a language-setting
 * activity, which sends a page event to EventTracker each time it starts.
 */
package io.belvinor.android.box.ui

import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import app.island.WidgetActions
import app.widget.content.PageType
import tracking.EventTracker
import app.web.WebFragment

class ShortcutHistoryPriceActivity : FragHubActivity() {
    override fun getWidgetInfoProvider(): PageType? {
        return PageType.PRICE_HISTORY
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun createFragment(): BaseFragment {
        return WebFragment()
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // This is in onStart, not onCreate, so each return to the foreground records the page
        // again.
        EventTracker.trackPage(this, WidgetActions(29))
    }
}
