/*
 * Hosts a WidgetChooseFragment with no arguments, so no widget_family is passed, unlike the sized
 * chooser activities; a new intent re-feeds extras and reloads.
 */
package io.belvinor.android.box.ui

import android.content.Intent
import android.os.Bundle
import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.ui.binding.BaseBindingFragment
import app.widget.settings.WidgetChooseFragment

class CommonWidgetActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return WidgetChooseFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    (fragment as? BaseBindingFragment<*>)?.run {
      // Null extras fall back to an empty Bundle; a fragment that is not a BaseBindingFragment
      // skips both steps.
      createAltTrackingParams().invoke(intent.extras ?: Bundle())
      loadData(true)
    }
  }
}
