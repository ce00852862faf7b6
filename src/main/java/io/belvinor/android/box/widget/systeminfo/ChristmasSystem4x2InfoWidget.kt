/*
 * Renders a 4x2 system-info widget. It inflates a layout that is never attached to a window, fills
 * it with the day, date, weekday, mobile data, Wi-Fi and Bluetooth state, battery level, chip
 * name, device model and memory use, then captures it as a bitmap into the RemoteViews content
 * image. queryWidgetData loads the stored row for a widget id, and onRenderContent uses that row
 * only to bind the click action. systemRender maps the chip name to an icon.
 */
package io.belvinor.android.box.widget.systeminfo

import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.wifi.WifiManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RemoteViews

import androidx.constraintlayout.widget.ConstraintLayout

import io.belvinor.android.box.R

import io.belvinor.android.box.databinding.SystemInfoChristmasWidgetContainerBinding
import io.belvinor.android.box.widget.clock.Base4x2Widget

import java.util.Locale

import calendar.LunarDate

import device.MemoryInfoKind

import app.widget.dao.NormalWidgetDaoImpl

import app.language.ui.LocaleUtils

import app.widget.drawing.BackgroundDrawer

import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData

import app.widget.info.InfoWidgetRenderer

import app.explore3.ImageUtils
import app.explore3.WidgetConstants
import app.explore3.ImageHelper
import app.explore3.DeviceUtils
import app.explore3.AppPrefs
import app.db.migration.WidgetRepository

import app.widget.data.NormalWidgetDbData

import dimen.DimenUtils

import app.logging.CharGenerator
import widgetclick.bindClickAction

import chipname.toLocalizedChipName

/**
 * 圣诞系统信息小组件
 */
class ChristmasSystem4x2InfoWidget(
    context: Context,
) : Base4x2Widget<NormalWidgetDbData>(context, 2131558461, "christmasSystemInfo") {
    /**
     * Used only to look up the chip icon resource from the stored chip name.
     */
    private val systemRender:InfoWidgetRenderer = InfoWidgetRenderer(context,false,true)

    override fun isSupportWidgetAppearance(): Boolean =
        true

    override val defaultBackgroundBitmapFactory: BackgroundFactory = BackgroundDrawer(context, 9)

    /**
     * All changes to the inflated views must happen before captureView near the end, because only
     * that bitmap reaches the RemoteViews, captured at a fixed 329 by 155 dp.
     */
    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<NormalWidgetDbData>) {
        val inflater = LayoutInflater.from(context)
        val content = inflater.inflate(2131558827, null, false)
        val binding = SystemInfoChristmasWidgetContainerBinding.bind(content)
        val battery = WidgetConstants.getBatteryLevel()
        val day = LunarDate().day
        // Pads single-digit days to two characters, so 7 shows as "07" and 15 as "15".
        binding.dayText.text = if (day < 10) "0$day" else day.toString()
        binding.dateText.text = WidgetConstants.getDateText(context)
        val week = WidgetConstants.getDayOfWeek(context)
        binding.tvDayOfWeek.text = week
        val language = LocaleUtils.currentLanguageCode()
        // Chinese keeps the full weekday text. Japanese takes its first two characters, and other
        // languages take three (for example "Monday" becomes "Mon"). In the last two cases the
        // margin is cleared and the width wraps the shorter label.
        if (LocaleUtils.isChineseLocale() || language == Locale.JAPANESE.language) {
            if(language==Locale.JAPANESE.language){
                val text = week.take(2)
                binding.tvDayOfWeek.text = text
                // The cast requires the view's parent to be a ConstraintLayout, otherwise it
                // throws ClassCastException.
                val layoutParams = binding.tvDayOfWeek.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = DimenUtils.dpToPx(context, 0)
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                // Assigning the params back is what makes the changed margin and width take
                // effect.
                binding.tvDayOfWeek.layoutParams = layoutParams
            }
        } else {
            val text = week.take(3)
            binding.tvDayOfWeek.text = text
            //调整周和日的距离
            val layoutParams = binding.tvDayOfWeek.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = DimenUtils.dpToPx(context, 0)
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.tvDayOfWeek.layoutParams = layoutParams
        }

        // The icon reflects whether mobile data is enabled, not whether it is the active network.
        if (DeviceUtils.isMobileDataEnabled(context)) {
            binding.networkIcon.setImageResource(2131231694)
        } else {
            binding.networkIcon.setImageResource(2131231693)
        }
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Only WIFI_STATE_ENABLED counts as on, so the enabling and disabling states show the off
        // icon.
        val wifiOpen = wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLED
        if (wifiOpen) {
            binding.wifiIcon.setImageResource(2131231937)
        } else {
            binding.wifiIcon.setImageResource(2131231936)
        }
        // The safe cast and null-safe calls treat a missing manager or adapter as Bluetooth off.
        val bluetoothManager = context.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val bluetoothOpen = bluetoothManager?.adapter?.isEnabled == true
        if (bluetoothOpen) {
            // This uses the same on and off drawables as the mobile data icon.
            binding.bluetoothIcon.setImageResource(2131231694)
        } else {
            binding.bluetoothIcon.setImageResource(2131231693)
        }
        binding.batteryText.text = "${battery}%"
        val dp140 = DimenUtils.dpToPx(context, 140)
        //设置背景渐变色
        binding.batteryProgress.background = ImageHelper.createGradientDrawableWithColors(10f, 10f, intArrayOf(Color.parseColor("#E2323C"), Color.parseColor("#FF6B6B")), GradientDrawable.Orientation.LEFT_RIGHT)
        //设置电量进度
        val layoutParams1 = binding.batteryProgress.layoutParams as ConstraintLayout.LayoutParams
        // Scales a 140 dp track by the battery percentage. With 50 and dp140 = 420 px, the width
        // becomes 210 px.
        layoutParams1.width = ((battery / 100f) * dp140).toInt()
        binding.batteryProgress.layoutParams = layoutParams1
        //获取cpu名称和设备型号
        var chipNameString = AppPrefs.getCpuInfo()
        val brand = AppPrefs.getPhoneModel()
        val deviceNameString = brand
        // An empty stored chip name falls through to the device check. If that also fails, the
        // chip icon and text keep their layout defaults.
        if (chipNameString.isNotEmpty()){
            // Chinese locales show the stored name as is, and other locales get
            // toLocalizedChipName.
            binding.chipManufacturer.text = if (LocaleUtils.isChineseLocale()) chipNameString else chipNameString.toLocalizedChipName()
            binding.chipIcon.setImageResource(systemRender.getChipIconRes(chipNameString, true, true))
        } else if(MemoryInfoKind.isHuaweiDevice()){
            binding.chipIcon.setImageResource(2131231465)
            binding.chipManufacturer.text = "麒麟"
        }
        // An empty model leaves the layout's default text.
        if (deviceNameString.isNotEmpty()) binding.deviceName.text = deviceNameString
        //cpu名称文本过长时需调整字体大小
        if (LocaleUtils.isChineseLocale() && chipNameString.length>8){
            //设置文本的大小并且应用使其生效 此处为DP单位
            binding.chipManufacturer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13f)
        }
        // The triple's third value drives the progress bar, truncated by toInt, and its second is
        // shown with a GB suffix under a string resource.
        val memInfo = WidgetConstants.getMemoryInfo()
        val memPercent = memInfo.third
        binding.progressBar.progress = memPercent.toInt()
        val mText = "${context.getString(2131888468)}\n${memInfo.second}GB"
        binding.memoryText.text = mText
        val contentWidth = DimenUtils.dpToPx(context, 329)
        val contentHeight = DimenUtils.dpToPx(context, 155)
        views.setImageViewBitmap(R.id.content, ImageUtils.captureView(content, contentWidth, contentHeight))
        // The click action is bound after the bitmap is set, using the queried row in renderData.
        CharGenerator.bindClickAction(this,views,context,renderData)
    }

    // 获取 systemInfo 小组件数据
    override suspend fun queryWidgetData(widgetId: Int): NormalWidgetDbData? =
        (WidgetRepository.getInstance().database.normalWidgetDao() as NormalWidgetDaoImpl).findById(widgetId)
}
