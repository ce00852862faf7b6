/*
 * Places VideoTrimFragment in a FragHubActivity page, and isFullscreen returns false.
 */
package io.belvinor.android.box.ui

import app.page.BaseFragment
import io.belvinor.android.box.base.FragHubActivity
import app.videotrim.ui.VideoTrimFragment

/**
 * 视频裁剪。
 */
class VideoTrimmerActivity : FragHubActivity() {
  override fun createFragment(): BaseFragment {
    return VideoTrimFragment()
  }

  override fun isFullscreen(): Boolean {
    return false
  }
}
