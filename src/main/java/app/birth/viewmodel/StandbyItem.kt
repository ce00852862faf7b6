package app.birth.viewmodel

/**
 * BatterySettingHandler's preview pager callback: kind 0 takes the selected page as the battery
 * threshold (the pager starts on the threshold's page).
 */
class StandbyItem(private val handler: BatterySettingHandler, private val kind: Int) : (Int) -> Unit {
    override fun invoke(page: Int) {
        when (kind) {
            0 -> handler.batteryThreshold.intValue = page
        }
    }
}
