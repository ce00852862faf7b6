package io.belvinor.android.box.ui

import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import app.widget.edit.WidgetEditFragment as PhotoWidgetEditFragment

/**
 * 照片 Widget 设置。
 */
class PhotoWidgetSettingActivity : FragHubActivity() {

  /**
   * Hosts PhotoWidgetEditFragment in fullscreen, unlike NormalWidgetSettingActivity.
   */
  override fun createFragment(): BaseFragment {
    return PhotoWidgetEditFragment()
  }

  override fun isFullscreen(): Boolean {
    return true
  }
}
