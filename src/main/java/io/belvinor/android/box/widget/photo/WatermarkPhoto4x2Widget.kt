/*
 * Renders a medium home-screen widget that shows a stored photo with camera details read from its
 * EXIF data. Both render entry points look up the widget's desktop record by app widget id and use
 * its position as the photo row id. They then pass that row to onRender. onRender fills one
 * RemoteViews with the photo or a placeholder, the title, EXIF and date texts, the icon, the
 * rounded background and the tap action. view builds an ordinary card View that loads the image
 * for display inside the app.
 */
package io.belvinor.android.box.widget.photo

import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.exifinterface.media.ExifInterface
import binding.WatermarkPhotoBinding
import app.explore3.ImageUtils.decodeBitmap as decodeSampledBitmap
import app.widget.data.WatermarkPhotoDBData
import app.common2.DimenUtils.dimenPx
import dimens.DimenUtils.dp
import display.ScreenMetrics.screenWidth
import app.image.ImageLoader
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import logging.logDebug
import metadata.ServiceEventsConfig
import app.db.migration.WidgetRepository
import app.widget9.BaseWidget

class WatermarkPhoto4x2Widget(context: Context) :
    BaseWidget<String>(
        context,
        Common4x2WidgetProvider::class,
        R.layout.widget_base_4_2,
        "watermark-photo"
    ) {

    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "watermark-photo"

    override var cachedData: String? = null

    /**
     * With requestSize the background bitmap is requested at screen width minus 40dp by 170dp;
     * otherwise the size is passed as null. The common 2:1 drawable serves as the placeholder.
     */
    private suspend fun RemoteViews.renderBackground(
        appWidgetId: Int,
        @DrawableRes background: Int,
        requestSize: Boolean
    ) {
        renderRoundedImage(
            appWidgetId,
            R.id.iv_background,
            background,
            dimenPx(context, R.dimen.widget_radius),
            if (requestSize) Size(
                screenWidth() - dp(context, 40),
                dp(context, 170)
            ) else null,
            R.drawable.placeholder_common_2_1
        )
    }

    /**
     * When photoData is null, only the background and the tap action are applied; the photo, texts
     * and icon keep whatever the layout already shows.
     */
    suspend fun RemoteViews.onRender(
        appWidgetId: Int,
        photoData: WatermarkPhotoDBData?,
        sizeCurrent: Size = getWidgetSize(appWidgetId),
        requestSize: Boolean = false
    ) {
        // The height follows a 2.1:1 aspect from the widget width, so a width of 840 gives a
        // height of 400.
        val sizeNew = Size(sizeCurrent.width, (sizeCurrent.width / 2.1f).toInt())

        logDebug(null) { "WatermarkPhoto4x2Widget onRender $sizeCurrent $sizeNew" }

        photoData?.let { _photoData ->
            val image = if (_photoData.imagePath.isEmpty()) {
                loadRoundedBitmap(
                    R.drawable.placeholder_watermark_photo,
                    sizeNew,
                    dimenPx(context, R.dimen.widget_radius)
                )
            } else {
                loadRoundedBitmap(
                    decodeSampledBitmap(4, _photoData.imagePath, bitmapRatio),
                    sizeNew,
                    dimenPx(context, R.dimen.widget_radius),
                    centerCrop = true
                )
            }
            setImageViewBitmap(R.id.iv_image, image)

            ServiceEventsConfig(_photoData.imagePath).run {
                setTextViewText(R.id.tv_title, ServiceEventsConfig.defaultTitle())

                // With an empty imagePath the EXIF and event texts are never set and keep their
                // previous content.
                if (_photoData.imagePath.isNotEmpty()) {
                    with(exif) {
                        // Builds three lines: focal length (default 50.0, shown as "50.0mm"),
                        // f-number (default 1.9) and ISO. The ISO value tries ISO_SPEED_RATINGS,
                        // then ISO_SPEED, then "50". A null exif gives an empty text.
                        val exifString = this?.let { exir ->
                            "${exir.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, 50.0)}mm" +
                                    "\n\uD835\uDC53/${exir.getAttribute(ExifInterface.TAG_F_NUMBER) ?: 1.9}" +
                                    "\nISO${
                                        exir.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS)
                                            ?: (exir.getAttribute(ExifInterface.TAG_ISO_SPEED) ?: "50")
                                    }"
                        }
                        setTextViewText(R.id.tv_exif, exifString ?: "")
                    }

                    with(exif) {
                        // Without EXIF data the event text is empty; otherwise the date parsed
                        // from the EXIF data is formatted with dateFormat.
                        val dateString = if (this == null) {
                            null
                        } else {
                            dateFormat.format(parseDate(this))
                        }
                        setTextViewText(
                            R.id.tv_event,
                            dateString ?: ""
                        )
                    }

                }

            }

            // A custom icon file is decoded the same way as the photo; without one, the built-in
            // watermark icon is shown.
            if (_photoData.iconImagePath.isNotEmpty()) {
                setImageViewBitmap(
                    R.id.iv_icon,
                    decodeSampledBitmap(4, _photoData.iconImagePath, bitmapRatio)
                )
            } else {
                setImageViewResource(R.id.iv_icon, R.drawable.ic_widget_watermark)
            }
        }

        renderBackground(
            appWidgetId,
            R.drawable.placeholder_common_2_1,
            requestSize
        )

        // Using appWidgetId as the request code keeps each widget instance's tap intent separate.
        // dataId is null when no photo row was found.
        setClickAction(
            this,
            android.R.id.background,
            AgreementActivity::class.java,
            requestCode = appWidgetId,
            appWidgetId = appWidgetId,
            dataId = photoData?.id,
            extras = bundleOf(Pair("home_main_tab_type", "home_main_tab_type_water_mark_photo"))
        )

    }

    override suspend fun onRenderData(
        views: RemoteViews,
        data: String,
        appWidgetId: Int
    ) = with(views) {
        // The data argument is not read, and the photo row is queried again each time. A missing
        // desktop record becomes id -1 for findById.
        val db = WidgetRepository.getInstance().db
        val desktopWidget = db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)
        onRender(appWidgetId, db.watermarkPhotoDao().findById(desktopWidget?.position ?: -1))
    }

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) = with(views) {
        val db = WidgetRepository.getInstance().db
        val desktopWidget = db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)
        onRender(appWidgetId, db.watermarkPhotoDao().findById(desktopWidget?.position ?: -1))
    }

    override suspend fun onRequest(id: Int?) {

    }

    /**
     * The content is inflated with the card as parent only for its layout params and is then added
     * explicitly.
     */
    fun view(image: String, size: Size): View {
        val inflater = LayoutInflater.from(context)
        val card = CardView(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        val content = inflater.inflate(R.layout.content_watermark_photo_4_2, card, false)
        card.addView(content)
        WatermarkPhotoBinding.bind(content).apply {
            ImageLoader.loadInto(ivImage, image, null)
        }
        return card
    }

}
