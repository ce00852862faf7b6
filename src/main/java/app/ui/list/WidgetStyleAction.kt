/*
 * Configures one widget-style row in two passes through the same invoke method. The first pass
 * receives the row binding: it sets the divider background, sizes the row by widget family and
 * starts loading the preview image, passing a fresh WidgetStyleAction as the request argument. Any
 * argument that is not the binding is treated as a Glide RequestBuilder. That builder is given
 * center cropping, a placeholder chosen by pattern and family, and rounded corners.
 */
package app.ui.list

import com.bumptech.glide.RequestBuilder
import com.luck.picture.lib.R
import dimen.dipIntToPxFloat
import dimen.dipIntToPxInt
import app.explore3.ImageHelper
import image.loadImage
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.databinding.ListItemWidgetStyleBinding
import app.widget.item.SelectorInfo
import app.transform.glide.RoundedCornersTransform
import widget.updateSizeOptional

class WidgetStyleAction(
    private val item: SelectorInfo,
    private val delegate: PatternSelectorAdapter,
) : (Any?) -> Unit {

    override operator fun invoke(data: Any?) {
        when (data) {
            is ListItemWidgetStyleBinding -> {
                data.divider.background = ImageHelper.createRoundedDrawable(
                    strokeColorRes = 2131100793,
                    colorRes = 2131099831,
                    radius = 12f,
                    strokeWidth = 3f,
                )
                // Small widgets get a 110dp-wide row, and every other family, null included, gets
                // 222dp.
                val isSmall =
                    (item.info as ExploreItemData<*>).widgetFamily == "small"
                if (isSmall) {
                    data.root.updateSizeOptional(
                        widthPx = dipIntToPxInt(delegate.context, 110)
                    )
                } else {
                    data.root.updateSizeOptional(
                        widthPx = dipIntToPxInt(delegate.context, 222)
                    )
                }

                // The new action shares this item and this adapter, so the placeholder it picks
                // matches this row's pattern and family.
                data.ivImage.loadImage(
                    uri = (item.info as ExploreItemData<*>).config?.previewImg,
                    WidgetStyleAction(item, delegate),
                )
            }
            else -> {
                // Image request options for the preview image
                data as RequestBuilder<*>
                data.centerCrop()
                val widgetFamily = (item.info as ExploreItemData<*>).widgetFamily
                // Each known pattern maps to a pair of drawables, the first for the small family
                // and the second for any other family. For example, STYLE_3 with a small widget
                // yields 2131232904, and with any other family it yields 2131232903. A missing
                // entry, a null pattern or an unlisted pattern falls back to the picture library's
                // generic placeholder.
                val patternId =
                    when ((((item.info as ExploreItemData<*>).entry as ExploreItemDefaultEntry?)?.pattern)) {
                        "STYLE_1" -> {
                            if (widgetFamily == "small") {
                                2131232900
                            } else {
                                2131232899
                            }
                        }
                        "STYLE_2" -> {
                            if (widgetFamily == "small") {
                                2131232902
                            } else {
                                2131232901
                            }
                        }
                        "STYLE_3" -> {
                            if (widgetFamily == "small") {
                                2131232904
                            } else {
                                2131232903
                            }
                        }
                        "STYLE_4" -> {
                            if (widgetFamily == "small") {
                                2131232906
                            } else {
                                2131232905
                            }
                        }
                        "STYLE_5" -> {
                            if (widgetFamily == "small") {
                                2131232908
                            } else {
                                2131232907
                            }
                        }
                        "STYLE_6" -> {
                            if (widgetFamily == "small") {
                                2131232910
                            } else {
                                2131232909
                            }
                        }
                        else -> {
                            R.drawable.ps_image_placeholder
                        }
                    }
                // The placeholder is what the row shows until the preview image is ready.
                data.placeholder(patternId)
                // Corners are rounded with a 13dp radius, converted to pixels using the adapter's
                // context.
                data.transform(
                    RoundedCornersTransform(
                        radius = dipIntToPxFloat(delegate.context, 13),
                    )
                )
            }
        }
    }
}
