package analytics.actions

import app.widget.content.ConfigSetter

/**
 * The content part of the popup-window click and exposure events (FeedGridAction kinds 0-3, one
 * [kind] each): the window's title and content text, its presenting type and its id, each written
 * to the ContentInfo field of that name (ConfigSetter's setters map description to title, cover to
 * content, subtitle to presenting type).
 */
class WidgetStyleDao(
    private val title: String,
    private val content: String,
    private val presentingType: String,
    private val id: String,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(builder: Any?): Any? {
        val setter = builder as ConfigSetter
        setter.setDescription(title)
        setter.setCover(content)
        setter.setSubtitle(presentingType)
        setter.setId(id)
        return Unit
    }
}
