package io.belvinor.android.box.ui

import android.content.Intent
import android.os.Bundle
import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.ui.binding.BaseBindingFragment
import app.widget.settings.WidgetChooserFragment2 as WidgetChooserFragment

class Common44WidgetActivity : FragHubActivity() {
  /**
   * No widget_family argument is passed here.
   */
  override fun createFragment(): BaseFragment {
    return WidgetChooserFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }

  /**
   * A reused instance applies the new extras, or an empty Bundle, and then reloads.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    (currentFragment as? BaseBindingFragment<*>)?.run {
      createAltTrackingParams().invoke(intent.extras ?: Bundle())
      loadData(true)
    }
  }
}
