package app.widget.settings

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.sentry.ObserverWrapper
import app.ui.binding.BaseBindingFragment
import app.ui.selector.AppItemAdapter
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding
import app.widget.data.MyLocalWidget
import app.widget.mywidget.MyWidgetViewModel
import app.widget.preview.MediumWidgetSelectItem
import app.widget.preview.SmallWidgetSelectItem
import io.belvinor.android.box.ui.common.CommonFooterView
import app.widget.content.PageType

class WidgetChooserFragment2 : BaseBindingFragment<FragmentCommonWidgetBinding>() {

    private val viewModel: MyWidgetViewModel by viewModels()
    private var observedWidgets: LiveData<*>? = null

    var selectedImage: MyLocalWidget? = null
    var mediumSelect: MediumWidgetSelectItem? = null
    var smallSelect: SmallWidgetSelectItem? = null
    var size: String = "small"
    /** The launcher's widget id being configured; -1 until the arguments give one. */
    @JvmField
    var commonKey: Int = -1

    override fun getBindingInflater() = CommonWidgetBindingInflater.BINDING_INFLATER
    private val footerView by lazy {
        CommonFooterView(requireContext())
    }

    override fun createBindingCallback() = ChooserFragmentCallback(this, 0)

    override fun defaultPageName() = PageType.CHOOSE_WIDGET

    /**
     * The isInitial argument is ignored: the superclass always gets true, and the list is reloaded
     * on every call.
     */
    override fun loadData(isInitial: Boolean) {
        super.loadData(true)
        refreshList()
    }

    override fun createAltTrackingParams() = ChooserFragmentCallback(this, 1)

    fun refreshList() {
        // Returns quietly when the view is gone, so a call outside the view lifecycle neither
        // touches binding nor starts a load.
        if (!hasBinding()) return
        binding.recyclerView.apply {
            // The size value and the adapter are crossed: "small" shows mediumSelect and "medium"
            // shows smallSelect. The other adapter's selection is cleared so it keeps no stale pick.
            if (size == "small") {
                smallSelect?.clearSelection()
                (footerView.parent as? ViewGroup)?.removeView(footerView)
                mediumSelect?.let { AppItemAdapter.attachFooter(it, footerView) }
                adapter = mediumSelect
            } else if (size == "medium") {
                mediumSelect?.clearSelection()
                (footerView.parent as? ViewGroup)?.removeView(footerView)
                smallSelect?.let { AppItemAdapter.attachFooter(it, footerView) }
                adapter = smallSelect
            } else {
                // Any other size falls back to mediumSelect without clearing either adapter or
                // detaching the footer first.
                mediumSelect?.let { AppItemAdapter.attachFooter(it, footerView) }
                adapter = mediumSelect
            }
        }
        // Each call replaces the previous observer with one, bound to the view lifecycle, on the
        // LiveData returned for the current size, and its results go to AppContextHolder case 0.
        observedWidgets?.removeObservers(viewLifecycleOwner)
        val widgets = viewModel.loadWidgetsByFamily(size)
        observedWidgets = widgets
        widgets.observe(viewLifecycleOwner, ObserverWrapper(AppContextHolder(this, binding, 0)))
    }
}
