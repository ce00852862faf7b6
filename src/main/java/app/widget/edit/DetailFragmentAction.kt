package app.widget.edit

import android.os.Bundle
import app.ui.material.MaterialSearchPagerAdapter
import app.viewbinding.TabPagerBinding2

/**
 * The hooks WatermarkPhotoDetailFragment hands its base (kind 1 = createBindingCallback,
 * kind 2 = createAltTrackingParams).
 * Kind 1 puts the two child pages into the pager, as the other two-page hosts do
 * (MaterialSearchPagerAdapter type 2 holding ready fragments; PageSelectedCallback tells the
 * shown page). The tab titles stand nowhere in the tree, so no TabLayoutMediator is attached here.
 * Kind 2 keeps the page's arguments in savedArgs.
 */
class DetailFragmentAction(private val fragment: WatermarkPhotoDetailFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            1 -> {
                val binding = param as TabPagerBinding2
                val adapter = MaterialSearchPagerAdapter(fragment.childFragmentManager, fragment.lifecycle, 2)
                adapter.pages.addAll(listOf(fragment.watermarkController, fragment.photoGalleryController))
                fragment.photoViewModel = adapter
                // Keeps both pages alive.
                binding.viewPager.offscreenPageLimit = adapter.pages.size - 1
                binding.viewPager.adapter = adapter
                binding.viewPager.registerOnPageChangeCallback(PageSelectedCallback(fragment))
            }
            else -> fragment.savedArgs = param as Bundle
        }
    }
}
