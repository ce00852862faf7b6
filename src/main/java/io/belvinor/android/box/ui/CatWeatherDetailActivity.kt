/*
 * Hosts a WebFragment with a back button, keeping the base PageType and language-setting answers.
 */
package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.main.AgreementActivity
import app.page.BaseFragment
import app.web.WebFragment
import app.explore3.startTargetActivity

class CatWeatherDetailActivity : FragHubActivity() {
  override fun dismissBluetoothHeadsetOrFinish() {
    // Finishes and then opens AgreementActivity; the base dismiss step is never called.
    finish()
    startTargetActivity(this, AgreementActivity::class, null)
  }

  override fun createFragment(): BaseFragment {
    return WebFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
