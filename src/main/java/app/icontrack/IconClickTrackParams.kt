package app.icontrack

import analytics.events.EventReporter
import app.widget.content.ConfigSetter
import app.widget.content.EventProperties

/**
 * The install_icon_click parameters (ComposeCallback 29, [kind] 3): the content is the theme
 * ([themeId]); what is added is the chosen icons, their names ([names]) as the added content and
 * their ids ([ids]) as its id.
 */
class IconClickTrackParams(
    private val themeId: String,
    private val names: String,
    private val ids: String,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val reporter = arg as EventReporter
        reporter.contentBuilder = { content -> (content as ConfigSetter).setId(themeId) }
        reporter.contentAddBuilder = { added ->
            (added as EventProperties).setContent(names)
            added.setId(ids)
        }
        return Unit
    }
}
