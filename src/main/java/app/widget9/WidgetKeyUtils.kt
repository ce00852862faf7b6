/*
 * Joins the arguments with "|", e.g. ("a","b",true) gives "a|b|true".
 */
package app.widget9

object WidgetKeyUtils {

  @JvmStatic
  fun buildKey(
      widgetType: String, widgetFamily: String, enabledBackground: Boolean
  ): String = "$widgetType|$widgetFamily|$enabledBackground"
}
