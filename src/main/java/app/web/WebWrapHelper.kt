package app.web

/**
 * The scripts WebFragment's first two page-finished listeners run in every loaded page: the app's
 * display configuration and the trip configuration, each evaluated as "javascript:<code>" (the
 * first one's result is logged). The tree never states either script, so each is read from a
 * setting: `web.inject.appShowConfig` and `web.inject.tripConfig`; without one, nothing is run in
 * the page.
 */
object WebWrapHelper {
    @JvmStatic
    fun injectAppShowConfig(): String = System.getProperty("web.inject.appShowConfig", "")

    @JvmStatic
    fun injectTripConfig(): String = System.getProperty("web.inject.tripConfig", "")
}
