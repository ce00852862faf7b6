package app.callback2

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.explore3.ImageUtils
import metadata.ServiceEventsConfig

/**
 * The on-screen preview of a watermarked photo (WatermarkSettingClickHandler case 1): the photo at
 * [photoPath] with the footer ActionFactory draws below it when saving - the model line (the phone
 * name when [model] is empty) over the [author] line on the left, then the sign [signImage] (a file
 * path, or a drawable id), a divider, and the EXIF summary over the shooting date on the right.
 * Colours are the ones ActionFactory paints with.
 */
fun AppUtils.inflateExifCard(
    context: Context,
    photoPath: String,
    signImage: Any,
    author: String,
    model: String
): View {
    val density = context.resources.displayMetrics.density
    fun dp(value: Int) = (value * density).toInt()

    val card = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }
    val photo = ImageView(context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
        if (photoPath.isNotEmpty()) setImageBitmap(ImageUtils.loadRotatedBitmap(photoPath))
    }
    card.addView(photo, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    val footer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(12), dp(10), dp(12), dp(10))
    }

    val left = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    left.addView(TextView(context).apply {
        text = model.ifEmpty { ServiceEventsConfig.defaultTitle() }
        setTextColor(Color.BLACK)
        textSize = 12f
        setTypeface(typeface, Typeface.BOLD)
    })
    left.addView(TextView(context).apply {
        text = author
        setTextColor(context.getColor(2131099863))
        textSize = 10f
    })
    footer.addView(left, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

    val logo = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        adjustViewBounds = true
        when (signImage) {
            is String -> setImageBitmap(ImageUtils.loadRotatedBitmap(signImage))
            is Int -> setImageResource(signImage)
        }
    }
    footer.addView(logo, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(24)))

    val divider = View(context).apply { setBackgroundColor(context.getColor(2131100115)) }
    footer.addView(divider, LinearLayout.LayoutParams(dp(1), dp(20)).apply {
        marginStart = dp(8)
        marginEnd = dp(8)
    })

    // The same EXIF summary and date as the saved picture; without EXIF both stay empty.
    val exifService = ServiceEventsConfig(photoPath)
    val exif = exifService.exif
    val summary = exif?.let {
        val focal = "${it.getAttributeDouble("FocalLength", 50.0)}mm"
        val aperture = "\uD835\uDC53/${it.getAttribute("FNumber") ?: 1.9}"
        val iso = "ISO" + (it.getAttribute("ISOSpeedRatings") ?: it.getAttribute("ISOSpeed") ?: "50")
        "$focal $aperture $iso"
    }.orEmpty()
    val right = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    right.addView(TextView(context).apply {
        text = summary
        setTextColor(context.getColor(2131099727))
        textSize = 12f
        setTypeface(typeface, Typeface.BOLD)
    })
    right.addView(TextView(context).apply {
        text = exif?.let { exifService.dateFormat.format(exifService.parseDate(it)) }.orEmpty()
        setTextColor(context.getColor(2131099863))
        textSize = 10f
    })
    footer.addView(right)

    card.addView(footer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return card
}
