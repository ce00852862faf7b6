/*
 * Shows a list of the user's saved widgets for one family and lets the user pick one.
 * WidgetPickerCallback kind 0 reads the arguments into widgetFamily and appWidgetId. Kind 1 sets
 * up the binding and creates the three adapters, then calls refreshAdapter. refreshAdapter puts
 * the adapter that matches widgetFamily on the RecyclerView, moves the shared footer onto it, and
 * observes the view model's list for that family. WidgetListConsumer fills that adapter and
 * records taps in selectedItem, which the confirm action then saves.
 */
package app.widget.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.page.FragmentActivityTask
import app.sentry.ObserverWrapper
import app.ui.binding.BaseBindingFragment
import app.widget.mywidget.MyWidgetViewModel
import app.widget.preview.MediumWidgetSelectItem
import app.widget.preview.SmallWidgetSelectItem
import app.widget.preview.WidgetTypeItemDelegate
import app.widget.data.MyLocalWidget
import app.ui.selector.AppItemAdapter
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding
import io.belvinor.android.box.ui.common.CommonFooterView
import app.widget.content.PageType
import app.util3.AnalyticsComponent

/**
 * 小组件选择页面
 */
class WidgetChooseFragment : BaseBindingFragment<FragmentCommonWidgetBinding>() {
    /**
     * Family key. "small", "medium" and "large" each pick an adapter in refreshAdapter and in
     * WidgetListConsumer, and any other value falls back to smallAdapter.
     */
    var widgetFamily: String = "small"
    private val viewModel by viewModels<MyWidgetViewModel>()
    private var widgetsData: LiveData<*>? = null
    val footerView by lazy {
        CommonFooterView(requireContext())
    }

    /**
     * The three adapters stay null until WidgetPickerCallback kind 1 creates them. Until then
     * every use is a safe call, so the RecyclerView just receives a null adapter.
     */
    var smallAdapter: MediumWidgetSelectItem? = null
    var mediumAdapter: SmallWidgetSelectItem? = null
    var largeAdapter: WidgetTypeItemDelegate? = null
    /**
     * Stays null until an item is tapped. WidgetListConsumer restyles the confirm button only on
     * the first selection, and confirm shows a toast while this is still null.
     */
    var selectedItem: MyLocalWidget? = null

    /** The launcher's widget id being configured; -1 until the arguments give one. */
    var appWidgetId: Int? = -1

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCommonWidgetBinding> {
        return CommonWidgetBindingInflater.BINDING_INFLATER
    }

    override fun createAltTrackingParams(): Function1<Bundle, Unit> {
        return WidgetPickerCallback(this, 0)
    }

    override fun defaultPageName(): PageType {
        return PageType.CHOOSE_WIDGET
    }

    /**
     * Always passes true to the base load, whatever refreshing holds, and then rebinds the list
     * for the current family.
     */
    override fun loadData(refreshing: Boolean) {
        super.loadData(true)
        refreshAdapter()
    }

    override fun createHelper(): AnalyticsComponent {
        return FragmentActivityTask(requireActivity(), 7)
    }

    override fun createBindingCallback(): Function1<FragmentCommonWidgetBinding, Unit> {
        return WidgetPickerCallback(this, 1)
    }

    /**
     * Switches the RecyclerView to the adapter for widgetFamily and subscribes again to that
     * family's widgets. It returns at once while no binding exists.
     */
    fun refreshAdapter() {
        if (!hasBinding()) return
        val binding = getBinding()
        binding.recyclerView.adapter = when (widgetFamily) {
            "small" -> {
                mediumAdapter?.clearSelection()
                largeAdapter?.clearSelection()
                // There is only one footer view and a View can have only one parent, so it is
                // detached from its previous parent before being attached to the newly chosen
                // adapter.
                footerView.parent?.let { (it as? ViewGroup)?.removeView(footerView) }
                smallAdapter?.let { AppItemAdapter.attachFooter(it, footerView) }
                smallAdapter
            }
            "medium" -> {
                smallAdapter?.clearSelection()
                largeAdapter?.clearSelection()
                footerView.parent?.let { (it as? ViewGroup)?.removeView(footerView) }
                mediumAdapter?.let { AppItemAdapter.attachFooter(it, footerView) }
                mediumAdapter
            }
            "large" -> {
                smallAdapter?.clearSelection()
                mediumAdapter?.clearSelection()
                footerView.parent?.let { (it as? ViewGroup)?.removeView(footerView) }
                largeAdapter?.let { AppItemAdapter.attachFooter(it, footerView) }
                largeAdapter
            }
            else -> {
                // An unknown family falls back to smallAdapter and leaves the other adapters'
                // selections as they are.
                smallAdapter?.let { AppItemAdapter.attachFooter(it, footerView) }
                smallAdapter
            }
        }

        // Each call replaces the previous observer with one on the view's lifecycle for the chosen family.
        widgetsData?.removeObservers(viewLifecycleOwner)
        // A new LiveData is requested on every refresh. It is kept in widgetsData so its observers
        // can be removed on the next call.
        val data = viewModel.loadWidgetsByFamily(widgetFamily)
        widgetsData = data
        data.observe(
            viewLifecycleOwner,
            ObserverWrapper(WidgetListConsumer(this, binding, 0))
        )
    }
}
