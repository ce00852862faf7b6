package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.explore3.ActivityLauncher
import app.explore3.renderWidgetPreview
import app.home.ViewModelStoreProvider
import app.widget.content.PageType
import app.sentry.ObserverWrapper
import app.ui.binding.BaseBindingFragment
import app.viewbinding.ToolbarScrollBinding2
import app.widget.data.WatermarkPhotoDBData
import app.widget.data.WidgetStyle

class CommonWidgetEditFragment : BaseBindingFragment<ToolbarScrollBinding2>() {

    /**
     * The view model is created lazily, on first access, using the owner, extras and factory
     * providers below.
     */
    // The Lazy itself is read by WidgetSaveLambda as recordUpdater.
    @JvmField
    val recordUpdater: Lazy<WatermarkRecordUpdater> = run {
        // The store owner is resolved lazily, only when the view model is first needed.
        val ownerProvider = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            WatermarkRecordUpdater::class,
            ViewModelStoreProvider(ownerProvider, 27),
            DefaultCreationExtrasLambda(ownerProvider),
            CommonWidgetFactoryProvider(this, ownerProvider) as () -> ViewModelProvider.Factory,
        )
    }

    val viewModel: WatermarkRecordUpdater by recordUpdater

    var widgetType: String = ""
    var widgetSize: String = ""
    var widgetTitle: String = ""

    override fun fillTrackingData(): Function1<Any?, Any?> = CameraThread(3)

    override fun createAltTrackingParams(): Function1<Any?, Any?> = WidgetFragmentHandler(this, 1)

    override fun defaultPageName() = PageType.COMMON_WIDGET_EDIT

    override fun loadData(refresh: Boolean) {
        // Always reloads with refresh set to true, whatever the caller passed.
        super.loadData(true)
        loadWatermarkPhoto()
    }

    // The inflater of its binding (ToolbarScrollBinding2, layout_toolbar_scroll2).
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any? {
        return WatermarkSaveSettingBindingInflater
    }

    override fun createBindingCallback(): Function1<Any?, Any?> {
        return WidgetFragmentHandler(this, 2)
    }

    fun loadWatermarkPhoto() {
        // Kind 0 of the fragment's handler re-renders the preview with the row's image path.
        // Observation is tied to this fragment, so updates stop when it is destroyed.
        // The row id is the "id" argument (position), as WatermarkRecordUpdater's writers use it.
        this.viewModel.getWatermarkPhoto(position).observe(this, ObserverWrapper(WidgetFragmentHandler(this, 0) as (WatermarkPhotoDBData) -> Unit))
    }

    /**
     * s is the image path shown in the preview; with no item, a medium "systemInfo-light" preview
     * is drawn.
     */
    fun renderPreview(s: String) {
        ActivityLauncher.renderWidgetPreview(
            getRootContext(),
            item?.widgetType ?: "systemInfo-light",
            item?.widgetFamily ?: "medium",
            getBinding().intercept,
            WidgetStyle.DEFAULT,
            null,
            WatermarkPhotoDBData().apply {
                imagePath = s
            }
        )
    }
}
