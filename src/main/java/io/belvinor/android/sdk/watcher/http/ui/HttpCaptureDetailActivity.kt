/*
 * Shows one HttpCapture, passed in the "data" intent extra, as a title plus a two-tab pager of
 * request and response details. Both onCreate and onNewIntent go through handleIntent, so a reused
 * activity rebuilds its toolbar, title and pager for the new capture. The layout must be set
 * before handleIntent runs, because the views are looked up with requireViewById. Entry and exit
 * both use the platform fade animations.
 */
package io.belvinor.android.sdk.watcher.http.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.http.ui.HttpDetailFragment
import app.http.ui.HttpPagerAdapter
import io.belvinor.android.box.R
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

internal class HttpCaptureDetailActivity : AppCompatActivity() {
  companion object {
    const val DEFAULT_INDEX = 0
  }

  override fun finish() {
    super.finish()
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    setContentView(R.layout.activity_capture_detail)
    handleIntent(intent)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  /**
   * Does nothing when the extra is missing, so any earlier content stays on screen.
   * requireViewById throws if the layout lacks any of the four views.
   */
  fun handleIntent(intent: Intent) {
    val data = intent.getParcelableExtra<HttpCapture>("data")
    if (data != null) {
      val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.toolbar)
      val tvTitle = ActivityCompat.requireViewById<TextView>(this, R.id.tvTitle)
      val viewPager = ActivityCompat.requireViewById<ViewPager>(this, R.id.viewPager)
      val tabLayout = ActivityCompat.requireViewById<TabLayout>(this, R.id.tabLayout)
      setSupportActionBar(toolbar)
      // The title is the method, then the path, for example "GET /users".
      tvTitle.text = "${data.method} ${data.path}"
      // The two fragments differ only in is_request. Tabs follow insertion order, so Request is
      // tab 0 and Response is tab 1.
      val requestFragment = HttpDetailFragment().apply {
        arguments = bundleOf("is_request" to true)
      }
      val responseFragment = HttpDetailFragment().apply {
        arguments = bundleOf("is_request" to false)
      }
      val adapter = HttpPagerAdapter(supportFragmentManager).apply {
        fragments.add(requestFragment)
        titles.add("Request")
        fragments.add(responseFragment)
        titles.add("Response")
      }
      viewPager.adapter = adapter
      // setupWithViewPager reads tab titles from the adapter, so it must run after the adapter is
      // attached.
      tabLayout.setupWithViewPager(viewPager)
    }
  }
}
