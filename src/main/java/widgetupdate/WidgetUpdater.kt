package widgetupdate

/** Asks the widgets of a type (and key) to refresh: every registered listener is told. */
object WidgetUpdater {
    @JvmField
    val listeners = mutableListOf<(String, Any?) -> Unit>()

    @JvmStatic
    fun refresh(type: String, key: Any?) {
        listeners.toList().forEach { it(type, key) }
    }
}
