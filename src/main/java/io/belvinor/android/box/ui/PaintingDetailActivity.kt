/*
 * A fullscreen WebFragment page tagged PageType.PAINTING_DETAIL and marked as a language-setting
 * activity. When dismissed, it finishes itself and then starts AgreementActivity.
 */
package io.belvinor.android.box.ui

import app.explore3.startTargetActivity
import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.main.AgreementActivity
import app.widget.content.PageType
import app.web.WebFragment

class PaintingDetailActivity : FragHubActivity() {
    override fun getWidgetInfoProvider(): PageType? {
        return PageType.PAINTING_DETAIL
    }

    /**
     * Does not call the superclass version, and it starts AgreementActivity on every dismissal,
     * with no check of which activity lies beneath.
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
