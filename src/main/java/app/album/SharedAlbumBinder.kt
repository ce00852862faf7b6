/*
 * Binds SharedAlbumFragment's paged photo view. Setup swaps the refresh header's view for a Lottie
 * animation, builds a vertical pager whose adapter is also stored on the fragment, registers
 * SharedAlbumPageListener and calls loadData(true). Each response updates the unread badge,
 * replaces or appends pages depending on loadMoreKey, then stores the new key. Page changes go
 * through fragment.adapter with null-safe calls, so they are skipped until setup has set it.
 */
package app.album

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import core.CoreUtils
import app.viewbinding.RefreshPageBinding as FragmentSharedAlbumBinding
import app.explore3.ImageHelper
import io.belvinor.android.box.data.SharedAlbumResponse
import app.settings.ActionDispatcher as RefreshCallback
import loading.LottieRefreshView
import app.ui.material.MaterialSearchPagerAdapter
import state.RefreshState

// Case 0 sets up the shared album views, case 1 applies a loaded album page, other cases handle a failed load
class SharedAlbumBinder(
  val fragment: SharedAlbumFragment,
  val caseIndex: Int
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (caseIndex) {
      0 -> {
        val binding = value as FragmentSharedAlbumBinding
        val layout = binding.refreshLayout
        val pager = binding.viewPager
        val ctx = layout.context
        val loadingView = LottieAnimationView(ctx).apply {
          // The animation is an 80dp square centered horizontally in the header container.
          val r = CoreUtils.dp(context, 80)
          layoutParams = FrameLayout.LayoutParams(r, r).apply { gravity = Gravity.CENTER_HORIZONTAL }
          setAnimation("widget-loading.json")
        }
        // Install the loading animation as the refresh header
        val refreshView = LottieRefreshView(loadingView, fragment)
        val controller = layout.headerController
        controller.refreshView = refreshView
        val offset = controller.triggerOffset
        if (offset > 0) {
          refreshView.offset = offset
          val height = loadingView.height
          // loadingView was just created and not yet laid out, so height is 0 and the second
          // branch applies: an offset of 60 gives translationY 30. With height 100, offset 60
          // would give -40 and offset 120 would give 10.
          loadingView.translationY = (if (offset < height) offset - height else (offset - height) / 2).toFloat()
          refreshView.onOffsetChanged()
        }
        (controller.state as RefreshState?)?.let { refreshView.onStateChanged(it) }
        val container = controller.container as FrameLayout
        // Clearing the container first leaves the animation as its only child.
        container.removeAllViews()
        container.addView(loadingView)
        controller.listener = RefreshCallback(layout, 9)
        binding.countText.setBackground(ImageHelper.roundedDrawable(2131100895, 0, 6.0f, 0.0f, 28))
        // The same adapter instance is saved to fragment.adapter, which case 1 fills with pages.
        pager.adapter = MaterialSearchPagerAdapter(fragment.childFragmentManager, fragment.lifecycle, 2).also {
          fragment.adapter = it
        }
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        (fragment.requireBinding() as FragmentSharedAlbumBinding).viewPager.registerOnPageChangeCallback(SharedAlbumPageListener(fragment, binding))
        // Loading starts only after the adapter exists, because case 1 writes pages into it.
        fragment.loadData(true)
      }
      1 -> {
        (value as SharedAlbumResponse).run {
          // The group is visible only for a count above 0. A count of 3 shows "3" in countText and
          // "3" followed by the string resource in actionText.
          fragment.unreadCount = unreadCount
          (fragment.requireBinding() as FragmentSharedAlbumBinding).unreadGroup.visibility =
            if (fragment.unreadCount > 0) View.VISIBLE else View.GONE
          (fragment.requireBinding() as FragmentSharedAlbumBinding).countText.text = fragment.unreadCount.toString()
          (fragment.requireBinding() as FragmentSharedAlbumBinding).actionText.text =
            "${fragment.unreadCount}${fragment.getString(2131886355)}"
          // A null key marks the first page: 5 items replace all pages with 5 fragments. With a
          // key, the new fragments go after the existing ones. Each item is passed under
          // "album_photo_item".
          if (fragment.loadMoreKey == null) {
            // First page replaces the current photos
            (fragment.adapter?.pages as ArrayList<Fragment>?)?.clear()
            (fragment.adapter?.pages as ArrayList<Fragment>?)?.addAll(items.map { it ->
              AlbumPhotoItemFragment().apply { arguments = bundleOf("album_photo_item" to it) }
            })
            fragment.adapter?.notifyDataSetChanged()
          } else {
            (fragment.adapter?.pages as ArrayList<Fragment>?)?.addAll(items.map { it ->
              AlbumPhotoItemFragment().apply { arguments = bundleOf("album_photo_item" to it) }
            })
            fragment.adapter?.notifyDataSetChanged()
          }
          // The response goes to renderResponse here; the failure branch passes null.
          fragment.renderResponse(this)
          // The key is stored only after the pages are built, so the null check above sees the key
          // from the previous request.
          fragment.loadMoreKey = loadMoreKey
        }
      }
      else -> fragment.renderResponse(null)
    }
  }
}
