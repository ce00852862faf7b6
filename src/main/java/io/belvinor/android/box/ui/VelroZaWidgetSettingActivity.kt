/*
 * Each createFragment call yields a new VelroZaWidgetFragment; shouldShowBackButton always answers
 * true, and nothing else is overridden.
 */
package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.widget.edit.VelroZaWidgetFragment

/**
 * Hosts VelroZaWidgetFragment, with a back button shown.
 */
class VelroZaWidgetSettingActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return VelroZaWidgetFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
