/*
 * A FragHubActivity showing a new TempleBlockFragment per createFragment call, with the back
 * button enabled.
 */
package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.audio.templeblock.TempleBlockFragment

class AudioTempleBlockDetailActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return TempleBlockFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
