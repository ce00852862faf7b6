/*
 * On each page selection, tells the newly shown page that it became visible if it is attached,
 * then hides the mask layer before the fragment's applyVipMask runs on the binding.
 */
package app.fliptime

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.viewbinding.MagicPagerBinding

class TemplatePageListener(
    private val fragment: VipMaskFragment,
    private val binding: MagicPagerBinding
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.pageProvider?.let {
            val item = it.getSearchItem(position)
            if (item != null && item.isAdded) {
                item.onBecomeVisible()
            }
        }
        binding.layVipMask.visibility = View.GONE
        with(fragment) { binding.applyVipMask() }
    }
}
