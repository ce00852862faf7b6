package mywidgets

import android.view.View
import android.widget.ImageView
import app.explore3.drawWidgetPreview
import app.transform.glide.RoundedCornersTransform
import app.widget.data.MyLocalWidget
import app.widget.data.PhotoWidgetData
import app.widget.data.WidgetEditState
import app.widget.preview.GlideLoadOptions
import app.widget.preview.MediumWidgetSelectItem
import app.image.ImageLoader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import common.Navigator
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.databinding.ListItemMyWidgetBinding
import kotlin.jvm.internal.Ref

/**
 * The "my widgets" row callbacks; [kind] picks the body.
 * 0, 1, 2 (list, grid, small row's install button; first = the widget's explore item, second = the
 * row binding, third = the adapter, fourth = the row's MyLocalWidget): asks to add the widget to the
 * home screen, its stored data row being the row's widgetDataId.
 * 3 (an audio-photo row's photo observer): the widget is drawn from the observed photo row into the
 * row's widget layout.
 * 4 (a photo row's photo observer; first = the Ref the latest row is kept in): the row's first
 * picture is shown as the preview image, centre-cropped with rounded corners.
 */
class WidgetItemLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /** The audio-photo observer of the small row (kind 3); [style] is the row's stored style. */
    constructor(
        adapter: MediumWidgetSelectItem,
        widget: MyLocalWidget,
        binding: ListItemMyWidgetBinding,
        style: WidgetEditState?,
    ) : this(adapter, widget, binding, style, 3)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0, 1, 2 -> {
                val data = first as ExploreItemData<*>? ?: return Unit
                val widget = fourth as MyLocalWidget
                val view = value as View
                Navigator.showAddWidgetDialog(
                    view.context, data, { widget.widgetDataId }, null, true, false, {}, {}, {},
                )
            }
            3 -> {
                val adapter = first as MediumWidgetSelectItem
                val widget = second as MyLocalWidget
                val binding = third as ListItemMyWidgetBinding
                drawWidgetPreview(adapter.context, widget.type, widget.family, binding.layWidget, value)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = first as Ref.ObjectRef<Any?>
                val binding = second as ListItemMyWidgetBinding
                val crop = third as CenterCrop
                val corners = fourth as RoundedCornersTransform
                val photo = value as PhotoWidgetData?
                ref.element = photo
                val image: ImageView = binding.ivSmallImage
                image.visibility = View.VISIBLE
                binding.layWidget.visibility = View.GONE
                ImageLoader.load(image, photo?.imagePaths?.firstOrNull(), GlideLoadOptions(crop, corners, 4))
            }
            else -> throw IllegalArgumentException("WidgetItemLambda kind $kind")
        }
        return Unit
    }
}
