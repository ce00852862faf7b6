package properties

import app.widget.content.ConfigSetter

/**
 * Fills an event's content (EventReporter.contentBuilder) with the two strings it was built with
 * (HomeDialogHandler 6, the video-ad load error: the ad scene as the content id, the error text as
 * its title). Reading from the call site; kind is the merged-lambda index.
 */
class TrackPropertiesProvider(private val id: String, private val title: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        val content = builder as ConfigSetter
        content.setId(id)
        content.setTitle(title)
        return Unit
    }
}
