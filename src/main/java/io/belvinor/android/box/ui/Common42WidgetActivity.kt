/*
 * Hosts a WidgetChooserFragment2 given widget_family "medium"; a new intent sent to this activity
 * re-feeds its extras to the current fragment and reloads it.
 */
package io.belvinor.android.box.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.ui.binding.BaseBindingFragment
import app.widget.settings.WidgetChooserFragment2

class Common42WidgetActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return WidgetChooserFragment2().apply {
      arguments = bundleOf("widget_family" to "medium")
    }
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    (currentFragment as? BaseBindingFragment<*>)?.run {
      // Null extras are replaced by an empty Bundle, and the reload runs only after the new extras
      // are handed over.
      createAltTrackingParams().invoke(intent.extras ?: Bundle())
      loadData(true)
    }
  }
}
