package utils

/** Keys of widget setting handlers. */
object AppIconUtils {
    /** The key a widget type and family are registered and looked up under. */
    @JvmStatic
    fun buildWidgetKey(widgetType: String, widgetFamily: String): String = "${widgetType}_$widgetFamily"
}
