/*
 * Renders a 4x4 home-screen widget showing a painting. The style stored for the widget id picks
 * one of two inflated layouts. Each layout shows a sample painting, the entry held in
 * ImageLoader.paintingResponse, or a logo placeholder. The filled view is measured and drawn
 * offscreen at 329x345 dp, then copied into a rounded-corner bitmap set on the content image of
 * the RemoteViews. A click on the content opens PaintingDetailActivity with a URL built from the
 * current entry id.
 */
package io.belvinor.android.box.widget.painting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.withClip
import androidx.core.os.bundleOf
import app.viewbinding.HeaderBinding
import app.viewbinding.TextTripleBinding
import io.belvinor.android.box.R
import app.widget.dao.PaintingWidgetDaoImpl
import app.db.migration.WidgetRepository
import app.widget.data.PaintingWidgetDbData
import io.belvinor.android.box.ui.PaintingDetailActivity
import io.belvinor.android.box.widget.clock.Base4x4Widget
import app.links.WebUrls
import loader.ImageLoader
import app.language.ui.LocaleUtils
import app.coroutine4.MediaDownloader
import app.widget8.WidgetRenderData
import dimens.dimenPx as getDimen
import dimen.dpToPx

class Painting4x4Widget(
    context: Context,
) : Base4x4Widget<PaintingWidgetDbData>(
        context,
        R.layout.widget_4_4_painting,
        "painting",
    ) {
    override fun isSupportWidgetAppearance(): Boolean = true

    /**
     * Both a missing row and a null style give an empty string.
     */
    override fun pattern(widgetId: Int): String =
        (WidgetRepository.getInstance().database.paintingWidgetDao() as PaintingWidgetDaoImpl).findById(widgetId)?.style ?: ""

    override suspend fun queryWidgetData(widgetId: Int): PaintingWidgetDbData? {
        // Runs on every query, before the widget's row is read.
        ImageLoader.warmUp()
        return (WidgetRepository.getInstance().database.paintingWidgetDao() as PaintingWidgetDaoImpl).findById(widgetId)
    }

    override suspend fun onRenderContent(
        views: RemoteViews,
        renderData: WidgetRenderData<PaintingWidgetDbData>,
    ) {
        // Read once and shared by both layouts and by the click URL below, so the URL always
        // carries this entry's id.
        val widgetSetting = ImageLoader.paintingResponse
        // In each layout the checks run in a fixed order: the selected flag first, then a
        // non-empty entry id, else the placeholder. Any other style, including a null setting,
        // yields a bare View, which is still measured and drawn below.
        val bind =
            when (renderData.setting?.style) {
                "golden" -> {
                    val binding = TextTripleBinding.inflate(LayoutInflater.from(context))
                    // When selected, the bundled sample image and fixed captions are shown and the
                    // downloaded entry is ignored.
                    if (renderData.setting.selected) {
                        binding.imageLayer.setImageResource(R.drawable.image_paiting_default)
                        binding.textThree.text = "The Roses of Heliogabalus"
                        binding.textOne.text = "Alma-Tadema"
                        binding.textTwo.text = "British, 1836-1912"
                    } else if (widgetSetting.entry.id.isNotEmpty()) {
                        // The loaded thumbnail and the entry's captions are applied together in
                        // one apply block.
                        MediaDownloader
                            .loadThumbnail(context, widgetSetting.entry.image.picUrl, widgetSetting.entry.image.width, widgetSetting.entry.image.height)
                            .apply {
                                binding.imageLayer.setImageBitmap(this)
                                binding.textThree.text = widgetSetting.entry.title
                                binding.textOne.text = widgetSetting.entry.author
                                binding.textTwo.text = widgetSetting.entry.createdDate
                            }
                    } else {
                        // With no entry id, the placeholder shows the logo on the background layer
                        // plus the show_painting label.
                        binding.imageBackground.setImageBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.belvinor_logo_year))
                        binding.textWidgetName.text = context.getString(R.string.show_painting)
                    }
                    binding.root
                }

                "clear" -> {
                    val binding =
                        HeaderBinding.inflate(LayoutInflater.from(context)).apply {
                            if (renderData.setting.selected) {
                                imageLayer.setImageResource(R.drawable.image_paiting_default)
                                textThree.text = "Alma-Tadema"
                                textOne.text = "The Roses of Heliogabalus"
                                textTwo.text = "1888"
                                textBelowTextTwo.text = "Private Collection"
                            } else if (widgetSetting.entry.id.isNotEmpty()) {
                                // The Chinese locale swaps the title and author slots. Whichever
                                // view gets the title is capped at four lines with an end
                                // ellipsis.
                                if (LocaleUtils.isChineseLocale()) {
                                    textThree.text = widgetSetting.entry.author
                                    textOne.text = widgetSetting.entry.title
                                    textOne.maxLines = 4
                                    textOne.ellipsize = TextUtils.TruncateAt.END
                                    textTwo.text = widgetSetting.entry.createdDate
                                    textBelowTextTwo.text = widgetSetting.entry.partner
                                } else {
                                    textThree.text = widgetSetting.entry.title
                                    textThree.maxLines = 4
                                    textThree.ellipsize = TextUtils.TruncateAt.END

                                    textOne.text = widgetSetting.entry.author
                                    textTwo.text = widgetSetting.entry.createdDate
                                    textBelowTextTwo.text = widgetSetting.entry.partner
                                }
                                MediaDownloader
                                    .loadThumbnail(
                                        context,
                                        widgetSetting.entry.image.picUrl,
                                        widgetSetting.entry.image.width,
                                        widgetSetting.entry.image.height,
                                    ).apply {
                                        imageLayer.setImageBitmap(this)
                                    }
                            } else {
                                imageBackground.setImageBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.belvinor_logo))
                                textFooter.text = context.getString(R.string.show_painting)
                            }
                        }
                    binding.root
                }
                else -> View(context)
            }
        // Render the view offscreen at the widget size and draw it into a bitmap
        bind.run {
            // EXACTLY specs force 329x345 dp whatever the layout asks for. layout must follow
            // measure so width and height are set before createBitmap, which throws on a zero
            // size.
            measure(View.MeasureSpec.makeMeasureSpec(context.dpToPx(329), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(context.dpToPx(345), View.MeasureSpec.EXACTLY))
            layout(0, 0, bind.measuredWidth, bind.measuredHeight)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            draw(canvas)
            // The raw snapshot is handed on and redrawn into a second, clipped bitmap.
            loadBitmap(views, bitmap)
        }
        // The click target carries the widget id, the setting id, and extras asking for a hybrid
        // web page with sharing and the toolbar turned off.
        views.setClickAction(
            R.id.content,
            PaintingDetailActivity::class.java,
            appWidgetId = renderData.widgetId,
            dataId = renderData.setting?.id,
            extras =
                bundleOf(
                    "url" to WebUrls.artUrl("large", widgetSetting.entry.id),
                    "web_share" to false,
                    "web_tool_bar" to false,
                    "web_hybrid" to true,
                ),
        )
    }

    private fun loadBitmap(
        views: RemoteViews,
        bitmap: Bitmap,
    ) {
        // The dp_8 dimension in pixels, used as both corner radii.
        val radius = context.getDimen(R.dimen.dp_8).toFloat()
        // Inside this initializer, bitmap still names the parameter. The new local shadows it only
        // after the assignment completes.
        val bitmap =
            Bitmap
                .createBitmap(context.dpToPx(329), context.dpToPx(345), Bitmap.Config.ARGB_8888)
                .applyCanvas {
                    val path =
                        Path().apply {
                            // width and height here belong to the canvas receiver, so the rounded
                            // rectangle spans the whole 329x345 dp bitmap.
                            addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, Path.Direction.CW)
                        }
                    withClip(path) {
                        // Drawn only inside the rounded clip, so the corners outside the path stay
                        // at the new bitmap's initial transparent pixels.
                        drawBitmapCenterCrop(bitmap)
                    }
                }
        // The clipped bitmap, not the raw snapshot, is what the widget displays.
        views.setImageViewBitmap(R.id.content, bitmap)
    }
}
