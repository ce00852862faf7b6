package app.widget2

/**
 * The commemoration-day widget in a standby slot (kind "commemoration-day", its explore type).
 */
class CommemorationDayStandby : StandbyWidget() {
    override fun getKind(): String = "commemoration-day"
}
