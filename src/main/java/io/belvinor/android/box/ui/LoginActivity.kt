/*
 * A FragHubActivity that shows a new LoginFragment with the back button enabled.
 */
package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.login.LoginFragment

class LoginActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return LoginFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
