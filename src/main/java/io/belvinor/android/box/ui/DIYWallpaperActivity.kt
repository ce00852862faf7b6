/*
 * Hosts a WebFragment tagged PageType.DIY_PHOTO_DETAIL with a back button, answering true to
 * isLanguageSettingActivity.
 */
package io.belvinor.android.box.ui

import io.belvinor.android.box.base.FragHubActivity
import app.widget.content.PageType
import app.page.BaseFragment
import app.actions.lambda.WallpaperConfigAction
import app.web.WebFragment

class DIYWallpaperActivity : FragHubActivity() {
  override fun getWidgetInfoProvider(): PageType {
    return PageType.DIY_PHOTO_DETAIL
  }

  override fun fillTrackingData(): Function1<Any?, Any?> {
    // Each call returns a new WallpaperConfigAction holding this activity, typed as a one-argument
    // function from Any? to Any?.
    return WallpaperConfigAction(this, 0)
  }

  override fun isLanguageSettingActivity(): Boolean {
    return true
  }

  override fun createFragment(): BaseFragment {
    return WebFragment()
  }

  override fun shouldShowBackButton(): Boolean {
    return true
  }
}
