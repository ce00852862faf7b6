/*
 * Shows a FlipTimeFragment in landscape with no back button and the screen kept on; on dismiss it
 * first opens AgreementActivity unless AppLifecycle reports a HomeActivity.
 */
package io.belvinor.android.box.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.main.HomeActivity
import app.page.BaseFragment
import app.fliptime.FlipTimeFragment
import app.explore3.startTargetActivity
import statusbar.StatusBarHelper

/** Desc: 翻时钟 */
class FlipTimeActivity : FragHubActivity() {

  override fun dismissBluetoothHeadsetOrFinish() {
    // findVisibleActivity gets the activity stack and 2; any result that is not a HomeActivity,
    // null included, starts AgreementActivity before the base dismiss runs.
    if (AppLifecycle.findVisibleActivity(AppLifecycle.activityStack, 2) !is HomeActivity) {
      startTargetActivity(this, AgreementActivity::class, null)
    }
    super.dismissBluetoothHeadsetOrFinish()
  }

  override fun createFragment(): BaseFragment {
    return FlipTimeFragment()
  }

  override fun shouldShowBackButton() = false

  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before super.onCreate, so the landscape request is in place before any base onCreate
    // work runs.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    super.onCreate(savedInstanceState)
    StatusBarHelper.setup(this, true)
    window.setFlags(
      WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
      WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
    )
  }
}
