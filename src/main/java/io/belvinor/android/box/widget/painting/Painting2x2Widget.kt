/*
 * Renders a 2x2 painting widget into RemoteViews by inflating one of two layouts chosen by the
 * stored style, drawing it offscreen into a bitmap, and pushing a rounded-corner copy into the
 * widget's content image. The setting comes from queryWidgetData, which first suspends on the
 * image loader's response. onRenderContent then reads that loader response for the painting
 * thumbnail, the title and the detail link. A selected setting shows a fixed image resource,
 * otherwise the loaded painting is shown, otherwise a bundled fallback image. Tapping the content
 * opens PaintingDetailActivity with a web URL built from the painting entry id.
 */
package io.belvinor.android.box.widget.painting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.withSave
import androidx.core.os.bundleOf
import io.belvinor.android.box.R
import app.viewbinding.ClockBinding
import app.viewbinding.ImageBinding
import dimens.DimenUtils
import helper.ResourceHelper.getDimension as getDimen
import io.belvinor.android.box.ui.PaintingDetailActivity
import io.belvinor.android.box.widget.clock.Base2x2Widget
import app.links.WebUrls
import loader.ImageLoader
import app.coroutine4.MediaDownloader
import app.widget.data.PaintingWidgetDbData
import app.widget8.WidgetRenderData
import app.db.migration.WidgetRepository

/**
 * Binds the base widget to PaintingWidgetDbData settings under the "painting" type key.
 */
class Painting2x2Widget(context: Context) : Base2x2Widget<PaintingWidgetDbData>(
    context = context,
    layoutId = 2131558553,
    widgetType = "painting"
) {

    override fun isSupportWidgetAppearance(): Boolean = true

    override suspend fun onRenderContent(
        views: RemoteViews,
        renderData: WidgetRenderData<PaintingWidgetDbData>
    ): Unit {
        val widgetId = renderData.widgetId
        // The setting may be null, and then its style is null too, which sends rendering to the
        // blank-view branch below.
        val data = renderData.setting as PaintingWidgetDbData?
        val response = ImageLoader.getPaintingResponse()

        // Any style other than "white" or "wooden", including a null one, gives a plain View that
        // is still measured and drawn, so the widget gets an empty 155dp image.
        val view = when (data?.style) {
            "white" -> {
                ImageBinding.inflate(LayoutInflater.from(context), null, false).apply {
                    when {
                        // data cannot be null here, because a null setting has no style and would
                        // not have matched "white".
                        data!!.selected -> {
                            imageBg.setImageResource(2131232496)
                        }

                        // A non-empty entry id is taken to mean the loader returned a painting,
                        // and its thumbnail is fetched at the entry's own image width and height.
                        response.entry.id.isNotEmpty() -> {
                            imageBg.setImageBitmap(
                                MediaDownloader.loadThumbnail(
                                    context,
                                    response.entry.image.picUrl,
                                    response.entry.image.width,
                                    response.entry.image.height
                                )
                            )
                        }

                        else -> {
                            // 随机也获取不了，那就展示默认图片
                            imageBg.setImageBitmap(
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    2131231105
                                )
                            )
                        }
                    }
                }.rootLayout
            }

            "wooden" -> {
                ClockBinding.inflate(LayoutInflater.from(context), null, false).apply {
                    when {
                        data!!.selected -> {
                            imageBg.setImageResource(2131232496)
                            // Only the format property for the device's current clock mode is set,
                            // and both branches use the same pattern.
                            if (clock.is24HourModeEnabled()) {
                                clock.format24Hour = "HH:mm"
                            } else {
                                clock.format12Hour = "HH:mm"
                            }
                            // A selected setting pairs the fixed image with a fixed title instead
                            // of the loaded entry's title.
                            title.text = "The Roses of Heliogabalus"
                        }

                        response.entry.id.isNotEmpty() -> {
                            title.text = response.entry.title
                            if (clock.is24HourModeEnabled()) {
                                clock.format24Hour = "HH:mm"
                            } else {
                                clock.format12Hour = "HH:mm"
                            }

                            val bitmap =
                                MediaDownloader.loadThumbnail(
                                    context,
                                    response.entry.image.picUrl,
                                    response.entry.image.width,
                                    response.entry.image.height
                                )
                            imageBg.setImageBitmap(bitmap)
                        }

                        else -> {
                            // 随机也获取不了，那就展示默认图片
                            imageBg.setImageBitmap(
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    2131231105
                                )
                            )
                            // The message text is set only in this fallback branch, when neither a
                            // selection nor a loaded painting is available.
                            message.text = context.getString(2131887998)
                        }
                    }
                }.rootLayout
            }

            else -> {
                // 防止错误，直接返回空白
                View(context)
            }
        }

        // 必须要这么走一圈才能获取到 bitmap
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                DimenUtils.dpToPx(context, 155),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                DimenUtils.dpToPx(context, 155),
                View.MeasureSpec.EXACTLY
            )
        )
        // Layout uses the measured 155dp square, so view.width and view.height are non-zero,
        // whereas createBitmap throws when given a zero size.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        // Drawing the laid-out hierarchy onto a Canvas is how the inflated view becomes a bitmap
        // that RemoteViews can carry.
        view.draw(Canvas(bitmap))

        loadBitmap(views, bitmap)

        // The link is built from the loader's entry id in every branch, including the selected and
        // fallback branches.
        setClickAction(
            views,
            R.id.content,
            PaintingDetailActivity::class.java,
            0,
            0,
            widgetId,
            data?.id,
            bundleOf(
                "url" to WebUrls.artUrl("small", response.entry.id),
                "web_share" to false,
                "web_tool_bar" to false,
                "web_hybrid" to true
            ),
            false
        )
    }

    /**
     * The repository read runs only after the image loader's response wait has finished.
     */
    override suspend fun queryWidgetData(id: Int): PaintingWidgetDbData? {
        ImageLoader.awaitResponse()
        return WidgetRepository.get().getPaintingWidgets(id)
    }

    /**
     * Returns the style of the record fetched with the given value, or an empty string when no
     * record is found.
     */
    override fun pattern(style: Int): String {
        val data = WidgetRepository.get().getPaintingWidgets(style)
        return data?.style ?: ""
    }

    /**
     * Copies the rendered bitmap onto a fresh 155dp square canvas clipped to a rounded rectangle,
     * whose corner radius comes from a dimension resource, and sets the result on the content
     * image.
     */
    private fun loadBitmap(views: RemoteViews, bitmap: Bitmap) {
        val dimen = getDimen(context, 2131165308)

        val output = Bitmap.createBitmap(
            DimenUtils.dpToPx(context, 155),
            DimenUtils.dpToPx(context, 155),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        // create a clip path for rounding corners
        val clipPath = Path().apply {
            addRoundRect(
                0F,
                0F,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                dimen,
                dimen,
                Path.Direction.CW
            )
        }

        // withSave restores the canvas after the clip, so the clip only affects the center-cropped
        // draw inside this block.
        canvas.withSave {
            clipPath(clipPath)
            drawBitmapCenterCrop(this, bitmap)
        }

        views.setImageViewBitmap(R.id.content, output)
    }
}
