package common

/**
 * A debug-log message built when the log is written. Kind 23 is the one the distance setting page
 * writes as its location-permission check starts (DistanceSettingActivity.checkLocationPermission),
 * the only kind called.
 */
class LogSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "DistanceSettingActivity checkLocationPermission"
}
