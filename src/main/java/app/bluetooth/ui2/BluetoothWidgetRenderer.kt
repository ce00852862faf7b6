/*
 * Draws a bluetooth status widget off-screen and returns it as a bitmap. A fresh layout is
 * inflated on every call and its child views are found by id. They are filled from the phone
 * battery, temperature and headset battery arguments, coloured with one of two palettes, and then
 * captured at 155 dp square. No state is kept between calls.
 */
package app.bluetooth.ui2

import io.belvinor.android.box.R
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.material3.OooO00o_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.explore3.ImageHelper
import app.explore3.ImageUtils
import app.common2.DimenUtils
import io.belvinor.android.box.ui.bluetooth.view.BluetoothProgressView

object BluetoothWidgetRenderer {

    /**
     * themeMode 0 picks the first palette and any other value picks the second; backgroundOverride
     * replaces the default rounded background under either palette.
     */
    fun renderWidget(context: Context, themeMode: Int, showDetails: Boolean, batteryLevel: Int, temperature: Int, leftBattery: Int, backgroundOverride: GradientDrawable? = null): Bitmap {
        // Both sides come from 155 dp, so at a density of 2.0 the capture is 310 by 310 px.
        val cropSize = Size(
            DimenUtils.dipIntToPxInt(context, 155),
            DimenUtils.dipIntToPxInt(context, 155)
        )
        
        // Inflate the widget layout using code
        val inflater = LayoutInflater.from(context)
        // No parent is given, so the view is never attached to a window and exists only to be
        // captured.
        val widgetView = inflater.inflate(2131558817, null, false)

        // Each lookup falls back to missingView, which throws, so a layout that lacks any of these
        // ids fails at once and the error names the resource.
        val headsetBatteryProgress = ViewBindings.findChildViewById<BluetoothProgressView>(widgetView, R.id.headset_battery_progress)
            ?: missingView(widgetView, R.id.headset_battery_progress)
        val headsetTitle = ViewBindings.findChildViewById<TextView>(widgetView, R.id.headset_title)
            ?: missingView(widgetView, R.id.headset_title)
        val headsetIcon = ViewBindings.findChildViewById<ImageView>(widgetView, R.id.headset_icon)
            ?: missingView(widgetView, R.id.headset_icon)
        val batteryIcon = ViewBindings.findChildViewById<ImageView>(widgetView, R.id.battery_icon)
            ?: missingView(widgetView, R.id.battery_icon)
        val phoneBatteryProgress = ViewBindings.findChildViewById<BluetoothProgressView>(widgetView, R.id.phone_battery_progress)
            ?: missingView(widgetView, R.id.phone_battery_progress)
        val batteryTitle = ViewBindings.findChildViewById<TextView>(widgetView, R.id.battery_title)
            ?: missingView(widgetView, R.id.battery_title)
        val headsetBatteryLevel = ViewBindings.findChildViewById<TextView>(widgetView, R.id.headset_battery_level)
            ?: missingView(widgetView, R.id.headset_battery_level)
        val tvBatteryPercent = ViewBindings.findChildViewById<TextView>(widgetView, R.id.tv_battery_percent)
            ?: missingView(widgetView, R.id.tv_battery_percent)
        val temperatureText = ViewBindings.findChildViewById<TextView>(widgetView, R.id.temperature_text)
            ?: missingView(widgetView, R.id.temperature_text)
        // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
        val container = widgetView as ConstraintLayout

        // Update battery data
        tvBatteryPercent.text = "${if (batteryLevel < 0) 0 else batteryLevel}%"
        // The ring takes the raw level scaled so that 100 maps to 1, for example 45 gives 0.45,
        // while the text above clamps negative levels to 0.
        phoneBatteryProgress.setProgress(batteryLevel / 100f)

        // Update temperature
        val temperatureLabel = context.getString(2131886560)
        // The label and value are joined by a full-width colon and a Celsius sign, so a
        // temperature of 36 reads as the label followed by ：36℃.
        temperatureText.text = "${temperatureLabel}：${temperature}℃"

        // Update headset data
        if (leftBattery > -1) {
            val leftBatteryValue = if (leftBattery < 0) 0 else leftBattery
            // Levels of 0 and above get a percent suffix; any value below 0 goes to the else
            // branch, which shows a string resource.
            headsetBatteryLevel.text =
                OooO00o_2.OooOO0(leftBatteryValue, "%")
        } else {
            headsetBatteryLevel.text =
                context.getString(2131886450)
        }

        // This uses the same scaling as the phone ring, whichever text branch ran.
        headsetBatteryProgress.setProgress(leftBattery / 100f)

        // Apply theme colors
        if (themeMode == 0) {
            // 使用自定义背景Drawable，如果不存在则使用默认圆角背景
            container.background = backgroundOverride 
                ?: ImageHelper.createRoundedDrawable(2131100884, 0, 12f, 0f, 28)
            // In theme 0 both rings share one colour, all five texts share another and both icons
            // a third; the else branch gives the rings this branch's text colour and gives the
            // texts this branch's default background colour.
            headsetBatteryProgress.setRingColor(
                ContextCompat.getColor(context, 2131099970)
            )
            phoneBatteryProgress.setRingColor(
                ContextCompat.getColor(context, 2131099970)
            )
            batteryTitle.setTextColor(
                ContextCompat.getColor(context, 2131099817)
            )
            tvBatteryPercent.setTextColor(
                ContextCompat.getColor(context, 2131099817)
            )
            temperatureText.setTextColor(
                ContextCompat.getColor(context, 2131099817)
            )
            headsetTitle.setTextColor(
                ContextCompat.getColor(context, 2131099817)
            )
            headsetBatteryLevel.setTextColor(
                ContextCompat.getColor(context, 2131099817)
            )
            batteryIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, 2131100603)
            )
            headsetIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, 2131100603)
            )
        } else {
            // 使用自定义背景Drawable，如果不存在则使用默认圆角背景
            container.background = backgroundOverride 
                ?: ImageHelper.createRoundedDrawable(2131099801, 0, 12f, 0f, 28)
            headsetBatteryProgress.setRingColor(
                ContextCompat.getColor(context, 2131099817)
            )
            phoneBatteryProgress.setRingColor(
                ContextCompat.getColor(context, 2131099817)
            )
            batteryTitle.setTextColor(
                ContextCompat.getColor(context, 2131100884)
            )
            tvBatteryPercent.setTextColor(
                ContextCompat.getColor(context, 2131100884)
            )
            temperatureText.setTextColor(
                ContextCompat.getColor(context, 2131100884)
            )
            headsetTitle.setTextColor(
                ContextCompat.getColor(context, 2131100884)
            )
            headsetBatteryLevel.setTextColor(
                ContextCompat.getColor(context, 2131100884)
            )
            batteryIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, 2131099964)
            )
            headsetIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, 2131099964)
            )
        }

        // Show or hide the headset section
        if (showDetails) {
            // With details shown, the first icon is used and the title and level are visible;
            // otherwise the second icon is used and both views are set to GONE, so they take no
            // space in the captured layout.
            headsetIcon.setImageResource(2131232065)
            headsetTitle.visibility = View.VISIBLE
            headsetBatteryLevel.visibility = View.VISIBLE
        } else {
            headsetIcon.setImageResource(2131232062)
            headsetTitle.visibility = View.GONE
            headsetBatteryLevel.visibility = View.GONE
        }

        // Convert to bitmap
        return ImageUtils.captureView(
            container,
            cropSize.width,
            cropSize.height
        )
    }

    // Same error a generated view binding raises for a missing child view
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
