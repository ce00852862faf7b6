package navigation

/**
 * A setting page's navigation setup (the pages' getNavigationSetup hook, e.g. BatterySettingActivity's):
 * the route the page starts on.
 */
class NavigationBuilder {

    var startRoute: Any? = null
        private set

    fun startWith(route: Any) {
        startRoute = route
    }
}
