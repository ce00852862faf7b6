/*
 * Capitalizes the first character of a string when it is lowercase, and returns other strings
 * unchanged.
 */
package app.analytics

import java.util.Locale

object CapitalizeFirst : Function1<String, String> {
	
	override fun invoke(name: String): String {
		val default = Locale.getDefault()
		if (0 < name.length) {
			val firstChar = name[0]
			if (firstChar.isLowerCase()) {
				return StringBuilder().apply {
					val down = firstChar.titlecaseChar()
					var first = name.substring(0, 1)
					// Titlecase is used only where it differs from uppercase, as for digraphs;
					// otherwise the default locale does the uppercasing.
					if (down != firstChar.uppercaseChar()) {
						append(down)
					} else {
						append(first.uppercase(default))
					}
					append(name.substring(1))
				}.toString()
			}
		}
		
		return name
	}
}
