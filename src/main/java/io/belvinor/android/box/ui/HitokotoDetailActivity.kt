/*
 * Hosts a HitokotoDetailFragment with a back button; a new intent passes its extras to the current
 * fragment and reloads it.
 */
package io.belvinor.android.box.ui

import android.content.Intent
import android.os.Bundle
import io.belvinor.android.box.base.FragHubActivity
import app.page.BaseFragment
import app.ui.binding.BaseBindingFragment
import io.belvinor.android.box.ui.HitokotoDetailFragment // the poem detail page

class HitokotoDetailActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return HitokotoDetailFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    (currentFragment as? BaseBindingFragment<*>)?.let {
      // Only a fragment that is added gets the new extras and reload; otherwise the intent gets no
      // handling here beyond super.onNewIntent.
      if (it.isAdded) {
        it.createAltTrackingParams().invoke(intent.extras ?: Bundle())
        it.loadData(true)
      }
    }
  }
}
