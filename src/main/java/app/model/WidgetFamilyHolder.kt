/*
 * Wraps a single widget family string in a read-only property.
 */
package app.model

class WidgetFamilyHolder(val widgetFamily: String)
