/*
 * Shows the user's saved widgets for one family in a full-screen list. The base fragment is given
 * the binding inflater, a kind 1 WidgetListAction for the arguments and a kind 0 one for binding,
 * and those actions pick one of the three adapters. The view model is created lazily with this
 * fragment as its own store owner. An event bus message refreshes all three adapters.
 */
package app.widget.mywidget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.image.ImageLoader
import io.belvinor.android.box.data.ExploreItemData
import androidx.fragment.app.createViewModelLazy
import org.greenrobot.eventbus.Subscribe
import app.home.ViewModelStoreProvider
import app.model.FinalMarkerH
import app.page.CaseAction
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.BaseBindingFragment
import app.widget.preview.MediumWidgetSelectItem
import app.widget.preview.SmallWidgetSelectItem
import app.widget.preview.WidgetTypeItemDelegate
import io.belvinor.android.box.databinding.FragmentMyWidgetBinding

class WidgetTypeFragment : BaseBindingFragment<FragmentMyWidgetBinding>() {
    override fun pageType() = true
    /**
     * Overwritten from the widget_family argument by the kind 1 action.
     */
    var widgetFamily: String = "small"
    val viewModelLazy: Lazy<MyWidgetViewModel>
    val smallAdapter = MediumWidgetSelectItem("type_query", CaseAction(27))
    val mediumAdapter = SmallWidgetSelectItem("type_query", CaseAction(26))
    val largeAdapter = WidgetTypeItemDelegate("type_query", CaseAction(25))

    init {
        // Resolves to this fragment itself. The single lazy is shared by the store provider, the
        // extras lambda and the factory lambda, so they all see the same owner.
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        viewModelLazy = createViewModelLazy(MyWidgetViewModel::class, ViewModelStoreProvider(ownerLazy, 4), FragmentOwnerExtrasLambda(ownerLazy), FragmentViewModelFactoryLambda(this, ownerLazy))
    }

    /**
     * The kind 1 action reads widget_family from the bundle it is given.
     */
    override fun createAltTrackingParams(): (Any?) -> Any {
        return WidgetListAction(this, 1)
    }

    override fun isFullscreenPage(): Boolean {
        return true
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyWidgetBinding {
        return MyWidgetBindingInflater
    }

    override fun createBindingCallback(): (Any?) -> Any {
        return WidgetListAction(this, 0)
    }

    /**
     * Refreshes all three adapters, not only the one that is attached.
     */
    @Subscribe
    fun onEvent(event: FinalMarkerH) {
        this.smallAdapter.notifyDataSetChanged()
        this.mediumAdapter.notifyDataSetChanged()
        this.largeAdapter.notifyDataSetChanged()
    }

    companion object {
        /** Shows the widget's configured preview image in [imageView] (a widget list row). */
        @JvmStatic
        fun loadWidgetImage(widget: ExploreItemData<*>, imageView: ImageView) {
            // When config is null, a null preview path is passed to the loader.
            ImageLoader.load(imageView, widget.config?.previewImg)
        }
    }
}
