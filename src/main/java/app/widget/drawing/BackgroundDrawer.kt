/*
 * Paints a widget's background onto a Canvas, picking the picture by a kind code fixed at
 * construction and, for most kinds, by a theme or style field of the render data's setting. One
 * constructor keeps a file path and sends draw to the file-image branch. The other keeps a Context
 * used to load drawables, bitmaps and colors. Most kinds cover the whole canvas, either through
 * bounds set to the canvas size or through drawColor. Kinds 11 and 12 instead draw a fixed-size
 * bitmap at the origin.
 */
package app.widget.drawing

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.explore3.ImageHelper
import app.widget.data.BirthWidgetDbData
import app.widget.data.CountDownWidgetDbData
import app.widget.data.DigitalClockWidgetDbData
import app.widget.data.ShortcutToolDbData
import app.widget.data.WordWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import io.belvinor.android.box.R
import resources.ResourceHelper
import app.widget.data.SystemInfoOSWidgetDbData
import util.DimenUtils.dp

class BackgroundDrawer : BackgroundFactory {
    /**
     * Selects the when branch in draw: 0 to 12 are built-in backgrounds, and anything else falls
     * to the file-path branch.
     */
    private val kind: Int
    /**
     * Holds either a String path or a Context; each branch casts it to the type it needs.
     */
    private val source: Any

    //静态背景
    constructor(path: String) {
        // Kind 13 matches no numbered branch, so draw always decodes source as a file path.
        this.kind = 13
        this.source = path
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.source = context
    }

    /**
     * Each branch casts data.setting to that kind's settings type; a setting of another type
     * throws ClassCastException, except inside the try blocks.
     */
    override suspend fun draw(canvas: Canvas, data: WidgetRenderData<*>) {
        when (kind) {
            0 -> {
                val rawSetting = data.setting as BirthWidgetDbData?
                if (rawSetting?.selectedStyle == 1 && rawSetting.selectedTheme == 0) {
                    val drawable = (source as Context).getDrawable(R.drawable.bg_birth_life)
                    drawable?.setBounds(0, 0, canvas.width, canvas.height)
                    drawable?.draw(canvas)
                } else {
                    // Style is checked before theme, so style 2 with theme 0 still gives
                    // light_start to grey_80. Theme 1 gives the same pair, and theme 0, other
                    // themes or a null setting give white to grad_end.
                    val pair = if (rawSetting?.selectedStyle == 2) {
                        Pair(R.color.light_start, R.color.grey_80)
                    } else if (rawSetting?.selectedTheme == 0) {
                        Pair(R.color.white, R.color.grad_end)
                    } else if (rawSetting?.selectedTheme == 1) {
                        Pair(R.color.light_start, R.color.grey_80)
                    } else {
                        Pair(R.color.white, R.color.grad_end)
                    }
                    val gradientDrawable =ImageHelper.createGradientDrawable(0f,0f,pair.first,pair.second,GradientDrawable.Orientation.TOP_BOTTOM)
                    gradientDrawable.setBounds(0, 0, canvas.width, canvas.height)
                    gradientDrawable.draw(canvas)

                }
            }

            1 -> {
                val rawSetting = data.setting as BirthWidgetDbData?
                if (rawSetting?.selectedStyle == 2 && rawSetting.selectedTheme == 0) {
                    val drawable = (source as Context).getDrawable(R.drawable.bg_birth_life_1)
                    drawable?.setBounds(0,0,canvas.width,canvas.height)
                    drawable?.draw(canvas)

                } else {
                    val pair = when (rawSetting?.selectedTheme) {
                        0 -> {
                            Pair(R.color.white, R.color.grad_end)
                        }

                        1 -> {
                            Pair(R.color.light_start, R.color.grey_80)
                        }

                        else -> {
                            Pair(R.color.white, R.color.grad_end)
                        }
                    }
                    val gradientDrawable =
                        ImageHelper.createGradientDrawable(0f,0f,pair.first,pair.second,GradientDrawable.Orientation.TOP_BOTTOM)
                    gradientDrawable.setBounds(0,0,canvas.width,canvas.height)
                    gradientDrawable.draw(canvas)

                }
            }

            2 -> {
                val rawSetting = data.setting as DigitalClockWidgetDbData?
                val id = if (rawSetting?.theme == 0) {
                    R.drawable.bg_digital_clock_coolguy
                } else {
                    R.drawable.bg_digital_clock_man
                }

                // Any Throwable from decoding or drawing is swallowed, so a failed bitmap leaves
                // the canvas unchanged.
                try {
                    val drawable =
                        BitmapFactory.decodeResource((source as Context).resources, id)
                    canvas.drawBitmap(
                        drawable,
                        null,
                        Rect(0, 0, canvas.width, canvas.height),
                        null
                    )
                } catch (_: Throwable) {

                }

            }

            3 -> {

                val rawSetting = data.setting as DigitalClockWidgetDbData?
                val id = if (rawSetting?.theme == 0) {
                    R.drawable.bg_digital_clock
                } else {
                    R.drawable.bg_digital_clock_2
                }

                try {
                    val drawable =
                        BitmapFactory.decodeResource((source as Context).resources, id)
                    canvas.drawBitmap(
                        drawable,
                        null,
                        Rect(0, 0, canvas.width, canvas.height),
                        null
                    )
                } catch (_: Throwable) {

                }
            }

            4 -> {
                val rawSetting = data.setting as CountDownWidgetDbData?
                val id = when (rawSetting?.theme) {
                    1 -> {
                        R.drawable.bg_count_down_1
                    }

                    2 -> {
                        R.drawable.bg_count_down_2
                    }

                    else -> {
                        R.drawable.bg_count_down
                    }
                }
                val drawable = ResourceHelper.loadDrawable(source as Context, id)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)

            }

            5 -> {
                val rawSetting = data.setting as CountDownWidgetDbData?
                val id = when (rawSetting?.theme) {
                    1 -> {
                        R.drawable.bg_count_down_1
                    }

                    2 -> {
                        R.drawable.bg_count_down_2
                    }

                    else -> {
                        R.drawable.bg_count_down
                    }
                }
                val drawable = ResourceHelper.loadDrawable(source as Context, id)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }

            6 -> {
                // A null drawable is skipped by the safe calls, so nothing is drawn; bounds are
                // set before drawing so it fills the canvas.
                val drawable = AppCompatResources.getDrawable(source as Context, R.drawable.bg_simple_control)?.also {
                    it.setBounds(0,0,canvas.width,canvas.height)
                }

                drawable?.draw(canvas)
            }

            7 -> {
                // Only style 1 gives green; style 0, any other value or a null setting gives
                // white.
                val colorRes = when ((data.setting as ShortcutToolDbData?)?.selectedStyle) {
                    0 -> R.color.white
                    1 -> R.color.green_save
                    else -> R.color.white
                }
                val color = (source as Context).getColor(colorRes)
                // drawColor fills the whole canvas with the resolved color.
                canvas.drawColor(color)
            }

            8 -> {
                try {
                    // A fixed image with no setting lookup; failures are swallowed like the other
                    // decode branches.
                    val drawable = BitmapFactory.decodeResource(
                        (source as Context).resources,
                        R.drawable.bg_today_forecast
                    )
                    canvas.drawBitmap(
                        drawable,
                        null,
                        Rect(0, 0, canvas.width, canvas.height),
                        null
                    )
                } catch (_: Throwable) {

                }
            }

            9 -> {
                try {
                    // Same handling as kind 8, with the weekly image.
                    val drawable = BitmapFactory.decodeResource(
                        (source as Context).resources,
                        R.drawable.bg_weekly_forecast
                    )
                    canvas.drawBitmap(
                        drawable,
                        null,
                        Rect(0, 0, canvas.width, canvas.height),
                        null
                    )
                } catch (_: Throwable) {

                }
            }

            10 -> {
                // Pattern is compared as the exact string "DARK"; any other value or a null setting
                // draws white.
                if ((data.setting as SystemInfoOSWidgetDbData?)?.pattern == "DARK") {
                    canvas.drawColor((source as Context).getColor(R.color.dark_theme_color))

                } else {
                    canvas.drawColor((source as Context).getColor(R.color.white))

                }

            }

            11 -> {
                val context = source as Context
                // A null setting returns early and leaves the canvas untouched.
                if (data.setting == null) {
                    return
                }
                // The drawable is turned into a w by h bitmap and drawn at (0, 0) with no scaling
                // to the canvas. The size comes from dp(context, 155) in both directions, not from
                // the canvas size.
                val w = dp(context, 155)
                val h = dp(context, 155)
                // Theme 1 picks the second image; theme 0 and every other value share the first.
                when ((data.setting as WordWidgetDbData).theme) {
                    0 -> {
                        canvas.drawBitmap(
                            ResourceHelper.loadDrawable(context, R.drawable.word_word_bg).toBitmap(
                                w,
                                h
                            ), 0f, 0f, null
                        )
                    }

                    1 -> {
                        canvas.drawBitmap(
                            ResourceHelper.loadDrawable(context, R.drawable.word_word_bg_2)
                                .toBitmap(w, h), 0f, 0f, null
                        )
                    }

                    else -> {
                        canvas.drawBitmap(
                            ResourceHelper.loadDrawable(context, R.drawable.word_word_bg).toBitmap(
                                w,
                                h
                            ), 0f, 0f, null
                        )
                    }
                }

            }

            12 -> {
                val context = source as Context
                if (data.setting == null) {
                    return
                }
                // A wider bitmap of dp(context, 329) by dp(context, 155) is drawn at the origin,
                // unscaled to the canvas.
                val w = dp(context, 329)
                val h = dp(context, 155)
                // Theme mapping matches kind 11, using the 2x2 images.
                when ((data.setting as WordWidgetDbData).theme) {
                    0 -> {
                        canvas.drawBitmap(
                            ResourceHelper.loadDrawable(context, R.drawable.word_word_bg_2x2)
                                .toBitmap(w, h), 0f, 0f, null
                        )
                    }

                    1 -> {
                        canvas.drawBitmap(
                            ResourceHelper.loadDrawable(context, R.drawable.word_word_bg_2x2_2)
                                .toBitmap(w, h), 0f, 0f, null
                        )
                    }

                    else -> {
                        canvas.drawBitmap(
                            ResourceHelper.loadDrawable(context, R.drawable.word_word_bg_2x2)
                                .toBitmap(w, h), 0f, 0f, null
                        )
                    }
                }

            }

            else -> {
                // background image loaded from a file path
                try {
                    // Decodes the stored path and stretches it over the canvas; any failure while
                    // decoding or drawing is swallowed and nothing is drawn.
                    canvas.drawBitmap(
                        BitmapFactory.decodeFile(source as String),
                        null,
                        Rect(0, 0, canvas.width, canvas.height),
                        null
                    )
                } catch (_: Throwable) {

                }
            }
        }

    }

}
