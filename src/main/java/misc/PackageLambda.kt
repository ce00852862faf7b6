package misc

import app.widget.content.EventProperties

/**
 * The added-content block of a click event (HomeActionLambda 20 installs it as the event's
 * content-add builder): kind 12 names the action taken as the type and the app's package as the
 * content.
 */
class PackageLambda(
    private val action: Any?,
    private val packageName: String,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        when (kind) {
            12 -> (builder as EventProperties).apply {
                setType(action.toString())
                setContent(packageName)
            }
            else -> throw IllegalArgumentException("PackageLambda kind $kind")
        }
        return Unit
    }
}
