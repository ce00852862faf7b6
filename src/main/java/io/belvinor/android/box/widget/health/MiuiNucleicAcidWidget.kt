/*
 * Renders a nucleic acid reminder widget from two rows that share one app widget id: the
 * shortcut-tool row and the desktop widget row. If either row is missing, render shows a demo
 * image, and tapping it opens NucleicAcidActivity with default data. Otherwise render works out
 * the expiry and the next sampling time from the stored time, interval and timeToReport. It then
 * colours the text, icons and background red, orange or dark depending on how close expiry is. The
 * next-time line is drawn by an off-screen TextView into a bitmap, and taps on the background
 * views open the activity.
 */
package io.belvinor.android.box.widget.health

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.os.bundleOf
import app.db.migration.WidgetRepository as DatabaseProvider
import app.widget.data.ShortcutToolDbData
import app.widget.data.WidgetEditState
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.health.NucleicAcidActivity
import resources.ResourceHelper
import util.DimenUtils
import app.explore3.WidgetFamilyMapper.defaultLayoutParams
import app.explore3.setRemoteViewBackgroundResource
import app.explore3.setRemoteViewColorFilter
import java.util.Calendar

/**
 * 核酸检测小部件
 * 工具小部件
 */
class MiuiNucleicAcidWidget(context: Context) :
    BaseNucleicAcidWidget<ShortcutToolDbData?>(
        context,
        MiuiNucleicAcidWidgetProvider::class,
        R.layout.widget_miui_nucleic_acid
    ) {
    /**
     * These ids are the image views used for the health code and the site code. isMiui is fixed to
     * true for this layout.
     */
    override fun getHealthCodeId(): Int = R.id.qrCodeImageView
    override fun getSiteCodeId(): Int = R.id.siteQrCodeImageView
    override fun isMiui(): Boolean = true

    override fun widgetType(): String = "shortcut-tool"

    /**
     * Looks up the shortcut-tool row whose id equals the app widget id, and returns null when
     * there is none.
     */
    override fun queryDbData(appWidgetId: Int): ShortcutToolDbData? {
        return DatabaseProvider.getInstance().database.shortcutToolDao()
            .findById(appWidgetId)
    }

    /**
     * Both sizes are converted from dp on first use. They fix the next-time bitmap at 260 by 28 dp
     * for every string.
     */
    private val textViewWidth: Int by lazy {
        DimenUtils.dpToPx(context, 260)
    }
    private val textViewHeight: Int by lazy {
        DimenUtils.dpToPx(context, 28)
    }


    override fun render(
        views: RemoteViews,
        appWidgetId: Int,
        dbData: ShortcutToolDbData?,
        isEditModel: WidgetEditState?,
        isCacheSnapshot: Boolean
    ): Unit = with(views) {
        // The desktop row is used here only as a presence check. The data shown comes from dbData.
        val entity = DatabaseProvider.getInstance().database.desktopWidgetDao()
            .getWidgetByAppWidgetId(appWidgetId)
        // If either row is missing, the info block is hidden and the demo image is shown in its
        // place, so the widget is never half filled.
        if (entity == null || dbData == null) {
            setViewVisibility(R.id.imageViewLogoDrawable, View.VISIBLE)
            setViewVisibility(R.id.layoutNucleicAcidInfo, View.GONE)
            showInitialLayout(this, appWidgetId)
        } else {
            val nucleicAcidInterval = dbData.interval
            setViewVisibility(R.id.layoutNucleicAcidInfo, View.VISIBLE)
            setViewVisibility(R.id.imageViewLogoDrawable, View.GONE)

            val showAvailableTimeMills = dbData.time
            val sampleAdvanceHours = dbData.timeToReport

            // Expiry is the stored time plus interval hours. For example, with time T, interval 48
            // and timeToReport 6, expiry is T+48h.
            val timeCalendar = Calendar.getInstance().apply {
                timeInMillis = showAvailableTimeMills
                add(Calendar.HOUR, nucleicAcidInterval)
            }

            // The comparison is strict, so at exactly expiry the widget is still treated as valid.
            val isAfterTime = System.currentTimeMillis() > timeCalendar.timeInMillis

            // 距过期不足12小时
            timeCalendar.add(Calendar.HOUR, -12)
            // The calendar was moved back 12 hours, so in the example this is true once now passes
            // T+36h.
            val isNearTime = System.currentTimeMillis() > timeCalendar.timeInMillis

            // 下次采样时间
            timeCalendar.timeInMillis = showAvailableTimeMills
            // The calendar is reset to time plus interval, then moved back by timeToReport. In the
            // example the shown next sampling time is T+42h.
            timeCalendar.add(Calendar.HOUR, nucleicAcidInterval)

            timeCalendar.add(Calendar.HOUR, -sampleAdvanceHours)


            // Expired takes priority over near, so a past-expiry widget is always red even though
            // the near test is also true.
            val textViewColor: Int = when {
                isAfterTime -> R.color.day_Red500
                isNearTime -> R.color.day_Orange400
                else -> R.color.day_Color1E1E1E
            }

            when {
                // Once expired, a fixed prompt replaces the formatted time. The computed next time
                // is only used in the else branch.
                isAfterTime -> {
                    setImageViewBitmap(
                        R.id.nextTimeTextView,
                        buildNextTimeTextView(
                            "请前往附近检测站采样",
                            ResourceHelper.getColor(context, textViewColor)
                        )
                    )
                }
                else -> {
                    setImageViewBitmap(
                        R.id.nextTimeTextView,
                        buildNextTimeTextView(
                            nucleicAcidFormat.format(timeCalendar.time),
                            ResourceHelper.getColor(context, textViewColor)
                        )
                    )
                }
            }

            // The info text shows either an expired message or the interval in hours, and uses the
            // same colour as the next-time bitmap.
            setTextViewText(
                R.id.textViewInfo,
                if (isAfterTime) "核酸采样过期" else "${nucleicAcidInterval}小时核酸阴性"
            )
            setTextColor(R.id.textViewInfo, ResourceHelper.getColor(context, textViewColor))

            // Each branch first tints the timer icon and the hospital icon, then yields the
            // background drawable. Because the when is an argument, the tints are applied before
            // the background is set.
            this.setRemoteViewBackgroundResource(
                R.id.imageViewBackgroundDrawable, when {
                    isAfterTime -> {
                        setRemoteViewColorFilter(
                            this,
                            R.id.imageViewTakeTimer,
                            ResourceHelper.getColor(context, R.color.day_Red500)
                        )
                        setRemoteViewColorFilter(
                            this,
                            R.id.imageViewDefaultHos,
                            ResourceHelper.getColor(context, R.color.day_Red500)
                        )
                        R.drawable.app_shop_logo_sub_background_red
                    }
                    isNearTime -> {
                        setRemoteViewColorFilter(
                            this,
                            R.id.imageViewTakeTimer,
                            ResourceHelper.getColor(context, R.color.day_Orange400)
                        )
                        setRemoteViewColorFilter(
                            this,
                            R.id.imageViewDefaultHos,
                            ResourceHelper.getColor(context, R.color.day_Orange400)
                        )
                        R.drawable.app_shop_logo_sub_background_orange
                    }
                    else -> {
                        setRemoteViewColorFilter(
                            this,
                            R.id.imageViewTakeTimer,
                            ResourceHelper.getColor(context, R.color.day_Color1E1E1E)
                        )
                        setRemoteViewColorFilter(
                            this,
                            R.id.imageViewDefaultHos,
                            ResourceHelper.getColor(context, R.color.day_Color1E1E1E)
                        )
                        R.drawable.app_shop_logo_sub_background_gray
                    }
                }
            )

            // The health-code click and the two activity clicks are attached only when
            // getDesktopDbData returns a row. Its position is passed as the data id.
            getDesktopDbData(appWidgetId)?.also {
                setHealthCodeClick(
                    this,
                    appWidgetId,
                    it.position
                )


                // Tapping the background image opens the activity with the refresh flag set. Its
                // request code is the refresh base multiplied by the widget id.
                setClickAction(
                    R.id.imageViewBackgroundDrawable,
                    NucleicAcidActivity::class.java,
                    refreshClickRequestCodeBase * appWidgetId,
                    appWidgetId = appWidgetId,
                    dataId = it.position,
                    extras = bundleOf(
                        "widget_nucleic_acid_refresh" to true
                    ),
                    isBroadcast = false
                )

                // The root background opens the same activity without the refresh extra. It uses
                // the common base multiplied by the widget id as its request code.
                setClickAction(
                    android.R.id.background,
                    NucleicAcidActivity::class.java,
                    commonClickRequestCodeBase * appWidgetId,
                    appWidgetId = appWidgetId,
                    dataId = it.position,
                    isBroadcast = false
                )
            }

            // The site-code click is attached whenever data exists, even if no desktop data was
            // returned above.
            setSiteCodeClick(
                this,
                appWidgetId
            )

        }
    }


    /**
     * Builds a detached single-line TextView, centred at 20dp in the given colour, and renders it
     * into a bitmap so the text reaches the RemoteViews as an image.
     */
    private fun buildNextTimeTextView(time: String, textColor: Int): Bitmap {
        val textView = TextView(context).apply {
            layoutParams = defaultLayoutParams
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            maxLines = 1
            text = time
            setTextColor(textColor)
            gravity = Gravity.CENTER
        }

        // EXACTLY specs force the measured size to 260 by 28 dp, whatever the text length.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(textViewWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(textViewHeight, View.MeasureSpec.EXACTLY)
        )
        // Layout is required because width and height stay 0 until it runs. createBitmap would
        // reject a 0 size.
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)

        // ARGB_4444 keeps an alpha channel, so the text's surroundings stay transparent.
        val bitmap = Bitmap.createBitmap(
            textView.width,
            textView.height,
            Bitmap.Config.ARGB_4444
        )

        textView.draw(Canvas(bitmap))

        return bitmap
    }


    /**
     * Sets up the unconfigured state: the demo drawable is shown, and tapping anywhere opens
     * NucleicAcidActivity.
     */
    private fun showInitialLayout(views: RemoteViews, appWidgetId: Int) {
        views.setImageViewResource(
            R.id.imageViewLogoDrawable,
            R.drawable.miui_nucleic_acid_demo
        )

        // Passes the default data under "widget_data" and uses the init base multiplied by the
        // widget id as the request code.
        views.setClickAction(
            android.R.id.background,
            NucleicAcidActivity::class.java,
            initClickRequestBase * appWidgetId,
            appWidgetId = appWidgetId,
            extras = bundleOf(
                "widget_data" to BaseNucleicAcidWidget.defaultNucleicAcidExplore
            ),
            isBroadcast = false
        )
    }
}
