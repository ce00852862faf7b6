/*
 * Lists local widgets of one type and size for picking. AgreeClickListener kind 2 builds both
 * adapters and kind 3 fills type and size from a bundle. refreshWidgetList then sets the adapter
 * matching size and observes MyWidgetViewModel's local widgets for that type and size, feeding
 * them to PhotoSelectUpdater kind 0. Both loadData and the binding setup end in refreshWidgetList.
 */
package app.widget.edit

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.home.ViewModelStoreProvider
import app.ui.binding.BaseBindingFragment
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding
import app.widget.data.MyLocalWidget
import app.widget.mywidget.MyWidgetViewModel
import app.widget.preview.FunctionObserver
import app.widget.preview.MediumWidgetSelectItem
import app.widget.preview.SmallWidgetSelectItem

class LocalWidgetListFragment : BaseBindingFragment<FragmentCommonWidgetBinding>() {

    /**
     * Adapter used when size is "small". It stays null until AgreeClickListener kind 2 assigns it.
     */
    var typeAddListener: SmallWidgetSelectItem? = null
    var pendingWidget: MyLocalWidget? = null
    /**
     * Adapter used for "medium" and for any other size value.
     */
    var typeAddCallback: MediumWidgetSelectItem? = null
    /**
     * Overwritten, together with type, from the bundle by AgreeClickListener kind 3, where "small"
     * is also the fallback.
     */
    var size: String = "small"

    private val viewModel: MyWidgetViewModel by run {
        // The store owner is resolved lazily, only when the view model is first needed.
        val ownerProvider = { this as ViewModelStoreOwner }
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ownerProvider)
        createViewModelLazy(
            MyWidgetViewModel::class,
            ViewModelStoreProvider(ownerLazy, 24),
            DefaultCreationExtrasLambda(ownerLazy),
            LocalWidgetFactoryProvider(this, ownerLazy) as () -> ViewModelProvider.Factory,
        )
    }

    var type: String = ""

    /**
     * Kept so the next refresh can remove its observers before a new query is observed.
     */
    private var observedWidgets: androidx.lifecycle.LiveData<*>? = null

    override fun createAltTrackingParams(): Function1<Any?, Any?> {
        return AgreeClickListener(this, 3)
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(true)
        refreshWidgetList()
    }

    override fun getBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> Any? {
        return Direction
    }

    override fun createBindingCallback(): Function1<Any?, Any?> {
        return AgreeClickListener(this, 2)
    }

    fun refreshWidgetList() {
        // When hasBinding() is false the call returns at once, leaving adapter and observer
        // unchanged.
        if (!hasBinding()) return
        val binding = getBinding() as FragmentCommonWidgetBinding
        // For example, size "large" matches neither named branch and also gets typeAddCallback,
        // but without clearSelection.
        binding.recyclerView.setAdapter(
            if (this.size == "small") {
                typeAddListener?.clearSelection()
                typeAddListener
            } else if (this.size == "medium") {
                typeAddCallback?.clearSelection()
                typeAddCallback
            } else {
                typeAddCallback
            }
        )
        // Each call replaces the observer with one for the current type and size.
        val widgets = this.viewModel.getLocalWidgets(this.type, this.size)
        observedWidgets?.removeObservers(viewLifecycleOwner)
        observedWidgets = widgets
        // Observation is tied to viewLifecycleOwner, so updates stop when the fragment's view is
        // destroyed.
        widgets.observe(viewLifecycleOwner, FunctionObserver(PhotoSelectUpdater(this, binding, 0), 5))
    }
}
