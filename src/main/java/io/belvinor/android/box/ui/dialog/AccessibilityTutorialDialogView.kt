/*
 * Shows a three-page tutorial. Each page loops a bundled video above its title, body and button
 * text, with a row of dots marking the current page. Tapping the video moves to the next page and
 * wraps from the last back to the first. Tapping the bottom area pauses playback, may store a
 * preference, and then calls confirmClickListener. A single ExoPlayer is created with the view and
 * reused for every page by swapping its media source, and it is released when the view is
 * detached. At construction a popup-view analytics event is sent, but only if a track context is
 * found.
 */
package io.belvinor.android.box.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import app.viewbinding.DialogLayoutBinding
import common.dipIntToPxInt
import tracking.findTrackContext
import kotlin.math.abs
import analytics.actions.AnalyticsEvents
import app.links.AccessibilityTutorialItem
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe

@SuppressLint("ViewConstructor", "CheckResult", "ClickableViewAccessibility")
class AccessibilityTutorialDialogView(context: Context) : FrameLayout(context, null, 0) {
  /**
   * Passing this as the parent attaches the inflated layout directly inside this FrameLayout.
   */
  private val binding = DialogLayoutBinding.inflate(LayoutInflater.from(context), this)

  // This layout's views in the shared binding's slots (layout type 6).
  private val DialogLayoutBinding.checkbox get() = headerView as CheckBox
  private val DialogLayoutBinding.layBottom get() = contentView
  private val DialogLayoutBinding.llPages get() = iconView as LinearLayout
  /**
   * Throws if the binding has no player view.
   */
  private val DialogLayoutBinding.videoView get() = playerView!!
  private val DialogLayoutBinding.btnConfirm get() = titleText
  private val DialogLayoutBinding.content get() = subtitleText
  private val DialogLayoutBinding.title get() = detailView as TextView

  /**
   * The default does nothing, so confirming works even before a listener is assigned.
   */
  var confirmClickListener: Function1<Any?, Any?> = { /* do nothing */ }

  /**
   * Must stay within 0 until pages.size, because updatePage indexes pages with no check. The
   * currentPage setter does not clamp it.
   */
  private var curPage = 0
  // The swipe listener moves the page under these names.
  var currentPage: Int
    get() = curPage
    set(value) { curPage = value }
  var pages: List<AccessibilityTutorialItem> = emptyList()
  /**
   * The allocator trims on reset and uses 5,242,880-byte segments. Buffering aims for 3–8 s of
   * media and starts playback after 500 ms, or 1.5 s after a rebuffer. Time targets take
   * precedence over the size limit, and each page's video loops.
   */
  private val player: ExoPlayer = run {
    val loadControl =
        DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 5242880))
            .setBufferDurationsMs(3000, 8000, 500, 1500)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
    ExoPlayer.Builder(context).setLoadControl(loadControl).build().apply {
      repeatMode = Player.REPEAT_MODE_ALL
    }
  }

  init {
    background = ImageHelper.createColorRoundedDrawable(16f, 0f, 2131100884)
    binding.layBottom.background = ImageHelper.createRoundedDrawable(2131099748, 0, Float.MAX_VALUE, 0f, 28)

    binding.videoView.player = player
    binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
    // With no controller, the player view does not use touches, so the swipe listener below sees
    // them.
    binding.videoView.useController = false
    // The first two pages share the same button text resource, and the last page uses a different
    // one.
    pages =
        listOf(
            AccessibilityTutorialItem(
                videoUrl = "video/accessibility_Samsung1.mp4",
                title = context.getString(2131886717),
                content = context.getString(2131886713),
                btn = context.getString(2131886711)),
            AccessibilityTutorialItem(
                videoUrl = "video/accessibility_Samsung2.mp4",
                title = context.getString(2131886718),
                content = context.getString(2131886714),
                btn = context.getString(2131886711)),
            AccessibilityTutorialItem(
                videoUrl = "video/accessibility_Samsung3.mp4",
                title = context.getString(2131886719),
                content = context.getString(2131886715),
                btn = context.getString(2131886710)))

    // The dots must exist before updatePage runs, because it highlights children of the dot row by
    // index.
    setupDots(pages.size)
    updatePage()
    // the checkbox only shows once the tutorial has been seen before
    binding.checkbox.isVisible =
        !AppPrefs.getValue(true, "key_accessibility_tutorial_is_first_shown")
    binding.layBottom.setClickListenerSafe {
      player.pause()
      // The preference is written only when the box is checked and the activity is at least in
      // CREATED state. The context must be a FragmentActivity or the cast throws.
      if (binding.checkbox.isChecked &&
          (context as FragmentActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        AppPrefs.putValue("key_accessibility_tutorial_is_first_shown", false)
      }
      // The listener receives the confirm button view after playback has been paused.
      confirmClickListener.invoke(binding.btnConfirm)
    }

    // These are captured by the touch listener and keep the last ACTION_DOWN position between
    // events.
    var downX = 0f
    var downY = 0f
    binding.videoView.setOnTouchListener { _, event ->
      when (event?.action) {
        MotionEvent.ACTION_DOWN -> {
          downX = event.x
          downY = event.y
        }
        MotionEvent.ACTION_UP -> {
          // A release within 10 px of the press on both axes counts as a tap. For example, a press
          // at (100,200) and release at (105,203) advances the page. With three pages, moving from
          // page 2 gives 3, which wraps to 0.
          if (abs(event.y - downY) < 10 && abs(event.x - downX) < 10) {
            curPage++
            if (curPage > pages.size - 1) {
              curPage = 0
            }
            updatePage()
          }
        }
      }
      // Consuming every event keeps the gesture stream coming, so ACTION_UP arrives after
      // ACTION_DOWN.
      true
    }
    // updatePage has already run by this point, so the tracked title and content are those of the
    // first page.
    context.findTrackContext()?.let {
      AnalyticsEvents.trackPopupWindowView(
          1004,
          binding.title.text.toString(),
          binding.content.text.toString(),
          null,
          "accessibility_tutorial",
          null,
          null,
          null,
          null,
          null,
          it)
    }
  }

  /**
   * Dots are added in page order, so child index i is page i, which updatePage relies on. Each dot
   * gets an 8 dp left margin, and its other margins keep their defaults.
   */
  private fun setupDots(count: Int) {
    for (i in 0 until count) {
      val dot = ImageView(context)
      dot.setImageResource(2131231845)
      val params =
          LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      params.setMargins(context.dipIntToPxInt(8), params.topMargin, params.rightMargin, params.bottomMargin)
      dot.layoutParams = params
      binding.llPages.addView(dot)
    }
  }

  fun showCurrentPage() = updatePage()

  /**
   * Every call sets the page text and replaces the player's media source. Prepare and play then
   * restart the video for the current page, and only that page's dot gets the highlighted image.
   */
  fun updatePage() {
    binding.btnConfirm.text = pages[curPage].btn
    binding.title.text = pages[curPage].title
    binding.content.text = pages[curPage].content

    val mediaSource =
        ProgressiveMediaSource.Factory(DataSource.Factory { AssetDataSource(context) })
            .createMediaSource(MediaItem.fromUri("asset:///" + pages[curPage].videoUrl))
    player.setMediaSource(mediaSource)
    player.prepare()
    player.play()
    // update indicator status
    binding.llPages.run {
      for (i in 0 until childCount) {
        val imageView = getChildAt(i) as ImageView
        if (i == curPage) {
          imageView.setImageResource(2131231844)
        } else {
          imageView.setImageResource(2131231845)
        }
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Frees the player's resources. The player is not rebuilt after this.
    player.release()
  }
}
