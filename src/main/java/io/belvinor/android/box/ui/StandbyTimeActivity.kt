/*
 * Shows StandbyPictureTimeFragment on a landscape page that keeps the screen on, with light
 * status-bar setup from StatusBarHelper. When dismissed, it first opens AgreementActivity unless
 * AppLifecycle.findVisibleActivity(activityStack, 2) returns a HomeActivity.
 */
package io.belvinor.android.box.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import app.explore3.startTargetActivity
import app.page.BaseFragment
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.main.HomeActivity
import app.fliptime.StandbyPictureTimeFragment
import statusbar.StatusBarHelper

class StandbyTimeActivity : FragHubActivity() {
    /**
     * If the lookup returns null or any activity other than HomeActivity, AgreementActivity is
     * started before the superclass dismissal runs.
     */
    override fun dismissBluetoothHeadsetOrFinish() {
        if (AppLifecycle.findVisibleActivity(AppLifecycle.activityStack, 2) !is HomeActivity) {
            startTargetActivity(this, AgreementActivity::class, null)
        }
        super.dismissBluetoothHeadsetOrFinish()
    }

    override fun createFragment(): BaseFragment {
        return StandbyPictureTimeFragment()
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so landscape is already requested when the base class builds
        // the page.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        super.onCreate(savedInstanceState)
        StatusBarHelper.configure(this, true)
        // FLAG_KEEP_SCREEN_ON is passed as both the value and the mask, so only that flag changes,
        // and the display stays on while this window is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }
}
