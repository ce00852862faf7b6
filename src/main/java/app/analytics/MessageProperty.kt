/*
 * Pairs a message field's name with its reflected accessors and default value.
 */
package app.analytics

import java.lang.reflect.Method

data class MessageProperty(
	val fieldName: String,
	val getter: Method,
	val has: Method?,
	val defaultValue: Any,
)
