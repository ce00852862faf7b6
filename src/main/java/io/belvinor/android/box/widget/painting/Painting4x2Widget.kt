/*
 * Renders a 4x2 painting widget. queryWidgetData refreshes ImageLoader's painting and loads the
 * widget's stored row by id. onRenderContent then inflates an off-screen layout and fills it with
 * a fixed sample, the current painting, or a placeholder. It captures that layout as a bitmap,
 * clips it to rounded corners and puts it into the RemoteViews with a click action. The capture
 * size and the target bitmap size are both 329x155 dp, so the two must change together.
 */
package io.belvinor.android.box.widget.painting

import helper.ResourceHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextClock
import android.widget.TextView
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.coroutine4.MediaDownloader
import app.viewbinding.Painting4x2Binding
import app.db.migration.WidgetRepository
import app.widget.dao.PaintingWidgetDaoImpl
import app.widget.data.PaintingWidgetDbData
import app.widget8.WidgetRenderData
import app.explore3.ImageUtils
import dimen.DimenUtils
import loader.ImageLoader
import app.links.WebUrls
import androidx.core.os.bundleOf
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.PaintingDetailActivity
import io.belvinor.android.box.widget.clock.Base4x2Widget

class Painting4x2Widget(context: Context) : Base4x2Widget<PaintingWidgetDbData?>(
    context,
    2131558554,
    "painting"
) {
    override fun isSupportWidgetAppearance(): Boolean = true
    /**
     * Returns the stored style for this widget id, or an empty string when there is no row or its
     * style is null.
     */
    override fun pattern(id: Int): String {
        val data = (WidgetRepository.getInstance().database.paintingWidgetDao() as PaintingWidgetDaoImpl)
            .findById(id)
        return data?.style ?: ""
    }

    override suspend fun queryWidgetData(id: Int): PaintingWidgetDbData? {
        // The refresh runs before the row lookup, so the getPainting() call in onRenderContent
        // reads refreshed data. The cast throws ClassCastException if the DAO is another
        // implementation.
        ImageLoader.refreshPainting()
        return (WidgetRepository.getInstance().database.paintingWidgetDao() as PaintingWidgetDaoImpl)
            .findById(id)
    }

    override suspend fun onRenderContent(
        rv: RemoteViews,
        renderData: WidgetRenderData<PaintingWidgetDbData?>
    ) {
        val api = ImageLoader.getPainting()
        // Inflated with a null parent because the view is never attached; it is only laid out and
        // drawn into a bitmap by captureView.
        val simulatedView =
            LayoutInflater.from(context).inflate(2131558891, null, false)
        val binding = Painting4x2Binding.bind(simulatedView)
        val imageView = binding.image
        // The cases are checked in order. A selected setting always shows the hardcoded sample.
        // Otherwise a non-empty entry id shows that painting. Otherwise a placeholder image and
        // tip appear, with the divider hidden.
        if (renderData.setting?.selected == true) {
            // Fixed sample painting
            imageView.setImageResource(2131232496)
            val title = binding.title
            val author = binding.author
            title.text = "“The Roses of Heliogabalus”"
            author.text = "Alma-Tadema, \n1840-1926"
        } else if (api.entry.id.isNotEmpty()) {

            val widthPixels = api.entry.image.width
            val heightPixels = api.entry.image.height
            val url = api.entry.image.picUrl
            // Requests a bitmap sized to the entry's own width and height; the returned value is
            // set straight onto the image view.
            val cacheKey = MediaDownloader.loadThumbnail(
                context, url, widthPixels, heightPixels
            )
            imageView.setImageBitmap(cacheKey)
            val textClock = binding.textClock
            if (textClock.is24HourModeEnabled) {
                textClock.setFormat24Hour("HH:mm")
            } else {
                textClock.setFormat12Hour("HH:mm")
            }
            val title = binding.title
            title.text = api.entry.title
            val author = binding.author
            author.text = api.entry.author.toString()
            val year = binding.year
            year.text = api.entry.createdDate.toString()
        } else {
            (binding.defaultImage as ImageView).setImageBitmap(
                BitmapFactory.decodeResource(
                    context.resources,
                    2131231106
                )
            )
            binding.divider.visibility = View.GONE
            val tip = binding.tipView as TextView
            tip.text = context.getString(2131887998)
        }

        // Capture size matches the bitmap built in loadBitmap, so the cropped draw covers the
        // whole widget area.
        val root = binding.root as ConstraintLayout
        loadBitmap(
            rv,
            ImageUtils.captureView(
                root,
                DimenUtils.dp2px(context, 329),
                DimenUtils.dp2px(context, 155)
            )
        )
        // The link uses api.entry.id in all three cases, including the sample and the placeholder.
        val bundle = bundleOf("url" to WebUrls.buildUrl("medium", api.entry.id), "web_share" to false, "web_tool_bar" to false, "web_hybrid" to true)

        // dataId is null when the widget has no setting; the same bundle is attached whatever
        // content was drawn.
        rv.setClickAction(
            R.id.content,
            PaintingDetailActivity::class.java,
            appWidgetId = renderData.widgetId,
            dataId = renderData.setting?.id,
            extras = bundle
        )
    }

    /**
     * Builds a fresh ARGB_8888 bitmap, clips it to a rounded rectangle using the dimension
     * resource as both corner radii, draws bg center-cropped inside, and sets the result on
     * R.id.content.
     */
    private fun loadBitmap(remoteViews: RemoteViews, bg: Bitmap) {
        val radius = ResourceHelper.getDimension(context, 2131165308)
        val widgetBitmap = Bitmap.createBitmap(
            DimenUtils.dp2px(context, 329),
            DimenUtils.dp2px(context, 155),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(widgetBitmap)
        val path = Path()
        path.addRoundRect(
            0f,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            Path.Direction.CW
        )
        // restoreToCount runs in finally, so the clip is removed even if drawing throws.
        val save = canvas.save()
        canvas.clipPath(path)
        try {
            drawBitmapCenterCrop(canvas, bg)
        } finally {
            canvas.restoreToCount(save)
        }
        remoteViews.setImageViewBitmap(R.id.content, widgetBitmap)
    }
}
