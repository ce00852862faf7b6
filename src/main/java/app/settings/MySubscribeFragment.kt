/*
 * Shows a full-screen page of type MY_SUBSCRIBED_WIDGETS inside a toolbar-and-list binding, backed
 * by one view model. Its data source fetches premium entries over HTTP and maps them through the
 * view model's callback and then this fragment's. Each loadData call, including one triggered by a
 * MusicEvent, first reloads through the base class. Then, if a binding exists, it sets the adapter
 * and re-observes the view model's widgets.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.dispatch.WidgetLambdaDispatcher
import app.explore.ui.ExploreItemAdapter
import app.explore.ui.ExploreViewModel
import app.explore.ui.MusicEvent
import app.explore3.composeWithContext
import app.island.CallbackAdapter
import auth.HttpFacade.load
import io.reactivex.Observable
import defaults.DefaultCropSettings
import app.observable.MappedObservable
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.viewbinding.ToolbarListBinding
import app.widget.preview.FunctionObserver
import auth.HttpFacade
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import org.greenrobot.eventbus.Subscribe

class MySubscribeFragment : BaseBindingFragment<ToolbarListBinding>() {
    override fun pageType() = true

    override fun isFullscreenPage(): Boolean = true

    override fun defaultPageName(): PageType {
        return PageType.MY_SUBSCRIBED_WIDGETS
    }

    /**
     * viewModels() scopes the view model to this fragment and creates it on first access, so
     * createDataSource and observeWidgets share one instance.
     */
    private val viewModel: ExploreViewModel by viewModels()

    /**
     * The integer passed to TeldeMexCountdownCallback picks which action it runs. The values 0
     * through 3 are used in this class for separate callbacks.
     */
    override fun createAltTrackingParams(): (android.os.Bundle) -> Any? {
        return TeldeMexCountdownCallback(this, 3)
    }

    var adapter: ExploreItemAdapter? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> Any? = MySubscribeBindingInflater.INFLATER

    override fun createBindingCallback(): (ToolbarListBinding) -> Any? {
        return TeldeMexCountdownCallback(this, 1)
    }

    override fun createDataSource(): Observable<*> {
        val exploreViewModel = viewModel
        // The premium entry list is loaded first, its answer handed to the main thread, and mapped
        // through the view model callback. That result is then wrapped again with this fragment's
        // callback.
        val premiumRequest = MappedObservable(
            HttpFacade.load(Array<ExploreDefaultEntryItemData>::class.java, "/v1/explore/premium").composeWithContext(requireContext()),
            CallbackAdapter(WidgetLambdaDispatcher(exploreViewModel, 19), 13),
            DefaultCropSettings.bundleEntry, DefaultCropSettings.cropRatio
        )
        return MappedObservable(
            premiumRequest,
            CallbackAdapter(TeldeMexCountdownCallback(this, 2), 11),
            DefaultCropSettings.bundleEntry, DefaultCropSettings.cropRatio
        )
    }

    override fun loadData(loadMore: Boolean) {
        // super always receives true whatever loadMore holds, and it runs even when no binding
        // exists yet.
        super.loadData(true)
        // observeWidgets reads binding, so it has to wait until the view's binding exists.
        if (!hasBinding()) {
            return
        }
        observeWidgets()
    }

    fun observeWidgets() {
        binding.recyclerView.adapter = adapter
        // Clearing first leaves one observer after each call; without it, every MusicEvent reload
        // would add another observer and each widgets update would run the callback once per
        // stacked observer.
        viewModel.widgets.removeObservers(this)
        viewModel.widgets.observe(this, FunctionObserver(TeldeMexCountdownCallback(this, 0), 1))
    }

    @Subscribe
    fun onEvent(event: MusicEvent) {
        loadData(true)
    }

    var title: String = ""
    var description: String = ""
    var autoLoad: Boolean = true
    var emptyText: String = ""
}
