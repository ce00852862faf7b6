/*
 * A FragHubActivity whose page is a new AdvancedSettingsFragment on each createFragment call, with
 * the back button shown.
 */
package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.settings.AdvancedSettingsFragment

class AdvanceSettingActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return AdvancedSettingsFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
