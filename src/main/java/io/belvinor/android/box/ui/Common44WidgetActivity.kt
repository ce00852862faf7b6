/*
 * Hosts a WidgetChooseFragment with a widget_family argument and a back button; when the activity
 * receives a new intent, the current fragment gets the new extras and reloads.
 */
package io.belvinor.android.box.ui

import android.content.Intent
import android.os.Bundle
import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.ui.binding.BaseBindingFragment
import androidx.core.os.bundleOf
import app.widget.settings.WidgetChooseFragment

class Common44WidgetActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return WidgetChooseFragment().apply {
      // Passes widget_family "large", the family the 4x4 widgets are saved under.
      arguments = bundleOf("widget_family" to "large")
    }
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }

  override fun onNewIntent(intent: Intent) {
    // Runs the base handling first; the extras step and loadData(true) happen only when the
    // current fragment is a BaseBindingFragment, with an empty Bundle standing in for null extras.
    super.onNewIntent(intent)

    (currentFragment as? BaseBindingFragment<*>)?.run {
      createAltTrackingParams().invoke(intent.extras ?: Bundle())
      loadData(true)
    }
  }
}
