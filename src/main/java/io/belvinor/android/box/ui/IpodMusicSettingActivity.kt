/*
 * Shows a MusicDetailFragment with a back button, sets up the status bar and keeps the screen on;
 * when the activity is reused, a new intent refreshes the current fragment.
 */
package io.belvinor.android.box.ui

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.ui.binding.BaseBindingFragment
import app.music.ui.MusicDetailFragment
import statusbar.StatusBarHelper

class IpodMusicSettingActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return MusicDetailFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    StatusBarHelper.setup(this, true)
    // Value and mask are the same flag, so only FLAG_KEEP_SCREEN_ON is set, lasting while this
    // window is visible.
    window.setFlags(
      WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
      WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
    )
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    (currentFragment as? BaseBindingFragment<*>)?.run {
      // The extras, or an empty Bundle when there are none, go in before loadData(true); a
      // non-BaseBindingFragment skips both.
      createAltTrackingParams().invoke(intent.extras ?: Bundle())
      loadData(true)
    }
  }
}
