package tracking

import app.widget.content.ConfigSetter

/**
 * The content block of a click event (HomeActionLambda 20 installs it as the event's content
 * builder): kind 17 makes [value] (the clicked item's number) the content id.
 */
class TrackLambda(private val value: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        when (kind) {
            17 -> (builder as ConfigSetter).setId(value)
            else -> throw IllegalArgumentException("TrackLambda kind $kind")
        }
        return Unit
    }
}
