/*
 * Hosts a WebFragment with a back button and asks WidgetManager for a "delivery" widget update
 * whenever the page pauses.
 */
package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.web.WebFragment
import app.widget9.WidgetManager

/** 快递查询 */
class DeliveryH5Activity : FragHubActivity() {

  override fun createFragment(): BaseFragment {
    return WebFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }

  override fun onPause() {
    super.onPause()
    // Runs on every pause, including the pause before finishing, after the base onPause.
    WidgetManager.requestWidgetUpdate("delivery", null)
  }
}
