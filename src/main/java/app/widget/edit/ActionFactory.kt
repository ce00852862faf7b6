/*
 * Wraps one target as an RxJava Consumer, Function or ObservableOnSubscribe, with kind choosing
 * how target is cast and invoked. accept and apply switch on kind through separate tables, and a
 * target of the wrong type fails with ClassCastException only when it is called. subscribe ignores
 * kind: it treats target as a PhotoWidgetFragment and draws the photo onto a taller white bitmap.
 * The added footer holds a title, author, EXIF summary, date, divider and logo, and the bitmap is
 * then emitted once.
 */
package app.widget.edit

import app.car.ActionLambda
import analytics.actions.TrackEventAction
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.text.TextPaint
import app.cache2.DispatchLambda
import app.ui.callbacks.UiLambda
import app.box.compose.SwitchViewFactory
import dialogs.DialogOptionLambda
import metadata.ServiceEventsConfig
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.home.MapFunction
import app.photo.ui.CategoriesResponseHandler
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import share.ShareOptionLambda
import app.explore3.AppPrefs
import app.explore3.ImageUtils

//Kind 0: GenerateActionHandler
//Kind 1,5: PhotoActionLambda
//Kind 2: WatermarkSettingClickHandler
//Kind 4,6,8: PhotoActionLambda
//Kind 7,9,10: ActionLambda
//Kind 11: ShareOptionLambda
//Kind 12: DialogOptionLambda
//Kind 13-16: CategoriesResponseHandler
//Kind 18: SwitchViewFactory
//Kind 19,20,24,25,27: DispatchLambda
//Kind 22: MapFunction
//Kind 23: UiLambda
//else: UiLambda for accept, TrackEventAction for apply
//subscribe: target is a PhotoWidgetFragment; emits the photo with its watermark footer drawn below it
class ActionFactory(val target: Any, val kind: Int) : Consumer<Any?>, ObservableOnSubscribe<Any?>, Function<Any, Any> {
    /**
     * Kinds 4, 6, 8 and 22 have no branch here, so when used as a Consumer they fall to else and
     * cast target to UiLambda.
     */
    override fun accept(e: Any?) {
        when (kind) {
            0 -> (target as GenerateActionHandler).invoke(e)
            1, 5 -> (target as PhotoActionLambda).invoke(e)
            2 -> (target as WatermarkSettingClickHandler).invoke(e)
            7, 9, 10 -> (target as ActionLambda).invoke(e)
            11 -> (target as ShareOptionLambda).invoke(e)
            12 -> (target as DialogOptionLambda).invoke(e)
            in 13..16 -> (target as CategoriesResponseHandler).invoke(e)
            18 -> (target as SwitchViewFactory).invoke(e)
            // DispatchLambda targets
            19, 20, 24, 25, 27 -> (target as DispatchLambda).invoke(e)
            // UiLambda targets
            23 -> (target as UiLambda).invoke(e)
            // Default: UiLambda
            else -> (target as UiLambda).invoke(e)
        }
    }

    override fun apply(e: Any): Any = when (kind) {
        4, 6, 8 -> (target as PhotoActionLambda).invoke(e)
        // MapFunction targets
        22 -> (target as MapFunction).invoke(e)
        // Default: TrackEventAction
        else -> (target as TrackEventAction).invoke(e)
    }!!

    /**
     * Runs synchronously and ends with one onNext and one onComplete; anything thrown here reaches
     * the subscriber's onError through Observable.create.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val fragment = target as PhotoWidgetFragment
        val context = fragment.requireHostContext()
        val photo = fragment.photoPath
        val sign = AppPrefs.getPref("", "key_water_photo_widget_sign")
        // An empty sign falls back to the bundled logo drawable
        val signRes: Any = if (sign.length != 0) sign else 2131231873
        val author = fragment.buildAuthorCaption()
        // An empty stored model becomes null, so the default title from ServiceEventsConfig is
        // drawn in its place.
        val model = PhotoWidgetFragment.loadWaterPhotoModel().let { if (it.length != 0) it else null }
        val original = ImageUtils.loadRotatedBitmap(photo)
        // A non-empty sign is loaded as an image path; otherwise the drawable is rasterised at its
        // intrinsic size. A null drawable leaves logoBitmap null, so no logo is drawn.
        val logoBitmap = when (signRes) {
            is String -> ImageUtils.loadRotatedBitmap(signRes)
            else -> {
                val drawable = context.getDrawable((signRes as? Int) ?: 2131231873)
                drawable?.let {
                    Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888).also { bmp ->
                        val canvas = Canvas(bmp)
                        it.setBounds(0, 0, canvas.width, canvas.height)
                        it.draw(canvas)
                    }
                }
            }
        }
        val exifService = ServiceEventsConfig(photo)
        // baseSize is the shorter side. Example: a 4000x3000 landscape photo gives scale 0.18,
        // footerHeight 540 and basePadding about 11.7, while a 3000x4000 portrait gives 0.12, 360
        // and about 7.8. Square photos take the portrait ratio.
        val baseSize = if (original.height >= original.width) original.width else original.height
        val scale = if (original.height >= original.width) 0.12 else 0.18
        val footerHeight = baseSize * scale
        // All offsets and text sizes below are multiples of basePadding, so the footer keeps its
        // proportions at any resolution.
        val basePadding = footerHeight / 46
        val targetBitmap = Bitmap.createBitmap(original.width, (original.height + footerHeight).toInt(), Bitmap.Config.ARGB_8888)
        val textPaint = TextPaint().apply {
            isAntiAlias = true
            isSubpixelText = true
            style = Paint.Style.FILL
            color = Color.BLACK
            textSize = (basePadding * 10).toFloat()
            textAlign = Paint.Align.LEFT
            isFakeBoldText = true
        }
        val canvas = Canvas(targetBitmap).apply { drawColor(Color.WHITE) }
        canvas.drawBitmap(original, 0f, 0f, null)

        val watermarkText = model ?: ServiceEventsConfig.defaultTitle()
        val marginLeft = (basePadding * 15).toFloat()
        val marginTop = (original.height + basePadding * 20).toFloat()
        canvas.drawText(watermarkText, marginLeft, marginTop, textPaint)

        // textPaint is reused, so each block sets color, size and bold before drawing; moving a
        // block changes the style of the text drawn after it.
        textPaint.apply {
            color = context.getColor(2131099863)
            textSize = (basePadding * 8).toFloat()
            isFakeBoldText = false
        }
        val topLine = original.height.toFloat() + (basePadding * 32).toFloat()
        canvas.drawText(author, marginLeft, topLine, textPaint)

        textPaint.color = context.getColor(2131099727)
        textPaint.textSize = (basePadding * 10).toFloat()
        textPaint.isFakeBoldText = true
        // Missing tags fall back to 50.0 focal length, aperture 1.9 and ISO 50; with no EXIF at
        // all, the summary is just two spaces.
        val focalText = exifService.exif?.let { "${it.getAttributeDouble("FocalLength", 50.0)}mm" }.orEmpty()
        val apertureText = exifService.exif?.let { "\uD835\uDC53/${it.getAttribute("FNumber") ?: 1.9}" }.orEmpty()
        val isoText = exifService.exif?.let {
            val iso = it.getAttribute("ISOSpeedRatings") ?: it.getAttribute("ISOSpeed") ?: "50"
            "ISO$iso"
        }.orEmpty()
        val exifSummary = "$focalText $apertureText $isoText"
        // Right-aligns the summary with a right margin equal to marginLeft. The measurement uses
        // the bold 10-padding style set just above, which matches how the summary is drawn.
        val exifX = original.width - (textPaint.measureText(exifSummary) + marginLeft)
        canvas.drawText(exifSummary, exifX, original.height.toFloat() + (basePadding * 20).toFloat(), textPaint)

        textPaint.color = context.getColor(2131099863)
        textPaint.textSize = (basePadding * 8).toFloat()
        textPaint.isFakeBoldText = false
        val dateText = exifService.exif?.let { exifService.dateFormat.format(exifService.parseDate(it)) }
        // The date starts at exifX, so it lines up under the summary; without EXIF an empty string
        // is drawn.
        canvas.drawText(dateText.orEmpty(), exifX, original.height + (basePadding * 32).toFloat(), textPaint)

        // The divider sits 9 paddings left of the summary and spans 16 to 31 paddings below the
        // photo, because its length reuses marginLeft.
        val dividerX = (exifX - basePadding * 9).toFloat()
        val dividerTop = original.height + (basePadding * 16).toFloat()
        val dividerBottom = dividerTop + marginLeft
        val dividerPaint = Paint().apply {
            color = context.getColor(2131100115)
            strokeWidth = (basePadding * 0.5).toFloat()
        }
        canvas.drawLine(dividerX, dividerTop, dividerX, dividerBottom, dividerPaint)

        if (logoBitmap != null) {
            // The logo is scaled to 20 paddings tall while keeping its aspect ratio; at padding
            // 7.8 a 200x100 logo becomes about 313x156.
            val logoWidth = (basePadding * 20) * (logoBitmap.width.toFloat() / logoBitmap.height.toFloat())
            val logoMatrix = Matrix().apply {
                postScale(
                    logoWidth.toFloat() / logoBitmap.width.toFloat(),
                    (basePadding * 20).toFloat() / logoBitmap.height.toFloat()
                )
            }
            // The scaled logo goes at the origin of a full-size transparent layer. That layer is
            // placed so the logo ends 16 paddings left of the summary and 13 paddings below the
            // photo.
            val logoLayer = Bitmap.createBitmap(original.width, (original.height + footerHeight).toInt(), Bitmap.Config.ARGB_8888)
            Canvas(logoLayer).drawBitmap(logoBitmap, logoMatrix, null)
            val logoX = (exifX - basePadding * 16 - logoWidth).toFloat()
            canvas.drawBitmap(logoLayer, logoX, original.height.toFloat() + (basePadding * 13).toFloat(), null)
        }

        emitter.onNext(targetBitmap)
        emitter.onComplete()
    }
}
