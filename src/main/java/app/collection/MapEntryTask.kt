package app.collection

/**
 * The debug message for one entry of a map (explore CallbackDispatcher 13 posts it through
 * WidgetTaskRunner.post when it records key -> value); kind is the message variant its builder
 * passes (14 there). Reading: the message names the entry written and the map's size after it.
 */
class MapEntryTask(
    @JvmField val map: Map<*, *>,
    @JvmField val key: Any?,
    @JvmField val kind: Int,
    @JvmField val value: Any?,
) : () -> String {
    override fun invoke(): String = "$key=$value (${map.size} entries)"
}
