package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.db.migration.WidgetRepository
import app.explore3.drawWidgetPreview
import app.ui.binding.BaseBindingFragment
import app.ui.list.PatternSelectorAdapter
import app.viewbinding.SelectorPageBinding
import app.widget.dao.PhotoWidgetDaoImpl
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.standby.StandbyId

/**
 * The photo widget's edit page (PhotoSettingFragment in the traces of [PhotoSettingComposable]):
 * up to 20 picked and cropped images, a pattern picker and the live preview. Its callbacks are the
 * cases of [GenerateActionHandler]: 0 tracking, 4 the arguments, 5 the binding.
 */
class WidgetEditFragment : BaseBindingFragment<SelectorPageBinding>() {

    val viewModel: WatermarkWidgetViewModel by viewModels()

    /** The widget type ("widget_type" argument or the item's type). */
    var title: String = ""

    /** The widget family ("widget_family" argument or the item's family). */
    var subtitle: String = ""

    /** The chosen pattern; the Java save lambdas read the field. */
    @JvmField
    var pattern: String = ""

    /** The picked image paths, in the order the preview list shows them. */
    @JvmField
    val previewItems: ArrayList<String> = ArrayList()

    /** The photo widget row edited ("widget_id" argument), -1 for none. */
    @JvmField
    var widgetId: Int = -1

    /** The "id" argument; 0 or more means an existing widget is edited. */
    var itemId: Int = -1

    /** The standby slot the page was opened for ("standby_id_data"), given to the compose content. */
    @JvmField
    var standbyId: StandbyId? = null

    /** The picked images list; case 6 of [GenerateActionHandler] removes an image from it. */
    val previewAdapter: WidgetSizeItemBinder = WidgetSizeItemBinder()

    lateinit var patternSelectorAdapter: PatternSelectorAdapter

    /** The items of the same type and family, one per pattern, for the style picker. */
    val patternItems: ArrayList<ExploreItemData<ExploreItemDefaultEntry>> = ArrayList()

    /** The base's item, typed as the explore items with a default entry that this page edits. */
    @Suppress("UNCHECKED_CAST")
    var selectedItem: ExploreItemData<ExploreItemDefaultEntry>?
        get() = item as ExploreItemData<ExploreItemDefaultEntry>?
        set(value) {
            item = value
        }

    override fun fillTrackingData(): (Any?) -> Any? = GenerateActionHandler(this, 0)

    override fun createAltTrackingParams(): (android.os.Bundle) -> Any? = GenerateActionHandler(this, 4)

    override fun createBindingCallback(): (SelectorPageBinding) -> Any? = GenerateActionHandler(this, 5)

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any? =
        PhotoSettingBindingInflater.INSTANCE

    /** True when the chosen pattern is locked for the current user on the selected item. */
    fun isVipPhotoWidget(): Boolean = selectedItem?.config?.isVipFeature(pattern) == true

    /** Draws the widget of this type and family for [path], the data the photo widgets take (a picked image). */
    fun renderPreview(path: String?) {
        if (!hasBinding()) return
        drawWidgetPreview(hostContext(), title, subtitle, binding.imageContainer, path)
    }

    /** Shows how many images are picked, of the 20 the list takes (case 7 of [GenerateActionHandler]). */
    fun bindTitle(count: Int) {
        if (!hasBinding()) return
        binding.countText.text = "$count/20"
    }

    /** The preview keeps the crop's shape: 329:155 for medium widgets, square otherwise. */
    fun applyDimensionRatio(binding: SelectorPageBinding) {
        val params = binding.imageContainer.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.dimensionRatio = if (selectedItem?.widgetFamily == "medium") "329:155" else "155:155"
        binding.imageContainer.layoutParams = params
    }

    /** Follows the stored row of [widgetId]; each change goes to case 3 of [GenerateActionHandler]. */
    fun refreshWidgetData() {
        val dao = WidgetRepository.getInstance().db.photoWidgetDao() as PhotoWidgetDaoImpl
        dao.observeWidget(widgetId).observe(viewLifecycleOwner) { widget ->
            GenerateActionHandler(this, 3).invoke(widget)
        }
    }
}
