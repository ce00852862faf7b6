package render

/**
 * One battery widget preview to draw (BatterySettingActivity.loadBitmaps, BatteryRepository.createBitmap):
 * the display mode ([style], BatteryWidgetDbData.style) and the threshold ([selectedTheme],
 * BatteryWidgetDbData.selectedTheme), the pair the battery presets name as "mode-threshold" ("0-0", "0-1").
 */
data class RenderRequest(val style: Int, val selectedTheme: Int)
