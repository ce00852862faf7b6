package io.belvinor.android.box.ui

import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import app.widget.edit.WidgetEditFragment

/**
 * 照片 Widget 设置。
 */
class PhotoWidgetSettingActivity : FragHubActivity() {

  /**
   * Hosts WidgetEditFragment in fullscreen, unlike NormalWidgetSettingActivity.
   */
  override fun createFragment(): BaseFragment {
    return WidgetEditFragment()
  }

  override fun isFullscreen(): Boolean {
    return true
  }
}
