package app.tracking

import analytics.events.EventReporter
import app.appicon.AppIconUtils
import app.theme2.ThemeInstallIconItem
import app.widget.content.ConfigSetter

/**
 * Tracking helpers of the theme install page (ComposeCallback 28 and 29), by [kind]:
 * - 11: the set_wallpaper_click parameters: the content is the current theme (its id);
 * - 13: an icon item's name, 14: its id (install_icon_click joins the chosen icons with these).
 * Every kind answers the text it wrote or read.
 */
class TrackParamMapper(@JvmField val kind: Int) : (Any?) -> CharSequence {

    override fun invoke(arg: Any?): CharSequence = when (kind) {
        11 -> {
            val themeId = AppIconUtils.currentTheme?.id ?: ""
            (arg as EventReporter).contentBuilder = { content -> (content as ConfigSetter).setId(themeId) }
            themeId
        }
        13 -> (arg as ThemeInstallIconItem).name
        else -> (arg as ThemeInstallIconItem).id
    }
}
