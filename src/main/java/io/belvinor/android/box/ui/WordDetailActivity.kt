/*
 * A fullscreen WebFragment page tagged PageType.WORD_DETAIL and marked as a language-setting
 * activity; unlike the painting and trend pages, it keeps the inherited dismissal behaviour.
 */
package io.belvinor.android.box.ui

import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import app.widget.content.PageType
import app.web.WebFragment

class WordDetailActivity : FragHubActivity() {
    override fun getWidgetInfoProvider(): PageType? {
        return PageType.WORD_DETAIL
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
