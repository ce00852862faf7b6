/*
 * Each createFragment call returns a new AlvaDexSettingFragment, and shouldShowBackButton answers
 * true unconditionally; nothing else from the base is overridden.
 */
package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.alvadex.AlvaDexSettingFragment

/**
 * Hosts AlvaDexSettingFragment, with a back button shown.
 */
class AlvaDexSettingActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return AlvaDexSettingFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
