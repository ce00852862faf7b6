/*
 * Paints the background layer of home-screen widgets onto a Canvas, choosing what to draw from an
 * integer kind fixed at construction. WidgetDrawer implements BackgroundFactory. Its suspend draw
 * reads the widget's stored setting from WidgetRenderData and casts the payload to the widget
 * class that kind implies. It then fills a solid color, draws a resource or downloaded bitmap
 * through the widget's drawBitmapCenterCrop, or hands the canvas to a widget-specific render
 * helper. Kind and payload must agree, because a payload of another type makes the cast throw, and
 * several kinds return without drawing when the setting is null.
 */
package app.widget.alive

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.explore3.AppPrefs
import app.explore3.WidgetConstants
import app.sentry.AppContextHolder
import app.widget.data.AliveWidgetDbData
import app.widget.data.BatteryWidgetDbData
import app.widget.data.CalendarWidgetDbData
import app.widget.data.DistanceWidgetDbData
import app.widget.data.SentenceWidgetDbData
import app.widget.data.ShareMusicWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget
import app.coroutine4.MediaDownloader
import io.belvinor.android.box.R
import io.belvinor.android.box.data.Sentence
import io.belvinor.android.box.widget.alive.CommonAlive2x2Widget
import io.belvinor.android.box.widget.battery.CommonBattery2x2Widget
import io.belvinor.android.box.widget.calendar.CommonCalendar2x2Widget
import io.belvinor.android.box.widget.distance.CommonDistance2x2Widget
import io.belvinor.android.box.widget.distance.CommonDistance4x2Widget
import io.belvinor.android.box.widget.englishsentence.CommonEnglishSentenceWidget
import io.belvinor.android.box.widget.moon.CommonMoon2x2Widget
import io.belvinor.android.box.widget.moon.CommonMoon4x2Widget
import io.belvinor.android.box.widget.sentence.CommonSentenceWidget
import io.belvinor.android.box.widget.sharemusic.CommonShareMusic2x2Widget
import io.belvinor.android.box.widget.sharemusic.CommonShareMusic4x2Widget
import io.belvinor.android.box.widget.standby.BaseStandbyTimeWidget
import app.resource.ResourceHelper
import json.JsonUtils
import calendar.CalendarDate
import util.DimenUtils

/**
 * Holds no mutable state: a constructor sets kind, context and payload once, and draw only reads
 * them.
 */
class WidgetDrawer : BackgroundFactory {
    /**
     * Selects the branch of draw. Kinds 0 to 12 have their own cases, and any other value falls to
     * the standby-time case.
     */
    private val kind: Int
    private val context: Context
    /**
     * Either a BaseWidget or, for kind 1, a widget family string. It is typed Any so one field
     * serves both, and each branch casts it back.
     */
    private val payload: Any

    /**
     * Same effect as the other widget constructor; only the parameter order differs.
     */
    constructor(context: Context, baseWidget: BaseWidget<*>, kind: Int) : super() {
        this.kind = kind
        this.context = context
        this.payload = baseWidget
    }

    constructor(baseWidget: BaseWidget<*>, context: Context, kind: Int) : super() {
        this.kind = kind
        this.payload = baseWidget
        this.context = context
    }

    /**
     * Always selects kind 1, the share-music default image, with the family string ("small" or
     * "medium" are the values draw handles) as payload.
     */
    constructor(context: Context, widgetFamily: String) : super() {
        this.kind = 1
        this.context = context
        this.payload = widgetFamily
    }

    override suspend fun draw(canvas: Canvas, renderData: WidgetRenderData<*>) {
        when (kind) {
            0 -> {
                // Smart-casts payload for the rest of the block; a payload of another type throws
                // ClassCastException here instead of drawing.
                payload as CommonAlive2x2Widget
                // A null setting ends draw with the canvas untouched, while a non-null setting of
                // another class throws at the cast.
                val aliveWidgetDbData = renderData.setting as AliveWidgetDbData? ?: return
                payload.apply {
                    // Only theme 1 selects the light image; every other theme value, including 0,
                    // gets the dark one.
                    val drawable = if (aliveWidgetDbData.theme == 1) {
                        ResourceHelper.getDrawable(
                            context,
                            R.drawable.res_widget_alive_h_default_light
                        )
                            .toBitmap()
                    } else {
                        ResourceHelper.getDrawable(
                            context,
                            R.drawable.res_widget_alive_h_default_dark
                        )
                            .toBitmap()
                    }
                    // Resolves to the widget's own drawBitmapCenterCrop through the apply
                    // receiver.
                    drawBitmapCenterCrop(canvas, drawable)
                }
            }

            1 -> {
                payload as String
                // Any family other than "small" or "medium" leaves the canvas blank.
                if (payload == "small") {
                    // runCatching swallows any failure in decoding or drawing, so a bad resource
                    // leaves the canvas as it was instead of aborting the draw.
                    runCatching {
                        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.res_widget_share_music_alive_default_s)
                        // A null source rect and Rect(0, 0, width, height) stretch the whole
                        // bitmap to fill the canvas without keeping its aspect ratio, unlike the
                        // center-crop used by other kinds.
                        canvas.drawBitmap(
                            bitmap, null, Rect(
                                0,
                                0,
                                canvas.width,
                                canvas.height,
                            ), null
                        )
                    }
                } else if (payload == "medium") {
                    runCatching {
                        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.res_widget_share_music_alive_default_m)
                        canvas.drawBitmap(
                            bitmap,
                            null,
                            Rect(
                                0,
                                0,
                                canvas.width,
                                canvas.height,
                            ),
                            null
                        )
                    }
                }
            }

            2 -> {
                val battery = renderData.setting as BatteryWidgetDbData?
                if (battery == null) {
                    return
                }
                // Style 0 is a plain color fill chosen by theme, with 0 giving dark and anything
                // else light. Styles 1 to 7 draw an icon, and any other style draws nothing.
                if (battery.style == 0) {
                    if (battery.selectedTheme == 0) {
                        canvas.drawColor(context.getColor(R.color.bg_device_battery_dark))
                    } else {
                        canvas.drawColor(context.getColor(R.color.bg_device_battery_light))
                    }
                } else if (battery.style in 1..7) {
                    // This local shadows the field with the battery widget type; the cast runs
                    // only for styles 1 to 7, so style 0 works with any payload.
                    val payload = payload as CommonBattery2x2Widget
                    val renderHelper = payload.renderHelper
                    val batteryLevel = WidgetConstants.getBatteryLevel()
                    val charging = try {
                        // Registering a null receiver for ACTION_BATTERY_CHANGED only returns the
                        // last sticky battery broadcast, so nothing stays registered. A null
                        // intent leaves status null and charging false.
                        val intent = AppContextHolder.context.registerReceiver(
                            null,
                            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                        )
                        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                        // A full battery counts as charging too, so status FULL also selects the
                        // charging icon.
                        status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                    } catch (e: Throwable) {
                        false
                    }
                    // Maps the level to an index into the icon arrays. For example, level 45 gives
                    // 1 and level 90 gives 3, while a level outside 0..100 gives 4.
                    val state = when {
                        batteryLevel in 0..30 -> 0
                        batteryLevel in 31..60 -> 1
                        batteryLevel in 61..80 -> 2
                        batteryLevel in 81..100 -> 3
                        else -> 4
                    }.let {
                        // while charging the last icon of each set is shown
                        if (charging) {
                            4
                        } else {
                            it
                        }
                    }
                    // Each icon array is indexed by state 0 to 4, so each must hold at least five
                    // entries; the as Int cast throws if an entry is not an Int.
                    val icon = when (battery.style) {
                        1 -> renderHelper.firstIconIds[state] as Int
                        2 -> renderHelper.secondIconIds[state] as Int
                        3 -> renderHelper.thirdIconIds[state] as Int
                        4 -> renderHelper.fourthIconIds[state] as Int
                        5 -> renderHelper.fifthIconIds[state] as Int
                        6 -> renderHelper.sixthIconIds[state] as Int
                        7 -> renderHelper.seventhIconIds[state] as Int
                        else -> 0
                    }
                    payload.drawBitmapCenterCrop(
                        canvas, ResourceHelper.getDrawable(context, icon)
                            .toBitmap()
                    )
                }
            }

            3 -> {
                payload as CommonCalendar2x2Widget
                val aliveWidgetDbData = renderData.setting as CalendarWidgetDbData? ?: return
                payload.apply {
                    // Theme 0 draws the dark background and theme 1 the light one, and any other
                    // theme leaves the canvas blank. The two branches differ only in drawables and
                    // tint color.
                    if (aliveWidgetDbData.theme == 0) {
                        val drawable = ResourceHelper.getDrawable(
                            context,
                            R.drawable.res_widget2x2_calendar_bg_dark
                        )
                            .toBitmap()
                        drawBitmapCenterCrop(canvas, drawable)

                        // Style 0 overlays the tinted icon on the background; other styles show
                        // the background only.
                        if (aliveWidgetDbData.style == 0) {
                            val bitmapDiff = ResourceHelper.getDrawable(
                                context,
                                R.drawable.res_widget_manaba_icon
                            )
                            // The tint is set on the drawable before toBitmap so the rasterized
                            // bitmap carries the color.
                            bitmapDiff.setTint(ContextCompat.getColor(context, R.color.fg_10))
                            val diff = bitmapDiff.toBitmap()
                            val dstWidthDiff = canvas.width.toFloat()
                            // Scales the icon to the full canvas width, keeping its aspect ratio.
                            // For example, a 100x40 icon on a 300 px wide canvas becomes 300x120.
                            val dstHeightDiff = dstWidthDiff / diff.width * diff.height
                            // Drawn at the left edge, 113 dp from the top after conversion to
                            // pixels; whatever extends past the canvas bottom is clipped.
                            canvas.drawBitmap(
                                Bitmap.createScaledBitmap(
                                    diff,
                                    dstWidthDiff.toInt(),
                                    dstHeightDiff.toInt(),
                                    true
                                ),
                                0f,
                                DimenUtils.dpToPx(context, 113).toFloat(),
                                null
                            )
                        }
                    } else if (aliveWidgetDbData.theme == 1) {
                        val drawable = ResourceHelper.getDrawable(
                            context,
                            R.drawable.res_widget2x2_calendar_bg_light
                        )
                            .toBitmap()
                        drawBitmapCenterCrop(canvas, drawable)

                        if (aliveWidgetDbData.style == 0) {
                            val bitmapDiff = ResourceHelper.getDrawable(
                                context,
                                R.drawable.res_widget_manaba_icon
                            )
                            bitmapDiff.setTint(ContextCompat.getColor(context, R.color.fg_dark2))
                            val diff = bitmapDiff.toBitmap()
                            val dstWidthDiff = canvas.width.toFloat()
                            val dstHeightDiff = dstWidthDiff / diff.width * diff.height
                            canvas.drawBitmap(
                                Bitmap.createScaledBitmap(
                                    diff,
                                    dstWidthDiff.toInt(),
                                    dstHeightDiff.toInt(),
                                    true
                                ),
                                0f,
                                DimenUtils.dpToPx(context, 113).toFloat(),
                                null
                            )
                        }
                    }
                }

            }

            4 -> {
                // The 4x2 calendar widget stands nowhere in the tree (nothing builds kind 4); the case
                // only draws through BaseWidget's drawBitmapCenterCrop.
                payload as BaseWidget<*>
                // Same pattern as kind 3 with the 4x2 backgrounds: theme 1 is light, theme 0 is
                // dark, other themes leave the canvas blank, and no icon overlay is drawn.
                val aliveWidgetDbData = renderData.setting as CalendarWidgetDbData? ?: return
                payload.apply {
                    if (aliveWidgetDbData.theme == 1) {
                        val drawable = ResourceHelper.getDrawable(
                            context,
                            R.drawable.res_widget4x2_calendar_bg_light
                        )
                            .toBitmap()
                        drawBitmapCenterCrop(canvas, drawable)
                    } else if (aliveWidgetDbData.theme == 0) {
                        val drawable = ResourceHelper.getDrawable(
                            context,
                            R.drawable.res_widget4x2_calendar_bg_dark
                        )
                            .toBitmap()
                        drawBitmapCenterCrop(canvas, drawable)
                    }
                }

            }

            5 -> {
                // Delegates all drawing to the widget's helper and passes the setting even when
                // null, leaving the null case to the helper.
                val widget = payload as CommonDistance2x2Widget
                // The same empty-favicon light drawable fills the first three drawable slots and
                // its dark variant the fourth. The 2x2 fill, fill background, target and
                // background drawables follow.
                val helper = widget.distanceWidgetRenderHelper
                val distanceDbData = renderData.setting as DistanceWidgetDbData?
                helper.drawDistanceIcon(
                    context,
                    canvas,
                    distanceDbData,
                    R.drawable.res_favicon_empty_light,
                    R.drawable.res_favicon_empty_light,
                    R.drawable.res_favicon_empty_light,
                    R.drawable.res_favicon_empty_dark,
                    R.drawable.res_distance_2x2_fill_dark,
                    R.drawable.res_distance_2x2_fill_bg_dark,
                    R.drawable.res_distance_2x2_target_dark,
                    R.drawable.res_distance_2x2_bg_dark,
                )
            }

            6 -> {
                // Same delegation as kind 5, with the 4x2 drawables.
                val widget = payload as CommonDistance4x2Widget
                val helper = widget.distanceWidgetRenderHelper
                val distanceDbData = renderData.setting as DistanceWidgetDbData?
                helper.drawDistanceIcon(
                    context,
                    canvas,
                    distanceDbData,
                    R.drawable.res_favicon_empty_4x2_light,
                    R.drawable.res_favicon_empty_4x2_light,
                    R.drawable.res_favicon_empty_4x2_light,
                    R.drawable.res_favicon_empty_4x2_dark,
                    R.drawable.res_distance_4x2_fill_dark,
                    R.drawable.res_distance_4x2_fill_bg_dark,
                    R.drawable.res_distance_4x2_target_dark,
                    R.drawable.res_distance_4x2_bg_dark,
                )
            }

            7 -> {
                val englishSentenceWidget = payload as CommonEnglishSentenceWidget
                // Only the presence of a setting is checked; the sentence itself comes from the
                // widget, not from the setting.
                renderData.setting ?: return
                val data = englishSentenceWidget.fetchSentence()
                // Suspends while the thumbnail loads, and a null result is passed on to
                // drawBitmapCenterCrop as is.
                val bitmap: Bitmap? = MediaDownloader.loadThumbnail(context, data.imgUrl)
                englishSentenceWidget.drawBitmapCenterCrop(canvas, bitmap)
            }

            8 -> {
                // The day value picks one of eight drawables in ranges of three or four days. For
                // example, day 15 selects the 14..16 image, while day 1, day 29 and above, and any
                // value outside 2..28 select the last one.
                val day = CalendarDate().day
                val resId = when {
                    day in 2..5 -> {
                        R.drawable.ic_moon_s2_2_5
                    }

                    day in 6..9 -> {
                        R.drawable.ic_moon_s2_6_9
                    }

                    day in 10..13 -> {
                        R.drawable.ic_moon_s2_10_13
                    }

                    day in 14..16 -> {
                        R.drawable.ic_moon_s2_14_16
                    }

                    day in 17..20 -> {
                        R.drawable.ic_moon_s2_17_20
                    }

                    day in 21..24 -> {
                        R.drawable.ic_moon_s2_21_24
                    }

                    day in 25..28 -> {
                        R.drawable.ic_moon_s2_25_28
                    }

                    else -> {
                        R.drawable.ic_moon_s2_29_1_1
                    }
                }
                // Shadows the field with a typed local so the call below needs no further cast.
                val payload = payload as CommonMoon2x2Widget
                payload.drawBitmapCenterCrop(
                    canvas, ResourceHelper.getDrawable(context, resId)
                        .toBitmap()
                )
            }

            9 -> {
                // Same day ranges and fallback as kind 8, with the 4x2 drawables.
                val day = CalendarDate().day
                val resId = when {
                    day in 2..5 -> {
                        R.drawable.ic_moon_4_2_5
                    }

                    day in 6..9 -> {
                        R.drawable.ic_moon_4_6_9
                    }

                    day in 10..13 -> {
                        R.drawable.ic_moon_4_10_13
                    }

                    day in 14..16 -> {
                        R.drawable.ic_moon_4_14_16
                    }

                    day in 17..20 -> {
                        R.drawable.ic_moon_4_17_20
                    }

                    day in 21..24 -> {
                        R.drawable.ic_moon_4_21_24
                    }

                    day in 25..28 -> {
                        R.drawable.ic_moon_4_25_28
                    }

                    else -> {
                        R.drawable.ic_moon_4_29_1_1
                    }
                }
                val payload = payload as CommonMoon4x2Widget
                payload.drawBitmapCenterCrop(
                    canvas, ResourceHelper.getDrawable(context, resId)
                        .toBitmap()
                )
            }

            10 -> {
                // Hands the canvas, the possibly null setting and the widget's family string to
                // the widget's render helper.
                val widget = payload as CommonShareMusic2x2Widget
                val helper = widget.renderHelper
                val settings = renderData.setting as ShareMusicWidgetDbData?
                helper.drawAlbumCover(context, canvas, settings, widget.widgetFamily())
            }

            // Same delegation as kind 10, for the 4x2 widget.
            11 -> {
                val widget = payload as CommonShareMusic4x2Widget
                val helper = widget.renderHelper
                val settings = renderData.setting as ShareMusicWidgetDbData?
                helper.drawAlbumCover(context, canvas, settings, widget.widgetFamily())
            }

            12 -> {
                // Theme 0 draws the stored sentence's image. Theme 1 and any unlisted value fill
                // gray01, and theme 2 fills the dark battery background color.
                val sentenceWidgetDbData = renderData.setting as SentenceWidgetDbData? ?: return
                when (sentenceWidgetDbData.theme) {
                    0 -> {
                        // Reads the cached sentence JSON from preferences and parses it with Gson;
                        // the result may be null.
                        var sentence: Sentence? =
                            JsonUtils.getGson().fromJson(
                                Sentence::class.java,
                                AppPrefs.getPref("", "key_widget_sentence_data")
                            )
                        // A sentence with null or empty content is discarded so that the built-in
                        // default below replaces it.
                        if (sentence?.content.isNullOrEmpty()) {
                            sentence = null
                        }
                        // The default sentence has no image URL, so the thumbnail load gets an empty
                        // URL in that case.
                        sentence = sentence ?: Sentence(
                            author = "北野武",
                            content = "虽然辛苦，\n我还是会选择那种滚烫的人生。",
                            translation = null
                        )
                        val bitmap: Bitmap? =
                            MediaDownloader.loadThumbnail(context, sentence.imgUrl)
                        // The cast happens only in this branch, so themes 1, 2 and others draw
                        // their colors whatever the payload type.
                        payload as CommonSentenceWidget
                        payload.drawBitmapCenterCrop(canvas, bitmap)
                    }

                    1 -> {
                        canvas.drawColor(context.getColor(R.color.gray01))
                    }

                    2 -> {
                        canvas.drawColor(context.getColor(R.color.bg_device_battery_dark))
                    }

                    else -> {
                        canvas.drawColor(context.getColor(R.color.gray01))
                    }
                }
            }

            else -> {
                // Every kind not listed above, negative values included, expects a standby-time
                // widget. The color is drawn only when needBg returns true; otherwise the canvas
                // is left untouched.
                val baseWidget = payload as BaseStandbyTimeWidget
                if (baseWidget.needBg()) {
                    canvas.drawColor(context.getColor(R.color.bg_standby_time))
                }
            }
        }
    }
}
