/*
 * Hosts a WebFragment tagged PageType.ALIVE_DETAIL with a back button, and reports true from
 * isLanguageSettingActivity.
 */
package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.main.AgreementActivity
import app.widget.content.PageType
import app.page.BaseFragment
import app.web.WebFragment
import app.explore3.startTargetActivity

class AliveDetailActivity : FragHubActivity() {
  override fun getWidgetInfoProvider(): PageType {
    return PageType.ALIVE_DETAIL
  }

  override fun dismissBluetoothHeadsetOrFinish() {
    // The base dismiss is not called: this page finishes, then AgreementActivity is started, so
    // leaving here always opens that activity.
    finish()
    startTargetActivity(AgreementActivity::class.java, null)
  }

  override fun isLanguageSettingActivity(): Boolean {
    return true
  }

  override fun createFragment(): BaseFragment {
    return WebFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
