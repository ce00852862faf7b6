/*
 * A binding fragment that reports the WATER_MARK_PHOTO_DETAIL page type and inflates through
 * WatermarkPhotoMainInflater. It hands its binding and tracking callbacks to DetailFragmentAction
 * instances. It creates a PhotoWidgetFragment and a WatermarkPhotoFragment together with itself
 * and forwards each load to both.
 */
package app.widget.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.ui.material.MaterialSearchPagerAdapter
import eventbus.ValueSupplier
import app.viewbinding.TabPagerBinding2

class WatermarkPhotoDetailFragment : BaseBindingFragment<TabPagerBinding2>() {

    /**
     * Computed once, at the first read of value, not when the fragment is built.
     */
    val lazyPresenter = lazy { ValueSupplier(6).value }

    val watermarkController = PhotoWidgetFragment()
    val photoGalleryController = WatermarkPhotoFragment()
    var savedArgs = Bundle()
    var photoViewModel: MaterialSearchPagerAdapter? = null
    override fun getWidgetInfoProvider(): PageType =
        PageType.WATER_MARK_PHOTO_DETAIL
    override fun createAltTrackingParams(): (Bundle) -> Any? = DetailFragmentAction(this, 2)
    // The binding's inflate reference (layout_fragment_watermark_photo_main).
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> Any? = WatermarkPhotoMainInflater.INSTANCE
    override fun createBindingCallback(): Function1<TabPagerBinding2, Unit> =
        DetailFragmentAction(this, 1)

    /**
     * Whatever force holds, this page and then both children load with true, in this order.
     */
    override fun loadData(force: Boolean) {
        super.loadData(true)
        watermarkController.loadData(true)
        photoGalleryController.loadData(true)
    }
}
