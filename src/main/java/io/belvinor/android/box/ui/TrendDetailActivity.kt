/*
 * A fullscreen WebFragment page tagged PageType.DAILY_HOT_DETAIL and marked as a language-setting
 * activity. When dismissed, it finishes and then starts AgreementActivity.
 */
package io.belvinor.android.box.ui

import app.explore3.startTargetActivity
import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.main.AgreementActivity
import app.widget.content.PageType
import app.web.WebFragment

class TrendDetailActivity : FragHubActivity() {
    override fun getWidgetInfoProvider(): PageType? {
        return PageType.DAILY_HOT_DETAIL
    }

    /**
     * Skips the superclass version and always starts AgreementActivity right after finish().
     */
    override fun dismissBluetoothHeadsetOrFinish() {
        finish()
        startTargetActivity(this, AgreementActivity::class, null)
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun createFragment(): BaseFragment {
        return WebFragment()
    }

    override fun isFullscreen(): Boolean {
        return true
    }
}
