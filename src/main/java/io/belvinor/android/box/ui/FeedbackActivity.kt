/*
 * Hosts a new WebFragment with a back button, overriding nothing else from FragHubActivity.
 */
package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.web.WebFragment

class FeedbackActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return WebFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
