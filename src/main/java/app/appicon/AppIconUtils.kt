package app.appicon

import io.belvinor.android.box.data.DesktopThemeDetailData

/** The desktop theme whose icons are being installed, kept while the install screen runs. */
object AppIconUtils {
    /** Set before the theme install screen opens; its id is reported with the install events. */
    @JvmStatic
    var currentTheme: DesktopThemeDetailData? = null
}
